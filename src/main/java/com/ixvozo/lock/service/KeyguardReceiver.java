/*
 * Starts the keyguard service through KeyguardControl in response to system broadcasts. On boot
 * completion or user unlock, it reads the first stored SettingData row and requests a start only
 * when both its auto-start and service-start flags are set. On a package replacement, it requests
 * a start whenever the package URI contains this app's package name.
 */
package com.ixvozo.lock.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvozo.lock.db.UserDbClient;
import com.ixvozo.lock.keyguard.KeyguardControl;
import com.ixvozo.lock.keyguard.RequestId;
import com.ixvozo.lock.model.SettingData;

import java.util.List;

/*
 * @Description:开机、解锁及应用更新广播接收器
 */

public class KeyguardReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)||intent.getAction().equals(Intent.ACTION_USER_PRESENT)) {
			List<SettingData> selects =
					UserDbClient.getInstance(context).select(
							SettingData.class, null, null);
			// Needs at least one SettingData row; an empty table throws IndexOutOfBoundsException
			// here.
			SettingData set = selects.get(0);
           if(set.isAuto_start() && set.isService_start()){         	
   			  KeyguardControl.getInstance().request(RequestId.REQUESTID_START_SERVICE,0,null);
           }
		}else if (intent.getAction().equals(Intent.ACTION_PACKAGE_REPLACED)){
			String dataString = intent.getDataString();
			// The data string can be null. This is a substring test, so any package URI that
			// contains this app's package name matches.
			if (dataString!=null && dataString.contains(context.getPackageName())) {
				KeyguardControl.getInstance().request(RequestId.REQUESTID_START_SERVICE,0,null);
			}
		}
	}
}
