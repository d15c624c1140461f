/*
 * Adapter for the main menu list: values holds one icon per row and names holds the label string
 * ids in the same order, so row i pairs values[i] with names[i]. getView inflates a new row on
 * each call, fills it through a ViewHolder and tags the row with its position, which the main
 * screen's click handler reads to pick a screen.
 */
package com.syreza.android.ramzan;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class ListAdapter extends BaseAdapter {

	Context context;

	private Integer [] values;

	Integer [] names={R.string.history,R.string.audio,R.string.dailysh,R.string.prayertimes,R.string.calendar,R.string.moreapps};

	private static final int LIST_RESOURCE = R.layout.listview;

	public ListAdapter(Context context,Integer  [] values) 
	{
		this.values = values;
		this.context=context;
	}

	@Override
	public int getCount() 
	{
		return values.length;
	}
	@Override
	public Integer  getItem(int position) 
	{
		return values[position];
	}

	@Override
	public long getItemId(int position) 
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View v = convertView;

		Integer item = getItem(position);

		if (item != null) 
		{
			v = View.inflate(context, LIST_RESOURCE, null);

			ViewHolder holder = new ViewHolder(v);

			holder.icon.setImageResource(item);
			// names has six entries, so values may hold at most six icons.
			holder.itemname.setText(names[position]);

		}
		v.setTag(position);
		return v;
	}

	public class ViewHolder
	{
		public TextView  itemname;
		public ImageView icon;

		public ViewHolder(View v) 
		{
			itemname  = (TextView) v.findViewById(R.id.textView1);
			icon = (ImageView) v.findViewById(R.id.imageView1);

		}
	}
}
