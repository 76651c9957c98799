package com.tellalin.unity;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.app.pokktsdk.PokktConfig;
import com.app.pokktsdk.PokktManager;
import com.app.pokktsdk.enums.PokktIntegrationType;
import com.app.pokktsdk.util.Logger;
import com.app.pokktsdk.util.PokktUtils;
import com.unity3d.player.UnityPlayer;

/**
 * Static bridge between Unity calls and the SDK; every setter writes into the one shared config,
 * which later SDK calls read.
 */
public class TellalinManagerHandler {

	/**
	 * Single config for the process; values set here persist across calls until overwritten.
	 */
	static final PokktConfig tellalinConfig = new PokktConfig();

	// Events
	public static final String UnityListenerGOName = "tellalinDispatcher";

	/**
	 * These event names are the method names invoked on the Unity listener object, so they must
	 * match the Unity side exactly.
	 */
	public static final String CampaignAvailabilityEvent = "CampaignAvailability";
	public static final String CoinResponseFailedEvent = "CoinResponseFailed";
	public static final String CoinResponseWithTransIdEvent = "CoinResponseWithTransId";
	public static final String CoinResponseEvent = "CoinResponse";
	public static final String OfferwallClosedEvent = "OfferwallClosed";
	public static final String VideoCompletedEvent = "VideoCompleted";
	public static final String VideoDisplayedEvent = "VideoDisplayed";
	public static final String VideoClosedEvent = "VideoClosed";
	public static final String VideoGratifiedEvent = "VideoGratified";
	public static final String DownloadCompletedEvent = "DownloadCompleted";
	public static final String DownloadFailedEvent = "DownloadFailed";
	public static final String VideoSkippedEvent = "VideoSkipped";

	/**
	 * Null until Unity has set its current activity; the methods that post to the UI thread would
	 * then fail.
	 */
	protected static Activity getActivity() {
		return UnityPlayer.currentActivity;
	}

	/*****
	 * This extern method sets the tellalinConfig object and initialises Tellalin.
	 * 
	 * @param params
	 *            : Comma separated security key, application Id, integration
	 *            type and auto cache video flag.
	 * 
	 * @return void
	 */
	public static void setParams(String params) {
		Logger.d("setParams method Called");

		try {

			// With a null or blank string, initialisation still runs, using whatever config values
			// are already set.
			if ((params != null)
					&& !("".equalsIgnoreCase(params.trim()))) {
				// Expects at least four tokens in the order key, application id, integration type,
				// auto cache flag; fewer throw and are caught below, skipping initialisation.
				String[] tokens = params.split(",");
				tellalinConfig.setSecurityKey(tokens[0]);
				tellalinConfig.setApplicationId(tokens[1]);
				// The third token must be an integer or parsing throws, and the SDK is not
				// initialised.
				tellalinConfig.setIntegrationType(PokktIntegrationType
						.tryParse(Integer.parseInt(tokens[2])));
				// Any fourth token other than "true" in any letter case gives false.
				tellalinConfig.setAutoCacheVideo(Boolean.parseBoolean(tokens[3]));
			}
			// Initialisation runs only after the whole config is filled, so a failed parse leaves
			// the SDK uninitialised.
			PokktManager.setOfferwallCampaignDelegate(new OfferwallEventsHandler());
			PokktManager.setVideoCampaignDelegate(new VideoEventsHandler());
			PokktManager.initTellalin(getActivity(), tellalinConfig);

		} catch (Exception e) {
			Logger.printStackTrace("Exception occured in setParams ", e);
		}

	}

	/*****
	 * This extern method sets the Debug mode of the SDK.
	 * 
	 * @param isDebugMode
	 *            : This is the boolean flag which enables local debugging.
	 * 
	 * @return void
	 */
	public static void setDebug(boolean isDebugMode) {
		Logger.d("set DEBUG method Called");
		PokktManager.setDebug(isDebugMode);
	}

	/**
	 * This method prints log
	 * 
	 * @param msg
	 */
	public static void showLog(String msg) {
		Logger.d("showLog method Called");
		Logger.e(msg);
	}

	/*****
	 * This extern method shows toast messages
	 * 
	 * @param message
	 *            : Toast message string
	 * 
	 * @return void
	 */
	public static void showToast(final String message) {
		Logger.d("showToast method Called");
		// Work is posted to the UI thread, so this returns before the toast is shown.
		getActivity().runOnUiThread(new Runnable() {

			Message msg = new Message();
			Handler _handler;

			public void run() {

				// Prepares a looper only if the current thread has none; the UI thread normally
				// already has one.
				if (Looper.myLooper() == null)
					Looper.prepare();

				// The handler is bound to this thread's looper, so the message is handled on the
				// same thread.
				_handler = new Handler() {

					@Override
					public void handleMessage(Message msg) {

						if (msg.arg1 == 1) {
							Toast.makeText(getActivity(), message,
									Toast.LENGTH_LONG).show();
						}

					}
				};

				// arg1 of 1 marks the message that handleMessage acts on; messages with any other
				// value are ignored.
				msg.arg1 = 1;

				_handler.sendMessage(msg);

				// The UI thread's own loop handles the posted message once this runnable returns; any
				// other thread loops here.
				if (Looper.myLooper() != Looper.getMainLooper())
					Looper.loop();

			}

		});
	}

	/*****
	 * This extern method sets the third party user Id.
	 * 
	 * @param thirdPartyUserId
	 *            : This is the User Id of the user for integration
	 * 
	 * @return void
	 */
	public static void setThirdPartyUserId(String thirdPartyUserId) {
		Logger.d("setThirdPartyUserId method Called");
		tellalinConfig.setThirdPartyUserId(thirdPartyUserId);
	}

	/*****
	 * This extern method starts the tellalin session handler.
	 * 
	 * @return void
	 */
	public static void startSession() {
		Logger.d("startSession method Called");
		PokktManager.startSession(getActivity(), tellalinConfig);

	}

	/*****
	 * This extern method ends the tellalin session handler.
	 * 
	 * @return void
	 */
	public static void endSession() {
		Logger.d("endSession method Called");
		PokktManager.endSession();
	}

	/*****
	 * This extern method sets the CloseOnSuccessFlag.
	 * 
	 * @param closeOnSuccessFlag
	 *            : This flag closes the offer wall on successful offer wall
	 *            coin earn.
	 * 
	 * @return void
	 */
	public static void setCloseOnSuccessFlag(boolean closeOnSuccessFlag) {
		Logger.d("setCloseOnSuccessFlag method Called");
		tellalinConfig.setCloseOnSuccessFlag(closeOnSuccessFlag);
	}

	/*****
	 * This extern method sets the offer wall asset value and requests offer
	 * wall coins
	 * 
	 * @param limit
	 *            : offer wall asset value String
	 * 
	 * @return void
	 */
	public static void getCoins(final String limit) {
		// The limit is written to the shared config just before the request, so it applies to that
		// call and to later reads of the config.
		Logger.d("getCoins method Called");

		getActivity().runOnUiThread(new Runnable() {

			Message msg = new Message();
			Handler _handler;

			public void run() {

				if (Looper.myLooper() == null)
					Looper.prepare();

				_handler = new Handler() {

					@Override
					public void handleMessage(Message msg) {
						if (msg.arg1 == 1) {
							tellalinConfig.setOfferWallAssetValue(limit);
							PokktManager.getCoins(getActivity(), tellalinConfig);

						}

					}
				};

				msg.arg1 = 1;

				_handler.sendMessage(msg);

				if (Looper.myLooper() != Looper.getMainLooper())
					Looper.loop();

			}

		});
	}

	/*****
	 * This extern method requests the pending offer wall coins.
	 * 
	 * @return void
	 */
	public static void getPendingCoins() {
		Logger.d("getPendingCoins method Called");

		getActivity().runOnUiThread(new Runnable() {

			Message msg = new Message();
			Handler _handler;

			public void run() {

				if (Looper.myLooper() == null)
					Looper.prepare();

				_handler = new Handler() {

					@Override
					public void handleMessage(Message msg) {
						if (msg.arg1 == 1) {
							PokktManager.getPendingCoins(getActivity());

						}

					}
				};

				msg.arg1 = 1;

				_handler.sendMessage(msg);

				if (Looper.myLooper() != Looper.getMainLooper())
					Looper.loop();

			}

		});
	}

	/*****
	 * This extern method detects whether the offer wall campaign is available for the user or not. 
	 * 
	 * @return void
	 */
	public static void checkOfferWallCampaign() {
		Logger.d("checkOfferWallCampaign method Called");

		getActivity().runOnUiThread(new Runnable() {

			Message msg = new Message();
			Handler _handler;

			public void run() {

				if (Looper.myLooper() == null)
					Looper.prepare();

				_handler = new Handler() {

					@Override
					public void handleMessage(Message msg) {

						if (msg.arg1 == 1) {
							PokktManager.checkCampaignAvailable(getActivity(),
									tellalinConfig);
						}

					}
				};

				msg.arg1 = 1;

				_handler.sendMessage(msg);

				if (Looper.myLooper() != Looper.getMainLooper())
					Looper.loop();

			}

		});
	}

	/*****
	 * This extern method plays incentivised video campaigns for the user.
	 * 
	 * @param screenName
	 *            : On what screen does video needs to showed to the user.
	 * 
	 * @return void
	 */
	public static void getVideo(final String screenName) {
		Logger.d("getVideo method Called");
		getActivity().runOnUiThread(new Runnable() {

			Message msg = new Message();
			Handler _handler;

			public void run() {

				if (Looper.myLooper() == null)
					Looper.prepare();

				_handler = new Handler() {

					@Override
					public void handleMessage(Message msg) {

						if (msg.arg1 == 1) {

							// The screen name and incentive flag are set only when a video is
							// available; otherwise the config keeps its earlier values.
							if (PokktManager.isVideoAvailable()) {
								tellalinConfig.setScreenName(screenName);
								// The shared config is switched to incentivised, so later calls
								// that read it see this setting until it is changed.
								tellalinConfig.setIncentivised(true);
								PokktManager.playVideoCampaign(getActivity(),
										tellalinConfig);
							} else if (Logger.getShouldLog()) {
								Toast.makeText(getActivity(),
										"No Videos Available Right Now!!",
										Toast.LENGTH_LONG).show();
							}

						}

					}
				};

				msg.arg1 = 1;

				_handler.sendMessage(msg);

				if (Looper.myLooper() != Looper.getMainLooper())
					Looper.loop();

			}

		});
	}

	/*****
	 * This extern method plays non-incentivised video campaigns for the user.
	 * 
	 * @param screenName
	 *            : On what screen does video needs to showed to the user.
	 * 
	 * @return void
	 */
	public static void getVideoNonIncent(final String screenName) {
		Logger.d("getVideoNonIncent method Called");
		getActivity().runOnUiThread(new Runnable() {

			Message msg = new Message();
			Handler _handler;

			public void run() {

				if (Looper.myLooper() == null)
					Looper.prepare();

				_handler = new Handler() {

					@Override
					public void handleMessage(Message msg) {

						if (msg.arg1 == 1) {

							if (PokktManager.isVideoAvailable()) {
								tellalinConfig.setScreenName(screenName);
								// Clears the incentivised flag that getVideo sets on the same
								// shared config.
								tellalinConfig.setIncentivised(false);
								PokktManager.playVideoCampaign(getActivity(),
										tellalinConfig);
							} else if (Logger.getShouldLog()) {
								Toast.makeText(getActivity(),
										"No Videos Available Right Now!!",
										Toast.LENGTH_LONG).show();
							}

						}

					}
				};

				msg.arg1 = 1;

				_handler.sendMessage(msg);

				if (Looper.myLooper() != Looper.getMainLooper())
					Looper.loop();

			}

		});
	}

	/*****
	 * This extern method caches video campaigns.
	 *
	 * @return void
	 */
	public static void cacheVideoCampaign() {
		Logger.d("cacheVideoCampaign method Called");
		getActivity().runOnUiThread(new Runnable() {

			Message msg = new Message();
			Handler _handler;

			public void run() {

				if (Looper.myLooper() == null)
					Looper.prepare();

				_handler = new Handler() {

					@Override
					public void handleMessage(Message msg) {

						if (msg.arg1 == 1) {
							PokktManager.cacheVideoCampaign(getActivity(),
									tellalinConfig);
						}

					}
				};

				msg.arg1 = 1;

				_handler.sendMessage(msg);

				if (Looper.myLooper() != Looper.getMainLooper())
					Looper.loop();

			}

		});
	}

	/*****
	 * This extern method enables or disables skipping of video
	 * 
	 * @param shouldSkip
	 *            : true or false _ Skip the video
	 */
	public static void setSkipEnabled(boolean shouldSkip) {
		Logger.d("Set Skip Video method Called");
		tellalinConfig.setSkipEnabled(shouldSkip);
	}
	
	/*****
	 * This extern method sets the default skipping time for the video
	 * 
	 * @param defaultSkipTime
	 *            : Default skipping time of the video
	 */
	public static void setDefaultSkipTime(int defaultSkipTime) {
	    // Writes the default skip time; it logs the same message as setSkipEnabled.
	    Logger.d("Set Skip Video method Called");
	    tellalinConfig.setDefaultSkipTime(defaultSkipTime);
	}

	/*****
	 * This extern method set Different Message For the skipping
	 * 
	 * @param customSkipMessage
	 *            : String which contains the custom text
	 */
	public static void setCustomSkipMessage(String customSkipMessage) {
		Logger.d("setCustomSkipMessage method Called");
		tellalinConfig.setCustomSkipMessage(customSkipMessage);
	}

	/*****
	 * This extern method check whether a video campaign is available or not
	 * 
	 * @return boolean : true means video campaign is ready to show else false
	 *         means not
	 */
	public static boolean isVideoAvailable() {
		Logger.d("isVideoAvailable method Called");
		return PokktManager.isVideoAvailable();
	}

	/*****
	 * This extern method gives the video vc currency available for local user.
	 * 
	 * @return float video vc
	 */
	public static float getVideoVc() {
		Logger.d("Get VideoVC method Called");
		// Reads from the SDK using the current activity, so Unity must have an activity at this
		// point.
		return PokktManager.getVideoVc(getActivity());
	}

    /*****
     * This extern method used to disable back button
     * 
     * @param backButtonDisabled
     *            : This will enable or disable back button
     */
    public static void setBackButtonDisabled(boolean backButtonDisabled) {
        Logger.d("setBackButtonDisabled method Called");
        tellalinConfig.setBackButtonDisabled(backButtonDisabled);
    }

    /****
     * Sets the name.
     * 
     * @param name
     *            the name
     */
    public static void setName(String name) {
        // The profile setters below only store their value in the shared config, with no logging
        // or checks.
        tellalinConfig.setName(name);
    }

    /****
     * Sets the age.
     * 
     * @param age
     *            the age
     */
    public static void setAge(String age) {
        tellalinConfig.setAge(age);
    }

    /****
     * Sets the sex.
     * 
     * @param sex
     *            the sex
     */
    public static void setSex(String sex) {
        tellalinConfig.setSex(sex);
    }

    /****
     * Sets the mobile no.
     * 
     * @param mobileNo
     *            the mobile no
     */
    public static void setMobileNo(String mobileNo) {
        tellalinConfig.setMobileNo(mobileNo);
    }

    /****
     * Sets the email address.
     * 
     * @param emailAddress
     *            the email address
     */
    public static void setEmailAddress(String emailAddress) {
        tellalinConfig.setEmailAddress(emailAddress);
    }

    /****
     * Sets the location.
     * 
     * @param location
     *            the location
     */
    public static void setLocation(String location) {
        tellalinConfig.setLocation(location);
    }

    /****
     * Sets the birthday.
     * 
     * @param birthday
     *            the birthday
     */
    public static void setBirthday(String birthday) {
        tellalinConfig.setBirthday(birthday);
    }

    /****
     * Sets the marital status.
     * 
     * @param maritalStatus
     *            the marital status
     */
    public static void setMaritalStatus(String maritalStatus) {
        tellalinConfig.setMaritalStatus(maritalStatus);
    }

    /****
     * Sets the facebook id.
     * 
     * @param fb_id
     *            the facebookId
     */
    public static void setFacebookId(String fb_id) {
        tellalinConfig.setFacebookId(fb_id);
    }

    /****
     * Sets the twitter handle.
     * 
     * @param twitter_handle
     *            the twitter handle
     */
    public static void setTwitterHandle(String twitter_handle) {
        tellalinConfig.setTwitterHandle(twitter_handle);
    }

    /****
     * Sets the education.
     * 
     * @param education
     *            the education information
     */
    public static void setEducation(String education) {
        tellalinConfig.setEducation(education);
    }

    /***
     * Sets the nationality.
     * 
     * @param nationality
     *            the nationality
     */
    public static void setNationality(String nationality) {
        tellalinConfig.setNationality(nationality);
    }

    /**
     * Sets the employment.
     * 
     * @param employment
     *            the employment
     */
    public static void setEmployment(String employment) {
        tellalinConfig.setEmployment(employment);
    }

    /**
     * Sets the maturity rating.
     * 
     * @param maturityRating
     *            the maturity rating
     */
    public static void setMaturityRating(String maturityRating) {
        tellalinConfig.setMaturityRating(maturityRating);
    }

    /**
     * Get the current Native SDK version
     * 
     * @return current sdk version
     */
    public static String getSDKVersion() {
        return PokktUtils.getSdkVersion();
    }
}
