/*
 * Finds the device's city, downloads prayer times for it and lists them, letting the user share a
 * day's times or add calendar events for chosen prayers. onCreate first checks the network with
 * checkConnection, which also reveals the timing views or raises an offline alert. It then takes a
 * position from GPSTracker, reverse-geocodes it to a locality and starts JSONParsingTask with the
 * URL from Utilities.getTimingURL. The task fills timingList on a worker thread and, back on the
 * UI thread, hands it to a PrayerTimeAdapter. A progress dialog shown at the start is closed on
 * the failure branches and when the task ends. Tapping a row opens a DemoPopupWindow whose share
 * and reminder actions are overridden here.
 */
package com.syreza.android.ramzan;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrayerActivity extends Activity implements AdListener{

	/**
	 * JSON keys read from the response: the array under "items" and, in each element, the date and
	 * six prayer fields, passed to Timing in this order.
	 */
	private static final String TAG_ITEMS = "items";
	private static final String TAG_DATE = "date_for";
	private static final String TAG_FAJR = "fajr";
	private static final String TAG_SHUROOQ = "shurooq";
	private static final String TAG_DHUHR = "dhuhr";
	private static final String TAG_ASR = "asr";
	private static final String TAG_MAGHRIB = "maghrib";
	private static final String TAG_ISHA = "isha";
    AlertDialog alert;
	/**
	 * Static, so the last fetched position is shared by every instance of this class for as long
	 * as the process lives.
	 */
	public static  double mLat;
	public static double mLong;
	TextView location_city,share,date;
	TextView date_dialog,location_dialog;
	ListView timelist;
	Timing timing;
    String cityLocation ;
	LinearLayout ll_timings,ll_internet,ll_list_ads;
	ProgressDialog progDialog = null;
	private AdView lastVisibleAdView = null;
	/**
	 * The activity itself, captured so the listeners inside the popup can build the reminder
	 * Dialog.
	 */
	final Context context = this;
	CheckBox faj_check,sunrise_check,dhuh_check,asr_check,maghri_check,isha_check;
	Button cancel,set;
	Dialog dialog;
	TextView tv_internet;
	View line;
	
	/**
	 * Written by JSONParsingTask on its worker thread and read in onPostExecute; timingList is
	 * replaced by a new list on each run.
	 */
	JSONArray items = null;
	List<Timing> timingList;
    private AdView adViewBanner;
    static boolean isTestMode=false;


	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prayer_time);
        
        ll_timings = (LinearLayout)findViewById(R.id.lltimings);
        ll_internet = (LinearLayout)findViewById(R.id.llinternet);
        tv_internet =(TextView)findViewById(R.id.tvinternet);
        line = findViewById(R.id.view_divider);
        share = (TextView)findViewById (R.id.tv_clickToshare);
		timelist=(ListView)findViewById(R.id.prayertimelist);
		
		
		
		 //Create an AdRequest
		 AdRequest adRequest = createAdRequest();
		 
		    // Get the reference for the Banner Ad View
		 adViewBanner = (AdView) findViewById(R.id.adview);
		 
		    // Set AdListener for the Ad View,as we are implementing AdListener in this class
		 adViewBanner.setAdListener(this);
		 
		    // Load the banner with the AdRequest
		 adViewBanner.loadAd(adRequest);
		
		 
		
		
		location_city = (TextView) findViewById(R.id.tv_currentlocation);
	
		
		// Closes any dialog the field still refers to before a new one replaces it; a null field
		// is skipped.
		DismissProgressDialog(progDialog);
        progDialog = ProgressDialog.show(PrayerActivity.this, "Processing", "", true);
       // checkConnection sets visibility on adViewBanner, timelist, location_city and the other
       // views, so it must run after they are looked up above.
       if(checkConnection()){
    	   
    	   GPSTracker mGPS = new GPSTracker(this);
         
          	// When GPSTracker cannot give a location the lookup is skipped and "Unable to get
          	// location" is shown instead.
          	if(mGPS.canGetLocation){
          		
          	mLat= mGPS.getLatitude();
       		mLong= mGPS.getLongitude();
       		
       		
            Geocoder code = new Geocoder(this);
    	    try {
    	        List<Address> addresses;
    	        // Asks for at most one address for the coordinates; the call runs on the UI thread
    	        // and can throw IOException when the lookup fails.
    	        addresses = code.getFromLocation(mLat, mLong, 1);
    	        if (addresses.size() > 0)
    	        { 
    	            Address address = addresses.get(0);
    	              cityLocation = address.getLocality();
    	              String state = address.getAdminArea();
    	              // Without a locality there is no city to build the URL from, so the dialog
    	              // is closed and no download starts.
    	              if(cityLocation == null || cityLocation.length()==0){
    	            	  DismissProgressDialog(progDialog);
    	              }
    	              else{
    	        	  // Shown as locality, comma, admin area; a null admin area would print as
    	        	  // "null" through string concatenation.
    	        	  location_city.setText(cityLocation+", "+state);
    	        	  JSONParsingTask jpt = new JSONParsingTask();
    	        	  // The download runs off the UI thread and its result arrives in
    	        	  // onPostExecute.
    	        	  jpt.execute(Utilities.getTimingURL(cityLocation));
    	        	}
    	            
    	        }
    	        
    	        } catch (IOException e) {
    	        	// Both catch blocks show the same advice and close the dialog, so a failed
    	        	// lookup does not leave the spinner up.
    	        	tv_internet.setText("If you are facing problem in loading prayer timing kindly reboot the mobile");
    				DismissProgressDialog(progDialog);
    	        }catch(Exception e)
    	        {
    	        
    	         	tv_internet.setText("If you are facing problem in loading prayer timing kindly reboot the mobile");
    				DismissProgressDialog(progDialog);
    	        
    	        }
    	   } 
    	   else{
    		   tv_internet.setText("Unable to get location");
    		   DismissProgressDialog(progDialog);
    	   }
       }
       else//no internet
       {

    	   tv_internet.setText("No internet/Unable to get location");
    	   DismissProgressDialog(progDialog);
    	   
       }
       
       // The listener is set even when loading failed; with no adapter there are simply no rows to
       // tap.
       timelist.setOnItemClickListener(new AdapterView.OnItemClickListener(){

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
		
			// The clicked row view becomes the popup's anchor, and the popup reads that row's
			// TextViews to fill its fields.
			DemoPopupWindow dw = new DemoPopupWindow(view){
				public void toShare(String share)
				{
					

					// Calls the empty base method, then sends the text with ACTION_SEND as plain
					// text so the user picks the receiving app.
					super.toShare(share);
					Intent sendIntent = new Intent();
					sendIntent.setAction(Intent.ACTION_SEND);
					sendIntent.putExtra(Intent.EXTRA_TEXT, share);
					sendIntent.setType("text/plain");
					startActivity(sendIntent);
					
				}
				// Each time argument arrives as a prayer name, a space, then the time text, as
				// built in DemoPopupWindow.onClick.
				public void toRemind(final String datecity,final String fajar,final String sunrise,final String dhuh,final String magri,final String asr,final String isha)
				{
					
					System.out.println("##########################################3 fajar"+fajar);
					 // Kept in the activity field so the cancel and set listeners below can
					 // dismiss it.
					 dialog = new Dialog(context);
					System.out.println("##########################################3 fajar"+fajar);
					dialog.setContentView(R.layout.customized_dialogbox);
					dialog.setTitle("Reminder");
					faj_check = (CheckBox)dialog.findViewById(R.id.checkBox_fajar);
					sunrise_check = (CheckBox)dialog.findViewById(R.id.checkBox_sunrise);
					dhuh_check= (CheckBox)dialog.findViewById(R.id.checkBox_dhuhr);
					asr_check = (CheckBox)dialog.findViewById(R.id.checkBox_asr);
					maghri_check= (CheckBox)dialog.findViewById(R.id.checkBox_maghrib);
					isha_check= (CheckBox)dialog.findViewById(R.id.checkBox_isha);
					set = (Button)dialog.findViewById(R.id.bt_set);
					cancel =(Button)dialog.findViewById(R.id.bt_cancel);
					date_dialog = (TextView)dialog.findViewById(R.id.tv_date);
					date_dialog.setText(datecity);
					
					dialog.show();
				
					//cancel button click of custom layout
					cancel.setOnClickListener(new View.OnClickListener() {
					    @Override
					    public void onClick(View v) {
					    	//dismiss the dialog	
					    	dialog.dismiss();
					    }
					});
					//set button click of custom layout
					set.setOnClickListener(new View.OnClickListener() {
					    @Override
					    public void onClick(View v) {
					    	// Collects checked entries in the fixed order fajr, sunrise, dhuhr,
					    	// asr, maghrib, isha and opens one calendar editor per entry, so
					    	// choosing three prayers starts three editor screens in turn.
					    	long result=0;
					      List<String> Times = new ArrayList<String>();
					        if(faj_check.isChecked())
					        	Times.add(fajar);
					        if(sunrise_check.isChecked())
					        	Times.add(sunrise);
					        if(dhuh_check.isChecked())
					        	Times.add(dhuh);
					        if(asr_check.isChecked())
					        	Times.add(asr);
					        if(maghri_check.isChecked())
					        	Times.add(magri);
					        if(isha_check.isChecked())
					        	Times.add(isha);
					        //dismiss the dialog
					        dialog.dismiss();
						       
					        // each entry is "<name> <time>"; add a calendar event per selected prayer
					        for(int i=0;i<Times.size();i++)
					        {
					        	String presentData = Times.get(i);
					         	 // Splits at the first space: "fajar 4:05 am" gives the name
					         	 // "fajar" and the time "4:05 AM", which timeinMilliseconds joins
					         	 // to the row's date; a name containing a space would shift part
					         	 // of it into the time.
					         	 result =  timeinMilliseconds(datecity, presentData.substring(presentData.indexOf(" ")).trim().toUpperCase());
					         	TimeSchedule(result, presentData.substring(0,presentData.indexOf(" ")).trim());
					        	 
					        }
						
					        
					   
					    }
					});
				
				}
				
			};
			// Shows the popup at offset 0, 0 from the tapped row.
			dw.showLikeQuickAction(0, 0);
		}
    });
    }
	
	/**
	 * Opens the calendar's event editor prefilled instead of inserting directly; the event lasts
	 * five minutes, since 5*60*1000 adds 300000 ms to the start.
	 */
	public void TimeSchedule(long reminderTime,String name)
	{
		Intent intent = new Intent(Intent.ACTION_EDIT);
		  intent.setType("vnd.android.cursor.item/event");
		  intent.putExtra("beginTime",reminderTime);
		  intent.putExtra("allDay", false);
		  intent.putExtra("endTime",reminderTime + 5*60*1000);
		  intent.putExtra("title", name);
		  startActivity(intent);
	}
	
	
	/**
	 * Joins a date in yyyy-MM-dd form and a time such as "4:05 AM" with one space and parses the
	 * result as local time.
	 */
	public long timeinMilliseconds(String presentDate,String Time)
	{
		
		// hh is 1 to 12, so the AM/PM marker decides the half of the day; the markers are read in
		// English, whatever the device's language, and the default time zone is used.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.ENGLISH);
		Date date;
		long timeInMilliseconds = 0;
		String toBeParsedDate= presentDate.trim()+" "+Time.trim();
			try {
				  date = format.parse(toBeParsedDate);
				timeInMilliseconds = date.getTime();
				
			} catch (ParseException e) {
				e.printStackTrace();
			}
		// On a ParseException the trace is printed and 0 is returned, which TimeSchedule then uses
		// as the event start.
		return timeInMilliseconds;
	
	}
	

	/**
	 * Static nested popup with no activity reference; its actions go through toShare and toRemind,
	 * which do nothing here and are overridden where the popup is created.
	 */
	private static class DemoPopupWindow extends BetterPopupWindow implements View.OnClickListener
	{
		 Button share;
		 Button reminder;
		 String datecity;
		 String fajar;
		 String sunrise;
		 String dhuh ;
		 String maghri;
	     String asr;
	     String isha;
		public DemoPopupWindow(View anchor) {
			super(anchor);
		}

		@Override
		protected void onCreate() {
			
			// Uses the anchor's context to inflate the two-button layout, since this static class
			// has no activity of its own.
			LayoutInflater inflator =
				(LayoutInflater) anchor.getContext()
				.getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
			ViewGroup root = (ViewGroup) inflator.inflate(
					R.layout.popup_grid_layout, null);							
		
			share=(Button)root.findViewById(R.id.btshare);
			reminder=(Button)root.findViewById(R.id.btreminder);
			
			share.setOnClickListener(this);
			reminder.setOnClickListener(this);
			
			setContentView(root);

		
		}

		@Override
		public void onClick(View v) {
			
			 // Reads the anchor row's text on every click, before the button is checked; the ids
			 // must match the row PrayerTimeAdapter inflates, where tvcityname holds the date, and
			 // each cast assumes getText returns a String.
			 datecity  = (String) ((TextView)anchor.findViewById(R.id.tvcityname)).getText();
			 fajar  = (String) ((TextView)anchor.findViewById(R.id.tvfajar)).getText();
			 sunrise  = (String) ((TextView)anchor.findViewById(R.id.tvsunrise)).getText();
			 dhuh  = (String) ((TextView)anchor.findViewById(R.id.tvdhuhur)).getText();
			 maghri  = (String) ((TextView)anchor.findViewById(R.id.tvmaghrib)).getText();
		     asr  = (String) ((TextView)anchor.findViewById(R.id.tvasr)).getText();
		     isha  = (String) ((TextView)anchor.findViewById(R.id.tvisha)).getText();
		     
			switch (v.getId()) 
			{
				case R.id.btshare:
					
						
					   	// Builds labelled lines, one per prayer, followed by where to find the
					   	// app.
					   	String timings_share = "Prayer timings:"+"\n"+"Date : "+datecity+"\n"+"fajar : "+fajar+"\n"+"sunrise : "+sunrise+"\n"+"dhuhr : "+dhuh+"\n"+"asr : "+asr+"\n"+"maghrib : "+maghri+"\n"+"isha : "+isha+"\n"+" you can find the app at: "+"\n"+"https://play.google.com/store/apps/details?id=com.syreza.android.ramzan&hl=en";
						toShare(timings_share);
						
						dismiss();
			   
					break;
					   
				case R.id.btreminder:
						
					// Prefixes each time with its prayer name and a space so the reminder dialog
					// can split them again.
					toRemind(datecity,"fajar "+fajar,"Sunrise "+sunrise,"Dhuh "+dhuh,"Maghri "+maghri,"Asr "+asr,"Isha "+isha);
					    dismiss();
					break;
			}
		}
		   public void toShare(String share)
		   {
			   
		   }
		   public void toRemind(String datecity,String fajar,String sunrise,String dhuh,String magri,String asr,String isha)
		   {
			   
		   }
		
	}
		
	/**
	 * Inner, non-static task, so it writes the activity's items, timing and timingList fields
	 * directly.
	 */
	public class JSONParsingTask extends AsyncTask<String, Void, Boolean>{

	 @Override
			protected Boolean doInBackground(String... params) {
		 
		 // Creating JSON Parser instance
		 JSONParser jParser = new JSONParser();
		// getting JSON string from URL
		 JSONObject json = jParser.getJSONFromUrl(params[0]);
		

	 try { 
		 
		 // The parser returns null when the server can't be reached or answers no JSON.
		 if(json == null)
			 return false;
		 // A missing "items" key, or any missing prayer key in an element, throws JSONException
		 // and the task reports false, leaving a partly filled timingList unused.
		 items = json.getJSONArray(TAG_ITEMS);
		 timingList = new ArrayList<Timing>();
		 for(int i = 0; i < items.length(); i++){
			 JSONObject c = items.getJSONObject(i);
			 if(c == null)
				 return false;
			 else{
			 timing = new Timing(c.getString(TAG_DATE), c.getString(TAG_FAJR), 
					 c.getString(TAG_SHUROOQ), c.getString(TAG_DHUHR), c.getString(TAG_ASR),c.getString(TAG_MAGHRIB), c.getString(TAG_ISHA));
			 
			 timingList.add(timing);
		 }
		 }
		 
	 } catch (JSONException e) { 
     return false; 
	   
	}
   
	// Also true for an empty items array, in which case onPostExecute sets no adapter.
	return true;
 }

		 

		@Override
		 protected void onPostExecute(Boolean result) { 
         // When the JSON data has been retrieved, you can then fill up your UI elements. 
         // This method is run on the UI Thread 
			if(result){
				if(timingList.size()>0){
		         PrayerTimeAdapter pta = new PrayerTimeAdapter(PrayerActivity.this, timingList);
			     timelist.setAdapter(pta);
				}
			 } 
				DismissProgressDialog(progDialog);
	 }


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
	
	@Override
	public void onDestroy() {
	   // Closes the progress dialog if the activity ends while it is still up, then destroys the
	   // banner.
	   DismissProgressDialog(progDialog);
	   if(adViewBanner != null){
	        adViewBanner.destroy();
	    }
	    super.onDestroy();
	}

/**
 * Hides the last shown ad view, shows the banner and records it as the last visible one.
 */
public void onClick(View view) {
	if (lastVisibleAdView != null) {
		lastVisibleAdView.setVisibility(View.GONE);
	}
	adViewBanner.setVisibility(View.VISIBLE);
	lastVisibleAdView = adViewBanner;
}

/**
 * Tolerates null so callers can pass progDialog before any dialog has been shown.
 */
public void DismissProgressDialog(ProgressDialog progDia){
	if (progDia != null) {
		progDia.dismiss();
	}
}

public static AdRequest createAdRequest() {
    AdRequest adRequest = new AdRequest();
    // Emulator test ads are requested only when isTestMode is true.
    if (isTestMode) {
    	// Enable the emulator for getting the test ads
    	adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
       	}
    return adRequest;
  }

public boolean checkConnection(){
	boolean connectionstatus=false;
	ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	 // Online means an active network that is both available and connected; the network info is
	 // fetched anew for each of the three checks.
	 if (conMgr.getActiveNetworkInfo() != null && conMgr.getActiveNetworkInfo().isAvailable() && conMgr.getActiveNetworkInfo().isConnected())
	 
	 	{
		  connectionstatus = true;
		  // Makes the banner, list, timings area, city heading, divider and share text visible.
		  adViewBanner.setVisibility(View.VISIBLE);
		  timelist.setVisibility(View.VISIBLE);
		  ll_timings.setVisibility(View.VISIBLE);
		  location_city.setVisibility(View.VISIBLE);
		  line.setVisibility(View.VISIBLE);
		  share.setVisibility(View.VISIBLE);
	   
	 }
	 else
	 {	 
		 connectionstatus = false;   
		 // Offline: shows the message area and an alert whose OK handler dismisses it through the
		 // alert field and sets the message text.
		 ll_internet.setVisibility(View.VISIBLE);
		 AlertDialog.Builder  builder = new AlertDialog.Builder(this);
		 builder.setTitle("No Network Connection");
		 builder.setMessage("Kindly Connect and try again.");
		 builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
	      public void onClick(DialogInterface dialog, int which) {
	            //close  
	   	    alert.dismiss();
	   	    tv_internet.setText("No Internet Connection");
	   	    
	        }
	        });
	        // alert is assigned before show so the OK listener, which reads the field, finds the
	        // dialog.
	        alert = builder.create(); 
	        alert.show();
	 }
	
	
	return connectionstatus;
}

	     
}
