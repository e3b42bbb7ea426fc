/*
 * Shows a full-screen lock screen whose background, mood text, text colour and unlock method all
 * come from the first stored SettingData row. onCreate loads settings, builds the views and then
 * starts a thread that sends a clock update to timeHandler every minute. Unlocking works one of
 * three ways. In fingerprint mode, full scan-line sweeps are counted while the finger is held
 * down. In gesture mode, the drawn gesture is checked against the stored key. In text mode, a
 * rightward swipe unlocks. Results are posted as delayed messages to handler, which either
 * finishes the activity with a fade or resets the feedback views.
 */
package com.ixvozo.lock.ui.lock.activity;

import android.app.Activity;
import android.app.Service;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvozo.ilock.R;
import com.ixvozo.lock.db.UserDbClient;
import com.ixvozo.lock.event.HomeWatcher;
import com.ixvozo.lock.model.SettingData;
import com.ixvozo.lock.ui.background.module.BackGroundModule;
import com.ixvozo.lock.ui.lock.module.LockTypeModule;
import com.ixvozo.lock.ui.lock.view.GestureLockView;
import com.ixvozo.lock.ui.lock.view.MaskedTextView;
import com.ixvozo.lock.ui.word.activity.util.TextSizeUtil;
import com.ixvozo.lock.util.SoundManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;

/**
 * Touches from the fingerprint image and the masked text view both arrive at onTouch.
 */
public class LockActivity extends Activity implements View.OnTouchListener {
	private FrameLayout lockscreen_bg;
	private ImageView scanning_line;
	private ImageView fngerprint;
	private ImageView lockscreen_confirmbg;
	private TextView lockscreen_pass_text;
	private TextView lockscreen_unpass_text;
	private TextView mood_text;
	private TextView day_text;
	private TextView time_text;
	private Vibrator mVibrator;
	private SettingData settingData;
	private Handler handler;
	private Handler timeHandler;
	/**
	 * Counts the sweeps completed during the current press. scanAnimation resets it, and on
	 * release it is compared with settingData.getCount().
	 */
	private int count;
	/**
	 * True from ACTION_DOWN on the fingerprint until UP or CANCEL. Only while it is true does a
	 * finished sweep count and restart.
	 */
	private boolean longclick;
	/**
	 * LooperThread writes these fields and timeHandler reads them on the main thread.
	 */
	public int mHour, mMinutes, mMonth, mDay, mDayofWeek;
	public Calendar mCalendar;
	/**
	 * Codes for handler, dispatched in messageHandler. GUINOTIFIER is the only code timeHandler
	 * acts on.
	 */
	private final int KEY_CLOCK_SHOW = 1; // 时间显示
	private final int KEY_OPEN_SHOW = 2; // 离开页面
	private final int CHANGE_UNLOCK_TEXT = 3; // 改回解锁
	private final int NORMAL = 4; // 改回锁定指纹背景
	private final int GUEST_NORMAL = 5; // 改回访客状态
	private Thread mClockThread;
	private final int GUINOTIFIER = 0x1234;

	/**
	 * Indexed with DAY_OF_WEEK - 1, where Calendar counts Sunday as 1. The array therefore needs
	 * seven entries, with Sunday first.
	 */
	public String[] weeks = null;

	private String lock_type;
	// 指纹Layout
	private RelativeLayout lock_fnger;
	// 手势
	private GestureLockView screen_gesture;
	private RelativeLayout lock_gesture;
	// 文字
	private RelativeLayout lock_text;
	private MaskedTextView screen_text;
	private HomeWatcher mHomeWatcher;

	public static final int FLAG_HOMEKEY_DISPATCHED = 0x80000000; // 屏蔽Home键用的flag
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature has to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.layout_screen_lock);
		mHomeWatcher = new HomeWatcher(this);
		mHomeWatcher.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {

			@Override
			public void onHomePressed() {
				Log.e(TAG, "onHomePressed");
				finish();
				overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
			}

			@Override
			public void onHomeLongPressed() {
				Log.e(TAG, "onHomeLongPressed");
				finish();
				overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
			}
			
		});
		mHomeWatcher.startWatch();
		// initData must run first, because initView reads settingData and lock_type. The clock
		// starts last because its handler writes to views found in initView.
		initData();
		initView();
		initTimeHandler();
	}

	private void initView() {
		lockscreen_bg = (FrameLayout) findViewById(R.id.lockscreen_bg);
		String bg_type = settingData.getBackground_type();
		String bg_content = null;
		// For COLOR the content is parsed as an int colour, and for DEFAULT_IMG as a drawable id.
		// A non-numeric value makes Integer.valueOf throw. Any other type leaves the layout's own
		// background.
		if(BackGroundModule.COLOR.equals(bg_type)){
			bg_content = settingData.getBackground_content();
			int colorId = Integer.valueOf(bg_content);
			lockscreen_bg.setBackgroundColor(colorId);
		}else if(BackGroundModule.DEFAULT_IMG.equals(bg_type)){
			bg_content = settingData.getBackground_content();
			int imgId = Integer.valueOf(bg_content);
			lockscreen_bg.setBackgroundResource(imgId);
		}else if(BackGroundModule.DIY_IMG.equals(bg_type)){
			final String filepath = settingData.getBackground_content();
			// Loads the custom image synchronously on the main thread.
			Bitmap bitmap = ImageLoader.getInstance().loadImageSync(filepath);
			@SuppressWarnings("deprecation")
			BitmapDrawable bd = new BitmapDrawable(bitmap);
			lockscreen_bg.setBackground(bd);
		}
		scanning_line = (ImageView) findViewById(R.id.lockscreen_scan_line);
		// The scan line stays hidden until a press starts a sweep.
		scanning_line.setVisibility(View.GONE);
		fngerprint = (ImageView) findViewById(R.id.lockscreen_fngerprint);
		fngerprint.setOnTouchListener(this);
		lockscreen_confirmbg = (ImageView) findViewById(R.id.lockscreen_confirmbg);
		lockscreen_pass_text = (TextView) findViewById(R.id.lockscreen_pass_text);
		lockscreen_unpass_text = (TextView) findViewById(R.id.lockscreen_unpass_text);
		mood_text = (TextView) findViewById(R.id.mood_text);
		mood_text.setText(settingData.getMoodText());
		mood_text.setTextColor(settingData.getTextColor());
		mood_text.setTextSize(TextSizeUtil.Sp2Float(this,settingData.getTextSize()));
		day_text = (TextView) findViewById(R.id.day_text);
		day_text.setTextColor(settingData.getTextColor());
		time_text = (TextView) findViewById(R.id.time_text);
		time_text.setTextColor(settingData.getTextColor());

		SoundManager.getInstance().loadScan(this); // 加载音效
		SoundManager.getInstance().loadDenied(this);

		count = 0; // 显示次数
		// Created on the main thread, so every delayed message posted by the unlock flows runs
		// messageHandler there.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				messageHandler(msg);
			}
		};

		// 解锁方式:指纹、手势、文字
		lock_fnger = (RelativeLayout) findViewById(R.id.lock_fnger);
		lock_gesture = (RelativeLayout) findViewById(R.id.lock_gesture);
		lock_text = (RelativeLayout) findViewById(R.id.lock_text);
		screen_text = (MaskedTextView) findViewById(R.id.screen_text);
		screen_gesture = (GestureLockView) findViewById(R.id.screen_gesture);

		// 根据选项来进行
		if (LockTypeModule.lock_fnger.equals(lock_type)) {
			// 指纹
			lock_text.setVisibility(View.GONE);
			lock_fnger.setVisibility(View.VISIBLE);
			lock_gesture.setVisibility(View.GONE);
		} else if (LockTypeModule.lock_gesture.equals(lock_type)) {
			lock_text.setVisibility(View.GONE);
			lock_fnger.setVisibility(View.GONE);
			lock_gesture.setVisibility(View.VISIBLE);
			screen_gesture.setGuider(false);
			// 获得数据库中的图形密码
			final String guest_lock = settingData.getGuest_lock();
			// The gesture view receives the stored guest_lock key and reports through
			// OnGestureFinish whether the drawn gesture matched it.
			screen_gesture.setKey(guest_lock);
			screen_gesture
					.setOnGestureFinishListener(new GestureLockView.OnGestureFinishListener() {
						@Override
						public void OnGestureKey(String key) {
						}

						@Override
						public void OnGestureFinish(boolean isNormal) {
							// On success the pass text shows and the activity finishes 600 ms
							// later. On failure the fail text shows for 600 ms, then GUEST_NORMAL
							// hides it and the gesture view can be tried again.
							if (isNormal) {
								// 解锁成功
								lockscreen_pass_text.setVisibility(View.VISIBLE);
								handler.sendEmptyMessageDelayed(KEY_OPEN_SHOW, 600);
							} else {
								// 解锁失败
								lockscreen_unpass_text.setVisibility(View.VISIBLE);
								handler.sendEmptyMessageDelayed(GUEST_NORMAL, 600);
							}
						}
					});
		} else if (LockTypeModule.lock_text.equals(lock_type)) {
			lock_text.setVisibility(View.VISIBLE);
			lock_fnger.setVisibility(View.GONE);
			lock_gesture.setVisibility(View.GONE);
			// In text mode, swipe detection happens in the text-mode block at the end of onTouch.
			screen_text.setStart(true);
			screen_text.setOnTouchListener(this);
		}

	}

	/**
	 * 从数据库中获取所有的数据
	 */
	private void initData() {

		// Only the first SettingData row is used, and every later step assumes it exists.
		settingData = UserDbClient.getInstance(LockActivity.this).select(SettingData.class, null,null).get(0);

		weeks = getResources().getStringArray(R.array.week);

		lock_type = settingData.getLock_type();
	}

	/**
	 * On fingerprint success, KEY_CLOCK_SHOW swaps the icon and then posts KEY_OPEN_SHOW. Release
	 * at 0 ms leads to the icon change at 200 ms and finish at 400 ms. NORMAL also restores the
	 * confirm background that a fingerprint failure changed, while GUEST_NORMAL only hides the
	 * texts.
	 */
	public void messageHandler(Message msg) {
		switch (msg.what) {
		case KEY_OPEN_SHOW:
			finish();
			overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
			break;
		case NORMAL:
			lockscreen_confirmbg.setImageResource(R.drawable.qn_bg2);
			lockscreen_pass_text.setVisibility(View.GONE);
			lockscreen_unpass_text.setVisibility(View.GONE);
			break;
		case GUEST_NORMAL:
			lockscreen_pass_text.setVisibility(View.GONE);
			lockscreen_unpass_text.setVisibility(View.GONE);
			break;
		case KEY_CLOCK_SHOW:
			fngerprint.setImageResource(R.drawable.qn_key2);
			handler.sendEmptyMessageDelayed(KEY_OPEN_SHOW, 200); // 延时离开页面
			break;
		default:
			break;
		}
	}

	private void initTimeHandler() {

		timeHandler = new Handler() {
			public void handleMessage(android.os.Message msg) {
				switch (msg.what) {
				case GUINOTIFIER:
					String mHourStr;
					String mMinutesStr;
					// Zero-pads both parts, so 9:05 is shown as "09 : 05".
					if (mHour < 10) {
						mHourStr = "0" + mHour;
					} else {
						mHourStr = "" + mHour;
					}
					if (mMinutes < 10) {
						mMinutesStr = "0" + mMinutes;
					} else {
						mMinutesStr = "" + mMinutes;
					}
					time_text.setText(mHourStr + " : " + mMinutesStr);
					// With DAY_OF_WEEK 2, month 3 and day 7, the text is weeks[1], then two
					// spaces, then "3", the month string, "7" and the day string.
					day_text.setText(weeks[mDayofWeek - 1]
							+ "  "
							+ mMonth
							+ getResources().getString(R.string.month)
							+ mDay
							+ getResources().getString(R.string.day));

					break;
				default:
					break;
				}
				super.handleMessage(msg);
			}
		};
		// Started only after timeHandler is assigned, since run() sends to it straight away.
		mClockThread = new LooperThread();
		mClockThread.start();
	}

	/**
	 * Sends one update at once and then one every 60 s counted from thread start. Updates are not
	 * aligned to minute boundaries, so the shown minute can trail the real one by up to a minute.
	 */
	class LooperThread extends Thread {

		@SuppressWarnings("static-access")
		public void run() {
			super.run();
			try {
				for (;;) {
					long curTime = System.currentTimeMillis();
					Calendar mCalendar = Calendar.getInstance();
					mCalendar.setTimeInMillis(curTime);
					mHour = mCalendar.get(Calendar.HOUR_OF_DAY);
					mMinutes = mCalendar.get(Calendar.MINUTE);
					mMonth = mCalendar.get(Calendar.MONTH) + 1; // 获取到的月份是从0开始计数
					mDay = mCalendar.get(Calendar.DATE);
					mDayofWeek = mCalendar.get(Calendar.DAY_OF_WEEK);

					Message m = new Message();
					m.what = GUINOTIFIER;
					timeHandler.sendMessage(m);
					// onDestroy interrupts this thread. If the interrupt arrives during sleep,
					// sleep throws and the catch below ends the loop. If it arrives between sleep
					// and this check, interrupted() ends it.
					sleep(60000);// 1分钟
					if (interrupted()) {
						break;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 扫描线动画效果
	 */
	private void scanAnimation() {
		count = 0; // 复位次数
		// Each sweep takes 400 ms down and 400 ms back because of the one reversed repeat.
		// onAnimationEnd therefore fires once per 800 ms round trip.
		float toY = getResources().getDimension(R.dimen.line_scan_height);
		final TranslateAnimation scanAnimation = new TranslateAnimation(0,0,0,toY);
		scanAnimation.setDuration(400);
		scanAnimation.setRepeatCount(1);
		scanAnimation.setRepeatMode(Animation.REVERSE);
		scanAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Only sweeps that end while the finger is still down count, as in the guide:
				// cancelling the sweep on release ends it too. The sweep restarts only while the
				// finger is still down. Each restart vibrates for 50 ms and plays the scan sound if
				// those settings are on.
				if (longclick) {
					count++; // 次数+1
					if (settingData.isVibration()) {// 震动
						mVibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
						mVibrator.vibrate(50);
					}
					if (settingData.isSound()) {// 音效
						SoundManager.getInstance().playScanSound();
					}
					scanning_line.startAnimation(scanAnimation);
				}
			}
		});
		// The first sweep starts with no vibration or sound. That feedback only comes with each
		// restart.
		scanning_line.startAnimation(scanAnimation);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		SoundManager.getInstance().unLoadScan(); // 释放
		mHomeWatcher.stopWatch();
		// Stops the clock thread so it no longer posts to timeHandler.
		mClockThread.interrupt();
	}
	/**
	 * x positions recorded on down and up for the text-mode swipe test.
	 */
	private float screen_text_downx = 0;
	private float screen_text_upx = 0;
	private String TAG = "LockActivity";
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case R.id.lockscreen_fngerprint:
			if (event.getAction() == MotionEvent.ACTION_UP) {
				// 抬起
				Log.i("test", "1");
				longclick = false;
				scanning_line.setVisibility(View.GONE);
				// Cancelling fires onAnimationEnd, but longclick is already false, so that sweep
				// neither counts nor restarts.
				scanning_line.getAnimation().cancel();
				scanning_line.clearAnimation();

				// If the stored count is 3, a hold of about 2.5 s ends sweeps at 800, 1600 and
				// 2400 ms and passes. A hold of 3.3 s reaches 4 and fails.
				if (count == settingData.getCount()) {
					// 正确,则延时离开页面
					fngerprint.setImageResource(R.drawable.qn_key1);
					handler.sendEmptyMessageDelayed(KEY_CLOCK_SHOW, 200);
					lockscreen_pass_text.setVisibility(View.VISIBLE);
				} else {
					// On failure, the denied sound plays without checking isSound, and NORMAL
					// restores the background after 1000 ms.
					lockscreen_confirmbg.setImageResource(R.drawable.qn_bg3);
					// 播放拒绝音效
					SoundManager.getInstance().playDeniedSound();
					handler.sendEmptyMessageDelayed(NORMAL, 1000); // 正常
					lockscreen_unpass_text.setVisibility(View.VISIBLE);
				}
			} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// 按下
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

			break;
		}
		// Runs after the switch for any view that sends touches here, whenever the mode is text.
		if (LockTypeModule.lock_text.equals(lock_type)) {
			if(event.getAction() == MotionEvent.ACTION_UP){
				screen_text_upx = event.getX();
				// Any rightward movement counts, so down at 100 and up at 101 closes the page.
				// Otherwise the stored positions stay until the next down overwrites them.
				if(screen_text_upx > screen_text_downx){
					screen_text_upx = 0;
					screen_text_downx = 0;
					//证明是向右滑动,则就关闭掉页面
					finish();
					overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
				}
			}else if(event.getAction() == MotionEvent.ACTION_DOWN){
				screen_text_downx = event.getX();
			}
		}
		
		// Consuming every event keeps later events of the same gesture, such as ACTION_UP, coming
		// to this listener.
		return true;
	}

	/**
	 * 屏蔽Home键
	 */
	private void disableHomeKey() {
		this.getWindow().setFlags(FLAG_HOMEKEY_DISPATCHED,FLAG_HOMEKEY_DISPATCHED);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back only closes the screen when the "fromsetting" extra is true. Either way it returns
		// false without calling super.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			boolean fromsetting = getIntent().getBooleanExtra("fromsetting", false);
			if(fromsetting){
				//如果从设置中点击进入的话,则可以回退
				finish();
				overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
			}
			return false;
		}else if(keyCode == KeyEvent.KEYCODE_HOME){
			//实现Home键效果
			finish();
			overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
		}else{
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}
	@Override
	protected void onResume() {
		super.onResume();
		// The analytics agent is paired with this activity's resume and pause.
		MobclickAgent.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
