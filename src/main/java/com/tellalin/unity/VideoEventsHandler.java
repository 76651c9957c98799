package com.tellalin.unity;

import android.widget.Toast;

import com.app.pokktsdk.delegates.VideoCampaignDelegate;
import com.app.pokktsdk.util.Logger;

/**
 * Forwards SDK video callbacks to the Unity listener object, and shows a long toast for each
 * only while SDK logging is on.
 */
public class VideoEventsHandler implements VideoCampaignDelegate {

	/****
	 * This method gets invoked when a video campaign has been downloaded
	 * 
	 * @param vc
	 *            : The currency value of the downloaded video
	 */
	public void onDownloadCompleted(float vc) {
		// Unity receives the vc as its decimal string, e.g. 5 becomes "5.0".
		TellalinNativeExtension.NotifyUnity(
				TellalinManagerHandler.DownloadCompletedEvent, String.valueOf(vc));
		// Unity is notified before the toast, so the event reaches the game even if showing the
		// toast throws.
		showToast("Video downloaded with vc " + vc);
	}

	/****
	 * This method gets invoked when a video campaign failed to download
	 * 
	 * @param message
	 *            : The error message of the failed download
	 */
	public void onDownloadFailed(String message) {
		TellalinNativeExtension.NotifyUnity(
				TellalinManagerHandler.DownloadFailedEvent, message);
		showToast("Video download failed :" + message);
	}

	/****
	 * This method gets invoked when the video is displayed
	 */
	public void onVideoDisplayed() {
		// Events with no value send Unity an empty parameter, so the game sees VideoDisplayed().
		TellalinNativeExtension.NotifyUnity(
				TellalinManagerHandler.VideoDisplayedEvent, "");
		showToast("Video displayed!!");
	}

	/****
	 * This method gets invoked when the user skips the video
	 */
	public void onVideoSkipped() {
		TellalinNativeExtension.NotifyUnity(
				TellalinManagerHandler.VideoSkippedEvent, "");
		showToast("Video skipped!!");
	}

	/****
	 * This method gets invoked when the video has played to its end
	 */
	public void onVideoCompleted() {
		TellalinNativeExtension.NotifyUnity(
				TellalinManagerHandler.VideoCompletedEvent, "");
		showToast("Video completed!!");
	}

	/****
	 * This method gets invoked when the user is rewarded for an incentivised
	 * video
	 * 
	 * @param coins
	 *            : The coins the user earned
	 */
	public void onVideoGratified(float coins) {
		// Coins go as a float string, so 5 coins reach the game as "5.0".
		TellalinNativeExtension.NotifyUnity(
				TellalinManagerHandler.VideoGratifiedEvent, String.valueOf(coins));
		showToast("Video gratified with " + coins + " coins");
	}

	/****
	 * This method gets invoked when the video is closed
	 */
	public void onVideoClosed() {
		TellalinNativeExtension.NotifyUnity(
				TellalinManagerHandler.VideoClosedEvent, "");
		showToast("Video closed!!");
	}

	/**
	 * Shows nothing unless the SDK's debug flag is on, so release builds get only the Unity
	 * messages.
	 */
	private void showToast(String message) {
		if (Logger.getShouldLog()) {
			// Toast.makeText needs a thread with a Looper, so this relies on the callback arriving
			// on one such as the UI thread.
			Toast.makeText(TellalinManagerHandler.getActivity(), message,
					Toast.LENGTH_LONG).show();
		}
	}
}
