/*
 * Static helpers that read fields from server replies shaped like
 * {"status":..,"msg":..,"data":..}. Each one parses the string afresh, catches JSONException,
 * prints it and returns a fallback. Callers therefore cannot tell a parse failure from a real
 * value equal to that fallback.
 */
package com.ixvozo.lock.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON格式解析动态
 */
public class JSONHelper {
	/**
	 * 去除数据(Json串)中头
	 * 
	 * @param jsonData
	 *            (Json格式数据)
	 * @return
	 */
	public static String deleteHeader(String jsonData) {
		// Strips a leading byte order mark (U+FEFF), which JSONObject would reject; null passes
		// through unchanged.
		if (null != jsonData) {
			if (jsonData.startsWith("\ufeff")) {
				return jsonData.substring(1);
			}
		}
		return jsonData;
	}
	
	/**
	 * 获取status(Json串)
	 * @param sData
	 * @return
	 */
	public static int getStatus(String sData) {
		// Returns 0 when the text does not parse or has no integer "status".
		JSONObject object = null;
		int status = 0;
		try {
			object = new JSONObject(sData);
			status = object.getInt("status");

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return status;
	}
	
	/**
	 * 通过参数(key)获取 sData(Json串)（value)值
	 * 
	 * @param sData
	 * @param key
	 * @return
	 */
	public static String getValuebyKey(String sData, String key) {
		JSONObject object = null;
		// Stays null when parsing fails or the key is absent.
		String value = null;
		try {
			object = new JSONObject(sData);
			value = object.getString(key);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return value;
	}
	
	public static int getIsRefresh(String sData){
		// Reads data.flash, and returns 0 on any failure.
		int flash = 0;
		try {
			flash = new JSONObject(sData).getJSONObject("data").getInt("flash");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return flash;
	}
	
	/**
	 * 得到大数据的时间戳中时间(json数据key:ctime的value值)
	 * 
	 * @param jsonData
	 *            (Json格式数据)
	 * @return
	 */
	public static String getCTime(String jsonData) {
		// Returns an empty string when data or data.ctime is missing.
		String value = "";
		try {
			value = new JSONObject(jsonData).getJSONObject("data")
					.getString("ctime");

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return value;
	}
	
	
	/**
	 * 从json串（{"msg":"操作成功","status":1,"data":{"list":[],"count":0}}|
	 * 			{"status":1,"msg":"操作成功","data":{"list":[{"content":"...","name":"..."}],"count":1}}）
	 * 			 符合条件,返回true,表示条数为0.
	 * @param sData
	 * @return
	 */
	public static boolean getCount(String sData) {
		JSONObject object = null;
		// Because count starts at 0, a reply that fails to parse or lacks data.count also returns
		// true.
		int status = 0;
		try {
			object = new JSONObject(sData);

			status = object.getJSONObject("data").getInt("count");

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return status==0;
	}
	
	/**
	 * 从json串（{"msg":"操作成功","status":1,"data":{"list":[],"count":0}}|
	 * 			{"status":1,"msg":"操作成功","data":{"list":[{"content":"...","name":"..."}],"count":1}}）
	 * 			 符合条件,返回true,表示data为null.
	 * @param sData
	 * @return
	 */
	public static boolean getData(String sData) {
		JSONObject object = null;
		try {
			object = new JSONObject(sData);

			// optJSONObject yields null when data is absent or is not an object. object also stays
			// null if the text fails to parse, so all of these cases return true.
			object = object.optJSONObject("data");

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return  object==null;
	}
	
	
	/**
	 * 从json串（{"status":1,"msg":"登录成功","data":{"uid":1,"name":"admin","avatar":"http:\/\/avatar.example","sign":"","fans":0,"follow":0,"hall_id":0}}）得到某个子节点值
	 * 
	 * @param sData
	 * @return
	 */
	public static String getDataChild(String sData,String childNode) {
		JSONObject object = null;
		String  str = "";
		try {
			object = new JSONObject(sData);
			str = object.getJSONObject("data").getString(childNode);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return  str;
	}

	public static boolean haslist(String sData) {
		boolean result = false;
		try {
			JSONObject object = new JSONObject(sData);
			 
			object = object.getJSONObject("data");
			// True only when data.list exists and has at least one element; a missing data object
			// returns false.
			if (object.has("list")) {
				if(object.getJSONArray("list").length()>0){
					result = true;
				}		
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;
	}

	public static boolean hasData(String sData) {
		boolean result = false;
		try {
			JSONObject object = new JSONObject(sData);
			if (object.has("data")) {
				// Any present data value counts unless its string form is empty, as with
				// "data":"".
				if(object.getString("data").length()>0){
					result = true;
				}		
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;
	}
	
	/**
	 * 从josn串（{"msg":"操作成功","status":1,"data":"{\"relation\":1}"}）返回关注关系   
		relation 关系 0=>无关系 1=>单向 2=>双相,-1=>解析错误
	 * @param sData
	 * @return
	 */
	public static int getRelation(String sData){
		// Stays -1 when data is absent or parsing fails.
		int relation = -1;
		JSONObject object = null;
		try {
			object = new JSONObject(sData);
			if(object.has("data")){
				// Here data holds a JSON object encoded as a string, so it is parsed a second
				// time; "{\"relation\":1}" yields 1.
				object = new JSONObject(object.getString("data"));
				relation = object.getInt("relation");
			}		
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return relation;
	}
}
