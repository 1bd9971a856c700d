/*
 * Holds one search result's video id, title, description and thumbnail URL; TS_YoutubeConnector
 * fills it through the setters and TS_YoutubeAdapter reads it back through the getters.
 */
package com.torletro.alan_walker.ui.view.search;

public class TS_VideoItem {

    /**
     * Each field stays null until its setter runs, and no setter checks its argument, so a null
     * value reaches the adapter unchanged.
     */
    private String mTS_id;// 비디오 아이디
    private String mTS_title; //비디오 제목
    private String mTS_description; // 비디오 내용
    private String mTS_thumbnailURL; // 비디오 썸네일

    public String getId_Function() {
        return mTS_id;
    }

    public void setId_Function(String id) {
        this.mTS_id = id;
    }

    public String getTitle_Function() {
        return mTS_title;
    }

    public void setTitle_Function(String title) {
        this.mTS_title = title;
    }

    public String getDescription_Function() {
        return mTS_description;
    }

    public void setDescription_Function(String description) {
        this.mTS_description = description;
    }

    public String getThumbnailURL_Function() {
        return mTS_thumbnailURL;
    }

    public void setThumbnailURL_Function(String thumbnailURL) {
        this.mTS_thumbnailURL = thumbnailURL;
    }
}
