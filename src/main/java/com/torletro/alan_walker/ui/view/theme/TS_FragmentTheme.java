/*
 * Shows fifteen horizontal rows of YouTube music entries on one screen and passes a tapped entry
 * to the host activity's player. onCreateView inflates the layout and initViews_Function gives
 * each RecyclerView a horizontal LinearLayoutManager. A Runnable posted 100 ms later then fetches
 * list n from Utils.getYoutubeData_Function(n) and hands it to getTVn_Function, which wraps it in
 * MediaAdapterN and attaches it to row n. Odd rows get opt 1 and the music-video item layout. Even
 * rows get opt 3 and the music layout, where entries with a list ID show a playlist count. The
 * views must exist before the runnable fires, because every getTVn_Function dereferences its row
 * field.
 */
package com.torletro.alan_walker.ui.view.theme;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torletro.alan_walker.R;
import com.torletro.alan_walker.TS_Constants;
import com.torletro.alan_walker.TS_MainActivity;
import com.torletro.alan_walker.ui.model.youtube_data.TS_MusicInfoVo;
import com.torletro.alan_walker.ui.utils.Logger;
import com.torletro.alan_walker.ui.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The host must be a TS_MainActivity, because every row's click handler casts getActivity() to
 * that class; any other host would throw ClassCastException on the first tap. The row views, the
 * adapters and the Handler are all instance state of this single fragment.
 */
public class TS_FragmentTheme extends Fragment {

    /**
     * Root of the inflated ts_fragment_theme layout. onCreateView sets it and returns it to the
     * framework, and initViews_Function searches it for the fifteen rows. The parameter of
     * initViews_Function has the same name and receives this same value.
     */
    private ViewGroup mTS_rootView;
    /**
     * Captured in onCreate from getContext(). Every adapter's onBindViewHolder passes this
     * fragment-level field to Picasso, not the adapter's own mTS_context. onCreate runs before
     * onCreateView, so the field is set before any row can bind.
     */
    private Context mTS_Context;

    /**
     * One adapter per row, replaced each time the matching getTVn_Function runs. MediaAdapterN is
     * only ever attached to mTS_ThemeViewN, from MediaAdapter1 in row 1 up to MediaAdapter15 in
     * row 15.
     */
    private MediaAdapter1 mTS_TVAdapter1;
    private MediaAdapter2 mTS_TVAdapter2;
    private MediaAdapter3 mTS_TVAdapter3;
    private MediaAdapter4 mTS_TVAdapter4;
    private MediaAdapter5 mTS_TVAdapter5;
    private MediaAdapter6 mTS_TVAdapter6;
    private MediaAdapter7 mTS_TVAdapter7;
    private MediaAdapter8 mTS_TVAdapter8;
    private MediaAdapter9 mTS_TVAdapter9;
    private MediaAdapter10 mTS_TVAdapter10;
    private MediaAdapter11 mTS_TVAdapter11;
    private MediaAdapter12 mTS_TVAdapter12;
    private MediaAdapter13 mTS_TVAdapter13;
    private MediaAdapter14 mTS_TVAdapter14;
    private MediaAdapter15 mTS_TVAdapter15;

    /**
     * Fifteen rows found by the ids mts_view_1 to mts_view_15 in initViews_Function. They stay
     * null until that method runs, so a getTVn_Function call made earlier would throw
     * NullPointerException.
     */
    private RecyclerView mTS_ThemeView1, mTS_ThemeView2, mTS_ThemeView3, mTS_ThemeView4, mTS_ThemeView5, mTS_ThemeView6, mTS_ThemeView7, mTS_ThemeView8, mTS_ThemeView9, mTS_ThemeView10,
            mTS_ThemeView11, mTS_ThemeView12, mTS_ThemeView13, mTS_ThemeView14, mTS_ThemeView15;

    //Animation
    private AlphaAnimation mTS_FadeInAni, mTS_FadeOutAni;

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds the
     * fragment. For a fragment created on the UI thread that is the main looper, so the delayed
     * runnable in onCreateView runs where adapters may be set.
     */
    private Handler mTS_handler = new Handler();

    /**
     * Resets the static TS_Constants.mTS_POSITION to 0, prepares two zero-length alpha animations,
     * and only then calls super.onCreate. getContext() already returns the host at this point,
     * because onCreate runs after the fragment is attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This is shared static state, so any code that reads mTS_POSITION sees 0 once a new
        // instance of this fragment is created.
        TS_Constants.mTS_POSITION = 0;

        mTS_Context = getContext();

        //---------------------------------------------- Animation
        mTS_FadeInAni = new AlphaAnimation(0.0f, 1.0f);
        // With a duration of 0 the animation jumps from alpha 0.0 straight to 1.0 instead of
        // fading over time.
        mTS_FadeInAni.setDuration(0);

        mTS_FadeOutAni = new AlphaAnimation(1.0f, 0.0f);
        // Same for the reverse direction: a zero-length change from fully opaque (1.0) to fully
        // transparent (0.0).
        mTS_FadeOutAni.setDuration(0);

        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates with attachToRoot false, because the framework adds the returned view to container
     * itself. The lists are loaded 100 ms later through the handler, not here, so this method
     * returns the empty layout at once.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The root element of the layout must be a ViewGroup, or this cast throws
        // ClassCastException.
        mTS_rootView = (ViewGroup) inflater.inflate(R.layout.ts_fragment_theme, container, false);
        //---------------------------------------------- Init Views
        initViews_Function(mTS_rootView);

        // This is posted after initViews_Function has run, so every RecyclerView field is set when
        // the runnable fires. After at least 100 ms it fills rows 1 to 15 in order. For each n it
        // passes list n to getTVn_Function, so the row number and the data index always match; row
        // 7, for example, gets list 7.
        mTS_handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each Utils.getYoutubeData_Function call runs synchronously on the handler's
                // thread, just before its row's adapter is set. A null result would throw in
                // getTV1_Function, which calls size() on the list to log it.
                getTV1_Function(Utils.getYoutubeData_Function(1));
                getTV2_Function(Utils.getYoutubeData_Function(2));
                getTV3_Function(Utils.getYoutubeData_Function(3));
                getTV4_Function(Utils.getYoutubeData_Function(4));
                getTV5_Function(Utils.getYoutubeData_Function(5));
                getTV6_Function(Utils.getYoutubeData_Function(6));
                getTV7_Function(Utils.getYoutubeData_Function(7));
                getTV8_Function(Utils.getYoutubeData_Function(8));
                getTV9_Function(Utils.getYoutubeData_Function(9));
                getTV10_Function(Utils.getYoutubeData_Function(10));
                getTV11_Function(Utils.getYoutubeData_Function(11));
                getTV12_Function(Utils.getYoutubeData_Function(12));
                getTV13_Function(Utils.getYoutubeData_Function(13));
                getTV14_Function(Utils.getYoutubeData_Function(14));
                getTV15_Function(Utils.getYoutubeData_Function(15));
            }
        }, 100);

        // Returned at once, before the lists arrive. The rows show no items until the posted
        // runnable sets their adapters.
        return mTS_rootView;
    }

    /**
     * Only delegates to the superclass. The rows are filled once per onCreateView, not again on
     * resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Likewise only delegates. Nothing in the rows is paused or cleared here.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    //------------------------------------------------------------------------------------------------------------------------------------------------------------ Init Views
    private void initViews_Function(ViewGroup mTS_rootView) {

        // Each row goes through the same three steps: find the RecyclerView by id, declare a fixed
        // size, and attach a horizontal LinearLayoutManager. reverseLayout is false, so item 0
        // sits at the start edge. A RecyclerView with no layout manager lays out nothing, so this
        // setup must come before any adapter is set.
        mTS_ThemeView1 = mTS_rootView.findViewById(R.id.mts_view_1);
        // setHasFixedSize(true) tells RecyclerView that changes to adapter content do not change
        // its own size, so it can skip re-measuring itself when items change.
        mTS_ThemeView1.setHasFixedSize(true);
        // getActivity() supplies the Context for the layout manager. Each row gets its own
        // manager, because one LayoutManager can serve only one RecyclerView at a time.
        mTS_ThemeView1.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));

        // Row 2 repeats row 1's setup with the id mts_view_2. If the layout lacks an id,
        // findViewById returns null and the next line throws.
        mTS_ThemeView2 = mTS_rootView.findViewById(R.id.mts_view_2);
        mTS_ThemeView2.setHasFixedSize(true);
        mTS_ThemeView2.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));

        mTS_ThemeView3 = mTS_rootView.findViewById(R.id.mts_view_3);
        mTS_ThemeView3.setHasFixedSize(true);
        mTS_ThemeView3.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));

        mTS_ThemeView4 = mTS_rootView.findViewById(R.id.mts_view_4);
        mTS_ThemeView4.setHasFixedSize(true);
        mTS_ThemeView4.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));

        mTS_ThemeView5 = mTS_rootView.findViewById(R.id.mts_view_5);
        mTS_ThemeView5.setHasFixedSize(true);
        mTS_ThemeView5.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));

        // Rows 6 to 9 follow the same pattern; only the field and the id number change.
        mTS_ThemeView6 = mTS_rootView.findViewById(R.id.mts_view_6);
        mTS_ThemeView6.setHasFixedSize(true);
        mTS_ThemeView6.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));

        mTS_ThemeView7 = mTS_rootView.findViewById(R.id.mts_view_7);
        mTS_ThemeView7.setHasFixedSize(true);
        mTS_ThemeView7.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));

        mTS_ThemeView8 = mTS_rootView.findViewById(R.id.mts_view_8);
        mTS_ThemeView8.setHasFixedSize(true);
        mTS_ThemeView8.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));

        mTS_ThemeView9 = mTS_rootView.findViewById(R.id.mts_view_9);
        mTS_ThemeView9.setHasFixedSize(true);
        mTS_ThemeView9.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));

        // Rows 10 to 15 use the two-digit ids mts_view_10 to mts_view_15; otherwise the setup is
        // identical.
        mTS_ThemeView10 = mTS_rootView.findViewById(R.id.mts_view_10);
        mTS_ThemeView10.setHasFixedSize(true);
        mTS_ThemeView10.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));

        mTS_ThemeView11 = mTS_rootView.findViewById(R.id.mts_view_11);
        mTS_ThemeView11.setHasFixedSize(true);
        mTS_ThemeView11.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));

        mTS_ThemeView12 = mTS_rootView.findViewById(R.id.mts_view_12);
        mTS_ThemeView12.setHasFixedSize(true);
        mTS_ThemeView12.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));

        mTS_ThemeView13 = mTS_rootView.findViewById(R.id.mts_view_13);
        mTS_ThemeView13.setHasFixedSize(true);
        mTS_ThemeView13.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));

        mTS_ThemeView14 = mTS_rootView.findViewById(R.id.mts_view_14);
        mTS_ThemeView14.setHasFixedSize(true);
        mTS_ThemeView14.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));

        // Row 15 is the last. No loop or array ties the rows together, so adding a row takes a new
        // field, a layout id, a lookup block here, a getTV method and an adapter class.
        mTS_ThemeView15 = mTS_rootView.findViewById(R.id.mts_view_15);
        mTS_ThemeView15.setHasFixedSize(true);
        mTS_ThemeView15.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));

    }

    /**
     * Builds a new MediaAdapter1 with opt 1 (music-video layout) around the list and attaches it
     * to row 1, replacing any earlier adapter. The list must not be null, because size() is called
     * on it below and again in getItemCount. The adapter stores the list reference as it is, so
     * later changes to the list reach the row only when items rebind.
     */
    public void getTV1_Function(ArrayList<TS_MusicInfoVo> TS_musicList) {
        mTS_TVAdapter1 = new MediaAdapter1(getActivity(), TS_musicList, 1);
        mTS_ThemeView1.setAdapter(mTS_TVAdapter1);
        // Records the row size; for a twelve-entry list the log line reads "getTV1 size : 12".
        // Only rows 1 and 2 log their size.
        Logger.d("getTV1 size : " + TS_musicList.size());
    }

    /**
     * Row 2 gets opt 3, so its entries use the music layout and show a playlist count for items
     * that carry a list ID.
     */
    public void getTV2_Function(ArrayList<TS_MusicInfoVo> TS_musicList) {
        mTS_TVAdapter2 = new MediaAdapter2(getActivity(), TS_musicList, 3);
        mTS_ThemeView2.setAdapter(mTS_TVAdapter2);
        // The same size log as row 1. An empty list logs 0 and leaves the row blank.
        Logger.d("getTV2 size : " + TS_musicList.size());
    }

    /**
     * Odd rows such as row 3 pass opt 1, like row 1, and log nothing.
     */
    public void getTV3_Function(ArrayList<TS_MusicInfoVo> TS_musicList) {
        mTS_TVAdapter3 = new MediaAdapter3(getActivity(), TS_musicList, 1);
        mTS_ThemeView3.setAdapter(mTS_TVAdapter3);
    }

    /**
     * Even rows such as row 4 pass opt 3, like row 2.
     */
    public void getTV4_Function(ArrayList<TS_MusicInfoVo> TS_musicList) {
        mTS_TVAdapter4 = new MediaAdapter4(getActivity(), TS_musicList, 3);
        mTS_ThemeView4.setAdapter(mTS_TVAdapter4);
    }

    /**
     * Row 5 uses opt 1. Its click handler passes 5 as the final player argument.
     */
    public void getTV5_Function(ArrayList<TS_MusicInfoVo> TS_musicList) {
        mTS_TVAdapter5 = new MediaAdapter5(getActivity(), TS_musicList, 1);
        mTS_ThemeView5.setAdapter(mTS_TVAdapter5);
    }

    /**
     * Row 6 uses opt 3. Its click handler passes 6.
     */
    public void getTV6_Function(ArrayList<TS_MusicInfoVo> TS_musicList) {
        mTS_TVAdapter6 = new MediaAdapter6(getActivity(), TS_musicList, 3);
        mTS_ThemeView6.setAdapter(mTS_TVAdapter6);
    }

    /**
     * Row 7 uses opt 1. Its click handler passes 7.
     */
    public void getTV7_Function(ArrayList<TS_MusicInfoVo> TS_musicList) {
        mTS_TVAdapter7 = new MediaAdapter7(getActivity(), TS_musicList, 1);
        mTS_ThemeView7.setAdapter(mTS_TVAdapter7);
    }

    /**
     * Row 8 uses opt 3. Its click handler passes 8.
     */
    public void getTV8_Function(ArrayList<TS_MusicInfoVo> TS_musicList) {
        mTS_TVAdapter8 = new MediaAdapter8(getActivity(), TS_musicList, 3);
        mTS_ThemeView8.setAdapter(mTS_TVAdapter8);
    }

    /**
     * Row 9 uses opt 1. Its click handler passes 9.
     */
    public void getTV9_Function(ArrayList<TS_MusicInfoVo> TS_musicList) {
        mTS_TVAdapter9 = new MediaAdapter9(getActivity(), TS_musicList, 1);
        mTS_ThemeView9.setAdapter(mTS_TVAdapter9);
    }

    /**
     * Row 10 uses opt 3. Its click handler passes 10.
     */
    public void getTV10_Function(ArrayList<TS_MusicInfoVo> TS_musicList) {
        mTS_TVAdapter10 = new MediaAdapter10(getActivity(), TS_musicList, 3);
        mTS_ThemeView10.setAdapter(mTS_TVAdapter10);
    }

    /**
     * Row 11 uses opt 1. Its click handler passes 11.
     */
    public void getTV11_Function(ArrayList<TS_MusicInfoVo> TS_musicList) {
        mTS_TVAdapter11 = new MediaAdapter11(getActivity(), TS_musicList, 1);
        mTS_ThemeView11.setAdapter(mTS_TVAdapter11);
    }

    /**
     * Row 12 uses opt 3. Its click handler passes 12.
     */
    public void getTV12_Function(ArrayList<TS_MusicInfoVo> TS_musicList) {
        mTS_TVAdapter12 = new MediaAdapter12(getActivity(), TS_musicList, 3);
        mTS_ThemeView12.setAdapter(mTS_TVAdapter12);
    }

    /**
     * Row 13 uses opt 1. Its click handler passes 13.
     */
    public void getTV13_Function(ArrayList<TS_MusicInfoVo> TS_musicList) {
        mTS_TVAdapter13 = new MediaAdapter13(getActivity(), TS_musicList, 1);
        mTS_ThemeView13.setAdapter(mTS_TVAdapter13);
    }

    /**
     * Row 14 uses opt 3. Its click handler passes 14.
     */
    public void getTV14_Function(ArrayList<TS_MusicInfoVo> TS_musicList) {
        mTS_TVAdapter14 = new MediaAdapter14(getActivity(), TS_musicList, 3);
        mTS_ThemeView14.setAdapter(mTS_TVAdapter14);
    }

    /**
     * Row 15 uses opt 1 and is the last row the posted runnable fills. Its click handler passes
     * 15.
     */
    public void getTV15_Function(ArrayList<TS_MusicInfoVo> TS_musicList) {
        mTS_TVAdapter15 = new MediaAdapter15(getActivity(), TS_musicList, 1);
        mTS_ThemeView15.setAdapter(mTS_TVAdapter15);
    }

    //################################################################################################################################ Recyclerview Adapter

    //---------------------------------------------- MediaAdapter1 View
    public class MediaAdapter1 extends RecyclerView.Adapter<MediaAdapter1.ViewHolder> {

        /**
         * The list given by getTV1_Function, held by reference. Both binding and the click handler
         * index it by position.
         */
        private ArrayList<TS_MusicInfoVo> mTS_musicList;
        /**
         * The Context given by getTV1_Function, which passes getActivity().
         */
        private Context mTS_context;
        /**
         * The display mode. 1 selects the music-video item layout and skips the playlist views; 3
         * selects the music layout and writes the playlist count. The click handler also maps 0 to
         * 3 onto list-title labels. getTV1_Function passes 1.
         */
        private int mTS_opt;

        /**
         * Only stores its three arguments; nothing is copied or loaded here.
         */
        public MediaAdapter1(Context mTS_context, ArrayList<TS_MusicInfoVo> TS_musicInfoVoList, int opt) {
            this.mTS_musicList = TS_musicInfoVoList;
            this.mTS_context = mTS_context;
            mTS_opt = opt;
        }

        /**
         * Chooses the item layout from mTS_opt rather than from viewType, so every item in one
         * adapter uses the same layout. Inflating against parent with attachToRoot false gives the
         * item its layout params from the RecyclerView, which adds the item itself.
         */
        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            View v;
            // This adapter's opt is 1, so its items use ts_theme_item_mv; any other value gives
            // ts_theme_item_music.
            if (mTS_opt == 1)
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ts_theme_item_mv, parent, false);
            else
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ts_theme_item_music, parent, false);
            // The holder finds its child views once here, so binding does not repeat findViewById.
            return new ViewHolder(v);
        }

        /**
         * Fills a new or recycled holder for position with a thumbnail, a scrolling title, album
         * text, playlist info chosen by opt, and a click handler. Each field the mode uses is set
         * on every bind, because a recycled holder may still show an earlier item's data.
         */
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Picasso loads the thumbnail path asynchronously and shows the placeholder until it
            // arrives. fit() waits until the ImageView is measured and resizes the image to its
            // bounds. centerInside() scales it to fit wholly inside while keeping the aspect
            // ratio.
            Picasso.with(mTS_Context).load(mTS_musicList.get(position).getThumbStdPath_Function()).placeholder(R.drawable.ts_icon_yt_placeholder).fit().centerInside().into(holder.mTS_iv_albumart);
            holder.mTS_title.setText(mTS_musicList.get(position).getTitle_Function());
            // A TextView with marquee ellipsize scrolls only while selected, so marking it
            // selected lets a long title scroll without focus.
            holder.mTS_title.setSelected(true);
            // Set visible on every bind, so a recycled holder always shows the album line.
            holder.mTS_album.setVisibility(View.VISIBLE);
            holder.mTS_album.setText(mTS_musicList.get(position).getAlbum_Function());
            // In opt 1, the music-video mode, the playlist views are left untouched.
            if (mTS_opt != 1) {
                // A list ID counts as present only when it is non-null and not the text "null" in
                // any case. For example, "NULL" or "Null" hides the playlist layout just as a real
                // null does. The click handler uses the same test for opt 3.
                if (mTS_musicList.get(position).getListID_Function() != null && !mTS_musicList.get(position).getListID_Function().equalsIgnoreCase("null")) {
                    holder.mTS_layout_playlist.setVisibility(View.VISIBLE);
                    // Only opt 3 writes the count. String.valueOf turns it into text, so a count
                    // of 25 shows as "25".
                    if (mTS_opt == 3)
                        holder.mTS_tv_playlist_numb.setText(String.valueOf(mTS_musicList.get(position).getPlayListCount_Function()));
                } else {
                    // Hidden explicitly, because a recycled holder may still show the layout from
                    // an item that had a list ID.
                    holder.mTS_layout_playlist.setVisibility(View.GONE);
                }
            }

            // A new listener replaces the old one on each bind. It captures position as it was at
            // bind time and reads the list at that index when the tap happens.
            holder.mTS_cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // listTitle is the title passed to the player: the app name and a type label, or for
                    // opt 3 playlists the item's own title.
                    String listTitle = null;
                    // This adapter's opt 1 lands in case 1, so the label uses mts_type_2. An opt
                    // outside 0 to 3 matches no case, and listTitle is passed on as null.
                    switch (mTS_opt) {
                        case 0:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_1);
                            break;
                        case 1:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_2);
                            break;
                        case 2:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_3);
                            break;
                        case 3:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_4);
                            // This is the same list-ID test as in binding, so an entry that shows
                            // the playlist layout also plays under its own title.
                            if (mTS_musicList.get(position).getListID_Function() != null && !mTS_musicList.get(position).getListID_Function().equalsIgnoreCase("null")) {
                                listTitle = mTS_musicList.get(position).getTitle_Function();
                            }
                            // After the switch, the host activity receives the video ID, list ID,
                            // title, artist, thumbnail path, the main-activity caller constant,
                            // listTitle and 1, the row number of this adapter.
                            break;
                    }

                    ((TS_MainActivity) getActivity()).goYTPlayer_Function(mTS_musicList.get(position).getVideoID_Function(),
                            mTS_musicList.get(position).getListID_Function(),
                            mTS_musicList.get(position).getTitle_Function(),
                            mTS_musicList.get(position).getArtist_Function(),
                            mTS_musicList.get(position).getThumbStdPath_Function(),
                            TS_Constants.mTS_S_MAIN_ACTIVITY_CALLER_ID,
                            listTitle,
                            1);

                }
            });
        }

        /**
         * Returns the current size of the held list. A null list throws here, so getTV1_Function
         * must receive a non-null list.
         */
        @Override
        public int getItemCount() {
            return mTS_musicList.size();
        }

        /**
         * Caches the child views of one item. Both item layouts are searched with the same ids,
         * and findViewById returns null for any id a layout does not contain.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView mTS_title;
            ImageView mTS_iv_albumart;
            LinearLayout mTS_layout_albumart;
            TextView mTS_album;
            Button mTS_cover;

            /**
             * Read during binding only when opt is not 1.
             */
            LinearLayout mTS_layout_playlist;
            /**
             * Holds the playlist count text, which only opt 3 writes.
             */
            TextView mTS_tv_playlist_numb;

            /**
             * Runs once per inflated item, called from onCreateViewHolder.
             */
            public ViewHolder(View view) {
                super(view);

                mTS_title = view.findViewById(R.id.mts_tv_song_title);
                mTS_iv_albumart = view.findViewById(R.id.mts_iv_albumart);
                mTS_layout_albumart = view.findViewById(R.id.mts_layout_albumart);
                mTS_album = view.findViewById(R.id.mts_tv_album_name);
                // mts_bt_music is the Button that receives the click listener during binding, so
                // taps are caught by this button, not by the whole item view.
                mTS_cover = view.findViewById(R.id.mts_bt_music);

                mTS_layout_playlist = view.findViewById(R.id.mts_layout_playlist);
                mTS_tv_playlist_numb = view.findViewById(R.id.mts_tv_playlist_count);

            }
        }
    }

    //---------------------------------------------- MediaAdapter2 View
    public class MediaAdapter2 extends RecyclerView.Adapter<MediaAdapter2.ViewHolder> {

        /**
         * Row 2's list as given by getTV2_Function. Since it is the same object, its size at any
         * moment is the item count.
         */
        private ArrayList<TS_MusicInfoVo> mTS_musicList;
        private Context mTS_context;
        /**
         * getTV2_Function passes 3, so this adapter uses the music layout and the playlist count.
         */
        private int mTS_opt;

        public MediaAdapter2(Context mTS_context, ArrayList<TS_MusicInfoVo> TS_musicInfoVoList, int opt) {
            this.mTS_musicList = TS_musicInfoVoList;
            this.mTS_context = mTS_context;
            mTS_opt = opt;
        }

        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            View v;
            // With opt 3 the else branch runs, and every item is inflated from
            // ts_theme_item_music.
            if (mTS_opt == 1)
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ts_theme_item_mv, parent, false);
            else
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ts_theme_item_music, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // The thumbnail loads the same way as in row 1: placeholder first, then the image
            // fitted inside the ImageView's measured bounds.
            Picasso.with(mTS_Context).load(mTS_musicList.get(position).getThumbStdPath_Function()).placeholder(R.drawable.ts_icon_yt_placeholder).fit().centerInside().into(holder.mTS_iv_albumart);
            holder.mTS_title.setText(mTS_musicList.get(position).getTitle_Function());
            holder.mTS_title.setSelected(true);
            holder.mTS_album.setVisibility(View.VISIBLE);
            holder.mTS_album.setText(mTS_musicList.get(position).getAlbum_Function());
            // Opt 3 passes this test, so every bind decides whether the playlist layout is shown.
            if (mTS_opt != 1) {
                // For example, an entry whose list ID is null or "null" hides the playlist layout,
                // and any other list ID shows it along with the count.
                if (mTS_musicList.get(position).getListID_Function() != null && !mTS_musicList.get(position).getListID_Function().equalsIgnoreCase("null")) {
                    holder.mTS_layout_playlist.setVisibility(View.VISIBLE);
                    // True for this adapter, so the count is rewritten on every bind that shows
                    // the layout, overwriting any text left from a recycled item.
                    if (mTS_opt == 3)
                        holder.mTS_tv_playlist_numb.setText(String.valueOf(mTS_musicList.get(position).getPlayListCount_Function()));
                } else {
                    // Hides the layout for entries without a list ID, even if the holder last
                    // showed a playlist.
                    holder.mTS_layout_playlist.setVisibility(View.GONE);
                }
            }

            // The listener captures the bind-time position in row 2.
            holder.mTS_cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String listTitle = null;
                    // Opt 3 lands in case 3: the label starts as app name, " - " and mts_type_4.
                    switch (mTS_opt) {
                        case 0:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_1);
                            break;
                        case 1:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_2);
                            break;
                        case 2:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_3);
                            break;
                        case 3:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_4);
                            // An entry with a list ID swaps the generic label for its own title,
                            // so an entry titled "Mix" plays under the list title "Mix".
                            if (mTS_musicList.get(position).getListID_Function() != null && !mTS_musicList.get(position).getListID_Function().equalsIgnoreCase("null")) {
                                listTitle = mTS_musicList.get(position).getTitle_Function();
                            }
                            // The player call after this switch passes 2 as its final argument,
                            // marking the tap as coming from row 2.
                            break;
                    }

                    ((TS_MainActivity) getActivity()).goYTPlayer_Function(mTS_musicList.get(position).getVideoID_Function(),
                            mTS_musicList.get(position).getListID_Function(),
                            mTS_musicList.get(position).getTitle_Function(),
                            mTS_musicList.get(position).getArtist_Function(),
                            mTS_musicList.get(position).getThumbStdPath_Function(),
                            TS_Constants.mTS_S_MAIN_ACTIVITY_CALLER_ID,
                            listTitle,
                            2);

                }
            });
        }

        /**
         * The item count equals the list size, so an empty list gives an empty row.
         */
        @Override
        public int getItemCount() {
            return mTS_musicList.size();
        }

        /**
         * The holder runs the same id lookups as row 1's, here against the music layout.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView mTS_title;
            ImageView mTS_iv_albumart;
            LinearLayout mTS_layout_albumart;
            TextView mTS_album;
            Button mTS_cover;

            LinearLayout mTS_layout_playlist;
            TextView mTS_tv_playlist_numb;

            public ViewHolder(View view) {
                super(view);

                mTS_title = view.findViewById(R.id.mts_tv_song_title);
                mTS_iv_albumart = view.findViewById(R.id.mts_iv_albumart);
                mTS_layout_albumart = view.findViewById(R.id.mts_layout_albumart);
                mTS_album = view.findViewById(R.id.mts_tv_album_name);
                mTS_cover = view.findViewById(R.id.mts_bt_music);

                mTS_layout_playlist = view.findViewById(R.id.mts_layout_playlist);
                mTS_tv_playlist_numb = view.findViewById(R.id.mts_tv_playlist_count);

            }
        }
    }

    //---------------------------------------------- MediaAdapter3 View
    public class MediaAdapter3 extends RecyclerView.Adapter<MediaAdapter3.ViewHolder> {

        /**
         * Row 3's list from getTV3_Function, read by position in binding and on click.
         */
        private ArrayList<TS_MusicInfoVo> mTS_musicList;
        private Context mTS_context;
        /**
         * getTV3_Function passes 1, the music-video mode, the same as rows 1, 5, 7, 9, 11, 13 and
         * 15.
         */
        private int mTS_opt;

        public MediaAdapter3(Context mTS_context, ArrayList<TS_MusicInfoVo> TS_musicInfoVoList, int opt) {
            this.mTS_musicList = TS_musicInfoVoList;
            this.mTS_context = mTS_context;
            mTS_opt = opt;
        }

        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            View v;
            // Opt 1 selects ts_theme_item_mv for every item in this row.
            if (mTS_opt == 1)
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ts_theme_item_mv, parent, false);
            else
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ts_theme_item_music, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // The thumbnail comes from getThumbStdPath_Function, the same path that is passed to
            // the player on click.
            Picasso.with(mTS_Context).load(mTS_musicList.get(position).getThumbStdPath_Function()).placeholder(R.drawable.ts_icon_yt_placeholder).fit().centerInside().into(holder.mTS_iv_albumart);
            holder.mTS_title.setText(mTS_musicList.get(position).getTitle_Function());
            holder.mTS_title.setSelected(true);
            holder.mTS_album.setVisibility(View.VISIBLE);
            holder.mTS_album.setText(mTS_musicList.get(position).getAlbum_Function());
            // Skipped for opt 1, so this row never changes the visibility of the playlist views.
            if (mTS_opt != 1) {
                if (mTS_musicList.get(position).getListID_Function() != null && !mTS_musicList.get(position).getListID_Function().equalsIgnoreCase("null")) {
                    holder.mTS_layout_playlist.setVisibility(View.VISIBLE);
                    if (mTS_opt == 3)
                        holder.mTS_tv_playlist_numb.setText(String.valueOf(mTS_musicList.get(position).getPlayListCount_Function()));
                } else {
                    holder.mTS_layout_playlist.setVisibility(View.GONE);
                }
            }

            // The tap handler replaces any listener left from a recycled item.
            holder.mTS_cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String listTitle = null;
                    // Case 1 matches for this adapter, so listTitle becomes app name, " - " and
                    // mts_type_2, and the list-ID test is not used.
                    switch (mTS_opt) {
                        case 0:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_1);
                            break;
                        case 1:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_2);
                            break;
                        case 2:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_3);
                            break;
                        case 3:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_4);
                            if (mTS_musicList.get(position).getListID_Function() != null && !mTS_musicList.get(position).getListID_Function().equalsIgnoreCase("null")) {
                                listTitle = mTS_musicList.get(position).getTitle_Function();
                            }
                            // The player call that follows passes 3 as its final argument for row
                            // 3.
                            break;
                    }

                    ((TS_MainActivity) getActivity()).goYTPlayer_Function(mTS_musicList.get(position).getVideoID_Function(),
                            mTS_musicList.get(position).getListID_Function(),
                            mTS_musicList.get(position).getTitle_Function(),
                            mTS_musicList.get(position).getArtist_Function(),
                            mTS_musicList.get(position).getThumbStdPath_Function(),
                            TS_Constants.mTS_S_MAIN_ACTIVITY_CALLER_ID,
                            listTitle,
                            3);

                }
            });
        }

        /**
         * An empty list from getTV3_Function yields 0 items here.
         */
        @Override
        public int getItemCount() {
            return mTS_musicList.size();
        }

        /**
         * The music-video layout is searched with the same ids as the music layout.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView mTS_title;
            ImageView mTS_iv_albumart;
            LinearLayout mTS_layout_albumart;
            TextView mTS_album;
            Button mTS_cover;

            LinearLayout mTS_layout_playlist;
            TextView mTS_tv_playlist_numb;

            public ViewHolder(View view) {
                super(view);

                mTS_title = view.findViewById(R.id.mts_tv_song_title);
                mTS_iv_albumart = view.findViewById(R.id.mts_iv_albumart);
                mTS_layout_albumart = view.findViewById(R.id.mts_layout_albumart);
                mTS_album = view.findViewById(R.id.mts_tv_album_name);
                mTS_cover = view.findViewById(R.id.mts_bt_music);

                mTS_layout_playlist = view.findViewById(R.id.mts_layout_playlist);
                mTS_tv_playlist_numb = view.findViewById(R.id.mts_tv_playlist_count);

            }
        }
    }

    //---------------------------------------------- MediaAdapter4 View
    public class MediaAdapter4 extends RecyclerView.Adapter<MediaAdapter4.ViewHolder> {

        /**
         * Row 4's list from getTV4_Function.
         */
        private ArrayList<TS_MusicInfoVo> mTS_musicList;
        private Context mTS_context;
        /**
         * getTV4_Function passes 3, so this adapter behaves like row 2.
         */
        private int mTS_opt;

        public MediaAdapter4(Context mTS_context, ArrayList<TS_MusicInfoVo> TS_musicInfoVoList, int opt) {
            this.mTS_musicList = TS_musicInfoVoList;
            this.mTS_context = mTS_context;
            mTS_opt = opt;
        }

        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            View v;
            // Opt 3 fails this test, so items use ts_theme_item_music.
            if (mTS_opt == 1)
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ts_theme_item_mv, parent, false);
            else
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ts_theme_item_music, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            Picasso.with(mTS_Context).load(mTS_musicList.get(position).getThumbStdPath_Function()).placeholder(R.drawable.ts_icon_yt_placeholder).fit().centerInside().into(holder.mTS_iv_albumart);
            holder.mTS_title.setText(mTS_musicList.get(position).getTitle_Function());
            holder.mTS_title.setSelected(true);
            holder.mTS_album.setVisibility(View.VISIBLE);
            holder.mTS_album.setText(mTS_musicList.get(position).getAlbum_Function());
            // Opt 3 enters this block, which shows the playlist layout with a count, or hides it.
            if (mTS_opt != 1) {
                // The list ID must be non-null and differ from "null" ignoring case; only then is
                // the count shown.
                if (mTS_musicList.get(position).getListID_Function() != null && !mTS_musicList.get(position).getListID_Function().equalsIgnoreCase("null")) {
                    holder.mTS_layout_playlist.setVisibility(View.VISIBLE);
                    // The count comes from getPlayListCount_Function and is converted to text with
                    // String.valueOf.
                    if (mTS_opt == 3)
                        holder.mTS_tv_playlist_numb.setText(String.valueOf(mTS_musicList.get(position).getPlayListCount_Function()));
                } else {
                    holder.mTS_layout_playlist.setVisibility(View.GONE);
                }
            }

            // Each bind sets a fresh listener tied to this position.
            holder.mTS_cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String listTitle = null;
                    // Case 3 matches for this adapter.
                    switch (mTS_opt) {
                        case 0:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_1);
                            break;
                        case 1:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_2);
                            break;
                        case 2:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_3);
                            break;
                        case 3:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_4);
                            // A playlist entry plays under its own title; an entry with no list ID
                            // keeps the mts_type_4 label.
                            if (mTS_musicList.get(position).getListID_Function() != null && !mTS_musicList.get(position).getListID_Function().equalsIgnoreCase("null")) {
                                listTitle = mTS_musicList.get(position).getTitle_Function();
                            }
                            // The call that follows passes 4 as the row number.
                            break;
                    }

                    ((TS_MainActivity) getActivity()).goYTPlayer_Function(mTS_musicList.get(position).getVideoID_Function(),
                            mTS_musicList.get(position).getListID_Function(),
                            mTS_musicList.get(position).getTitle_Function(),
                            mTS_musicList.get(position).getArtist_Function(),
                            mTS_musicList.get(position).getThumbStdPath_Function(),
                            TS_Constants.mTS_S_MAIN_ACTIVITY_CALLER_ID,
                            listTitle,
                            4);

                }
            });
        }

        @Override
        public int getItemCount() {
            // The item count is read straight from the held list, with no caching.
            return mTS_musicList.size();
        }

        /**
         * For this opt 3 row, binding reads the playlist fields too.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView mTS_title;
            ImageView mTS_iv_albumart;
            LinearLayout mTS_layout_albumart;
            TextView mTS_album;
            Button mTS_cover;

            LinearLayout mTS_layout_playlist;
            TextView mTS_tv_playlist_numb;

            public ViewHolder(View view) {
                super(view);

                mTS_title = view.findViewById(R.id.mts_tv_song_title);
                mTS_iv_albumart = view.findViewById(R.id.mts_iv_albumart);
                mTS_layout_albumart = view.findViewById(R.id.mts_layout_albumart);
                mTS_album = view.findViewById(R.id.mts_tv_album_name);
                mTS_cover = view.findViewById(R.id.mts_bt_music);

                mTS_layout_playlist = view.findViewById(R.id.mts_layout_playlist);
                mTS_tv_playlist_numb = view.findViewById(R.id.mts_tv_playlist_count);

            }
        }
    }

    //---------------------------------------------- MediaAdapter5 View
    public class MediaAdapter5 extends RecyclerView.Adapter<MediaAdapter5.ViewHolder> {

        /**
         * Row 5's list from getTV5_Function.
         */
        private ArrayList<TS_MusicInfoVo> mTS_musicList;
        private Context mTS_context;
        /**
         * getTV5_Function passes 1, the music-video mode.
         */
        private int mTS_opt;

        public MediaAdapter5(Context mTS_context, ArrayList<TS_MusicInfoVo> TS_musicInfoVoList, int opt) {
            this.mTS_musicList = TS_musicInfoVoList;
            this.mTS_context = mTS_context;
            mTS_opt = opt;
        }

        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            View v;
            // Opt 1 inflates ts_theme_item_mv.
            if (mTS_opt == 1)
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ts_theme_item_mv, parent, false);
            else
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ts_theme_item_music, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            Picasso.with(mTS_Context).load(mTS_musicList.get(position).getThumbStdPath_Function()).placeholder(R.drawable.ts_icon_yt_placeholder).fit().centerInside().into(holder.mTS_iv_albumart);
            holder.mTS_title.setText(mTS_musicList.get(position).getTitle_Function());
            // Selected so a long title can scroll as a marquee, if the layout enables one.
            holder.mTS_title.setSelected(true);
            holder.mTS_album.setVisibility(View.VISIBLE);
            holder.mTS_album.setText(mTS_musicList.get(position).getAlbum_Function());
            // Skipped in opt 1; the playlist views keep whatever state the layout gives them.
            if (mTS_opt != 1) {
                if (mTS_musicList.get(position).getListID_Function() != null && !mTS_musicList.get(position).getListID_Function().equalsIgnoreCase("null")) {
                    holder.mTS_layout_playlist.setVisibility(View.VISIBLE);
                    if (mTS_opt == 3)
                        holder.mTS_tv_playlist_numb.setText(String.valueOf(mTS_musicList.get(position).getPlayListCount_Function()));
                } else {
                    holder.mTS_layout_playlist.setVisibility(View.GONE);
                }
            }

            // The listener reads the entry at its bind-time position when tapped.
            holder.mTS_cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String listTitle = null;
                    // Case 1 gives app name, " - " and mts_type_2.
                    switch (mTS_opt) {
                        case 0:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_1);
                            break;
                        case 1:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_2);
                            break;
                        case 2:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_3);
                            break;
                        case 3:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_4);
                            if (mTS_musicList.get(position).getListID_Function() != null && !mTS_musicList.get(position).getListID_Function().equalsIgnoreCase("null")) {
                                listTitle = mTS_musicList.get(position).getTitle_Function();
                            }
                            // The call that follows passes 5 as the row number.
                            break;
                    }

                    ((TS_MainActivity) getActivity()).goYTPlayer_Function(mTS_musicList.get(position).getVideoID_Function(),
                            mTS_musicList.get(position).getListID_Function(),
                            mTS_musicList.get(position).getTitle_Function(),
                            mTS_musicList.get(position).getArtist_Function(),
                            mTS_musicList.get(position).getThumbStdPath_Function(),
                            TS_Constants.mTS_S_MAIN_ACTIVITY_CALLER_ID,
                            listTitle,
                            5);

                }
            });
        }

        @Override
        public int getItemCount() {
            // The count equals the list size.
            return mTS_musicList.size();
        }

        /**
         * Caches the views of row 5's items.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView mTS_title;
            ImageView mTS_iv_albumart;
            LinearLayout mTS_layout_albumart;
            TextView mTS_album;
            Button mTS_cover;

            LinearLayout mTS_layout_playlist;
            TextView mTS_tv_playlist_numb;

            public ViewHolder(View view) {
                super(view);

                mTS_title = view.findViewById(R.id.mts_tv_song_title);
                mTS_iv_albumart = view.findViewById(R.id.mts_iv_albumart);
                mTS_layout_albumart = view.findViewById(R.id.mts_layout_albumart);
                mTS_album = view.findViewById(R.id.mts_tv_album_name);
                mTS_cover = view.findViewById(R.id.mts_bt_music);

                mTS_layout_playlist = view.findViewById(R.id.mts_layout_playlist);
                mTS_tv_playlist_numb = view.findViewById(R.id.mts_tv_playlist_count);

            }
        }
    }

    //---------------------------------------------- MediaAdapter6 View
    public class MediaAdapter6 extends RecyclerView.Adapter<MediaAdapter6.ViewHolder> {

        /**
         * Row 6's list from getTV6_Function.
         */
        private ArrayList<TS_MusicInfoVo> mTS_musicList;
        private Context mTS_context;
        /**
         * getTV6_Function passes 3.
         */
        private int mTS_opt;

        public MediaAdapter6(Context mTS_context, ArrayList<TS_MusicInfoVo> TS_musicInfoVoList, int opt) {
            this.mTS_musicList = TS_musicInfoVoList;
            this.mTS_context = mTS_context;
            mTS_opt = opt;
        }

        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            View v;
            // Opt 3 inflates ts_theme_item_music.
            if (mTS_opt == 1)
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ts_theme_item_mv, parent, false);
            else
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ts_theme_item_music, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            Picasso.with(mTS_Context).load(mTS_musicList.get(position).getThumbStdPath_Function()).placeholder(R.drawable.ts_icon_yt_placeholder).fit().centerInside().into(holder.mTS_iv_albumart);
            holder.mTS_title.setText(mTS_musicList.get(position).getTitle_Function());
            holder.mTS_title.setSelected(true);
            holder.mTS_album.setVisibility(View.VISIBLE);
            holder.mTS_album.setText(mTS_musicList.get(position).getAlbum_Function());
            // Opt 3 enters the playlist block on every bind.
            if (mTS_opt != 1) {
                // An entry such as one whose list ID is the text "null" hides the playlist layout.
                if (mTS_musicList.get(position).getListID_Function() != null && !mTS_musicList.get(position).getListID_Function().equalsIgnoreCase("null")) {
                    holder.mTS_layout_playlist.setVisibility(View.VISIBLE);
                    // Opt 3 writes the playlist count.
                    if (mTS_opt == 3)
                        holder.mTS_tv_playlist_numb.setText(String.valueOf(mTS_musicList.get(position).getPlayListCount_Function()));
                } else {
                    holder.mTS_layout_playlist.setVisibility(View.GONE);
                }
            }

            holder.mTS_cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String listTitle = null;
                    // Case 3: mts_type_4 label, or the entry's own title when it has a list ID.
                    switch (mTS_opt) {
                        case 0:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_1);
                            break;
                        case 1:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_2);
                            break;
                        case 2:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_3);
                            break;
                        case 3:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_4);
                            if (mTS_musicList.get(position).getListID_Function() != null && !mTS_musicList.get(position).getListID_Function().equalsIgnoreCase("null")) {
                                listTitle = mTS_musicList.get(position).getTitle_Function();
                            }
                            // The call that follows passes 6 as the row number.
                            break;
                    }

                    ((TS_MainActivity) getActivity()).goYTPlayer_Function(mTS_musicList.get(position).getVideoID_Function(),
                            mTS_musicList.get(position).getListID_Function(),
                            mTS_musicList.get(position).getTitle_Function(),
                            mTS_musicList.get(position).getArtist_Function(),
                            mTS_musicList.get(position).getThumbStdPath_Function(),
                            TS_Constants.mTS_S_MAIN_ACTIVITY_CALLER_ID,
                            listTitle,
                            6);

                }
            });
        }

        @Override
        public int getItemCount() {
            // The count equals the list size.
            return mTS_musicList.size();
        }

        /**
         * For this opt 3 row, binding reads mTS_layout_playlist and mTS_tv_playlist_numb.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView mTS_title;
            ImageView mTS_iv_albumart;
            LinearLayout mTS_layout_albumart;
            TextView mTS_album;
            Button mTS_cover;

            LinearLayout mTS_layout_playlist;
            TextView mTS_tv_playlist_numb;

            public ViewHolder(View view) {
                super(view);

                mTS_title = view.findViewById(R.id.mts_tv_song_title);
                mTS_iv_albumart = view.findViewById(R.id.mts_iv_albumart);
                mTS_layout_albumart = view.findViewById(R.id.mts_layout_albumart);
                mTS_album = view.findViewById(R.id.mts_tv_album_name);
                mTS_cover = view.findViewById(R.id.mts_bt_music);

                mTS_layout_playlist = view.findViewById(R.id.mts_layout_playlist);
                mTS_tv_playlist_numb = view.findViewById(R.id.mts_tv_playlist_count);

            }
        }
    }

    //---------------------------------------------- MediaAdapter7 View
    public class MediaAdapter7 extends RecyclerView.Adapter<MediaAdapter7.ViewHolder> {

        /**
         * Row 7's list from getTV7_Function.
         */
        private ArrayList<TS_MusicInfoVo> mTS_musicList;
        private Context mTS_context;
        /**
         * getTV7_Function passes 1.
         */
        private int mTS_opt;

        public MediaAdapter7(Context mTS_context, ArrayList<TS_MusicInfoVo> TS_musicInfoVoList, int opt) {
            this.mTS_musicList = TS_musicInfoVoList;
            this.mTS_context = mTS_context;
            mTS_opt = opt;
        }

        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            View v;
            // Opt 1 inflates ts_theme_item_mv.
            if (mTS_opt == 1)
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ts_theme_item_mv, parent, false);
            else
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ts_theme_item_music, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Picasso uses the fragment's mTS_Context to load the thumbnail into the cached
            // ImageView.
            Picasso.with(mTS_Context).load(mTS_musicList.get(position).getThumbStdPath_Function()).placeholder(R.drawable.ts_icon_yt_placeholder).fit().centerInside().into(holder.mTS_iv_albumart);
            holder.mTS_title.setText(mTS_musicList.get(position).getTitle_Function());
            holder.mTS_title.setSelected(true);
            holder.mTS_album.setVisibility(View.VISIBLE);
            holder.mTS_album.setText(mTS_musicList.get(position).getAlbum_Function());
            // Skipped for opt 1.
            if (mTS_opt != 1) {
                if (mTS_musicList.get(position).getListID_Function() != null && !mTS_musicList.get(position).getListID_Function().equalsIgnoreCase("null")) {
                    holder.mTS_layout_playlist.setVisibility(View.VISIBLE);
                    if (mTS_opt == 3)
                        holder.mTS_tv_playlist_numb.setText(String.valueOf(mTS_musicList.get(position).getPlayListCount_Function()));
                } else {
                    holder.mTS_layout_playlist.setVisibility(View.GONE);
                }
            }

            holder.mTS_cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String listTitle = null;
                    // Case 1 gives the mts_type_2 label; the entry's list ID does not change it.
                    switch (mTS_opt) {
                        case 0:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_1);
                            break;
                        case 1:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_2);
                            break;
                        case 2:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_3);
                            break;
                        case 3:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_4);
                            if (mTS_musicList.get(position).getListID_Function() != null && !mTS_musicList.get(position).getListID_Function().equalsIgnoreCase("null")) {
                                listTitle = mTS_musicList.get(position).getTitle_Function();
                            }
                            // The call that follows passes 7 as the row number.
                            break;
                    }

                    ((TS_MainActivity) getActivity()).goYTPlayer_Function(mTS_musicList.get(position).getVideoID_Function(),
                            mTS_musicList.get(position).getListID_Function(),
                            mTS_musicList.get(position).getTitle_Function(),
                            mTS_musicList.get(position).getArtist_Function(),
                            mTS_musicList.get(position).getThumbStdPath_Function(),
                            TS_Constants.mTS_S_MAIN_ACTIVITY_CALLER_ID,
                            listTitle,
                            7);

                }
            });
        }

        @Override
        public int getItemCount() {
            // The count equals the list size.
            return mTS_musicList.size();
        }

        /**
         * Caches the views of row 7's items.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView mTS_title;
            ImageView mTS_iv_albumart;
            LinearLayout mTS_layout_albumart;
            TextView mTS_album;
            Button mTS_cover;

            LinearLayout mTS_layout_playlist;
            TextView mTS_tv_playlist_numb;

            public ViewHolder(View view) {
                super(view);

                mTS_title = view.findViewById(R.id.mts_tv_song_title);
                mTS_iv_albumart = view.findViewById(R.id.mts_iv_albumart);
                mTS_layout_albumart = view.findViewById(R.id.mts_layout_albumart);
                mTS_album = view.findViewById(R.id.mts_tv_album_name);
                mTS_cover = view.findViewById(R.id.mts_bt_music);

                mTS_layout_playlist = view.findViewById(R.id.mts_layout_playlist);
                mTS_tv_playlist_numb = view.findViewById(R.id.mts_tv_playlist_count);

            }
        }
    }

    //---------------------------------------------- MediaAdapter8 View
    public class MediaAdapter8 extends RecyclerView.Adapter<MediaAdapter8.ViewHolder> {

        /**
         * Row 8's list from getTV8_Function.
         */
        private ArrayList<TS_MusicInfoVo> mTS_musicList;
        private Context mTS_context;
        /**
         * getTV8_Function passes 3.
         */
        private int mTS_opt;

        public MediaAdapter8(Context mTS_context, ArrayList<TS_MusicInfoVo> TS_musicInfoVoList, int opt) {
            this.mTS_musicList = TS_musicInfoVoList;
            this.mTS_context = mTS_context;
            mTS_opt = opt;
        }

        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            View v;
            // Opt 3 inflates ts_theme_item_music.
            if (mTS_opt == 1)
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ts_theme_item_mv, parent, false);
            else
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ts_theme_item_music, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            Picasso.with(mTS_Context).load(mTS_musicList.get(position).getThumbStdPath_Function()).placeholder(R.drawable.ts_icon_yt_placeholder).fit().centerInside().into(holder.mTS_iv_albumart);
            holder.mTS_title.setText(mTS_musicList.get(position).getTitle_Function());
            holder.mTS_title.setSelected(true);
            holder.mTS_album.setVisibility(View.VISIBLE);
            holder.mTS_album.setText(mTS_musicList.get(position).getAlbum_Function());
            // Opt 3 enters the playlist block.
            if (mTS_opt != 1) {
                // This uses the same presence test for the list ID as the click handler.
                if (mTS_musicList.get(position).getListID_Function() != null && !mTS_musicList.get(position).getListID_Function().equalsIgnoreCase("null")) {
                    holder.mTS_layout_playlist.setVisibility(View.VISIBLE);
                    // Opt 3 writes the count, so a recycled holder never keeps the previous
                    // entry's number while the layout is shown.
                    if (mTS_opt == 3)
                        holder.mTS_tv_playlist_numb.setText(String.valueOf(mTS_musicList.get(position).getPlayListCount_Function()));
                } else {
                    holder.mTS_layout_playlist.setVisibility(View.GONE);
                }
            }

            holder.mTS_cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String listTitle = null;
                    // Case 3 matches for this adapter.
                    switch (mTS_opt) {
                        case 0:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_1);
                            break;
                        case 1:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_2);
                            break;
                        case 2:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_3);
                            break;
                        case 3:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_4);
                            if (mTS_musicList.get(position).getListID_Function() != null && !mTS_musicList.get(position).getListID_Function().equalsIgnoreCase("null")) {
                                listTitle = mTS_musicList.get(position).getTitle_Function();
                            }
                            // The call that follows passes 8 as the row number.
                            break;
                    }

                    ((TS_MainActivity) getActivity()).goYTPlayer_Function(mTS_musicList.get(position).getVideoID_Function(),
                            mTS_musicList.get(position).getListID_Function(),
                            mTS_musicList.get(position).getTitle_Function(),
                            mTS_musicList.get(position).getArtist_Function(),
                            mTS_musicList.get(position).getThumbStdPath_Function(),
                            TS_Constants.mTS_S_MAIN_ACTIVITY_CALLER_ID,
                            listTitle,
                            8);

                }
            });
        }

        @Override
        public int getItemCount() {
            // The count equals the list size.
            return mTS_musicList.size();
        }

        /**
         * Caches the views of row 8's items.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView mTS_title;
            ImageView mTS_iv_albumart;
            LinearLayout mTS_layout_albumart;
            TextView mTS_album;
            Button mTS_cover;

            LinearLayout mTS_layout_playlist;
            TextView mTS_tv_playlist_numb;

            public ViewHolder(View view) {
                super(view);

                mTS_title = view.findViewById(R.id.mts_tv_song_title);
                mTS_iv_albumart = view.findViewById(R.id.mts_iv_albumart);
                mTS_layout_albumart = view.findViewById(R.id.mts_layout_albumart);
                mTS_album = view.findViewById(R.id.mts_tv_album_name);
                mTS_cover = view.findViewById(R.id.mts_bt_music);

                mTS_layout_playlist = view.findViewById(R.id.mts_layout_playlist);
                mTS_tv_playlist_numb = view.findViewById(R.id.mts_tv_playlist_count);

            }
        }
    }

    //---------------------------------------------- MediaAdapter9 View
    public class MediaAdapter9 extends RecyclerView.Adapter<MediaAdapter9.ViewHolder> {

        /**
         * Row 9's list from getTV9_Function.
         */
        private ArrayList<TS_MusicInfoVo> mTS_musicList;
        private Context mTS_context;
        /**
         * getTV9_Function passes 1.
         */
        private int mTS_opt;

        public MediaAdapter9(Context mTS_context, ArrayList<TS_MusicInfoVo> TS_musicInfoVoList, int opt) {
            this.mTS_musicList = TS_musicInfoVoList;
            this.mTS_context = mTS_context;
            mTS_opt = opt;
        }

        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            View v;
            // Opt 1 inflates ts_theme_item_mv.
            if (mTS_opt == 1)
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ts_theme_item_mv, parent, false);
            else
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ts_theme_item_music, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            Picasso.with(mTS_Context).load(mTS_musicList.get(position).getThumbStdPath_Function()).placeholder(R.drawable.ts_icon_yt_placeholder).fit().centerInside().into(holder.mTS_iv_albumart);
            holder.mTS_title.setText(mTS_musicList.get(position).getTitle_Function());
            holder.mTS_title.setSelected(true);
            // Set visible each time, so the album line shows on every item.
            holder.mTS_album.setVisibility(View.VISIBLE);
            holder.mTS_album.setText(mTS_musicList.get(position).getAlbum_Function());
            // Skipped for opt 1.
            if (mTS_opt != 1) {
                if (mTS_musicList.get(position).getListID_Function() != null && !mTS_musicList.get(position).getListID_Function().equalsIgnoreCase("null")) {
                    holder.mTS_layout_playlist.setVisibility(View.VISIBLE);
                    if (mTS_opt == 3)
                        holder.mTS_tv_playlist_numb.setText(String.valueOf(mTS_musicList.get(position).getPlayListCount_Function()));
                } else {
                    holder.mTS_layout_playlist.setVisibility(View.GONE);
                }
            }

            holder.mTS_cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String listTitle = null;
                    // Case 1 gives app name, " - " and mts_type_2.
                    switch (mTS_opt) {
                        case 0:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_1);
                            break;
                        case 1:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_2);
                            break;
                        case 2:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_3);
                            break;
                        case 3:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_4);
                            if (mTS_musicList.get(position).getListID_Function() != null && !mTS_musicList.get(position).getListID_Function().equalsIgnoreCase("null")) {
                                listTitle = mTS_musicList.get(position).getTitle_Function();
                            }
                            // The call that follows passes 9 as the row number.
                            break;
                    }

                    ((TS_MainActivity) getActivity()).goYTPlayer_Function(mTS_musicList.get(position).getVideoID_Function(),
                            mTS_musicList.get(position).getListID_Function(),
                            mTS_musicList.get(position).getTitle_Function(),
                            mTS_musicList.get(position).getArtist_Function(),
                            mTS_musicList.get(position).getThumbStdPath_Function(),
                            TS_Constants.mTS_S_MAIN_ACTIVITY_CALLER_ID,
                            listTitle,
                            9);

                }
            });
        }

        @Override
        public int getItemCount() {
            // The count equals the list size.
            return mTS_musicList.size();
        }

        /**
         * Caches the views of row 9's items.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView mTS_title;
            ImageView mTS_iv_albumart;
            LinearLayout mTS_layout_albumart;
            TextView mTS_album;
            Button mTS_cover;

            LinearLayout mTS_layout_playlist;
            TextView mTS_tv_playlist_numb;

            public ViewHolder(View view) {
                super(view);

                mTS_title = view.findViewById(R.id.mts_tv_song_title);
                mTS_iv_albumart = view.findViewById(R.id.mts_iv_albumart);
                mTS_layout_albumart = view.findViewById(R.id.mts_layout_albumart);
                mTS_album = view.findViewById(R.id.mts_tv_album_name);
                mTS_cover = view.findViewById(R.id.mts_bt_music);

                mTS_layout_playlist = view.findViewById(R.id.mts_layout_playlist);
                mTS_tv_playlist_numb = view.findViewById(R.id.mts_tv_playlist_count);

            }
        }
    }

    //---------------------------------------------- MediaAdapter10 View
    public class MediaAdapter10 extends RecyclerView.Adapter<MediaAdapter10.ViewHolder> {

        /**
         * Row 10's list from getTV10_Function.
         */
        private ArrayList<TS_MusicInfoVo> mTS_musicList;
        private Context mTS_context;
        /**
         * getTV10_Function passes 3.
         */
        private int mTS_opt;

        public MediaAdapter10(Context mTS_context, ArrayList<TS_MusicInfoVo> TS_musicInfoVoList, int opt) {
            this.mTS_musicList = TS_musicInfoVoList;
            this.mTS_context = mTS_context;
            mTS_opt = opt;
        }

        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            View v;
            // Opt 3 inflates ts_theme_item_music.
            if (mTS_opt == 1)
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ts_theme_item_mv, parent, false);
            else
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ts_theme_item_music, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            Picasso.with(mTS_Context).load(mTS_musicList.get(position).getThumbStdPath_Function()).placeholder(R.drawable.ts_icon_yt_placeholder).fit().centerInside().into(holder.mTS_iv_albumart);
            holder.mTS_title.setText(mTS_musicList.get(position).getTitle_Function());
            holder.mTS_title.setSelected(true);
            holder.mTS_album.setVisibility(View.VISIBLE);
            holder.mTS_album.setText(mTS_musicList.get(position).getAlbum_Function());
            // Opt 3 enters the playlist block.
            if (mTS_opt != 1) {
                // Shown only for a list ID that is non-null and not "null"; hidden otherwise.
                if (mTS_musicList.get(position).getListID_Function() != null && !mTS_musicList.get(position).getListID_Function().equalsIgnoreCase("null")) {
                    holder.mTS_layout_playlist.setVisibility(View.VISIBLE);
                    // Opt 3 writes the count.
                    if (mTS_opt == 3)
                        holder.mTS_tv_playlist_numb.setText(String.valueOf(mTS_musicList.get(position).getPlayListCount_Function()));
                } else {
                    holder.mTS_layout_playlist.setVisibility(View.GONE);
                }
            }

            holder.mTS_cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String listTitle = null;
                    // Case 3 matches for this adapter.
                    switch (mTS_opt) {
                        case 0:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_1);
                            break;
                        case 1:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_2);
                            break;
                        case 2:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_3);
                            break;
                        case 3:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_4);
                            if (mTS_musicList.get(position).getListID_Function() != null && !mTS_musicList.get(position).getListID_Function().equalsIgnoreCase("null")) {
                                listTitle = mTS_musicList.get(position).getTitle_Function();
                            }
                            // The call that follows passes 10 as the row number.
                            break;
                    }

                    ((TS_MainActivity) getActivity()).goYTPlayer_Function(mTS_musicList.get(position).getVideoID_Function(),
                            mTS_musicList.get(position).getListID_Function(),
                            mTS_musicList.get(position).getTitle_Function(),
                            mTS_musicList.get(position).getArtist_Function(),
                            mTS_musicList.get(position).getThumbStdPath_Function(),
                            TS_Constants.mTS_S_MAIN_ACTIVITY_CALLER_ID,
                            listTitle,
                            10);

                }
            });
        }

        @Override
        public int getItemCount() {
            // The count equals the list size.
            return mTS_musicList.size();
        }

        /**
         * Caches the views of row 10's items.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView mTS_title;
            ImageView mTS_iv_albumart;
            LinearLayout mTS_layout_albumart;
            TextView mTS_album;
            Button mTS_cover;

            LinearLayout mTS_layout_playlist;
            TextView mTS_tv_playlist_numb;

            public ViewHolder(View view) {
                super(view);

                mTS_title = view.findViewById(R.id.mts_tv_song_title);
                mTS_iv_albumart = view.findViewById(R.id.mts_iv_albumart);
                mTS_layout_albumart = view.findViewById(R.id.mts_layout_albumart);
                mTS_album = view.findViewById(R.id.mts_tv_album_name);
                mTS_cover = view.findViewById(R.id.mts_bt_music);

                mTS_layout_playlist = view.findViewById(R.id.mts_layout_playlist);
                mTS_tv_playlist_numb = view.findViewById(R.id.mts_tv_playlist_count);

            }
        }
    }

    //---------------------------------------------- MediaAdapter11 View
    public class MediaAdapter11 extends RecyclerView.Adapter<MediaAdapter11.ViewHolder> {

        /**
         * Row 11's list from getTV11_Function.
         */
        private ArrayList<TS_MusicInfoVo> mTS_musicList;
        private Context mTS_context;
        /**
         * getTV11_Function passes 1.
         */
        private int mTS_opt;

        public MediaAdapter11(Context mTS_context, ArrayList<TS_MusicInfoVo> TS_musicInfoVoList, int opt) {
            this.mTS_musicList = TS_musicInfoVoList;
            this.mTS_context = mTS_context;
            mTS_opt = opt;
        }

        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            View v;
            // Opt 1 inflates ts_theme_item_mv.
            if (mTS_opt == 1)
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ts_theme_item_mv, parent, false);
            else
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ts_theme_item_music, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            Picasso.with(mTS_Context).load(mTS_musicList.get(position).getThumbStdPath_Function()).placeholder(R.drawable.ts_icon_yt_placeholder).fit().centerInside().into(holder.mTS_iv_albumart);
            holder.mTS_title.setText(mTS_musicList.get(position).getTitle_Function());
            holder.mTS_title.setSelected(true);
            holder.mTS_album.setVisibility(View.VISIBLE);
            holder.mTS_album.setText(mTS_musicList.get(position).getAlbum_Function());
            // Skipped for opt 1.
            if (mTS_opt != 1) {
                if (mTS_musicList.get(position).getListID_Function() != null && !mTS_musicList.get(position).getListID_Function().equalsIgnoreCase("null")) {
                    holder.mTS_layout_playlist.setVisibility(View.VISIBLE);
                    if (mTS_opt == 3)
                        holder.mTS_tv_playlist_numb.setText(String.valueOf(mTS_musicList.get(position).getPlayListCount_Function()));
                } else {
                    holder.mTS_layout_playlist.setVisibility(View.GONE);
                }
            }

            holder.mTS_cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String listTitle = null;
                    // Case 1 gives the mts_type_2 label.
                    switch (mTS_opt) {
                        case 0:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_1);
                            break;
                        case 1:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_2);
                            break;
                        case 2:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_3);
                            break;
                        case 3:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_4);
                            if (mTS_musicList.get(position).getListID_Function() != null && !mTS_musicList.get(position).getListID_Function().equalsIgnoreCase("null")) {
                                listTitle = mTS_musicList.get(position).getTitle_Function();
                            }
                            // The call that follows passes 11 as the row number.
                            break;
                    }

                    ((TS_MainActivity) getActivity()).goYTPlayer_Function(mTS_musicList.get(position).getVideoID_Function(),
                            mTS_musicList.get(position).getListID_Function(),
                            mTS_musicList.get(position).getTitle_Function(),
                            mTS_musicList.get(position).getArtist_Function(),
                            mTS_musicList.get(position).getThumbStdPath_Function(),
                            TS_Constants.mTS_S_MAIN_ACTIVITY_CALLER_ID,
                            listTitle,
                            11);

                }
            });
        }

        @Override
        public int getItemCount() {
            // The count equals the list size.
            return mTS_musicList.size();
        }

        /**
         * Caches the views of row 11's items.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView mTS_title;
            ImageView mTS_iv_albumart;
            LinearLayout mTS_layout_albumart;
            TextView mTS_album;
            Button mTS_cover;

            LinearLayout mTS_layout_playlist;
            TextView mTS_tv_playlist_numb;

            public ViewHolder(View view) {
                super(view);

                mTS_title = view.findViewById(R.id.mts_tv_song_title);
                mTS_iv_albumart = view.findViewById(R.id.mts_iv_albumart);
                mTS_layout_albumart = view.findViewById(R.id.mts_layout_albumart);
                mTS_album = view.findViewById(R.id.mts_tv_album_name);
                mTS_cover = view.findViewById(R.id.mts_bt_music);

                mTS_layout_playlist = view.findViewById(R.id.mts_layout_playlist);
                mTS_tv_playlist_numb = view.findViewById(R.id.mts_tv_playlist_count);

            }
        }
    }

    //---------------------------------------------- MediaAdapter12 View
    public class MediaAdapter12 extends RecyclerView.Adapter<MediaAdapter12.ViewHolder> {

        /**
         * Row 12's list from getTV12_Function.
         */
        private ArrayList<TS_MusicInfoVo> mTS_musicList;
        private Context mTS_context;
        /**
         * getTV12_Function passes 3.
         */
        private int mTS_opt;

        public MediaAdapter12(Context mTS_context, ArrayList<TS_MusicInfoVo> TS_musicInfoVoList, int opt) {
            this.mTS_musicList = TS_musicInfoVoList;
            this.mTS_context = mTS_context;
            mTS_opt = opt;
        }

        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            View v;
            // Opt 3 inflates ts_theme_item_music.
            if (mTS_opt == 1)
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ts_theme_item_mv, parent, false);
            else
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ts_theme_item_music, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            Picasso.with(mTS_Context).load(mTS_musicList.get(position).getThumbStdPath_Function()).placeholder(R.drawable.ts_icon_yt_placeholder).fit().centerInside().into(holder.mTS_iv_albumart);
            holder.mTS_title.setText(mTS_musicList.get(position).getTitle_Function());
            holder.mTS_title.setSelected(true);
            holder.mTS_album.setVisibility(View.VISIBLE);
            holder.mTS_album.setText(mTS_musicList.get(position).getAlbum_Function());
            // Opt 3 enters the playlist block.
            if (mTS_opt != 1) {
                // A null list ID, or any casing of "null", leads to the GONE branch.
                if (mTS_musicList.get(position).getListID_Function() != null && !mTS_musicList.get(position).getListID_Function().equalsIgnoreCase("null")) {
                    holder.mTS_layout_playlist.setVisibility(View.VISIBLE);
                    // Opt 3 writes the count.
                    if (mTS_opt == 3)
                        holder.mTS_tv_playlist_numb.setText(String.valueOf(mTS_musicList.get(position).getPlayListCount_Function()));
                } else {
                    holder.mTS_layout_playlist.setVisibility(View.GONE);
                }
            }

            holder.mTS_cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String listTitle = null;
                    // Case 3 matches for this adapter.
                    switch (mTS_opt) {
                        case 0:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_1);
                            break;
                        case 1:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_2);
                            break;
                        case 2:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_3);
                            break;
                        case 3:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_4);
                            if (mTS_musicList.get(position).getListID_Function() != null && !mTS_musicList.get(position).getListID_Function().equalsIgnoreCase("null")) {
                                listTitle = mTS_musicList.get(position).getTitle_Function();
                            }
                            // The call that follows passes 12 as the row number.
                            break;
                    }

                    ((TS_MainActivity) getActivity()).goYTPlayer_Function(mTS_musicList.get(position).getVideoID_Function(),
                            mTS_musicList.get(position).getListID_Function(),
                            mTS_musicList.get(position).getTitle_Function(),
                            mTS_musicList.get(position).getArtist_Function(),
                            mTS_musicList.get(position).getThumbStdPath_Function(),
                            TS_Constants.mTS_S_MAIN_ACTIVITY_CALLER_ID,
                            listTitle,
                            12);

                }
            });
        }

        @Override
        public int getItemCount() {
            // The count equals the list size.
            return mTS_musicList.size();
        }

        /**
         * Caches the views of row 12's items.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView mTS_title;
            ImageView mTS_iv_albumart;
            LinearLayout mTS_layout_albumart;
            TextView mTS_album;
            Button mTS_cover;

            LinearLayout mTS_layout_playlist;
            TextView mTS_tv_playlist_numb;

            public ViewHolder(View view) {
                super(view);

                mTS_title = view.findViewById(R.id.mts_tv_song_title);
                mTS_iv_albumart = view.findViewById(R.id.mts_iv_albumart);
                mTS_layout_albumart = view.findViewById(R.id.mts_layout_albumart);
                mTS_album = view.findViewById(R.id.mts_tv_album_name);
                mTS_cover = view.findViewById(R.id.mts_bt_music);

                mTS_layout_playlist = view.findViewById(R.id.mts_layout_playlist);
                mTS_tv_playlist_numb = view.findViewById(R.id.mts_tv_playlist_count);

            }
        }
    }

    //---------------------------------------------- MediaAdapter13 View
    public class MediaAdapter13 extends RecyclerView.Adapter<MediaAdapter13.ViewHolder> {

        /**
         * Row 13's list from getTV13_Function.
         */
        private ArrayList<TS_MusicInfoVo> mTS_musicList;
        private Context mTS_context;
        /**
         * getTV13_Function passes 1.
         */
        private int mTS_opt;

        public MediaAdapter13(Context mTS_context, ArrayList<TS_MusicInfoVo> TS_musicInfoVoList, int opt) {
            this.mTS_musicList = TS_musicInfoVoList;
            this.mTS_context = mTS_context;
            mTS_opt = opt;
        }

        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            View v;
            // Opt 1 inflates ts_theme_item_mv.
            if (mTS_opt == 1)
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ts_theme_item_mv, parent, false);
            else
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ts_theme_item_music, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            Picasso.with(mTS_Context).load(mTS_musicList.get(position).getThumbStdPath_Function()).placeholder(R.drawable.ts_icon_yt_placeholder).fit().centerInside().into(holder.mTS_iv_albumart);
            holder.mTS_title.setText(mTS_musicList.get(position).getTitle_Function());
            holder.mTS_title.setSelected(true);
            holder.mTS_album.setVisibility(View.VISIBLE);
            holder.mTS_album.setText(mTS_musicList.get(position).getAlbum_Function());
            // Skipped for opt 1.
            if (mTS_opt != 1) {
                if (mTS_musicList.get(position).getListID_Function() != null && !mTS_musicList.get(position).getListID_Function().equalsIgnoreCase("null")) {
                    holder.mTS_layout_playlist.setVisibility(View.VISIBLE);
                    if (mTS_opt == 3)
                        holder.mTS_tv_playlist_numb.setText(String.valueOf(mTS_musicList.get(position).getPlayListCount_Function()));
                } else {
                    holder.mTS_layout_playlist.setVisibility(View.GONE);
                }
            }

            holder.mTS_cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String listTitle = null;
                    // Case 1 gives the mts_type_2 label.
                    switch (mTS_opt) {
                        case 0:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_1);
                            break;
                        case 1:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_2);
                            break;
                        case 2:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_3);
                            break;
                        case 3:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_4);
                            if (mTS_musicList.get(position).getListID_Function() != null && !mTS_musicList.get(position).getListID_Function().equalsIgnoreCase("null")) {
                                listTitle = mTS_musicList.get(position).getTitle_Function();
                            }
                            // The call that follows passes 13 as the row number.
                            break;
                    }

                    ((TS_MainActivity) getActivity()).goYTPlayer_Function(mTS_musicList.get(position).getVideoID_Function(),
                            mTS_musicList.get(position).getListID_Function(),
                            mTS_musicList.get(position).getTitle_Function(),
                            mTS_musicList.get(position).getArtist_Function(),
                            mTS_musicList.get(position).getThumbStdPath_Function(),
                            TS_Constants.mTS_S_MAIN_ACTIVITY_CALLER_ID,
                            listTitle,
                            13);

                }
            });
        }

        @Override
        public int getItemCount() {
            // The count equals the list size.
            return mTS_musicList.size();
        }

        /**
         * Caches the views of row 13's items.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView mTS_title;
            ImageView mTS_iv_albumart;
            LinearLayout mTS_layout_albumart;
            TextView mTS_album;
            Button mTS_cover;

            LinearLayout mTS_layout_playlist;
            TextView mTS_tv_playlist_numb;

            public ViewHolder(View view) {
                super(view);

                mTS_title = view.findViewById(R.id.mts_tv_song_title);
                mTS_iv_albumart = view.findViewById(R.id.mts_iv_albumart);
                mTS_layout_albumart = view.findViewById(R.id.mts_layout_albumart);
                mTS_album = view.findViewById(R.id.mts_tv_album_name);
                mTS_cover = view.findViewById(R.id.mts_bt_music);

                mTS_layout_playlist = view.findViewById(R.id.mts_layout_playlist);
                mTS_tv_playlist_numb = view.findViewById(R.id.mts_tv_playlist_count);

            }
        }
    }

    //---------------------------------------------- MediaAdapter14 View
    public class MediaAdapter14 extends RecyclerView.Adapter<MediaAdapter14.ViewHolder> {

        /**
         * Row 14's list from getTV14_Function.
         */
        private ArrayList<TS_MusicInfoVo> mTS_musicList;
        private Context mTS_context;
        /**
         * getTV14_Function passes 3.
         */
        private int mTS_opt;

        public MediaAdapter14(Context mTS_context, ArrayList<TS_MusicInfoVo> TS_musicInfoVoList, int opt) {
            this.mTS_musicList = TS_musicInfoVoList;
            this.mTS_context = mTS_context;
            mTS_opt = opt;
        }

        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            View v;
            // Opt 3 inflates ts_theme_item_music.
            if (mTS_opt == 1)
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ts_theme_item_mv, parent, false);
            else
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ts_theme_item_music, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            Picasso.with(mTS_Context).load(mTS_musicList.get(position).getThumbStdPath_Function()).placeholder(R.drawable.ts_icon_yt_placeholder).fit().centerInside().into(holder.mTS_iv_albumart);
            holder.mTS_title.setText(mTS_musicList.get(position).getTitle_Function());
            holder.mTS_title.setSelected(true);
            holder.mTS_album.setVisibility(View.VISIBLE);
            holder.mTS_album.setText(mTS_musicList.get(position).getAlbum_Function());
            // Opt 3 enters the playlist block.
            if (mTS_opt != 1) {
                // Shown only for a real list ID; hidden for null or "null".
                if (mTS_musicList.get(position).getListID_Function() != null && !mTS_musicList.get(position).getListID_Function().equalsIgnoreCase("null")) {
                    holder.mTS_layout_playlist.setVisibility(View.VISIBLE);
                    // Opt 3 writes the count.
                    if (mTS_opt == 3)
                        holder.mTS_tv_playlist_numb.setText(String.valueOf(mTS_musicList.get(position).getPlayListCount_Function()));
                } else {
                    holder.mTS_layout_playlist.setVisibility(View.GONE);
                }
            }

            holder.mTS_cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String listTitle = null;
                    // Case 3 matches for this adapter.
                    switch (mTS_opt) {
                        case 0:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_1);
                            break;
                        case 1:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_2);
                            break;
                        case 2:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_3);
                            break;
                        case 3:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_4);
                            if (mTS_musicList.get(position).getListID_Function() != null && !mTS_musicList.get(position).getListID_Function().equalsIgnoreCase("null")) {
                                listTitle = mTS_musicList.get(position).getTitle_Function();
                            }
                            // The call that follows passes 14 as the row number.
                            break;
                    }

                    ((TS_MainActivity) getActivity()).goYTPlayer_Function(mTS_musicList.get(position).getVideoID_Function(),
                            mTS_musicList.get(position).getListID_Function(),
                            mTS_musicList.get(position).getTitle_Function(),
                            mTS_musicList.get(position).getArtist_Function(),
                            mTS_musicList.get(position).getThumbStdPath_Function(),
                            TS_Constants.mTS_S_MAIN_ACTIVITY_CALLER_ID,
                            listTitle,
                            14);

                }
            });
        }

        @Override
        public int getItemCount() {
            // The count equals the list size.
            return mTS_musicList.size();
        }

        /**
         * Caches the views of row 14's items.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView mTS_title;
            ImageView mTS_iv_albumart;
            LinearLayout mTS_layout_albumart;
            TextView mTS_album;
            Button mTS_cover;

            LinearLayout mTS_layout_playlist;
            TextView mTS_tv_playlist_numb;

            public ViewHolder(View view) {
                super(view);

                mTS_title = view.findViewById(R.id.mts_tv_song_title);
                mTS_iv_albumart = view.findViewById(R.id.mts_iv_albumart);
                mTS_layout_albumart = view.findViewById(R.id.mts_layout_albumart);
                mTS_album = view.findViewById(R.id.mts_tv_album_name);
                mTS_cover = view.findViewById(R.id.mts_bt_music);

                mTS_layout_playlist = view.findViewById(R.id.mts_layout_playlist);
                mTS_tv_playlist_numb = view.findViewById(R.id.mts_tv_playlist_count);

            }
        }
    }

    //---------------------------------------------- MediaAdapter15 View
    public class MediaAdapter15 extends RecyclerView.Adapter<MediaAdapter15.ViewHolder> {

        /**
         * Row 15's list from getTV15_Function, the last list the posted runnable delivers.
         */
        private ArrayList<TS_MusicInfoVo> mTS_musicList;
        private Context mTS_context;
        /**
         * getTV15_Function passes 1.
         */
        private int mTS_opt;

        public MediaAdapter15(Context mTS_context, ArrayList<TS_MusicInfoVo> TS_musicInfoVoList, int opt) {
            this.mTS_musicList = TS_musicInfoVoList;
            this.mTS_context = mTS_context;
            mTS_opt = opt;
        }

        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            View v;
            // Opt 1 inflates ts_theme_item_mv.
            if (mTS_opt == 1)
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ts_theme_item_mv, parent, false);
            else
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ts_theme_item_music, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            Picasso.with(mTS_Context).load(mTS_musicList.get(position).getThumbStdPath_Function()).placeholder(R.drawable.ts_icon_yt_placeholder).fit().centerInside().into(holder.mTS_iv_albumart);
            holder.mTS_title.setText(mTS_musicList.get(position).getTitle_Function());
            holder.mTS_title.setSelected(true);
            holder.mTS_album.setVisibility(View.VISIBLE);
            holder.mTS_album.setText(mTS_musicList.get(position).getAlbum_Function());
            // Skipped for opt 1.
            if (mTS_opt != 1) {
                if (mTS_musicList.get(position).getListID_Function() != null && !mTS_musicList.get(position).getListID_Function().equalsIgnoreCase("null")) {
                    holder.mTS_layout_playlist.setVisibility(View.VISIBLE);
                    if (mTS_opt == 3)
                        holder.mTS_tv_playlist_numb.setText(String.valueOf(mTS_musicList.get(position).getPlayListCount_Function()));
                } else {
                    holder.mTS_layout_playlist.setVisibility(View.GONE);
                }
            }

            holder.mTS_cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String listTitle = null;
                    // Case 1 gives app name, " - " and mts_type_2.
                    switch (mTS_opt) {
                        case 0:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_1);
                            break;
                        case 1:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_2);
                            break;
                        case 2:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_3);
                            break;
                        case 3:
                            listTitle = getString(R.string.app_name) + " - " + getString(R.string.mts_type_4);
                            if (mTS_musicList.get(position).getListID_Function() != null && !mTS_musicList.get(position).getListID_Function().equalsIgnoreCase("null")) {
                                listTitle = mTS_musicList.get(position).getTitle_Function();
                            }
                            // The call that follows passes 15, the highest row number.
                            break;
                    }

                    ((TS_MainActivity) getActivity()).goYTPlayer_Function(mTS_musicList.get(position).getVideoID_Function(),
                            mTS_musicList.get(position).getListID_Function(),
                            mTS_musicList.get(position).getTitle_Function(),
                            mTS_musicList.get(position).getArtist_Function(),
                            mTS_musicList.get(position).getThumbStdPath_Function(),
                            TS_Constants.mTS_S_MAIN_ACTIVITY_CALLER_ID,
                            listTitle,
                            15);

                }
            });
        }

        @Override
        public int getItemCount() {
            // The count equals the list size; an empty list leaves row 15 blank.
            return mTS_musicList.size();
        }

        /**
         * Caches the views of row 15's items, found by the same ids as in every other row.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView mTS_title;
            ImageView mTS_iv_albumart;
            LinearLayout mTS_layout_albumart;
            TextView mTS_album;
            Button mTS_cover;

            LinearLayout mTS_layout_playlist;
            TextView mTS_tv_playlist_numb;

            public ViewHolder(View view) {
                super(view);

                mTS_title = view.findViewById(R.id.mts_tv_song_title);
                mTS_iv_albumart = view.findViewById(R.id.mts_iv_albumart);
                mTS_layout_albumart = view.findViewById(R.id.mts_layout_albumart);
                mTS_album = view.findViewById(R.id.mts_tv_album_name);
                mTS_cover = view.findViewById(R.id.mts_bt_music);

                mTS_layout_playlist = view.findViewById(R.id.mts_layout_playlist);
                mTS_tv_playlist_numb = view.findViewById(R.id.mts_tv_playlist_count);

            }
        }
    }

}
