/*
 * Screen for picking the lock background. It builds a list of eight built-in drawables, then the
 * user images saved in the database, then a trailing add tile, and hands that list to
 * BackGroundAdapter. The adapter launches the camera or gallery with this activity as context. The
 * results come back here and are routed into CropImageActivity. When cropping finishes, the
 * activity stores a new user image, selects it, persists it in SettingData and announces it on the
 * common event bus. The camera file name arrives through the same bus, posted by the adapter
 * before the camera starts.
 */
package com.ixvozo.lock.ui.background.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.ixvozo.ilock.R;
import com.ixvozo.lock.BaseActivity;
import com.ixvozo.lock.cropimage.CropImageActivity;
import com.ixvozo.lock.db.UserDbClient;
import com.ixvozo.lock.event.EventBus;
import com.ixvozo.lock.model.SettingData;
import com.ixvozo.lock.ui.background.adapter.BackGroundAdapter;
import com.ixvozo.lock.ui.background.module.BackGroundModule;
import com.ixvozo.lock.ui.event.BroadCastEvent;
import com.squareup.otto.Subscribe;
import com.squareup.otto.ThreadEnforcer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能描述:更换背景图片的界面
 * 
 */
public class BackGroundActivity extends BaseActivity {

	private ImageView topbarleftimg;
	private GridView backgroundgridView;
	private List<BackGroundModule> list = new ArrayList<BackGroundModule>();
	private BackGroundAdapter adapter;
	private SettingData settingData;

	/**
	 * Name of the camera output file, filled by onSaveImageFileNameEvent before the camera result
	 * is handled.
	 */
	private String localTempImageFileName = "";
	// 接收活动结果
	public final String IMAGE_PATH = "ilock";
	/**
	 * These request codes must equal the adapter's, because the adapter starts the pickers and
	 * this method receives their results.
	 */
	private final int FLAG_CHOOSE_IMG = 5;
	private final int FLAG_CHOOSE_PHONE = 6;
	private final int FLAG_MODIFY_FINISH = 7;
	private final File FILE_SDCARD = Environment.getExternalStorageDirectory();
	private final File FILE_LOCAL = new File(FILE_SDCARD, IMAGE_PATH);
	/**
	 * Same directory the adapter tells the camera to write into, so the camera result is found
	 * here by file name.
	 */
	private final File FILE_PIC_SCREENSHOT = new File(FILE_LOCAL,"images/screenshots");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String title = getResources().getString(R.string.picture);
		getMidText().setText(title);
		// Registered so the adapter's file-name event reaches this activity; onDestroy unregisters
		// it.
		EventBus.getEventBus(BroadCastEvent.EVENTBUS_COMMON,ThreadEnforcer.MAIN).register(this);
	}

	@Override
	protected int getLayout() {
		return R.layout.layout_background;
	}

	@Override
	protected void initView() {
		// The list is filled on a background thread. Its onPostExecute runs on the main thread
		// after initView returns, so the adapter created below already exists by then.
		initData();

		topbarleftimg = (ImageView) findViewById(R.id.topbarleftimg);
		topbarleftimg.setImageResource(R.drawable.qn_navlight);
		topbarleftimg.setOnClickListener(this);

		backgroundgridView = (GridView) findViewById(R.id.backgroundgridView);

		List<SettingData> selects = UserDbClient.getInstance(this).select(
				SettingData.class, null, null);
		// The first SettingData row holds the current choice; its background_no becomes the
		// adapter's initially checked position.
		this.settingData = selects.get(0);
		adapter = new BackGroundAdapter(this, list,
				settingData.getBackground_no());
		backgroundgridView.setAdapter(adapter);

	}

	private void initData() {
		new AsyncTask<String, String, String>() {
			@Override
			protected String doInBackground(String... params) {
				// 后台的任务
				// 默认背景
				BackGroundModule model1 = new BackGroundModule();
				model1.setType(BackGroundModule.DEFAULT_IMG);
				model1.setDefault_drawableId(R.drawable.default_drawable1);

				BackGroundModule model2 = new BackGroundModule();
				model2.setType(BackGroundModule.DEFAULT_IMG);
				model2.setDefault_drawableId(R.drawable.qn_bgno1);

				BackGroundModule model3 = new BackGroundModule();
				model3.setType(BackGroundModule.DEFAULT_IMG);
				model3.setDefault_drawableId(R.drawable.qn_bgno2);

				BackGroundModule model4 = new BackGroundModule();
				model4.setType(BackGroundModule.DEFAULT_IMG);
				model4.setDefault_drawableId(R.drawable.qn_bgno3);

				BackGroundModule model5 = new BackGroundModule();
				model5.setType(BackGroundModule.DEFAULT_IMG);
				model5.setDefault_drawableId(R.drawable.qn_bgno4);

				BackGroundModule model6 = new BackGroundModule();
				model6.setType(BackGroundModule.DEFAULT_IMG);
				model6.setDefault_drawableId(R.drawable.qn_bgno5);

				BackGroundModule model7 = new BackGroundModule();
				model7.setType(BackGroundModule.DEFAULT_IMG);
				model7.setDefault_drawableId(R.drawable.qn_bgno6);

				BackGroundModule model8 = new BackGroundModule();
				model8.setType(BackGroundModule.DEFAULT_IMG);
				model8.setDefault_drawableId(R.drawable.qn_bgno7);

				BackGroundModule model9 = new BackGroundModule();
				model9.setType(BackGroundModule.ADD_DIY_IMG);

				// Order matters: defaults take indices 0–7, saved user images follow in database
				// order, and the add tile must stay last, because onActivityResult inserts new
				// images just before it.
				list.clear();
				list.add(model1);
				list.add(model2);
				list.add(model3);
				list.add(model4);
				list.add(model5);
				list.add(model6);
				list.add(model7);
				list.add(model8);
				
				// 设置diy图片
				List<BackGroundModule> selects = UserDbClient
						.getInstance(BackGroundActivity.this).select(
								BackGroundModule.class, null, null);
				for (BackGroundModule backGroundModule : selects) {
					list.add(backGroundModule);
				}
				
				
				// 设置add_diy_img
				list.add(model9);

				return null;
			}

			@Override
			protected void onPostExecute(String result) {
				// 任务执行完后调用
				super.onPostExecute(result);
				adapter.notifyDataSetChanged();
			}
		}.execute();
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

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == FLAG_CHOOSE_IMG && resultCode == Activity.RESULT_OK) {
			if (data != null) {
				Uri originalUri = data.getData();
				String path = null;
				// A URI with an authority is a content URI, so the file path is read from the
				// media DATA column. A URI without one is treated as a file URI and its path is
				// used directly.
				if (!TextUtils.isEmpty(originalUri.getAuthority())) {
					Cursor cursor = getContentResolver().query(originalUri,
							new String[] { MediaStore.Images.Media.DATA }, null,
							null, null);
					if (cursor == null) {
						Toast.makeText(this, "图片没找到", Toast.LENGTH_LONG).show();
					} else if (!cursor.moveToFirst() || cursor.getColumnIndex(
							MediaStore.Images.Media.DATA) < 0) {
						cursor.close();
						Toast.makeText(this, "图片没找到", Toast.LENGTH_LONG).show();
					} else {
						path = cursor.getString(cursor
								.getColumnIndex(MediaStore.Images.Media.DATA));
						cursor.close();
						Intent inte = new Intent(this, CropImageActivity.class);
						inte.putExtra("path", path);
						startActivityForResult(inte, FLAG_MODIFY_FINISH);

					}
				} else {
					Intent inte = new Intent(this, CropImageActivity.class);
					inte.putExtra("path", originalUri.getPath());
					startActivityForResult(inte, FLAG_MODIFY_FINISH);
				}

			}
		} else if (requestCode == FLAG_CHOOSE_PHONE
				&& resultCode == Activity.RESULT_OK) {

			// Rebuilds the camera output path from the screenshot directory and the file name
			// received over the event bus.
			File file = new File(FILE_PIC_SCREENSHOT, localTempImageFileName);
			Intent inte = new Intent(this, CropImageActivity.class);
			inte.putExtra("path", file.getAbsolutePath());
			startActivityForResult(inte, FLAG_MODIFY_FINISH);

		} else if (requestCode == FLAG_MODIFY_FINISH
				&& resultCode == Activity.RESULT_OK) {
			if (data != null) {
				String path = data.getStringExtra("path");

				BackGroundModule diyModel = new BackGroundModule();
				diyModel.setType(BackGroundModule.DIY_IMG);
				diyModel.setFilePath("file://" + path);
				UserDbClient.getInstance(this).saveModel(diyModel);

				// Inserts before the trailing add tile. With 8 defaults, no saved images and the
				// add tile, size is 9: the item goes to index 8, size becomes 10, and size-2 = 8
				// is the new item.
				list.add(list.size() - 1, diyModel);
				// 设置当前选中
				adapter.setSelectPos(list.size() - 2);

				// save数据库
				settingData.setBackground_type(BackGroundModule.DIY_IMG);
				settingData.setBackground_content("file://" + path);
				// Persists the same index that was just selected, so reopening the screen checks
				// this image.
				settingData.setBackground_no(list.size() - 2);
				UserDbClient.getInstance(this).updateModel(settingData, null);

				HashMap<String, String> map = new HashMap<String, String>();
				map.put("event", BroadCastEvent.BACK_GROUND_CHANGE);
				map.put("type", BackGroundModule.DIY_IMG);
				map.put("filepath", "file://" + path);
				// Tells subscribers to switch to the new image; the map's keys match those the
				// adapter posts for a tap.
				EventBus.getEventBus(BroadCastEvent.EVENTBUS_COMMON,ThreadEnforcer.MAIN).post(
						map);
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getEventBus(BroadCastEvent.EVENTBUS_COMMON,ThreadEnforcer.MAIN).unregister(this);
	}

	@Subscribe
	public void onSaveImageFileNameEvent(HashMap<String, String> map) {
		String event = map.get("event");
		if (BroadCastEvent.SAVEIMAGEFILENAME.equals(event)) {
			localTempImageFileName = map.get("name");
		}
	}
}
