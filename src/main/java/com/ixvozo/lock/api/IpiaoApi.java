/*
 * Sends requests for the API subclasses through an AfinalHttpRequest obtained once in the
 * constructor: post tags the parameters with a protocol code and sends them to one fixed endpoint,
 * while get sends them unchanged to a URL the caller gives.
 */
package com.ixvozo.lock.api;

import android.content.Context;
import android.text.TextUtils;

import com.ixvozo.lock.http.AfinalHttpRequest;
import com.ixvozo.lock.http.param.Paramter;

import net.tsz.afinal.http.AjaxCallBack;

public class IpiaoApi {
	public Context mContext;
	private AfinalHttpRequest httpRequest;

	public IpiaoApi(Context context) {
		mContext = context;
		httpRequest = AfinalHttpRequest.getInstance(context);
	}

	/**
	 * Does nothing, and never calls callBack, when ma is empty, paramter is null or its request
	 * params are null; otherwise ma is set on paramter before the post.
	 */
	public void post(String ma, Paramter paramter,
			final AjaxCallBack<Object> callBack) throws Exception {
		if (!TextUtils.isEmpty(ma) && paramter != null
				&& paramter.getrequestParam(mContext) != null) {
			paramter.setMa(ma);
			System.out.println("post " + ma + ":"
					+ paramter.getrequestParam(mContext).toString());
			httpRequest.post("http://www.ticketsite.example/Api/Page/index?format_type=json",// 需要修改成对应的网络地址
					paramter, callBack);

		}
	}

	public void get(String url, Paramter paramter,
			final AjaxCallBack<Object> callBack) throws Exception {
		if (!TextUtils.isEmpty(url) && paramter != null
				&& paramter.getrequestParam(mContext) != null) {
			httpRequest.get(url, paramter, callBack);

		}
	}
}
