/*
 * Keeps favourites in the local SQLite file favourites.db, in two tables keyed by a text statusid.
 * Status rows hold a title and type, and image rows hold a path. Both tables share the count and
 * remove helpers, which match statusid through a bound argument. Nothing makes statusid unique, so
 * callers check the count before adding. Callers own the cursors returned here.
 */
package com.jallera.dpandstatuslib.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Favourite statuses (statusid, title, type) and favourite pictures (statusid, path).
 */
public class FavouritesDatabase extends SQLiteOpenHelper {
    static final String STATUS = "status", IMAGE = "image";

    public FavouritesDatabase(Context context) {
        // Version 1; onCreate runs only when the file does not exist yet.
        super(context, "favourites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + STATUS + " (statusid TEXT, title TEXT, type TEXT)");
        db.execSQL("CREATE TABLE " + IMAGE + " (statusid TEXT, path TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public int countStatus(String statusid) {
        return count(STATUS, statusid);
    }

    /**
     * The parameters come in the order title, type, statusid, unlike the column order; insert
     * returns -1 on failure, which becomes false.
     */
    public boolean addStatus(String title, String type, String statusid) {
        ContentValues values = new ContentValues();
        values.put("statusid", statusid);
        values.put("title", title);
        values.put("type", type);
        return getWritableDatabase().insert(STATUS, null, values) != -1;
    }

    public boolean removeStatus(String statusid) {
        return remove(STATUS, statusid);
    }

    public Cursor getFavouriteStatuses() {
        return getReadableDatabase().query(STATUS, null, null, null, null, null, null);
    }

    public int countImage(String statusid) {
        return count(IMAGE, statusid);
    }

    public boolean addImage(String statusid, String path) {
        ContentValues values = new ContentValues();
        values.put("statusid", statusid);
        values.put("path", path);
        return getWritableDatabase().insert(IMAGE, null, values) != -1;
    }

    public boolean removeImage(String statusid) {
        return remove(IMAGE, statusid);
    }

    public Cursor getFavouriteImages() {
        return getReadableDatabase().query(IMAGE, null, null, null, null, null, null);
    }

    int count(String table, String statusid) {
        // queryNumEntries returns a long; the cast assumes the count fits in an int.
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), table, "statusid = ?", new String[]{statusid});
    }

    boolean remove(String table, String statusid) {
        // True only when at least one row was deleted, so removing an absent id returns false.
        return getWritableDatabase().delete(table, "statusid = ?", new String[]{statusid}) > 0;
    }
}
