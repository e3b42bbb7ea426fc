/*
 * Fills a list from the count string array and puts a navigation icon on the left of the top bar,
 * which closes the screen. A tap on an item parses that item's string as an int and stores it in
 * the settings row. It then announces the change on the common event bus and closes.
 */
package com.ixvozo.lock.ui.style.activity;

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
import com.ixvozo.lock.ui.style.adapter.CountListViewAdapter;
import com.squareup.otto.ThreadEnforcer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Picks how many sweeps the fingerprint lock wants: the chosen number is saved as the settings
 * row's count and posted as COUNT_CHANGE.
 */
public class CountSetting extends BaseActivity {
	private ImageView topbarleftimg;
	private ListView countistView;
	private List<String> counts;

	@Override
	protected int getLayout() {
		return R.layout.layout_countsetting;
	}

	@Override
	protected void initView() {
		topbarleftimg = (ImageView) findViewById(R.id.topbarleftimg);
		topbarleftimg.setImageResource(R.drawable.qn_navlight);
		topbarleftimg.setOnClickListener(this);
		// Every string in the array must parse as an integer, since Integer.parseInt throws on
		// anything else when it is tapped.
		counts = Arrays.asList(getResources().getStringArray(R.array.count));
		countistView = (ListView) findViewById(R.id.countistView);
		countistView.setAdapter(new CountListViewAdapter(this, counts));
		countistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String count = counts.get(position);
				// The row is read fresh on each tap and written back whole, so settings saved
				// elsewhere in the meantime are kept.
				SettingData settingData = UserDbClient.getInstance(CountSetting.this)
						.select(SettingData.class, null, null).get(0);
				settingData.setCount(Integer.parseInt(count));
				UserDbClient.getInstance(CountSetting.this).updateModel(settingData, null);
				// Listeners get the event name under event and the count as the array's string,
				// not the parsed int, under count.
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("event", BroadCastEvent.COUNT_CHANGE);
				map.put("count", count);
				// Posted after the database update, so a listener that rereads the row finds the
				// new count. ThreadEnforcer.MAIN is Otto's main-thread check, and item clicks
				// already arrive on that thread.
				EventBus.getEventBus(BroadCastEvent.EVENTBUS_COMMON, ThreadEnforcer.MAIN).post(map);
				finish();
			}
		});
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.topbarleftimg) {
			finish();
		}
	}
}
