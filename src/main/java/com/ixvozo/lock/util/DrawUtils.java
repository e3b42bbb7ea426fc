/*
 * Keeps the density in a static so drawing code can read it without a Context; it stays 1.0 until
 * resetDensity runs.
 */
package com.ixvozo.lock.util;

import android.content.Context;

public class DrawUtils {
	/**
	 * The display density that resetDensity last read.
	 */
	public static float sDensity = 1.0f;

	public static void resetDensity(Context context) {
		sDensity = context.getResources().getDisplayMetrics().density;
	}
}
