/*
 * Provides a process-wide database client for a debug-mode database named "lock" at version 1,
 * created lazily with double-checked locking on the class. Every override only delegates to
 * BaseDbClient, so behavior matches the base class.
 */
package com.ixvozo.lock.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import net.tsz.afinal.FinalDb;

public class UserDbClient extends BaseDbClient {

	/**
	 * volatile lets the unlocked read in getInstance see the value written under the lock.
	 */
	private static volatile UserDbClient instance;

	public UserDbClient(Context mContext) {
		super();
		// Each construction replaces the shared instance, so getInstance then returns the newest
		// client, not necessarily the first. It is shared only once init has run.
		super.init(mContext, true, 1, "lock");
		instance = this;
	}

	public static UserDbClient getInstance(Context mContext) {
		// The unlocked null check skips synchronization once a client exists. The inner check
		// stops two threads that both saw null from building two clients.
		if (instance == null) {
			synchronized (UserDbClient.class) {
				if (instance == null) {
					instance = new UserDbClient(mContext);
				}
			}
		}
		return instance;
	}

	@Override
	public FinalDb getFinalDb() {
		return super.getFinalDb();
	}

	@Override
	public boolean saveModel(Object obj) {
		return super.saveModel(obj);
	}

	@Override
	public boolean deleteModel(Object obj) {
		return super.deleteModel(obj);
	}

	@Override
	public boolean updateModel(Object model, String where) {
		return super.updateModel(model, where);
	}

	@Override
	public <T> List<T> select(Class<T> typeClass, String where,
			String orderBy) {
		return super.select(typeClass, where, orderBy);
	}

	@Override
	public SQLiteDatabase getDb() {
		return super.getDb();
	}

	@Override
	public boolean executeSql(String sql) {
		return super.executeSql(sql);
	}

}
