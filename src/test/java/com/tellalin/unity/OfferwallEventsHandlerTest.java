/*
 * Checks what the offerwall callbacks send to the Unity game object, as logged by the UnityPlayer
 * stub under "Unity". Each test drives the plug-in with NotifyAndroid from the test thread and
 * plays the ad network's side with PokktManager.creditOffer. It then compares, in order, the
 * messages Unity received once the UI thread has run.
 */
package com.tellalin.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.app.pokktsdk.PokktManager;

public class OfferwallEventsHandlerTest extends UnityHost {

	@Test
	public void earnedCoinsReachUnity() {
		// A key and application id that are both non-blank initialise the stub SDK, and
		// integration type 1 is OFFERWALL.
		TellalinNativeExtension.NotifyAndroid("setParams", "KEY,APP,1,false");
		TellalinNativeExtension.NotifyAndroid("setCloseOnSuccessFlag", "TRUE");
		// The stub keeps credited offers in insertion order, so getCoins reports T1 before T2,
		// each with its transaction id.
		PokktManager.creditOffer(25, "T1");
		PokktManager.creditOffer(10, "T2");
		TellalinNativeExtension.NotifyAndroid("getCoins", "100");
		// T3 must be credited only after this, so that it is left for getPendingCoins, which sends
		// the pending total, here 7, as one CoinResponse.
		ShadowLooper.idleMainLooper();
		PokktManager.creditOffer(7, "T3");
		TellalinNativeExtension.NotifyAndroid("getPendingCoins", "");

		assertEquals(Arrays.asList(
				"tellalinDispatcher.CoinResponseWithTransId(25,T1)",
				"tellalinDispatcher.CoinResponseWithTransId(10,T2)",
				"tellalinDispatcher.OfferwallClosed()",
				"tellalinDispatcher.CoinResponse(7)"), received());
		// The asset value "100" and the "TRUE" flag both reach the config that getCoins reads.
		assertTrue(sdkLog().contains(
				"getCoins: asset value 100, close on success true"));
		assertEquals(Collections.emptyList(), logged("Looper"));
	}

	@Test
	public void availabilityFollowsInitialisationAndFailuresGiveZero() {
		// A key of one space counts as blank after trimming, so the stub stays uninitialised:
		// availability is false, and the failed getCoins reaches Unity as CoinResponseFailed(0).
		TellalinNativeExtension.NotifyAndroid("setParams", " ,APP,1,false");
		TellalinNativeExtension.NotifyAndroid("checkOfferWallCampaign", "");
		TellalinNativeExtension.NotifyAndroid("getCoins", "100");
		ShadowLooper.idleMainLooper();
		// Calling setParams again with a key initialises the SDK, and availability follows the
		// latest call.
		TellalinNativeExtension.NotifyAndroid("setParams", "KEY,APP,1,false");
		TellalinNativeExtension.NotifyAndroid("checkOfferWallCampaign", "");

		assertEquals(Arrays.asList(
				"tellalinDispatcher.CampaignAvailability(false)",
				"tellalinDispatcher.CoinResponseFailed(0)",
				"tellalinDispatcher.CampaignAvailability(true)"), received());
	}

	@Test
	public void eventToastsShowOnlyWhileDebugging() {
		TellalinNativeExtension.NotifyAndroid("setParams", "KEY,APP,1,false");
		TellalinNativeExtension.NotifyAndroid("setDebug", "false");
		// With debug off, the availability callback reaches Unity but shows no toast.
		TellalinNativeExtension.NotifyAndroid("checkOfferWallCampaign", "");
		ShadowLooper.idleMainLooper();
		assertEquals(0, ShadowToast.shownToastCount());

		TellalinNativeExtension.NotifyAndroid("setDebug", "true");
		TellalinNativeExtension.NotifyAndroid("checkOfferWallCampaign", "");
		ShadowLooper.idleMainLooper();
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals("Campaigns Available!!", ShadowToast.getTextOfLatestToast());
	}
}
