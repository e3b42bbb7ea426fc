/*
 * Unbound service that hosts the keyguard. Creation asks KeyguardControl to create the keyguard
 * and then moves the service to the foreground with a bare notification. Destruction asks
 * KeyguardControl to recycle it. onStart is empty, so later start requests add nothing.
 */
package com.ixvozo.lock.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ixvozo.lock.keyguard.KeyguardControl;
import com.ixvozo.lock.keyguard.RequestId;

/*
 * @Description:服务入口
 */

public class KeyguardService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind; the service runs only by being started.
		return null;
	}

	public void onStart(Intent intent, int startId) {
	}

	public void onCreate() {
		super.onCreate();
		KeyguardControl.getInstance().request(RequestId.REQUESTID_CREATE_KEYGUARD,0,null);
		
		Notification note = new Notification();
		note.flags = Notification.FLAG_FOREGROUND_SERVICE;
		startForeground(NOTIFICATION_ID, note);
	}

	public void onDestroy() {
		super.onDestroy();
		KeyguardControl.getInstance().request(RequestId.REQUESTID_SERVICE_RECYCLE,0,null);
	}
	
	 private static final int NOTIFICATION_ID = 1193556;
}
