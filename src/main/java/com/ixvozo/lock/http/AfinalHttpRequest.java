/*
 * Sends GET and POST requests through one shared FinalHttp client set to UTF-8 and a timeout of 15
 * * 1000 = 15000 milliseconds. Each call asks the Paramter for its parameters, using the context
 * captured by the first getInstance call. Nothing is sent when those parameters are null.
 */
package com.ixvozo.lock.http;

import android.content.Context;

import com.ixvozo.lock.http.param.Paramter;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

public class AfinalHttpRequest {

    private Context mContext;
    private FinalHttp mFinalHttp;
    private static AfinalHttpRequest instance;

    private AfinalHttpRequest(Context mContext) {
        this.mContext = mContext;

        if (mFinalHttp == null) {
            mFinalHttp = new FinalHttp();
        }
        mFinalHttp.configCharset("UTF-8");
        mFinalHttp.configTimeout(15 * 1000);
    }

    public static AfinalHttpRequest getInstance(Context context) {
        if (instance == null) {
            synchronized (AfinalHttpRequest.class) {
                    if (instance == null) {
                        instance = new AfinalHttpRequest(context);
                    }
            }
        }
        return instance;
    }

    public void post(String url, Paramter parmeter, AjaxCallBack<Object> ajaxCallBack) throws Exception {


        // getrequestParam runs twice, once for the check and once for the send, so each call
        // builds a fresh AjaxParams. LoginParamter returns null, so its requests are never sent.
        if (mFinalHttp != null && parmeter.getrequestParam(mContext) != null) {
            mFinalHttp.post(url, parmeter.getrequestParam(mContext), ajaxCallBack);
        }

    }


    public void get(String url, Paramter parmeter, AjaxCallBack<Object> ajaxCallBack) throws Exception {

        if (mFinalHttp != null && parmeter.getrequestParam(mContext) != null) {
            mFinalHttp.get(url, parmeter.getrequestParam(mContext), ajaxCallBack);
        }
    }


}
