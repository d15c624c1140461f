/*
 * Supplies list rows for the downloaded prayer times, each showing one Timing's date and six
 * times. getView inflates a fresh row on every call, ignoring any view passed back for reuse, and
 * a ViewHolder looks up that row's TextViews once.
 */
package com.syreza.android.ramzan;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class PrayerTimeAdapter extends BaseAdapter {
	PrayerActivity prayerTimeActivity;
	List<Timing> prayerTime;
	Integer[] lcolors;
	LinearLayout sequenceLayout;

	public PrayerTimeAdapter(PrayerActivity prayerTimeActivity,
			List<Timing> prayerTime) {

		this.prayerTimeActivity = prayerTimeActivity;
		this.prayerTime = prayerTime;

	}

	@Override
	public int getCount() {
		return prayerTime.size();
	}

	@Override
	public Integer getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parentV) {
		// The row ids here are the ones PrayerActivity's popup reads back from the tapped row, so
		// renaming them breaks sharing and reminders.
		v = View.inflate(prayerTimeActivity.getApplicationContext(),
				R.layout.rowtime, null);
		ViewHolder holder = new ViewHolder(v);

		Timing pts = prayerTime.get(position);

		// The date goes into the view with id tvcityname, which the popup reads as the date for
		// reminders.
		holder.tvname.setText(pts.getDate());
		holder.tvfajar.setText(pts.getFajr());
		holder.tvsunrise.setText(pts.getShurooq());
		holder.tvdhuhur.setText(pts.getDhuhr());
		holder.tvasr.setText(pts.getAsr());
		holder.tvmaghrib.setText(pts.getMaghrib());
		holder.tvisha.setText(pts.getIsha());

		return v;
	}

	public class ViewHolder {

		public TextView tvname;
		public TextView tvfajar;
		public TextView tvsunrise;
		public TextView tvdhuhur;
		public TextView tvasr;
		public TextView tvmaghrib;
		public TextView tvisha;

		public ViewHolder(View v) {
			tvname = (TextView) v.findViewById(R.id.tvcityname);
			tvfajar = (TextView) v.findViewById(R.id.tvfajar);
			tvsunrise = (TextView) v.findViewById(R.id.tvsunrise);
			tvdhuhur = (TextView) v.findViewById(R.id.tvdhuhur);
			tvasr = (TextView) v.findViewById(R.id.tvasr);
			tvmaghrib = (TextView) v.findViewById(R.id.tvmaghrib);
			tvisha = (TextView) v.findViewById(R.id.tvisha);
		}
	}

}
