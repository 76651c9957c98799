/*
 * Checks how NotifyAndroid handles each kind of operation, run against the stub SDK: config
 * parsing, the debug flag, logging and toasts, the session profile, the SDK version and unknown
 * operations. Results are read from the SDK's log under "AdSDK", from what Unity received and from
 * the toasts shown.
 */
package com.tellalin.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import android.util.Log;

import com.app.pokktsdk.util.Logger;
import com.app.pokktsdk.util.PokktUtils;

public class TellalinNativeExtensionTest extends UnityHost {

	@Test
	public void setParamsInitialisesTheSdkOnlyFromAWholeConfig() {
		// Integration type 2 maps to VIDEO, and the blank key in the next call still reaches
		// initTellalin, which logs initialised false.
		TellalinNativeExtension.NotifyAndroid("setParams", "KEY,APP,2,false");
		TellalinNativeExtension.NotifyAndroid("setParams", " ,APP,1,false");
		// Too few tokens: logged, and the SDK is not initialised.
		TellalinNativeExtension.NotifyAndroid("setParams", "KEY,APP");
		// Blank: initialised with the config as it stands.
		TellalinNativeExtension.NotifyAndroid("setParams", "");

		List<String> initialisations = new ArrayList<String>();
		for (String line : sdkLog()) {
			if (line.startsWith("initTellalin")) {
				initialisations.add(line);
			}
		}
		// There are only three lines for four calls, because the two-token call never reaches
		// initTellalin.
		assertEquals(Arrays.asList(
				"initTellalin: application id APP, integration type VIDEO, auto cache false, initialised: true",
				"initTellalin: application id APP, integration type OFFERWALL, auto cache false, initialised: false",
				"initTellalin: application id APP, integration type OFFERWALL, auto cache false, initialised: true"),
				initialisations);
		// contains compares whole log lines, so the message must match exactly, trailing space
		// included.
		assertTrue(sdkLog().contains("Exception occured in setParams "));
	}

	@Test
	public void onlyTrueTurnsDebugOnAndLogAndToastShow() {
		// Only lowercase "true" turns debug on, while setCloseOnSuccessFlag accepts "TRUE".
		TellalinNativeExtension.NotifyAndroid("setDebug", "TRUE");
		assertFalse(Logger.getShouldLog());
		TellalinNativeExtension.NotifyAndroid("setDebug", "true");
		assertTrue(Logger.getShouldLog());

		TellalinNativeExtension.NotifyAndroid("showLog", "Hello log");
		TellalinNativeExtension.NotifyAndroid("showToast", "Hello toast");

		assertTrue(sdkLog().contains("Hello log"));
		// Every "Hello log" entry under the SDK tag must be at error level, not debug.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdSDK")) {
			if (item.msg.equals("Hello log")) {
				assertEquals(Log.ERROR, item.type);
			}
		}
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals("Hello toast", ShadowToast.getTextOfLatestToast());
		// The UI thread returns to its own loop, with no loop nested inside the call.
		assertEquals(Collections.emptyList(), logged("Looper"));
	}

	@Test
	public void startSessionHandsTheSdkTheUserAndProfile() {
		// Each name gives both the operation, such as setAge, and the value it sends.
		String[] fields = { "ThirdPartyUserId", "Name", "Age", "Sex",
				"MobileNo", "EmailAddress", "Location", "Birthday",
				"MaritalStatus", "FacebookId", "TwitterHandle", "Education",
				"Nationality", "Employment", "MaturityRating" };
		for (String field : fields) {
			TellalinNativeExtension.NotifyAndroid("set" + field, field + "-value");
		}
		TellalinNativeExtension.NotifyAndroid("startSession", "");
		TellalinNativeExtension.NotifyAndroid("endSession", "");

		List<String> log = sdkLog();
		// The test keeps the last startSession line, which carries the whole config as name=value
		// pairs.
		String session = "";
		for (String line : log) {
			if (line.startsWith("startSession: ")) {
				session = line;
			}
		}
		for (String field : fields) {
			// This lowercases the first letter to get the config's field name, so
			// "ThirdPartyUserId" is looked for as "thirdPartyUserId=ThirdPartyUserId-value".
			String name = Character.toLowerCase(field.charAt(0)) + field.substring(1);
			assertTrue(session, session.contains(name + "=" + field + "-value"));
		}
		// endSession must be the last thing the SDK logs.
		assertEquals("endSession", log.get(log.size() - 1));
	}

	@Test
	public void sdkVersionComesFromTheSdk() {
		// The test compares against whatever the SDK reports rather than a fixed version string.
		assertEquals(PokktUtils.getSdkVersion(),
				TellalinNativeExtension.getTellalinSDKVersionOnAndroid());
	}

	@Test
	public void unknownOperationIsLoggedAndIgnored() {
		TellalinNativeExtension.NotifyAndroid("launchRocket", "now");

		assertTrue(sdkLog().contains(
				"Unknown operation requested : launchRocket, with param: now"));
		// An unknown operation sends nothing to Unity and shows no toast.
		assertEquals(Collections.emptyList(), received());
		assertEquals(0, ShadowToast.shownToastCount());
	}
}
