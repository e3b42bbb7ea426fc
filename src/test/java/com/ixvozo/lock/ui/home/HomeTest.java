/*
 * Checks the home screen and the screens reached from it. Each tile opens its screen, and the
 * clock and date are filled in. The mood text, size and colour set in LockWordActivity are saved
 * and shown on home at once. Each MoreActivity toggle flips its on or off picture and its saved
 * flag, and the service toggle also starts or stops KeyguardService.
 */
package com.ixvozo.lock.ui.home;

import static com.ixvozo.lock.Screens.await;
import static com.ixvozo.lock.Screens.idle;
import static com.ixvozo.lock.Screens.next;
import static com.ixvozo.lock.Screens.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixvozo.ilock.R;
import com.ixvozo.lock.service.KeyguardService;
import com.ixvozo.lock.ui.background.activity.BackGroundActivity;
import com.ixvozo.lock.ui.home.activity.MainActivity;
import com.ixvozo.lock.ui.more.activity.MoreActivity;
import com.ixvozo.lock.ui.style.activity.StyleActivity;
import com.ixvozo.lock.ui.word.activity.LockWordActivity;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void theTilesOpenTheirScreensAndTheClockRuns() throws Exception {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// tiles and screens are parallel arrays: tile i must open screens[i], so the two must
		// change together.
		int[] tiles = { R.id.main_word, R.id.main_picture, R.id.main_style, R.id.main_more };
		Class<?>[] screens = { LockWordActivity.class, BackGroundActivity.class, StyleActivity.class,
				MoreActivity.class };
		for (int i = 0; i < tiles.length; i++) {
			home.findViewById(tiles[i]).performClick();
			assertEquals(screens[i].getName(), next(home));
		}
		final TextView time = home.findViewById(R.id.time_text);
		// The clock label can still be empty right after setup, so the test waits until it has
		// text.
		await(() -> time.getText().length() > 0);
		// Hours and minutes have two digits each, around a spaced colon, such as "09 : 05".
		assertTrue(time.getText().toString().matches("\\d\\d : \\d\\d"));
		Calendar now = Calendar.getInstance();
		// Calendar numbers Sunday as 1, so the week array is read at DAY_OF_WEEK - 1, and it
		// numbers months from 0, hence the + 1. A Wednesday in March gives week[3], then two
		// spaces, then "3月", the date and "日".
		String day = home.getResources().getStringArray(R.array.week)[now.get(Calendar.DAY_OF_WEEK) - 1]
				+ "  " + (now.get(Calendar.MONTH) + 1) + "月" + now.get(Calendar.DATE) + "日";
		assertEquals(day, ((TextView) home.findViewById(R.id.day_text)).getText().toString());
	}

	@Test
	public void wordSizeAndColourReachTheRowAndThePreview() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		LockWordActivity word = Robolectric.buildActivity(LockWordActivity.class).setup().get();
		TextView mood = home.findViewById(R.id.mood_text);

		((EditText) word.findViewById(R.id.word_modtext)).setText("心情不错");
		// The edit is saved and reaches home's mood_text with no other step than letting queued
		// work run.
		idle(0);
		assertEquals("心情不错", settings().getMoodText());
		assertEquals("心情不错", mood.getText().toString());

		((SeekBar) word.findViewById(R.id.word_size)).setProgress(30);
		idle(0);
		assertEquals(30, settings().getTextSize());
		// The saved size is in sp: home's text size must equal 30 sp converted to pixels for its
		// display, within 0.01.
		assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30,
				home.getResources().getDisplayMetrics()), mood.getTextSize(), 0.01f);

		// The colour swatches share the size bar's parent and are found by their colour tag.
		ViewGroup swatches = (ViewGroup) word.findViewById(R.id.word_size).getParent();
		View red = swatches.findViewWithTag("#FF0000");
		red.performClick();
		idle(0);
		assertEquals(Color.RED, settings().getTextColor());
		assertEquals(Color.RED, mood.getCurrentTextColor());
		// The chosen colour also applies to the clock.
		assertEquals(Color.RED, ((TextView) home.findViewById(R.id.time_text)).getCurrentTextColor());
	}

	@Test
	public void eachToggleFlipsItsPictureAndIsSaved() {
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		assertEquals("更多", more.getMidText().getText().toString());
		ImageView sound = more.findViewById(R.id.sound);
		// Sound starts on. One tap each on sound, auto start and vibration turns all three off, so
		// each of them was on before.
		assertEquals(R.drawable.qn_on, shadowOf(sound.getDrawable()).getCreatedFromResId());
		sound.performClick();
		assertEquals(R.drawable.qn_off, shadowOf(sound.getDrawable()).getCreatedFromResId());
		more.findViewById(R.id.auto_start).performClick();
		more.findViewById(R.id.vibration).performClick();
		assertFalse(settings().isSound() || settings().isAuto_start() || settings().isVibration());
		sound.performClick();
		assertTrue(settings().isSound());
	}

	@Test
	public void theServiceToggleStartsAndStopsTheLockService() {
		Application app = RuntimeEnvironment.getApplication();
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		ImageView service = more.findViewById(R.id.service_start);
		// The service toggle starts off. Its first tap saves service_start and starts
		// KeyguardService; the second clears the flag and stops the service.
		assertEquals(R.drawable.qn_off, shadowOf(service.getDrawable()).getCreatedFromResId());

		service.performClick();
		assertTrue(settings().isService_start());
		assertEquals(KeyguardService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());

		service.performClick();
		assertFalse(settings().isService_start());
		assertEquals(KeyguardService.class.getName(),
				shadowOf(app).getNextStoppedService().getComponent().getClassName());
	}
}
