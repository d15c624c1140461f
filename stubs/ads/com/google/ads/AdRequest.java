// Stand-in for the ad network's SDK: a request; no ad network is reached, so the test devices
// it names go nowhere.
package com.google.ads;

public class AdRequest {
	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	public enum ErrorCode {
		NO_FILL
	}

	/**
	 * Ignored here; the SDK records test devices.
	 */
	public AdRequest addTestDevice(String device) {
		return this;
	}
}
