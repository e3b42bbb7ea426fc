/*
 * Shows the home screen preview: background, mood text, date and time, and the lock style image.
 * All of these are first read from the single settings row and then kept current by bus events.
 * Startup order matters: initData loads the settings before initView reads them, and
 * initTimeHandler creates the Handler before starting the clock thread that posts to it. A worker
 * thread fills shared hour, minute and date fields once a minute and posts a message, and the
 * main-thread handler formats them into the text views. The activity registers on the common Otto
 * bus in onCreate, and in onDestroy it unregisters and interrupts the clock thread.
 */
package com.ixvozo.lock.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvozo.ilock.R;
import com.ixvozo.lock.db.UserDbClient;
import com.ixvozo.lock.event.EventBus;
import com.ixvozo.lock.model.SettingData;
import com.ixvozo.lock.ui.background.activity.BackGroundActivity;
import com.ixvozo.lock.ui.event.BroadCastEvent;
import com.ixvozo.lock.ui.lock.module.LockTypeModule;
import com.ixvozo.lock.ui.more.activity.MoreActivity;
import com.ixvozo.lock.ui.style.activity.StyleActivity;
import com.ixvozo.lock.ui.word.activity.LockWordActivity;
import com.ixvozo.lock.ui.word.activity.util.TextSizeUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.otto.Subscribe;
import com.squareup.otto.ThreadEnforcer;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.HashMap;

public class MainActivity extends Activity implements View.OnClickListener {

	// 心情文字
	private TextView mood_text;
	// 星期、月、日 文字
	private TextView day_text;
	// 时间
	private TextView time_text;
	// 单词
	private LinearLayout main_word;
	// 图片
	private LinearLayout main_picture;
	// 风格
	private LinearLayout main_style;
	// 更多
	private LinearLayout main_more;
	// 指纹
	private ImageView lock_finger;
	// 风格背景
	private ImageView lock_style_bg;
	// 数据库
	private SettingData settingData;
	// 桌面
	private LinearLayout main_screen_bg;
	// 壁纸文件地址
	private String FILE = "file";
	// 默认壁纸
	private String DEFAULT_IMG = "default_img";
	// 颜色壁纸
	private String COLOR = "color";
	// 自定义壁纸
	private String DIY_IMG = "diy_img";
	// 计时线程
	private Thread mClockThread;
	// 年月日
	private int mHour, mMinutes, mMonth, mDay, mDayofWeek;
	// 时间显示
	private Handler timeHandler;
	/**
	 * Message code that the clock thread sends and the handler checks.
	 */
	private final int GUINOTIFIER = 0x1234;
	// 星期
	private String[] weeks = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_main);
		// 初始化数据
		initData();
		// 初始化界面
		initView();
		// 时间显示
		initTimeHandler();
		// 订阅
		EventBus.getEventBus(BroadCastEvent.EVENTBUS_COMMON, ThreadEnforcer.MAIN).register(this);
	}

	// 初始化界面
	private void initView() {
		// 心情文字
		mood_text = (TextView) findViewById(R.id.mood_text);
		mood_text.setTextSize(TextSizeUtil.Sp2Float(this, settingData.getTextSize()));
		mood_text.setText(settingData.getMoodText());
		mood_text.setTextColor(settingData.getTextColor());
		// 年 月 日
		day_text = (TextView) findViewById(R.id.day_text);
		day_text.setTextColor(settingData.getTextColor());
		// 时间
		time_text = (TextView) findViewById(R.id.time_text);
		time_text.setTextColor(settingData.getTextColor());
		// 单词
		main_word = (LinearLayout) findViewById(R.id.main_word);
		main_word.setOnClickListener(this);
		// 图片
		main_picture = (LinearLayout) findViewById(R.id.main_picture);
		main_picture.setOnClickListener(this);
		// 风格
		main_style = (LinearLayout) findViewById(R.id.main_style);
		main_style.setOnClickListener(this);
		// 更多
		main_more = (LinearLayout) findViewById(R.id.main_more);
		main_more.setOnClickListener(this);
		// 桌面背景显示
		main_screen_bg = (LinearLayout) findViewById(R.id.main_screen_bg);
		// The stored content is read by type. For color and default_img it is a decimal int
		// string, a color value or a drawable id, parsed with Integer.valueOf, which throws on
		// non-numeric text. For diy_img it is a path loaded synchronously through ImageLoader. Any
		// other type leaves the layout background as it is.
		String type = settingData.getBackground_type();
		// 更换颜色壁纸
		if (COLOR.equals(type)) {
			String content = settingData.getBackground_content();
			int color = Integer.valueOf(content);
			main_screen_bg.setBackgroundColor(color);
		} else if (DEFAULT_IMG.equals(type)) {
			String content = settingData.getBackground_content();
			int drawable = Integer.valueOf(content);
			// 更换默认图片
			main_screen_bg.setBackgroundResource(drawable);
		} else if (DIY_IMG.equals(type)) {
			String filepath = settingData.getBackground_content();
			// 从文件地址中读取图片
			Bitmap bitmap = ImageLoader.getInstance().loadImageSync(filepath);
			BitmapDrawable bd = new BitmapDrawable(bitmap);
			// 更换自定义图片
			main_screen_bg.setBackground(bd);
		}
		// 风格背景
		lock_style_bg = (ImageView) findViewById(R.id.lock_style_bg);
		// The style picks the preview image and whether the finger overlay shows; an unmatched
		// style leaves the layout defaults.
		String lock_style = settingData.getLock_type();
		// 指纹
		lock_finger = (ImageView) findViewById(R.id.lock_finger);
		// 指纹风格
		if (LockTypeModule.lock_fnger.equals(lock_style)) {
			lock_style_bg.setImageResource(R.drawable.qn_fngerprint);
			lock_finger.setVisibility(View.VISIBLE);
		} else if (LockTypeModule.lock_gesture.equals(lock_style)) {
			lock_style_bg.setImageResource(R.drawable.qn_bg6x);
			lock_finger.setVisibility(View.GONE);
		}
		// 普通文字风格
		else if (LockTypeModule.lock_text.equals(lock_style)) {
			lock_style_bg.setImageResource(R.drawable.qn_bg420);
			lock_finger.setVisibility(View.GONE);
		}
	}

	// 初始化数据
	private void initData() {
		// 设置类
		settingData = UserDbClient.getInstance(this)
				.select(SettingData.class, null, null).get(0);
		weeks = getResources().getStringArray(R.array.week);
	}

	private void initTimeHandler(){
		// Created on the main thread without a looper argument, so its messages run on the main
		// thread, where the views may be changed.
		timeHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case GUINOTIFIER:
					String mHourStr = "";
					// Pads to two digits: hour 9 and minute 5 give "09 : 05".
					if (mHour < 10) {
						mHourStr = "0" + mHour;
					} else {
						mHourStr = "" + mHour;
					}
					String mMinutesStr = "";
					if (mMinutes < 10) {
						mMinutesStr = "0" + mMinutes;
					} else {
						mMinutesStr = "" + mMinutes;
					}
					time_text.setText(mHourStr + " : " + mMinutesStr);
					// DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting one indexes the week
					// array, which needs seven entries in that order.
					day_text.setText(weeks[mDayofWeek - 1] + "  " + mMonth
							+ getResources().getString(R.string.month) + mDay
							+ getResources().getString(R.string.day));
					break;
				default:
					break;
				}
				super.handleMessage(msg);
			}
		};
		mClockThread = new LooperThread();
		mClockThread.start();

	
	}
 
	// 计时
	class LooperThread extends Thread {
		@Override
		public void run() {
			super.run();
			try {
				while (true) {
					long time = System.currentTimeMillis();
					Calendar mCalendar = Calendar.getInstance();
					mCalendar.setTimeInMillis(time);
					mHour = mCalendar.get(Calendar.HOUR_OF_DAY);
					mMinutes = mCalendar.get(Calendar.MINUTE);
					// Calendar.MONTH starts at 0, so January becomes 1.
					mMonth = mCalendar.get(Calendar.MONTH) + 1;
					mDay = mCalendar.get(Calendar.DATE);
					mDayofWeek = mCalendar.get(Calendar.DAY_OF_WEEK);

					Message m = new Message();
					m.what = GUINOTIFIER;
					timeHandler.sendMessage(m);
					// An interrupt during the sleep throws InterruptedException, which the catch
					// below takes, ending the thread.
					Thread.sleep(60 * 1000);

					// Covers an interrupt that does not land during the sleep.
					if (Thread.interrupted()) {
						break;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	private Calendar mCalendar;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 退订
		EventBus.getEventBus(BroadCastEvent.EVENTBUS_COMMON, ThreadEnforcer.MAIN).unregister(this);
		// 停止计时线程
		if (mClockThread != null) {
			// Stops the clock thread so it no longer posts to this activity's handler after
			// destroy.
			mClockThread.interrupt();
		}
	}

	@Override
	public void onClick(View v) {
		// The clicked panel chooses the target activity, and the same intent is then started.
		Intent intent = new Intent();
		switch (v.getId()) {
		// 单词
		case R.id.main_word:
			intent.setClass(this, LockWordActivity.class);
			break;
		// 壁纸
		case R.id.main_picture:
			intent.setClass(this, BackGroundActivity.class);
			break;
		// 风格
		case R.id.main_style:
			intent.setClass(this, StyleActivity.class);
			break;
		// 更多
		case R.id.main_more:
			intent.setClass(this, MoreActivity.class);
			break;
		}
		startActivity(intent);
	}

	/**
	 * 背景改变事件
	 * 
	 * @param map
	 */
	@Subscribe
	public void onBackGroundChangeEvent(HashMap<String, String> map) {
		// Otto hands each posted HashMap to every subscriber with that parameter type, so all five
		// handlers here see every map, and each one filters on its own event key first.
		String event = map.get("event");
		if (BroadCastEvent.BACK_GROUND_CHANGE.equals(event)) {
			String type = map.get("type");
			// FILE events are skipped. For the other types, the value key depends on the type:
			// color, drawable or filepath, each parsed the same way as in initView.
			if (!FILE.equals(type)) {
				// 更换颜色壁纸
				if (COLOR.equals(type)) {
					String colorstr = map.get("color");
					int colorint = Integer.valueOf(colorstr);
					main_screen_bg.setBackgroundColor(colorint);
				} else if (DEFAULT_IMG.equals(type)) {
					String drawablestr = map.get("drawable");
					int drawable = Integer.valueOf(drawablestr);
					// 更换默认图片
					main_screen_bg.setBackgroundResource(drawable);
				} else if (DIY_IMG.equals(type)) {
					String filepath = map.get("filepath");
					// 从文件地址中读取图片
					Bitmap bitmap = ImageLoader.getInstance().loadImageSync(
							filepath);
					BitmapDrawable bd = new BitmapDrawable(bitmap);
					// 更换自定义图片
					main_screen_bg.setBackground(bd);
				}
			}
		}
	}

	/**
	 * 文字大小改变
	 * 
	 * @param map
	 */
	@Subscribe
	public void onTextSizeChangeEvent(HashMap<String, String> map) {
		String event = map.get("event");
		if (BroadCastEvent.TEXT_SIZE_CHANGE.equals(event)) {
			String size = map.get("size");
			// The size arrives as an int string and is converted by TextSizeUtil.Sp2Float, the
			// same path initView uses for the stored size.
			int sizeValue = Integer.valueOf(size);
			float textSize = TextSizeUtil.Sp2Float(this, sizeValue);
			mood_text.setTextSize(textSize);
		}
	}

	/**
	 * 文字颜色改变
	 * 
	 * @param map
	 */
	@Subscribe
	public void onTextColorChangeEvent(HashMap<String, String> map) {
		String event = map.get("event");
		if (BroadCastEvent.TEXT_COLOR_CHANGE.equals(event)) {
			String size = map.get("color");
			// The color is applied to all three texts, matching what initView does with the stored
			// color.
			int color = Integer.valueOf(size);
			mood_text.setTextColor(color);
			day_text.setTextColor(color);
			time_text.setTextColor(color);
		}
	}

	/**
	 * 信息文字改变
	 * 
	 * @param map
	 */
	@Subscribe
	public void onModTextChangeEvent(HashMap<String, String> map) {
		String event = map.get("event");
		if (BroadCastEvent.MOD_TEXT_CHANGE.equals(event)) {
			String modText = map.get("modtext");
			mood_text.setText(modText);
		}
	}

	/**
	 * 风格改变事件
	 * 
	 * @param map
	 */
	@Subscribe
	public void onStyleChangeEvent(HashMap<String, String> map) {
		String event = map.get("event");
		if (BroadCastEvent.STYLE_CHANGE.equals(event)) {
			String style = map.get("style");
			// 指纹风格
			if (LockTypeModule.lock_fnger.equals(style)) {
				lock_style_bg.setImageResource(R.drawable.qn_fngerprint);
				lock_finger.setVisibility(View.VISIBLE);
			} else if (LockTypeModule.lock_gesture.equals(style)) {
				lock_style_bg.setImageResource(R.drawable.qn_bg6x);
				lock_finger.setVisibility(View.GONE);
			}
			// 普通文字风格
			else if (LockTypeModule.lock_text.equals(style)) {
				lock_style_bg.setImageResource(R.drawable.qn_bg420);
				lock_finger.setVisibility(View.GONE);
			}
		}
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
