/*
 * Stand-in for the ad SDK's video callback interface (the SDK itself can't be had here): one
 * method per video event.
 */
package com.app.pokktsdk.delegates;

public interface VideoCampaignDelegate {

	void onDownloadCompleted(float vc);

	void onDownloadFailed(String message);

	void onVideoDisplayed();

	void onVideoSkipped();

	void onVideoCompleted();

	void onVideoGratified(float coins);

	void onVideoClosed();
}
