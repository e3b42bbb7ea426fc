package com.ixvozo.lock.ui.event;

//自定义广播事件信息
public class BroadCastEvent {
	//eventbus
	public static final String EVENTBUS_COMMON = "EVENTBUS_COMMON";
	//壁纸修改
	public static final String BACK_GROUND_CHANGE =  "BACK_GROUND_CHANGE";
	//锁屏文字改变
	public static final String MOD_TEXT_CHANGE =  "MOD_TEXT_CHANGE";
	//文字大小改变
	public static final String TEXT_SIZE_CHANGE = "TEXT_SIZE_CHANGE";
	//锁屏字数变化
	public static final String COUNT_CHANGE = "COUNT_CHANGE";
	//锁屏文字颜色改变
	public static final String TEXT_COLOR_CHANGE = "TEXT_COLOR_CHANGE";
	//锁屏样式改变
	public static final String STYLE_CHANGE = "STYLE_CHANGE";
	//保存自定义壁纸文件名
	public static final String SAVEIMAGEFILENAME = "SAVEIMAGEFILENAME";
}
