package net.tsz.afinal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Replacement for the afinal library, which is not served: keeps plain objects in SQLite, a
 * table per class named by its @Table, a column per non-static field (strings as TEXT; ints,
 * longs and booleans, as 0 and 1, as INTEGER) and the @Id field as INTEGER PRIMARY KEY
 * AUTOINCREMENT. Tables are created on first use. Values travel as parameters; a caller's where
 * and orderBy clauses are used as given.
 */
public class FinalDb {
	private static final String TAG = "FinalDb";

	private final SQLiteDatabase db;
	private final DaoConfig config;
	private final Set<String> checkedTables = new HashSet<String>();

	private FinalDb(DaoConfig config) {
		this.config = config;
		this.db = new SQLiteOpenHelper(config.getContext(), config.getDbName(), null,
				config.getDbVersion()) {
			@Override
			public void onCreate(SQLiteDatabase db) {
			}

			// Does nothing on a version change, whereas afinal, when no update listener is set,
			// drops all its tables here.
			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		}.getWritableDatabase();
	}

	public static FinalDb create(DaoConfig config) {
		// Opens a new helper on every call, whereas afinal's create hands back the one FinalDb it
		// keeps for each database name.
		return new FinalDb(config);
	}

	public SQLiteDatabase getDb() {
		return db;
	}

	public void save(Object entity) {
		String table = checkTable(entity.getClass());
		debug("INSERT INTO " + table);
		db.insertOrThrow(table, null, values(entity));
	}

	/**
	 * Updates the row with the entity's id.
	 */
	public void update(Object entity) {
		update(entity, idField(entity.getClass()).getName() + "=?",
				new String[] { String.valueOf(idValue(entity)) });
	}

	public void update(Object entity, String strWhere) {
		update(entity, strWhere, null);
	}

	/**
	 * Deletes the row with the entity's id.
	 */
	public void delete(Object entity) {
		String table = checkTable(entity.getClass());
		String where = idField(entity.getClass()).getName() + "=?";
		debug("DELETE FROM " + table + " WHERE " + where);
		db.delete(table, where, new String[] { String.valueOf(idValue(entity)) });
	}

	private void update(Object entity, String where, String[] args) {
		String table = checkTable(entity.getClass());
		debug("UPDATE " + table + " WHERE " + where);
		db.update(table, values(entity), where, args);
	}

	public <T> List<T> findAll(Class<T> clazz) {
		return findAllByWhere(clazz, null, null);
	}

	public <T> List<T> findAll(Class<T> clazz, String orderBy) {
		return findAllByWhere(clazz, null, orderBy);
	}

	public <T> List<T> findAllByWhere(Class<T> clazz, String strWhere) {
		return findAllByWhere(clazz, strWhere, null);
	}

	public <T> List<T> findAllByWhere(Class<T> clazz, String strWhere, String orderBy) {
		String table = checkTable(clazz);
		debug("SELECT * FROM " + table + (strWhere == null ? "" : " WHERE " + strWhere)
				+ (orderBy == null ? "" : " ORDER BY " + orderBy));
		List<T> list = new ArrayList<T>();
		Cursor cursor = db.query(table, null, strWhere, null, null, null, orderBy);
		try {
			while (cursor.moveToNext()) {
				T entity = clazz.getDeclaredConstructor().newInstance();
				for (Field f : fields(clazz)) {
					int col = cursor.getColumnIndex(f.getName());
					if (col < 0 || cursor.isNull(col)) {
						continue;
					}
					// Only String, boolean, long and int fields are read back, and others keep
					// their defaults, whereas afinal also fills types such as Date, float and
					// double.
					Class<?> type = f.getType();
					if (type == String.class) {
						f.set(entity, cursor.getString(col));
					} else if (type == boolean.class) {
						f.setBoolean(entity, cursor.getInt(col) != 0);
					} else if (type == long.class) {
						f.setLong(entity, cursor.getLong(col));
					} else if (type == int.class) {
						f.setInt(entity, cursor.getInt(col));
					}
				}
				list.add(entity);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("cannot map " + clazz.getName(), e);
		} finally {
			cursor.close();
		}
		return list;
	}

	private String checkTable(Class<?> clazz) {
		// A class without @Table throws NullPointerException here, whereas afinal falls back to
		// the class name with dots turned into underscores.
		String table = clazz.getAnnotation(Table.class).name();
		if (checkedTables.add(table)) {
			StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
					.append(" (");
			List<Field> fields = fields(clazz);
			for (int i = 0; i < fields.size(); i++) {
				Field f = fields.get(i);
				sql.append(i == 0 ? "" : ", ").append(f.getName()).append(' ')
						.append(f.isAnnotationPresent(Id.class) ? "INTEGER PRIMARY KEY AUTOINCREMENT"
								: f.getType() == String.class ? "TEXT" : "INTEGER");
			}
			sql.append(')');
			debug(sql.toString());
			db.execSQL(sql.toString());
		}
		return table;
	}

	/**
	 * Every column but the id, which SQLite assigns.
	 */
	private static ContentValues values(Object entity) {
		ContentValues values = new ContentValues();
		try {
			for (Field f : fields(entity.getClass())) {
				if (f.isAnnotationPresent(Id.class)) {
					continue;
				}
				Object v = f.get(entity);
				if (v == null) {
					values.putNull(f.getName());
				} else if (v instanceof Boolean) {
					values.put(f.getName(), ((Boolean) v) ? 1 : 0);
				} else {
					values.put(f.getName(), v.toString());
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return values;
	}

	private static List<Field> fields(Class<?> clazz) {
		List<Field> list = new ArrayList<Field>();
		for (Field f : clazz.getDeclaredFields()) {
			if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()) {
				f.setAccessible(true);
				list.add(f);
			}
		}
		return list;
	}

	private static Field idField(Class<?> clazz) {
		for (Field f : fields(clazz)) {
			if (f.isAnnotationPresent(Id.class)) {
				return f;
			}
		}
		throw new IllegalArgumentException(clazz.getName() + " has no @Id field");
	}

	private static Object idValue(Object entity) {
		try {
			return idField(entity.getClass()).get(entity);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private void debug(String sql) {
		if (config.isDebug()) {
			Log.d(TAG, sql);
		}
	}

	public static class DaoConfig {
		private Context context;
		private String dbName;
		private int dbVersion = 1;
		private boolean debug;

		public Context getContext() {
			return context;
		}

		public void setContext(Context context) {
			this.context = context;
		}

		public String getDbName() {
			return dbName;
		}

		public void setDbName(String dbName) {
			this.dbName = dbName;
		}

		public int getDbVersion() {
			return dbVersion;
		}

		public void setDbVersion(int dbVersion) {
			this.dbVersion = dbVersion;
		}

		public boolean isDebug() {
			return debug;
		}

		public void setDebug(boolean debug) {
			this.debug = debug;
		}
	}
}
