/*
 * Checks the first-run flow. On the guide screen, holding the print until the counter reads 3
 * opens StartActivity and clears first_start, while any other count leaves the guide open. Once
 * first_start is off, the guide goes straight to home. StartActivity's button starts
 * KeyguardService, saves service_start and opens home.
 */
package com.ixvozo.lock.ui.guider;

import static com.ixvozo.lock.Screens.holdUntil;
import static com.ixvozo.lock.Screens.next;
import static com.ixvozo.lock.Screens.save;
import static com.ixvozo.lock.Screens.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ixvozo.ilock.R;
import com.ixvozo.lock.model.SettingData;
import com.ixvozo.lock.service.KeyguardService;
import com.ixvozo.lock.ui.guider.activity.GuiderActivity;
import com.ixvozo.lock.ui.guider.activity.StartActivity;
import com.ixvozo.lock.ui.home.activity.MainActivity;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GuiderTest {

	/** Holds the print until count_text shows n sweeps. */
	private static void holdForSweeps(GuiderActivity guide, int n) {
		final TextView count = (TextView) guide.findViewById(R.id.count_text);
		// The condition compares count_text's label with n as text, so it holds only at exactly n.
		holdUntil(guide.findViewById(R.id.lockscreen_fngerprint),
				() -> count.getText().toString().equals(String.valueOf(n)));
	}

	@Test
	public void threeSweepsOpenTheStartScreenAndEndTheFirstRun() {
		GuiderActivity guide = Robolectric.buildActivity(GuiderActivity.class).setup().get();
		holdForSweeps(guide, 3);
		assertEquals(StartActivity.class.getName(), next(guide));
		assertTrue(guide.isFinishing());
		assertFalse(settings().isFirst_start());
	}

	@Test
	public void anotherCountKeepsTheGuide() {
		GuiderActivity guide = Robolectric.buildActivity(GuiderActivity.class).setup().get();
		holdForSweeps(guide, 2);
		// Two sweeps start no activity and leave first_start set.
		assertNull(next(guide));
		assertFalse(guide.isFinishing());
		assertTrue(settings().isFirst_start());
	}

	@Test
	public void aLaterLaunchGoesStraightHome() {
		SettingData set = settings();
		// Clearing first_start before the guide is built makes it skip the print and open
		// MainActivity at once.
		set.setFirst_start(false);
		save(set);
		GuiderActivity guide = Robolectric.buildActivity(GuiderActivity.class).setup().get();
		assertEquals(MainActivity.class.getName(), next(guide));
		assertTrue(guide.isFinishing());
	}

	@Test
	public void theStartButtonStartsTheLockServiceAndOpensHome() {
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		// One tap does three things: it starts the service, saves service_start, and opens
		// MainActivity while closing this screen.
		start.findViewById(R.id.start_lock).performClick();
		assertEquals(KeyguardService.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
				.getNextStartedService().getComponent().getClassName());
		assertTrue(settings().isService_start());
		assertEquals(MainActivity.class.getName(), next(start));
		assertTrue(start.isFinishing());
	}
}
