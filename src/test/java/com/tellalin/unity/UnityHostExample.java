package com.tellalin.unity;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import android.widget.Toast;

import com.app.pokktsdk.PokktManager;

/**
 * The start: plays a Unity game's part and makes the calls in the file that the system property
 * "calls" names, one a line as NAME PARAM, from the test thread as Unity does from its own.
 * Run it with: mvn -q test -Dtest=UnityHostExample
 */
public class UnityHostExample extends UnityHost {

	@Test
	public void run() throws Exception {
		// Prints each log line to the console as it is written.
		ShadowLog.stream = System.out;
		List<Toast> toasts = Shadows.shadowOf(RuntimeEnvironment.getApplication())
				.getShownToasts();
		for (String line : Files.readAllLines(Paths.get(System.getProperty(
				"calls", "src/test/resources/unity-calls.txt")))) {
			// Blank lines and lines starting with # are skipped.
			if (line.isBlank() || line.startsWith("#")) {
				continue;
			}
			// Splits on the first space only, so the param may hold spaces; with no space the
			// param is empty.
			String[] call = line.split(" ", 2);
			String name = call[0];
			String param = call.length > 1 ? call[1] : "";
			// Remembered so that only this call's toasts are printed.
			int toastsBefore = toasts.size();
			System.out.println("> " + line);
			// A throwing call is printed, and the run goes on with the next line.
			try {
				call(name, param);
			} catch (Exception e) {
				System.out.println("threw " + e);
			}
			ShadowLooper.idleMainLooper();
			for (Toast toast : toasts.subList(toastsBefore, toasts.size())) {
				// The toast's text is read from its shadow's field.
				System.out.println("toast: " + ReflectionHelpers.getField(
						Shadow.extract(toast), "text"));
			}
		}
	}

	private static void call(String name, String param) {
		switch (name) {
		case "isVideoAvailableOnAndroid":
			System.out.println(TellalinNativeExtension.isVideoAvailableOnAndroid());
			return;
		case "getVideoVcOnAndroid":
			System.out.println(TellalinNativeExtension.getVideoVcOnAndroid());
			return;
		case "getTellalinSDKVersionOnAndroid":
			System.out.println(TellalinNativeExtension.getTellalinSDKVersionOnAndroid());
			return;
		case "creditOffer":
			// The param is coins,transaction id, e.g. "25,T1"; the id may hold further commas.
			String[] offer = param.split(",", 2);
			PokktManager.creditOffer(Integer.parseInt(offer[0]), offer[1]);
			return;
		case "addVideoCampaign":
			PokktManager.addVideoCampaign(Float.parseFloat(param));
			return;
		// Any other name goes to NotifyAndroid, as a message from Unity would.
		default:
			TellalinNativeExtension.NotifyAndroid(name, param);
		}
	}
}
