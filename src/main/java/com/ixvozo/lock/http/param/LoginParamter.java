/*
 * Supplies no parameters: getrequestParam returns null, so AfinalHttpRequest sends nothing for it.
 */
package com.ixvozo.lock.http.param;

import android.content.Context;

import net.tsz.afinal.http.AjaxParams;

public class LoginParamter extends Paramter {

	@Override
	public AjaxParams getrequestParam(Context mContext) {
		return null;
	}

}
