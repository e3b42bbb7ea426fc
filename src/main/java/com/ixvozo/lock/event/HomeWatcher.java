/*
 * Wraps one broadcast receiver that lives from startWatch to stopWatch. Each
 * ACTION_CLOSE_SYSTEM_DIALOGS broadcast is sorted by its reason extra into one of the two listener
 * calls. The listener is read at each broadcast, so it may be set before or after startWatch.
 */
package com.ixvozo.lock.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells of home-key presses, which the system announces as ACTION_CLOSE_SYSTEM_DIALOGS with the
 * reason "homekey" (a press) or "recentapps" (a long press).
 */
public class HomeWatcher {
	private final Context mContext;
	private final IntentFilter mFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
	private OnHomePressedListener mListener;
	private BroadcastReceiver mReceiver;

	public interface OnHomePressedListener {
		void onHomePressed();

		void onHomeLongPressed();
	}

	public HomeWatcher(Context context) {
		mContext = context;
	}

	public void setOnHomePressedListener(OnHomePressedListener listener) {
		mListener = listener;
	}

	public void startWatch() {
		mReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String reason = intent.getStringExtra("reason");
				// A broadcast with no reason or another reason is ignored, as is every broadcast
				// while no listener is set.
				if (mListener == null || reason == null) {
					return;
				}
				if (reason.equals("homekey")) {
					mListener.onHomePressed();
				} else if (reason.equals("recentapps")) {
					mListener.onHomeLongPressed();
				}
			}
		};
		mContext.registerReceiver(mReceiver, mFilter);
	}

	public void stopWatch() {
		// Guarded so that stopWatch before startWatch, or twice in a row, does nothing. Clearing
		// the field lets a later startWatch register afresh.
		if (mReceiver != null) {
			mContext.unregisterReceiver(mReceiver);
			mReceiver = null;
		}
	}
}
