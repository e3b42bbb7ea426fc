/*
 * User-related requests built on IpiaoApi.post.
 */
package com.ixvozo.lock.api;

import android.content.Context;

import com.ixvozo.lock.http.param.CmsParamter;

import net.tsz.afinal.http.AjaxCallBack;

public class UserApi extends IpiaoApi {

	public UserApi(Context context) {
		super(context);
	}

	/**
	 * Posts code CHECKOAUTHVERIFY as the string "1071" with a fresh CmsParamter.
	 */
	public void checkVersion(AjaxCallBack<Object> callBack) throws Exception {
		post(String.valueOf(Protocol.CHECKOAUTHVERIFY), new CmsParamter(), callBack);
	}

}
