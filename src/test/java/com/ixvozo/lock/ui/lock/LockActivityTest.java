/*
 * Checks each way LockActivity unlocks or refuses: the fingerprint counted in sweeps, the gesture
 * grid compared with the saved guest_lock, and a swipe over the text. It also checks the back key,
 * the home-key broadcast, and the clock thread stopping on destroy. Each test saves lock_type and
 * guest_lock before building the screen, and calls idle between steps to reach the screen's later
 * states.
 */
package com.ixvozo.lock.ui.lock;

import static com.ixvozo.lock.Screens.holdUntil;
import static com.ixvozo.lock.Screens.draw;
import static com.ixvozo.lock.Screens.idle;
import static com.ixvozo.lock.Screens.save;
import static com.ixvozo.lock.Screens.settings;
import static com.ixvozo.lock.Screens.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.ixvozo.ilock.R;
import com.ixvozo.lock.model.SettingData;
import com.ixvozo.lock.ui.lock.activity.LockActivity;
import com.ixvozo.lock.ui.lock.view.GestureLockView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class LockActivityTest {

	/**
	 * Saves the lock type and guest_lock before the screen is built, so the screen starts in that
	 * mode.
	 */
	private static LockActivity lock(String type, String guestLock) {
		SettingData set = settings();
		set.setLock_type(type);
		set.setGuest_lock(guestLock);
		save(set);
		return Robolectric.buildActivity(LockActivity.class).setup().get();
	}

	private static int shown(LockActivity a, int id) {
		// Returns the resource id that the ImageView's drawable was made from.
		return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private static boolean visible(LockActivity a, int id) {
		return a.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/** Holds the print until the screen has counted n sweeps. */
	private static void holdForSweeps(LockActivity a, int n) throws Exception {
		// count is read by reflection from a private field, so renaming that field in LockActivity
		// breaks these tests.
		final Field count = LockActivity.class.getDeclaredField("count");
		count.setAccessible(true);
		holdUntil(a.findViewById(R.id.lockscreen_fngerprint), () -> {
			try {
				return count.getInt(a) == n;
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		});
	}

	@Test
	public void fingerprintReleasedAfterTheStoredCountUnlocks() throws Exception {
		LockActivity a = lock("lock_fnger", null);
		holdForSweeps(a, 3);
		assertTrue(visible(a, R.id.lockscreen_pass_text));
		// The unlock happens in stages: qn_key1 at release, qn_key2 after idle(200), and the
		// screen finishing after another idle(200).
		assertEquals(R.drawable.qn_key1, shown(a, R.id.lockscreen_fngerprint));
		idle(200);
		assertEquals(R.drawable.qn_key2, shown(a, R.id.lockscreen_fngerprint));
		idle(200);
		assertTrue(a.isFinishing());
	}

	@Test
	public void fingerprintReleasedAfterAnotherCountStaysLocked() throws Exception {
		LockActivity a = lock("lock_fnger", null);
		holdForSweeps(a, 2);
		assertTrue(visible(a, R.id.lockscreen_unpass_text));
		// A wrong count shows the refusal text and qn_bg3 at once. After idle(1000) the confirm
		// background is back to qn_bg2, the text is hidden, and the screen is still open.
		assertEquals(R.drawable.qn_bg3, shown(a, R.id.lockscreen_confirmbg));
		idle(1000);
		assertEquals(R.drawable.qn_bg2, shown(a, R.id.lockscreen_confirmbg));
		assertFalse(visible(a, R.id.lockscreen_unpass_text));
		assertFalse(a.isFinishing());
	}

	@Test
	public void theSavedGestureUnlocksAndAnotherDoesNot() {
		LockActivity a = lock("lock_gesture", "0125");
		GestureLockView gesture = (GestureLockView) a.findViewById(R.id.screen_gesture);
		// Points 0, 3 and 6 join to "036", which differs from the saved "0125".
		draw(gesture, 0, 3, 6);
		assertTrue(visible(a, R.id.lockscreen_unpass_text));
		idle(600);
		assertFalse(visible(a, R.id.lockscreen_unpass_text));
		assertFalse(a.isFinishing());

		// Points 0, 1, 2 and 5 join to "0125", the saved key.
		draw(gesture, 0, 1, 2, 5);
		assertTrue(visible(a, R.id.lockscreen_pass_text));
		idle(600);
		assertTrue(a.isFinishing());
	}

	@Test
	public void aGestureKeyJoinsEachPassedPointOnceInOrder() {
		GestureLockView v = lock("lock_gesture", null).findViewById(R.id.screen_gesture);
		final String[] key = new String[1];
		// In guider mode the view hands the drawn key to OnGestureKey instead of judging it, and
		// any call to OnGestureFinish fails the test.
		v.setGuider(true);
		v.setOnGestureFinishListener(new GestureLockView.OnGestureFinishListener() {
			@Override
			public void OnGestureKey(String k) {
				key[0] = k;
			}

			@Override
			public void OnGestureFinish(boolean success) {
				throw new AssertionError("guider mode hands on the key");
			}
		});
		// Passing over 4 a second time adds nothing, so 4, 0, 4, 8, 7 yields "4087".
		draw(v, 4, 0, 4, 8, 7);
		assertEquals("4087", key[0]);
		// A single point makes a whole key, and each draw starts a fresh one.
		draw(v, 2);
		assertEquals("2", key[0]);
	}

	@Test
	public void onlyARightwardSwipeOnTheTextUnlocks() {
		LockActivity a = lock("lock_text", null);
		View text = a.findViewById(R.id.screen_text);
		// A leftward swipe from x 200 to 20 keeps the screen locked; the same swipe rightward,
		// from 20 to 200, unlocks it.
		touch(text, MotionEvent.ACTION_DOWN, 200, 300);
		touch(text, MotionEvent.ACTION_UP, 20, 300);
		assertFalse(a.isFinishing());
		touch(text, MotionEvent.ACTION_DOWN, 20, 300);
		touch(text, MotionEvent.ACTION_UP, 200, 300);
		assertTrue(a.isFinishing());
	}

	@Test
	public void backClosesOnlyWhenOpenedFromTheSettings() {
		LockActivity a = lock("lock_fnger", null);
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(a.isFinishing());

		// Back closes the screen only when the fromsetting extra is true.
		LockActivity preview = Robolectric.buildActivity(LockActivity.class,
				new Intent().putExtra("fromsetting", true)).setup().get();
		preview.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(preview.isFinishing());
	}

	@Test
	public void theHomeKeyClosesIt() {
		LockActivity a = lock("lock_fnger", null);
		// A close-system-dialogs broadcast whose reason extra is "homekey" finishes the screen.
		RuntimeEnvironment.getApplication().sendBroadcast(
				new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
		idle(0);
		assertTrue(a.isFinishing());
	}

	@Test
	public void closingTheScreenStopsItsClock() throws Exception {
		ActivityController<LockActivity> screen = Robolectric.buildActivity(LockActivity.class).setup();
		// Reads the private mClockThread field by reflection, so renaming that field breaks this
		// test.
		Field clockField = LockActivity.class.getDeclaredField("mClockThread");
		clockField.setAccessible(true);
		Thread clock = (Thread) clockField.get(screen.get());
		assertTrue(clock.isAlive());
		screen.pause().stop().destroy();
		// The join is bounded: a clock that never stops fails the assertion after two seconds
		// instead of hanging the run.
		clock.join(2000);
		assertFalse(clock.isAlive());
	}
}
