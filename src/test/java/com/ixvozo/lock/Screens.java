/*
 * Static helpers for Robolectric screen tests that drive the main looper by hand. settings and
 * save read and write the one settings row, and touch builds single-pointer MotionEvents at the
 * current uptime. idle, holdUntil and await advance the looper's clock and tasks step by step.
 */
package com.ixvozo.lock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ixvozo.lock.db.UserDbClient;
import com.ixvozo.lock.model.SettingData;
import com.ixvozo.lock.ui.lock.view.GestureLockView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the screen tests share: the settings row, touches, and the main looper's clock. */
public class Screens {

	/**
	 * Reads row 0, the only settings row. Changes to the returned model are stored only after
	 * save.
	 */
	public static SettingData settings() {
		return UserDbClient.getInstance(RuntimeEnvironment.getApplication())
				.select(SettingData.class, null, null).get(0);
	}

	public static void save(SettingData set) {
		// A null where clause updates the model's own row by its id.
		UserDbClient.getInstance(RuntimeEnvironment.getApplication()).updateModel(set, null);
	}

	/**
	 * Runs the main looper's tasks one at a time up to ms from now, and one frame further, since
	 * posted work can wait behind the next frame. The looper's own idle() never returns while a
	 * view keeps asking for frames, as a held fingerprint sweep does.
	 */
	public static void idle(long ms) {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// The extra 16 ms is one frame at 60 per second. For example, idle(100) at uptime 1000
		// runs every task due by 1116.
		long end = SystemClock.uptimeMillis() + ms + 16;
		Duration next;
		// A zero Duration means nothing is scheduled. Tasks posted while running are picked up too
		// if they fall due before end.
		while (!(next = looper.getNextScheduledTaskTime()).isZero() && next.toMillis() <= end) {
			looper.runOneTask();
		}
		if (SystemClock.uptimeMillis() < end) {
			// idleFor moves the clock the rest of the way to end, running whatever falls due on
			// the way.
			looper.idleFor(Duration.ofMillis(end - SystemClock.uptimeMillis()));
		}
	}

	public static void touch(View v, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both now, and meta state is 0. Going through
		// dispatchTouchEvent means touch listeners and onTouchEvent both see the event.
		v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/**
	 * Presses the view, holds it until done says so and a little longer, as a finger would, then
	 * lets go.
	 */
	public static void holdUntil(View v, BooleanSupplier done) {
		touch(v, MotionEvent.ACTION_DOWN, 5, 5);
		// Runs one task at a time; the 100000 cap ends the wait if done never becomes true.
		for (int i = 0; i < 100000 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
		idle(100);
		touch(v, MotionEvent.ACTION_UP, 5, 5);
		// Lets the work posted by the release run.
		idle(0);
	}

	/** Drags across the given points of the 3×3 grid, by index, and lets go on the last. */
	public static void draw(GestureLockView v, int... points) {
		for (int i = 0; i < points.length; i++) {
			// Same centre formula as GestureLockView, so each touch lands on a point's centre:
			// point 4 on a 300×300 view is at (150, 150).
			float x = v.getWidth() * (points[i] % 3 * 2 + 1) / 6f;
			float y = v.getHeight() * (points[i] / 3 * 2 + 1) / 6f;
			// The first point presses and later points move. UP comes at the last point's
			// position, so a single point gives a press and release on the same spot.
			touch(v, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y);
			if (i == points.length - 1) {
				touch(v, MotionEvent.ACTION_UP, x, y);
			}
		}
	}

	/** Runs the main looper until done says so, for work that other threads hand back to it. */
	public static void await(BooleanSupplier done) throws InterruptedException {
		// Sleeps 10 ms between looper passes, up to 500 tries or about five seconds. It then
		// returns without failing, so callers check the result themselves.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			idle(0);
		}
	}

	/** The class of the activity that a started next, or null. */
	public static String next(Activity a) {
		Intent i = shadowOf(a).getNextStartedActivity();
		// getNextStartedActivity takes the intent off the queue, so a second call returns the next
		// one or null.
		return i == null ? null : i.getComponent().getClassName();
	}
}
