/*
 * Stores bookmarks in one SQLite table in its own database file. insert adds a row with a
 * caller-chosen id, view looks up one exact page, getdata lists a chapter's bookmarks and delete
 * removes one by id.
 */
package com.qualetia.physicsconceptsbyhcv.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Bookmarked pages. Columns come in the order id, field (card), chapter, page.
 */
public class BookmarkPage extends SQLiteOpenHelper {

    private static final String TABLE_NAME = "bookmark";

    public BookmarkPage(Context context) {
        super(context, "bookmark.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is a primary key supplied by the caller, so inserting an id already in use makes the
        // insert fail and return -1 instead of adding a row.
        db.execSQL("CREATE TABLE " + TABLE_NAME
                + " (id INTEGER PRIMARY KEY, field INTEGER, chapter INTEGER, page INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops every saved bookmark before the table is recreated.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public void insert(int id, int field, int chapter, int page) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("field", field);
        values.put("chapter", chapter);
        values.put("page", page);
        getWritableDatabase().insert(TABLE_NAME, null, values);
    }

    /**
     * An empty cursor means that card, chapter and page has no bookmark yet.
     */
    public Cursor view(int field, int chapter, int page) {
        return getReadableDatabase().rawQuery("SELECT * FROM " + TABLE_NAME
                        + " WHERE field = ? AND chapter = ? AND page = ?",
                new String[]{String.valueOf(field), String.valueOf(chapter), String.valueOf(page)});
    }

    public Cursor getdata(int field, int chapter) {
        return getReadableDatabase().rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE field = ? AND chapter = ?",
                new String[]{String.valueOf(field), String.valueOf(chapter)});
    }

    public void delete(int id) {
        getWritableDatabase().delete(TABLE_NAME, "id = ?", new String[]{String.valueOf(id)});
    }
}
