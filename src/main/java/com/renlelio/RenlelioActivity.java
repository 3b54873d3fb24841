/*
 * Relays activity lifecycle events to registered listeners on top of LoaderActivity. The listeners
 * live in a set created in onCreate, so registering before onCreate hits a null set. onStart,
 * onStop, onPause and onResume call super first and then each listener, while onRestart and
 * onDestroy only log.
 */
package com.renlelio;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.ideaworks3d.marmalade.LoaderActivity;

import java.util.HashSet;
import java.util.Set;

public class RenlelioActivity extends LoaderActivity {

	public interface LifeCycleListener {
		void onStart();

		void onStop();

		void onPause();

		void onResume();
	}

	/**
	 * A HashSet, so a listener added twice is held once, and listeners are called in no fixed
	 * order.
	 */
	private Set<LifeCycleListener> m_listeners;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		Log.v("MAYDAY", "MAYDAY [RenlelioActivity]: onConfigurationChanged diff");
		super.onConfigurationChanged(newConfig);
	}

	public void registerListener(LifeCycleListener listener) {
		m_listeners.add(listener);
	}

	public void unregisterListener(LifeCycleListener listener) {
		m_listeners.remove(listener);
	}

	public boolean isTablet() {
		// Masks out the screen-size bits and counts large and xlarge as tablet, so normal or small
		// gives false.
		return (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String device = "Phone";
		if (isTablet()) {
			device = "Tablet";
		}

		Log.v("MAYDAY", "MAYDAY [RenlelioActivity]: onCreate device = " + device);

		Log.v("MAYDAY", "MAYDAY [RenlelioActivity]: onCreate");
		// Created after super.onCreate, so listeners can register only once onCreate has run.
		m_listeners = new HashSet<LifeCycleListener>();

	}

	@Override
	protected void onStart() {
		super.onStart();
		Log.v("MAYDAY", "MAYDAY [RenlelioActivity]: onStart");
		// Runs after super.onStart, so listeners see the activity already started.
		for (LifeCycleListener listener : m_listeners) {
			listener.onStart();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.v("MAYDAY", "MAYDAY [RenlelioActivity]: onStop");
		for (LifeCycleListener listener : m_listeners) {
			listener.onStop();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.v("MAYDAY", "MAYDAY [RenlelioActivity]: onPause");
		for (LifeCycleListener listener : m_listeners) {
			listener.onPause();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.v("MAYDAY", "MAYDAY [RenlelioActivity]: onDestroy");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Log.v("MAYDAY", "MAYDAY [RenlelioActivity]: onRestart");
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.v("MAYDAY", "MAYDAY [RenlelioActivity]: onResume");
		for (LifeCycleListener listener : m_listeners) {
			listener.onResume();
		}
	}

}
