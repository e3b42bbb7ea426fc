/*
 * Builds request parameters for content-list requests, starting from the shared base parameters
 * and adding each field only when it is non-empty. Callers fill the fields through setters and
 * hand the object to AfinalHttpRequest, which calls getrequestParam. The ORDER* and DROP*
 * constants hold the strings "whot", "pubdate", "up" and "down" for the order and drag fields.
 */
package com.ixvozo.lock.http.param;

import android.content.Context;
import android.text.TextUtils;

import net.tsz.afinal.http.AjaxParams;

public class CmsParamter extends Paramter {

	public static final String SDV = "s";
	public static final String MDV = "m";
	public static final String HDV = "n";

	public static final String ORDERHOT = "whot";
	public static final String ORDERUPDATE = "pubdate";

	public static final String DROPUP = "up"; // 向上拉获取更多
	public static final String DROPDOWN = "down";

	private String userId;
	private String ad_id;// 广告id
	private String source_type;
	private String is_list;
	private String aId;
	private String order;
	private String img_type;
	private String drag; // up-上拉(这时有ctime时间戳)
	private String ctime;
	private String limit;
	private String page;// 页码，以参数 p 发送
	private String cityId;
	private String type;

	@Override
	public AjaxParams getrequestParam(Context mContext) {

		// simpleParams puts the key, secret, imei and ma entries first, and the checks below only
		// add to them.
		AjaxParams requestParams = simpleParams(mContext);
		// TextUtils.isEmpty is true for both null and "", so either one leaves the key out. For
		// example, with only order set to ORDERHOT, the request adds just order=whot to the base
		// entries.
		if (!TextUtils.isEmpty(userId)) {
			requestParams.put("userId", userId);
		}
		// The aId field is sent under the lower-case key "aid".
		if (!TextUtils.isEmpty(aId)) {
			requestParams.put("aid", aId);
		}

		if (!TextUtils.isEmpty(order)) {
			requestParams.put("order", order);
		}
		// drag and ctime are checked separately, so each is sent only when that field itself is
		// non-empty.
		if (!TextUtils.isEmpty(drag)) {
			requestParams.put("drag", drag);
		}
		if (!TextUtils.isEmpty(img_type)) {
			requestParams.put("img_type", img_type);
		}
		if (!TextUtils.isEmpty(ctime)) {
			requestParams.put("ctime", ctime);
		}
		if (!TextUtils.isEmpty(limit)) {
			requestParams.put("limit", limit);
		}
		// page goes out under the short key "p". For example, setPage("2") yields p=2.
		if (!TextUtils.isEmpty(page)) {
			requestParams.put("p", page);
		}
		if (!TextUtils.isEmpty(cityId)) {
			requestParams.put("cityId", cityId);
		}
		if (!TextUtils.isEmpty(type)) {
			requestParams.put("type", type);
		}
		if (!TextUtils.isEmpty(ad_id)) {
			requestParams.put("ad_id", ad_id);
		}
		if (!TextUtils.isEmpty(source_type)) {
			requestParams.put("source_type", source_type);
		}
		if (!TextUtils.isEmpty(is_list)) {
			requestParams.put("is_list", is_list);
		}
		return requestParams;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getaId() {
		return aId;
	}

	public void setaId(String aId) {
		this.aId = aId;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public String getImg_type() {
		return img_type;
	}

	public void setImg_type(String img_type) {
		this.img_type = img_type;
	}

	public String getDrag() {
		return drag;
	}

	public void setDrag(String drag) {
		this.drag = drag;
	}

	public String getCtime() {
		return ctime;
	}

	public void setCtime(String ctime) {
		this.ctime = ctime;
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

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getAd_id() {
		return ad_id;
	}

	public void setAd_id(String ad_id) {
		this.ad_id = ad_id;
	}

	public String getSource_type() {
		return source_type;
	}

	public void setSource_type(String source_type) {
		this.source_type = source_type;
	}

	public String getIs_list() {
		return is_list;
	}

	public void setIs_list(String is_list) {
		this.is_list = is_list;
	}
}
