/*
 * Stand-in for the Unity engine's player, which is not part of this project. UnitySendMessage
 * writes each message as one log line under the tag "UnityPlayer", in place of handing it to a
 * game object of the engine, and answers nothing.
 */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

    public static final String TAG = "UnityPlayer";

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i(TAG, gameObject + "." + methodName + ": " + message);
    }
}
