/*
 * Stand-in for the ad SDK's utilities (the SDK itself can't be had here): only the version.
 */
package com.app.pokktsdk.util;

public class PokktUtils {

	public static String getSdkVersion() {
		return "0.0.0-stand-in";
	}
}
