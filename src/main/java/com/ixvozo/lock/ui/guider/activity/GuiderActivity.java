/*
 * Runs the first-launch fingerprint guide when the stored setting says first start, and otherwise
 * goes straight to MainActivity and finishes. Pressing the fingerprint image sweeps a scan line,
 * and each sweep completed while the finger is still down bumps a counter, with optional vibration
 * and sound. The count, the press flag and the settings row are shared between the touch listener
 * and the animation callback. Releasing after exactly three sweeps clears the first-start flag in
 * the database and opens StartActivity; any other release shakes the guide text. The scan sound is
 * loaded when the view is set up and unloaded on destroy.
 */
package com.ixvozo.lock.ui.guider.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvozo.ilock.R;
import com.baidu.jeapp.baku.apas;
import com.ixvozo.lock.db.UserDbClient;
import com.ixvozo.lock.model.SettingData;
import com.ixvozo.lock.ui.home.activity.MainActivity;
import com.ixvozo.lock.util.SoundManager;
import com.umeng.analytics.MobclickAgent;

/**
 * 锁屏指纹设置
 * 
 */

public class GuiderActivity extends Activity implements View.OnTouchListener {

	// 指纹ImageView
	private ImageView fngerprint;
	// 扫描线
	private ImageView scanning_line;
	// 文字指导
	private TextView guider_text;
	// 指纹识别的次数统计
	private TextView count_text;
	// 指纹次数
	private int count;
	// 数据库
	private SettingData settingData;
	// 手指长按的状态，默认为false
	private boolean longclick;

	// 系统震动
	private Vibrator mVibrator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		apas.start(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_guider_lock1);
		// 获取数据库
		settingData = UserDbClient.getInstance(this)
				.select(SettingData.class, null, null).get(0);
		// The settings row is the first one the select returns, so the table needs at least one
		// row; get(0) throws on an empty list.
		if (settingData.isFirst_start()) {
			initView();
		} else {
			// 不是第一次使用
			Intent i = new Intent();
			i.setClass(this, MainActivity.class);
			startActivity(i);
			finish();
		}
	}

	private void initView() {
		scanning_line = (ImageView) findViewById(R.id.lockscreen_scan_line);
		scanning_line.setVisibility(View.GONE);
		fngerprint = (ImageView) findViewById(R.id.lockscreen_fngerprint);
		fngerprint.setOnTouchListener(this);
		count_text = (TextView) findViewById(R.id.count_text);
		count_text.setVisibility(View.GONE);
		guider_text = (TextView) findViewById(R.id.guider_text);
		// 初始化音乐
		SoundManager.getInstance().loadScan(this);
		// 指纹次数
		count = 0;
	}

	private void scanAnimation() {
		// Every new press restarts counting from zero, so sweeps from an earlier press never add
		// up.
		count = 0;
		float fromYDelta = 0f;
		float toYDelta = getResources()
				.getDimension(R.dimen.line_scan_height);
		final TranslateAnimation scanAnimation = new TranslateAnimation(0, 0,
				fromYDelta, toYDelta);
		// One sweep runs 400 ms down, plus one reversed repeat back up, so each cycle takes about
		// 800 ms.
		scanAnimation.setDuration(400);
		scanAnimation.setRepeatCount(1);
		scanAnimation.setRepeatMode(Animation.REVERSE);
		// 动画监听
		scanAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			// Fires when a full down-and-up cycle ends. While the finger is still down, it counts
			// the cycle, slides the counter in, gives feedback and restarts the same animation,
			// which forms the loop.
			@Override
			public void onAnimationEnd(Animation animation) {
				// 如果手指还长按
				if (longclick) {
					count++;
					count_text.setText(count + "");
					// 动画
					float fromYDelta = getResources().getDimension(
							R.dimen.t_Size45);
					float toYDelta = 0f;
					TranslateAnimation countAnimation = new TranslateAnimation(0,
							0, fromYDelta, toYDelta);
					countAnimation.setDuration(100);
					// 开始动画
					count_text.startAnimation(countAnimation);
					count_text.setVisibility(View.VISIBLE);
					// 如果声音和震动打开
					if (settingData.isVibration()) {
						// 震动提示
						mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
						mVibrator.vibrate(50);
					}
					if (settingData.isSound()) {
						// 播放声音
						SoundManager.getInstance().playScanSound();
					}
					// 线的动画
					scanning_line.startAnimation(scanAnimation);
				}
			}
		});
		scanning_line.startAnimation(scanAnimation);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case R.id.lockscreen_fngerprint:
			if (event.getAction() == MotionEvent.ACTION_UP) {
				Log.i("test", "1");
				// longclick is cleared before cancelling, so an end callback raised by the cancel
				// does not count one more sweep.
				longclick = false;
				scanning_line.setVisibility(View.GONE);
				scanning_line.getAnimation().cancel();
				scanning_line.clearAnimation();
				// 识别三次后
				if (count == 3) {
					settingData.setFirst_start(false);
					// 更新数据库
					UserDbClient.getInstance(this).updateModel(settingData,
							null);
					Intent intent = new Intent();
					intent.setClass(GuiderActivity.this, StartActivity.class);
					startActivity(intent);
					finish();
				} else {
					// Shakes the guide text 10 px sideways: six 100 ms passes, alternating
					// direction.
					TranslateAnimation animation = new TranslateAnimation(0,
							10, 0, 0);
					animation.setDuration(100);
					animation.setRepeatCount(5);
					animation.setRepeatMode(Animation.REVERSE);
					guider_text.startAnimation(animation);
				}
			} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
				Log.i("test", "0");
				longclick = true;
				scanning_line.setVisibility(View.VISIBLE);
				scanAnimation();
			} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
				// A press that the system cancels only stops the sweep.
				longclick = false;
				scanning_line.setVisibility(View.GONE);
				scanning_line.clearAnimation();
			}
		default:
			break;
		}
		// Returning true keeps this view receiving the rest of the gesture, so the UP or CANCEL
		// for the same press arrives here.
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		SoundManager.getInstance().unLoadScan();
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
