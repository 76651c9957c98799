/*
 * Checks the video flow, with the stub SDK's callbacks turned into messages to Unity. Each test
 * registers campaigns with PokktManager.addVideoCampaign, caches one through the plug-in and plays
 * it with getVideo or getVideoNonIncent. It then compares the ordered messages Unity received,
 * along with the logged play options and toasts.
 */
package com.tellalin.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.app.pokktsdk.PokktManager;

public class VideoEventsHandlerTest extends UnityHost {

	@Test
	public void incentivisedVideoRewardsThePlayer() {
		TellalinNativeExtension.NotifyAndroid("setParams", "KEY,APP,2,false");
		// With skip disabled, the stub plays the video to its end, and an incentivised play then
		// gratifies the user with the cached vc.
		TellalinNativeExtension.NotifyAndroid("setSkipEnabled", "false");
		PokktManager.addVideoCampaign(5);
		TellalinNativeExtension.NotifyAndroid("cacheVideoCampaign", "");
		ShadowLooper.idleMainLooper();
		assertTrue(TellalinNativeExtension.isVideoAvailableOnAndroid());
		// A delta of 0 demands exactly the vc of the cached campaign, 5 shown as 5.0.
		assertEquals(5.0f, TellalinNativeExtension.getVideoVcOnAndroid(), 0);
		TellalinNativeExtension.NotifyAndroid("getVideo", "Home");

		assertEquals(Arrays.asList("tellalinDispatcher.DownloadCompleted(5.0)",
				"tellalinDispatcher.VideoDisplayed()",
				"tellalinDispatcher.VideoCompleted()",
				"tellalinDispatcher.VideoGratified(5.0)",
				"tellalinDispatcher.VideoClosed()"), received());
		// Playing uses up the cached video, so none is available until another is cached.
		assertFalse(TellalinNativeExtension.isVideoAvailableOnAndroid());
		assertEquals(Collections.emptyList(), logged("Looper"));
	}

	@Test
	public void videoOptionsReachTheNextVideo() {
		TellalinNativeExtension.NotifyAndroid("setParams", "KEY,APP,2,false");
		// Every option set before getVideo must appear in the play log; with skip enabled the stub
		// skips, so there is no VideoCompleted or VideoGratified.
		TellalinNativeExtension.NotifyAndroid("setSkipEnabled", "true");
		TellalinNativeExtension.NotifyAndroid("setDefaultSkipTime", "3");
		TellalinNativeExtension.NotifyAndroid("setCustomSkipMessage", "Skip now?");
		TellalinNativeExtension.NotifyAndroid("setBackButtonDisabled", "true");
		PokktManager.addVideoCampaign(2);
		TellalinNativeExtension.NotifyAndroid("cacheVideoCampaign", "");
		ShadowLooper.idleMainLooper();
		TellalinNativeExtension.NotifyAndroid("getVideo", "Home");

		assertEquals(Arrays.asList("tellalinDispatcher.DownloadCompleted(2.0)",
				"tellalinDispatcher.VideoDisplayed()",
				"tellalinDispatcher.VideoSkipped()",
				"tellalinDispatcher.VideoClosed()"), received());
		assertTrue(sdkLog().contains("playVideoCampaign: screen Home, incentivised true, "
				+ "skip enabled true after 3s with message Skip now?, back button disabled true"));
	}

	@Test
	public void autoCachedNonIncentivisedVideoGivesNoReward() {
		// The campaign must exist before setParams turns on auto cache, because the stub posts the
		// caching to the UI thread and the idle that follows runs it.
		PokktManager.addVideoCampaign(4);
		TellalinNativeExtension.NotifyAndroid("setSkipEnabled", "false");
		TellalinNativeExtension.NotifyAndroid("setParams", "KEY,APP,2,true");
		ShadowLooper.idleMainLooper();
		// A non-incentivised play completes but sends no VideoGratified.
		TellalinNativeExtension.NotifyAndroid("getVideoNonIncent", "Menu");

		assertEquals(Arrays.asList("tellalinDispatcher.DownloadCompleted(4.0)",
				"tellalinDispatcher.VideoDisplayed()",
				"tellalinDispatcher.VideoCompleted()",
				"tellalinDispatcher.VideoClosed()"), received());
	}

	@Test
	public void missingVideoFailsAndABadSkipTimeThrows() {
		// The blank key leaves the SDK uninitialised, so caching fails and getVideo finds nothing
		// to play.
		TellalinNativeExtension.NotifyAndroid("setParams", " ,APP,2,false");
		TellalinNativeExtension.NotifyAndroid("cacheVideoCampaign", "");
		// Debug must be on before getVideo, otherwise its toast is not shown.
		TellalinNativeExtension.NotifyAndroid("setDebug", "true");
		TellalinNativeExtension.NotifyAndroid("getVideo", "Home");

		// With nothing cached, getVideo sends nothing to Unity, so the only message is the failed
		// download.
		assertEquals(Arrays.asList(
				"tellalinDispatcher.DownloadFailed(SDK not initialised)"), received());
		assertEquals("No Videos Available Right Now!!", ShadowToast.getTextOfLatestToast());
		// A skip time that is not a number throws out of NotifyAndroid to the caller rather than
		// being logged.
		assertThrows(NumberFormatException.class, () -> TellalinNativeExtension
				.NotifyAndroid("setDefaultSkipTime", "soon"));
	}
}
