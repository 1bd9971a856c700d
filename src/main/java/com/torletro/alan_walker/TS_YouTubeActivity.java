/*
 * Plays a YouTube video in a player view and steps through a song list held by a bound service.
 * onCreate reads the extras, finds the views, prepares the player and binds the service; on
 * connection the list chosen by mTS_Type goes to the service, is read back, shuffled when the
 * preference is on, and goSetNPlay_Function decides whether to cue, play or pause. Player
 * callbacks keep the ready player, play state and position in fields shared by next, previous,
 * list-tap and end-of-video handling, which find the current row by title and artist. onPause
 * hands playback to the service's floating player; onResume hides it and rereads the list while
 * bound.
 */
package com.torletro.alan_walker;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.StrictMode;
import android.provider.Settings;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torletro.alan_walker.db.youtube.TS_DBPreferences;
import com.torletro.alan_walker.service.TS_PlayerService;
import com.torletro.alan_walker.ui.model.youtube_data.TS_MusicInfoVo;
import com.torletro.alan_walker.ui.utils.Logger;
import com.torletro.alan_walker.ui.utils.TS_FullScreenHelper;
import com.torletro.alan_walker.ui.utils.Utils;
import com.torletro.alan_walker.ui.view.pupup.TS_ViewDialogPlayListMenu;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerUtils;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.squareup.picasso.Picasso;
import com.victor.loading.rotate.RotateLoading;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * The activity is its own click listener: onClick switches on the clicked view's id, and
 * initView_Function registers the top control layout with it.
 */
public class TS_YouTubeActivity extends AppCompatActivity implements View.OnClickListener{
    private YouTubePlayerView mTS_youTubePlayerView;
    /**
     * Stays null until the player view reports onReady, which also starts the first video.
     */
    private YouTubePlayer mTS_YouTubePlayer;

    private LinearLayout mTS_LayoutControl,mTS_LayoutSongInfo,mTS_LayoutCtlPanel,mTS_LayoutProgress;
    private LinearLayout mTS_LayoutFullscreen,mTS_LayoutAddPlayList,mTS_LayoutDown;
    private ConstraintLayout mTS_LayoutPlayBtn,mTS_LayoutMusicListHint, mTS_layout_ytp_viewer;
    private LinearLayout mTS_LayoutRoot,mTS_LayoutNextSong,mTS_LayoutSimilarRoot,mTS_LayoutTopCtl, mTS_empty_ly;
    private ImageView mTS_IVPlayPauseBtn,mTS_IVAlbumArt, mTS_IVListArrow;
    private TextView mTS_TVTitle, mTS_TVArtist, mTS_TVNextSongInfo, mTS_TVSimilarTitle;

    /**
     * Posted with a 5000 ms delay by ctlViewerCtl_Function(true). It calls
     * ctlViewerCtl_Function(false) first, which removes any still-pending copy of itself from
     * mTS_ViewerCtlHandler before the three control layouts are set.
     */
    private final Runnable mTS_ViewerCtlRunnable = new Runnable() {
        @Override
        public void run() {
            ctlViewerCtl_Function(false);
            mTS_LayoutDown.setVisibility(View.VISIBLE);
            mTS_LayoutFullscreen.setVisibility(View.VISIBLE);
            mTS_LayoutAddPlayList.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Built without a Looper, so it posts to the looper of the thread that creates the activity;
     * it runs the delayed UI steps such as the onCreate watchdog, the delayed play and the dialog
     * openings.
     */
    private final Handler mTS_handler = new Handler();
    /**
     * Kept apart from mTS_handler so removeCallbacks(mTS_ViewerCtlRunnable) only ever touches the
     * control-hiding timer.
     */
    private final Handler mTS_ViewerCtlHandler = new Handler();

    /**
     * The current video's data; onNewIntent, checkNPlay_Function and setNGoNext_Function replace
     * these together, and the floating player and dialogs read them.
     */
    private String mTS_Title, mTS_Artist, mTS_ImgPath, mTS_ListID, mTS_VideoID,mTS_Container;
    private int mTS_ChnID;
    /**
     * mTS_Second is the position in whole seconds, updated from onCurrentSecond and reset to 0 on
     * ENDED and UNSTARTED. mTS_State holds a PlayerState ordinal compared in goSetNPlay_Function.
     * mTS_Type picks the list source in queryCloudData_Function.
     */
    private int mTS_CallerID, mTS_Second, mTS_State, mTS_Type;

    /**
     * mTS_IsFromActivityEvent is true after onCreate or onNewIntent and false after onPause, so
     * onResume adopts the service's player state only on a plain return. mTS_IsNewVideo steers
     * goSetNPlay_Function between its new-video and resume branches.
     */
    private boolean mTS_IsFromActivityEvent, mTS_IsNewVideo;
    /**
     * mTS_isInit is set in onReady and read by the 5-second watchdog in onCreate; mTS_isDestroy
     * stops that watchdog from acting after onDestroy. mTS_isFull is read by onBackPressed.
     */
    private boolean mTS_isFull, mTS_isInit,mTS_isDestroy;
    /**
     * Follows the PLAYING and PAUSED states and decides whether the play button pauses or plays.
     */
    private boolean mTS_isPlaying = false;

    private final TS_FullScreenHelper mTS_fullScreenHelper = new TS_FullScreenHelper(this);
    private TS_DBPreferences mTS_Preferences;

    /**
     * Flipped by ctlMusicList_Function; while true, goRunEnv_Function rebuilds the list adapter
     * after each reload.
     */
    private boolean mTS_IsListShownMode;
    private Context mTS_Context;

    /**
     * The list last read from the service; while the shuffle preference is on, index lookups and
     * steps use mTS_MediaShuffledData instead.
     */
    private ArrayList<TS_MusicInfoVo> mTS_MusicList;
    /**
     * Shuffled copy of mTS_MusicList; set to null by resetShuffleBuffer_Function when a reload
     * happens with shuffle off.
     */
    private ArrayList<TS_MusicInfoVo> mTS_MediaShuffledData;
    private RecyclerView mTS_MusicListView,mTS_SimilarListView;
    private MediaAdapter mTS_MusicListAdapter;

    private TS_PlayerService mTS_Service;

    /**
     * Marks the 2500 ms window in which a second back press closes the activity; mTS_FinishThread
     * clears it.
     */
    private boolean mTS_FinishFlag = false;
    private Thread mTS_FinishThread;
    private RotateLoading mTS_rotateLoading;
    /**
     * Index into whichever list is active, set from a tapped row's tag or recomputed by
     * getCurSelIdx_Function and mirrored to the service.
     */
    private int mTS_CurSelIdx;

    /**
     * Setup order matters: extras are read before initView_Function shows them, the player
     * listener is attached before any video is requested, and the service is bound last because
     * onServiceConnected loads the list into views that must already exist.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ts_activity_youtube_player);
        // The thread policy is relaxed before any other work; list loading later runs on the main
        // thread from onServiceConnected.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        mTS_Context=this;
        mTS_Preferences=new TS_DBPreferences(this);
        mTS_empty_ly=findViewById(R.id.mts_empty_ly);
        mTS_layout_ytp_viewer=findViewById(R.id.mts_layout_ytp_viewer);

        mTS_rotateLoading = findViewById(R.id.mts_rotateloading);
        // The spinner runs until playVideo_Function stops it after the first load or cue request.
        setRotateLoading_Function(true);

        // True so the first onResume keeps the state from the extras rather than reading the
        // player state from the service.
        mTS_IsFromActivityEvent=true;

        getGlobalParam_Function(this.getIntent());
        initView_Function(mTS_Title, mTS_Artist);
        initYouTubePlayerView_Function();

        // BIND_AUTO_CREATE creates the service if needed; setup continues asynchronously in
        // mTS_SrvConn.onServiceConnected.
        bindService(new Intent(mTS_Context, TS_PlayerService.class), mTS_SrvConn, Context.BIND_AUTO_CREATE);
        IntentFilter filter = new IntentFilter(TS_Constants.mTS_NEED_SERVICE_TERMINATE);
        filter.addAction(TS_Constants.mTS_OVERLAY_PLAYER_HIDE);
        filter.addAction(TS_Constants.mTS_TERMINATE_APP);
        filter.addAction(TS_Constants.mTS_PLAYLIST_DATA_UPDATED);
        // For ordered broadcasts this priority places the receiver ahead of lower-priority
        // receivers.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        registerReceiver(mTS_Receiver, filter);

        // Watchdog: if onReady has not fired within 5000 ms and the activity is still alive,
        // resetYouTubePlayerView_Function shows the failure toast, releases the player and
        // finishes.
        mTS_handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!mTS_isInit && !mTS_isDestroy){
                    Logger.d("fail");
                    resetYouTubePlayerView_Function();
                }
            }
        },5000);
    }

    /**
     * true starts the spinner, false stops it.
     */
    private void setRotateLoading_Function(boolean showNHide) {
        if(!showNHide){
            mTS_rotateLoading.stop();
        }else{
            mTS_rotateLoading.start();
        }
    }

    /**
     * The connection is null after stopYTPService_Function has unbound it, so the check avoids a
     * second unbind; mTS_isDestroy is set before super.onDestroy so a pending watchdog does
     * nothing.
     */
    @Override
    public void onDestroy() {
        if(mTS_SrvConn!=null) unbindService(mTS_SrvConn);
        unregisterReceiver(mTS_Receiver);

        mTS_isDestroy=true;

        super.onDestroy();
    }

    /**
     * Missing extras fall back to defaults: callerID to mTS_MULTI_LIST_CALLER_ID, type to 0, which
     * selects getYoutubeAllData_Function, and seekMils to 0; that value is stored in mTS_Second
     * and later used as the start position in seconds.
     */
    private void getGlobalParam_Function(Intent intent) {
        mTS_VideoID = intent.getStringExtra("videoID");
        mTS_ListID = intent.getStringExtra("listID");
        mTS_Title = intent.getStringExtra("title");
        mTS_Artist = intent.getStringExtra("artist");
        mTS_ImgPath = intent.getStringExtra("imgPath");
        mTS_CallerID = intent.getIntExtra("callerID", TS_Constants.mTS_MULTI_LIST_CALLER_ID);
        mTS_ChnID = intent.getIntExtra("chnID", -1);
        mTS_Container = intent.getStringExtra("container");
        mTS_ChnID = intent.getIntExtra("chnID", 0);
        mTS_Type = intent.getIntExtra("type", 0);
        mTS_Second = intent.getIntExtra("seekMils", 0);

        Logger.d("mTS_Type : "+mTS_Type);
        // A fresh launch counts as a new video, so goSetNPlay_Function takes its new-video branch
        // on the first load.
        mTS_IsNewVideo = true;
    }

    /**
     * Both lists get a vertical LinearLayoutManager; move2CurPlayingItem_Function casts the music
     * list's manager to LinearLayoutManager, so that type must be kept.
     */
    private void initView_Function(String title, String artist) {
        mTS_LayoutRoot=findViewById(R.id.mts_layout_root);

        mTS_LayoutControl = findViewById(R.id.mts_layout_contol);
        mTS_LayoutSongInfo = findViewById(R.id.mts_layout_song_info);
        mTS_LayoutCtlPanel = findViewById(R.id.mts_layout_control_panel);
        mTS_LayoutMusicListHint = findViewById(R.id.mts_layout_music_list_hint);
        mTS_LayoutProgress = findViewById(R.id.mts_layout_progress);
        mTS_LayoutPlayBtn = findViewById(R.id.mts_layout_play_btn);
        mTS_LayoutNextSong = findViewById(R.id.mts_layout_next_song);
        mTS_IVListArrow = findViewById(R.id.mts_iv_list_arrow);

        mTS_LayoutSimilarRoot= findViewById(R.id.mts_layout_similar_root);
        mTS_TVSimilarTitle=findViewById(R.id.mts_tv_similar_title);

        mTS_MusicListView = findViewById(R.id.mts_recycle_music_list);
        mTS_MusicListView.setHasFixedSize(true);
        mTS_MusicListView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL, false));

        mTS_SimilarListView  = findViewById(R.id.mts_recycle_similar_list);
        mTS_SimilarListView.setHasFixedSize(true);
        mTS_SimilarListView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL, false));

        mTS_TVTitle = findViewById(R.id.mts_tv_title);
        mTS_TVArtist = findViewById(R.id.mts_tv_artist);
        mTS_TVNextSongInfo = findViewById(R.id.mts_tv_next_info);

        mTS_TVTitle.setText(title);
        // Selecting the TextView lets a marquee-ellipsized title scroll; the same call follows
        // each later title change.
        mTS_TVTitle.setSelected(true);
        mTS_TVArtist.setText(getString(R.string.app_name));

        mTS_IVPlayPauseBtn= findViewById(R.id.mts_iv_play);

        mTS_LayoutDown= findViewById(R.id.mts_layout_down);
        mTS_LayoutFullscreen= findViewById(R.id.mts_layout_fullscreen);
        mTS_LayoutAddPlayList= findViewById(R.id.mts_layout_add_playlist);

        mTS_LayoutTopCtl= findViewById(R.id.mts_layout_topCtl);
        // Only the top control area is wired to onClick here; tapping it toggles the viewer
        // controls.
        mTS_LayoutTopCtl.setOnClickListener(this);

        mTS_IVAlbumArt= findViewById(R.id.mts_iv_albumart);
        // Overwrites the app name set above, so the artist view ends up showing mTS_Artist.
        mTS_TVArtist.setText(mTS_Artist);
    }

    /**
     * The binder is cast to TS_PlayerService.LocalBinder to reach the service object directly. The
     * video ID is passed first and then the list query runs, which leads through
     * setMusicList_Function and getMusicList_Function to goSetNPlay_Function. The field is not
     * final because stopYTPService_Function sets it to null.
     */
    private ServiceConnection mTS_SrvConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            TS_PlayerService.LocalBinder mLocalBinder = (TS_PlayerService.LocalBinder) service;

            mTS_Service = mLocalBinder.getService_Function();
            setVideoID2Service_Function();
            queryCloudData_Function(mTS_Type, mTS_ChnID);
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {

        }
    };

    /**
     * onReady finishes setup, onStateChange keeps the play flag and button in step and handles the
     * end of a video, and onCurrentSecond records the position.
     */
    private AbstractYouTubePlayerListener mAbstractYouTubePlayerListener = new AbstractYouTubePlayerListener() {
        @Override
        public void onReady(YouTubePlayer youTubePlayer) {
            Logger.d("initYouTubePlayerView_Function onReady");
            // Setting this first tells the onCreate watchdog that the player came up.
            mTS_isInit=true;
            mTS_YouTubePlayer=youTubePlayer;
            addFullScreenListener_Function();
            setPlayNextVideoListener_Function(youTubePlayer);
            // Starts from mTS_Second, which holds the seekMils extra unless onNewIntent replaced
            // it.
            playVideo_Function(mTS_Second);
        }

        @Override
        public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
            Logger.d("initYouTubePlayerView_Function state : "+state);
            // When a video ends, the code advances by the repeat rule, then calls play() again
            // after 1000 ms on the main looper, so the newly cued video starts. With repeat off
            // and no song after the ended one, nothing is cued and nothing plays.
            if (PlayerConstants.PlayerState.ENDED == state) {
                // The position is cleared so the next video, and a later floating player handoff,
                // start from zero.
                mTS_Second=0;
                // Captured before advancing, so the delayed check can tell whether
                // checkNGoNextSong_Function switched to a different video.
                final String mTS_EndedVideoID=mTS_VideoID;
                checkNGoNextSong_Function();
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(mTS_Preferences.getRepeatVal_Function()!=0 || !mTS_EndedVideoID.equals(mTS_VideoID))
                            mTS_YouTubePlayer.play();
                    }
                },1000);
            } else if (PlayerConstants.PlayerState.PLAYING == state) {
                // PLAYING and PAUSED drive both the flag read by the play button and its icon.
                mTS_isPlaying=true;
                mTS_IVPlayPauseBtn.setImageResource(R.drawable.ts_ic_pause_btn);
            } else if (PlayerConstants.PlayerState.PAUSED == state) {
                mTS_isPlaying=false;
                mTS_IVPlayPauseBtn.setImageResource(R.drawable.ts_ic_play_btn);
            } else if (PlayerConstants.PlayerState.UNSTARTED == state) {
                // UNSTARTED also clears the saved position.
                mTS_Second=0;
            }


        }

        @Override
        public void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {
            super.onCurrentSecond(youTubePlayer, second);

            // Truncated to whole seconds, for example 12.8 becomes 12; onPause passes this value
            // to the floating player and playVideo_Function reuses it.
            mTS_Second=(int)second;
        }

    };

    /**
     * The view observes the activity lifecycle so the library can react to it, stays invisible
     * until playVideo_Function, and gets an empty custom UI so only this activity's own buttons
     * control playback.
     */
    private void initYouTubePlayerView_Function() {
        mTS_youTubePlayerView = findViewById(R.id.mts_youtubeView);
        getLifecycle().addObserver(mTS_youTubePlayerView);
        mTS_youTubePlayerView.setVisibility(View.INVISIBLE);
        mTS_youTubePlayerView.inflateCustomPlayerUi(R.layout.ayp_empty_layout);
        mTS_youTubePlayerView.addYouTubePlayerListener(mAbstractYouTubePlayerListener);
    }

    /**
     * Called by the watchdog and by onClick after any exception. The view is released and unhooked
     * from the lifecycle, then set to null, which onResume checks before touching it.
     */
    private void resetYouTubePlayerView_Function() {
        Toast.makeText(mTS_Context,getString(R.string.mts_init_fail),Toast.LENGTH_SHORT).show();
        mTS_youTubePlayerView.release();
        getLifecycle().removeObserver(mTS_youTubePlayerView);
        mTS_youTubePlayerView=null;
        finish();
    }

    /**
     * loadOrCueVideo loads the video when the lifecycle is resumed and only cues it otherwise, so
     * nothing autoplays in the background. The start position is in seconds.
     */
    private void playVideo_Function(float second) {
        // The player is shown and the album art hidden before the load or cue request.
        mTS_youTubePlayerView.setVisibility(View.VISIBLE);
        mTS_IVAlbumArt.setVisibility(View.INVISIBLE);

        YouTubePlayerUtils.loadOrCueVideo(
                mTS_YouTubePlayer,
                getLifecycle(),
                mTS_VideoID,
                second
        );

        // Stops the spinner started in onCreate.
        setRotateLoading_Function(false);
    }

    /**
     * The fast-forward button gets a direct listener that does the same as the mts_bt_ff case in
     * onClick: step to the next song.
     */
    private void setPlayNextVideoListener_Function(YouTubePlayer youTubePlayer) {
        final Button playNextVideoButton = findViewById(R.id.mts_bt_ff);
        playNextVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goNextSong_Function(true);
            }
        });
    }

    /**
     * Mirrors the player's own full-screen enter and exit events into the activity layout and
     * orientation.
     */
    private void addFullScreenListener_Function() {
        mTS_youTubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
                setFullMode_Function(true);
            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
                setFullMode_Function(false);
            }
        });
    }

    /**
     * The updating text is posted first, and onClick refuses to open the list while that exact
     * text is shown. The source follows mTS_Type: -2 calls getYoutubeSearchList_Function, -1
     * getYoutubeMyList_Function, 0 getYoutubeAllData_Function, and 1 to 15 getYoutubeData_Function
     * with that value, so 7 calls getYoutubeData_Function(7). Any other value loads nothing and
     * the text stays.
     */
    private void queryCloudData_Function(int type, int chnId) {
        mTS_handler.post(new Runnable() {
            @Override
            public void run() {
                mTS_TVNextSongInfo.setText(getString(R.string.mts_music_list_updating));
            }
        });

        Logger.d("queryCloudData_Function : "+mTS_Type);
        if(mTS_Type==-2){
            setMusicList_Function(Utils.getYoutubeSearchList_Function());
        }else if(mTS_Type==-1){
            setMusicList_Function(Utils.getYoutubeMyList_Function());
        }else if(mTS_Type==0){
            setMusicList_Function(Utils.getYoutubeAllData_Function());
        }else if(mTS_Type>=1 && mTS_Type<=15){
            setMusicList_Function(Utils.getYoutubeData_Function(mTS_Type));
        }
    }

    /**
     * Full screen hides the empty space, controls and top bar and gives the viewer weight 100 so
     * it fills the root; normal mode restores them with weight 35. Orientation is locked to
     * landscape or portrait to match, and mTS_isFull lets onBackPressed leave full screen first.
     */
    private void setFullMode_Function(boolean mode){
        mTS_isFull =mode;
        if(mode){ //fullscreen
            mTS_empty_ly.setVisibility(View.GONE);
            mTS_LayoutControl.setVisibility(View.GONE);
            mTS_LayoutTopCtl.setVisibility(View.GONE);
            LinearLayout.LayoutParams viewerParam=(LinearLayout.LayoutParams) mTS_layout_ytp_viewer.getLayoutParams();
            viewerParam.weight=100.0f;
            mTS_layout_ytp_viewer.setLayoutParams(viewerParam);

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mTS_fullScreenHelper.enterFullScreen_Function();
            mTS_youTubePlayerView.enterFullScreen();
        }else{ //normal
            mTS_empty_ly.setVisibility(View.VISIBLE);
            mTS_LayoutControl.setVisibility(View.VISIBLE);
            mTS_LayoutTopCtl.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams viewerParam=(LinearLayout.LayoutParams) mTS_layout_ytp_viewer.getLayoutParams();
            viewerParam.weight=35.0f;
            mTS_layout_ytp_viewer.setLayoutParams(viewerParam);

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mTS_fullScreenHelper.exitFullScreen_Function();
            mTS_youTubePlayerView.exitFullScreen();
        }
    }

    /**
     * Actions are compared ignoring case. A terminate-service request unbinds, stops the service
     * and finishes; a terminate-app request only finishes; a playlist update rereads the list, but
     * only while bound, because getMusicList_Function dereferences mTS_Service.
     */
    private final BroadcastReceiver mTS_Receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String mTS_Action = intent.getAction();
            if(mTS_Action.equalsIgnoreCase(TS_Constants.mTS_NEED_SERVICE_TERMINATE)){
                stopYTPService_Function();
            }else if(mTS_Action.equalsIgnoreCase(TS_Constants.mTS_TERMINATE_APP)){
                finish();
            }else if(mTS_Action.equalsIgnoreCase(TS_Constants.mTS_PLAYLIST_DATA_UPDATED)){
                if (mTS_Service != null) getMusicList_Function();
            }
        }
    };

    /**
     * TS_Apps is told before super.onResume. While bound, the floating player is hidden because
     * this screen now plays, the service's player state is adopted only when no onCreate or
     * onNewIntent came first, and the list is reread, which ends in goSetNPlay_Function. When the
     * service is not yet bound this block is skipped and onServiceConnected does the load.
     */
    @Override
    public void onResume() {
        TS_Apps.activityResumed_Function();

        super.onResume();
        if (mTS_Service != null) {
            mTS_Service.IHideOverlayPlayer_Function();
            if(!mTS_IsFromActivityEvent){
                mTS_State=mTS_Service.IGetPlayerState_Function();
            }
            getMusicList_Function();
        }

        // Skipped after resetYouTubePlayerView_Function has set the view to null.
        if(mTS_youTubePlayerView!=null)
            mTS_youTubePlayerView.callOnClick();
    }

    /**
     * Clearing the flag makes the next onResume read the player state back from the service after
     * the floating player has had control.
     */
    @Override
    public void onPause() {
        TS_Apps.activityPaused_Function();

        super.onPause();
        mTS_IsFromActivityEvent=false;
        checkNShowFloatingPlayer_Function();
    }

    /**
     * The floating player is offered only once the player is ready and, from Android M on, the
     * overlay permission is granted; before M no runtime check applies. It receives the position,
     * ids, texts, play flag and type.
     */
    private void checkNShowFloatingPlayer_Function() {
        if (mTS_YouTubePlayer != null && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this))) {
            if (mTS_Service != null)
                mTS_Service.ICheckNShowFloatingPlayer_Function(true, mTS_Second, mTS_VideoID, mTS_ListID, mTS_Title, mTS_Artist, mTS_isPlaying, 500, mTS_Type);
        }
    }

    /**
     * Marks this as an activity event so onResume keeps the state from the extras. Defaults differ
     * from onCreate: chnID -2 means not given, since only values above -2 are stored, and a
     * missing type becomes -1, which selects getYoutubeMyList_Function on the next query.
     */
    @Override
    public void onNewIntent(Intent intent){
        super.onNewIntent(intent);

        mTS_IsFromActivityEvent=true;

        // The requested state as a PlayerState ordinal, which goSetNPlay_Function compares
        // against.
        mTS_State = intent.getIntExtra("state", 0);

        String mTS_NewVideoID = intent.getStringExtra("videoID");
        String ListID = intent.getStringExtra("listID");
        String Title = intent.getStringExtra("title");
        String Artist = intent.getStringExtra("artist");
        String ImgPath = intent.getStringExtra("imgPath");
        int ChnID = intent.getIntExtra("chnID", -2);
        mTS_CallerID = intent.getIntExtra("callerID", 0);
        String mTS_Tmp_Container = intent.getStringExtra("container");
        mTS_Second = intent.getIntExtra("seekMils", 0);
        int mTS_NewType = intent.getIntExtra("type", -1);
        mTS_Type=mTS_NewType;

        // An intent without a video ID only clears mTS_IsNewVideo, so the next goSetNPlay_Function
        // resumes or pauses the current video by mTS_State.
        if (mTS_NewVideoID != null) {
            if(mTS_VideoID!=null && !mTS_VideoID.equalsIgnoreCase(mTS_NewVideoID)){
                setVideoID2Service_Function();
                mTS_IsNewVideo=true;
            }

            mTS_VideoID = mTS_NewVideoID;
            mTS_ListID = ListID;
            mTS_Title = Title;
            mTS_Artist = Artist;
            mTS_ImgPath = ImgPath;

            // The list is refetched only when both the old and new containers are known and
            // differ. From the main activity caller the service list is reset and queried again;
            // for other callers the updating text is shown and the service list is reset only when
            // a list ID is present.
            if(mTS_Container!=null && mTS_Tmp_Container!=null && !mTS_Container.equalsIgnoreCase(mTS_Tmp_Container)){
                if (mTS_CallerID == TS_Constants.mTS_S_MAIN_ACTIVITY_CALLER_ID) {
                    if (mTS_Service != null) mTS_Service.IresetList_Function();
                    queryCloudData_Function(mTS_NewType, ChnID);
                }else{
                    mTS_handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mTS_TVNextSongInfo.setText(getString(R.string.mts_music_list_updating));
                        }
                    });

                    // The list ID is compared with the literal text "null" as well as Java null,
                    // so both count as no list.
                    if(mTS_ListID!=null && !mTS_ListID.equalsIgnoreCase("null")){
                        if (mTS_Service != null) mTS_Service.IresetList_Function();
                    }
                }
            }

            // A missing container extra keeps the previous one.
            if(mTS_Tmp_Container!=null) mTS_Container=mTS_Tmp_Container;
            if(ChnID>-2) mTS_ChnID=ChnID;

            mTS_TVTitle.setText(Title);
            mTS_TVTitle.setSelected(true);
            mTS_TVArtist.setText(mTS_Artist);
        } else {
            mTS_IsNewVideo=false;
        }
    }

    /**
     * Advancing needs a loaded list; with none, the end of a video just stops there.
     */
    private void checkNGoNextSong_Function() {
        if ((mTS_MusicList != null || mTS_MediaShuffledData!=null)) {
            goNext_Function();
        }
    }

    /**
     * Repeat value 0 stops at the end of the list, 1 steps to the next song and wraps to the
     * start, and any other value plays the same video again. For example, with 5 songs at index 4,
     * 4 + 1 < 5 is false, so nothing is cued and the button shows play.
     */
    private void goNext_Function() {
        if(mTS_Preferences.getRepeatVal_Function()==0){
            // The size comes from whichever list is active, matching the index that
            // getCurSelIdx_Function returns.
            int Size=mTS_Preferences.getShuffleVal_Function() ?mTS_MediaShuffledData.size():mTS_MusicList.size();
            if(getCurSelIdx_Function()+1<Size){
                goNextSong_Function(true);
            }else{
                mTS_IVPlayPauseBtn.setImageResource(R.drawable.ts_ic_play_btn);
            }
        }else if(mTS_Preferences.getRepeatVal_Function()==1){
            goNextSong_Function(true);
        }else{
            mTS_YouTubePlayer.play();
        }
    }

    /**
     * Not a new video with a ready player: play again after 1000 ms if mTS_State is PLAYING,
     * otherwise pause. New video with no player yet: only load the thumbnail, since onReady will
     * start playback. New video with a ready player: pause if mTS_State is PAUSED, otherwise show
     * the thumbnail, cue from 0 and play after 1000 ms. In each case the viewer controls then show
     * and start their 5-second timer.
     */
    private void goSetNPlay_Function() {
        if (mTS_IsNewVideo==false) {
            if (mTS_YouTubePlayer != null) {
                if (mTS_State == PlayerConstants.PlayerState.PLAYING.ordinal()) {
                    playYTPlayer_Function();
                } else {
                    mTS_YouTubePlayer.pause();
                    mTS_IVAlbumArt.setVisibility(View.INVISIBLE);
                }
            }
        }else{
            if (mTS_YouTubePlayer == null) {
                Picasso.with(mTS_Context).load(mTS_ImgPath).placeholder(R.drawable.ts_icon_yt_placeholder).fit().centerInside().into(mTS_IVAlbumArt);
            } else {
                if (mTS_State == PlayerConstants.PlayerState.PAUSED.ordinal()) {
                    mTS_YouTubePlayer.pause();
                    mTS_IVAlbumArt.setVisibility(View.INVISIBLE);
                } else {
                    Picasso.with(mTS_Context).load(mTS_ImgPath).placeholder(R.drawable.ts_icon_yt_placeholder).fit().centerInside().into(mTS_IVAlbumArt);
                    mTS_YouTubePlayer.cueVideo(mTS_VideoID, 0);
                    playYTPlayer_Function();
                }
            }
        }

        ctlViewerCtl_Function(true);
    }

    /**
     * Playback starts after 1000 ms, loading mTS_VideoID at mTS_Second before play();
     * mTS_IsNewVideo is cleared at once, not when the runnable runs.
     */
    private void playYTPlayer_Function() {
        mTS_handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                playVideo_Function(mTS_Second);
                mTS_YouTubePlayer.play();
            }
        },1000);

        mTS_IsNewVideo=false;
    }

    /**
     * Does nothing before the service connects.
     */
    private void setVideoID2Service_Function() {
        if (mTS_Service != null) mTS_Service.ISetVideoID_Function(mTS_VideoID,mTS_ListID);
    }

    /**
     * Uses the index stored from a tapped row and wraps it: an index past the end becomes 0 and a
     * negative one the last row, so with 10 rows 10 becomes 0 and -1 becomes 9. After the fields
     * change, the index is recomputed from title and artist before it is sent to the service.
     */
    private void checkNPlay_Function() {
        String NewVideoID,NewTitle,NewArtist,NewThumbPath;
        int SelIdx=mTS_CurSelIdx;
        SelIdx=SelIdx>=(mTS_Preferences.getShuffleVal_Function()?mTS_MediaShuffledData.size(): mTS_MusicList.size())?0:SelIdx;
        SelIdx=SelIdx<0?(mTS_Preferences.getShuffleVal_Function()?mTS_MediaShuffledData.size()-1: mTS_MusicList.size()-1):SelIdx;
        if(mTS_Preferences.getShuffleVal_Function()){
            NewVideoID=mTS_MediaShuffledData.get(SelIdx).getVideoID_Function();
            NewTitle=mTS_MediaShuffledData.get(SelIdx).getTitle_Function();
            NewArtist=mTS_MediaShuffledData.get(SelIdx).getArtist_Function();
            NewThumbPath=mTS_MediaShuffledData.get(SelIdx).getThumbStdPath_Function();
        }else{
            NewVideoID=mTS_MusicList.get(SelIdx).getVideoID_Function();
            NewTitle=mTS_MusicList.get(SelIdx).getTitle_Function();
            NewArtist=mTS_MusicList.get(SelIdx).getArtist_Function();
            NewThumbPath=mTS_MusicList.get(SelIdx).getThumbStdPath_Function();
        }

        if (NewVideoID != null) {
            if(mTS_VideoID!=null && !mTS_VideoID.equalsIgnoreCase(NewVideoID)){
                setVideoID2Service_Function();
                mTS_IsNewVideo=true;
            }

            mTS_VideoID = NewVideoID;
            mTS_Title = NewTitle;
            mTS_Artist = NewArtist;
            mTS_ImgPath =NewThumbPath;

            mTS_TVTitle.setText(mTS_Title);
            mTS_TVTitle.setSelected(true);
            mTS_TVArtist.setText(mTS_Artist);

            mTS_CurSelIdx = getCurSelIdx_Function();
            mTS_Service.ISetCurSelIdx_Function(mTS_CurSelIdx);
            // The next-song text and list scroll follow the new index before the play decision is
            // made.
            mTS_TVNextSongInfo.setText(getNextSongInfo_Function());
            move2CurPlayingItem_Function();
            goSetNPlay_Function();
        }
    }

    /**
     * A null or empty list ignores next and previous; isNext false steps back.
     */
    private void goNextSong_Function(boolean isNext) {
        if(mTS_MusicList!=null && mTS_MusicList.size()>0){
            setNGoNext_Function(isNext);
        }
    }

    /**
     * Steps one row from the current index with wraparound: with 5 rows, next from 4 gives 5 and
     * wraps to 0, and previous from 0 gives -1 and wraps to 4. Unlike checkNPlay_Function this
     * also takes the row's list ID.
     */
    private void setNGoNext_Function(boolean isNext) {
        int idx=getCurSelIdx_Function();
        int NextIdx = isNext?idx + 1:idx - 1;
        String NewVideoID,NewListID,NewTitle,NewArtist,NewThumbPath;
        if(mTS_Preferences.getShuffleVal_Function()){
            NextIdx=NextIdx>=mTS_MediaShuffledData.size()?0:NextIdx;
            NextIdx=NextIdx<0?mTS_MediaShuffledData.size()-1:NextIdx;

            NewVideoID=mTS_MediaShuffledData.get(NextIdx).getVideoID_Function();
            NewListID=mTS_MediaShuffledData.get(NextIdx).getListID_Function();
            NewTitle=mTS_MediaShuffledData.get(NextIdx).getTitle_Function();
            NewArtist=mTS_MediaShuffledData.get(NextIdx).getArtist_Function();
            NewThumbPath=mTS_MediaShuffledData.get(NextIdx).getThumbStdPath_Function();
        }else{
            NextIdx=NextIdx>=mTS_MusicList.size()?0:NextIdx;
            NextIdx=NextIdx<0?mTS_MusicList.size()-1:NextIdx;

            NewVideoID=mTS_MusicList.get(NextIdx).getVideoID_Function();
            NewListID=mTS_MusicList.get(NextIdx).getListID_Function();
            NewTitle=mTS_MusicList.get(NextIdx).getTitle_Function();
            NewArtist=mTS_MusicList.get(NextIdx).getArtist_Function();
            NewThumbPath=mTS_MusicList.get(NextIdx).getThumbStdPath_Function();
        }

        if (NewVideoID != null) {
            if(mTS_VideoID!=null && !mTS_VideoID.equalsIgnoreCase(NewVideoID)){
                setVideoID2Service_Function();
                mTS_IsNewVideo=true;
            }

            mTS_VideoID = NewVideoID;
            mTS_ListID = NewListID;
            mTS_Title = NewTitle;
            mTS_Artist = NewArtist;
            mTS_ImgPath =NewThumbPath;

            mTS_TVTitle.setText(NewTitle);
            mTS_TVTitle.setSelected(true);
            mTS_TVArtist.setText(mTS_Artist);

            // Recomputed from the new title and artist, so when two rows share both, the first of
            // them is taken.
            mTS_CurSelIdx = getCurSelIdx_Function();
            mTS_Service.ISetCurSelIdx_Function(mTS_CurSelIdx);
            mTS_TVNextSongInfo.setText(getNextSongInfo_Function());
            move2CurPlayingItem_Function();
            goSetNPlay_Function();
        }
    }

    /**
     * Case-insensitive linear search of the active list for the first row whose title and artist
     * both match; a null or empty list, a null title or artist, or no match return 0. Example:
     * rows A/x and B/y with title "b" and artist "Y" give 1.
     */
    private int getCurSelIdx_Function() {
        int Idx=0;
        if(!mTS_Preferences.getShuffleVal_Function()){
            if (mTS_MusicList != null && mTS_MusicList.size() > 0 && mTS_Title!=null && mTS_Artist!=null) {
                for (Idx = 0; Idx < mTS_MusicList.size(); Idx++) {
                    if(mTS_MusicList.get(Idx).getTitle_Function().equalsIgnoreCase(mTS_Title) &&
                            mTS_MusicList.get(Idx).getArtist_Function().equalsIgnoreCase(mTS_Artist)
                    )  break;
                }

                if (Idx < mTS_MusicList.size()) {
                    return Idx;
                } else {
                    return 0;
                }
            } else {
                return 0;
            }
        }else{
            if (mTS_MediaShuffledData != null && mTS_MediaShuffledData.size() > 0 && mTS_Title!=null && mTS_Artist!=null) {
                for (Idx = 0; Idx < mTS_MediaShuffledData.size(); Idx++) {
                    if(mTS_MediaShuffledData.get(Idx).getTitle_Function().equalsIgnoreCase(mTS_Title) &&
                            mTS_MediaShuffledData.get(Idx).getArtist_Function().equalsIgnoreCase(mTS_Artist)
                    )  break;
                }

                if (Idx < mTS_MediaShuffledData.size()) {
                    return Idx;
                } else {
                    return 0;
                }
            } else {
                return 0;
            }
        }
    }

    /**
     * Public entry for a new list; it is ignored until the service is bound, then stored in the
     * service and read straight back.
     */
    public void setMusicList_Function(ArrayList<TS_MusicInfoVo>list){
        if (mTS_Service != null) {
            mTS_Service.ISetMusicList_Function(list);
            getMusicList_Function();
        }
    }

    /**
     * Reads the service's list and returns early when it is null or empty, leaving the rest of the
     * state alone. Otherwise it shuffles or drops the shuffled copy by preference, recomputes and
     * mirrors the index, posts the next-song text, scrolls, and applies the play decision through
     * goRunEnv_Function.
     */
    private void getMusicList_Function() {
        mTS_MusicList = mTS_Service.IGetMusicList_Function();
        if(mTS_MusicList==null || mTS_MusicList.size()==0){
            return;
        }

        if(mTS_Preferences.getShuffleVal_Function()){
            goShuffle_Function();
        }else{
            resetShuffleBuffer_Function();
        }

        // With a list ID present, the shown title is taken from the list's first row, so the index
        // lookup that follows uses that row's title.
        if(mTS_ListID!=null && !mTS_ListID.equalsIgnoreCase("null")){
            mTS_Title = mTS_MusicList.get(0).getTitle_Function();
            mTS_TVTitle.setText(mTS_Title);
        }

        mTS_CurSelIdx = getCurSelIdx_Function();
        mTS_Service.ISetCurSelIdx_Function(mTS_CurSelIdx);

        final String NextSong =getNextSongInfo_Function();
        mTS_handler.post(new Runnable() {
            @Override
            public void run() {
                mTS_TVNextSongInfo.setText(NextSong);
            }
        });

        move2CurPlayingItem_Function();

        if(mTS_MusicList!=null) goRunEnv_Function();
    }

    /**
     * Scrolls the music list to the current row and refreshes the highlight. When the last visible
     * row is past it, a smooth scroll is enough; before layout (-1) it jumps straight there;
     * otherwise it jumps four rows beyond, so with the current row at 10 and the last visible at 6
     * it targets 14 and leaves rows after the current one in view.
     */
    private void move2CurPlayingItem_Function() {
        if(mTS_MusicList==null) return;
        int mTS_LastVisibleItem;
        int idx=getCurSelIdx_Function();
        mTS_LastVisibleItem = ((LinearLayoutManager) mTS_MusicListView.getLayoutManager()).findLastVisibleItemPosition();
        if (mTS_LastVisibleItem > idx) {
            mTS_MusicListView.smoothScrollToPosition(idx);
        } else {
            if (mTS_LastVisibleItem == -1)
                mTS_MusicListView.scrollToPosition(idx);
            else
                mTS_MusicListView.scrollToPosition(idx+4);
        }

        // Repaints the highlight on the tracked holders, then rebinds all rows.
        if(mTS_MusicListAdapter!=null){
            mTS_MusicListAdapter.setSelectedMark_Function();
            mTS_MusicListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Any exception thrown here, such as from a play or pause tap before onReady has set the
     * player, is printed and then handled by resetYouTubePlayerView_Function, which finishes the
     * activity.
     */
    @Override
    public void onClick(View view) {
        try {
        switch (view.getId()) {
            case R.id.mts_bt_fullscreen:
                setFullMode_Function(true);
                break;
            case R.id.mts_bt_play:
                if(mTS_isPlaying)
                    mTS_YouTubePlayer.pause();
                else
                    mTS_YouTubePlayer.play();
                break;
            case R.id.mts_bt_rew:
                goNextSong_Function(false);
                break;
            case R.id.mts_bt_ff:
                goNextSong_Function(true);
                break;
            case R.id.mts_layout_music_list:
                // The list panel stays closed while the updating text is shown.
                if(!mTS_TVNextSongInfo.getText().toString().equalsIgnoreCase(getString(R.string.mts_music_list_updating))){
                    ctlMusicList_Function();
                    move2CurPlayingItem_Function();
                }
                break;
            case R.id.mts_layout_music_item:
                // The tag is the adapter position set in onBindViewHolder; checkNPlay_Function
                // reads the same list the adapter shows, as both follow the shuffle preference.
                mTS_CurSelIdx =Integer.parseInt(view.getTag().toString());
                checkNPlay_Function();
                // Tapping a row also toggles the open list panel closed.
                ctlMusicList_Function();
                break;
            case R.id.mts_bt_add_playlist:
                addPlayList_Function();
                break;
            case R.id.mts_layout_similar_list:
                goSimilarListCtl_Function();
                break;
            case R.id.mts_bt_home:
                finish();
                break;
            case R.id.mts_layout_topCtl:
                // Toggles the viewer controls by whether the down layout is currently visible.
                if(mTS_LayoutDown.getVisibility()==View.VISIBLE){
                    ctlViewerCtl_Function(false);
                }else{
                    ctlViewerCtl_Function(true);
                }
                break;

        }
        }catch(Exception e) {
            e.printStackTrace();
            resetYouTubePlayerView_Function();
        }
    }

    /**
     * Runs after each list reload: applies the play decision and, if the list panel is open,
     * rebuilds its adapter on the new data.
     */
    private void goRunEnv_Function() {

        goSetNPlay_Function();

        if (mTS_IsListShownMode) {
            setMusicListData_Function();
        }
    }

    /**
     * Each call first cancels the pending hide timer, so at most one is queued; showing then posts
     * a fresh 5000 ms timer.
     */
    private void ctlViewerCtl_Function(boolean show){
        mTS_ViewerCtlHandler.removeCallbacks(mTS_ViewerCtlRunnable);
        if(show){
            mTS_LayoutDown.setVisibility(View.VISIBLE);
            mTS_LayoutFullscreen.setVisibility(View.VISIBLE);
            mTS_LayoutAddPlayList.setVisibility(View.VISIBLE);

            mTS_ViewerCtlHandler.postDelayed(mTS_ViewerCtlRunnable,5000);
        }else{
            mTS_LayoutDown.setVisibility(View.VISIBLE);
            mTS_LayoutFullscreen.setVisibility(View.VISIBLE);
            mTS_LayoutAddPlayList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Toggles the related-video panel by whether it is currently GONE, animating through
     * beginDelayedTransition on the root. Opening hides song info and the music list and sets
     * weights progress 10, control panel 15, related root 75 and control area 65 with a 30 dp play
     * button; closing sets control 45, progress 15 and panel 35 with a 60 dp button and restarts
     * the control timer.
     */
    private void goSimilarListCtl_Function() {
        TransitionManager.beginDelayedTransition(mTS_LayoutRoot);
        if(mTS_LayoutSimilarRoot.getVisibility()==View.GONE){
            // The panel title is the current song's title followed by the related-video label.
            mTS_TVSimilarTitle.setText(mTS_Title+" "+getString(R.string.mts_related_video));
            mTS_LayoutTopCtl.setVisibility(View.VISIBLE);
            mTS_handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    TransitionManager.beginDelayedTransition(mTS_LayoutRoot);
                    mTS_LayoutTopCtl.setVisibility(View.VISIBLE);
                }
            }, 500);
            mTS_LayoutSongInfo.setVisibility(View.GONE);

            LinearLayout.LayoutParams param=(LinearLayout.LayoutParams)mTS_LayoutProgress.getLayoutParams();
            param.weight=10;
            mTS_LayoutProgress.setLayoutParams(param);

            param=(LinearLayout.LayoutParams)mTS_LayoutCtlPanel.getLayoutParams();
            param.weight=15;
            mTS_LayoutCtlPanel.setLayoutParams(param);
            LinearLayout.LayoutParams btPlayMode_Params = (LinearLayout.LayoutParams)mTS_LayoutPlayBtn.getLayoutParams();
            btPlayMode_Params.width = (int)Utils.convertDpToPixel_Function(mTS_Context,30);
            btPlayMode_Params.height = (int)Utils.convertDpToPixel_Function(mTS_Context,30);
            mTS_LayoutPlayBtn.setLayoutParams(btPlayMode_Params);

            mTS_LayoutMusicListHint.setVisibility(View.GONE);
            mTS_MusicListView.setVisibility(View.GONE);

            param=(LinearLayout.LayoutParams)mTS_LayoutSimilarRoot.getLayoutParams();
            param.weight=75;
            mTS_LayoutSimilarRoot.setLayoutParams(param);
            mTS_LayoutSimilarRoot.setVisibility(View.VISIBLE);


            param=(LinearLayout.LayoutParams)mTS_LayoutControl.getLayoutParams();
            param.weight=65;
            mTS_LayoutControl.setLayoutParams(param);
        }else{
            mTS_LayoutTopCtl.setVisibility(View.VISIBLE);
            mTS_LayoutSongInfo.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams param=(LinearLayout.LayoutParams)mTS_LayoutControl.getLayoutParams();
            param.weight=45;
            mTS_LayoutControl.setLayoutParams(param);
            param=(LinearLayout.LayoutParams)mTS_LayoutProgress.getLayoutParams();
            param.weight=15;
            mTS_LayoutProgress.setLayoutParams(param);

            param=(LinearLayout.LayoutParams)mTS_LayoutCtlPanel.getLayoutParams();
            param.weight=35;
            mTS_LayoutCtlPanel.setLayoutParams(param);

            LinearLayout.LayoutParams btPlayMode_Params = (LinearLayout.LayoutParams)mTS_LayoutPlayBtn.getLayoutParams();
            btPlayMode_Params.width = (int)Utils.convertDpToPixel_Function(mTS_Context,60);
            btPlayMode_Params.height = (int)Utils.convertDpToPixel_Function(mTS_Context,60);
            mTS_LayoutPlayBtn.setLayoutParams(btPlayMode_Params);

            mTS_LayoutSimilarRoot.setVisibility(View.GONE);

            mTS_LayoutMusicListHint.setVisibility(View.VISIBLE);
            mTS_MusicListView.setVisibility(View.VISIBLE);

            ctlViewerCtl_Function(true);
        }
    }

    /**
     * A new shuffle is made only when there is no local copy or the service holds none, so
     * rereading the list keeps the existing order. clone gives a shallow copy, so rows are shared
     * with mTS_MusicList but the order is separate; the Random seed comes from System.nanoTime.
     */
    private void goShuffle_Function() {
        if(mTS_MediaShuffledData==null || mTS_Service.IGetShuffleMusicData_Function()==null || mTS_Service.IGetShuffleMusicData_Function().size()==0){
            ArrayList<TS_MusicInfoVo> mTS_ShuffleDuplicatedList = (ArrayList<TS_MusicInfoVo>) mTS_MusicList.clone();
            Collections.shuffle(mTS_ShuffleDuplicatedList, new Random(System.nanoTime()));

            tuneShuffleList_Function(mTS_ShuffleDuplicatedList);
        }
    }

    /**
     * Clears and drops the shuffled copy so the shuffle is rebuilt the next time it is turned on.
     */
    private void resetShuffleBuffer_Function(){
        if(mTS_MediaShuffledData!=null){
            mTS_MediaShuffledData.clear();
            mTS_MediaShuffledData=null;
        }
    }

    /**
     * Matches the title text shown on screen, ignoring case, and takes the first match. The result
     * is copied into mTS_MediaShuffledData and sent to the service, and the index is set to 0;
     * with no match the order is unchanged and the index is still 0.
     */
    private void tuneShuffleList_Function(ArrayList<TS_MusicInfoVo> mTS_ShuffleDuplicatedList) {
        String Title=mTS_TVTitle.getText().toString();

        TS_MusicInfoVo mTS_OriginVo=null;
        for(TS_MusicInfoVo Item:mTS_ShuffleDuplicatedList){
            if(Item.getTitle_Function().equalsIgnoreCase(Title)){
                mTS_OriginVo=Item;
                break;
            }
        }

        // the currently shown song goes first in the shuffled list
        if(mTS_OriginVo!=null) {
            mTS_ShuffleDuplicatedList.remove(mTS_OriginVo);
            mTS_ShuffleDuplicatedList.add(0, mTS_OriginVo);
        }

        mTS_MediaShuffledData=(ArrayList<TS_MusicInfoVo>)mTS_ShuffleDuplicatedList.clone();
        if (mTS_Service != null) mTS_Service.ISetShuffleData_Function(mTS_MediaShuffledData);

        mTS_CurSelIdx=0;
        mTS_TVNextSongInfo.setText(getNextSongInfo_Function());
    }

    /**
     * Builds a new adapter on the active list each call; with shuffle on and no copy yet, one is
     * made first. The adapter keeps the list it is given, so later row taps and menus read that
     * same list.
     */
    private void setMusicListData_Function() {
        ArrayList<TS_MusicInfoVo> mTS_List= mTS_Preferences.getShuffleVal_Function()?mTS_MediaShuffledData:mTS_MusicList;

        if(mTS_Preferences.getShuffleVal_Function()){
            if(mTS_MediaShuffledData==null){
                goShuffle_Function();
            }
            mTS_List=mTS_MediaShuffledData;
        }

        mTS_MusicListAdapter = new MediaAdapter(getApplicationContext(),mTS_List);
        mTS_MusicListView.setAdapter(mTS_MusicListAdapter);
        move2CurPlayingItem_Function();
    }

    /**
     * Returns the title of the row after the current one, or the no-more text. Example: with 3
     * rows and the current at index 2, next index 3 is past the end, so a repeat value above 0
     * gives row 0's title and 0 gives the no-more text. With shuffle on, a missing shuffled copy
     * is built first.
     */
    private String getNextSongInfo_Function(){
        if(mTS_MusicList==null || mTS_MusicList.size()==0){
            return getString(R.string.mts_no_more_next_song);
        }

        int idx=getCurSelIdx_Function();
        int NextIdx = idx+1;

        if(mTS_Preferences.getShuffleVal_Function()){
            if(mTS_MediaShuffledData==null){
                goShuffle_Function();
            }

            NextIdx=NextIdx>=mTS_MediaShuffledData.size()?(mTS_Preferences.getRepeatVal_Function()>0?0:-1):NextIdx;
            return NextIdx==-1?getString(R.string.mts_no_more_next_song):mTS_MediaShuffledData.get(NextIdx).getTitle_Function();
        }else{
            NextIdx=NextIdx>=mTS_MusicList.size()?(mTS_Preferences.getRepeatVal_Function()>0?0:-1):NextIdx;
            return NextIdx==-1?getString(R.string.mts_no_more_next_song):mTS_MusicList.get(NextIdx).getTitle_Function();
        }
    }

    /**
     * Opens or closes the music list panel with an animated transition and does nothing before a
     * list is loaded. Opening builds the adapter and sets weights progress 10, control panel 10,
     * hint 15 and control area 65 with the down arrow; closing hides the list, sets control 50,
     * progress 15, panel 35 and hint 20 with the up arrow, shows the list view again after 1000 ms
     * and restarts the control timer.
     */
    private void ctlMusicList_Function() {
        if(mTS_MusicList==null) return;

        TransitionManager.beginDelayedTransition(mTS_LayoutRoot);
        if(!mTS_IsListShownMode){
            setMusicListData_Function();

            mTS_LayoutTopCtl.setVisibility(View.VISIBLE);
            mTS_handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    TransitionManager.beginDelayedTransition(mTS_LayoutRoot);
                    mTS_LayoutTopCtl.setVisibility(View.VISIBLE);
                }
            }, 500);

            mTS_LayoutSongInfo.setVisibility(View.GONE);

            LinearLayout.LayoutParams param=(LinearLayout.LayoutParams)mTS_LayoutProgress.getLayoutParams();
            param.weight=10;
            mTS_LayoutProgress.setLayoutParams(param);

            param=(LinearLayout.LayoutParams)mTS_LayoutCtlPanel.getLayoutParams();
            param.weight=10;
            mTS_LayoutCtlPanel.setLayoutParams(param);
            LinearLayout.LayoutParams btPlayMode_Params = (LinearLayout.LayoutParams)mTS_LayoutPlayBtn.getLayoutParams();
            btPlayMode_Params.width = (int)Utils.convertDpToPixel_Function(mTS_Context,45);
            btPlayMode_Params.height = (int)Utils.convertDpToPixel_Function(mTS_Context,45);
            mTS_LayoutPlayBtn.setLayoutParams(btPlayMode_Params);

            mTS_LayoutNextSong.setVisibility(View.VISIBLE);


            param=(LinearLayout.LayoutParams)mTS_LayoutMusicListHint.getLayoutParams();
            param.weight=15;
            mTS_LayoutMusicListHint.setLayoutParams(param);
            mTS_IVListArrow.setImageResource(R.drawable.ts_ic_down);

            param=(LinearLayout.LayoutParams)mTS_LayoutControl.getLayoutParams();
            param.weight=65;
            mTS_LayoutControl.setLayoutParams(param);

            mTS_IsListShownMode=true;
        }else{
            mTS_MusicListView.setVisibility(View.GONE);
            mTS_LayoutTopCtl.setVisibility(View.VISIBLE);
            mTS_LayoutSongInfo.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams param=(LinearLayout.LayoutParams)mTS_LayoutControl.getLayoutParams();
            param.weight=50;
            mTS_LayoutControl.setLayoutParams(param);
            param=(LinearLayout.LayoutParams)mTS_LayoutProgress.getLayoutParams();
            param.weight=15;
            mTS_LayoutProgress.setLayoutParams(param);

            param=(LinearLayout.LayoutParams)mTS_LayoutCtlPanel.getLayoutParams();
            param.weight=35;
            mTS_LayoutCtlPanel.setLayoutParams(param);

            LinearLayout.LayoutParams btPlayMode_Params = (LinearLayout.LayoutParams)mTS_LayoutPlayBtn.getLayoutParams();
            btPlayMode_Params.width = (int)Utils.convertDpToPixel_Function(mTS_Context,45);
            btPlayMode_Params.height = (int)Utils.convertDpToPixel_Function(mTS_Context,45);
            mTS_LayoutPlayBtn.setLayoutParams(btPlayMode_Params);

            mTS_LayoutNextSong.setVisibility(View.VISIBLE);

            param=(LinearLayout.LayoutParams)mTS_LayoutMusicListHint.getLayoutParams();
            param.weight=20;
            mTS_LayoutMusicListHint.setLayoutParams(param);
            mTS_IVListArrow.setImageResource(R.drawable.ts_ic_up);
            mTS_handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTS_MusicListView.setVisibility(View.VISIBLE);
                }
            }, 1000);

            ctlViewerCtl_Function(true);
            mTS_IsListShownMode=false;
        }
    }

    /**
     * The unbind may throw if the service is already unbound, so its failure is ignored. The
     * connection is then dropped, so onDestroy does not unbind it again.
     */
    private void stopYTPService_Function() {
        if(mTS_SrvConn!=null){
            try{
                unbindService(mTS_SrvConn);
            }catch(Exception e){

            }
            mTS_SrvConn=null;
        }
        // With the binding released, stopService ends the service before the activity closes.
        stopService(new Intent(getApplicationContext(),TS_PlayerService.class));
        finish();
    }

    /**
     * An inner class, so it reads the activity's mTS_Title for highlighting and calls
     * showMenu_Function. It keeps the list it is given rather than a copy.
     */
    public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.ViewHolder> {
        private ArrayList<TS_MusicInfoVo> mTS_musicList;
        private Context mTS_context;
        /**
         * Each holder this adapter has bound, added once by identity and never removed;
         * setSelectedMark_Function repaints through it without a rebind.
         */
        private ArrayList<ViewHolder> mTS_HolderList=new ArrayList<>();

        public MediaAdapter(Context context, ArrayList<TS_MusicInfoVo> models) {
            this.mTS_musicList = models;
            mTS_context = context;
        }

        @Override
        public MediaAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ts_item_music_player_list, viewGroup, false);

            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int position) {

            // Row thumbnails use the default-size path, while the player and menus use the
            // standard-size path.
            Picasso.with(mTS_Context).load(mTS_musicList.get(position).getThumbDefPath_Function()).placeholder(R.drawable.ts_icon_yt_placeholder).fit().centerInside().into(viewHolder.mTS_albumart);
            String title = mTS_musicList.get(position).getTitle_Function();
            String artist = mTS_musicList.get(position).getArtist_Function();


            viewHolder.mTS_title.setText(title);
            viewHolder.mTS_title.setSelected(true);
            viewHolder.mTS_artist.setText(artist);
            // The position tag is what onClick parses for mts_layout_music_item.
            viewHolder.mTS_list_item.setTag(position);

            viewHolder.mTS_more_btn.setOnClickListener(v -> {
                showMenu_Function(viewHolder.mTS_albumart.getBackground(),
                        mTS_musicList.get(position).getVideoID_Function(),
                        mTS_musicList.get(position).getTitle_Function(),
                        mTS_musicList.get(position).getArtist_Function(),
                        mTS_musicList.get(position).getThumbStdPath_Function(),position, 2);
            });

            // Rows are highlighted by title alone, ignoring case, so each row carrying the current
            // title gets the highlight color.
            if(mTS_Title!=null &&
                    mTS_Title.equalsIgnoreCase(mTS_musicList.get(position).getTitle_Function())
            ){
                viewHolder.mTS_list_item.setBackgroundColor(getResources().getColor(R.color.mts_option1));
            }else{
                viewHolder.mTS_list_item.setBackground(getDrawable(R.drawable.ts_dw_ripple_effect));
            }


            // Identity check, so a recycled holder is tracked only once.
            boolean mIsExist=false;
            for(ViewHolder Holder:mTS_HolderList){
                if(Holder==viewHolder){
                    mIsExist=true;
                    break;
                }
            }

            if(!mIsExist){
                mTS_HolderList.add(viewHolder);
            }
        }

        @Override
        public int getItemCount() {
            return mTS_musicList.size();
        }

        /**
         * Resets each tracked holder to the ripple background.
         */
        private void clearHolderBG_Function() {
           for(ViewHolder Holder:mTS_HolderList){
                Holder.mTS_list_item.setBackground(getDrawable(R.drawable.ts_dw_ripple_effect));
            }
        }

        /**
         * Repaints only holders already bound: after clearing, the first holder whose shown title
         * equals mTS_Title, ignoring case, gets the selected color.
         */
        public void setSelectedMark_Function() {
            clearHolderBG_Function();

            for(ViewHolder Holder:mTS_HolderList){
                if(Holder.mTS_title.getText().toString().equalsIgnoreCase(mTS_Title)){
                    Holder.mTS_list_item.setBackgroundColor(getResources().getColor(R.color.mts_colorSelected));
                    break;
                }
            }
        }

        /**
         * Caches the child views of one inflated row so binding does no lookups.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private LinearLayout mTS_list_item;
            private ImageView mTS_albumart,mTS_more_btn;
            private TextView mTS_title, mTS_artist;


            public ViewHolder(View itemView) {
                super(itemView);
                mTS_list_item = itemView.findViewById(R.id.mts_layout_music_item);
                mTS_albumart = itemView.findViewById(R.id.mts_layout_albumart);
                mTS_title = itemView.findViewById(R.id.mts_tv_title);
                mTS_artist = itemView.findViewById(R.id.mts_tv_artist);
                mTS_more_btn= itemView.findViewById(R.id.mts_iv_more);



            }
        }
    }

    /**
     * The dialog gets the tapped row's song: its video ID, title, artist and standard thumbnail,
     * plus the default thumbnail from the list the adapter shows.
     */
    private void showMenu_Function(Drawable bgArt, String videoID, String title, String artist, String thumbStdPath, int position, int i) {
        // Playback is paused and the button shows play before the dialog is built 500 ms later on
        // the main handler.
        mTS_YouTubePlayer.pause();
        mTS_IVPlayPauseBtn.setImageResource(R.drawable.ts_ic_play_btn);
        mTS_handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                TS_ViewDialogPlayListMenu mTS_MenuDialog = new TS_ViewDialogPlayListMenu(mTS_Context, videoID, title, artist, mTS_MusicListAdapter.mTS_musicList.get(position).getThumbDefPath_Function(), thumbStdPath);
                mTS_MenuDialog.setCanceledOnTouchOutside(true);
                mTS_MenuDialog.show();
            }
        },500);
    }

    /**
     * Opens the playlist dialog for the current video after 500 ms, passing mTS_ImgPath for both
     * thumbnail arguments.
     */
    private void addPlayList_Function() {
        mTS_YouTubePlayer.pause();
        mTS_IVPlayPauseBtn.setImageResource(R.drawable.ts_ic_pause_btn);
        mTS_handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                TS_ViewDialogPlayListMenu mTS_MenuDialog = new TS_ViewDialogPlayListMenu(mTS_Context, mTS_VideoID, mTS_Title, mTS_Artist, mTS_ImgPath, mTS_ImgPath);
                mTS_MenuDialog.setCanceledOnTouchOutside(true);
                mTS_MenuDialog.show();
            }
        },500);
    }

    /**
     * Back first leaves full screen; outside it, back goes through the double-press exit.
     */
    @Override
    public void onBackPressed() {
        if (mTS_isFull) {
            Logger.d("onBackPressed1");
            setFullMode_Function(false);
        } else {
            Logger.d("onBackPressed2");
            finishApp_Function();
        }
    }

    /**
     * The first press shows a toast and opens a 2500 ms window kept by a background thread; a
     * second press inside it interrupts that thread and finishes. Pressing at 0 ms and again at
     * 1200 ms closes the activity; a second press at 3000 ms just shows the toast again.
     */
    public void finishApp_Function() {

        if (!mTS_FinishFlag) {
            Toast.makeText(this, this.getResources().getString(R.string.mts_finish), Toast.LENGTH_SHORT).show();
            mTS_FinishFlag = true;
            mTS_FinishThread = new Thread() {

                @Override
                public void run() {
                    try {
                        sleep(2500); // 백버튼으로 앱이 종료되는 최대 시간 ms
                    } catch (InterruptedException e) {
                    }
                    mTS_FinishFlag = false;
                }
            };
            mTS_FinishThread.start();
        } else {
            mTS_FinishThread.interrupt();
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
