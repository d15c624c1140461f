/*
 * Static helpers that build a prayer-timing JSON address for a city name and load typefaces from
 * the app's font assets.
 */
package com.syreza.android.ramzan;

import android.content.Context;
import android.graphics.Typeface;

public class Utilities {

    /**
     * Trims, lowercases, appends .json, then encodes spaces as %20. For example, " New Delhi"
     * becomes "new%20delhi.json" after the base address. A null name throws.
     */
    public static String getTimingURL(String cityname){
        cityname=cityname.trim().toLowerCase()+".json";
        cityname=cityname.replace(" ", "%20");
        return ("http://muslimsalat.com/"+cityname);
  }

  Typeface tfMakeJuice;
   Typeface tfTangerine;
   Typeface tfKeirn;
   Typeface tfDemonic;
   Typeface tfNayala;
   Typeface nyala;
   Typeface tfBKant;

  public static Typeface getStyleCharlemagne(Context con){
      return Typeface.createFromAsset(con.getAssets(), "fonts/Charlemagne.ttf");

  }

  public static Typeface getStyleBKant(Context cxt){
      return Typeface.createFromAsset(cxt.getAssets(), "fonts/bkant.ttf");
  }

}
