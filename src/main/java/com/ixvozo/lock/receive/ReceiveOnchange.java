/*
 * Contract for a callback that receives a broadcast's context and intent.
 */
package com.ixvozo.lock.receive;

import android.content.Context;
import android.content.Intent;

/**
 * 功能描述:重写onchange方法
 *
 */
public interface ReceiveOnchange {

	public  void onchange(Context context, Intent intent) ;
	
}
