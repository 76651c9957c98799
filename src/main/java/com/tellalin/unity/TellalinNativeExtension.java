package com.tellalin.unity;

import com.app.pokktsdk.util.Logger;
import com.unity3d.player.UnityPlayer;

/**
 * Entry points called from Unity, plus the path that sends events back to Unity.
 */
public class TellalinNativeExtension {

	/**
	 * Set only when the Unity player class, its activity field and its send method can all be
	 * found.
	 */
	private static boolean unityClassesLoaded = false;

	static {
		// Probes once when the class loads; NotifyUnity tries again while the probe has not
		// succeeded.
		loadUnityClasses();
	}

	public static void loadUnityClasses() {
		try {
			Logger.e("Trying to load unity classes .....................................");
			Class<?> unityPlayerClass = Class
					.forName("com.unity3d.player.UnityPlayer");
			// Checks only that the field exists; its value is not read.
			unityPlayerClass.getField("currentActivity");

			unityPlayerClass.getMethod("UnitySendMessage", String.class,
					String.class, String.class);

			unityClassesLoaded = true;
		} catch (ClassNotFoundException e) {
			unityClassesLoaded = false;
			Logger.printStackTrace("could not find UnityPlayer class: ", e);
		} catch (NoSuchFieldException e) {
			unityClassesLoaded = false;
			Logger.printStackTrace("could not find currentActivity field: ", e);
		} catch (Throwable t) {
			unityClassesLoaded = false;
			Logger.printStackTrace(
					"unknown exception occurred locating getActivity(): ", t);
		}
	}


	/*****
	 * This extern method Notifies Unity
	 * 
	 * @param operation
	 *            is responsible for what event is assigned like
	 * <ul>
	 * <li>CampaignAvailability - A string which indicates true or false
	 * Indicating the offer wall campaign availability</li>
	 * 
	 * <li>CoinResponse - A string which indicates the offer wall coins earned</li>
	 * 
	 * <li>CoinResponseWithTransId - 2 string values separated by comma where
	 * first string indicates the offer wall coins and second string indicates
	 * the transaction id</li>
	 * 
	 * <li>CoinResponseFailed - Indicating a failed coin request</li>
	 * 
	 * <li>OfferwallClosed - A blank string indicating the offerwall closure
	 * status</li>
	 * 
	 * <li>VideoDisplayed - Displays video ui</li>
	 * 
	 * <li>VideoClosed - Indicating video has been closed upon user click</li>
	 * 
	 * <li>VideoGratified - Indicating user achieves Gratification</li>
	 * 
	 * <li>VideoSkipped - The video that the user is watching was skipped</li>
	 * 
	 * <li>DownloadCompleted - Indicating the download of Video campaign is
	 * completed</li>
	 * 
	 * <li>DownloadFailed - Indicating a Video failed to download</li>
	 * 
	 * <li>VideoCompleted - Indicating video playing is finished</li>
	 * </ul>
	 * 
	 * @param param
	 *            : Parameter String
	 * 
	 * @return void
	 */
	public static void NotifyUnity(String operation, String param) {
		// When the probe failed, the event is dropped rather than queued; the retry affects only
		// later events.
		if (unityClassesLoaded) {
			try {
				UnityPlayer.UnitySendMessage(
						TellalinManagerHandler.UnityListenerGOName, operation,
						param);
			} catch (Exception e) {
				Logger.printStackTrace("Notifying Unity failed: ", e);
			}
		} else {
			Logger.e("Unity Classes not loaded .... could not call notify native .. trying load again ..");
			loadUnityClasses();
		}
	}

	/**
	 * Dispatches a Unity call by operation name; unknown names are logged and ignored.
	 */
	public static void NotifyAndroid(String operation, String param) {
		Logger.d("[TELLALIN-JAVA]" + " operation: " + operation
				+ ", param: " + param);

		// A null operation throws here, because switching on a String calls its hashCode.
		switch (operation) {
		case "setParams":
			TellalinManagerHandler.setParams(param);
			return;
		case "setDebug":
			// Only the exact lowercase "true" enables debug, and a null param throws.
			TellalinManagerHandler.setDebug(param.equals("true"));
			return;
		case "showLog":
			TellalinManagerHandler.showLog(param);
			return;
		case "showToast":
			TellalinManagerHandler.showToast(param);
			return;
		case "setThirdPartyUserId":
			TellalinManagerHandler.setThirdPartyUserId(param);
			return;
		case "startSession":
			TellalinManagerHandler.startSession();
			return;
		case "endSession":
			TellalinManagerHandler.endSession();
			return;
		case "setCloseOnSuccessFlag":
			// Boolean.valueOf ignores letter case, so "TRUE" gives true, and null gives false.
			TellalinManagerHandler.setCloseOnSuccessFlag(Boolean
					.valueOf(param));
			return;
		case "getCoins":
			TellalinManagerHandler.getCoins(param);
			return;
		case "getPendingCoins":
			TellalinManagerHandler.getPendingCoins();
			return;
		case "checkOfferWallCampaign":
			TellalinManagerHandler.checkOfferWallCampaign();
			return;
		case "getVideo":
			TellalinManagerHandler.getVideo(param);
			return;
		case "getVideoNonIncent":
			TellalinManagerHandler.getVideoNonIncent(param);
			return;
		case "cacheVideoCampaign":
			TellalinManagerHandler.cacheVideoCampaign();
			return;
		case "setSkipEnabled":
			TellalinManagerHandler.setSkipEnabled(Boolean.valueOf(param));
			return;
		case "setDefaultSkipTime":
			// A non-numeric or null param throws NumberFormatException back to the caller.
			TellalinManagerHandler.setDefaultSkipTime(Integer.valueOf(param));
			return;
		case "setCustomSkipMessage":
			TellalinManagerHandler.setCustomSkipMessage(param);
			return;
		case "setBackButtonDisabled":
			TellalinManagerHandler.setBackButtonDisabled(Boolean.valueOf(param));
			return;
		case "setName":
			TellalinManagerHandler.setName(param);
			return;
		case "setAge":
			TellalinManagerHandler.setAge(param);
			return;
		case "setSex":
			TellalinManagerHandler.setSex(param);
			return;
		case "setMobileNo":
			TellalinManagerHandler.setMobileNo(param);
			return;
		case "setEmailAddress":
			TellalinManagerHandler.setEmailAddress(param);
			return;
		case "setLocation":
			TellalinManagerHandler.setLocation(param);
			return;
		case "setBirthday":
			TellalinManagerHandler.setBirthday(param);
			return;
		case "setMaritalStatus":
			TellalinManagerHandler.setMaritalStatus(param);
			return;
		case "setFacebookId":
			TellalinManagerHandler.setFacebookId(param);
			return;
		case "setTwitterHandle":
			TellalinManagerHandler.setTwitterHandle(param);
			return;
		case "setEducation":
			TellalinManagerHandler.setEducation(param);
			return;
		case "setNationality":
			TellalinManagerHandler.setNationality(param);
			return;
		case "setEmployment":
			TellalinManagerHandler.setEmployment(param);
			return;
		case "setMaturityRating":
			TellalinManagerHandler.setMaturityRating(param);
			return;
		default:
			Logger.d("Unknown operation requested : " + operation
					+ ", with param: " + param);
			return;
		}
	}

	/*****
	 * This extern method returns a boolean value indicating whether a video is
	 * available or not from tellalin
	 * 
	 * @return true on success else false
	 */
	public static boolean isVideoAvailableOnAndroid() {
		return TellalinManagerHandler.isVideoAvailable();
	}

	/*****
	 * This extern method returns the currency value of video available for user
	 * from tellalin
	 * 
	 * @return returns a currency float value
	 */
	public static float getVideoVcOnAndroid() {
		return TellalinManagerHandler.getVideoVc();
	}

	/*****
	 * @return returns the current Tellalin SDK Version
	 */
	public static String getTellalinSDKVersionOnAndroid() {
		return TellalinManagerHandler.getSDKVersion();
	}

}
