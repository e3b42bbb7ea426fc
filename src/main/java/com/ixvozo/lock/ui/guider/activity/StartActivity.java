/*
 * Its single button marks service_start in the stored settings row and asks KeyguardControl to
 * start the service. It then replaces itself with MainActivity, so Back from there does not return
 * here.
 */
package com.ixvozo.lock.ui.guider.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixvozo.ilock.R;
import com.ixvozo.lock.db.UserDbClient;
import com.ixvozo.lock.keyguard.KeyguardControl;
import com.ixvozo.lock.keyguard.RequestId;
import com.ixvozo.lock.model.SettingData;
import com.ixvozo.lock.ui.home.activity.MainActivity;

/**
 * Shown once the guide is passed: its button turns the lock service on and opens the home screen.
 */
public class StartActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_guider_lock2);
		findViewById(R.id.start_lock).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// get(0) relies on the row that the application seeds on first start.
		SettingData settingData = UserDbClient.getInstance(this)
				.select(SettingData.class, null, null).get(0);
		settingData.setService_start(true);
		// Saving first means the stored flag already reads true when the start request is made.
		UserDbClient.getInstance(this).updateModel(settingData, null);
		KeyguardControl.getInstance().request(RequestId.REQUESTID_START_SERVICE, 0, null);
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
}
