/*
 * Receives the outcome of an image load for a view, with the loaded bitmap on success.
 */
package com.ixvozo.lock.imageload;

import android.graphics.Bitmap;
import android.view.View;

public interface ImageLoaderCallBack
{
  void ImageLoadComplete(View view, Bitmap bitmap);

  void ImageLoadFail(View view, Bitmap bitmap);
}
