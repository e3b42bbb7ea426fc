/*
 * Runs the lock-screen lifecycle as a process-wide singleton driven by RequestId codes. Start
 * disables the system keyguard and starts KeyguardService. Create registers a broadcast receiver
 * and loads the unlock sound; a screen-off broadcast then opens LockActivity and plays that sound.
 * Stop and recycle undo this: they unload the sound, re-enable the keyguard, unregister the
 * receiver and clear the cached handles. setAppContext must run before any request, because those
 * calls go through the static mAppContext.
 */
package com.ixvozo.lock.keyguard;

import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import com.ixvozo.lock.service.KeyguardService;
import com.ixvozo.lock.ui.lock.activity.LockActivity;
import com.ixvozo.lock.util.SoundManager;

import java.lang.reflect.Method;

public class KeyguardControl {
	private static KeyguardControl mKeyguardControl = null;
	/**
	 * Null until setAppContext runs; createGOLockReceiver uses it outside any try, so a request
	 * before then throws NullPointerException.
	 */
	public static Context mAppContext = null;

	/**
	 * Non-null from createGOLockReceiver until onRecycle; unRegisterReceiver checks it to decide
	 * whether anything is registered.
	 */
	private BroadcastReceiver mGOLockReceiver = null;
	/**
	 * Built lazily by disableKeyguard or reenableKeyguard and dropped by onRecycle, so the next
	 * call creates fresh ones.
	 */
	private KeyguardManager.KeyguardLock mKeyguardLock = null;
	private KeyguardManager mKeyguardManager = null;
	private PowerManager.WakeLock mWakeLock = null;

	private boolean isWaiting = false;
	private boolean isRunning = false;
	private boolean isUseLock = false;
	
	private KeyguardControl() {
	}
	
	public static void setAppContext(Context context) {
		mAppContext = context;
	}
	
	/**
	 * Synchronized so that two threads on first use cannot build two instances.
	 */
	public static synchronized KeyguardControl getInstance() {
		if (null == mKeyguardControl) {
			mKeyguardControl = new KeyguardControl();
		}
		
		return mKeyguardControl;
	}
	
	/**
	 * Always returns null and ignores paramObject. param is read only for START_SERVICE, where
	 * param == 1 becomes the isBoot argument. Codes without a case, such as
	 * REQUESTID_UNLOCKSCREEN, do nothing.
	 */
	public Object request(int eventID, int param, Object paramObject) {
		switch(eventID) {
			case RequestId.REQUESTID_START_SERVICE:
				isUseLock = true;
				if (isUseLock) {
					startKeyguardService(param == 1);
				}
				break;
			
			case RequestId.REQUESTID_STOP_SERVICE:
				stopKeyguardService();
				onRecycle();
				break;
				
			case RequestId.REQUESTID_SERVICE_RECYCLE:
				onRecycle();
				break;
			
			case RequestId.REQUESTID_CREATE_KEYGUARD:
				createGOLockReceiver();
				break;
			
			default:
				break;
		}
		
		return null;
	}
	
	private void createGOLockReceiver(){
		if (mGOLockReceiver == null) {
			mGOLockReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {

					try{
						// Of the actions registered below, only ACTION_SCREEN_OFF reaches
						// goLockScreen; the others arrive and are ignored. Any exception is
						// printed rather than thrown out of onReceive.
						String action = intent.getAction();
						if (Intent.ACTION_SCREEN_OFF.equals(action)) {
							if (Intent.ACTION_SCREEN_OFF.equals(action)) {
								goLockScreen(context);
							} else if (Intent.ACTION_SCREEN_ON.equals(action)) {
								goLockScreen(context);
							}
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			};
		}

		// Screen on and off broadcasts reach only receivers registered in code like this, not ones
		// declared in the manifest.
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction("android.intent.action.SIM_STATE_CHANGED");
		filter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		filter.addAction(DevicePolicyManager.ACTION_DEVICE_POLICY_MANAGER_STATE_CHANGED);
		filter.addAction(Intent.ACTION_USER_PRESENT);
		mAppContext.registerReceiver(mGOLockReceiver, filter);
    	// Loaded here and unloaded in onRecycle, so the sound is available for each screen-off
    	// while the receiver stays registered.
    	SoundManager.getInstance().loadUnlock(mAppContext); 
		
	}

    private void goLockScreen(final Context context) {
    	lockScreen(context);
    }
    
	private boolean isCallIdle() {
		return getState(Context.TELEPHONY_SERVICE) == TelephonyManager.CALL_STATE_IDLE
				&& getState("phone1") == TelephonyManager.CALL_STATE_IDLE
				&& getState("phone2") == TelephonyManager.CALL_STATE_IDLE;
	}
	
	// Reads the call state of the named telephony service via reflection; 0 if unavailable
	private int getState(String name) {
		Object object = mAppContext.getSystemService(name);
		if (object != null) {
			Class<?> claz = object.getClass();
			Object result;
			try {
				Method getState = claz.getMethod("getCallState");
				if(getState == null) {
					return 0;
				}
				result = getState.invoke(object);
			} catch (Exception e) {
				return 0;
			}
			return (Integer) result;
		}
		
		// 0 equals TelephonyManager.CALL_STATE_IDLE, so a missing service or a failed reflective
		// call counts as idle.
		return 0;
	}
	
	private void startKeyguardService(boolean isBoot) {
		try {
			// disableKeyguard catches its own errors, so the service still starts if disabling
			// fails.
			disableKeyguard(true);
			Intent mService = new Intent(mAppContext, KeyguardService.class);
			mAppContext.startService(mService);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void stopKeyguardService() {
		try {
			Intent i = new Intent(mAppContext, KeyguardService.class);
			// Errors are printed and swallowed, so the STOP request still goes on to onRecycle.
			mAppContext.getApplicationContext().stopService(i);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	private void onRecycle() {
		// Order matters. unRegisterReceiver checks mGOLockReceiver, so that field is cleared only
		// after unregistering. reenableKeyguard rebuilds the manager and lock if they are null,
		// and they are nulled right after.
		SoundManager.getInstance().unLoadUnlock(); 
		reenableKeyguard(true);
		unRegisterReceiver();
		mGOLockReceiver = null;
		mKeyguardLock = null;
		mKeyguardManager = null;
		mWakeLock  = null;
	}
	
	private void unRegisterReceiver(){
		try{
	  		if(mGOLockReceiver != null){
	  			mAppContext.unregisterReceiver(mGOLockReceiver);
	  		}
	  	}catch(Exception e){
	  		e.printStackTrace();
	  	}
	}
	
	 
	private void lockScreen(Context context) {
		 
		Intent intent = new Intent(context, LockActivity.class);
		// The context comes from a broadcast receiver, not an Activity, so FLAG_ACTIVITY_NEW_TASK
		// is required or startActivity throws.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		playLockSound();
	}
	
	private void playLockSound() {
		 SoundManager.getInstance().playUnlockSound(); 
	}
	
	/**
	 * With cleanState true, the keyguard is disabled whether or not restricted input mode is on.
	 * With false, nothing happens while that mode is on. startKeyguardService passes true.
	 */
	private synchronized void disableKeyguard(boolean cleanState) {
		try {
			if (mKeyguardManager == null) {
				mKeyguardManager = (KeyguardManager)mAppContext.getSystemService(Context.KEYGUARD_SERVICE);
			}
			
			if(mKeyguardLock == null){
				mKeyguardLock = mKeyguardManager.newKeyguardLock(mAppContext.getPackageName());
			}
			
			if(!mKeyguardManager.inKeyguardRestrictedInputMode()) {
				mKeyguardLock.disableKeyguard();
			}else if(cleanState){
				mKeyguardLock.disableKeyguard(); 
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Same structure as disableKeyguard; onRecycle passes true, so it re-enables in either mode.
	 */
	private synchronized void reenableKeyguard(boolean cleanState) {
		try {
			if (mKeyguardManager == null) {		
				mKeyguardManager = (KeyguardManager)mAppContext.getSystemService(Context.KEYGUARD_SERVICE);
			}
			
			if(mKeyguardLock == null){
				mKeyguardLock = mKeyguardManager.newKeyguardLock(mAppContext.getPackageName());
			}
			
			if(!mKeyguardManager.inKeyguardRestrictedInputMode()) {
				mKeyguardLock.reenableKeyguard();
			}else if(cleanState){			
				mKeyguardLock.reenableKeyguard();
			}
		}catch (Exception e) {
			e.printStackTrace();
		} 
	}
	

	private void acquireTimedWakeLock(long lockTime) {
		mWakeLock = ((PowerManager) mAppContext.getSystemService(Context.POWER_SERVICE))
				.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "goscreenlock WakeLock");
		mWakeLock.acquire(lockTime);
	}
	
	private void goSMS(){
		SharedPreferences mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(mAppContext);
	
		String className = mSharedPreferences.getString("set_sms_classname", "");
		String pkgName = mSharedPreferences.getString("set_sms_pkgname", "");
		if(className.equals("") || pkgName.equals("")){
			return;
		}
		goApp(className, pkgName);
	}
	
	private void goApp(String className,String pkgName){
		ComponentName c = new ComponentName(pkgName, className);
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.setComponent(c);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		try{
			mAppContext.startActivity(intent);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	private boolean isUrl(String url){
		
		int idx = url.indexOf("http");
		if(idx == 0){
			return true;
		}
		
		return false;
	}
	
}
