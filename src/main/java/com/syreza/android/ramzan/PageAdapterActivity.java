/*
 * Feeds a ViewPager one full-bleed picture per page: getCount sizes the pager from the images
 * array, instantiateItem builds an ImageView for a position and adds it to the container,
 * destroyItem takes that view out again, and isViewFromObject matches pages by identity because
 * each page's key is its own view.
 */
package com.syreza.android.ramzan;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Slider adapter: one page per drawable in images, each shown in its own ImageView.
 */
public class PageAdapterActivity extends PagerAdapter
{
	Context context;
	int[] images;

	public PageAdapterActivity(Context context, int[] images)
	{
		this.context = context;
		this.images = images;
	}

	@Override
	public int getCount()
	{
		return images.length;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		ImageView image = new ImageView(context);
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		image.setImageResource(images[position]);
		container.addView(image);
		return image;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		// The key instantiateItem returned is the ImageView itself, so it can be cast and removed
		// directly.
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		return view == object;
	}
}
