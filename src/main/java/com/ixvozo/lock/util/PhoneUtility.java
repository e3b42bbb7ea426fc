/*
 * Reads the device id through the telephony service; getDeviceId needs the READ_PHONE_STATE
 * permission and may return null on devices without telephony.
 */
package com.ixvozo.lock.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class PhoneUtility {

	/**
	 * The device id that TelephonyManager reports, sent with every API request.
	 */
	public static String IMEI(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getDeviceId();
	}
}
