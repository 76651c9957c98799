package com.tellalin.unity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

/**
 * Plays Unity's part: the UI thread is the main looper's own, and the test thread calls the
 * plug-in as Unity's thread does.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public abstract class UnityHost {

	/** Creates the game's activity on the UI thread, as Unity does before it calls the plug-in. */
	@Before
	public void startGame() {
		// Posted so that the activity is made on the main looper's thread, as Unity does.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				UnityPlayer.currentActivity = Robolectric
						.buildActivity(Activity.class).setup().get();
			}
		});
		// In instrumentation-test looper mode the main looper runs on its own thread; idling waits
		// until the posted work has run.
		ShadowLooper.idleMainLooper();
	}

	/** What Unity has received in this test, once the UI thread has run. */
	static List<String> received() {
		return logged("Unity");
	}

	/** The SDK's log in this test, once the UI thread has run. */
	static List<String> sdkLog() {
		return logged("AdSDK");
	}

	/** What was logged under the tag in this test, once the UI thread has run. */
	static List<String> logged(String tag) {
		// Idle first, so work posted to the UI thread has logged before the log is read.
		ShadowLooper.idleMainLooper();
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}
}
