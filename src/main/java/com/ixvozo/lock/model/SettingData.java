/*
 * Holds the lock-screen settings as one row of a table named SettingData, mapped through afinal's
 * Table and Id annotations. Each field is a plain value reached by a getter and setter pair. There
 * are no checks, defaults or derived values beyond Java's own zero, false and null.
 */
package com.ixvozo.lock.model;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

/**
 * 
 * 锁屏设置表
 */
@Table(name = "SettingData")
public class SettingData {
	/**
	 * Primary key of the row for afinal; it stays 0 on a new object until set.
	 */
	@Id
	private long _id;
	
	//锁屏计数器
	private int count;
	
	//心情文本
	private String moodText;
	
	//背景类型
	private String background_type;
	
	//背景内容
	private String background_content;
	
	//默认背景编号
	private int background_no;
	
	//文字大小
	private int textSize;
	
	//文字颜色
	private int textColor;
	
	//是否启用滑动声音
	private boolean sound;
	
	//开机启动
	private boolean auto_start;
	
	//锁屏震动
	private boolean vibration;
	
	//第一次启动
	private boolean first_start;
	
	//服务启动
	private boolean service_start;
	
	//锁屏类型
	private String lock_type;
	
	//来宾锁屏
	private String guest_lock;

	public long get_id() {
		return _id;
	}

	public void set_id(long _id) {
		this._id = _id;
	}

	public int getCount() {
		return count;
	}

	/**
	 * Stores the count as given, with no increment or range check, so any counting is done by the
	 * caller.
	 */
	public void setCount(int count) {
		this.count = count;
	}

	public String getMoodText() {
		return moodText;
	}

	public void setMoodText(String moodText) {
		this.moodText = moodText;
	}

	public String getBackground_type() {
		return background_type;
	}

	public void setBackground_type(String background_type) {
		this.background_type = background_type;
	}

	public String getBackground_content() {
		return background_content;
	}

	/**
	 * Background type and content are separate strings; nothing here ties one to the other.
	 */
	public void setBackground_content(String background_content) {
		this.background_content = background_content;
	}

	public int getBackground_no() {
		return background_no;
	}

	public void setBackground_no(int background_no) {
		this.background_no = background_no;
	}

	public int getTextSize() {
		return textSize;
	}

	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	public int getTextColor() {
		return textColor;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	/**
	 * Each boolean flag reads false on a new object until its setter is called.
	 */
	public boolean isSound() {
		return sound;
	}

	public void setSound(boolean sound) {
		this.sound = sound;
	}

	public boolean isAuto_start() {
		return auto_start;
	}

	public void setAuto_start(boolean auto_start) {
		this.auto_start = auto_start;
	}

	public boolean isVibration() {
		return vibration;
	}

	public void setVibration(boolean vibration) {
		this.vibration = vibration;
	}

	public boolean isFirst_start() {
		return first_start;
	}

	public void setFirst_start(boolean first_start) {
		this.first_start = first_start;
	}

	public boolean isService_start() {
		return service_start;
	}

	public void setService_start(boolean service_start) {
		this.service_start = service_start;
	}

	/**
	 * lock_type and guest_lock are unchecked strings, null until set.
	 */
	public String getLock_type() {
		return lock_type;
	}

	public void setLock_type(String lock_type) {
		this.lock_type = lock_type;
	}

	public String getGuest_lock() {
		return guest_lock;
	}

	/**
	 * Stores the reference as passed, null included.
	 */
	public void setGuest_lock(String guest_lock) {
		this.guest_lock = guest_lock;
	}
	
	
	
	
	

}
