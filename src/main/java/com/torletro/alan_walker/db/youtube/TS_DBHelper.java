/*
 * Stores the app's playlists and search history in a local SQLite database with three tables:
 * playlist titles, playlist items tied to a title by foreign key, and search terms. Each writer
 * opens the writable database, runs one statement inside a transaction and closes the connection.
 * Readers take the readable database, walk a cursor into value objects and leave the connection
 * open. Foreign keys are switched on in onOpen, which is what lets deleting a title also remove
 * its items. Text values are quoted with DatabaseUtils.sqlEscapeString before being joined into
 * SQL, while integer ids are appended as they are.
 */
package com.torletro.alan_walker.db.youtube;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.torletro.alan_walker.ui.model.youtube_data.TS_MusicInfoVo;
import com.torletro.alan_walker.ui.model.youtube_data.TS_PlayListDataVo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class TS_DBHelper extends SQLiteOpenHelper
{
    /**
     * Database name, cursor factory and schema version come from the caller; a version higher than
     * the stored one triggers onUpgrade.
     */
    public TS_DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version)
    {
        super(context, name, factory, version);
    }

    @Override
    public void onOpen(SQLiteDatabase db)
    {
        // SQLite keeps foreign keys off per connection, so this runs on every open. Without it,
        // the ON DELETE CASCADE on PLAYLIST_TABLE and the reference check on item inserts would
        // not apply.
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // AUTOINCREMENT makes later search rows always get larger ids, which
        // getSearchHistory_Function uses to find the newest use of each term.
        StringBuffer sSqlSearch = new StringBuffer()
                .append(" CREATE TABLE SEARCH_HISTORY_TABLE ( ")
                .append(" _ID INTEGER PRIMARY KEY AUTOINCREMENT, ")
                .append(" SEARCH_TXT TEXT NOT NULL) ");
        db.execSQL(sSqlSearch.toString());

        // PLAYLIST_ID declared INTEGER PRIMARY KEY is the table's rowid, so an insert that omits
        // it, as addPlaylistTitle_Function does, receives the next id automatically. Names carry
        // no uniqueness constraint.
        StringBuffer sSqlPlayListTitle = new StringBuffer()
                .append(" CREATE TABLE PLAYLIST_TITLE_TABLE ( ")
                .append(" PLAYLIST_ID INTEGER PRIMARY KEY NOT NULL, ")
                .append(" PLAYLIST_NAME TEXT NOT NULL) ");
        db.execSQL(sSqlPlayListTitle.toString());

        // Each item must name an existing title row. FAVORITE may be null, and DATA_DATE defaults
        // to the local time of the insert.
        StringBuffer sSqlPlayList = new StringBuffer()
                .append(" CREATE TABLE PLAYLIST_TABLE ( ")
                .append(" _ID INTEGER PRIMARY KEY AUTOINCREMENT, ")
                .append(" PLAYLIST_ID INTEGER REFERENCES PLAYLIST_TITLE_TABLE (PLAYLIST_ID) ON DELETE CASCADE NOT NULL, ")
                .append(" VIDEOID TEXT NOT NULL, ")
                .append(" TITLE TEXT NOT NULL, ")
                .append(" ARTIST TEXT NOT NULL, ")
                .append(" IMG_DEF TEXT NOT NULL, ")
                .append(" IMG_STD TEXT NOT NULL, ")
                .append(" FAVORITE INTEGER, ")
                .append(" DATA_DATE DATETIME DEFAULT (datetime('now','localtime'))) ");
        db.execSQL(sSqlPlayList.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Any version change discards all playlists and search history, then rebuilds empty
        // tables.
        db.execSQL("drop table if exists SEARCH_HISTORY_TABLE");
        db.execSQL("drop table if exists PLAYLIST_TITLE_TABLE");
        db.execSQL("drop table if exists PLAYLIST_TABLE");
        onCreate(db);
    }

    /**
     * Adds one video to playlist playNumber. String.valueOf turns a null id or image URL into the
     * text "null" rather than SQL NULL. A playNumber with no title row fails the foreign key
     * check, so execSQL throws.
     */
    public void addPlaylist_Function(int playNumber, String videoId, String title, String artist, String imgDef, String imgStd)
    {
        SQLiteDatabase d = getWritableDatabase();
        //WALを追加
        d.rawQuery("PRAGMA journal_mode = WAL;",null).close();
        d.beginTransaction();
        try {
            StringBuffer sSql = new StringBuffer()
                    .append(" INSERT INTO PLAYLIST_TABLE ( ")
                    .append(" PLAYLIST_ID, VIDEOID, TITLE, ARTIST, IMG_DEF, IMG_STD) ")
                    .append(" VALUES ("+playNumber+","+DatabaseUtils.sqlEscapeString(String.valueOf(videoId))+","+ DatabaseUtils.sqlEscapeString(title)+","+DatabaseUtils.sqlEscapeString(artist)+","+DatabaseUtils.sqlEscapeString(String.valueOf(imgDef))+","+DatabaseUtils.sqlEscapeString(String.valueOf(imgStd))+") ");
            d.execSQL(sSql.toString());
            // Only reached when execSQL succeeds. If it throws, endTransaction in the finally
            // block rolls the insert back and the connection is still closed; the other writers
            // follow the same pattern.
            d.setTransactionSuccessful();
        } finally {
            d.endTransaction();
            // Closing shuts the helper's cached connection; the next getWritableDatabase or
            // getReadableDatabase call opens a new one.
            d.close();
        }
    }

    /**
     * Returns the items of one playlist in whatever order SQLite yields them, since the query has
     * no ORDER BY. An unknown id gives an empty list.
     */
    public ArrayList<TS_MusicInfoVo> getPlayList_Function(int playNumber)
    {
        ArrayList<TS_MusicInfoVo> arrayList = new ArrayList<>();
        StringBuffer sBufSelectList = new StringBuffer()
                .append(" SELECT _ID, VIDEOID, TITLE, ARTIST, IMG_DEF, IMG_STD, FAVORITE, DATA_DATE FROM PLAYLIST_TABLE WHERE PLAYLIST_ID = "+playNumber);

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(sBufSelectList.toString(), null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {
                int pk = cursor.getInt(cursor.getColumnIndex("_ID"));
                String videoId = cursor.getString(cursor.getColumnIndex("VIDEOID"));
                String title = cursor.getString(cursor.getColumnIndex("TITLE"));
                String artist = cursor.getString(cursor.getColumnIndex("ARTIST"));
                String imgDef = cursor.getString(cursor.getColumnIndex("IMG_DEF"));
                String imgStd = cursor.getString(cursor.getColumnIndex("IMG_STD"));
                String dataDate = cursor.getString(cursor.getColumnIndex("DATA_DATE"));
                try {
                    new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(dataDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Only _ID, VIDEOID, IMG_DEF, IMG_STD, TITLE and ARTIST reach the value object;
                // the other constructor arguments are passed as null or 0.
                TS_MusicInfoVo data = new TS_MusicInfoVo(pk, videoId, null, 0, imgDef, imgStd, title, artist, null);
                arrayList.add(data);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return arrayList;
    }

    /**
     * Deletes only the title row. Its items in PLAYLIST_TABLE go with it through the cascade,
     * which depends on the foreign keys enabled in onOpen.
     */
    public void deletePlayListFolder_Function(int playNumber)
    {
        SQLiteDatabase d = getWritableDatabase();
        d.rawQuery("PRAGMA journal_mode = WAL;",null).close();
        d.beginTransaction();
        try {
            StringBuffer sSql = new StringBuffer()
                    .append(" delete from PLAYLIST_TITLE_TABLE where PLAYLIST_ID = "+playNumber);
            d.execSQL(sSql.toString());
            d.setTransactionSuccessful();
        } finally {
            d.endTransaction();
            d.close();
        }
    }

    /**
     * Removes a single item by its _ID, the pk value that getPlayList_Function places in
     * TS_MusicInfoVo. The playlist title itself stays.
     */
    public void deletePlayListItem_Function(int itemId)
    {
        SQLiteDatabase d = getWritableDatabase();
        d.rawQuery("PRAGMA journal_mode = WAL;",null).close();
        d.beginTransaction();
        try {
            StringBuffer sSql = new StringBuffer()
                    .append(" delete from PLAYLIST_TABLE where _ID = "+itemId);
            d.execSQL(sSql.toString());
            d.setTransactionSuccessful();
        } finally {
            d.endTransaction();
            d.close();
        }
    }

    /**
     * Builds one entry per title with its item count and a cover image. It issues a second query
     * per title through getPlaylistMusicData_Function while the outer cursor is still open.
     */
    public ArrayList<TS_PlayListDataVo> getPlayListFolder_Function()
    {
        ArrayList<TS_PlayListDataVo> arrayList = new ArrayList<>();
        StringBuffer sBufSelectList = new StringBuffer()
                .append(" SELECT PLAYLIST_ID as id, PLAYLIST_NAME as name FROM PLAYLIST_TITLE_TABLE");

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(sBufSelectList.toString(), null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String name = cursor.getString(cursor.getColumnIndex("name"));

                // These defaults stay in place when the playlist has no items: count 0 and a null
                // image.
                AtomicReference<Integer> count = new AtomicReference<>(0);
                AtomicReference<String> img = new AtomicReference<>(null);
                getPlaylistMusicData_Function(id, count, img);

                TS_PlayListDataVo data = new TS_PlayListDataVo(id, name, count.get(), img.get());
                arrayList.add(data);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return arrayList;
    }

    /**
     * Fills count and img as out-parameters. The WHERE clause fixes one PLAYLIST_ID, so GROUP BY
     * yields at most one row and the loop sets the values once. For a playlist with three items,
     * count becomes 3, and img takes IMG_DEF from one of those rows, since SQLite fills a bare
     * column in an aggregate query from a single row of the group.
     */
    private void getPlaylistMusicData_Function(int id,AtomicReference<Integer> count, AtomicReference<String> img)
    {
        StringBuffer sBufSelectListCount = new StringBuffer()
                .append(" SELECT count(*) as count, img_def as img FROM PLAYLIST_TABLE where PLAYLIST_ID = "+id+" group by PLAYLIST_ID");

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor1 = db.rawQuery(sBufSelectListCount.toString(), null);

        if (cursor1.getCount() > 0) {
            cursor1.moveToFirst();

            do {
                int count1 = cursor1.getInt(cursor1.getColumnIndex("count"));
                String img1 = cursor1.getString(cursor1.getColumnIndex("img"));

                count.set(count1);
                img.set(img1);

            } while (cursor1.moveToNext());
        }
        cursor1.close();
    }

    /**
     * Inserts a title without a PLAYLIST_ID so SQLite assigns one. Nothing here rejects a name
     * that already exists; checkDuplicated_Function reports whether one does.
     */
    public void addPlaylistTitle_Function(String playList)
    {
        SQLiteDatabase d = getWritableDatabase();
        d.rawQuery("PRAGMA journal_mode = WAL;",null).close();
        d.beginTransaction();
        try {
            StringBuffer sSql = new StringBuffer()
                    .append(" INSERT INTO PLAYLIST_TITLE_TABLE ( ")
                    .append(" PLAYLIST_NAME ) ")
                    .append(" VALUES ("+DatabaseUtils.sqlEscapeString(playList)+") ");
            d.execSQL(sSql.toString());
            d.setTransactionSuccessful();
        } finally {
            d.endTransaction();
            d.close();
        }
    }

    /**
     * Returns the id of the matching title, or 0 when none matches. If several titles share the
     * name, the loop keeps the id of the last row the cursor visits.
     */
    public int getPlayListID_Function(String listTitle)
    {
        int id = 0;
        StringBuffer sBufSelectList = new StringBuffer()
                .append(" SELECT PLAYLIST_ID FROM PLAYLIST_TITLE_TABLE where PLAYLIST_NAME = "+DatabaseUtils.sqlEscapeString(listTitle));

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(sBufSelectList.toString(), null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                id = cursor.getInt(cursor.getColumnIndex("PLAYLIST_ID"));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return id;
    }

    /**
     * Lists titles only, with count 0 and a null image; getPlayListFolder_Function is the variant
     * that fills those in.
     */
    public ArrayList<TS_PlayListDataVo> getPlayListTitle_Function()
    {
        ArrayList<TS_PlayListDataVo> arrayList = new ArrayList<>();
        StringBuffer sBufSelectList = new StringBuffer()
                .append(" SELECT * FROM PLAYLIST_TITLE_TABLE");

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(sBufSelectList.toString(), null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                int id = cursor.getInt(cursor.getColumnIndex("PLAYLIST_ID"));
                String name = cursor.getString(cursor.getColumnIndex("PLAYLIST_NAME"));

                TS_PlayListDataVo data1 = new TS_PlayListDataVo(id, name, 0, null);
                arrayList.add(data1);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return arrayList;
    }

    /**
     * COUNT(*) always returns exactly one row, so moveToFirst lands on it and column 0 holds the
     * count, which is 0 when no title matches.
     */
    public boolean checkDuplicated_Function(String listTitle)
    {
        StringBuffer sBufSelectList = new StringBuffer()
                .append(" SELECT COUNT(*) FROM PLAYLIST_TITLE_TABLE WHERE PLAYLIST_NAME = "+ DatabaseUtils.sqlEscapeString(listTitle));

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(sBufSelectList.toString(), null);
        cursor.moveToFirst();

        int count = cursor.getInt(0);
        cursor.close();

        return (count > 0);
    }

	/**
	 * Every search is inserted, repeats included; getSearchHistory_Function collapses duplicates
	 * when reading.
	 */
	public void addSearchHistory_Function(String keyWord)
	{
	    SQLiteDatabase d = getWritableDatabase();
        d.rawQuery("PRAGMA journal_mode = WAL;",null).close();
        d.beginTransaction();
        try {
            StringBuffer sSql = new StringBuffer()
                    .append(" INSERT INTO SEARCH_HISTORY_TABLE ( ")
                    .append(" SEARCH_TXT ) ")
                    .append(" VALUES ("+DatabaseUtils.sqlEscapeString(keyWord)+") ");
            d.execSQL(sSql.toString());
            d.setTransactionSuccessful();
        } finally {
            d.endTransaction();
            d.close();
        }
	}

	/**
	 * Removes every row holding exactly this text and returns how many were deleted. It uses no
	 * explicit transaction and leaves the connection open.
	 */
	public Integer deleteData_Function(String searchTxt){
        SQLiteDatabase d = getWritableDatabase();
        return d.delete ("SEARCH_HISTORY_TABLE", "SEARCH_TXT = ?", new String[] { searchTxt });
    }

	/**
	 * Returns each distinct term once, most recent first, ranked by its highest _ID. Example:
	 * inserting "a", "b", "a" gives ids 1, 2, 3, so "a" has max 3 and "b" has 2, and the result is
	 * ["a", "b"].
	 */
	public ArrayList<String> getSearchHistory_Function()
    {
        ArrayList<String> arrayList = new ArrayList<>();
        StringBuffer sBufSelectList = new StringBuffer()
                .append(" SELECT max(_ID) as ID, SEARCH_TXT FROM SEARCH_HISTORY_TABLE GROUP BY SEARCH_TXT ORDER BY ID DESC");

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(sBufSelectList.toString(), null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String name = cursor.getString(cursor.getColumnIndex("SEARCH_TXT"));
                arrayList.add(name);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return arrayList;
    }
}
