/*
 * Holds one saying row built by TS_TodayDB. It stores the number and date, but only the text and
 * the person can be read back.
 */
package com.torletro.alan_walker.db.wisesaying;

public class TS_ListItemVo
{
	private int mTS_num;
	private String mTS_date;
	private String mTS_detail;
	private String mTS_person;

	public TS_ListItemVo(int mTS_num, String mTS_date, String mTS_detail, String mTS_person)
	{
		this.mTS_num = mTS_num;
		this.mTS_date = mTS_date;
		this.mTS_detail = mTS_detail;
		this.mTS_person = mTS_person;
	}

	public String getDetail_Function()
	{
		return mTS_detail;
	}

	public String getPerson_Function()
	{
		return mTS_person;
	}
}
