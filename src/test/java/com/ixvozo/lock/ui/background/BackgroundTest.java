/*
 * Drives the wallpaper screen through two paths: tapping a built-in picture, and adding a picture
 * from the gallery or the camera by way of the crop screen. Each choice is checked where it lands:
 * the saved SettingData, the BackGroundModule rows in the user database, the grid's tiles and
 * radio buttons, and the backgrounds of a MainActivity and a LockActivity. The gallery and camera
 * screens never run; the tests read the intent each request started and feed a result back with
 * receiveResult. MediaScanner is registered as the media provider where one is needed.
 */
package com.ixvozo.lock.ui.background;

import static com.ixvozo.lock.Screens.await;
import static com.ixvozo.lock.Screens.idle;
import static com.ixvozo.lock.Screens.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixvozo.ilock.R;
import com.ixvozo.lock.cropimage.CropImageActivity;
import com.ixvozo.lock.db.UserDbClient;
import com.ixvozo.lock.model.SettingData;
import com.ixvozo.lock.ui.background.activity.BackGroundActivity;
import com.ixvozo.lock.ui.background.module.BackGroundModule;
import com.ixvozo.lock.ui.home.activity.MainActivity;
import com.ixvozo.lock.ui.lock.activity.LockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundTest {

	/** The wallpaper screen once its list is filled and laid out. */
	private static BackGroundActivity open() throws InterruptedException {
		BackGroundActivity bg = Robolectric.buildActivity(BackGroundActivity.class).setup().get();
		final GridView grid = bg.findViewById(R.id.backgroundgridView);
		// The grid may have no tiles yet when setup returns, so this waits until every item has a
		// child view; tile() finds children by position and is only right while all of them are
		// laid out.
		await(() -> grid.getChildCount() == grid.getCount() && grid.getCount() > 0);
		return bg;
	}

	private static ViewGroup tile(BackGroundActivity bg, int position) {
		return (ViewGroup) ((GridView) bg.findViewById(R.id.backgroundgridView)).getChildAt(position);
	}

	/** Taps the add tile, which the grid keeps last. */
	private static ViewGroup addTileDialog(BackGroundActivity bg) {
		GridView grid = bg.findViewById(R.id.backgroundgridView);
		// The add tile is at position getCount() - 1, which is 8 with the eight built-in pictures.
		tile(bg, grid.getCount() - 1).findViewById(R.id.background_add).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// Returns the row container of the dialog the tap opened, after checking that it shows.
		return dialog.findViewById(R.id.dialog_item_layout);
	}

	private static File photo(File file, int w, int h) throws Exception {
		// Parent folders are made first, so a path in a folder not yet on disk, such as the camera
		// output, can be written.
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}

	/**
	 * The device's media provider, which Android asks to scan a camera's file:// output: this one
	 * leaves the file's own Uri in place, and holds no picture rows.
	 */
	public static class MediaScanner extends ContentProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return new MatrixCursor(projection);
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void aTappedBuiltInIsSavedAndShownAtHomeAndOnTheLock() throws Exception {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		BackGroundActivity bg = open();
		// Nine tiles: the eight built-in pictures at 0 to 7 and the add tile at 8, with tile 0
		// selected at the start.
		assertEquals(9, ((GridView) bg.findViewById(R.id.backgroundgridView)).getCount());
		assertTrue(((RadioButton) tile(bg, 0).findViewById(R.id.background_select)).isChecked());

		tile(bg, 2).findViewById(R.id.background_default).performClick();
		idle(0);
		SettingData set = settings();
		assertEquals("default_img", set.getBackground_type());
		// A built-in choice is stored as its drawable id in decimal text, and its grid position
		// goes in background_no.
		assertEquals(String.valueOf(R.drawable.qn_bgno2), set.getBackground_content());
		assertEquals(2, set.getBackground_no());
		assertTrue(((RadioButton) tile(bg, 2).findViewById(R.id.background_select)).isChecked());
		// home was built before the tap, so the new background must reach a MainActivity that is
		// already open; the LockActivity is built only afterwards.
		assertEquals(R.drawable.qn_bgno2, shadowOf(home.findViewById(R.id.main_screen_bg).getBackground())
				.getCreatedFromResId());
		LockActivity lock = Robolectric.buildActivity(LockActivity.class).setup().get();
		assertEquals(R.drawable.qn_bgno2, shadowOf(lock.findViewById(R.id.lockscreen_bg).getBackground())
				.getCreatedFromResId());
	}

	@Test
	public void theAddTileOffersCameraGalleryAndCancel() throws Exception {
		BackGroundActivity bg = open();
		assertEquals(View.GONE, tile(bg, 8).findViewById(R.id.radio_layout).getVisibility());
		ViewGroup rows = addTileDialog(bg);
		// The rows are, in order, camera, gallery and cancel.
		assertEquals(3, rows.getChildCount());
		assertEquals("拍照", ((TextView) rows.getChildAt(0)).getText().toString());
		assertEquals("从相册选择", ((TextView) rows.getChildAt(1)).getText().toString());
		assertEquals("取消", ((TextView) rows.getChildAt(2)).getText().toString());

		// Cancel closes the dialog and starts no activity.
		rows.getChildAt(2).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertNull(shadowOf(bg).getNextStartedActivity());

		// The dialog is opened again because cancel closed it; the gallery row asks for a picked
		// image/jpeg, with a result expected.
		addTileDialog(bg).getChildAt(1).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(bg).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals("image/jpeg", pick.intent.getType());
	}

	@Test
	public void aGalleryPictureGoesThroughTheCropScreenToANewSelectedWallpaper() throws Exception {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		BackGroundActivity bg = open();
		addTileDialog(bg).getChildAt(1).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(bg).getNextStartedActivityForResult();
		File picked = photo(new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.png"), 400, 200);
		shadowOf(bg).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

		ShadowActivity.IntentForResult crop = shadowOf(bg).getNextStartedActivityForResult();
		// The cropper gets the picture as a plain path in the "path" extra, not as a Uri.
		assertEquals(picked.getPath(), crop.intent.getStringExtra("path"));
		CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
		cropper.findViewById(R.id.gl_modify_avatar_rotate_right).performClick();
		cropper.findViewById(R.id.gl_modify_avatar_save).performClick();
		// The save may finish the cropper after the click returns, so the test waits for it.
		await(cropper::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
		String path = shadowOf(cropper).getResultIntent().getStringExtra("path");
		assertTrue(path.startsWith(new File(Environment.getExternalStorageDirectory(), "ilock/images").getPath()));
		// Turned upright to 200×400, then its centre cut to the screen's shape.
		Bitmap saved = BitmapFactory.decodeFile(path);
		assertEquals(200, saved.getWidth());
		float screen = bg.getResources().getDisplayMetrics().widthPixels
				/ (float) bg.getResources().getDisplayMetrics().heightPixels;
		// The height is the width divided by the screen's width-to-height ratio: on a 480×800
		// screen the ratio is 0.6, so the height is round(200 / 0.6) = 333.
		assertEquals(Math.round(200 / screen), saved.getHeight());

		// The cropper's result, path included, goes back to the wallpaper screen as the answer to
		// the crop request.
		shadowOf(bg).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
		idle(0);
		List<BackGroundModule> diys = UserDbClient.getInstance(bg).select(BackGroundModule.class, null, null);
		assertEquals(1, diys.size());
		assertEquals("file://" + path, diys.get(0).getFilePath());
		SettingData set = settings();
		assertEquals("diy_img", set.getBackground_type());
		assertEquals("file://" + path, set.getBackground_content());
		// The new picture takes position 8, after the built-ins, so the grid grows to ten tiles
		// and the add tile moves to 9.
		assertEquals(8, set.getBackground_no());
		assertEquals(10, ((GridView) bg.findViewById(R.id.backgroundgridView)).getCount());
		Bitmap shown = ((BitmapDrawable) home.findViewById(R.id.main_screen_bg).getBackground()).getBitmap();
		assertEquals(200, shown.getWidth());
		LockActivity lock = Robolectric.buildActivity(LockActivity.class).setup().get();
		assertEquals(200, ((BitmapDrawable) lock.findViewById(R.id.lockscreen_bg).getBackground())
				.getBitmap().getWidth());
	}

	@Test
	public void aGalleryPictureThatTheProviderDoesNotHoldIsRefused() throws Exception {
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
		BackGroundActivity bg = open();
		addTileDialog(bg).getChildAt(1).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(bg).getNextStartedActivityForResult();
		shadowOf(bg).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/1")));
		assertEquals("图片没找到", ShadowToast.getTextOfLatestToast());
		// For a picture it can't find, the screen shows a toast and starts no crop.
		assertNull(shadowOf(bg).getNextStartedActivityForResult());
	}

	@Test
	public void aCameraShotGoesToTheCropScreenAndACancelledCropChangesNothing() throws Exception {
		// External storage is reported as mounted, and MediaScanner serves the media authority,
		// before the camera row is tapped.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
		BackGroundActivity bg = open();
		addTileDialog(bg).getChildAt(0).performClick();
		idle(0);
		ShadowActivity.IntentForResult shot = shadowOf(bg).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
		// The capture request names its output file in EXTRA_OUTPUT. The test writes a 300×300
		// picture there and returns RESULT_OK with no data, so the screen must find the shot
		// through that Uri.
		Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		photo(new File(output.getPath()), 300, 300);
		shadowOf(bg).receiveResult(shot.intent, Activity.RESULT_OK, null);

		ShadowActivity.IntentForResult crop = shadowOf(bg).getNextStartedActivityForResult();
		// The crop request points at the same file the camera wrote.
		assertEquals(output.getPath(), crop.intent.getStringExtra("path"));
		CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
		cropper.findViewById(R.id.gl_modify_avatar_cancel).performClick();
		assertTrue(cropper.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(cropper).getResultCode());

		shadowOf(bg).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
		// A cancelled crop leaves no database row and keeps the settings at the default: type
		// default_img, position 0.
		assertTrue(UserDbClient.getInstance(bg).select(BackGroundModule.class, null, null).isEmpty());
		assertEquals("default_img", settings().getBackground_type());
		assertEquals(0, settings().getBackground_no());
	}
}
