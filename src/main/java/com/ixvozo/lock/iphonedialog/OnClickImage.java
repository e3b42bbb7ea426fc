/*
 * Click listener that takes no action when its view is clicked.
 */
package com.ixvozo.lock.iphonedialog;

import android.view.View;

public class OnClickImage implements View.OnClickListener {

	@Override
	public void onClick(View v) {
	}
	
}
