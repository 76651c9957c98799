/*
 * Stand-in for the Unity engine's player class, which Unity itself provides to a loaded plug-in.
 * Unity is not rebuilt here: the stand-in holds the game's activity and logs each message that
 * the plug-in sends to the game, at info level under the tag "Unity".
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {

	/** The game's activity; Unity sets it before the plug-in is called. */
	public static Activity currentActivity;

	/** Delivers a message to a game object's method: here, logs what the game receives. */
	public static void UnitySendMessage(String gameObject, String methodName,
			String message) {
		// Unity delivers it; this stub only logs.
		Log.i("Unity", gameObject + "." + methodName + "(" + message + ")");
	}
}
