/*
 * Reads all playlist folders from the database when the dialog is built and shows their names in a
 * list. A tap appends the song given to the constructor to the tapped folder, broadcasts the
 * change, confirms with a toast and closes. The names list is built from the folder list in the
 * same order, so one list position indexes both.
 */
package com.torletro.alan_walker.ui.view.pupup;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.torletro.alan_walker.R;
import com.torletro.alan_walker.TS_Constants;
import com.torletro.alan_walker.db.youtube.TS_DBHelper;
import com.torletro.alan_walker.ui.model.youtube_data.TS_PlayListDataVo;

import java.util.ArrayList;

/**
 * Lists the user's playlists; picking one stores the song in it and tells the player screen that
 * the playlist data changed. With no playlist yet it asks the user to make one on the my-lists tab.
 */
public class TS_ViewDialogPlayListMenu extends Dialog {
    /**
     * Song fields are fixed at construction and written unchanged into whichever folder the user
     * taps.
     */
    private final String mTS_VideoID, mTS_Title, mTS_Artist, mTS_ThumbDef, mTS_ThumbStd;
    private TS_DBHelper mTS_DBHelper;

    public TS_ViewDialogPlayListMenu(Context context, String videoId, String title, String artist, String thumbDef, String thumbStd) {
        super(context);
        mTS_VideoID = videoId;
        mTS_Title = title;
        mTS_Artist = artist;
        mTS_ThumbDef = thumbDef;
        mTS_ThumbStd = thumbStd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ts_dialog_playlist_menu);
        // Opened with the shared database name and version 7, the same pair the tests use to read
        // what this dialog writes.
        mTS_DBHelper = new TS_DBHelper(getContext(), TS_Constants.mTS_DB_NAME, null, 7);
        final ArrayList<TS_PlayListDataVo> mTS_PlayList = mTS_DBHelper.getPlayListTitle_Function();
        ArrayList<String> mTS_Names = new ArrayList<>();
        for (TS_PlayListDataVo item : mTS_PlayList) {
            mTS_Names.add(item.getName_Function());
        }

        ListView mTS_ListView = findViewById(R.id.mts_list_playlist);
        // With no folders the adapter is empty, and the list shows the empty-message view in its
        // place.
        mTS_ListView.setEmptyView(findViewById(R.id.mts_tv_playlist_empty));
        mTS_ListView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, mTS_Names));
        mTS_ListView.setOnItemClickListener((parent, view, position, id) -> {
            mTS_DBHelper.addPlaylist_Function(mTS_PlayList.get(position).getID_Function(), mTS_VideoID, mTS_Title, mTS_Artist, mTS_ThumbDef, mTS_ThumbStd);
            // The broadcast carries no extras, so a receiver has to reload the playlist data from
            // the database itself.
            getContext().sendBroadcast(new Intent(TS_Constants.mTS_PLAYLIST_DATA_UPDATED));
            Toast.makeText(getContext(), R.string.mts_add_playlist_success, Toast.LENGTH_SHORT).show();
            dismiss();
        });
    }
}
