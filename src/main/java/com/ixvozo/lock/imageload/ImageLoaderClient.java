/*
 * Wraps the shared Universal Image Loader instance with one options builder that defaults to
 * memory and disk caching. The setter methods change that builder and return this for chaining.
 * Each loadImage builds fresh DisplayImageOptions from the builder's current state. It passes only
 * the complete and failed outcomes on to an optional ImageLoaderCallBack.
 */
package com.ixvozo.lock.imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

public class ImageLoaderClient {
	private ImageLoader  mImageLoader;
	
	
	
	private Context mContext;
	
	/**
	 * Kept across calls, so a setter affects every later loadImage but not loads already started.
	 */
	private DisplayImageOptions.Builder   builder;
	

	public ImageLoaderClient(Context mContext) {
		super();
		this.mContext = mContext;
		
		// ImageLoader must already be initialised with a configuration, or displayImage throws.
		mImageLoader = ImageLoader.getInstance();
		builder = new DisplayImageOptions.Builder()
		.cacheOnDisc(true)
		.cacheInMemory(true);
	}
	
    public ImageLoaderClient	setLoadingImg(int resid){
		builder.showImageOnLoading(resid);
		return this;
	}
	
    public ImageLoaderClient setLoadFailImg(int resid){
		builder.showImageOnFail(resid);
		return this;
	}
	
    public ImageLoaderClient cacheOnDisc(boolean flag){
    	builder.cacheOnDisc(flag);
    	return this;
    }
    
    // The cache path is checked but not applied
    public ImageLoaderClient setCachePath(String path){
    	if(path != null ){
    		if(!TextUtils.isEmpty(path)){
    			
    		}
    	}
    	return this;
    }
	
	
	
	public void loadImage(String uri,ImageView imageView,final ImageLoaderCallBack callBack){
		mImageLoader.displayImage(uri, imageView, builder.build(), new ImageLoadingListener() {
			
			@Override
			public void onLoadingStarted(String imageUri, View view) {
				
			}
			
			@Override
			public void onLoadingFailed(String imageUri, View view,
					FailReason failReason) {
				// On failure the FailReason is dropped and the callback receives a null bitmap.
				if(callBack != null){
					callBack.ImageLoadFail(view, null);
				}
			}
			
			@Override
			public void onLoadingComplete(String imageUri, View view,
					Bitmap loadedImage) {
				if(callBack != null){
					callBack.ImageLoadComplete(view, loadedImage);
				}
				
			}
			
			@Override
			public void onLoadingCancelled(String imageUri, View view) {
				
			}
		});
	}
	
	/**
	 * Same load with no callback; each listener method checks for null before using it.
	 */
	public void loadImage(String uri,ImageView imageView){
		loadImage(uri, imageView,null);
	}

}
