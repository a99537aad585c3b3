/*
 * Generic ContentProvider that treats the URI's last path segment as the SQLite table name, so one
 * provider serves many tables through the same query, insert, update and delete code. Subclasses
 * must set mOpenHelper before any call arrives. getSQL builds a CREATE TABLE with an autoincrement
 * _id; for example, ("t", {"a","b"}) gives "CREATE TABLE t (_id INTEGER PRIMARY KEY AUTOINCREMENT,
 * a, b)".
 */
package com.ixsara.util.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

public abstract class IBaseProvider extends ContentProvider {
	protected String TAG;
	protected SQLiteOpenHelper mOpenHelper;

	public String getSQL(String table, String[] columns) {
		return "CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ TextUtils.join(", ", columns) + ")";
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		return mOpenHelper.getReadableDatabase().query(uri.getLastPathSegment(), projection,
				selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		long id = mOpenHelper.getWritableDatabase().insert(uri.getLastPathSegment(), null, values);
		// SQLiteDatabase.insert returns -1 on failure, which becomes a null Uri. Otherwise the row
		// id is appended, so id 5 gives uri/5.
		return id < 0 ? null : ContentUris.withAppendedId(uri, id);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return mOpenHelper.getWritableDatabase().update(uri.getLastPathSegment(), values,
				selection, selectionArgs);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return mOpenHelper.getWritableDatabase().delete(uri.getLastPathSegment(), selection,
				selectionArgs);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
