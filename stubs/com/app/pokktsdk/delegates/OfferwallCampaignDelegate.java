/*
 * Stand-in for the ad SDK's offerwall callback interface (the SDK itself can't be had here).
 */
package com.app.pokktsdk.delegates;

import android.content.Context;

public interface OfferwallCampaignDelegate {

	void earnedCoins(int coins);

	void earnedCoins(int coins, String transaction_id);

	void requestFailed(String message);

	void onOfferwallCampaignCheck(Context activity, boolean isCampaignAvailable);

	void onOfferwallClosed(Context activity);
}
