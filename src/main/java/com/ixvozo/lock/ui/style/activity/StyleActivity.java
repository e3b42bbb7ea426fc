/*
 * Lists the lock styles from the R.array.style resource and lets the user pick one. The current
 * type string from the first SettingData row becomes an index (0 finger, 1 gesture, 2 text), which
 * the adapter uses to mark the chosen row. A click on a row stores the new type, moves the mark,
 * saves the record and posts a STYLE_CHANGE map on the EVENTBUS_COMMON bus. Rows 0 and 1 also open
 * their own setup screen.
 */
package com.ixvozo.lock.ui.style.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.ixvozo.ilock.R;
import com.ixvozo.lock.BaseActivity;
import com.ixvozo.lock.db.UserDbClient;
import com.ixvozo.lock.event.EventBus;
import com.ixvozo.lock.model.SettingData;
import com.ixvozo.lock.ui.event.BroadCastEvent;
import com.ixvozo.lock.ui.guider.activity.GuiderGuest;
import com.ixvozo.lock.ui.lock.module.LockTypeModule;
import com.ixvozo.lock.ui.style.adapter.StyleListViewAdapter;
import com.squareup.otto.ThreadEnforcer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 样式类型设置界面
 * 
 */
public class StyleActivity extends BaseActivity {
	/** 返回 */
	private ImageView topbarleftimg;
	/** 样式设置列表  */
	private ListView styleListView;
	/** 样式数组集 */
	public String[] styles = null;
	/** 样式数集 */
	private ArrayList<String> list = new ArrayList<String>();
	/** 设置信息*/
	private SettingData settingData;
	/** 锁屏类型 */
	private int lockType;
	/** 适配器 */
	StyleListViewAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String text = getResources().getString(R.string.style);
		getMidText().setText(text);
	}

	@Override
	protected int getLayout() {
		return R.layout.layout_style;
	}

	@Override
	protected void initView() {
		initData();
		topbarleftimg = (ImageView) findViewById(R.id.topbarleftimg);
		topbarleftimg.setImageResource(R.drawable.qn_navlight);
		topbarleftimg.setOnClickListener(this);
		styleListView = (ListView) findViewById(R.id.styleListView);
		adapter = new StyleListViewAdapter(this, list , this.lockType);
		styleListView.setAdapter(adapter);
		styleListView.setOnItemClickListener(new ListViewListener());
	}
	
	/**
	 * 初始化视图数集
	 */
	private void initData() {
		// Clearing first keeps the names from doubling if initData runs again.
		this.list.clear();
		styles = this.getResources().getStringArray(R.array.style);
		for (String str : styles) {
			this.list.add(str);
		}
		//获取锁屏类型
		List<SettingData> list = UserDbClient.getInstance(this).select(SettingData.class, null, null);
		this.settingData = list.get(0);
		String locktype = settingData.getLock_type();
		// Row order must match the style array: position 0 is finger, 1 is gesture and 2 is text.
		// A type that matches none of the three leaves lockType at its default of 0.
		if(LockTypeModule.lock_fnger.equals(locktype)){//点类型
			this.lockType = 0;
		}else if(LockTypeModule.lock_gesture.equals(locktype)){//手势类型
			this.lockType = 1;
		}else if(LockTypeModule.lock_text.equals(locktype)){//文字类型
			this.lockType = 2;
		}		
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
	
	/**
	 * 监听属性设置类型列表事件
	 */
	private class ListViewListener implements AdapterView.OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Intent intent ;
			// The map is the event payload: "event" is always STYLE_CHANGE and "style" carries the
			// chosen type string. For positions past 2, no style entry is added.
			HashMap<String,String> map = new HashMap<String, String>();
			map.put("event", BroadCastEvent.STYLE_CHANGE);
			switch (position) {
			case 0:
				intent = new Intent(StyleActivity.this, FingerprintSetting.class);
				// startActivity does not wait for the new screen, so the type is saved and the
				// event posted right away, whether or not the user finishes the setup screen.
				startActivity(intent);
				settingData.setLock_type(LockTypeModule.lock_fnger);
				map.put("style", LockTypeModule.lock_fnger);
				adapter.setLockType(0);
				adapter.notifyDataSetChanged();
				break;

			case 1:
				intent = new Intent(StyleActivity.this, GuiderGuest.class);
				startActivity(intent);
				settingData.setLock_type(LockTypeModule.lock_gesture);
				map.put("style", LockTypeModule.lock_gesture);
				adapter.setLockType(1);
				adapter.notifyDataSetChanged();
				break;
			case 2:
				settingData.setLock_type(LockTypeModule.lock_text);
				map.put("style", LockTypeModule.lock_text);
				adapter.setLockType(2);
				adapter.notifyDataSetChanged();
			default:
				break;
			}			
			// Saving and posting happen on every row click, including positions that have no case.
			UserDbClient.getInstance(StyleActivity.this).updateModel(settingData, null);
			EventBus.getEventBus(BroadCastEvent.EVENTBUS_COMMON, ThreadEnforcer.MAIN).post(map);//发送状态改变事件
		}
		
	}
}
