/*
 * Starts the launcher activity and lets the main looper finish its posted work. If that activity
 * finished itself after starting another, the one it started is brought up instead, but only one
 * hop is followed. The test then walks the visible view tree for texts and draws the decor view
 * into a PNG.
 */
package com.ixvozo.lock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start here, where Robolectric is its host: the manifest's Application, then its
 * MAIN/LAUNCHER activity, as a launcher would. Prints the activity in front and its texts and
 * saves target/screen.png. Run it with: mvn -B test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage resolves the manifest's MAIN/LAUNCHER entry, and its component
		// names the class to build.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity front = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		// Runs the tasks that setup posted before deciding which activity is in front.
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(front).getNextStartedActivity();
		// An activity that forwards again after this hop is still the one printed and drawn.
		if (front.isFinishing() && next != null) {
			front = Robolectric.buildActivity(
					Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
					.setup().get();
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println("In front: " + front.getClass().getName());
		View root = front.getWindow().getDecorView();
		printTexts(root);
		// setup has laid the decor view out, so it has a size; a zero width or height would make
		// createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream("target/screen.png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Saved target/screen.png");
	}

	private static void printTexts(View view) {
		// Invisible and gone views are skipped together with their children, so only text a user
		// could see is printed.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
