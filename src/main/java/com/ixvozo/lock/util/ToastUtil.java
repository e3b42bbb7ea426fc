/*
 * Keeps a context so callers can show short toasts with only the text; show must run on a thread
 * with a Looper, normally the main one.
 */
package com.ixvozo.lock.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
	private Context context;

	public ToastUtil(Context context) {
		this.context = context;
	}

	public void show(String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
