/*
 * Drives the lock-style screens under Robolectric: picking rows in StyleActivity's list, picking a
 * count from FingerprintSetting through CountSetting, and entering a guest gesture twice in
 * GuiderGuest. Each test checks three kinds of result: what was stored, read back through
 * settings(); which screen was started next; and the text or drawables the user sees. Results are
 * read only after each click's follow-up work has run.
 */
package com.ixvozo.lock.ui.style;

import static com.ixvozo.lock.Screens.await;
import static com.ixvozo.lock.Screens.draw;
import static com.ixvozo.lock.Screens.idle;
import static com.ixvozo.lock.Screens.next;
import static com.ixvozo.lock.Screens.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvozo.ilock.R;
import com.ixvozo.lock.ui.guider.activity.GuiderGuest;
import com.ixvozo.lock.ui.home.activity.MainActivity;
import com.ixvozo.lock.ui.lock.activity.LockActivity;
import com.ixvozo.lock.ui.lock.view.GestureLockView;
import com.ixvozo.lock.ui.style.activity.CountSetting;
import com.ixvozo.lock.ui.style.activity.FingerprintSetting;
import com.ixvozo.lock.ui.style.activity.StyleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StyleTest {

	/**
	 * Clicks the row view at position and passes position again as the id, then calls idle(0) so
	 * the assertions that follow see what the click set off.
	 */
	private static void pick(ListView list, int position) {
		list.performItemClick(list.getChildAt(position), position, position);
		idle(0);
	}

	@Test
	public void eachStyleRowSavesItsTypeOpensItsScreenAndMovesThePreview() {
		// MainActivity is built first and kept, because every pick below is checked against its
		// lock_style_bg preview and lock_finger mark. The style choice must therefore reach a home
		// screen that was already set up.
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		StyleActivity style = Robolectric.buildActivity(StyleActivity.class).setup().get();
		ListView list = style.findViewById(R.id.styleListView);
		// Three rows, which the picks below show to be fingerprint at 0, gesture at 1 and text at
		// 2.
		assertEquals(3, list.getChildCount());

		pick(list, 1);
		assertEquals("lock_gesture", settings().getLock_type());
		assertEquals(GuiderGuest.class.getName(), next(style));
		ImageView preview = home.findViewById(R.id.lock_style_bg);
		// getCreatedFromResId gives the resource the drawable was loaded from, so the preview
		// check compares resource ids rather than pixels.
		assertEquals(R.drawable.qn_bg6x, shadowOf(preview.getDrawable()).getCreatedFromResId());
		assertEquals(View.GONE, home.findViewById(R.id.lock_finger).getVisibility());

		// The text row opens no screen of its own, so next(style) is null here; the previous
		// pick's GuiderGuest must not be reported again.
		pick(list, 2);
		assertEquals("lock_text", settings().getLock_type());
		assertNull(next(style));
		assertEquals(R.drawable.qn_bg420, shadowOf(preview.getDrawable()).getCreatedFromResId());

		// Going back to row 0 last shows that lock_finger turns visible again after the gesture
		// pick hid it.
		pick(list, 0);
		assertEquals("lock_fnger", settings().getLock_type());
		assertEquals(FingerprintSetting.class.getName(), next(style));
		assertEquals(R.drawable.qn_fngerprint, shadowOf(preview.getDrawable()).getCreatedFromResId());
		assertEquals(View.VISIBLE, home.findViewById(R.id.lock_finger).getVisibility());
	}

	@Test
	public void aChosenCountReachesTheRowAndTheFingerprintScreen() {
		FingerprintSetting finger = Robolectric.buildActivity(FingerprintSetting.class).setup().get();
		TextView countText = finger.findViewById(R.id.finger_count_text);
		// Before any choice is made, the count text in a fresh run shows 3.
		assertEquals("3", countText.getText().toString());

		finger.findViewById(R.id.preview_finger).performClick();
		Intent preview = shadowOf(finger).getNextStartedActivity();
		assertEquals(LockActivity.class.getName(), preview.getComponent().getClassName());
		// The preview opens LockActivity with fromsetting set to true.
		assertTrue(preview.getBooleanExtra("fromsetting", false));

		finger.findViewById(R.id.finger_count).performClick();
		Intent open = shadowOf(finger).getNextStartedActivity();
		assertEquals(CountSetting.class.getName(), open.getComponent().getClassName());
		// CountSetting is built from the very intent FingerprintSetting sent, so any extras in it
		// reach the list screen as they would on a device.
		CountSetting counts = Robolectric.buildActivity(CountSetting.class, open).setup().get();
		ListView list = counts.findViewById(R.id.countistView);
		assertEquals(5, list.getCount());
		// The fifth of five rows stores a count of 5.
		pick(list, 4);
		assertEquals(5, settings().getCount());
		// countText belongs to the FingerprintSetting created earlier, so the choice must reach
		// that still-open screen while CountSetting finishes.
		assertEquals("5", countText.getText().toString());
		assertTrue(counts.isFinishing());
	}

	@Test
	public void twoMatchingGesturesSaveTheGuestLockAndAMismatchDoesNot() throws Exception {
		GuiderGuest guest = Robolectric.buildActivity(GuiderGuest.class).setup().get();
		GestureLockView view = guest.findViewById(R.id.guider_guest_view);
		TextView text = guest.findViewById(R.id.guider_guest_text);

		// Cells are given by index. The first drawing, 0-4-8, only asks for a repeat, and the
		// different second drawing, 0-4-7, is refused with nothing saved.
		draw(view, 0, 4, 8);
		assertEquals("请再次输入锁屏手势", text.getText().toString());
		draw(view, 0, 4, 7);
		assertEquals("锁屏手势输入错误,重新输入", text.getText().toString());
		assertNull(settings().getGuest_lock());

		// One more 0-4-8 succeeds straight away, so a mismatch keeps the first drawing to compare
		// against rather than starting over. The pattern is stored as its indexes joined into
		// "048".
		draw(view, 0, 4, 8);
		assertEquals("锁屏手势设置成功", text.getText().toString());
		assertEquals("048", settings().getGuest_lock());
		// The screen finishes some time after the success text appears, so the test waits for it.
		await(guest::isFinishing);
		assertTrue(guest.isFinishing());
	}
}
