/*
 * Stand-in for the ad SDK's manager (the SDK and its ad network can't be had here, and are not
 * rebuilt). It answers from its own state: offers that the network credits, and video campaigns
 * that the network gives, one of which is cached at a time. Each request is logged with the config
 * values it uses, and results go to the delegates that the plug-in registers.
 */
package com.app.pokktsdk;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.Map;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.app.pokktsdk.delegates.OfferwallCampaignDelegate;
import com.app.pokktsdk.delegates.VideoCampaignDelegate;
import com.app.pokktsdk.util.Logger;

public class PokktManager {

	private static OfferwallCampaignDelegate offerwallDelegate;
	private static VideoCampaignDelegate videoDelegate;
	private static boolean initialised;

	/** Coins of each offer the user completed, by transaction id, until they are paid out. */
	private static final Map<String, Integer> creditedOffers = new LinkedHashMap<String, Integer>();
	/** The vc of each video campaign the network gives, in turn. */
	private static final Deque<Float> videoCampaigns = new ArrayDeque<Float>();
	/** The vc of the cached video, null with none. */
	private static Float cachedVideoVc;

	public static void setOfferwallCampaignDelegate(
			OfferwallCampaignDelegate delegate) {
		offerwallDelegate = delegate;
	}

	public static void setVideoCampaignDelegate(VideoCampaignDelegate delegate) {
		videoDelegate = delegate;
	}

	public static void initTellalin(final Context context,
			final PokktConfig config) {
		initialised = !isBlank(config.getSecurityKey())
				&& !isBlank(config.getApplicationId());
		Logger.d("initTellalin: application id " + config.getApplicationId()
				+ ", integration type " + config.getIntegrationType()
				+ ", auto cache " + config.isAutoCacheVideo()
				+ ", initialised: " + initialised);
		if (initialised && config.isAutoCacheVideo()) {
			// The SDK's callbacks arrive on the UI thread.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() {
					cacheVideoCampaign(context, config);
				}
			});
		}
	}

	public static void setDebug(boolean isDebugMode) {
		Logger.setShouldLog(isDebugMode);
	}

	public static void startSession(Context context, PokktConfig config) {
		Logger.d("startSession: " + config);
	}

	public static void endSession() {
		Logger.d("endSession");
	}

	/** The ad network's side: the user completed an offer worth these coins. */
	public static void creditOffer(int coins, String transactionId) {
		creditedOffers.put(transactionId, coins);
	}

	/** The ad network's side: a video campaign worth vc coins is there to cache. */
	public static void addVideoCampaign(float vc) {
		videoCampaigns.add(vc);
	}

	public static void checkCampaignAvailable(Context context,
			PokktConfig config) {
		Logger.d("checkCampaignAvailable: application id "
				+ config.getApplicationId());
		offerwallDelegate.onOfferwallCampaignCheck(context, initialised);
	}

	public static void getCoins(Context context, PokktConfig config) {
		Logger.d("getCoins: asset value " + config.getOfferWallAssetValue()
				+ ", close on success " + config.isCloseOnSuccessFlag());
		if (!initialised) {
			offerwallDelegate.requestFailed("SDK not initialised");
			return;
		}
		for (Map.Entry<String, Integer> offer : creditedOffers.entrySet()) {
			offerwallDelegate.earnedCoins(offer.getValue(), offer.getKey());
		}
		creditedOffers.clear();
		offerwallDelegate.onOfferwallClosed(context);
	}

	public static void getPendingCoins(Context context) {
		Logger.d("getPendingCoins");
		if (!initialised || creditedOffers.isEmpty()) {
			offerwallDelegate.requestFailed(initialised ? "No pending coins"
					: "SDK not initialised");
			return;
		}
		int total = 0;
		for (int coins : creditedOffers.values()) {
			total += coins;
		}
		creditedOffers.clear();
		offerwallDelegate.earnedCoins(total);
	}

	public static void cacheVideoCampaign(Context context, PokktConfig config) {
		Logger.d("cacheVideoCampaign: application id "
				+ config.getApplicationId());
		if (!initialised) {
			videoDelegate.onDownloadFailed("SDK not initialised");
		} else if (cachedVideoVc == null && videoCampaigns.isEmpty()) {
			videoDelegate.onDownloadFailed("No video campaign");
		} else {
			if (cachedVideoVc == null) {
				cachedVideoVc = videoCampaigns.poll();
			}
			videoDelegate.onDownloadCompleted(cachedVideoVc);
		}
	}

	public static boolean isVideoAvailable() {
		return cachedVideoVc != null;
	}

	public static float getVideoVc(Context context) {
		return cachedVideoVc == null ? 0 : cachedVideoVc;
	}

	/** Plays the cached video, which is then used up. */
	public static void playVideoCampaign(Context context, PokktConfig config) {
		Logger.d("playVideoCampaign: screen " + config.getScreenName()
				+ ", incentivised " + config.isIncentivised()
				+ ", skip enabled " + config.isSkipEnabled() + " after "
				+ config.getDefaultSkipTime() + "s with message "
				+ config.getCustomSkipMessage() + ", back button disabled "
				+ config.isBackButtonDisabled());
		float vc = cachedVideoVc;
		cachedVideoVc = null;
		videoDelegate.onVideoDisplayed();
		if (config.isSkipEnabled()) {
			// With skip enabled, the user skips.
			videoDelegate.onVideoSkipped();
		} else {
			videoDelegate.onVideoCompleted();
			if (config.isIncentivised()) {
				videoDelegate.onVideoGratified(vc);
			}
		}
		videoDelegate.onVideoClosed();
	}

	private static boolean isBlank(String text) {
		return text == null || text.trim().isEmpty();
	}
}
