/*
 * Holds the key strings the app uses to read and write SharedPreferences entries, such as user id
 * and auth, city and location, and display and sync settings. Lookups match the exact,
 * case-sensitive string, so a value already stored on a device is only found again while its key
 * stays the same. BAIDU_LON and BAIDU_LAT store under "baodu_lon" and "baodu_llat", so code should
 * go through the constants rather than retype the names.
 */
package com.ixvozo.lock.constant;

/**
 * sharedPreferences常量
 */

public class SPConstant {
	/**
	 * USERID程序第一次注册登陆后获取的userid
	 */
	public static final String USERID = "userId";

	/**
	 * USERAUTH程序第一次注册登陆后获取的auth
	 */
	public static final String USERAUTH = "userAuth";
	/**
	 * Kept apart from LOGINCODE ("loginCode"); the two keys name different entries, so swapping
	 * them reads the other value.
	 */
	public static final String LOGINTYPE = "loginType";
	/**
	 * 加载屏显示引导图的sharedpreferences标记
	 */
	public static final String ISGUIDED = "isguided";
	/**
	 * 本地存储的首页模块排列顺序
	 */
	public static final String HOME_ORDER = "home_order";
	/**
	 * 图片是否使用高质量图片
	 */
	public static final String PICTURE_QUALITY = "picture_quality";
	/**
	 * 城市名
	 */
	public static final String CITY_NAME = "city_name";
	/**
	 * 城市id
	 */
	public static final String CITY_ID = "city_id";
	/**
	 * 百度经度
	 */
	public static final String BAIDU_LON = "baodu_lon";
	/**
	 * 百度纬度
	 */
	public static final String BAIDU_LAT = "baodu_llat";

	/**
	 * 微博同步
	 */
	public static final String WEIBO_SYNC = "weibo_sync";

	/**
	 * 私语星光
	 */
	public static final String WEIBO_SYNC_LOVE_FILM = "weibo_sync_love_film";
	/**
	 * 私语星光
	 */
	public static final String WEIBO_SYNC_LOVE_ENT = "weibo_sync_love_ent";
	/**
	 * 星语心愿
	 */
	public static final String WEIBO_SYNC_COMMENT_FILM = "weibo_sync_comment_film";
	/**
	 * 星语心愿
	 */
	public static final String WEIBO_SYNC_COMMENT_ENT = "weibo_sync_comment_ent";

	/** 私语星光第2次使用设置标记 */
	public static final String STAR_MARK = "star_mark";
	/** 主页第2次使用设置标记 */
	public static final String MARK_GROUP = "mark_group";
	/** 主页第2次使用设置标记 */
	public static final String MARKDETAIL_FUTURE = "mark_detail_future";
	/** 主页第2次使用设置标记--详情讨论状态 */
	public static final String MARKDETAIL = "mark_detail";
	/**
	 * 用户昵称
	 */
	public static final String NICKNAME = "nickname";

	/**
	 * 用户邮箱
	 */
	public static final String USEREMAIL = "userEmail";

	/**
	 * 登录方式
	 */
	public static final String LOGINCODE = "loginCode";

	/** 同步微博提示 */
	public static final String ASYNC_WEIBO_TIP = "async_weibo_tip";
	/** 同步QQ提示 */
	public static final String ASYNC_QQ_TIP = "async_qq_tip";

	/** 最后一次推动动态的时间点 */
	public static final String LASTPUSHDYNAMICDATE = "lastPushDynamicDate";
	/**
	 * 设置模式(瀑布流和单列)
	 */
	public static final String BROWSE_MODE_IS_WATERFALLS = "browse_mode_is_waterfalls";
	/**
	 * 自动使用流量显示图片
	 */
	public static final String FLOW_WIFI_AUTO = "flow_wifi_auto";

	/**
	 * Snake-case like most keys here, while USERID, USERAUTH, LOGINTYPE and LOGINCODE use camel
	 * case; use this exact string.
	 */
	public static final String PREV_SIGN_DATE = "prev_sign_date";
}
