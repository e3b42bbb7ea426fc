/*
 * Serves as the base for request-parameter builders. Subclasses implement getrequestParam and can
 * start from simpleParams, which adds fixed ipiao_key and ipiao_secret entries, the device IMEI
 * and the ma value.
 */
package com.ixvozo.lock.http.param;

import android.content.Context;

import com.ixvozo.lock.util.PhoneUtility;

import net.tsz.afinal.http.AjaxParams;

public abstract class Paramter {
	
	
	private String ma;

	// 获取请求所需要的服务参数
	abstract public AjaxParams getrequestParam(Context mContext);

	public String getMa() {
		return ma;
	}

	public void setMa(String ma) {
		this.ma = ma;
	}

	protected AjaxParams simpleParams(Context mContext) {
		AjaxParams params = new AjaxParams();
		params.put("ipiao_key", "YOUR_IPIAO_KEY");
		params.put("ipiao_secret", "YOUR_IPIAO_SECRET");
		params.put("imei", PhoneUtility.IMEI(mContext));
		params.put("ma", ma);
		return params;
	}
}
