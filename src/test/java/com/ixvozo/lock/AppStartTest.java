/*
 * Checks start-up under Robolectric. The first test checks that the first launch leaves the guide
 * open with exactly the seeded settings row. The second checks that the compiled R class matches
 * the symbol list that aapt wrote. The application is created before the activity, so the row
 * already exists when the first test reads it.
 */
package com.ixvozo.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.ixvozo.ilock.R;
import com.ixvozo.lock.db.UserDbClient;
import com.ixvozo.lock.model.SettingData;
import com.ixvozo.lock.ui.guider.activity.GuiderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void freshInstallStartsOnTheGuideWithTheDefaultRow() {
		GuiderActivity guide = Robolectric.buildActivity(GuiderActivity.class).setup().get();
		// A guide still open after setup shows that it did not forward elsewhere on a fresh
		// install.
		assertFalse(guide.isFinishing());

		List<SettingData> rows = UserDbClient.getInstance(guide).select(SettingData.class, null, null);
		// Exactly one row also shows that the seeding added a single row.
		assertEquals(1, rows.size());
		SettingData set = rows.get(0);
		assertEquals(3, set.getCount());
		assertTrue(set.isFirst_start());
		// Literal values are checked, so changing the value of lock_fnger, DEFAULT_IMG or
		// default_drawable makes this test fail.
		assertEquals("lock_fnger", set.getLock_type());
		assertEquals("default_img", set.getBackground_type());
		assertEquals(String.valueOf(R.drawable.default_drawable1), set.getBackground_content());
		assertEquals(0, set.getBackground_no());
		assertEquals(20, set.getTextSize());
		assertEquals(Color.WHITE, set.getTextColor());
		assertEquals("", set.getMoodText());
		assertTrue(set.isSound() && set.isVibration() && set.isAuto_start());
		assertFalse(set.isService_start());
	}

	/** Every symbol aapt made from res/ has the value the given R.java holds. */
	@Test
	public void aaptSymbolsAgreeWithRJava() throws Exception {
		List<String> lines = Files.readAllLines(Paths.get("target/aapt-gen/R.txt"));
		int checked = 0;
		for (String line : lines) {
			String[] p = line.split(" ");
			// R.txt lines read "int <type> <name> <value>". Array lines start with "int[]" and
			// fail the first check, and the int styleable index entries are skipped as well.
			if (!p[0].equals("int") || p[1].equals("styleable")) {
				continue;
			}
			Class<?> type = Class.forName("com.ixvozo.ilock.R$" + p[1]);
			// Decoding as long and narrowing to int accepts hex values above Integer.MAX_VALUE,
			// which Integer.decode would reject. The line itself is the failure message.
			assertEquals(line, (int) Long.decode(p[3]).longValue(), type.getField(p[2]).getInt(null));
			checked++;
		}
		// Fails if the file is empty or its format no longer matches, so nothing was compared.
		assertTrue(checked > 100);
	}
}
