/*
 * Sets up process-wide state before any activity runs. It first stores the static instance and a
 * main-looper handler, then hands this application to the event bus, the keyguard control and the
 * image loader. Last, it seeds the settings table once, so screens that read row 0 always find a
 * row.
 */
package com.ixvozo.lock;

import android.app.Application;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.ixvozo.lock.db.UserDbClient;
import com.ixvozo.lock.event.EventBus;
import com.ixvozo.lock.keyguard.KeyguardControl;
import com.ixvozo.lock.model.SettingData;
import com.ixvozo.lock.ui.background.module.BackGroundModule;
import com.ixvozo.lock.ui.lock.module.LockTypeModule;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The application: wires the event bus, the keyguard control and the image loader, and saves the
 * settings row that every screen reads with get(0) on the first start.
 */
public class LockApp extends Application {
	private static LockApp instance;
	private Handler uiHandler;

	public static LockApp getInstance() {
		return instance;
	}

	/**
	 * A Handler on the main looper; MAIN buses deliver through it.
	 */
	public Handler getUIHandler() {
		return uiHandler;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before the registrations below, so getInstance is non-null for anything they reach.
		instance = this;
		uiHandler = new Handler(Looper.getMainLooper());
		EventBus.registerApp(this);
		KeyguardControl.setAppContext(this);
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		// The process's database client; getInstance hands out this one from now on.
		UserDbClient db = new UserDbClient(this);
		// A null where clause and a null order select every SettingData row. The default row is
		// written only when none exists, so later starts keep the user's changes.
		if (db.select(SettingData.class, null, null).isEmpty()) {
			// Defaults: count 3, first_start true, the fingerprint lock type, the built-in
			// background number 0, white text of size 20 with an empty mood line, sound, vibration
			// and auto start on, and service_start off until StartActivity sets it.
			SettingData set = new SettingData();
			set.setCount(3);
			set.setFirst_start(true);
			set.setLock_type(LockTypeModule.lock_fnger);
			set.setBackground_type(BackGroundModule.DEFAULT_IMG);
			set.setBackground_content(String.valueOf(BackGroundModule.default_drawable));
			set.setBackground_no(0);
			set.setTextSize(20);
			set.setTextColor(Color.WHITE);
			set.setMoodText("");
			set.setSound(true);
			set.setVibration(true);
			set.setAuto_start(true);
			set.setService_start(false);
			db.saveModel(set);
		}
	}
}
