/*
 * Audio gallery screen: onCreate fills a single-choice list with the titles from the songTitles
 * string array, and tapping a row starts PlayerActivity with that row's title and index in its
 * extras. A back image in the action bar finishes the screen. A banner ad is loaded at the end of
 * onCreate and destroyed in onDestroy, and its listener callbacks do nothing.
 */
package com.syreza.android.ramzan;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class Audio extends Activity implements AdListener
{
	private AdView adViewBanner;
	private AdView lastVisibleAdView = null;
	int px;
	int dp; 
	private ListView audiolistView ;
	private String[] VALUES;
	LinearLayout root;
	int layoutHeight;
	static Resources resources;
	static boolean isTestMode = false;
	static boolean isTestMode1 = false;
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.audio_gallery);
		
		TextView audio=(TextView)findViewById(R.id.audio_tv);
		audio.setTypeface(Utilities.getStyleBKant(this));
		
		audiolistView = (ListView) findViewById(R.id.audio_list);
		// Defined Array values to show in ListView
	    VALUES = getResources().getStringArray(R.array.songTitles);

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_single_choice, android.R.id.text1, VALUES);

		// Items are not focusable, so a tap goes to the list, which checks the row in single
		// choice mode before calling myListener.
		audiolistView.setItemsCanFocus(false);
		audiolistView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
		audiolistView.setAdapter(adapter);

		audiolistView.setOnItemClickListener(myListener);

		ImageView
		audioActionBar=(ImageView)findViewById(R.id.audio_action_img);
		audioActionBar.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				finish();
			}
		});

		//banner view
		AdRequest adRequest = createAdRequest();
		// Look up the AdView as a resource and load a request.
		adViewBanner = (AdView) this.findViewById(R.id.adview);
		adViewBanner.setAdListener(this);
		adViewBanner.loadAd(adRequest);

	}

	private AdapterView.OnItemClickListener myListener = new AdapterView.OnItemClickListener()
	{
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
		{
			// The list updates its checked row before calling this listener, so the checked
			// position matches the tapped row, and the title is read from that row's own text.
			int selectedSongItem = audiolistView.getCheckedItemPosition();
			String selectedSongTitle = String.valueOf(((TextView)view).getText());

			Intent intent = new Intent(Audio.this,PlayerActivity.class);

			Bundle b = new Bundle();
			b.putCharSequence("SongTitle", selectedSongTitle); 
			b.putInt("SongSelected", selectedSongItem);

			intent.putExtras(b);
			startActivity(intent);

		}
	};
	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
	}

	@Override
	public void onPresentScreen(Ad ad) {
	}

	@Override
	public void onDismissScreen(Ad ad) {
	}

	@Override
	public void onLeaveApplication(Ad ad) {
	}

	@Override
	public void onReceiveAd(Ad arg0) {
	}

	@Override
	public void onDestroy()
	{
		if (adViewBanner != null) {
			adViewBanner.destroy();
		}
		super.onDestroy();
	}

	public void onClick(View view) 
	{
		// Only adViewBanner is ever stored in lastVisibleAdView, so after the first call this
		// hides and then shows the same banner, leaving it visible.
		if (lastVisibleAdView != null) {
			lastVisibleAdView.setVisibility(View.GONE);
		}
		adViewBanner.setVisibility(View.VISIBLE);
		lastVisibleAdView = adViewBanner;
	}

	public static AdRequest createAdRequest() {
		AdRequest adRequest = new AdRequest();
		// A new request is built on each call, and the emulator is marked as a test device only
		// when isTestMode1 is true, which it is not by default.
		if (isTestMode1) {
			//Test the ads on the emulator
			adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
		}
		return adRequest;
	}
}
