package com.syreza.android.ramzan;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device's last known location, from the GPS provider or else the network provider;
 * canGetLocation is false when neither has one.
 */
public class GPSTracker {
	public boolean canGetLocation = false;
	Location location;

	public GPSTracker(Context context) {
		LocationManager locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		try {
			// GPS comes first; the network provider is asked only when GPS has no last fix.
			location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (location == null) {
				location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			}
		} catch (SecurityException e) {
			// Location permission not granted: no location.
		}
		// This is set after the try, so a SecurityException leaves it false.
		canGetLocation = location != null;
	}

	/**
	 * Valid only when canGetLocation is true; location is null otherwise and this call throws.
	 */
	public double getLatitude() {
		return location.getLatitude();
	}

	public double getLongitude() {
		return location.getLongitude();
	}
}
