package com.syreza.android.ramzan;

/**
 * One day's prayer times as the server gives them: the date and six times, all as text.
 */
public class Timing {
	private String date;
	private String fajr;
	private String shurooq;
	private String dhuhr;
	private String asr;
	private String maghrib;
	private String isha;

	/**
	 * Values are stored as given, with no parsing or null check, so a field the server left out
	 * stays null.
	 */
	public Timing(String date, String fajr, String shurooq, String dhuhr,
			String asr, String maghrib, String isha) {
		this.date = date;
		this.fajr = fajr;
		this.shurooq = shurooq;
		this.dhuhr = dhuhr;
		this.asr = asr;
		this.maghrib = maghrib;
		this.isha = isha;
	}

	public String getDate() {
		return date;
	}

	public String getFajr() {
		return fajr;
	}

	public String getShurooq() {
		return shurooq;
	}

	public String getDhuhr() {
		return dhuhr;
	}

	public String getAsr() {
		return asr;
	}

	public String getMaghrib() {
		return maghrib;
	}

	public String getIsha() {
		return isha;
	}
}
