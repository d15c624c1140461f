/*
 * History screen: onCreate sets a typeface on the title, loads a bundled HTML page into a WebView,
 * makes the action bar image finish the activity and loads a banner ad whose listener callbacks
 * are empty. onDestroy destroys the banner, and onClick makes it the visible ad view.
 */
package com.syreza.android.ramzan;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class History extends Activity implements AdListener
{
	private AdView adViewBanner;
	private AdView lastVisibleAdView = null;
	private WebView historywv;

	static boolean isTestMode = false;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.history);

		TextView history=(TextView)findViewById(R.id.history_tv);
		history.setTypeface(Utilities.getStyleBKant(this));

		historywv  = (WebView) findViewById(R.id.history_wv);
		historywv.loadUrl("file:///android_asset/htmls/verses/history.html");

		ImageView

		history_action_img=(ImageView)findViewById(R.id.history_action_img);
		history_action_img.setOnClickListener(new View.OnClickListener()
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
		// The listener is set before loadAd so every callback for this request reaches this
		// activity, where each one is ignored.
		adViewBanner.setAdListener(this);
		adViewBanner.loadAd(adRequest);
	}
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
		if (lastVisibleAdView != null) {
			lastVisibleAdView.setVisibility(View.GONE);
		}
		adViewBanner.setVisibility(View.VISIBLE);
		lastVisibleAdView = adViewBanner;
	}

	public static AdRequest createAdRequest() {
		AdRequest adRequest = new AdRequest();
		// Each call makes a new request, and the emulator is marked as a test device only when
		// isTestMode is true.
		if (isTestMode) {
			//Test the ads on the emulator
			adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
		}
		return adRequest;
	}
}
