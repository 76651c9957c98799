package com.tellalin.unity;

import android.content.Context;
import android.widget.Toast;

import com.app.pokktsdk.delegates.OfferwallCampaignDelegate;
import com.app.pokktsdk.util.Logger;

/**
 * Forwards SDK offerwall callbacks to the Unity listener object, and shows a long toast for each
 * only while SDK logging is on.
 */
public class OfferwallEventsHandler implements OfferwallCampaignDelegate {

	/****
	 * This method gets invoked when the user earns offer wall coins
	 * 
	 * @param coins
	 *            : An integer indicating the offer wall coins earned
	 */
	public void earnedCoins(int coins) {
		// Unity receives the coin count as its decimal string, e.g. 25 becomes "25".
		TellalinNativeExtension.NotifyUnity(TellalinManagerHandler.CoinResponseEvent,
				String.valueOf(coins));
		if (Logger.getShouldLog()) {
			Toast.makeText(TellalinManagerHandler.getActivity(),
					"Points earned " + coins, Toast.LENGTH_LONG).show();
		}
	}

	/****
	 * This method gets invoked when the user earns offerwall coin with
	 * transaction ID
	 * 
	 * @param coins
	 *            : An integer indicating the offer wall coins earned
	 * 
	 * @param transaction_id
	 *            : The transaction identifier String
	 */
	public void earnedCoins(int coins, String transaction_id) {

		// Payload is "coins,transaction_id", e.g. 25 and "T1" give "25,T1"; a null id is appended
		// as the text "null".
		String value = coins + "," + transaction_id;

		TellalinNativeExtension.NotifyUnity(
				TellalinManagerHandler.CoinResponseWithTransIdEvent, value);
		if (Logger.getShouldLog()) {
			Toast.makeText(
					TellalinManagerHandler.getActivity(),
					"Points earned " + coins + " with transaction id "
							+ transaction_id, Toast.LENGTH_LONG).show();
		}

	}

	/****
	 * This method gets invoked when a coin request fails
	 * 
	 * @param message
	 *            : The error message of the failed request
	 */
	public void requestFailed(String message) {
		// The failure message goes only to the toast; Unity always receives "0" as the payload.
		TellalinNativeExtension.NotifyUnity(
				TellalinManagerHandler.CoinResponseFailedEvent, "0");
		if (Logger.getShouldLog()) {
			Toast.makeText(TellalinManagerHandler.getActivity(),
					"Request not successful :" + message, Toast.LENGTH_LONG)
					.show();
		}
	}

	/****
	 * This method checks whether offerwall campaigns are available or not
	 * 
	 * @param activity
	 *            : Parent Activity from where offerwall campaign check request
	 *            has been sent
	 * 
	 * @param isCampaignAvailable
	 *            : boolean variable representing availability of campaign.
	 */
	public void onOfferwallCampaignCheck(Context activity,
			boolean isCampaignAvailable) {
		// Availability is sent as the literal text "true" or "false".
		TellalinNativeExtension
				.NotifyUnity(
						TellalinManagerHandler.CampaignAvailabilityEvent,
						isCampaignAvailable ? "true"
								: "false");

		if (Logger.getShouldLog()) {
			if (isCampaignAvailable) {
				Toast.makeText(activity, "Campaigns Available!!",
						Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(activity, "No Campaigns Available!!",
						Toast.LENGTH_LONG).show();
			}
		}
	}

	/****
	 * This method is called when offerwall is closed
	 * 
	 * @param activity
	 *            : Parent Activity from where offerwall has been invoked
	 */
	public void onOfferwallClosed(Context activity) {
		// The close event carries an empty string as its payload.
		TellalinNativeExtension.NotifyUnity(
				TellalinManagerHandler.OfferwallClosedEvent, "");
		if (Logger.getShouldLog()) {
			Toast.makeText(activity, "Offer wall is closed!!",
					Toast.LENGTH_LONG).show();
		}
	}
}
