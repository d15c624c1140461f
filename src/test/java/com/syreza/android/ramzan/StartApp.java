package com.syreza.android.ramzan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric, as `mvn -q test -Dtest=StartApp`: launches the manifest's
 * launcher activity, prints what the home screen shows and saves a picture of it as
 * target/home.png. Not named like a test, so the test command skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.syreza.android.ramzan");
		MainActivity home = (MainActivity) Robolectric.buildActivity(
				Class.forName(launcher.getComponent().getClassName()).asSubclass(MainActivity.class), launcher).setup().get();

		ListView menu = (ListView) home.findViewById(R.id.listView1);
		for (int i = 0; i < menu.getCount(); i++) {
			View row = menu.getAdapter().getView(i, null, menu);
			System.out.println("menu: " + ((TextView) row.findViewById(R.id.textView1)).getText());
		}
		System.out.println("footer: " + ((TextView) home.findViewById(R.id.end_tc)).getText());
		save(home.getWindow().getDecorView(), "target/home.png");
	}

	private static void save(View view, String path) throws Exception {
		Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(picture));
		FileOutputStream out = new FileOutputStream(path);
		picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("picture: " + path);
	}
}
