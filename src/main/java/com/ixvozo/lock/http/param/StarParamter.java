/*
 * Builds request parameters for artist queries by adding filter, sort, paging and lookup fields to
 * the base entries from simpleParams. Each field is sent only when non-empty, under its own name,
 * except page, which goes out as "p". The constants hold the strings defined for the follow, order
 * and nation fields. TYPE_ALL, FOLLOW_ALL and NATION_ALL are all "0".
 */
package com.ixvozo.lock.http.param;

import android.content.Context;
import android.text.TextUtils;

import net.tsz.afinal.http.AjaxParams;

public class StarParamter extends Paramter {

	public static final String TYPE_TV = "tv";// 电视剧
	public static final String TYPE_FILM = "film";// 电影
	public static final String TYPE_ENT = "ent";// 娱乐
	public static final String TYPE_SHOW = "show";// 综艺
	public static final String TYPE_ALL = "0";// 全部

	public static final String ORDER_FANS = "fans";// 最多关注
	public static final String ORDER_HOT = "hot";// 热门
	public static final String ORDER_NEW = "new";// 最新

	public static final String FOLLOW_ALL = "0";// 全部
	public static final String FOLLOW_HASDONE = "1";// 已关注
	public static final String FOLLOW_NODONE = "2";// 未关注
	public static final String FOLLOW_FIRSTLOGIN = "3";// 首次登陆时请求的没有已关注，用这个参数

	public static final String NATION_ALL = "0";
	public static final String NATION_CN = "1"; // 大陆 ，不包含港、台
	public static final String NATION_GT = "2"; // 港台
	public static final String NATION_RH = "3"; // 韩日
	public static final String NATION_OM = "4"; // 欧美
	public static final String NATION_OTHER = "5"; // 其他
	/**
	 * NATION_SUGGEST is the only negative code, "-1"; the other nation codes run from "0" to "5".
	 */
	public static final String NATION_SUGGEST = "-1"; // 推荐

	private String follow;// 是否关注
	private String order;// 排序方式
	private String nation;// 国家
	private String keyword;// 艺人名称
	private String aid;// 艺人id
	private String limit;
	private String comment_limit; // 最多返回的评论数
	private String source_type;
	private String page;// 分页

	public String getAid() {
		return aid;
	}

	public void setAid(String aid) {
		this.aid = aid;
	}

	public String getFollow() {
		return follow;
	}

	public void setFollow(String follow) {
		this.follow = follow;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public String getNation() {
		return nation;
	}

	public void setNation(String nation) {
		this.nation = nation;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getLimit() {
		return limit;
	}

	public void setLimit(String limit) {
		this.limit = limit;
	}

	public String getPage() {
		return page;
	}

	public void setPage(String page) {
		this.page = page;
	}
	public String getComment_limit() {
		return comment_limit;
	}

	public void setComment_limit(String comment_limit) {
		this.comment_limit = comment_limit;
	}
	public String getSource_type() {
		return source_type;
	}

	public void setSource_type(String source_type) {
		this.source_type = source_type;
	}

	@Override
	public AjaxParams getrequestParam(Context mContext) {

		// simpleParams supplies the key, secret, imei and ma entries first, and each check below
		// only adds to them.
		AjaxParams requestParams = simpleParams(mContext);

		// For example, follow FOLLOW_HASDONE, order ORDER_HOT and page "1", with the rest unset,
		// yield follow=1, order=hot and p=1 on top of the base entries. An empty string is skipped
		// exactly like null.
		if (!TextUtils.isEmpty(follow)) {
			requestParams.put("follow", follow);
		}
		if (!TextUtils.isEmpty(order)) {
			requestParams.put("order", order);
		}
		if (!TextUtils.isEmpty(nation)) {
			requestParams.put("nation", nation);
		}
		if (!TextUtils.isEmpty(keyword)) {
			requestParams.put("keyword", keyword);
		}
		if (!TextUtils.isEmpty(limit)) {
			requestParams.put("limit", limit);
		}
		// As in CmsParamter, page is sent under the key "p".
		if (!TextUtils.isEmpty(page)) {
			requestParams.put("p", page);
		}
		if (!TextUtils.isEmpty(aid)) {
			requestParams.put("aid", aid);
		}
		// comment_limit keeps its underscore name as the request key.
		if (!TextUtils.isEmpty(comment_limit)) {
			requestParams.put("comment_limit", comment_limit);
		}
		if (!TextUtils.isEmpty(source_type)) {
			requestParams.put("source_type", source_type);
		}
		
		return requestParams;
	}


}
