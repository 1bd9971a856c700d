/*
 * Looks up the day's wise sayings in a locale-specific copy of the bundled database. The
 * constructor picks the file name and builds TS_DBHelperWiseSaying, which recopies and opens the
 * file, then keeps the handle. getFieldDate_Function queries one date and then closes both the
 * cursor and the helper.
 */
package com.torletro.alan_walker.db.wisesaying;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torletro.alan_walker.ui.utils.Utils;

import java.util.ArrayList;

public class TS_TodayDB
{
	private String mTS_DB_NAME;
	private TS_DBHelperWiseSaying mTS_DBHelper;
	private SQLiteDatabase mTS_SQLiteDatabase;

	public TS_TodayDB(Context mContext)
	{
		// Only a locale of exactly "kr" or "KR" selects the Korean file; every other value falls
		// back to the English one.
		if(Utils.getLocale_Function(mContext).equals("kr") || Utils.getLocale_Function(mContext).equals("KR"))
		{
			mTS_DB_NAME = "mTS_Today_WiseSaying.db";
			Log.d("kts", "ko");
		}
		else
		{
			mTS_DB_NAME = "mTS_Today_WiseSaying_en.db";
			Log.d("kts", "en");
		}
		mTS_DBHelper = new TS_DBHelperWiseSaying(mContext, mTS_DB_NAME);
		mTS_SQLiteDatabase = mTS_DBHelper.openDataBase_Function();
	}

	public ArrayList<TS_ListItemVo> getFieldDate_Function(String mTS_date)
	{
		String mTS_query = "select num, date, detail, person from TodayWiseSaying where date = ? order by num desc;";
		Cursor mTS_cursor = mTS_SQLiteDatabase.rawQuery(mTS_query, new String[]{String.valueOf(mTS_date)});
		// cursorToList_Function relies on the cursor already sitting on the first row.
		mTS_cursor.moveToFirst();
		ArrayList<TS_ListItemVo> mTS_result = cursorToList_Function(mTS_cursor);
		// One lookup per accessor: the cursor, the helper and its database handles are released here.
		mTS_cursor.close();
		mTS_DBHelper.close();
		return mTS_result;
	}

	/**
	 * Reads columns by position, matching the select order num, date, detail, person, and steps
	 * getCount times. With zero rows the loop never runs and an empty list comes back.
	 */
	private ArrayList<TS_ListItemVo> cursorToList_Function(Cursor cursor)
	{
		ArrayList<TS_ListItemVo> result = new ArrayList<TS_ListItemVo>();

		for(int i = 0; i < cursor.getCount(); i++)
		{
			int mTS_num = cursor.getInt(0);
			String mTS_date = cursor.getString(1);
			String mTS_detail = cursor.getString(2);
			String mTS_person = cursor.getString(3);

			TS_ListItemVo data = new TS_ListItemVo(mTS_num, mTS_date, mTS_detail, mTS_person);
			result.add(data);
			cursor.moveToNext();
		}
		return result;
	}
}
