package com.baidu.jeapp.baku;

import android.content.Context;

/**
 * Stand-in for an outside SDK that is not served anywhere: GuiderActivity starts it, and here
 * starting it does nothing.
 */
public class apas {

	public static void start(Context context) {
	}
}
