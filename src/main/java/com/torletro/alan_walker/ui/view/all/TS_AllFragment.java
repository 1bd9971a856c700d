/*
 * Lists every music entry from Utils.getYoutubeAllData_Function in a searchable RecyclerView and
 * hands taps to the player screen. onCreate loads the data and binds TS_PlayerService.
 * onCreateView builds the views, then fills mTS_MusicList and the MediaAdapter. Each keystroke in
 * the EditText runs the adapter's shared title Filter, whose result replaces mTS_MusicList and
 * gets a new adapter. mTS_unFilteredlist is the snapshot searched, and mTS_OnlyMusicList is the
 * copy sent to the service when a single video is tapped. A row tap opens the player through
 * TS_MainActivity, and the more button posts a playlist-menu dialog after a delay.
 */
package com.torletro.alan_walker.ui.view.all;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torletro.alan_walker.R;
import com.torletro.alan_walker.TS_Constants;
import com.torletro.alan_walker.TS_MainActivity;
import com.torletro.alan_walker.service.TS_PlayerService;
import com.torletro.alan_walker.ui.model.youtube_data.TS_MusicInfoVo;
import com.torletro.alan_walker.ui.utils.Utils;
import com.torletro.alan_walker.ui.view.pupup.TS_ViewDialogPlayListMenu;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class TS_AllFragment extends Fragment implements TextWatcher {

    private ViewGroup mTS_rootView;
    private int mTS_Type;
    private TextView mTS_SizeTextView;
    /**
     * Runs the delayed menu dialog; onDestroy clears its queue so a pending dialog is dropped once
     * the fragment is destroyed.
     */
    private Handler mTS_handler = new Handler();
    private RecyclerView mTS_MusicListView;
    private MediaAdapter mTS_MusicListAdapter;
    /**
     * Stays null until onServiceConnected runs, which happens some time after bindService returns,
     * so every use must check for null.
     */
    private TS_PlayerService mTS_Service;
    private ArrayList<TS_MusicInfoVo> mTS_AllData;
    /**
     * Snapshot of all loaded entries that the filter searches, so narrowing the search never loses
     * entries.
     */
    ArrayList<TS_MusicInfoVo> mTS_unFilteredlist;
    private EditText mTS_EditText;
    /**
     * The list currently shown; the filter swaps it for its result list, and the menu dialog reads
     * rows from it by position.
     */
    private ArrayList<TS_MusicInfoVo> mTS_MusicList;
    private ArrayList<TS_MusicInfoVo> mTS_OnlyMusicList;
    /**
     * Lives on the fragment rather than the adapter, so the one Filter is created once and
     * survives the adapter swaps done by publishResults.
     */
    private Filter mTS_Filter;

    ServiceConnection mTS_SrvConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast holds only for a binder of type TS_PlayerService.LocalBinder, which is what
            // a same-process bind to that service yields.
            TS_PlayerService.LocalBinder binder = (TS_PlayerService.LocalBinder) service;
            mTS_Service = binder.getService_Function();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mTS_MusicListAdapter != null) {
            mTS_MusicListAdapter.getFilter_Function().filter(s);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TS_Constants.mTS_POSITION = 2;
        mTS_AllData = Utils.getYoutubeAllData_Function();
        Bundle args = getArguments();
        if (args != null) {
            int type = args.getInt("type", 0);
            if (mTS_MusicList != null && mTS_MusicList.size() > 0) {
                mTS_MusicList.clear();
            }
            this.mTS_Type = type;
        }
        // BIND_AUTO_CREATE starts the service if it is not running; the connection arrives
        // asynchronously, so a tap right after opening may find mTS_Service still null.
        getActivity().bindService(new Intent(getActivity(), TS_PlayerService.class), mTS_SrvConn, Context.BIND_AUTO_CREATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mTS_rootView = (ViewGroup) inflater.inflate(R.layout.ts_fragment_all, container, false);
        initView_Function(mTS_rootView);
        // Must run after initView_Function, which creates mTS_MusicList and the RecyclerView that
        // this call fills.
        getMusicData_Function(mTS_AllData);
        mTS_rootView.findViewById(R.id.mts_calc_clear_txt_Prise).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text fires onTextChanged with an empty string, so the filter
                // restores the full list.
                mTS_EditText.setText("");
            }
        });

        return mTS_rootView;
    }

    @Override
    public void onDestroy() {
        // Pairs with the bindService call in onCreate, which uses the same connection object.
        getActivity().unbindService(mTS_SrvConn);
        mTS_handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initView_Function(ViewGroup mTS_rootView) {
        mTS_SizeTextView = mTS_rootView.findViewById(R.id.mts_full_song_data_total);
        // The total count is put in front of the label, e.g. 120 entries gives "120" followed by
        // the resource text.
        String mtsSongData = mTS_AllData.size() + getContext().getString(R.string.mts_full_song_data_total);
        mTS_SizeTextView.setText(mtsSongData);
        mTS_MusicListView = mTS_rootView.findViewById(R.id.mts_recycle_music_list);
        mTS_EditText = mTS_rootView.findViewById(R.id.mts_edittext2);
        mTS_EditText.addTextChangedListener(this);
        mTS_MusicListView.setHasFixedSize(true);
        mTS_MusicListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // A fresh empty list on each view creation makes getMusicData_Function take its
        // first-batch path and build a new adapter.
        mTS_MusicList = new ArrayList<>();
    }

    /**
     * Appends a batch to the shown list and refreshes both copies. Example: on an empty list,
     * adding 120 entries builds the adapter. Adding 30 more then calls
     * notifyItemRangeInserted(120, 30). An empty batch changes nothing.
     */
    public void getMusicData_Function(ArrayList<TS_MusicInfoVo> pTS_MusicDataList) {
        int pre_list_size = mTS_MusicList.size();
        int add_list_size = pTS_MusicDataList.size();

        if (add_list_size != 0) {
            mTS_MusicList.addAll(mTS_MusicList.size(), pTS_MusicDataList);
            // ArrayList.clone copies the list but not its elements, so filtering and the service
            // get separate lists that share the same entries.
            mTS_OnlyMusicList = (ArrayList<TS_MusicInfoVo>) mTS_MusicList.clone();
            mTS_unFilteredlist = (ArrayList<TS_MusicInfoVo>) mTS_MusicList.clone();
            if (pre_list_size <= 0) {
                // The adapter keeps this same list object, so later addAll calls show up once they
                // are notified.
                mTS_MusicListAdapter = new MediaAdapter(getActivity(), mTS_MusicList);
                mTS_MusicListView.setAdapter(mTS_MusicListAdapter);
            } else {
                mTS_MusicListAdapter.notifyItemRangeInserted(pre_list_size, pTS_MusicDataList.size());
            }
        }
    }

    private void setMusicList_Function() {
        // If the service is not connected yet, the list is not sent and nothing reports it.
        if (mTS_Service != null) {
            mTS_Service.ISetMusicList_Function(mTS_OnlyMusicList);
        }
    }

    private void showMenu_Function(Drawable bgArt, String pVideoID, String pListID, String pTitle, String pArtist, String pThumbPath, int position) {
        // The dialog opens 500 ms after the tap. It reads the row from mTS_MusicList at run time,
        // which is the list shown once a filter has been published.
        mTS_handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                TS_ViewDialogPlayListMenu mTS_Dialog = new TS_ViewDialogPlayListMenu(getActivity(), pVideoID, pTitle, pArtist, mTS_MusicList.get(position).getThumbDefPath_Function(), mTS_MusicList.get(position).getThumbStdPath_Function());
                mTS_Dialog.setCanceledOnTouchOutside(true);
                mTS_Dialog.show();
            }
        }, 500);
    }

    public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context mTS_context;
        private ArrayList<TS_MusicInfoVo> mTS_musicList;

        /**
         * Returns the fragment's one Filter, so keystrokes are filtered in order and a newer one
         * cancels a pending older one.
         */
        public Filter getFilter_Function() {
            if (mTS_Filter == null) mTS_Filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    // performFiltering runs on a worker thread of Filter; only publishResults
                    // touches the views, on the UI thread.
                    String charString = charSequence.toString();
                    ArrayList<TS_MusicInfoVo> resultList;
                    if (charString.isEmpty()) {
                        // An empty query returns the snapshot object itself, so after publishing,
                        // mTS_MusicList and mTS_unFilteredlist are the same list.
                        resultList = mTS_unFilteredlist;
                    } else {
                        ArrayList<TS_MusicInfoVo> filteredList = new ArrayList<>();
                        for (int i = 0; i < mTS_unFilteredlist.size(); i++) {
                            // Case-insensitive substring match on the title only; typing "FAD"
                            // keeps a title containing "Faded".
                            if (mTS_unFilteredlist.get(i).getTitle_Function().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(mTS_unFilteredlist.get(i));
                            }
                        }
                        resultList = filteredList;
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = resultList;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // Replaces the fragment's shown list, so later menu taps index into the
                    // filtered results.
                    mTS_MusicList = (ArrayList<TS_MusicInfoVo>) filterResults.values;
                    notifyDataSetChanged();
                    // The filtered list is shown by swapping in a new adapter built on it. The
                    // notifyDataSetChanged above goes to the adapter that built this filter.
                    mTS_MusicListAdapter = new MediaAdapter(getActivity(), mTS_MusicList);
                    mTS_MusicListView.setAdapter(mTS_MusicListAdapter);
                }
            };
            return mTS_Filter;
        }


        public MediaAdapter(Context context, ArrayList<TS_MusicInfoVo> musicList) {
            mTS_musicList = musicList;
            mTS_context = context;
        }

        @Override
        public int getItemViewType(int position) {
            // A single row layout is used, so every item reports view type 0.
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ts_new_list_item, parent, false);
            return new ViewHolder(layoutView);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
            ViewHolder holder = (ViewHolder) viewHolder;
            // Loads the default-size thumbnail, showing the placeholder until it arrives, scaled
            // to fit inside the image view.
            Picasso.with(mTS_context)
                    .load(mTS_musicList.get(position).getThumbDefPath_Function())
                    .placeholder(R.drawable.ts_icon_yt_placeholder)
                    .fit()
                    .centerInside()
                    .into(holder.mTS_albumart);
            // One-based rank within the current list, so position 0 shows "1", and ranks restart
            // after filtering.
            holder.mTS_ranking.setText(String.valueOf(position + 1));
            holder.mTS_title.setText(mTS_musicList.get(position).getTitle_Function());
            holder.mTS_artist.setText(mTS_musicList.get(position).getArtist_Function());

            // The listener captures the bound position, so it reads the entry at that index in
            // this adapter's list when tapped.
            holder.mTS_list_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String listTitle;
                    // A list ID that is non-null and not the text "null" in any case marks a
                    // playlist. Its title names the list. Otherwise the entry is a single video:
                    // the confirm string is used as the title and the full list is pushed to the
                    // service first.
                    if (mTS_musicList.get(position).getListID_Function() != null && !mTS_musicList.get(position).getListID_Function().equalsIgnoreCase("null")) {
                        listTitle = mTS_musicList.get(position).getTitle_Function();
                    } else {
                        listTitle = mTS_context.getString(R.string.mts_confirm);
                        setMusicList_Function();
                    }
                    ((TS_MainActivity) getActivity()).goYTPlayer_Function(mTS_musicList.get(position).getVideoID_Function(),
                            mTS_musicList.get(position).getListID_Function(),
                            mTS_musicList.get(position).getTitle_Function(),
                            mTS_musicList.get(position).getArtist_Function(),
                            mTS_musicList.get(position).getThumbStdPath_Function(), TS_Constants.mTS_MULTI_LIST_CALLER_ID, listTitle, 0);
                }
            });
            holder.mTS_more_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMenu_Function(holder.mTS_albumart.getBackground(), mTS_musicList.get(position).getVideoID_Function(), mTS_musicList.get(position).getListID_Function(), mTS_musicList.get(position).getTitle_Function(), mTS_musicList.get(position).getArtist_Function(), mTS_musicList.get(position).getThumbStdPath_Function(), position);
                }
            });

            holder.mTS_title.setSelected(true);
            // The tag joins the type and the position, e.g. type 0 and position 4 give "0@4".
            holder.mTS_list_item.setTag(mTS_Type + "@" + position);

            // Same playlist test as the click handler; only playlist rows show the badge with
            // their item count.
            if (mTS_musicList.get(position).getListID_Function() != null && !mTS_musicList.get(position).getListID_Function().equalsIgnoreCase("null")) {
                holder.mTS_layout_playlist.setVisibility(View.VISIBLE);
                holder.mTS_tv_playlist_numb.setText(String.valueOf(mTS_musicList.get(position).getPlayListCount_Function()));
            } else {
                holder.mTS_layout_playlist.setVisibility(View.GONE);
            }
        }


        @Override
        public int getItemCount() {
            return mTS_musicList.size();
        }

        /**
         * Holds the row's views so each bind avoids repeated findViewById lookups.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView mTS_albumart;
            private TextView mTS_title;
            private TextView mTS_artist;
            private TextView mTS_ranking;
            private LinearLayout mTS_list_item;
            private ImageView mTS_more_btn;
            private LinearLayout mTS_layout_playlist;
            private TextView mTS_tv_playlist_numb;

            public ViewHolder(View itemView) {
                super(itemView);
                mTS_list_item = itemView.findViewById(R.id.mts_layout_music_item);
                mTS_albumart = itemView.findViewById(R.id.mts_layout_albumart);
                mTS_title = itemView.findViewById(R.id.mts_tv_title);
                mTS_artist = itemView.findViewById(R.id.mts_tv_artist);
                mTS_ranking = itemView.findViewById(R.id.mts_tv_ranking);
                mTS_more_btn = itemView.findViewById(R.id.mts_iv_more);
                mTS_layout_playlist = itemView.findViewById(R.id.mts_layout_playlist);
                mTS_tv_playlist_numb = itemView.findViewById(R.id.mts_tv_playlist_count);
            }
        }
    }
}
