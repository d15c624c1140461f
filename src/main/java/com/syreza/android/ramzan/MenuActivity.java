/*
 * Gives every screen that extends it one options menu, inflated from R.menu.main: a selected item
 * either starts MainActivity or Aboutactivity, or goes to Activity's own handling.
 */
package com.syreza.android.ramzan;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Base of the screens with the options menu: Home opens MainActivity, About opens Aboutactivity.
 */
public class MenuActivity extends Activity
{
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
		case R.id.home:
			startActivity(new Intent(this, MainActivity.class));
			return true;

		case R.id.about:
			startActivity(new Intent(this, Aboutactivity.class));
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
