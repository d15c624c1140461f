package com.syreza.android.ramzan;

import android.location.Address;
import android.location.Geocoder;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test-side geocoder: PrayerActivity makes its own Geocoder, so this shadow answers every look-up
 * with the city and state set here (a null city gives an address with no locality).
 */
@Implements(Geocoder.class)
public class CityGeocoder {
	/**
	 * These are static so a test sets them before the activity builds its Geocoder; they carry
	 * over between tests until set again.
	 */
	static String city;
	static String state;

	@Implementation
	protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
		Address address = new Address(Locale.US);
		address.setLocality(city);
		address.setAdminArea(state);
		return Collections.singletonList(address);
	}
}
