/*
 * Immutable news item holding display strings, a link and an integer timestamp; sorting a list of
 * these orders items by ascending timestamp.
 */
package com.torletro.alan_walker.ui.model.news;

public class TS_NewsInfo implements Comparable<TS_NewsInfo> {
    private String mTS_title;
    private String mTS_summary;
    private String mTS_source;
    private int mTS_timestamp;

    private String mTS_link;

    public TS_NewsInfo(String title, String summary, String source, String link, int timestamp) {
        this.mTS_title = title;
        this.mTS_summary = summary;
        this.mTS_source = source;
        this.mTS_link = link;
        mTS_timestamp = timestamp;
    }

    public String getTitle_Function() {
        return mTS_title;
    }
    public String getSummary_Function() {return mTS_summary;}
    public String getSource_Function() {
        return mTS_source;
    }
    public String getLink_Function() { return mTS_link; }
    public int getTimestamp_Function() { return mTS_timestamp; }

    @Override
    public int compareTo(TS_NewsInfo _news) {
        return getTimestamp_Function() - _news.getTimestamp_Function();
    }

}
