/*
 * Lets the user edit a mood text, its size and its colour, working on the first SettingData row
 * from the user database. Each edit is applied to the preview EditText, posted on the common event
 * bus as a string map whose "event" key names the change, and then saved with updateModel.
 * initView loads the settings before any widget reads them.
 */
package com.ixvozo.lock.ui.word.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.ixvozo.ilock.R;
import com.ixvozo.lock.BaseActivity;
import com.ixvozo.lock.db.UserDbClient;
import com.ixvozo.lock.event.EventBus;
import com.ixvozo.lock.model.SettingData;
import com.ixvozo.lock.ui.event.BroadCastEvent;
import com.ixvozo.lock.ui.word.activity.util.TextSizeUtil;
import com.ixvozo.lock.util.DrawUtils;
import com.squareup.otto.ThreadEnforcer;

import java.util.HashMap;

public class LockWordActivity extends BaseActivity{
	private ImageView topbarleftimg;
	private SeekBar word_size;
	private EditText word_modtext;
	private SettingData settingData;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getMidText().setText("文字");
	}
	@Override
	protected int getLayout() {
		return R.layout.layout_lock_word;
	}
	private void initData(){
		// Takes the first row of an unfiltered select, so at least one SettingData row must exist
		// or get(0) throws.
		settingData = UserDbClient.getInstance(this).select(SettingData.class, null, null).get(0);
	}
	@Override
	protected void initView() {
		initData();
		DrawUtils.resetDensity(this);
		topbarleftimg = (ImageView) findViewById(R.id.topbarleftimg);
		topbarleftimg.setImageResource(R.drawable.qn_navlight);
		topbarleftimg.setOnClickListener(this);
		
		
		word_modtext = (EditText) findViewById(R.id.word_modtext);
		word_modtext.setTextSize(TextSizeUtil.Sp2Float(this, settingData.getTextSize()));
		word_modtext.setTextColor(settingData.getTextColor());
		// The text is set before the watcher is attached, so loading the stored value neither
		// posts an event nor writes the database.
		word_modtext.setText(settingData.getMoodText());
		word_modtext.addTextChangedListener(watcher);
		
		word_size = (SeekBar) findViewById(R.id.word_size);
		// The stored size is likewise applied before the listener exists. After that, every step
		// while dragging posts and saves, not just the final one.
		word_size.setProgress(settingData.getTextSize());
		word_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				word_modtext.setTextSize(TextSizeUtil.Sp2Float(LockWordActivity.this, progress));
				HashMap<String,String> bm = new HashMap<String, String>();
				bm.put("event", BroadCastEvent.TEXT_SIZE_CHANGE);
				// Values travel as strings, so a progress of 12 is sent as "12".
				bm.put("size", progress+"");
				EventBus.getEventBus(BroadCastEvent.EVENTBUS_COMMON,ThreadEnforcer.MAIN).post(bm);
				settingData.setTextSize(progress);
				UserDbClient.getInstance(LockWordActivity.this).updateModel(settingData,null);
			}
		});
		
		
	
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.topbarleftimg:
			finish();
			break;

		default:
			break;
		}
	}
	private TextWatcher watcher = new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// The setting is updated on every keystroke, and the row is written after the event is
			// posted.
			settingData.setMoodText(word_modtext.getText().toString());
			HashMap<String,String> bm = new HashMap<String, String>();
			bm.put("event", BroadCastEvent.MOD_TEXT_CHANGE);
			bm.put("modtext", word_modtext.getText().toString());
			EventBus.getEventBus(BroadCastEvent.EVENTBUS_COMMON,ThreadEnforcer.MAIN).post(bm);
			UserDbClient.getInstance(LockWordActivity.this).updateModel(settingData,null);
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			
		}
	};
	//字体颜色设置
	public void onColorClicked(View view){
		// The clicked view's tag must hold a colour string that Color.parseColor accepts, such as
		// "#FF0000", or it throws IllegalArgumentException.
		String s = (String) view.getTag();
		int color = Color.parseColor(s);
		word_modtext.setTextColor(color);
		settingData.setTextColor(color);
		HashMap<String,String> bm = new HashMap<String, String>();
		bm.put("event", BroadCastEvent.TEXT_COLOR_CHANGE);
		// The ARGB int is sent in signed decimal; for example, "#FF0000" parses to 0xFFFF0000 and
		// is sent as "-65536".
		bm.put("color", color+"");
		EventBus.getEventBus(BroadCastEvent.EVENTBUS_COMMON,ThreadEnforcer.MAIN).post(bm);
		UserDbClient.getInstance(this).updateModel(settingData,null);
    }
	
}
