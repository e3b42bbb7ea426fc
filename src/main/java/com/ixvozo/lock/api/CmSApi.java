/*
 * Adds nothing to IpiaoApi; it only passes the context to the base constructor.
 */
package com.ixvozo.lock.api;

import android.content.Context;

public class CmSApi extends IpiaoApi {

	public CmSApi(Context mContext) {
		super(mContext);
	}

}
