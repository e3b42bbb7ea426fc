/*
 * Binds background choices to grid cells and turns taps into stored selections. Each cell shows
 * one of four views, chosen by the item's type: colour, built-in drawable, user image, or the add
 * tile. selectPos decides which cell's radio is checked. Tapping a selectable cell writes its
 * type, content and position into the first SettingData row and posts a BACK_GROUND_CHANGE map on
 * the common event bus. Tapping the add tile opens a dialog whose entries launch the camera or the
 * image picker for a result on the hosting Activity, which finishes the flow.
 */
package com.ixvozo.lock.ui.background.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import com.ixvozo.ilock.R;
import com.ixvozo.lock.db.UserDbClient;
import com.ixvozo.lock.event.EventBus;
import com.ixvozo.lock.iphonedialog.DialogItem;
import com.ixvozo.lock.iphonedialog.IphoneDialogFactory;
import com.ixvozo.lock.model.SettingData;
import com.ixvozo.lock.ui.background.module.BackGroundModule;
import com.ixvozo.lock.ui.event.BroadCastEvent;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.squareup.otto.ThreadEnforcer;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 功能描述:背景选择列表的适配器
 * 
 */
public class BackGroundAdapter extends BaseAdapter {

	LayoutInflater inflater;
	private List<BackGroundModule> list;
	private SettingData settingData;
	private Context context;
	/**
	 * Index of the checked cell; -1 checks none. The constructor overwrites it with backID.
	 */
	private int selectPos = -1;

	/**
	 * Dialog entries, built once in the constructor and reused for every add-tile tap.
	 */
	private final ArrayList<DialogItem> mItems = new ArrayList<DialogItem>();

	private ImageLoader imageLoader;

	/**
	 * Name of the latest camera output file, also posted to the activity, which handles the
	 * result.
	 */
	private String localTempImageFileName = "";

	// 接收活动结果
	public final String IMAGE_PATH = "ilock";
	/**
	 * Must match BackGroundActivity's codes, since that activity's onActivityResult receives these
	 * requests.
	 */
	private final int FLAG_CHOOSE_IMG = 5;
	private final int FLAG_CHOOSE_PHONE = 6;
	private final int FLAG_MODIFY_FINISH = 7;
	private final File FILE_SDCARD = Environment.getExternalStorageDirectory();
	private final File FILE_LOCAL = new File(FILE_SDCARD, IMAGE_PATH);
	/**
	 * Directory the camera is told to write into; the activity rebuilds the same path to find the
	 * photo.
	 */
	private final File FILE_PIC_SCREENSHOT = new File(FILE_LOCAL,
			"images/screenshots");

	public BackGroundAdapter(Context context, List<BackGroundModule> list,
			int backID) {
		imageLoader = ImageLoader.getInstance();
		this.selectPos = backID;
		this.list = list;
		this.context = context;
		inflater = LayoutInflater.from(context);
		List<SettingData> selects = UserDbClient.getInstance(context).select(
				SettingData.class, null, null);
		// Assumes at least one SettingData row exists; taps update this same object.
		this.settingData = selects.get(0);
		iniDialogItem();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final ViewHolder holder;
		// Inflates and caches child views only for new cells; recycled cells reuse the cached
		// holder from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.layout_background_item,
					null);

			holder = new ViewHolder();
			holder.background_color = (ImageView) convertView
					.findViewById(R.id.background_color);
			holder.background_default = (ImageView) convertView
					.findViewById(R.id.background_default);
			holder.background_diy = (ImageView) convertView
					.findViewById(R.id.background_diy);
			holder.background_add = (LinearLayout) convertView
					.findViewById(R.id.background_add);
			holder.background_select = (RadioButton) convertView
					.findViewById(R.id.background_select);
			holder.radio_layout = (LinearLayout) convertView
					.findViewById(R.id.radio_layout);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		BackGroundModule backGroundModule = list.get(position);
		String type = backGroundModule.getType();
		// Every branch sets all four content views and the radio row, so a recycled cell never
		// keeps views from its previous type.
		if (BackGroundModule.COLOR.equals(type)) {
			int bgColor = context.getResources().getColor(
					backGroundModule.getDefault_colorId());
			holder.background_color.setVisibility(ViewGroup.VISIBLE);
			holder.background_diy.setVisibility(ViewGroup.GONE);
			holder.background_default.setVisibility(ViewGroup.GONE);
			holder.background_add.setVisibility(ViewGroup.GONE);

			holder.radio_layout.setVisibility(ViewGroup.VISIBLE);
			holder.background_select.setVisibility(ViewGroup.VISIBLE);
			
			holder.background_color.setBackgroundColor(bgColor);
		} else if (BackGroundModule.DEFAULT_IMG.equals(type)) {

			int drawableId = backGroundModule.getDefault_drawableId();
			holder.background_color.setVisibility(ViewGroup.GONE);
			holder.background_diy.setVisibility(ViewGroup.GONE);
			holder.background_default.setVisibility(ViewGroup.VISIBLE);
			holder.background_add.setVisibility(ViewGroup.GONE);
			holder.radio_layout.setVisibility(ViewGroup.VISIBLE);
			holder.background_select.setVisibility(ViewGroup.VISIBLE);

			holder.background_default.setBackgroundResource(drawableId);

		} else if (BackGroundModule.DIY_IMG.equals(type)) {
			String filePath = backGroundModule.getFilePath();
			holder.background_color.setVisibility(ViewGroup.GONE);
			holder.background_diy.setVisibility(ViewGroup.VISIBLE);
			holder.background_default.setVisibility(ViewGroup.GONE);
			holder.background_add.setVisibility(ViewGroup.GONE);
			holder.radio_layout.setVisibility(ViewGroup.VISIBLE);
			holder.background_select.setVisibility(ViewGroup.VISIBLE);

			// User images load asynchronously by URI.
			imageLoader.displayImage(filePath, holder.background_diy,
					new ImageLoadingListener() {

						@Override
						public void onLoadingStarted(String imageUri, View view) {

						}

						@Override
						public void onLoadingFailed(String imageUri, View view,
								FailReason failReason) {

						}

						@Override
						public void onLoadingComplete(String imageUri,
								View view, Bitmap loadedImage) {
							// On load, the bitmap is moved from the image to the view background,
							// the same way the built-in drawables are shown.
							ImageView imageView = (ImageView) view;
							imageView.setImageBitmap(null);
							// 把bitmap转换成drawable
							BitmapDrawable bd = new BitmapDrawable(loadedImage);
							// 重新设置ImageView背景
							view.setBackground(bd);
						}

						@Override
						public void onLoadingCancelled(String imageUri,
								View view) {

						}
					});

		} else if (BackGroundModule.ADD_DIY_IMG.equals(type)) {

			holder.background_color.setVisibility(ViewGroup.GONE);
			holder.background_diy.setVisibility(ViewGroup.GONE);
			holder.background_default.setVisibility(ViewGroup.GONE);
			holder.background_add.setVisibility(ViewGroup.VISIBLE);

			// The add tile cannot be selected, so its radio row is hidden.
			holder.radio_layout.setVisibility(ViewGroup.GONE);
			holder.background_select.setVisibility(ViewGroup.GONE);

		}

		// The checked state is set on every bind because cells are recycled between positions.
		if (selectPos == position) {
			holder.background_select.setChecked(true);
		} else {
			holder.background_select.setChecked(false);
		}

		// Fresh listeners capture this bind's position, so a recycled view never reports its old
		// index.
		holder.background_color.setOnClickListener(new ClickListener(position));
		holder.background_diy.setOnClickListener(new ClickListener(position));
		holder.background_default
				.setOnClickListener(new ClickListener(position));
		holder.background_add
				.setOnClickListener(new DiyClickListener(position));
		holder.background_select.setOnClickListener(new ClickListener(position));
		holder.radio_layout.setOnClickListener(new ClickListener(position));
		return convertView;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) { // 得到一个列表项

		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public final class ViewHolder {
		public ImageView background_color;
		public ImageView background_default;
		public ImageView background_diy;
		public LinearLayout background_add;
		public RadioButton background_select;
		public LinearLayout radio_layout;

	}

	class DiyClickListener implements android.view.View.OnClickListener {

		private int position;

		public DiyClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			IphoneDialogFactory.createCustomDialog(context, mItems,
					R.style.CustomDialogOld);
		}
	}

	class ClickListener implements android.view.View.OnClickListener {

		private int position;

		public ClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// Marks the tapped cell; notifyDataSetChanged at the end redraws every radio from it.
			selectPos = position;

			BackGroundModule backGroundModule = list.get(position);
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("event", BroadCastEvent.BACK_GROUND_CHANGE);
			String type = backGroundModule.getType();
			String content = null;

			map.put("type", type);

			if (BackGroundModule.COLOR.equals(type)) {
				int bgColor = context.getResources().getColor(
						backGroundModule.getDefault_colorId());
				content = bgColor + "";
				map.put("color", content);

			} else if (BackGroundModule.DEFAULT_IMG.equals(type)) {
				int drawableId = backGroundModule.getDefault_drawableId();
				content = drawableId + "";
				map.put("drawable", content);

			} else if (BackGroundModule.DIY_IMG.equals(type)) {
				content = backGroundModule.getFilePath();
				map.put("filepath", content);

			}
			// Stores the choice in the same SettingData fields the activity uses for new user
			// images.
			settingData.setBackground_type(type);
			settingData.setBackground_content(content);
			settingData.setBackground_no(position);
			UserDbClient.getInstance(context).updateModel(settingData, null);
			// Subscribers read the type key plus whichever of color, drawable or filepath was
			// added.
			EventBus.getEventBus(BroadCastEvent.EVENTBUS_COMMON,ThreadEnforcer.MAIN).post(map);

			notifyDataSetChanged();
		}
	}

	/**
	 * Entries in dialog order: take a photo, pick a local image, and cancel, which only closes the
	 * dialog.
	 */
	private void iniDialogItem() {
		mItems.add(new DialogItem(R.string.startCamera,
				R.layout.custom_dialog_normal) {
			@Override
			public void onClick() {
				super.onClick();
				startCamera(0);

			}
		});

		mItems.add(new DialogItem(R.string.getLocalImage,
				R.layout.custom_dialog_normal) {
			@Override
			public void onClick() {
				super.onClick();
				getLocalImage(1);

			}
		});

		mItems.add(new DialogItem(R.string.cancel,
				R.layout.custom_dialog_cancel) {
			@Override
			public void onClick() {
				super.onClick();

			}
		});
	}

	private void startCamera(final int position) {
		// The camera writes to external storage, so it is launched only when that storage is
		// mounted.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			try {
				// The file name is the current time in milliseconds with a .png suffix. It is
				// posted to the activity before the camera starts, because the activity needs it
				// to locate the photo when the result arrives.
				localTempImageFileName = String.valueOf((new Date()).getTime())
						+ ".png";
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("event", BroadCastEvent.SAVEIMAGEFILENAME);
				map.put("name", localTempImageFileName);
				EventBus.getEventBus(BroadCastEvent.EVENTBUS_COMMON,ThreadEnforcer.MAIN).post(map);

				File photoDir = FILE_PIC_SCREENSHOT;
				// Creates the screenshot directory tree on first use so the camera can write the
				// file.
				if (!photoDir.exists()) {
					photoDir.mkdirs();
				}
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

				File localTempImageFile = new File(photoDir,
						localTempImageFileName);
				Uri u = Uri.fromFile(localTempImageFile);
				intent.putExtra("orientation", 0);
				// EXTRA_OUTPUT asks the camera to save the full image at this file URI. The launch
				// below needs context to be an Activity, or the cast throws ClassCastException.
				intent.putExtra(MediaStore.EXTRA_OUTPUT, u);
				((Activity) context).startActivityForResult(intent,
						FLAG_CHOOSE_PHONE);
			} catch (ActivityNotFoundException e) {
			}
		} else {
			// Shown when external storage is not mounted; no camera is launched.
			Toast.makeText(context, "请插入扩展卡", Toast.LENGTH_LONG).show();
		}

	}

	private void getLocalImage(int position) {
		// Opens a picker limited to JPEG images; the activity turns the returned URI into a file
		// path for cropping.
		Intent it = new Intent();
		it.setAction(Intent.ACTION_PICK);
		it.setType("image/jpeg");

		((Activity) context).startActivityForResult(it, FLAG_CHOOSE_IMG);

	}

	/**
	 * Changes only the checked index; the caller must still call notifyDataSetChanged to redraw.
	 */
	public void setSelectPos(int selectPos) {
		this.selectPos = selectPos;
	}
}
