/*
 * Declares a content provider over one SQLite database, with one content URI for each of its seven
 * tables, each URI path matching its table name. onCreate only builds the helper; the helper
 * creates every table when the database is first made, and on an upgrade from an older version
 * drops them all and creates them again, so stored rows do not survive a version change.
 */
package com.ixsara.weekend.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.ixsara.util.IKALog;
import com.ixsara.util.db.IBaseProvider;

public class DataProvider extends IBaseProvider {
	public static final String DATABASENAME = "weekend3.db";
	/**
	 * Schema version given to SQLiteOpenHelper; raising it makes existing installs drop and
	 * recreate every table.
	 */
	public static final int ver = 34;
	public static final String AUTHORITY = "com.ixsara.weekend3ly.dataprovider";
	public static final Uri URI_SHOPLIST = Uri
			.parse("content://com.ixsara.weekend3ly.dataprovider/metrozz_shoplist");
	public static final Uri URI_PUSHLIST = Uri
			.parse("content://com.ixsara.weekend3ly.dataprovider/weekend3_pushlist");

	public static final Uri URI_CONFIGLIST = Uri
			.parse("content://com.ixsara.weekend3ly.dataprovider/weekend3_configlist");

	public static final Uri URI_CITYLIST = Uri
			.parse("content://com.ixsara.weekend3ly.dataprovider/weekend3_citylist");

	public static final Uri URI_CHANNELLIST = Uri
			.parse("content://com.ixsara.weekend3ly.dataprovider/weekend3_channellist");

	public static final Uri URI_ARTICLELIST = Uri
			.parse("content://com.ixsara.weekend3ly.dataprovider/weekend3_articlelist");

	public static final Uri URI_COMMENT = Uri
			.parse("content://com.ixsara.weekend3ly.dataprovider/weekend3_comment");

	@Override
	public boolean onCreate() {
		// TAG and mOpenHelper are not declared in this class; SQLiteOpenHelper opens nothing until
		// a database is requested, so this stays cheap.
		TAG = this.getClass().getSimpleName();

		mOpenHelper = new DatabaseHelper(getContext());
		return true;
	}

	public class DatabaseHelper extends SQLiteOpenHelper {
		Context mContext = null;

		DatabaseHelper(Context context) {
			super(context, DATABASENAME, null, ver);
			mContext = context;
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// Each entry pairs a table name with its DataField column description; getSQL's
			// results are executed in order below.
			String[] table = new String[] {
					getSQL("metrozz_shoplist", DataField.table_shoplist_info),
					getSQL("weekend3_pushlist",
							DataField.table_pushlist_info),
					getSQL("weekend3_configlist",
							DataField.table_configlist_info),
					getSQL("weekend3_citylist", DataField.table_citylist_info),
					getSQL("weekend3_channellist",
							DataField.table_channellist_info),
					getSQL("weekend3_articlelist",
							DataField.table_articlelist_info),
					getSQL("weekend3_comment", DataField.table_comment_info)
					};
			for (int i = 0; i < table.length; i++) {
				IKALog.v(TAG, "onCreate_SQL=" + table[i]);
				db.execSQL(table[i]);
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Example: an install at version 33 meeting version 34 drops all seven tables and
			// recreates them empty.
			if (oldVersion != ver) {
				if (oldVersion < ver) {
					// Names the same seven tables that onCreate builds, so every table is rebuilt
					// from scratch.
					String[] table = new String[] {
							"DROP TABLE IF EXISTS metrozz_shoplist",
							"DROP TABLE IF EXISTS weekend3_pushlist",
							"DROP TABLE IF EXISTS weekend3_configlist",
							"DROP TABLE IF EXISTS weekend3_citylist",
							"DROP TABLE IF EXISTS weekend3_channellist",
							"DROP TABLE IF EXISTS weekend3_articlelist",
							"DROP TABLE IF EXISTS weekend3_comment"
							 };
					for (int i = 0; i < table.length; i++) {
						db.execSQL(table[i]);
					}
				}
				onCreate(db);
			}
		}
	}
}
