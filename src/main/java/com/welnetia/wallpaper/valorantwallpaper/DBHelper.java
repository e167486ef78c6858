/*
 * Keeps a local SQLite table of favorited wallpapers, one row per wallpaper holding an id, a
 * thumbnail string and a full wallpaper string. The constructor fixes the database name and schema
 * version. onCreate builds the table the first time the database is opened, and onUpgrade rebuilds
 * it on a version change. The read methods map rows back to Wallpaper objects by column name. Add
 * and delete key every change on the caller's wallpaper id, so whether a row exists is what marks
 * a wallpaper as a favorite.
 */
package com.welnetia.wallpaper.valorantwallpaper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Stores favorited wallpapers in the "wallpaper" table of valorant.db, one row per wallpaper id.
 */
public class DBHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "valorant.db";
    Context context;

    public DBHelper(Context context) {
        // Schema version 6. Raising it runs onUpgrade, which drops every stored favorite.
        super(context, DATABASE_NAME, null, 6);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created, or from onUpgrade. Because id is the
        // primary key, a second row with the same id is rejected.
        db.execSQL("CREATE TABLE wallpaper (id INTEGER PRIMARY KEY AUTOINCREMENT, thumb TEXT, wallpaper TEXT)");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table and recreates it empty, so no rows carry over.
        db.execSQL("DROP TABLE IF EXISTS wallpaper");
        onCreate(db);
    }

    /**
     * Returns an empty list, never null, when no favorites are stored.
     */
    public ArrayList<Wallpaper> getAllWallpapers() {
        ArrayList<Wallpaper> array_list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from wallpaper", null);
        // On an empty result moveToFirst leaves the cursor past the end, so isAfterLast is already
        // true and the loop adds nothing.
        cursor.moveToFirst();
        while(cursor.isAfterLast() == false) {
            // Columns are looked up by name, so the mapping does not depend on the order the
            // select returns them in.
            array_list.add(new Wallpaper(cursor.getInt(cursor.getColumnIndex("id")),
                    cursor.getString(cursor.getColumnIndex("thumb")),
                    cursor.getString(cursor.getColumnIndex("wallpaper"))));
            cursor.moveToNext();
        }
        cursor.close();
        return array_list;
    }

    public long addWallpaper(Wallpaper wallpaper) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // The id is set explicitly, so the row keeps the caller's wallpaper id instead of an
        // AUTOINCREMENT value. insert returns -1 if that id is already stored.
        values.put("id", wallpaper.getId());
        values.put("thumb", wallpaper.getThumb());
        values.put("wallpaper", wallpaper.getWallpaper());
        // Returns the new row id, which here is the wallpaper id passed in.
        return db.insert("wallpaper", null, values);
    }

    /**
     * True only when at least one row was removed.
     */
    public boolean deleteWallpaper(int id) {
        SQLiteDatabase db = getWritableDatabase();
        // delete returns the number of rows it removed. Since id is the primary key, that is 0 or
        // 1.
        return db.delete("wallpaper",
                "id =" + id ,
                null) > 0;
    }

    /**
     * Returns null when no row has this id. Callers treat a non-null result as "is a favorite".
     */
    public Wallpaper getWallpaperById(int id) {
        Wallpaper wallpaper = null;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from wallpaper where id = " + id, null);
        cursor.moveToFirst();
        while(cursor.isAfterLast() == false) {
            // At most one row can match the primary key, so this body runs once or not at all.
            wallpaper = new Wallpaper(cursor.getInt(cursor.getColumnIndex("id")),
                    cursor.getString(cursor.getColumnIndex("thumb")),
                    cursor.getString(cursor.getColumnIndex("wallpaper")));
            cursor.moveToNext();
        }
        cursor.close();
        return wallpaper;
    }
}
