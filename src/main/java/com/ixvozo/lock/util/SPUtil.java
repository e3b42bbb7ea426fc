/*
 * Reads and writes int, boolean and string values in one private SharedPreferences file. The file
 * is looked up by name on every call, so no Context is kept. Writes use commit, which writes
 * synchronously and blocks the caller until the disk write finishes. deleteShared_prefs removes a
 * preferences file directly from the app's data directory.
 */
package com.ixvozo.lock.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

/**
 * SharedPref 解析类
 */
public class SPUtil {

    private static final String PREFERENCES_NAME = "default_sharedpreferences";

    /**
     * Reassigned by every setter; it holds only the most recent editor, and nothing reads it
     * between calls.
     */
    private static SharedPreferences.Editor mEditor;

    /**
     * 依据传入的(key，value)保存到本地,供下次查询使用
     *
     * @param context 上下文
     * @param key
     * @param value
     */
    public static void set(Context context, String key, int value) {
        SharedPreferences spPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        mEditor = spPreferences.edit();
        mEditor.putInt(key, value);
        // commit returns only after the write, so a following get sees the new value.
        mEditor.commit();
    }

    /**
     * Unboxing a null Boolean here throws a NullPointerException, and the same holds for the
     * getter's default.
     */
    public static void set(Context context, String key, Boolean value) {
        SharedPreferences spPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        mEditor = spPreferences.edit();
        mEditor.putBoolean(key, value);
        mEditor.commit();
    }

    /**
     * 根据传入的key,获取value.如果没有满足key的value值，默认为到defValue值
     *
     * @param context 上下文
     * @param key
     * @param defValue
     * @return
     */
    public static int get(Context context, String key, int defValue) {
        SharedPreferences spPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        // getInt throws ClassCastException if the key holds another type, such as a string stored
        // by the String setter.
        return spPreferences.getInt(key, defValue);
    }

    public static boolean get(Context context, String key, Boolean defValue) {
        SharedPreferences spPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        return spPreferences.getBoolean(key, defValue);
    }

    public static void set(Context context, String key, String value) {
        SharedPreferences spPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        mEditor = spPreferences.edit();
        mEditor.putString(key, value);
        mEditor.commit();
    }

    public static String get(Context context, String key, String defValue) {
        SharedPreferences spPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        return spPreferences.getString(key, defValue);
    }

    /**
     * 刪除指定的sp文件
     *
     * @param context
     * @param spName
     */
    public static boolean deleteShared_prefs(Context context, String spName) {
        boolean deleteResult = false;
        // The path is built by hand from the package name. The system saves a preferences file as
        // its name plus ".xml", so spName must include that suffix, as in
        // "default_sharedpreferences.xml".
        String dir = "/data/data/" + context.getPackageName() + "/shared_prefs/";
        File file = new File(dir + spName);
        // Returns false both when the file is absent and when the delete fails.
        if (file.exists()) {
            deleteResult = file.delete();
        }
        return deleteResult;
    }
}
