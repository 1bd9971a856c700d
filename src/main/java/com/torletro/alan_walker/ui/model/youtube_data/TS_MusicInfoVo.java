/*
 * Value object for one track entry, holding a numeric id, video ID, list ID, playlist count, two
 * thumbnail paths, title, artist and album. It is Parcelable, so it can be written into Intents or
 * Bundles. Writing and reading must walk the same nine fields in the same order, because a Parcel
 * stores values by position, not by name. There are no setters, so field values are fixed at
 * construction.
 */
package com.torletro.alan_walker.ui.model.youtube_data;

import android.os.Parcel;
import android.os.Parcelable;

public class TS_MusicInfoVo implements Parcelable {
    private int mTS_id;
    private String mTS_videoID;
    private String mTS_listID;
    private int mTS_playListCount;

    private String mTS_thumbDefPath;
    private String mTS_thumbStdPath;

    private String mTS_title;
    private String mTS_artist;
    private String mTS_album;

    public TS_MusicInfoVo(int _id, String _videoID, String _listID,
                          int _count, String _def, String _std,
                          String _title, String _artist, String _album) {

        mTS_id = _id;
        mTS_videoID = _videoID;
        mTS_listID = _listID;
        mTS_playListCount = _count;

        mTS_thumbDefPath = _def;
        mTS_thumbStdPath = _std;

        mTS_title = _title;
        mTS_artist = _artist;
        mTS_album = _album;

    }

    /**
     * Used by CREATOR, it reads fields in exactly writeToParcel's order: an int, two strings, an
     * int, then five strings. Reordering only one side would shift every later value into the
     * wrong field.
     */
    public TS_MusicInfoVo(Parcel in) {
        mTS_id = in.readInt();
        mTS_videoID = in.readString();
        mTS_listID = in.readString();
        mTS_playListCount = in.readInt();

        mTS_thumbDefPath = in.readString();
        mTS_thumbStdPath = in.readString();

        mTS_title = in.readString();
        mTS_artist = in.readString();
        mTS_album = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mTS_id);
        dest.writeString(mTS_videoID);
        dest.writeString(mTS_listID);
        dest.writeInt(mTS_playListCount);

        dest.writeString(mTS_thumbDefPath);
        dest.writeString(mTS_thumbStdPath);

        dest.writeString(mTS_title);
        dest.writeString(mTS_artist);
        dest.writeString(mTS_album);
    }

    public int getID_Function() {
        return mTS_id;
    }
    public String getVideoID_Function() { return mTS_videoID; }
    public String getListID_Function() {
        return mTS_listID;
    }
    public int getPlayListCount_Function() {
        return mTS_playListCount;
    }

    public String getThumbDefPath_Function() {
        return mTS_thumbDefPath;
    }
    public String getThumbStdPath_Function() {
        return mTS_thumbStdPath;
    }

    public String getTitle_Function() {
        return mTS_title;
    }

    public String getArtist_Function() {
        return mTS_artist;
    }

    public String getAlbum_Function() {
        return mTS_album;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors, which holds because every field is an
        // int or a String.
        return 0;
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances from a Parcel; newArray
     * builds typed arrays when a list is unparcelled.
     */
    public static final Parcelable.Creator<TS_MusicInfoVo> CREATOR = new Parcelable.Creator<TS_MusicInfoVo>() {
        @Override
        public TS_MusicInfoVo createFromParcel(Parcel in) {
            return new TS_MusicInfoVo(in);
        }

        @Override
        public TS_MusicInfoVo[] newArray(int size) {
            return new TS_MusicInfoVo[size];
        }
    };
}
