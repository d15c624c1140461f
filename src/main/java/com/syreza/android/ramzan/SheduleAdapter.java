/*
 * Binds four parallel string arrays to list rows. getCount uses the length of times, and getView
 * inflates a fresh rowshedule row for each position and fills its four text views from the arrays
 * at that index through a ViewHolder.
 */
package com.syreza.android.ramzan;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class SheduleAdapter  extends BaseAdapter
{
	/**
	 * Looks up the four text views of one row once, so getView can set them through fields.
	 */
	public class ViewHolder {
		public TextView time =null;
		public TextView amals=null;
		public TextView duration=null;
		public TextView comment=null;
		public ViewHolder(View base) {
			time=(TextView)base.findViewById(R.id.time_textView);
			amals=(TextView)base.findViewById(R.id.alam_textView);
			duration=(TextView)base.findViewById(R.id.duratio_textView);
			comment=(TextView)base.findViewById(R.id.comment_textView);
		}
	}
	  Context context;
	  private String[] duration;
	  private String[] times;
	  private String[] amals;
	  private String[] comment;
	  private static final int LIST_RESOURCE = R.layout.rowshedule;
	  

		public SheduleAdapter(Context context,String[] times,String[] amals,String[] duration,String[] comment) {
	    this.context = context;
	    this.times=times;
	    this.amals=amals;
	    this.duration=duration;
	    this.comment=comment;
	  }
	 public int getCount() {
		 return times.length;
	  }


	 /**
	  * Returns the position boxed as an Integer, which getView casts back, so that value is never
	  * null there.
	  */
	 public Object getItem(int position) {
	    return position;
	  }

	 public long getItemId(int position) {
	    return position;
	  }

	 public View getView(int position, View vi, ViewGroup parent) {
	    View v = vi;
	    ViewHolder holder;
	    final Integer item = (Integer) getItem(position);
	    
	    if (item != null) {
	      v = View.inflate(context, LIST_RESOURCE, null);
	      holder = new ViewHolder(v);
	      holder.time.setText(times[position]);
	      holder.amals.setText(amals[position]);
	      holder.duration.setText(duration[position]);
	      holder.comment.setText(comment[position]);
	      
	    
	    }
	    // The tag stores the row's position index.
	    v.setTag(position);
	   
	    return v;
	  }
}
