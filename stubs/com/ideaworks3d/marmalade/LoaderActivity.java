// Stand-in for the game engine's loader activity: a plain Activity.
package com.ideaworks3d.marmalade;

public class LoaderActivity extends android.app.Activity {
}
