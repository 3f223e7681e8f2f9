/*
 * Stand-in for the Unity engine's player activity, which is not part of this project: a plain
 * Activity, so that the app's own activity can extend it and run without the engine.
 */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
