/*
 * Wraps an afinal FinalDb so callers can save, delete, update and query model objects and run raw
 * SQL. init must run first, because it builds the DaoConfig and creates the database handle that
 * every other method uses. The write methods and executeSql turn any exception into a false
 * return. select and getDb let their failures propagate to the caller.
 */
package com.ixvozo.lock.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.List;

import net.tsz.afinal.FinalDb;

public class BaseDbClient {

	private FinalDb mFinalDb;
	private FinalDb.DaoConfig mDaoConfig;

	public void init(Context mContext, boolean isDebug, int dbVersion,
			String dbName) {
		// A null or empty name fails fast with a NullPointerException, before any config is built.
		if (TextUtils.isEmpty(dbName))
			throw new NullPointerException(
					"dbname is null,please set a dbname in init() method");
		// 初始化操作
		mDaoConfig = new FinalDb.DaoConfig();
		mDaoConfig.setContext(mContext);
		mDaoConfig.setDbName(dbName);
		mDaoConfig.setDbVersion(dbVersion);// 设置版本号-可升级
		mDaoConfig.setDebug(isDebug);// 记得调试完成关闭
		mFinalDb = FinalDb.create(mDaoConfig);
	}

	public FinalDb getFinalDb() {
		// Only this accessor reports a missing init with a message. Before init, the save, delete,
		// update and executeSql paths return false through their catch blocks, while select and
		// getDb throw.
		if (mFinalDb == null)
			throw new NullPointerException(
					"finaldb is null ,please call  method init() first");
		return mFinalDb;
	}

	public boolean saveModel(Object obj) {
		boolean succeed = false;
		try {
			mFinalDb.save(obj);
			succeed = true;
		} catch (Exception e) {
			succeed = false;
		}
		return succeed;
	}

	public boolean deleteModel(Object obj) {
		boolean succeed = false;
		try {
			mFinalDb.delete(obj);
			succeed = true;
		} catch (Exception e) {
			succeed = false;
		}
		return succeed;
	}

	public boolean updateModel(Object model, String where) {
		boolean succeed = false;
		try {
			// A null where uses the single-argument update overload; otherwise the clause chooses
			// which rows change.
			if (where == null) {
				mFinalDb.update(model);
			} else {
				mFinalDb.update(model, where);
			}

			succeed = true;
		} catch (Exception e) {
			succeed = false;
		}
		return succeed;
	}

	public <T> List<T> select(Class<T> typeClass, String where,
			String orderBy) {
		List<T> t;
		// Each of the four null combinations picks the matching FinalDb overload. For example,
		// where "id=3" with a null orderBy calls findAllByWhere(typeClass, "id=3").
		if (where == null && orderBy == null) {
			t = mFinalDb.findAll(typeClass);
		} else if (where == null) {
			t = mFinalDb.findAll(typeClass, orderBy);
		} else if (orderBy == null) {
			t = mFinalDb.findAllByWhere(typeClass, where);
		} else {
			t = mFinalDb.findAllByWhere(typeClass, where, orderBy);
		}
		return t;
	}

	public SQLiteDatabase getDb() {
		return mFinalDb.getDb();
	}

	public boolean executeSql(String sql) {
		boolean succeed = false;
		try {
			getDb().execSQL(sql);
			succeed = true;
		} catch (Exception e) {
			succeed = false;
		}
		return succeed;
	}
}
