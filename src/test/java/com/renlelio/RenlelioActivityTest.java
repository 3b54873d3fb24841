/*
 * Robolectric tests that drive RenlelioActivity through its lifecycle and check two outputs: the
 * lines it logs under the MAYDAY tag, and the callbacks it sends to registered listeners. The test
 * class is itself the listener and records each callback in m_calls.
 */
package com.renlelio;

import static org.junit.Assert.*;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RenlelioActivityTest implements RenlelioActivity.LifeCycleListener {

	/**
	 * Robolectric makes a new test instance for each test method, so each test starts with its own
	 * unlaunched controller.
	 */
	private final ActivityController<RenlelioActivity> m_controller = Robolectric.buildActivity(RenlelioActivity.class);

	private String m_calls = "";

	public void onStart() { m_calls += "start "; }
	public void onStop() { m_calls += "stop "; }
	public void onPause() { m_calls += "pause "; }
	public void onResume() { m_calls += "resume "; }

	private static String log() {
		String log = "";
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MAYDAY")) {
			// Removing the prefix leaves only the step name. Each entry ends in "; ", so expected
			// strings must end that way too.
			log += item.msg.replace("MAYDAY [RenlelioActivity]: ", "") + "; ";
		}
		return log;
	}

	@Test
	public void launcherStartsActivityThatLogsEachStep() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.renlelio");
		assertEquals(RenlelioActivity.class.getName(), launch.getComponent().getClassName());
		Robolectric.buildActivity(RenlelioActivity.class, launch).setup().pause().stop().restart().destroy();
		// After restart the chain runs onStart, then goes straight to destroy, so no second
		// onResume is expected.
		assertEquals("onCreate device = Phone; onCreate; onStart; onResume; onPause; onStop; onRestart; onStart; onDestroy; ", log());
	}

	@Test
	public void largeScreenIsTablet() {
		RuntimeEnvironment.setQualifiers("large");
		assertTrue(m_controller.setup().get().isTablet());
		assertTrue(log().startsWith("onCreate device = Tablet;"));
	}

	@Test
	public void listenersHearLifecycleOnceUntilUnregistered() {
		m_controller.create().get().registerListener(this);
		// This is a second registration, yet only one "start" is expected, so the activity must
		// ignore duplicate listeners.
		m_controller.get().registerListener(this);
		m_controller.start().resume().pause().stop();
		m_controller.get().unregisterListener(this);
		// This restart calls onStart again. That call must not reach m_calls because the listener
		// was removed.
		m_controller.restart();
		assertEquals("start resume pause stop ", m_calls);
	}

	@Test
	public void rotationKeepsActivityAndListeners() {
		m_controller.setup().get().registerListener(this);
		RuntimeEnvironment.setQualifiers("+land");
		// A pause is still heard after the configuration change, so the same activity and its
		// listener list survive rotation.
		m_controller.configurationChange().pause();
		assertTrue(log().contains("onConfigurationChanged diff"));
		assertEquals("pause ", m_calls);
	}
}
