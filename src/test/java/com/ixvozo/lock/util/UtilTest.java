/*
 * Pins what JSONHelper reads from one sample API answer and the fallback each helper returns on
 * broken or partial JSON: 0, -1, null, "" or true, depending on the method, instead of an
 * exception. Also checks that SPUtil reads back ints, booleans and strings with a default for
 * missing keys, and deletes a preferences file only once.
 */
package com.ixvozo.lock.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
	/**
	 * The sample answer has status 1, message ok, and a data object with one list entry, count 1,
	 * a ctime string, flash 1 and the number uid 7.
	 */
	private static final String LIST = "{\"msg\":\"ok\",\"status\":1,\"data\":{\"list\":[{\"name\":\"a\"}],"
			+ "\"count\":1,\"ctime\":\"1400000000\",\"flash\":1,\"uid\":7}}";

	@Test
	public void jsonHelperReadsTheApisAnswers() {
		// A leading BOM is stripped, and text without one comes back unchanged.
		assertEquals(LIST, JSONHelper.deleteHeader("\ufeff" + LIST));
		assertEquals(LIST, JSONHelper.deleteHeader(LIST));
		assertEquals(1, JSONHelper.getStatus(LIST));
		assertEquals("ok", JSONHelper.getValuebyKey(LIST, "msg"));
		// uid is a JSON number, yet it comes back as the string "7".
		assertEquals("7", JSONHelper.getDataChild(LIST, "uid"));
		assertEquals("1400000000", JSONHelper.getCTime(LIST));
		assertEquals(1, JSONHelper.getIsRefresh(LIST));
		// getCount is false for count 1 and true for an empty list with count 0, as well as for
		// unreadable JSON.
		assertFalse(JSONHelper.getCount(LIST));
		assertTrue(JSONHelper.getCount("{\"data\":{\"list\":[],\"count\":0}}"));
		// getData is false when data holds an object, and true when data is missing, null or
		// unreadable.
		assertFalse(JSONHelper.getData(LIST));
		assertTrue(JSONHelper.haslist(LIST));
		assertTrue(JSONHelper.hasData(LIST));
		// Here data is a string that itself holds JSON, so getRelation must parse a second time to
		// reach relation 2.
		assertEquals(2, JSONHelper.getRelation("{\"status\":1,\"data\":\"{\\\"relation\\\":2}\"}"));
	}

	@Test
	public void jsonHelperFallsBackOnBrokenJson() {
		String broken = "{\"status\":";
		assertNull(JSONHelper.deleteHeader(null));
		assertEquals(0, JSONHelper.getStatus(broken));
		assertNull(JSONHelper.getValuebyKey(broken, "msg"));
		// A missing data object gives "" rather than null, unlike getValuebyKey on broken input.
		assertEquals("", JSONHelper.getDataChild("{\"status\":1}", "uid"));
		assertEquals("", JSONHelper.getCTime(broken));
		assertEquals(0, JSONHelper.getIsRefresh(broken));
		assertTrue(JSONHelper.getCount(broken));
		assertTrue(JSONHelper.getData(broken));
		assertTrue(JSONHelper.getData("{\"status\":1}"));
		assertTrue(JSONHelper.getData("{\"status\":1,\"data\":null}"));
		assertFalse(JSONHelper.haslist("{\"data\":{}}"));
		// A list that is present but empty still counts as no list.
		assertFalse(JSONHelper.haslist("{\"data\":{\"list\":[],\"count\":0}}"));
		assertFalse(JSONHelper.hasData("{\"data\":\"\"}"));
		assertEquals(-1, JSONHelper.getRelation(broken));
	}

	@Test
	public void spUtilKeepsIntsBooleansAndStringsAndDeletesAFile() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		SPUtil.set(app, "n", 5);
		SPUtil.set(app, "b", true);
		SPUtil.set(app, "s", "text");
		// The type of the default picks which overload reads the value, so each key is read back
		// as the type it was written with.
		assertEquals(5, SPUtil.get(app, "n", 0));
		assertTrue(SPUtil.get(app, "b", false));
		assertEquals("text", SPUtil.get(app, "s", ""));
		assertEquals("none", SPUtil.get(app, "missing", "none"));

		// The code names the device's own folder for preferences files.
		File prefs = new File("/data/data/" + app.getPackageName() + "/shared_prefs/old.xml");
		// The folder may not exist in a fresh run, and createNewFile fails without it.
		prefs.getParentFile().mkdirs();
		assertTrue(prefs.createNewFile());
		assertTrue(SPUtil.deleteShared_prefs(app, "old.xml"));
		assertFalse(prefs.exists());
		// The second delete finds no file and returns false.
		assertFalse(SPUtil.deleteShared_prefs(app, "old.xml"));
	}
}
