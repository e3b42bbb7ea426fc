package com.ixvozo.lock.imageload;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Receives the outcome of ImageLoaderClient.loadImage, once per load.
 */
public abstract interface ImageLoaderCallBack
{
  public abstract void ImageLoadComplete(View view, Bitmap bitmap);

  /**
   * On failure ImageLoaderClient always passes null for the bitmap.
   */
  public abstract void ImageLoadFail(View view, Bitmap bitmap);
}
