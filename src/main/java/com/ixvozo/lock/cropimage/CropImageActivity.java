/*
 * Loads the image once and keeps the current, possibly turned, bitmap in a field that rotate
 * replaces and save crops. Saving compresses on a background thread through GLRequestExecutor. It
 * then returns to the UI thread to set the result and finish, so the caller sees either the new
 * path or RESULT_CANCELED.
 */
package com.ixvozo.lock.cropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.ixvozo.ilock.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops the image named by the extra "path" to a wallpaper: it can be turned 90° either way, and
 * save keeps its centre in the screen's width-to-height ratio, writes it to a new file in the
 * external storage's ilock/images folder and returns that file's path as the extra "path".
 */
public class CropImageActivity extends Activity implements View.OnClickListener {
	private ImageView image;
	private Bitmap bitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gl_modify_avatar);
		bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("path"));
		// A missing or undecodable file gives null. The activity then closes without setting a
		// result, which the caller receives as RESULT_CANCELED, and no button is wired.
		if (bitmap == null) {
			Toast.makeText(this, "图片没找到", Toast.LENGTH_LONG).show();
			finish();
			return;
		}
		image = (ImageView) findViewById(R.id.gl_modify_avatar_image);
		image.setImageBitmap(bitmap);
		findViewById(R.id.gl_modify_avatar_rotate_left).setOnClickListener(this);
		findViewById(R.id.gl_modify_avatar_rotate_right).setOnClickListener(this);
		findViewById(R.id.gl_modify_avatar_save).setOnClickListener(this);
		findViewById(R.id.gl_modify_avatar_cancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gl_modify_avatar_rotate_left:
			rotate(-90);
			break;
		case R.id.gl_modify_avatar_rotate_right:
			rotate(90);
			break;
		case R.id.gl_modify_avatar_save:
			save();
			break;
		case R.id.gl_modify_avatar_cancel:
			setResult(RESULT_CANCELED);
			finish();
			break;
		default:
			break;
		}
	}

	private void rotate(float degrees) {
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		// Each turn builds a new bitmap from the current one, so turns add up: two right turns
		// give 180°. Width and height swap on every quarter turn, which changes which side save
		// trims.
		bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		image.setImageBitmap(bitmap);
	}

	private void save() {
		DisplayMetrics screen = getResources().getDisplayMetrics();
		float ratio = screen.widthPixels / (float) screen.heightPixels;
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		// Keeps the largest centred part in the screen's ratio: an image wider than that ratio
		// loses width, otherwise it loses height. On a 1080×1920 screen (ratio 0.5625), a
		// 4000×3000 image keeps 1688×3000 from x=1156, and a 1000×2000 image keeps 1000×1778 from
		// y=111.
		if (w > h * ratio) {
			w = Math.round(h * ratio);
		} else {
			h = Math.round(w / ratio);
		}
		final Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2,
				(bitmap.getHeight() - h) / 2, w, h);
		// The name is the current time in milliseconds, so each save makes a new file rather than
		// overwriting an earlier one.
		final File file = new File(Environment.getExternalStorageDirectory(),
				"ilock/images/" + System.currentTimeMillis() + ".jpg");
		GLRequestExecutor.doAsync(new Runnable() {
			@Override
			public void run() {
				boolean saved = false;
				try {
					// mkdirs creates ilock/images on first use. If the folder can't be made, the
					// FileOutputStream throws, the IOException is caught and the result stays
					// false.
					file.getParentFile().mkdirs();
					FileOutputStream out = new FileOutputStream(file);
					// compress reports whether the JPEG, at quality 90, was written. That flag,
					// not only the absence of an exception, decides the result.
					saved = cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				final boolean ok = saved;
				// setResult and finish are handed back to the UI thread, to which the activity
				// belongs.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (ok) {
							setResult(RESULT_OK, new Intent().putExtra("path", file.getAbsolutePath()));
						} else {
							setResult(RESULT_CANCELED);
						}
						finish();
					}
				});
			}
		});
	}
}
