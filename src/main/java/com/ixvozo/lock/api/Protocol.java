/*
 * Numeric request codes held as short constants, loosely grouped by leading digit, with 1xxx for
 * account and social calls, 2xxx for circles, 7xxx for search and 9xxx for orders and coupons
 * among others. Callers such as UserApi turn a code into the ma string with String.valueOf, so
 * CHECKOAUTHVERIFY is sent as "1071". Every value fits in a short, whose top is 32767. Two codes
 * are not literals but are numbered from BASE when the class initialises.
 */
package com.ixvozo.lock.api;

public class Protocol {
	/**
	 * Not final, so it works as a counter: each BASE++ initialiser below takes its current value
	 * and then bumps it. Static fields initialise in textual order, so GETUSERFACE gets 10 and
	 * FRIENDSDATA gets 11, leaving BASE at 12; moving or adding a BASE++ field shifts these
	 * numbers. Writing BASE later does not change codes already assigned.
	 */
	public static short BASE = 10; // 本地自增编号的起点

	/**
	 * 101 and 102 lie far below the four- and five-digit codes and above the BASE-numbered 10 and
	 * 11, so they overlap none of them.
	 */
	public static final short REFRESH_LISTVIEW = 102; // 刷新列表
	public static final short BEFORE_LOGIN = 1001; // login前置接口
	
	public static final short APP_UPDATE = 1002; // APP更新

	public static final short REGIST = 1005; // 注册
	public static final short LOGIN = 1006; // 登录
	public static final short USERFEEDBACK = 1036; // 用户反馈
	public static final short CHECKOAUTHVERIFY = 1071; // 检测第三方的登陆
	public static final short SAVESKIN = 1072; // 保存皮肤设置
	public static final short SYNCHRONOUS_NOTIFY = 1073; // 同步通知
	public static final short SETSYSNCLTEM = 1074; // 设置同步报文
	public static final short GETSYNCINFO = 1075; // 获取同步报文
	public static final short ADDFRIENDSTEP = 1077; // 添加好友的步骤
	public static final short FOLLOWSTARSTEP = 1078; // 关注网友的步骤
	public static final short OAUTHLOGINONESTEP = 1080; // 第三方登录一步登录
	public static final short NEWOAUTHBINDLOGIN = 1081; // 第三方绑定登录
	public static final short USER_REGISTER = 1082; // 用户注册
	public static final short UPLOAD_PACKAGECONTENT = 1083; // 上传报文内容

	/**
	 * Same description as NEWOAUTHBINDLOGIN but code 1031 rather than 1081; choose by code, not by
	 * meaning.
	 */
	public static final short OAUTHBINDLOGIN = 1031; // 第三方绑定登录
	public static final short UPLOAD_USERMESSAGE = 1009; // 上传用户信息
	public static final short UPLOAD_USERICON = 1010; // 上传用户的头像
	public static final short GET_RECFRIENDS_DATA = 1011; // 获取推荐好友列表-通讯录
	public static final short PLAYERALREADYADD = 1012; // 已经加入好友的人
	public static final short PLAYER_EVENT = 1013; // 活动参与人
	/**
	 * RECEIVEMESSAGEDATA (1114) carries the same description; the two are separate codes.
	 */
	public static final short MESSAGEDATA = 1014; // 消息数量
	public static final short MYMESSAGE = 1015; // 我的消息
	public static final short MYINVITEDLIST = 1016; // 邀请记录
	public static final short BASICINFOUSER = 1017; // 获取基本信息
	public static final short GET_USER_ACTIVE = 1018; // 获取用户活跃度接口
	public static final short PLAYFRIENDLYSTATE = 1019; // 获取好友状态
	public static final short MESSAGE_BOXUSER = 1020; // 我的信箱
	public static final short INTERFLOW = 1021; // 互通
	public static final short BOUND_ACCOUNTS = 1022; // 已绑定第三方列表
	public static final short PLAYERDETAILINFO = 1023; // 用户详细信息
	public static final short PRIVACYSETTING = 1024; // 隐私设置
	public static final short UPDATEPRIVACY = 1025; // 修改隐私
	public static final short ADDRESSBOOK = 1026; // 通讯录
	public static final short PLAYERSENDMSG = 1027; // 个人间发私信
	public static final short REFUSE = 1034; // 拒绝好友
	public static final short CHANGESET = 1040; // 正式同步接口：设置同步信息接口
	public static final short GET_SHARE = 1045; // 获取分享信息
	/**
	 * Evaluates BASE++ at class initialisation, giving 10; because the value is not a compile-time
	 * constant it cannot serve as a switch case label, and its number depends on field order.
	 */
	public static final short GETUSERFACE = BASE++; // 获取用户的头像

	public static final short RELATIONINFO = 1051; // 获取用户的关系信息
	public static final short SEND_MOBILE_MSG = 1054; // 发送手机验证码
	/**
	 * CHECK_BIND_MOBILE on the next line has the same description but 1058, one above this 1057.
	 */
	public static final short CHECK_MOBILE_BIND = 1057; // 验证码验证接口，是否绑定过手机接口
	public static final short CHECK_BIND_MOBILE = 1058; // 验证码验证接口，是否绑定过手机接口
	public static final short LOGIN_OR_REGISTER = 1059; // 验证并登陆或注册
	public static final short BIND_EXISTUSER = 1044; // 绑定已有用户
	public static final short BIND_MOBILE = 1055; // 绑定手机
	public static final short GETNOTIFYLIST = 1067; // 获取通知列表
	public static final short MOBILE_PASSWORD_LOGIN = 1068; // 手机密码登陆
	public static final short GETBINDSTATUS = 1069; // 检测第三方的绑定
	public static final short RECEIVEMESSAGEDATA = 1114;// 消息数量

	/**
	 * Second BASE++ field, so 11 with the current layout; it has the same switch restriction as
	 * GETUSERFACE.
	 */
	public static final short FRIENDSDATA = BASE++; // 获取用户的通讯录

	public static final short GROUP_LIST = 2001;// 圈子列表
	public static final short RECOMMEND_GROUP_LIST = 2002; // 推荐的圈子列表
	public static final short ADD_GROUP = 2005; // 申请加入圈子
	public static final short SEARCH_GROUP = 2004; // 搜索圈子
	public static final short GROUP_DYNAMIC = 2003;// 圈动态数量
	public static final short GROUP_EVENT = 2009;// 圈动态列表
	public static final short GROUP_PLAYER = 2010;// 圈动态人数
	public static final short DEL_MEMBER = 2008;// 踢人
	public static final short NEW_GROUP = 2012;// 创建圈子
	public static final short GROUP_ADMIN = 2011;// 获取圈的管理员列表
	public static final short ADD_MANAGER = 2014; // 设置管理员
	public static final short ADD_MEMBER = 2013; // 申请加入圈
	public static final short DEL_MANAGER = 2015; // 解除管理员
	public static final short GROUP_STATE = 2016; // 获取活动状态
	public static final short PLAYER_GROUP = 2017; // 用户加入的圈子
	public static final short UPLOAD_CIRCLES_LOGO = 2021;// 圈子logoK

	/**
	 * Equals GETCOUPONS (2020); both names send the same code, and a switch can hold only one of
	 * them as a case label.
	 */
	public static final short GET_PHOTO = 2020; // 获取图片

	public static final short KEYWORD_SEARCH = 7002;// 关键字搜索活动
	public static final short KEYWORD_SEARCH_ABOUT = 7005;// 关于的关键字搜索活动
	/**
	 * KEYWORD_SEARCH_STARTS below also holds 7001, so the two names are interchangeable and only
	 * one can be a case label in a switch.
	 */
	public static final short SEARCHSTAR = 7001; // 影人搜索
	public static final short KEYWORD_SEARCH_STARTS = 7001;// 影星
	public static final short KEYWORD_SEARCH_SHOW = 7004;// 演出
	public static final short KEYWORD_SEARCH_FILM = 7003;// 电影

	public static final short GET_MOVIECITY_LIST = 9010; // 同城活动电影列表
	public static final short GET_CINEMA_LIST = 8010; // 同城活动影院列表
	public static final short GET_CITYDATA = 8009; // 获取城市数据
	public static final short GET_CINEMA = 4003; // 获取影院详情
	public static final short RECREATION_FILM = 8011; // 娱乐电影
	public static final short RECREATION_SHOW = 8012; // 娱乐演出
	public static final short GET_MOVIE_SHOW = 8016; // 获取电影场次

	/**
	 * Shares its description with GET_CITYDATA (8009) yet is a separate code, 8017.
	 */
	public static final short GET_PERFORM_CITYDATA = 8017; // 获取城市数据
	public static final short GET_B2CORDER_DELETE = 9016; // b2c订单删除
	public static final short GET_B2CCINEMA_LIST = 9012; // b2c列表
	public static final short GET_B2CCINEMA_LIST_NEARBY = 9013; // b2c列表-附近
	public static final short GET_B2CORDER_DETAIL = 9014; // 获取b2c订单详情
	public static final short SET_B2CORDER_MOBILE = 9018; // b2c正式请求订单接口
	public static final short USECOUPONS = 9020;// 使用优惠券
	public static final short COUNTERSIGN_B2CORDER_MOBILE = 9021;// b2c正式下单接口
	public static final short CINEMA_GENERAL_TICKETS = 9022; // 普通电影票列表
	public static final short CINEMA_GENERAL_ORDER = 9024; // 普通电影订单接口
	/**
	 * Separate from USECOUPONS (9020) despite the identical description.
	 */
	public static final short USEALLCOUPONS = 9026;// 使用优惠券

	public static final short CANCELCOUPONS = 9017;// 取消优惠券　
	/**
	 * One below GETCOUPONS: 2019 asks for a single coupon, 2020 for the available set.
	 */
	public static final short GETCOUPON = 2019; // 获取一张可用的优惠券
	public static final short GETCOUPONS = 2020; // 获取可用的优惠券

	public static final short HASSYNCSTAR = 12008;// 验证是否和影星有过相同动态

	public static final short PLAYERINFO = 4400;// 用户信息
	public static final short CLICKADVERT = 8019;// 广告点击数
	public static final short GETBANNER = 8025;// 获取横幅广告
	public static final short MYINFO = 4100;// 我的用户信息
	public static final short ACTIVEDETAIL = 4001;// 活动详情
	public static final short SYNCHRONOUS_MSG = 1050;// 同步信息
	/**
	 * 14001 is the largest value here, still well within the short range.
	 */
	public static final short ADDBEHAVIOR = 14001;// 记录用户行为
	public static final short GETCOMMENTLIST = 6006;// 空间内的评论列表
	public static final short GETSKINLIST = 1063; // 皮肤列表
	public static final short ADD_APP_ACCESSLOG = 1065; // 记录访问接口的次数
	public static final short UPDATEMOBILESET = 6014; // 更新手机设置

	public static final short SETNOTIGYLIST = 10002; // 设置通知列表
	public static final short ADD_JPUSH_REGID = 10005; // 添加极光推送注册id

	public static final short ABOUTPLAYERALLINFO = 4500;// 影迷圈
	public static final short PLAYERCOUNT = 4300;// 参加活动人数 //影迷圈

	public static final short NEW_EVENT = 4002;// 创建活动
	public static final short GET_FIELD_COUNT = 9000; // 获取各种状态数量
	public static final short GET_WANTMOVIE_LIST = 9001; // 想要看列表
	public static final short PUBLISHWEIBO = 9004; // 发微博
	public static final short IS_EMAIL_BIND = 9005; // 是否已经绑定邮箱
	public static final short SHAREWEIBO = 9006; // 友盟分享回调接口
	public static final short GET_WEIBO_TEXT = 9007; // 获取微博文字
	/**
	 * MOVIE_DETAIL1 on the next line shares this description but sends 8013 instead of 8008.
	 */
	public static final short MOVIE_DETAIL = 8008; // 电影详情
	public static final short MOVIE_DETAIL1 = 8013; // 电影详情
	public static final short GET_POSTERS = 8007; // 获取海报
	/**
	 * These three negative codes cannot coincide with any positive code in this class; -3 and -4
	 * are not defined.
	 */
	public static final short WEIBO_ERROR_1 = -1; // 微博分享内容错误1
	public static final short WEIBO_ERROR_2 = -2; // 微博分享内容错误2
	public static final short WEIBO_ERROR_5 = -5; // 微博分享内容错误5

	public static final short POSTERS_TAOLUN = 6005;// 讨论
	public static final short WANTSEE_ACTION = 6003;// 约一约集合接口
	public static final short COMMENTS_ALL = 6004;// 评论了页面
	public static final short LIKE_ACTION = 6002;// 喜欢一个页面
	public static final short SHOW_DETAIL = 8005; // 演出详情
	public static final short SHOW_ENT_DETAIL = 8006; // 娱乐详情
	public static final short GROUP_DYNAMIC_LIST = 6001; // 动态列表
	public static final short GETWATERFALL_LIST = 8024;// 瀑布流列表

	/**
	 * GETWATERFALL_ALL (8001) and GETWATERFALL_FILM (8002) share a description but are separate
	 * codes.
	 */
	public static final short GETWATERFALL_ALL = 8001; // 内容
	public static final short GETWATERFALL_FILM = 8002; // 内容
	public static final short GETWATERFALL_SHOW = 8003; // 演出内容
	public static final short GETWATERFALL_GOSSIP = 8004; // 八卦内容
	public static final short GET_NEARFRIENDS = 5006; // 附近
	/**
	 * PLAYERHOME (5001) and FINDPLAYERPAGE (5002) share a description yet differ in code.
	 */
	public static final short PLAYERHOME = 5001;// 更多的影迷
	public static final short FINDPLAYERPAGE = 5002;// 更多的影迷
	public static final short PLAYERDELETE = 5005;// 解除好友关系
	public static final short ADD_FRIENS = 5004;// 添加好友
	public static final short GETBACKGROUND = 3013; // 获取背景图片
	public static final short ADD_STARTS = 3009; // 添加影星
	public static final short GET_STARTSLIST = 3007; // 灵魂影像列表
	public static final short GETMOBILEFRIENDLIST_UNFRIENDED = 5007; // 获取手机好友列表
	public static final short ADDRESSIPIAOBOOK = 5010; // 添加到本应用的通讯录
	public static final short GETMOBILEFRIENDLIST_UNBIND = 5009; // 获取手机好友列表--手机通讯录未绑定本应用的好友列表
	public static final short PLAYERPHOTOALL = 3005; // 获取灵影像列表
	public static final short PLAYERLIKESTAR = 3008; // 获取用户喜爱的灵魂影像
	public static final short PLAYERLIKEALL = 3003; // 获取用户喜爱的电影和活动
	public static final short PLAYERWATCHALL = 3004; // 获取用户想看电影和活动
	public static final short REFRESH_VIEW = 101; // 刷新指定viewpager页面

	public static final short REPLY_WEIBO = 6012; // 回复评论

	public static final short GETOAUTHFRIEND_NEW = 5021; // 第三方获取的好友
	public static final short GET_SHOW_INFO = 4005; // 取得演出的详情

	public static final short UPLOADING_EVENT_LOGO = 4007; // 上传活动logo
	public static final short GET_REC_FRIEND_LIST = 5020; // 获取推荐好友列表
	public static final short GET_OTHER_FRIEND = 5013; // 获取第三方好友列表
	public static final short GET_OTHER_FRIEND_BIND = 5014; // 获取精选好友
	public static final short GET__FRIEND_BIND = 5015; // 获取绑定本应用的其他好友
	public static final short KEYWORD_SEARCH_FRIEND = 5016; // 关键字搜索好友

	public static final short GETSAYGOODLIST = 6010; // 获取说好接口
	public static final short DELETEWEIBO = 6015; // 删除微博

	public static final short FOLLOW = 12004; // 同意接口，关注接口
	public static final short UNFOLLOW = 12005; // 取消接口，取消关注
	public static final short FOLLOWSTARACTIVE = 12006; // 关注影星动态

	public static final short GETSTARENTLIST = 12001; //获取灵魂映射信息
	public static final short SYNCSTAR = 12007;// 同步影星

	public static final short GETSTARINFO = 12000; // 获取影星信息
	public static final short GETSTARLIST = 12002; // 获取影星列表

	public static final short SEEKSTAR = 12003;// 搜索影星

	/**
	 * Sits apart from the other 107x and 108x codes, filling 1079 between FOLLOWSTARSTEP (1078)
	 * and OAUTHLOGINONESTEP (1080).
	 */
	public static final short GEREGFRIENDS = 1079;// 获取用户关注的明星或则网友

}
