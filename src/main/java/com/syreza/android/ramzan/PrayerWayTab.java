/*
 * Hosts two tabs, each running an activity through an intent: PrayerActivity first, then
 * RightWayprayer. Both indicators show only an icon with an empty label.
 */
package com.syreza.android.ramzan;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.widget.TabHost;

public class PrayerWayTab extends TabActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.prayerways_tabview);
		TabHost th=getTabHost();
      
    
      Intent intent_prayertime=new Intent(this,PrayerActivity.class);
      TabHost.TabSpec s1=th.newTabSpec("a");
      s1.setIndicator("",getResources().getDrawable(R.drawable.prayer_tab));
      s1.setContent(intent_prayertime);
      
      Intent intent_prayertime1=new Intent(this,RightWayprayer.class);
      TabHost.TabSpec s2=th.newTabSpec("b");
      s2.setIndicator("",getResources().getDrawable(R.drawable.right_tab));
      s2.setContent(intent_prayertime1);
      
      
      th.addTab(s1);
      th.addTab(s2);
      
      // Runs after the tabs are added, so each indicator is padded.
      for(int i=0;i<th.getTabWidget().getChildCount(); i++)
            {
              // setPadding takes pixels, so the 50 on each side is not scaled to screen density.
              th.getTabWidget().getChildAt(i).setPadding(50,50, 50, 50);
            }
	
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Fills the options menu from R.menu.main; returning true lets the menu be shown.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	
	}
