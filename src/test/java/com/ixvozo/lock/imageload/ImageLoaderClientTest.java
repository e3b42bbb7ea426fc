package com.ixvozo.lock.imageload;

import static com.ixvozo.lock.Screens.await;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderClientTest {

	/**
	 * Starts one load into a fresh ImageView and waits until either callback has written a
	 * description, then returns it: "loaded WxH", or "failed " plus the bitmap the fail callback
	 * got.
	 */
	private static String load(String uri) throws Exception {
		// A one-element array lets the anonymous callback write the result that the enclosing
		// method reads.
		final String[] result = new String[1];
		ImageView view = new ImageView(RuntimeEnvironment.getApplication());
		new ImageLoaderClient(RuntimeEnvironment.getApplication()).loadImage(uri, view,
				new ImageLoaderCallBack() {
					@Override
					public void ImageLoadComplete(View v, Bitmap bitmap) {
						result[0] = "loaded " + bitmap.getWidth() + "x" + bitmap.getHeight();
					}

					@Override
					public void ImageLoadFail(View v, Bitmap bitmap) {
						result[0] = "failed " + bitmap;
					}
				});
		await(() -> result[0] != null);
		return result[0];
	}

	@Test
	public void aPngFileLoadsAndAMissingOneFails() throws Exception {
		File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "small.png");
		FileOutputStream out = new FileOutputStream(png);
		Bitmap.createBitmap(12, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		assertEquals("loaded 12x8", load("file://" + png.getPath()));
		// The fail callback gets a null bitmap, so the description reads "failed null".
		assertEquals("failed null", load("file://" + png.getPath() + ".missing"));
	}
}
