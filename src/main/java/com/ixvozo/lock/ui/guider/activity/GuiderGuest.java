/*
 * Asks for a lock gesture twice on a GestureLockView in guide mode. The first gesture is kept in
 * lock_key, and the next one is compared with it. A match writes the gesture into the settings row
 * and closes the screen after 600 ms. A mismatch keeps the first gesture, so only the confirming
 * input has to be redone.
 */
package com.ixvozo.lock.ui.guider.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.ixvozo.ilock.R;
import com.ixvozo.lock.db.UserDbClient;
import com.ixvozo.lock.model.SettingData;
import com.ixvozo.lock.ui.lock.view.GestureLockView;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 锁解锁确认
 * 
 */

public class GuiderGuest extends Activity{

	// 锁屏图案视图
		GestureLockView guider_guest_view;

		// model
		private SettingData settingData;
		// 锁图案
		String lock_key = null;
		// 提示文字
		private TextView guider_guest_text;

		// 定时器
		private Timer timer;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.layout_guider_guest);
			// 获取数据库
			settingData = UserDbClient.getInstance(this)
					.select(SettingData.class, null, null).get(0);
			initView();
		}

		private void initView() {
			guider_guest_view = (GestureLockView) findViewById(R.id.guider_guest_view);
			guider_guest_text = (TextView) findViewById(R.id.guider_guest_text);
			guider_guest_view.setGuider(true);
			guider_guest_view
					.setOnGestureFinishListener(new GestureLockView.OnGestureFinishListener() {
						@Override
						public void OnGestureKey(String key) {
							// lock没有的话
							if (lock_key == null || "".equals(lock_key)) {
								lock_key = key;
								guider_guest_text.setText("请再次输入锁屏手势");
							} else {
								if (lock_key.equals(key)) {
									// 与设置的锁屏手势一致性
									guider_guest_text.setText("锁屏手势设置成功");
									// 保存到数据库
									settingData.setGuest_lock(key);
									UserDbClient.getInstance(GuiderGuest.this)
											.updateModel(settingData, null);
									// The close is delayed on a Timer thread so the success
									// message stays visible for 600 ms; the task then cancels its
									// own timer, which has no further work.
									timer = new Timer();
									timer.schedule(new TimerTask() {
										@Override
										public void run() {
											finish();
											timer.cancel();
										}
									}, 600);

								} else {
									// 手势输入错误
									guider_guest_text.setText("锁屏手势输入错误,重新输入");
								}
							}
						}

						@Override
						public void OnGestureFinish(boolean success) {
						}
					});
		}

		@Override
		protected void onResume() {
			super.onResume();
			MobclickAgent.onResume(this);
		}

		@Override
		protected void onPause() {
			super.onPause();
			MobclickAgent.onPause(this);
		}

}
