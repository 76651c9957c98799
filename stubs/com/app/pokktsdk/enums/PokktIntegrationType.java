/*
 * Stand-in for the ad SDK's integration types (the SDK itself can't be had here), each with the
 * int code that the game sends.
 */
package com.app.pokktsdk.enums;

public enum PokktIntegrationType {
	OFFERWALL(1), VIDEO(2), OFFERWALL_AND_VIDEO(3);

	private final int code;

	PokktIntegrationType(int code) {
		this.code = code;
	}

	/** The type with this code, or null for none. */
	public static PokktIntegrationType tryParse(int code) {
		for (PokktIntegrationType type : values()) {
			if (type.code == code) {
				return type;
			}
		}
		return null;
	}
}
