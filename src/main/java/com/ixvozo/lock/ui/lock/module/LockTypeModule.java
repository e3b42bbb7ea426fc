package com.ixvozo.lock.ui.lock.module;

/**
 * 主要用于存储静态常量
 *
 */
public class LockTypeModule {
    /** 锁屏类型—点击*/
    public static final String lock_fnger = "lock_fnger";
    /** 锁屏类型—手势*/
    public static final String lock_gesture = "lock_gesture";
    /** 锁屏类型—文字*/
    public static final String lock_text = "lock_text";
}
