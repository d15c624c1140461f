/*
 * About screen: onCreate shows the layout and sets a custom typeface on its header, and goWebSite
 * opens a fixed web address through an ACTION_VIEW intent, which the system hands to whatever app
 * handles http links. A static helper also turns a pixel count into dp from the screen density.
 */
package com.syreza.android.ramzan;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Aboutactivity extends MenuActivity implements View.OnClickListener
{
	LinearLayout root;
	TextView aboutlabel;
	int layoutHeight;
	static Resources resources;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_activity);
		
		//Typeface on Header
		aboutlabel=(TextView)findViewById(R.id.aboutheaderlabel);
		aboutlabel.setTypeface(Utilities.getStyleBKant(this));

	}
	public void goWebSite(View v)
	{
		Intent i = new Intent(Intent.ACTION_VIEW, 
				Uri.parse("http://www.ramzanapp.example"));
		startActivity(i);
	}

	@Override
	public void onClick(View arg0) 
	{
	}

	// uses the static resources field, which must be set before calling
	public static int convertPixelsToDp(int px,Context context)
	{
		DisplayMetrics metrics = resources.getDisplayMetrics();
		// densityDpi 480 gives 480/160 = 3, so 300 px becomes 100 dp; 240 gives 1.5 and 120 gives
		// 0.75.
		int dp = (int) (px / (metrics.densityDpi / 160f));
		return dp;

	}

}
