/*
 * Shows the user's saved playlists from the local database and lets them create playlists, open
 * one to see its songs, delete playlists or songs, and start playback. The fragment has two modes,
 * held in mTS_Type: 0 lists playlist folders through PlayListAdapter, and 1 lists one playlist's
 * songs through MediaAdapter. Both adapters feed the same RecyclerView, and the fragment swaps
 * them. In onCreate the fragment binds to TS_PlayerService and unbinds in onDestroy. A song tap
 * hands the displayed list to the service, if it is connected, and then asks TS_MainActivity to
 * open the player.
 */
package com.torletro.alan_walker.ui.view.mylist;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torletro.alan_walker.R;
import com.torletro.alan_walker.TS_Constants;
import com.torletro.alan_walker.TS_MainActivity;
import com.torletro.alan_walker.db.youtube.TS_DBHelper;
import com.torletro.alan_walker.service.TS_PlayerService;
import com.torletro.alan_walker.ui.model.youtube_data.TS_MusicInfoVo;
import com.torletro.alan_walker.ui.model.youtube_data.TS_PlayListDataVo;
import com.torletro.alan_walker.ui.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Both inner adapters call back into this fragment's private methods and fields, so they depend on
 * the fragment's views and DB helper already being set up.
 */
public class TS_FragmentMyList extends Fragment implements View.OnClickListener {

    /**
     * Set to the most recently created instance in onCreate; nothing in this class clears it.
     */
    public static TS_FragmentMyList mTS_FragmentMyList;
    private ViewGroup mTS_rootView;
    /**
     * 0 while playlist folders are listed, 1 while one playlist's songs are listed;
     * getMusicList_Function does nothing unless this is already 1.
     */
    private int mTS_Type;
    private RecyclerView mTS_MusicListView;
    /**
     * After getMusicList_Function this is the same ArrayList object the MediaAdapter holds, so
     * removing a row through the adapter also shrinks this list and the list later sent to the
     * service.
     */
    private ArrayList<TS_MusicInfoVo> mTS_MusicList;
    /**
     * The "create playlist" button row; ctlAddPlayListLayer_Function keeps it and the input row
     * below visible one at a time, and opening a playlist hides both.
     */
    private LinearLayout mTS_LayoutCreatePlayList;
    private LinearLayout mTS_LayoutCreatePlaylistRoot;
    private TextView mTS_TVCreatePlaylist, mTS_tv_find_title;
    private EditText mTS_ETPlaylist;
    private PlayListAdapter mTS_PlayListAdapter;
    /**
     * Stays null until onServiceConnected runs, which happens asynchronously after bindService, so
     * callers must check for null.
     */
    private TS_PlayerService mTS_Service;
    private TS_DBHelper mTS_DBHelper;
    private MediaAdapter mTS_MusicListAdapter;
    /**
     * The cast to LocalBinder only works when the service runs in this process and returns that
     * binder type.
     */
    private ServiceConnection mTS_SrvConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder binder) {
            TS_PlayerService.LocalBinder mTS_binder = (TS_PlayerService.LocalBinder) binder;
            mTS_Service = mTS_binder.getService_Function();
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TS_Constants.mTS_POSITION = 3;
        mTS_FragmentMyList = this;
        // The "type" argument is stored here, but onCreateView then calls getMyList_Function(0),
        // which resets mTS_Type to 0, so the screen always opens on the folder list.
        Bundle mTS_ArgBundle = getArguments();
        if (mTS_ArgBundle != null) {
            mTS_Type = mTS_ArgBundle.getInt("type", 0);
        }
        mTS_DBHelper = new TS_DBHelper(getActivity(), TS_Constants.mTS_DB_NAME, null, 7);
        Intent mTS_Intent = new Intent(getActivity(), TS_PlayerService.class);
        // BIND_AUTO_CREATE starts the service if it is not running; the binding is released in
        // onDestroy.
        getActivity().bindService(mTS_Intent, mTS_SrvConn, Context.BIND_AUTO_CREATE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mTS_rootView = (ViewGroup) inflater.inflate(R.layout.ts_fragment_my_list, container, false);
        // The title view must be found before getMyList_Function runs, because that method sets
        // its text.
        mTS_tv_find_title = mTS_rootView.findViewById(R.id.mts_tv_find_title);
        // initView_Function must run first because getMyList_Function uses the RecyclerView and
        // create-row fields it assigns.
        initView_Function(mTS_rootView);
        getMyList_Function(0);
        return mTS_rootView;

    }

    /**
     * One listener serves two views: the create row opens the input layer, and the create text
     * submits the typed title.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.mts_layout_create_playlist) {
            ctlAddPlayListLayer_Function(true);
        } else if (id == R.id.mts_tv_create_playlist) {
            checkNCreatePlayListTitle_Function();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the bindService call in onCreate, so each created fragment releases its own
        // connection.
        getActivity().unbindService(mTS_SrvConn);
        super.onDestroy();
    }

    private void initView_Function(ViewGroup mTS_rootView) {
        mTS_MusicListView = mTS_rootView.findViewById(R.id.mts_recycle_music_list);
        mTS_MusicListView.setHasFixedSize(true);
        mTS_MusicListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mTS_MusicList = new ArrayList<>();
        mTS_LayoutCreatePlayList = mTS_rootView.findViewById(R.id.mts_layout_create_playlist);
        mTS_LayoutCreatePlayList.setOnClickListener(this);
        mTS_LayoutCreatePlaylistRoot = mTS_rootView.findViewById(R.id.mts_layout_create_playlist_root);
        // The input row starts hidden until the user taps the create row.
        mTS_LayoutCreatePlaylistRoot.setVisibility(View.INVISIBLE);
        mTS_TVCreatePlaylist = mTS_rootView.findViewById(R.id.mts_tv_create_playlist);
        mTS_TVCreatePlaylist.setOnClickListener(this);
        mTS_ETPlaylist = mTS_rootView.findViewById(R.id.mts_et_playlist);
        // The keyboard's Done action submits the title the same way tapping the create text does;
        // returning true consumes the event so the editor does not handle it again.
        mTS_ETPlaylist.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    checkNCreatePlayListTitle_Function();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Validates the typed title, stores it, and appends it to the folder list. An empty title or
     * one the DB already has only shows a toast. Otherwise the title is saved, the input is
     * cleared and hidden, and a new row is added.
     */
    private void checkNCreatePlayListTitle_Function() {
        String mTS_Str = mTS_ETPlaylist.getText().toString();
        if (mTS_Str == null || mTS_Str.equalsIgnoreCase("")) {
            Toast.makeText(getActivity(), getString(R.string.mts_input_playlist_title), Toast.LENGTH_SHORT).show();
        } else {
            if (mTS_DBHelper.checkDuplicated_Function(mTS_Str)) {
                Toast.makeText(getActivity(), getString(R.string.mts_input_playlist_duplicated), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), getString(R.string.mts_input_playlist_success), Toast.LENGTH_SHORT).show();
                mTS_DBHelper.addPlaylistTitle_Function(mTS_Str);
                mTS_ETPlaylist.setText("");
                hideKeyboard_Function();
                ctlAddPlayListLayer_Function(false);
                // The new ID is looked up by title, which is unambiguous because the duplicate
                // check above rejected existing titles. The count 0 and null image make the row
                // show the default folder icon.
                TS_PlayListDataVo mTS_PlayListData = new TS_PlayListDataVo(mTS_DBHelper.getPlayListID_Function(mTS_Str), mTS_Str, 0, null);
                mTS_PlayListAdapter.addPlayList_Function(mTS_PlayListData);
                // The new item sits at the last index: with three playlists, the count becomes 4
                // after adding, so position 3 is reported as inserted.
                mTS_PlayListAdapter.notifyItemInserted(mTS_PlayListAdapter.getItemCount() - 1);
                mTS_PlayListAdapter.notifyItemRangeChanged(mTS_PlayListAdapter.getItemCount(), mTS_PlayListAdapter.getItemCount() + 1);
            }
        }
    }

    /**
     * True while the playlist-title input row is showing.
     */
    public boolean isCreateListMode_Function() {
        return mTS_LayoutCreatePlaylistRoot.getVisibility() == View.VISIBLE;
    }

    /**
     * true swaps the create row for the input row and raises the keyboard; false restores the
     * create row and hides the input row, but leaves the keyboard as it is.
     */
    public void ctlAddPlayListLayer_Function(boolean mTS_Show) {
        if (mTS_Show) {
            mTS_LayoutCreatePlayList.setVisibility(View.INVISIBLE);
            mTS_LayoutCreatePlaylistRoot.setVisibility(View.VISIBLE);
            showKeyboard_Function();
        } else {
            mTS_LayoutCreatePlayList.setVisibility(View.VISIBLE);
            mTS_LayoutCreatePlaylistRoot.setVisibility(View.INVISIBLE);
        }
    }

    private void showKeyboard_Function() {
        // Focus has to be on the EditText before showSoftInput, or the keyboard has no target
        // view.
        mTS_ETPlaylist.setCursorVisible(true);
        mTS_ETPlaylist.requestFocus();
        InputMethodManager mTS_IMM = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mTS_IMM != null) {
            // SHOW_FORCED asks the input method to stay open even though the user did not open it
            // directly.
            mTS_IMM.showSoftInput(mTS_ETPlaylist, InputMethodManager.SHOW_FORCED);
        }
    }

    private void hideKeyboard_Function() {
        InputMethodManager mTS_IMM = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the EditText's window token, so the EditText must still be attached to a window.
        mTS_IMM.hideSoftInputFromWindow(mTS_ETPlaylist.getWindowToken(), 0);
    }

    public int getCurType_Function() {
        return mTS_Type;
    }

    /**
     * Only mode 0 is handled; any other value leaves the screen unchanged. Each call reloads the
     * folders from the DB and installs a new adapter, so it also returns the screen from a song
     * list to the folder list.
     */
    public void getMyList_Function(int mTS_Type) {
        if (mTS_Type == 0) {
            ArrayList<TS_PlayListDataVo> mTS_PlayList = mTS_DBHelper.getPlayListFolder_Function();
            mTS_PlayListAdapter = new PlayListAdapter(mTS_PlayList);
            mTS_MusicListView.setAdapter(mTS_PlayListAdapter);
            this.mTS_Type = mTS_Type;
            mTS_LayoutCreatePlayList.setVisibility(View.VISIBLE);
            mTS_tv_find_title.setText(getContext().getString(R.string.mts_menu_favorite));
        }
    }

    /**
     * Loads the songs of playlist mTS_ID, but only when the caller has already set mTS_Type to 1.
     */
    private void getMusicList_Function(int mTS_ID) {
        if (mTS_Type == 1) {
            ArrayList<TS_MusicInfoVo> mTS_MusicList = mTS_DBHelper.getPlayList_Function(mTS_ID);
            // The loaded list is also handed to Utils before it is shown.
            Utils.setYoutubeMyList_Function(mTS_MusicList);
            mTS_MusicListAdapter = new MediaAdapter(mTS_MusicList);
            mTS_MusicListView.setAdapter(mTS_MusicListAdapter);
            // Storing the local list in the field keeps the field and the adapter on one shared
            // list, which showMenu_Function and setMusicList_Function rely on.
            this.mTS_MusicList = mTS_MusicList;
            mTS_LayoutCreatePlayList.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * If the service has not connected yet, nothing is sent and playback starts without the list.
     */
    private void setMusicList_Function() {
        if (mTS_Service != null) {
            mTS_Service.ISetMusicList_Function(mTS_MusicList);
        }
    }

    /**
     * Popup for a song row; position is fixed when the row is bound, and the song's ID is looked
     * up from that position when the user taps the menu item.
     */
    private void showMenu_Function(View v, int position) {
        PopupMenu popup = new PopupMenu(getActivity(), v);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.mts_menu_remove:
                        deleteItemTS_Function(mTS_MusicList.get(position).getID_Function(), position);
                        Toast.makeText(getActivity(), getString(R.string.mts_player_list_remove), Toast.LENGTH_SHORT).show();
                        return true;
                }
                return false;
            }
        });
        popup.inflate(R.menu.ts_menu_mylist_list_delete);
        popup.show();
    }

    /**
     * Removes the song from the DB by its item ID first, then from the adapter's list, which is
     * also mTS_MusicList.
     */
    private void deleteItemTS_Function(int mTS_ID, int position) {
        mTS_DBHelper.deletePlayListItem_Function(mTS_ID);
        mTS_MusicListAdapter.notifyItemRemoved(position);
        mTS_MusicListAdapter.deletePlayList_Function(position);
        mTS_MusicListAdapter.notifyItemRangeChanged(position, mTS_MusicListAdapter.getItemCount());
    }

    /**
     * Overload for folder rows, chosen by the extra ID argument; it uses a different menu resource
     * and deletes the whole playlist.
     */
    private void showMenu_Function(View v, int mTS_ID, int position) {
        PopupMenu popup = new PopupMenu(getActivity(), v);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.mts_menu_remove:
                        removeItemFromLibrary_Function(mTS_ID, position);
                        return true;
                }
                return false;
            }
        });
        popup.inflate(R.menu.ts_menu_mylist_folder_delete);
        popup.show();
    }

    /**
     * Deletes the playlist folder from the DB by ID, then removes its row from the folder
     * adapter's list.
     */
    private void removeItemFromLibrary_Function(int mTS_ID, int position) {
        mTS_DBHelper.deletePlayListFolder_Function(mTS_ID);
        mTS_PlayListAdapter.notifyItemRemoved(position);
        mTS_PlayListAdapter.deletePlayList_Function(position);
        mTS_PlayListAdapter.notifyItemRangeChanged(position, mTS_PlayListAdapter.getItemCount());
    }

    /**
     * Lists the songs of one playlist. Tapping a row starts playback, and the more button opens
     * the remove menu.
     */
    public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.ViewHolder> {
        private ArrayList<TS_MusicInfoVo> mTS_musicList;

        public MediaAdapter(ArrayList<TS_MusicInfoVo> mTS_musicList) {
            this.mTS_musicList = mTS_musicList;
        }

        public void deletePlayList_Function(int position) {
            this.mTS_musicList.remove(position);
        }

        @Override
        public MediaAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ts_item_my_list, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MediaAdapter.ViewHolder holder, final int position) {
            // Loads the default-size thumbnail URL, shows the placeholder until it arrives, and
            // scales the image to fit inside the view.
            Picasso.with(getContext())
                    .load(mTS_musicList.get(position).getThumbDefPath_Function())
                    .placeholder(R.drawable.ts_icon_yt_placeholder)
                    .fit()
                    .centerInside()
                    .into(holder.mTS_albumart);
            holder.mTS_title.setText(mTS_musicList.get(position).getTitle_Function());
            holder.mTS_title.setSelected(true);
            holder.mTS_artist.setText(mTS_musicList.get(position).getArtist_Function());
            holder.mTS_list_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stored standard-size thumbnail is passed to the player, while the row
                    // shows the default-size one.
                    String mTS_VideoID = mTS_musicList.get(position).getVideoID_Function();
                    String mTS_ListID = mTS_musicList.get(position).getListID_Function();
                    String mTS_Title = mTS_musicList.get(position).getTitle_Function();
                    String mTS_Artist = mTS_musicList.get(position).getArtist_Function();
                    String mTS_Thumbnail = mTS_musicList.get(position).getThumbStdPath_Function();
                    // The list must reach the service before the activity opens the player, so the
                    // player can use it from the start.
                    setMusicList_Function();
                    ((TS_MainActivity) getActivity()).goYTPlayer_Function(mTS_VideoID, mTS_ListID, mTS_Title, mTS_Artist
                            , mTS_Thumbnail, TS_Constants.mTS_S_SONG_LIST_CALLER_ID, getContext().getString(R.string.mts_confirm),-1);
                }
            });
            holder.mTS_more_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMenu_Function(v, position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mTS_musicList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView mTS_title, mTS_artist;
            private ImageView mTS_albumart, mTS_more_btn;
            private LinearLayout mTS_list_item;

            public ViewHolder(View itemView) {
                super(itemView);
                mTS_title = itemView.findViewById(R.id.mts_tv_title);
                mTS_albumart = itemView.findViewById(R.id.mts_iv_albumart);
                mTS_list_item = itemView.findViewById(R.id.mts_layout_music_item);
                mTS_artist = itemView.findViewById(R.id.mts_tv_artist);
                mTS_more_btn = itemView.findViewById(R.id.mts_iv_more);
            }
        }
    }

    /**
     * Lists playlist folders from the DB. Tapping a row switches the fragment to that playlist's
     * songs, and the more button opens the delete-folder menu.
     */
    public class PlayListAdapter extends RecyclerView.Adapter<PlayListAdapter.ViewHolder> {
        private ArrayList<TS_PlayListDataVo> mTS_playList;

        public PlayListAdapter(ArrayList<TS_PlayListDataVo> mTS_playList) {
            this.mTS_playList = mTS_playList;
        }

        public void deletePlayList_Function(int position) {
            this.mTS_playList.remove(position);
        }

        public void addPlayList_Function(TS_PlayListDataVo mTS_Obj) {
            this.mTS_playList.add(mTS_Obj);
        }

        @Override
        public PlayListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ts_item_my_list, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(PlayListAdapter.ViewHolder holder, final int position) {
            // Playlists without a stored image, such as one just created with a null image, show a
            // static icon instead of going through Picasso.
            if (mTS_playList.get(position).getImgDef_Function() == null) {
                holder.mTS_albumart_img.setImageResource(R.drawable.ts_ic_my_list_small);
            } else {
                Picasso.with(getContext()).load(mTS_playList.get(position).getImgDef_Function()).placeholder(R.drawable.ts_icon_yt_placeholder).fit().centerInside().into(holder.mTS_albumart_img);
            }
            holder.mTS_title.setText(mTS_playList.get(position).getName_Function());
            // Shows the song count followed by a localized word; a count of 5 gives "5 " plus that
            // string.
            holder.mTS_artist.setText(mTS_playList.get(position).getCount_Function() + " " + getString(R.string.mts_gok));
            holder.mTS_list_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mTS_Type must become 1 before getMusicList_Function runs, because that
                    // method checks it and would otherwise load nothing.
                    mTS_Type = 1;
                    mTS_tv_find_title.setText(getContext().getString(R.string.mts_menu_favorite) + "/" + mTS_playList.get(position).getName_Function());
                    // The adapter swap happens inside this call, so after it returns the
                    // RecyclerView no longer uses this PlayListAdapter.
                    getMusicList_Function(mTS_playList.get(position).getID_Function());
                    mTS_LayoutCreatePlayList.setVisibility(View.INVISIBLE);
                    mTS_LayoutCreatePlaylistRoot.setVisibility(View.INVISIBLE);
                    // Both create rows are hidden here, so any keyboard left open from the input
                    // row is closed too.
                    hideKeyboard_Function();
                }
            });
            holder.mTS_more_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMenu_Function(v, mTS_playList.get(position).getID_Function(), position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return this.mTS_playList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView mTS_title, mTS_artist;
            private ImageView mTS_albumart_img, mTS_more_btn;
            private LinearLayout mTS_list_item, mTS_albumart;

            public ViewHolder(View itemView) {
                super(itemView);
                mTS_list_item = itemView.findViewById(R.id.mts_layout_music_item);
                mTS_albumart = itemView.findViewById(R.id.mts_layout_albumart);
                mTS_albumart_img = itemView.findViewById(R.id.mts_iv_albumart);
                mTS_title = itemView.findViewById(R.id.mts_tv_title);
                mTS_artist = itemView.findViewById(R.id.mts_tv_artist);
                mTS_more_btn = itemView.findViewById(R.id.mts_iv_more);
            }
        }
    }
}
