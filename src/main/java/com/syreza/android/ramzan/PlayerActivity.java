/*
 * Plays one bundled audio track chosen by the launching intent, shows a matching web page and
 * title beside it, and loads a banner ad. onCreate reads the song index and loads the page from
 * the versesUrl array at that index. It then wires the play, pause and stop buttons to onClick.
 * onClick drives a small state machine kept in mediastate. media_exists records whether a
 * MediaPlayer has ever been created, so the old one can be released before a new one is made and
 * again in onDestroy.
 */
package com.syreza.android.ramzan;

import android.app.Activity;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class PlayerActivity extends Activity implements View.OnClickListener, AdListener{
	
	private Button btnplay;
	 private Button btnpause;
	 private Button btnstop;
	 private MediaPlayer player;
	 private WebView playerwv;
	
	/**
	 * Holds one of MEDIA_IDLE, MEDIA_RUNNING or MEDIA_PAUSED; it starts idle so the first play
	 * creates the player.
	 */
	private int mediastate=0;
	/**
	 * Set to MEDIA_EXISTS once player has been assigned; until then player is null.
	 */
	private int media_exists=0;
	/**
	 * Index into both Song and the versesUrl array, so it must be in range for both; Song has five
	 * entries, 0 to 4.
	 */
	private int selectedSong=0;
	int px = 50;
	private TextView songTitleText;
	private String selectedTitle = "";
	private String []  songVersesUrl;
	/**
	 * A value for media_exists only, kept apart from the three mediastate values below.
	 */
	private final int MEDIA_EXISTS = -1;
	private final int MEDIA_IDLE = 0;
	private final int MEDIA_RUNNING = 1;
	private final int MEDIA_PAUSED = 2;
	private AdView lastVisibleAdView = null;
	
	 private AdView adViewBanner;
	    static boolean isTestMode1=false;	//Change to "false" to show real ad
	    static boolean isTestMode=false;
	    
	    Resources resources;
	    DisplayMetrics metrics;
	    LinearLayout root;
	    TextView lyrics;
	    int dp;
	        
		int layoutHeight;
	
	/**
	 * Raw audio resources in the order that selectedSong indexes them.
	 */
	int Song[]={R.raw.namaz,R.raw.roze,R.raw.alvida,R.raw.allahu,R.raw.ramzanbarkat};
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.player_activity);

	    // getExtras must return a bundle here; a missing "SongSelected" falls back to 0 and a
	    // missing "SongTitle" gives null.
	    Bundle b = getIntent().getExtras();
		selectedSong =  b.getInt("SongSelected", 0);
		selectedTitle = b.getString("SongTitle");
		
		songTitleText = (TextView) findViewById(R.id.tvsongname);
		songTitleText.setText(selectedTitle);
		
		songVersesUrl = getResources().getStringArray(R.array.versesUrl);
		
		
	    playerwv=(WebView) findViewById(R.id.playerWebView);
		playerwv.loadUrl(songVersesUrl[selectedSong]);
		
	    btnplay=(Button)findViewById(R.id.btnplay);
	    btnpause=(Button)findViewById(R.id.btnpause);
	     btnstop=(Button)findViewById(R.id.btnstop);
	 
	    btnplay.setOnClickListener(this);
	   btnpause.setOnClickListener(this);
	   btnstop.setOnClickListener(this);
	
	
	
	 AdRequest adRequest = createAdRequest();
	  
	    // Get the reference for the Banner Ad View
	    adViewBanner = (AdView) findViewById(R.id.adview);
	    adViewBanner.setAdListener(this);
	    adViewBanner.loadAd(adRequest);

	    
	}

	@Override
	public void onClick(final View src) {
	    switch (src.getId()) {
	    // Shows the banner, hides whichever ad view was shown before, and remembers the banner as
	    // the last visible one.
	    case R.id.adview:
	        if (lastVisibleAdView != null) {
	            lastVisibleAdView.setVisibility(View.GONE);
	        }
	        adViewBanner.setVisibility(View.VISIBLE);
	        lastVisibleAdView = adViewBanner;
	        break;
	   

	    case R.id.btnplay:
		  if(mediastate==MEDIA_IDLE)
		  {
			  // After stop the state returns to idle, so the next play releases the reset player and
			  // creates a fresh one.
			  if(media_exists==MEDIA_EXISTS)
			  {
				  player.release();
			  }
			  player = MediaPlayer.create(this, Song[selectedSong]);
			  media_exists=MEDIA_EXISTS;
			  System.out.println("#########################################################"+selectedSong);
		  }
		  // Reached from idle with a fresh player or from paused to resume; pressing play while
		  // already running calls start on the running player again.
		  player.start();
		  mediastate=MEDIA_RUNNING;
		  break;
		  
		   
		  // Pause is ignored unless playing, so an idle or stopped player is never paused.
		  case R.id.btnpause:
			  if(mediastate==MEDIA_RUNNING)
			  { 
				  player.pause();
				  mediastate=MEDIA_PAUSED;
			  }

		  break;
		
	  case R.id.btnstop:
		  // Stop from idle is ignored, so before the first play it never touches the still null
		  // player.
		  if(mediastate==MEDIA_PAUSED||mediastate==MEDIA_RUNNING)
		  {
			  mediastate=MEDIA_IDLE;
			mediaplayerreset(); 
		  }
		 
	  }
	}

	      
	   /**
	    * Stops and resets without releasing, so the object stays in player and the next play from
	    * idle releases it.
	    */
	   public void mediaplayerreset()
	   {
		   player.stop();
		   player.reset();
	    
	   }
	 
	   @Override
	public void onDestroy() {
	// Releases only when a player was created; the banner is destroyed before the superclass call.
	if(media_exists==MEDIA_EXISTS)
		 {
			 player.release();
		 }
		   if(adViewBanner != null){
		        adViewBanner.destroy();
		    }
		    super.onDestroy();
		}
	@Override
	   public void onDismissScreen(Ad ad) {
	       
	   }


	   @Override
	   public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
	        
	   }


	   @Override
	   public void onLeaveApplication(Ad ad) {
	       
	   }


	   @Override
	   public void onPresentScreen(Ad ad) {
	       
	   }


	   @Override
	   public void onReceiveAd(Ad ad) {
	       
	   }
	   

	   
	   /**
	    * Reads isTestMode1, not isTestMode, to decide whether emulator test ads are requested.
	    */
	   public static AdRequest createAdRequest() {
		    AdRequest adRequest = new AdRequest();
		    if (isTestMode1) {
		    	// Enable the emulator for getting the test ads
		    	adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
		       	}
		    return adRequest;
		  }
	   
	
}
