package com.ixvozo.lock.keyguard;

/**
 * Request codes for KeyguardControl.request. START, STOP and CREATE are 0 to 2. SERVICE_RECYCLE is
 * fixed at 4, so 3 is unused and the later ids are 5, 6 and 7.
 */
public class RequestId {
	/**
	 * KeyguardService method ID
	 * int start = 0
	 */
	
	//启动key guard service
	public static final int REQUESTID_START_SERVICE = 0;
	//停止key guard service
	public static final int REQUESTID_STOP_SERVICE = REQUESTID_START_SERVICE + 1;
	//创建key guard 
	public static final int REQUESTID_CREATE_KEYGUARD = REQUESTID_STOP_SERVICE + 1;
	//key guard restore
	public static final int REQUESTID_SERVICE_RECYCLE = 4;

	//锁屏
	public static final int REQUESTID_UNLOCKSCREEN = REQUESTID_SERVICE_RECYCLE + 1;
	
	public static final int REQUESTID_CREATE_UPDATE_MONITOR = REQUESTID_UNLOCKSCREEN + 1; 
	// 桌面抛出的应用打开
	public static final int REQUESTID_APPLICATION_INVOKE = REQUESTID_CREATE_UPDATE_MONITOR + 1;
	 
}
