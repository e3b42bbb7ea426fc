/*
 * Exercises UserDbClient on Robolectric's database. It saves models, selects them with SQL where
 * and order strings, updates by id or by a where clause and deletes by id. It also checks that
 * malformed SQL is refused and that a client given an empty name fails. The row counts assume the
 * BackGroundModule table starts empty.
 */
package com.ixvozo.lock.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ixvozo.lock.ui.background.module.BackGroundModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserDbClientTest {

	/**
	 * Builds an unsaved model of type diy_img with the given path.
	 */
	private static BackGroundModule diy(String path) {
		BackGroundModule m = new BackGroundModule();
		m.setType("diy_img");
		m.setFilePath(path);
		return m;
	}

	@Test
	public void saveSelectUpdateAndDeleteRoundTrip() {
		UserDbClient db = UserDbClient.getInstance(RuntimeEnvironment.getApplication());
		assertTrue(db.saveModel(diy("file:///b.jpg")));
		assertTrue(db.saveModel(diy("file:///a.jpg")));
		BackGroundModule color = new BackGroundModule();
		color.setType("color");
		color.setDefault_colorId(7);
		assertTrue(db.saveModel(color));

		// The third argument is an ORDER BY column. Sorting by filePath puts a.jpg first, although
		// b.jpg was saved first.
		List<BackGroundModule> diys = db.select(BackGroundModule.class, "type='diy_img'", "filePath");
		assertEquals(2, diys.size());
		assertEquals("file:///a.jpg", diys.get(0).getFilePath());
		// Selected models carry their row id, which updateModel and deleteModel then use.
		assertTrue(diys.get(0).get_id() > 0);
		assertEquals(7, db.select(BackGroundModule.class, "type='color'", null).get(0).getDefault_colorId());
		// Ordering by _id gives insertion order, so b.jpg, saved first, comes first.
		assertEquals("file:///b.jpg", db.select(BackGroundModule.class, null, "_id").get(0).getFilePath());

		BackGroundModule a = diys.get(0);
		a.setFilePath("file:///c.jpg");
		// A null where updates only the model's own row by id, so exactly one row gets c.jpg.
		assertTrue(db.updateModel(a, null));
		assertEquals(1, db.select(BackGroundModule.class, "filePath='file:///c.jpg'", null).size());
		a.setType("gone");
		// With a where clause, the model's values are written to every row it matches, so both diy
		// rows become gone.
		assertTrue(db.updateModel(a, "type='diy_img'"));
		assertEquals(2, db.select(BackGroundModule.class, "type='gone'", null).size());

		// Deleting goes by a's id only; the other gone row and the colour row remain.
		assertTrue(db.deleteModel(a));
		List<BackGroundModule> left = db.select(BackGroundModule.class, null, null);
		assertEquals(2, left.size());
		for (BackGroundModule m : left) {
			assertFalse(m.get_id() == a.get_id());
		}
	}

	@Test
	public void badSqlAndAMissingNameAreRefused() {
		UserDbClient db = UserDbClient.getInstance(RuntimeEnvironment.getApplication());
		// A syntax error gives false rather than throwing, while valid DDL gives true.
		assertFalse(db.executeSql("SELEC nothing"));
		assertTrue(db.executeSql("CREATE TABLE IF NOT EXISTS t (a INTEGER)"));
		try {
			// A fresh BaseDbClient given an empty database name throws NullPointerException from
			// init.
			new BaseDbClient().init(RuntimeEnvironment.getApplication(), false, 1, "");
			fail();
		} catch (NullPointerException expected) {
		}
	}
}
