/*
 * Runs a bound Android service that owns one YouTubePlayerView and shows it in a draggable window
 * drawn over other apps, or hands playback to TS_YouTubeActivity for the full-screen view.
 * Activities bind through LocalBinder and call the public I-prefixed methods to pass in the song
 * list, the shuffled order and the current index, and to show, hide or re-show the floating
 * player. These calls, the player listener and the control buttons all read and write shared
 * fields: the current video ID, title and artist, the list index, and a "held from big player"
 * pause flag with its saved second. When a video ends, fails or reports an unknown state, the
 * listener moves through the list according to the stored repeat and shuffle preferences. Until
 * the player view reports onReady, mTS_YTPlayer is null and load or play requests made through it
 * are skipped.
 */
package com.torletro.alan_walker.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.StrictMode;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.torletro.alan_walker.R;
import com.torletro.alan_walker.TS_Apps;
import com.torletro.alan_walker.TS_Constants;
import com.torletro.alan_walker.TS_YouTubeActivity;
import com.torletro.alan_walker.db.youtube.TS_DBPreferences;
import com.torletro.alan_walker.ui.model.youtube_data.TS_MusicInfoVo;
import com.torletro.alan_walker.ui.utils.Logger;
import com.torletro.alan_walker.ui.utils.Utils;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class TS_PlayerService extends Service {
    private Context mTS_Context;
    /**
     * Built when the field is initialised, so it posts to the thread that creates the service,
     * which is the main thread. It carries the delayed show requests and the deferred seeks, and
     * onDestroy drops every pending callback on it.
     */
    private Handler mTS_handler = new Handler();

    private WindowManager mTS_Wm;
    private WindowManager.LayoutParams mTS_Wparams;
    /**
     * The overlay and floating flags tell hideYTPlayer_Function which window to take off. When
     * both are set, it removes only the overlay container.
     */
    private boolean mTS_IsOverlayPlayerShowing = false;

    private final IBinder mTS_Binder = new LocalBinder();
    private TS_DBPreferences mTS_Preferences;

    /**
     * Records the screen state in mTS_ScreenOn and pauses on screen-off. The player listener reads
     * the same flag to pause again any playback that starts while the screen is dark.
     */
    private final BroadcastReceiver mTS_Receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equalsIgnoreCase(Intent.ACTION_SCREEN_OFF)) {
                mTS_ScreenOn = false;
                if (mTS_YTPlayer != null) {
                    mTS_YTPlayer.pause();
                }
            } else if (action.equalsIgnoreCase(Intent.ACTION_SCREEN_ON)) {
                mTS_ScreenOn = true;
            }
        }
    };
    /**
     * Starts true so that playback started before the first screen broadcast is not treated as
     * happening with the screen off.
     */
    private boolean mTS_ScreenOn = true;
    private LinearLayout mTS_MusicContainer;
    private String mTS_VideoID;
    private String mTS_ListID;
    private YouTubePlayerView mTS_YTPlayerViewer;

    private YouTubePlayerTracker mTS_YTPTracker;

    private WindowManager.LayoutParams mTS_WFloatingparams;
    private boolean mTS_IsFloatingPlayerShowing = false;
    private ConstraintLayout mTS_Layout_disk;
    private ImageView mTS_PrevImg;
    private ImageView mTS_PlayImg;
    private ImageView mTS_NextImg;

    private float mTS_initialTouchX;
    private float mTS_initialTouchY;
    private int mTS_initialX;
    private int mTS_initialY;
    /**
     * mTS_MediaShuffledData holds the caller's shuffled order as given, and mTS_MusicList holds a
     * clone of the caller's list. mTS_CurSelIdx indexes whichever of the two the shuffle
     * preference selects at the time of use.
     */
    private ArrayList<TS_MusicInfoVo> mTS_MediaShuffledData;
    private ArrayList<TS_MusicInfoVo> mTS_MusicList;

    private ImageView mTS_FloatingAlbumartLayout;
    private ImageView mTS_AlbumartLayout;
    private TextView mTS_TVTitle;
    private TextView mTS_TVArtist;
    private Drawable mTS_Albumart;
    private String mTS_Title;
    private String mTS_Artist;

    private YouTubePlayer mTS_YTPlayer;

    /**
     * Set when the floating player is shown paused after the full-screen player. While it is set,
     * PAUSED events pause the player again, and showYTPlayer_Function and
     * showBannerPlayer_Function use mTS_CurPlayingTimeFromBigPlayer instead of the tracker's live
     * second.
     */
    private boolean mTS_IsPausedFromBigPlayer;
    private int mTS_CurPlayingTimeFromBigPlayer;
    private boolean mTS_isPlaying = false;
    private LinearLayout mTS_LayoutFloatingYTPlayerCover;
    private ConstraintLayout mTS_LayoutFloatingYTPlayer;
    private ConstraintLayout mTS_LayoutYTPlayer;
    /**
     * The tracker state ordinal saved by IctlOverlayPlayerShowing_Function(false). A later reset
     * call resumes playback only if this value is 1.
     */
    private int mTS_YTPlayerStatusBeforeSearch;
    private ImageView mTS_CloseImg;
    private ArrayList<ImageView> mTS_OverlayMenuArray;
    private ImageView mTS_PlayerImg;
    /**
     * Cache of the repeat preference, refreshed when the floating controls are built and each time
     * the floating player is shown.
     */
    public int mTS_RepeatIdx;
    private LinearLayout mTS_FloatingContainer;
    private ImageView mTS_AlbumArtImg;
    private String mTS_ImgPath;
    private int mTS_CurSelIdx;
    /**
     * Passed unchanged to TS_YouTubeActivity as the "type" extra.
     */
    private int mTS_Type;

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.d("onCreate");
        // Lifts every StrictMode thread-policy restriction for the calling thread, so disk or
        // network work run on it does not raise policy violations.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        this.mTS_Context = this;
        mTS_Preferences = new TS_DBPreferences(this);

        mTS_Wm = (WindowManager) getSystemService(WINDOW_SERVICE);

        // The player view is created here, before any client can bind. mTS_YTPlayer stays null
        // until the view's onReady callback runs.
        initYTPlayer_Function();

        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        // Both screen actions share one filter, so a single receiver sees the off and on
        // transitions in order.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);

        // A registration failure is only logged, and the service keeps running without
        // screen-state updates.
        try {
            this.registerReceiver(mTS_Receiver, filter);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        Logger.d("onDestroy");
        // Teardown runs in this order: the receiver is unregistered, the floating window is
        // removed, pending handler work is dropped, and only then is the player view released, so
        // no queued runnable reaches a released player.
        this.unregisterReceiver(mTS_Receiver);

        try {
            if (mTS_Wm != null && mTS_FloatingContainer != null) {
                mTS_Wm.removeViewImmediate(mTS_FloatingContainer);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        mTS_IsFloatingPlayerShowing = false;
        mTS_handler.removeCallbacksAndMessages(null);
        mTS_YTPlayerViewer.release();
        super.onDestroy();
    }

    /**
     * info: 액티비티에서 bindService()를 실행하면 호출되는 메소드
     */
    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets the same binder instance, so all bound clients talk to this one service
        // object.
        return mTS_Binder;
    }

    //----------------------------------------------------------
    /**
     * info: Service 객체와 (화면단 Activity 사이에서)
     *       통신(데이터를 주고받을) 수 있는 인터페이스 클래스
     */
    public class LocalBinder extends Binder {
        /**
         * Returns the outer service itself, so a client in the same process calls its public
         * methods directly, with no messaging layer.
         */
        public TS_PlayerService getService_Function() {
            return TS_PlayerService.this;
        }
    }

    /**
     * Runs the close path in this order: pause, save the window position while mTS_WFloatingparams
     * still holds the last drag, take the window off, drop both lists, then broadcast the
     * terminate action.
     */
    private void stopFloatingPlayer_Function() {
        if (mTS_YTPlayer != null) mTS_YTPlayer.pause();
        saveMusicOverlayPos_Function();
        hideYTPlayer_Function();
        resetList_Function();
        sendBroadcast(new Intent(TS_Constants.mTS_TERMINATE_APP));
    }

    /**
     * Both lists are cleared before being dropped. The shuffled list is the caller's own
     * reference, so clearing it also empties the caller's list. The music list is a clone, so
     * clearing it leaves the caller's original untouched.
     */
    private void resetList_Function() {
        if (mTS_MediaShuffledData != null) {
            mTS_MediaShuffledData.clear();
            mTS_MediaShuffledData = null;
        }
        if (mTS_MusicList != null) {
            mTS_MusicList.clear();
            mTS_MusicList = null;
        }
    }

    /**
     * Does nothing when neither window is showing. Otherwise it pauses, then removes one container
     * and clears only that container's flag, so the other flag keeps its value.
     */
    private void hideYTPlayer_Function() {
        if (mTS_IsOverlayPlayerShowing || mTS_IsFloatingPlayerShowing) {
            mTS_YTPlayer.pause();
            if (mTS_IsOverlayPlayerShowing) {
                mTS_Wm.removeViewImmediate(mTS_MusicContainer);
                sendBroadcast(new Intent(TS_Constants.mTS_OVERLAY_PLAYER_HIDE));
                mTS_IsOverlayPlayerShowing = false;
            } else if (mTS_IsFloatingPlayerShowing) {
                mTS_Wm.removeViewImmediate(mTS_FloatingContainer);
                mTS_IsFloatingPlayerShowing = false;
            }
        }
    }

    //----------------------------------------------------------
    /**
     * info: 전체화면 모드로 YT 동영상 열기.
     */
    @SuppressLint("WrongConstant")
    private void showYTPlayer_Function(boolean mode) {
        saveMusicOverlayPos_Function();
        // The state is read before hideYTPlayer_Function pauses the player, so the activity
        // receives the state from before the switch.
        int state = mTS_YTPTracker.getState().ordinal();
        hideYTPlayer_Function();

        // The cast truncates, so a tracker at 42.7 s gives 42. If the state ordinal is 2 and the
        // big-player hold is set, the held second (for example 30) is sent instead.
        int CurPlayingTime = (int) mTS_YTPTracker.getCurrentSecond();
        if ((mTS_YTPTracker.getState().ordinal() == 2) && mTS_IsPausedFromBigPlayer) {
            CurPlayingTime = mTS_CurPlayingTimeFromBigPlayer;
        }

        Intent intent = new Intent(getBaseContext(), TS_YouTubeActivity.class);
        intent.putExtra("videoID", mTS_VideoID);
        intent.putExtra("listID", mTS_ListID);
        intent.putExtra("title", mTS_Title);
        intent.putExtra("artist", mTS_Artist);
        intent.putExtra("seekMils", CurPlayingTime);
        intent.putExtra("state", state);
        intent.putExtra("isFloating", mode);
        intent.putExtra("type", mTS_Type);
        // Starting an activity from a Service context requires FLAG_ACTIVITY_NEW_TASK; without it,
        // startActivity throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getBaseContext().startActivity(intent);
    }

    /**
     * Changes nothing unless the player view currently sits in the floating layout. With isMini
     * true, the play icon follows mTS_isPlaying and the album-art cover becomes fully transparent,
     * so the video shows through. With false, the cover shows the album art with a play icon,
     * which is the stopped look.
     */
    private void setPlayBtnState_Function(boolean isMini) {
        if (mTS_YTPlayerViewer.getParent() != mTS_LayoutFloatingYTPlayer) {
            return;
        }
        if (isMini) {
            if (mTS_PlayImg != null) {
                if (mTS_isPlaying) {
                    mTS_PlayImg.setImageResource(R.drawable.ts_ic_pause_btn);
                } else {
                    mTS_PlayImg.setImageResource(R.drawable.ts_ic_play_btn);
                }
            }
            if (mTS_FloatingAlbumartLayout != null) {
                mTS_FloatingAlbumartLayout.setAlpha(0f);
            }
        } else {
            mTS_FloatingAlbumartLayout.setImageDrawable(mTS_Albumart);
            mTS_PlayImg.setImageResource(R.drawable.ts_ic_play_btn);
            mTS_FloatingAlbumartLayout.setAlpha(1f);
        }
    }

    private AbstractYouTubePlayerListener mTS_YTPlayerListener = new AbstractYouTubePlayerListener() {

        @Override
        public void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer, float second) {
            super.onCurrentSecond(youTubePlayer, second);
        }

        @Override
        public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState state) {
            super.onStateChange(youTubePlayer, state);
            // With no hold and the screen on, only the icon is updated. Otherwise play is called
            // again and the pause icon is shown, and if the screen is off the player is paused
            // again right away with the play icon restored.
            if (state == PlayerConstants.PlayerState.PLAYING) {
                mTS_isPlaying = true;
                if (!mTS_IsPausedFromBigPlayer && mTS_ScreenOn) {
                    setPlayBtnState_Function(true);
                } else {
                    mTS_YTPlayer.play();
                    mTS_PlayImg.setImageResource(R.drawable.ts_ic_pause_btn);
                    if (!mTS_ScreenOn) {
                        mTS_YTPlayer.pause();
                        mTS_PlayImg.setImageResource(R.drawable.ts_ic_play_btn);
                    }
                }
            } else if (state == PlayerConstants.PlayerState.ENDED) {
                if (mTS_YTPlayerViewer.getParent() == mTS_LayoutFloatingYTPlayer) {
                    mTS_FloatingAlbumartLayout.setImageDrawable(mTS_Albumart);
                    mTS_PlayImg.setImageResource(R.drawable.ts_ic_play_btn);
                    mTS_FloatingAlbumartLayout.setAlpha(1f);
                }
                checkNGoNextSong_Function();
            } else if (state == PlayerConstants.PlayerState.UNKNOWN) {
                if (mTS_YTPlayerViewer.getParent() == mTS_LayoutFloatingYTPlayer) {
                    mTS_FloatingAlbumartLayout.setImageDrawable(mTS_Albumart);
                    mTS_PlayImg.setImageResource(R.drawable.ts_ic_play_btn);
                    mTS_FloatingAlbumartLayout.setAlpha(1f);
                }
                checkNGoNextSong_Function();
            } else if (state == PlayerConstants.PlayerState.PAUSED) {
                mTS_isPlaying = false;
                if (!mTS_IsPausedFromBigPlayer && mTS_ScreenOn) {
                    setPlayBtnState_Function(true);
                } else {
                    mTS_YTPlayer.pause();
                }
            }
        }

        @Override
        public void onReady(@NonNull YouTubePlayer youTubePlayer) {
            Logger.d("SErvic eonReady111");
            super.onReady(youTubePlayer);
        }

        // Any player error skips to the next entry. With no list loaded, goNextSong_Function
        // returns at once and playback simply stops.
        @Override
        public void onError(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerError error) {
            super.onError(youTubePlayer, error);
            goNextSong_Function(true);
        }
    };

    /**
     * Creates the player view and its tracker. The resource ID is set so that ConstraintSet can
     * connect the view inside the floating layout, and the MATCH_PARENT params make it fill
     * whatever container it is later added to.
     */
    public void initYTPlayer_Function() {
        mTS_YTPlayerViewer = new YouTubePlayerView(this);
        mTS_YTPlayerViewer.setId(R.id.mts_layout_ytp_viewer);
        mTS_YTPlayerViewer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mTS_YTPTracker = new YouTubePlayerTracker();

        mTS_YTPlayerViewer.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                Logger.d("SErvic eonReady");
                // The player handle is stored only here. The tracker is attached before
                // mTS_YTPlayerListener, and from then on every player command in the service goes
                // through mTS_YTPlayer.
                mTS_YTPlayer = youTubePlayer;
                mTS_YTPlayer.addListener(mTS_YTPTracker);
                mTS_YTPlayer.addListener(mTS_YTPlayerListener);
            }

            @Override
            public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState state) {
                if (PlayerConstants.PlayerState.ENDED == state) {
                } else if (PlayerConstants.PlayerState.PLAYING == state) {
                } else if (PlayerConstants.PlayerState.PAUSED == state) {
                } else {
                }
            }
        });
    }

    /**
     * Detaches the album art and the player view from mTS_LayoutYTPlayer, so the player view has
     * no parent before initFloatingPlayer_Function adds it elsewhere. Android throws when a view
     * that already has a parent is added to another. It acts only when mTS_MusicContainer exists
     * and still holds the viewer.
     */
    private void resetPlayerViewer_Function() {
        if (mTS_MusicContainer != null) {
            if (mTS_YTPlayerViewer.getParent() == mTS_LayoutYTPlayer) {
                mTS_LayoutYTPlayer.removeView(mTS_AlbumartLayout);
                mTS_LayoutYTPlayer.removeView(mTS_YTPlayerViewer);
            }
        }
    }

    /**
     * Repeat value 0 stops at the end of the list, 1 advances with wrap-around, and any other
     * value restarts the current video with play(). Example with repeat 0 and a 5-entry list:
     * index 2 gives 3 < 5 and advances; index 4 gives 5 < 5, which is false, so the stopped look
     * is shown.
     */
    private void checkNGoNextSong_Function() {
        if (mTS_Preferences.getRepeatVal_Function() == 0) {
            // This bound uses the unshuffled list size even when shuffle is on. Without a list
            // there is no next song.
            if (mTS_MusicList != null && (mTS_CurSelIdx+1) < mTS_MusicList.size()) {
                goNextSong_Function(true);
            }
            else {
                setPlayBtnState_Function(false);
            }
        } else if (mTS_Preferences.getRepeatVal_Function() == 1) {
            goNextSong_Function(true);
        } else {
            mTS_YTPlayer.play();
        }
    }

    /**
     * Steps the index by +1 or -1 and wraps it inside the list picked by the shuffle preference.
     * Example with shuffle off and 3 songs: index 2 going forward becomes 3, which is at least 3,
     * so it wraps to 0; index 0 going back becomes -1, which wraps to 2. An index set past the
     * end, say 10, going back becomes 9, which is also at least 3, so it wraps to 0.
     */
    private void goNextSong_Function(boolean next) {
        // The empty check looks only at the unshuffled list, even when the shuffled list will be
        // indexed below.
        if (mTS_MusicList == null || mTS_MusicList.size() == 0) { return; }
        int curIdx = mTS_CurSelIdx;
        String selVideoId;
        String selListID;
        String selTitle;
        String selArtist;
        String selThumb;
        if(next) {
            curIdx = curIdx + 1;
        }
        else{
            curIdx = curIdx - 1;
        }
        if (mTS_Preferences.getShuffleVal_Function()) {
            if (curIdx >= mTS_MediaShuffledData.size()) {
                curIdx = 0;
            } else if (curIdx < 0) {
                curIdx = mTS_MediaShuffledData.size() - 1;
            }
            selVideoId = mTS_MediaShuffledData.get(curIdx).getVideoID_Function();
            selListID = mTS_MediaShuffledData.get(curIdx).getListID_Function();
            selTitle = mTS_MediaShuffledData.get(curIdx).getTitle_Function();
            selArtist = mTS_MediaShuffledData.get(curIdx).getArtist_Function();
            selThumb = mTS_MediaShuffledData.get(curIdx).getThumbStdPath_Function();
        } else {
            if (curIdx >= mTS_MusicList.size()) {
                curIdx = 0;
            } else if (curIdx < 0) {
                curIdx = mTS_MusicList.size() - 1;
            }
            selVideoId = mTS_MusicList.get(curIdx).getVideoID_Function();
            selListID = mTS_MusicList.get(curIdx).getListID_Function();
            selTitle = mTS_MusicList.get(curIdx).getTitle_Function();
            selArtist = mTS_MusicList.get(curIdx).getArtist_Function();
            selThumb = mTS_MusicList.get(curIdx).getThumbStdPath_Function();
        }
        // The index is stored before the load, but IGoFloatingPlayer_Function then recomputes it
        // from the title and artist. When two entries share a title and artist pair, the index
        // lands on the first of them.
        mTS_CurSelIdx = curIdx;
        mTS_ImgPath = selThumb;
        IGoFloatingPlayer_Function(selVideoId, selListID, selTitle, selArtist, selThumb);
    }

    private void initFloatingPlayer_Function() {
        // Builds the floating window from scratch. The five 30 dp controls are home, close, next,
        // play and prev; a 186x100 dp player frame holds the player view under a touch cover; all
        // of these sit centred or cornered on a 209x125 dp black album-art square inside a 220x150
        // dp layout. First, resetPlayerViewer_Function frees the player view from any earlier
        // parent. Any exception is only logged and can leave the window partly built.
        try {
            /* set controller menu start*/
            resetPlayerViewer_Function();

            // Running insertion position for mTS_OverlayMenuArray, so the controls are stored in
            // creation order: home, close, next, play, prev.
            int idx = 0;

            mTS_OverlayMenuArray = new ArrayList<>();

            // 홈으로 가는 버튼 생성
            mTS_PlayerImg = new ImageView(this);
            mTS_PlayerImg.setId(R.id.mts_layout_player);
            // Sizes are given in dp and converted to pixels, so the buttons keep the same physical
            // size on every screen density.
            mTS_PlayerImg.setLayoutParams(new ViewGroup.LayoutParams((int) Utils.convertDpToPixel_Function(mTS_Context, 30), (int) Utils.convertDpToPixel_Function(mTS_Context, 30)));
            mTS_PlayerImg.setImageResource(R.drawable.ts_ic_home);
            mTS_PlayerImg.setBackground(getDrawable(R.drawable.ts_dw_round_btn_nor));
            mTS_PlayerImg.setVisibility(View.VISIBLE);
            mTS_PlayerImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showYTPlayer_Function(true);
                }
            });
            // The button touch listeners set the same image on press and release and return false,
            // so the event still reaches the click listener.
            mTS_PlayerImg.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            mTS_PlayerImg.setImageResource(R.drawable.ts_ic_home);
                            break;
                        case MotionEvent.ACTION_UP:
                            mTS_PlayerImg.setImageResource(R.drawable.ts_ic_home);
                            break;
                    }
                    return false;
                }
            });
            mTS_OverlayMenuArray.add(idx++, mTS_PlayerImg);

            // 닫기 버튼 생성
            mTS_CloseImg = new ImageView(this);
            // Views without a layout resource get IDs from TS_Constants, because
            // ConstraintSet.connect identifies views only by ID.
            mTS_CloseImg.setId(TS_Constants.mTS_ID_1);
            mTS_CloseImg.setLayoutParams(new ViewGroup.LayoutParams((int) Utils.convertDpToPixel_Function(mTS_Context, 30), (int) Utils.convertDpToPixel_Function(mTS_Context, 30)));
            mTS_CloseImg.setImageResource(R.drawable.ts_ic_terminate_menu);
            mTS_CloseImg.setBackground(getDrawable(R.drawable.ts_dw_round_btn_nor));
            mTS_CloseImg.setVisibility(View.VISIBLE);
            mTS_CloseImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The title is cleared before the close path runs, so getCurSelIdx_Function
                    // returns early until a new title is set.
                    mTS_Title = null;
                    stopFloatingPlayer_Function();
                }
            });
            mTS_CloseImg.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            mTS_CloseImg.setImageResource(R.drawable.ts_ic_terminate_menu);
                            break;
                        case MotionEvent.ACTION_UP:
                            mTS_CloseImg.setImageResource(R.drawable.ts_ic_terminate_menu);
                            break;
                    }
                    return false;
                }
            });
            mTS_OverlayMenuArray.add(idx++, mTS_CloseImg);

            mTS_RepeatIdx = mTS_Preferences.getRepeatVal_Function();

            // 다음 버튼 생성
            mTS_NextImg = new ImageView(this);
            mTS_NextImg.setId(R.id.mts_iv_ff);
            mTS_NextImg.setLayoutParams(new ViewGroup.LayoutParams((int) Utils.convertDpToPixel_Function(mTS_Context, 30), (int) Utils.convertDpToPixel_Function(mTS_Context, 30)));
            mTS_NextImg.setImageResource(R.drawable.ts_ic_overlay_next_btn);
            mTS_NextImg.setBackground(getDrawable(R.drawable.ts_dw_round_btn_nor));
            mTS_NextImg.setVisibility(View.VISIBLE);
            mTS_NextImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goNextSong_Function(true);
                }
            });
            mTS_NextImg.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            mTS_NextImg.setImageResource(R.drawable.ts_ic_overlay_next_btn);
                            break;

                        case MotionEvent.ACTION_UP:
                            mTS_NextImg.setImageResource(R.drawable.ts_ic_overlay_next_btn);
                            break;
                    }
                    return false;
                }
            });
            mTS_OverlayMenuArray.add(idx++, mTS_NextImg);

            // play 버튼 생성
            mTS_PlayImg = new ImageView(this);
            mTS_PlayImg.setId(R.id.mts_iv_play);
            mTS_PlayImg.setLayoutParams(new ViewGroup.LayoutParams((int) Utils.convertDpToPixel_Function(mTS_Context, 30), (int) Utils.convertDpToPixel_Function(mTS_Context, 30)));
            mTS_PlayImg.setVisibility(View.VISIBLE);

            // The initial icon follows the tracker state: the pause icon while it plays.
            if (mTS_YTPTracker.getState() == PlayerConstants.PlayerState.PLAYING) {
                mTS_PlayImg.setImageResource(R.drawable.ts_ic_pause_btn);
            } else if ((mTS_YTPTracker.getState().ordinal() == 0) || (mTS_YTPTracker.getState().ordinal() == 2)) {
                mTS_PlayImg.setImageResource(R.drawable.ts_ic_play_btn);
            }
            mTS_PlayImg.setBackground(getDrawable(R.drawable.ts_dw_round_btn_nor));
            mTS_PlayImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // PLAYING pauses; state ordinals 0, 1, 2, 4 and 5 play and clear the
                    // big-player hold.
                    if (mTS_YTPTracker.getState() == PlayerConstants.PlayerState.PLAYING) {
                        if (mTS_YTPlayer != null) {
                            mTS_PlayImg.setImageResource(R.drawable.ts_ic_play_btn);
                            mTS_YTPlayer.pause();
                        }
                    } else if ((mTS_YTPTracker.getState().ordinal() == 0) ||
                            (mTS_YTPTracker.getState().ordinal() == 1) ||
                            (mTS_YTPTracker.getState().ordinal() == 2) ||
                            (mTS_YTPTracker.getState().ordinal() == 4) ||
                            (mTS_YTPTracker.getState().ordinal() == 5)) {
                        mTS_IsPausedFromBigPlayer = false;
                        if (mTS_YTPlayer != null) {
                            mTS_YTPlayer.play();
                            mTS_PlayImg.setImageResource(R.drawable.ts_ic_pause_btn);
                        }
                    }
                }
            });
            // Pressing while the state ordinal is 1 or 2 shows the pause icon, and releasing at
            // ordinal 2 restores the play icon. The click listener then sets the final icon from
            // the state.
            mTS_PlayImg.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            if (mTS_YTPTracker.getState().ordinal() == 1) {
                                mTS_PlayImg.setImageResource(R.drawable.ts_ic_pause_btn);
                            } else if (mTS_YTPTracker.getState().ordinal() == 2) {
                                mTS_PlayImg.setImageResource(R.drawable.ts_ic_pause_btn);
                            }
                            break;

                        case MotionEvent.ACTION_UP:
                            if (mTS_YTPTracker.getState().ordinal() == 1) {
                                mTS_PlayImg.setImageResource(R.drawable.ts_ic_pause_btn);
                            } else if (mTS_YTPTracker.getState().ordinal() == 2) {
                                mTS_PlayImg.setImageResource(R.drawable.ts_ic_play_btn);
                            }
                            break;
                    }
                    return false;
                }
            });
            mTS_OverlayMenuArray.add(idx++, mTS_PlayImg);

            // 이전 버튼 생성
            mTS_PrevImg = new ImageView(this);
            mTS_PrevImg.setId(R.id.spread);
            mTS_PrevImg.setLayoutParams(new ViewGroup.LayoutParams((int) Utils.convertDpToPixel_Function(mTS_Context, 30), (int) Utils.convertDpToPixel_Function(mTS_Context, 30)));
            mTS_PrevImg.setImageResource(R.drawable.ts_ic_overlay_prev_btn);
            mTS_PrevImg.setBackground(getDrawable(R.drawable.ts_dw_round_btn_nor));
            mTS_PrevImg.setVisibility(View.VISIBLE);
            mTS_PrevImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goNextSong_Function(false);
                }
            });
            mTS_PrevImg.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            mTS_PrevImg.setImageResource(R.drawable.ts_ic_overlay_prev_btn);
                            break;

                        case MotionEvent.ACTION_UP:
                            mTS_PrevImg.setImageResource(R.drawable.ts_ic_overlay_prev_btn);
                            break;
                    }
                    return false;
                }
            });
            mTS_OverlayMenuArray.add(idx++, mTS_PrevImg);
            /* set controller menu end*/

            /* set album art imageview */
            ImageView backIssueImg = new ImageView(this);
            backIssueImg.setId(TS_Constants.mTS_ID_2);
            backIssueImg.setLayoutParams(new ViewGroup.LayoutParams((int) Utils.convertDpToPixel_Function(mTS_Context, 200), (int) Utils.convertDpToPixel_Function(mTS_Context, 120)));

            // For Albumart
            mTS_AlbumArtImg = new ImageView(this);
            mTS_AlbumArtImg.setId(R.id.mts_iv_albumart);
            mTS_AlbumArtImg.setLayoutParams(new ViewGroup.LayoutParams((int) Utils.convertDpToPixel_Function(mTS_Context, 209), (int) Utils.convertDpToPixel_Function(mTS_Context, 125)));
            mTS_AlbumArtImg.setBackground(getDrawable(R.drawable.ts_dw_square_black));

            mTS_YTPlayerViewer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // adding album art layout to be shown when video will not be played
            mTS_FloatingAlbumartLayout = new ImageView(this);
            mTS_FloatingAlbumartLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            mTS_FloatingAlbumartLayout.setScaleType(ImageView.ScaleType.FIT_CENTER);
            mTS_FloatingAlbumartLayout.setBackgroundColor(getResources().getColor(R.color.mts_color_MainMenu));
            mTS_FloatingAlbumartLayout.setImageDrawable(mTS_Albumart);
            mTS_FloatingAlbumartLayout.setAlpha(0f);

            // container to cover youtubeviewer
            mTS_LayoutFloatingYTPlayerCover = new LinearLayout(this);
            mTS_LayoutFloatingYTPlayerCover.setId(TS_Constants.mTS_ID_3);
            mTS_LayoutFloatingYTPlayerCover.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            mTS_LayoutFloatingYTPlayerCover.setGravity(Gravity.CENTER);
            mTS_LayoutFloatingYTPlayerCover.setOnTouchListener(new View.OnTouchListener() {
                // Every event goes to the detector before the switch, so the detector also sees
                // the DOWN that this listener consumes.
                private GestureDetector gestureDetector = new GestureDetector(mTS_LayoutFloatingYTPlayerCover.getContext(), new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        showYTPlayer_Function(true);
                        return super.onDoubleTap(e);
                    }
                });
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    gestureDetector.onTouchEvent(event);
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // The window origin and the raw screen touch point are recorded on
                            // DOWN. Raw coordinates are used because the view moves with the
                            // window during the drag.
                            mTS_initialX = mTS_WFloatingparams.x;
                            mTS_initialY = mTS_WFloatingparams.y;
                            mTS_initialTouchX = event.getRawX();
                            mTS_initialTouchY = event.getRawY();
                            return true;

                        case MotionEvent.ACTION_MOVE:
                            // Example: the window starts at x 100 and the touch goes down at raw x
                            // 500. A move to raw x 560 sets x to 100 + (560 - 500) = 160.
                            mTS_WFloatingparams.x = mTS_initialX + (int) (event.getRawX() - mTS_initialTouchX);
                            mTS_WFloatingparams.y = mTS_initialY + (int) (event.getRawY() - mTS_initialTouchY);
                            mTS_Wm.updateViewLayout(mTS_FloatingContainer, mTS_WFloatingparams);
                            return true;

                        case MotionEvent.ACTION_UP:
                            break;
                    }
                    return true;
                }
            });

            mTS_LayoutFloatingYTPlayerCover.addView(mTS_FloatingAlbumartLayout);

            mTS_LayoutFloatingYTPlayer = new ConstraintLayout(this);
            mTS_LayoutFloatingYTPlayer.setId(TS_Constants.mTS_ID_4);
            // The player frame is 186x100 dp. The constraints below centre it on the 209x125 dp
            // album-art square, leaving a dark border around the video.
            mTS_LayoutFloatingYTPlayer.setLayoutParams(new LinearLayout.LayoutParams((int) Utils.convertDpToPixel_Function(mTS_Context, 186), (int) Utils.convertDpToPixel_Function(mTS_Context, 100)));
            mTS_LayoutFloatingYTPlayer.addView(mTS_YTPlayerViewer);
            mTS_LayoutFloatingYTPlayer.addView(mTS_LayoutFloatingYTPlayerCover);

            // mTS_Layout_disk
            mTS_Layout_disk = new ConstraintLayout(this);
            mTS_Layout_disk.setId(R.id.mts_layout_topCtl);
            mTS_Layout_disk.setLayoutParams(new ViewGroup.LayoutParams((int) Utils.convertDpToPixel_Function(mTS_Context, 220), (int) Utils.convertDpToPixel_Function(mTS_Context, 150)));
            mTS_Layout_disk.addView(mTS_AlbumArtImg);
            mTS_Layout_disk.addView(mTS_LayoutFloatingYTPlayer);
            mTS_Layout_disk.addView(mTS_PlayerImg);
            mTS_Layout_disk.addView(mTS_CloseImg);
            mTS_Layout_disk.addView(mTS_PrevImg);
            mTS_Layout_disk.addView(mTS_PlayImg);
            mTS_Layout_disk.addView(mTS_NextImg);

            // mTS_AlbumArtImg
            ConstraintSet disk_constraintSet = new ConstraintSet();
            disk_constraintSet.clone(mTS_Layout_disk);
            disk_constraintSet.connect(mTS_LayoutFloatingYTPlayer.getId(), ConstraintSet.LEFT, mTS_AlbumArtImg.getId(), ConstraintSet.LEFT, 0);
            disk_constraintSet.connect(mTS_LayoutFloatingYTPlayer.getId(), ConstraintSet.RIGHT, mTS_AlbumArtImg.getId(), ConstraintSet.RIGHT, 0);
            disk_constraintSet.connect(mTS_LayoutFloatingYTPlayer.getId(), ConstraintSet.TOP, mTS_AlbumArtImg.getId(), ConstraintSet.TOP, 0);
            disk_constraintSet.connect(mTS_LayoutFloatingYTPlayer.getId(), ConstraintSet.BOTTOM, mTS_AlbumArtImg.getId(), ConstraintSet.BOTTOM, 0);
            disk_constraintSet.applyTo(mTS_Layout_disk);

            ConstraintSet circle_constraintSet1 = new ConstraintSet();
            circle_constraintSet1.clone(mTS_Layout_disk);
            circle_constraintSet1.connect(mTS_AlbumArtImg.getId(), ConstraintSet.LEFT, mTS_Layout_disk.getId(), ConstraintSet.LEFT, 0);
            circle_constraintSet1.connect(mTS_AlbumArtImg.getId(), ConstraintSet.RIGHT, mTS_Layout_disk.getId(), ConstraintSet.RIGHT, 0);
            circle_constraintSet1.connect(mTS_AlbumArtImg.getId(), ConstraintSet.TOP, mTS_Layout_disk.getId(), ConstraintSet.TOP, 0);
            circle_constraintSet1.connect(mTS_AlbumArtImg.getId(), ConstraintSet.BOTTOM, mTS_Layout_disk.getId(), ConstraintSet.BOTTOM, 0);
            circle_constraintSet1.applyTo(mTS_Layout_disk);

            ConstraintSet issueimg_constraintSet = new ConstraintSet();
            issueimg_constraintSet.clone(mTS_Layout_disk);
            issueimg_constraintSet.connect(backIssueImg.getId(), ConstraintSet.LEFT, mTS_AlbumArtImg.getId(), ConstraintSet.LEFT, 0);
            issueimg_constraintSet.connect(backIssueImg.getId(), ConstraintSet.RIGHT, mTS_AlbumArtImg.getId(), ConstraintSet.RIGHT, 0);
            issueimg_constraintSet.connect(backIssueImg.getId(), ConstraintSet.TOP, mTS_AlbumArtImg.getId(), ConstraintSet.TOP, 0);
            issueimg_constraintSet.connect(backIssueImg.getId(), ConstraintSet.BOTTOM, mTS_AlbumArtImg.getId(), ConstraintSet.BOTTOM, 0);
            issueimg_constraintSet.applyTo(mTS_Layout_disk);

            ConstraintSet issue_idx_constraintSet = new ConstraintSet();
            issue_idx_constraintSet.clone(mTS_Layout_disk);
            issue_idx_constraintSet.applyTo(mTS_Layout_disk);

            // mTS_PlayerImg
            ConstraintSet player_constraintSet = new ConstraintSet();
            // The home button is tied to the top edge and centred horizontally. Close is pinned to
            // the album art's top right, prev to its bottom left, next to its bottom right, and
            // play to the bottom centre of the outer layout.
            player_constraintSet.clone(mTS_Layout_disk);
            player_constraintSet.connect(mTS_PlayerImg.getId(), ConstraintSet.LEFT, mTS_AlbumArtImg.getId(), ConstraintSet.LEFT, 0);
            player_constraintSet.connect(mTS_PlayerImg.getId(), ConstraintSet.RIGHT, mTS_AlbumArtImg.getId(), ConstraintSet.RIGHT, 0);
            player_constraintSet.connect(mTS_PlayerImg.getId(), ConstraintSet.TOP, mTS_Layout_disk.getId(), ConstraintSet.TOP, 0);
            player_constraintSet.applyTo(mTS_Layout_disk);

            ConstraintSet iv_close_constraintSet4 = new ConstraintSet();
            iv_close_constraintSet4.clone(mTS_Layout_disk);
            iv_close_constraintSet4.connect(mTS_CloseImg.getId(), ConstraintSet.RIGHT, mTS_AlbumArtImg.getId(), ConstraintSet.RIGHT, 0);
            iv_close_constraintSet4.connect(mTS_CloseImg.getId(), ConstraintSet.TOP, mTS_AlbumArtImg.getId(), ConstraintSet.TOP, 0);
            iv_close_constraintSet4.applyTo(mTS_Layout_disk);

            ConstraintSet iv_prev_constraintSet4 = new ConstraintSet();
            iv_prev_constraintSet4.clone(mTS_Layout_disk);
            iv_prev_constraintSet4.connect(mTS_PrevImg.getId(), ConstraintSet.LEFT, mTS_AlbumArtImg.getId(), ConstraintSet.LEFT, 0);
            iv_prev_constraintSet4.connect(mTS_PrevImg.getId(), ConstraintSet.BOTTOM, mTS_AlbumArtImg.getId(), ConstraintSet.BOTTOM, 0);
            iv_prev_constraintSet4.applyTo(mTS_Layout_disk);

            ConstraintSet iv_play_constraintSet4 = new ConstraintSet();
            iv_play_constraintSet4.clone(mTS_Layout_disk);
            iv_play_constraintSet4.connect(mTS_PlayImg.getId(), ConstraintSet.LEFT, mTS_AlbumArtImg.getId(), ConstraintSet.LEFT, 0);
            iv_play_constraintSet4.connect(mTS_PlayImg.getId(), ConstraintSet.RIGHT, mTS_AlbumArtImg.getId(), ConstraintSet.RIGHT, 0);
            iv_play_constraintSet4.connect(mTS_PlayImg.getId(), ConstraintSet.BOTTOM, mTS_Layout_disk.getId(), ConstraintSet.BOTTOM, 0);
            iv_play_constraintSet4.applyTo(mTS_Layout_disk);

            ConstraintSet iv_next_constraintSet4 = new ConstraintSet();
            iv_next_constraintSet4.clone(mTS_Layout_disk);
            iv_next_constraintSet4.connect(mTS_NextImg.getId(), ConstraintSet.RIGHT, mTS_AlbumArtImg.getId(), ConstraintSet.RIGHT, 0);
            iv_next_constraintSet4.connect(mTS_NextImg.getId(), ConstraintSet.BOTTOM, mTS_AlbumArtImg.getId(), ConstraintSet.BOTTOM, 0);
            iv_next_constraintSet4.applyTo(mTS_Layout_disk);

            ConstraintSet iv_rpt_constraintSet4 = new ConstraintSet();
            iv_rpt_constraintSet4.clone(mTS_Layout_disk);
            iv_rpt_constraintSet4.applyTo(mTS_Layout_disk);

            ConstraintSet iv_prl_constraintSet4 = new ConstraintSet();
            iv_prl_constraintSet4.clone(mTS_Layout_disk);
            iv_prl_constraintSet4.applyTo(mTS_Layout_disk);

            mTS_FloatingContainer = new LinearLayout(this);
            mTS_FloatingContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // From Android O on, overlay windows must use TYPE_APPLICATION_OVERLAY, and TYPE_PHONE
            // is used below that. Both need the draw-over-other-apps permission.
            int flag_type = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
            mTS_WFloatingparams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    flag_type,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                    PixelFormat.TRANSLUCENT
            );
            // Restores the last saved position, so the window reopens where it was last dragged.
            mTS_WFloatingparams.x = mTS_Preferences.getMusicOverlayPosX_Function();
            mTS_WFloatingparams.y = mTS_Preferences.getMusicOverlayPosY_Function();

            mTS_Wm.addView(mTS_FloatingContainer, mTS_WFloatingparams);

            // The content goes into the container after the container is attached to the window
            // manager.
            mTS_FloatingContainer.addView(mTS_Layout_disk);

            musicOverlayShow_Function();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Both animations have zero duration, so they end at full scale and full opacity at once. The
     * layout appears at its final size with no visible transition.
     */
    private void musicOverlayShow_Function() {
        AnimationSet animGroup = new AnimationSet(true);

        ScaleAnimation scaleAnim = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setDuration(0);

        AlphaAnimation alphaAnim = new AlphaAnimation(0, 1);
        alphaAnim.setDuration(0);

        animGroup.addAnimation(scaleAnim);
        animGroup.addAnimation(alphaAnim);
        mTS_Layout_disk.startAnimation(animGroup);
    }

    /**
     * Does nothing before the first window build, when no layout params exist yet.
     */
    private void saveMusicOverlayPos_Function() {
        if(mTS_WFloatingparams != null) {
            mTS_Preferences.setMusicOverlayPos_Function(mTS_WFloatingparams.x, mTS_WFloatingparams.y);
        }
    }

    /**
     * Takes the player view and its cover out of the floating frame, then removes the window and
     * broadcasts the banner request. The frame itself is kept, and IShowFloatingPlayer_Function
     * adds both views back when it next finds the viewer elsewhere.
     */
    private void switchFloating2Overlay_Function() {
        if (mTS_IsFloatingPlayerShowing) {
            mTS_LayoutFloatingYTPlayer.removeView(mTS_YTPlayerViewer);
            mTS_LayoutFloatingYTPlayer.removeView(mTS_LayoutFloatingYTPlayerCover);
            mTS_Wm.removeViewImmediate(mTS_FloatingContainer);
            mTS_IsFloatingPlayerShowing = false;
            showBannerPlayer_Function();
        }
    }

    /**
     * At state ordinal 1, the live second is sent with isPlaying true. In every other state, the
     * held big-player second is sent with isPlaying false.
     */
    private void showBannerPlayer_Function() {
        int curPlayTime;
        boolean playing;
        if (mTS_YTPTracker.getState().ordinal() == 1) {
            curPlayTime = (int) mTS_YTPTracker.getCurrentSecond();
            playing = true;
        } else {
            curPlayTime = mTS_CurPlayingTimeFromBigPlayer;
            playing = false;
        }
        Intent si_activity = new Intent(TS_Constants.mTS_OVERLAY_PLAYER_SHOW);
        si_activity.putExtra("playTime", curPlayTime);
        si_activity.putExtra("title", mTS_Title);
        si_activity.putExtra("artist", mTS_Artist);
        si_activity.putExtra("videoID", mTS_VideoID);
        si_activity.putExtra("imgPath", mTS_ImgPath);
        si_activity.putExtra("isPlaying", playing);
        sendBroadcast(si_activity);
    }

    /**
     * Finds the first entry whose title and artist match the current ones, ignoring case, in the
     * list chosen by the shuffle preference. Example: entries "A"/"x" and "B"/"y" with current
     * "b"/"Y" give index 1. If nothing matches, or either list is null, the previous index is
     * kept.
     */
    private void getCurSelIdx_Function() {
        int i;
        if (mTS_MusicList == null || mTS_MediaShuffledData == null || mTS_Title == null || mTS_Artist == null) {
            return;
        }

        i=0;
        if (mTS_Preferences.getShuffleVal_Function()) {
            for(i=0; i< mTS_MediaShuffledData.size(); i++) {
                if (mTS_MediaShuffledData.get(i).getTitle_Function().equalsIgnoreCase(mTS_Title) &&
                        mTS_MediaShuffledData.get(i).getArtist_Function().equalsIgnoreCase(mTS_Artist)){
                    break;
                }
            }
            if (i >= mTS_MediaShuffledData.size()) {
                i = -1;
            }
        } else {
        	for(i=0; i< mTS_MusicList.size(); i++) {
                if (mTS_MusicList.get(i).getTitle_Function().equalsIgnoreCase(mTS_Title) &&
                        mTS_MusicList.get(i).getArtist_Function().equalsIgnoreCase(mTS_Artist)){
                    break;
                }
            }
            if (i >= mTS_MusicList.size()) {
                i = -1;
            }
        }
        if (i != -1) {
            mTS_CurSelIdx = i;
        }
    }

    /**
     * Stores the IDs only. Nothing is loaded until a show or go call uses them.
     */
    public void ISetVideoID_Function(String videoid, String listid) {
        mTS_VideoID = videoid;
        mTS_ListID = listid;
    }

    /**
     * Pauses the player and removes the floating container even when the flags say it is hidden.
     * If the container is not attached, the window manager throws, the error is logged, and the
     * floating flag stays as it was.
     */
    public void IHideOverlayPlayer_Function() {
        hideYTPlayer_Function();

        // floating
        try {
            mTS_YTPlayer.pause();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            mTS_Wm.removeViewImmediate(mTS_FloatingContainer);
            mTS_IsFloatingPlayerShowing = false;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * info: activity 의 youtube player 를 플로딩 플레이어로 전이 처리
     * @param videoId : 재생할 유튜브 videoID
     * @param listId  : 재생 리스트ID
     * @param title   : 재생 곡의 제목
     * @param artist  : 재생 곡의 저자 or 앨범
     * @param playTime   : 동영상 재생 시작지점 (0 이면 현재 정지된 지점 유지)
     * @param nextPlay: 재생 여부
     * @param isFloating : 블로팅(플로딩) 여부
     */
    @SuppressLint("WrongConstant")
    public void IShowFloatingPlayer_Function(String videoId, String listId, String title, String artist,
                                             float playTime, boolean nextPlay, boolean isFloating) {
        // Re-shows the floating player for a track, or builds the window on first use, and decides
        // between playing and holding paused from nextPlay and the tracker state. Any exception is
        // only logged, and then the flags at the end are not updated.
        try {
            // 백그라운드 모드로 동영상 재생 처리, videoId 변경 여부 판별
            if (mTS_YTPlayerViewer != null) {
                mTS_ListID = listId;
                boolean isDiff = false;
                // A new video counts only when both IDs are non-null and differ ignoring case.
                // Then it is loaded at playTime and the track fields are updated. With no previous
                // ID, nothing loads on this path and isDiff stays false.
                if (mTS_VideoID != null && videoId != null) {
                    if (!(mTS_VideoID.equalsIgnoreCase(videoId))) {
                        if (mTS_YTPlayer != null) {
                            mTS_YTPlayer.loadVideo(videoId, playTime);
                        }
                        mTS_VideoID = videoId;

                        mTS_Title = title;
                        mTS_Artist = artist;
                        isDiff = true;
                    }
                }

                // playTime(재생 시간) 처리
                // A playTime of 0 keeps the last recorded position, and updates it from the
                // tracker only when the tracker state ordinal is 2.
                if (playTime == 0) {
                    if (mTS_YTPTracker != null && mTS_YTPTracker.getState().ordinal() == 2) {
                        mTS_CurPlayingTimeFromBigPlayer = (int) mTS_YTPTracker.getCurrentSecond();
                    }
                }
                else {
                    mTS_CurPlayingTimeFromBigPlayer = (int) playTime;
                }

                // 화면 처리
                if (mTS_FloatingContainer != null) {
                    // Puts the player view and cover back into the floating frame when another
                    // container took them, for example after switchFloating2Overlay_Function.
                    if (mTS_YTPlayerViewer.getParent() != mTS_LayoutFloatingYTPlayer) {
                        mTS_LayoutFloatingYTPlayer.addView(mTS_YTPlayerViewer);
                        mTS_LayoutFloatingYTPlayer.addView(mTS_LayoutFloatingYTPlayerCover);
                    }
                    // Without nextPlay and outside state ordinal 1, the player is presented
                    // paused. At ordinal 4 only the icon changes. In other states, the same video
                    // is seeked and paused when playTime is positive, and the big-player hold is
                    // set.
                    if (!nextPlay && (mTS_YTPTracker.getState().ordinal() != 1)) {
                        if (mTS_YTPTracker.getState().ordinal() == 4) {
                            mTS_PlayImg.setImageResource(R.drawable.ts_ic_play_btn);
                        }
                        else {
                            if (!isDiff && playTime > 0) {
                                mTS_YTPlayer.seekTo(playTime);
                                mTS_YTPlayer.pause();
                            }
                            mTS_PlayImg.setImageResource(R.drawable.ts_ic_play_btn);
                            mTS_IsPausedFromBigPlayer = true;
                        }
                    }
                    else {
                        // For the same video, the seek and play are posted to the handler, so they
                        // run after this method returns. A new video, already loaded above, is
                        // only told to play.
                        mTS_IsPausedFromBigPlayer = false;
                        if (!isDiff) {  /* seekTo if video id is same */
                            mTS_handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (mTS_YTPlayer != null) {
                                            mTS_YTPlayer.seekTo(playTime);
                                            mTS_YTPlayer.play();
                                        }
                                    } catch (Exception ex) { ex.printStackTrace(); }
                                }
                            });
                        }
                        else {
                            mTS_YTPlayer.play();
                        }
                        mTS_PlayImg.setImageResource(R.drawable.ts_ic_pause_btn);
                    }

                    // The window goes back at the saved position. If the container is still
                    // attached, addView throws and the outer catch logs it, leaving the floating
                    // flags unchanged.
                    mTS_WFloatingparams.x = mTS_Preferences.getMusicOverlayPosX_Function();
                    mTS_WFloatingparams.y = mTS_Preferences.getMusicOverlayPosY_Function();
                    mTS_Wm.addView(mTS_FloatingContainer, mTS_WFloatingparams);
                    musicOverlayShow_Function();
                } else {
                    // First use: the window is built and the icon and hold are set from the
                    // tracker state. The video itself is loaded at playTime one second later, then
                    // the track fields are stored at once.
                    initFloatingPlayer_Function();
                    if ((mTS_YTPTracker.getState().ordinal() != 1) && (mTS_YTPTracker.getState().ordinal() != 4) && !nextPlay) {
                        mTS_PlayImg.setImageResource(R.drawable.ts_ic_play_btn);
                        mTS_IsPausedFromBigPlayer = true;
                    } else {
                        mTS_IsPausedFromBigPlayer = false;
                        mTS_PlayImg.setImageResource(R.drawable.ts_ic_pause_btn);
                        mTS_YTPlayer.play();
                    }
                    mTS_handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mTS_YTPlayer != null) mTS_YTPlayer.loadVideo(videoId, playTime);
                        }
                    }, 1000);

                    mTS_VideoID = videoId;
                    mTS_Title = title;
                    mTS_Artist = artist;
                }
                // On success, the floating flag is set and the overlay flag cleared, so
                // hideYTPlayer_Function will next remove the floating container.
                mTS_RepeatIdx = mTS_Preferences.getRepeatVal_Function();

                mTS_IsOverlayPlayerShowing = false;
                mTS_IsFloatingPlayerShowing = true;
            }
        }
        catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * info: 유튜브 재생화면 블로팅(플로딩) 모드값에 따른 처리
     * @param isFloating : 블로팅(플로딩) 여부 결정
     * @param playTime: 동영상 재생 시작지점
     * @param videoID: 재생할 유튜브 videoID
     * @param listID : 재생 리스트ID
     * @param title  : 재생 곡의 제목
     * @param artist : 재생 곡의 저자 or 앨범
     * @param nextPlay : 재생 여부
     * @param timeDelay: 재생 동작 지연
     * @param type: 재생 타입
     */
    @SuppressLint("WrongConstant")
    public void ICheckNShowFloatingPlayer_Function(final boolean isFloating, final float playTime, @NonNull final String videoID, @NonNull final String listID,
                                                   @NonNull final String title, @NonNull final String artist, boolean nextPlay, int timeDelay, int type) {
        mTS_Type = type;
        mTS_ListID = listID;

        mTS_handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // activity 화면 표시되면 미니 유튜브 재생화면 종료
                if (TS_Apps.isActivityVisible_Function()) {
                    hideYTPlayer_Function();
                } else {
                    if (isFloating) {
                        // mTS_FloatingContainer 여부 판별
                        if (mTS_FloatingContainer == null) {
                            initFloatingPlayer_Function();
                            // mTS_YTPlayer is only set once the player view reports onReady, so a
                            // request that comes before then takes the new window off again, shows
                            // an error toast and leaves the player unloaded.
                            if (mTS_YTPlayer != null) {
                                mTS_YTPlayer.loadVideo(videoID, playTime);
                                if (nextPlay) {
                                    mTS_IsPausedFromBigPlayer = false;
                                    mTS_YTPlayer.play();
                                } else {
                                    mTS_IsPausedFromBigPlayer = true;
                                    mTS_CurPlayingTimeFromBigPlayer = (int) playTime;
                                    mTS_YTPlayer.pause();
                                }
                                mTS_Title = title;
                                mTS_Artist = artist;
                                mTS_VideoID = videoID;
                                mTS_IsFloatingPlayerShowing = true;
                            } else {
                                try { mTS_Wm.removeViewImmediate(mTS_FloatingContainer); } catch (Exception ex) { ex.printStackTrace(); }
                                Toast.makeText(TS_PlayerService.this, getString(R.string.mts_player_error2), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // An existing window that is already showing is left alone, so
                            // repeated requests do not add the container twice.
                            if (!mTS_IsFloatingPlayerShowing) {
                                IShowFloatingPlayer_Function(videoID, listID, title, artist, playTime, nextPlay, isFloating);
                            }
                        }
                    }
                    else {
                        // In this branch isFloating is false, so passing it as nextPlay makes
                        // IShowFloatingPlayer_Function take its paused path at the tracker's
                        // current second.
                        if (mTS_IsOverlayPlayerShowing) {   // 작은 크기의 유튜브 재생화면 표시 여부 판별
                            /* 작은 크기 유튜브 동영상 재생화면의 영상 플레이(reset Play 처리) */
                            IShowFloatingPlayer_Function(videoID, listID, title, artist, mTS_YTPTracker.getCurrentSecond(), isFloating, isFloating);
                        }
                    }
                }
            }
        }, timeDelay);
    }

    /**
     * Returns the tracker state ordinal, not a position in seconds, and 0 when no tracker exists.
     */
    public int IGetPlayerState_Function() {
        int playerState = 0;
        if (mTS_YTPTracker != null) {
            playerState = mTS_YTPTracker.getState().ordinal();
        }
        return playerState;
    }

    /**
     * ArrayList.clone copies the list but not its entries, so the service's later clear or null
     * does not affect the caller's list. The old shuffled order is dropped because it no longer
     * matches the new list, and the index is left as it was.
     */
    public void ISetMusicList_Function(ArrayList<TS_MusicInfoVo> list){
        mTS_MusicList = (ArrayList<TS_MusicInfoVo>) list.clone();
        if (mTS_MediaShuffledData != null) {
            mTS_MediaShuffledData.clear();
            mTS_MediaShuffledData = null;
        }
    }

    /**
     * Hands out the service's own clone, so changes made by the caller show up here.
     */
    public ArrayList<TS_MusicInfoVo> IGetMusicList_Function(){
        if (mTS_MusicList == null){
        	return null;
        }
        else{
        	return mTS_MusicList;
        }
    }

    /**
     * Null until ISetShuffleData_Function is called, and again after a new music list or a reset.
     */
    public ArrayList<TS_MusicInfoVo> IGetShuffleMusicData_Function(){
        return mTS_MediaShuffledData;
    }

    /**
     * Not range-checked here. goNextSong_Function wraps the next step back into range.
     */
    public void ISetCurSelIdx_Function(int idx){
        mTS_CurSelIdx = idx;
    }

    /**
     * Loads the video from second 0 and plays it. The album art is drawn only while the viewer
     * sits in mTS_LayoutYTPlayer, and the text views are updated only if they exist. Last, the
     * list index is recomputed from the title and artist.
     */
    public void IGoFloatingPlayer_Function(String videoID, String listID, String title, String artist, String thumbPath) {
        if (mTS_YTPlayerViewer.getParent() == mTS_LayoutYTPlayer) {
            // set album art
            Picasso.with(mTS_Context)
                    .load(thumbPath)
                    .placeholder(R.drawable.ts_icon_yt_placeholder)
                    .fit()
                    .centerInside()
                    .into(mTS_AlbumartLayout);
        }
        if (mTS_YTPlayer != null) {
            mTS_YTPlayer.loadVideo(videoID, 0);
            mTS_YTPlayer.play();
        }
        if (mTS_TVTitle != null) {
            mTS_TVTitle.setText(title);
        }
        if (mTS_TVArtist != null) {
            mTS_TVArtist.setText(artist);
        }
        mTS_Title = title;
        mTS_Artist = artist;
        mTS_VideoID = videoID;
        mTS_ListID = listID;

        getCurSelIdx_Function();
    }

    /**
     * Keeps the caller's list reference, not a copy, so later edits by the caller show here, and
     * resetList_Function empties the caller's list.
     */
    public void ISetShuffleData_Function(ArrayList<TS_MusicInfoVo> list) {
        mTS_MediaShuffledData = list;
    }

    public void IresetList_Function() {
        resetList_Function();
    }

    /**
     * Does nothing unless the overlay is showing. Called with false, it records the current state
     * ordinal. Called with true, it resumes playback only if that recorded ordinal was 1. Both
     * branches keep the container visible.
     */
    public void IctlOverlayPlayerShowing_Function(boolean isReset) {
        if (!mTS_IsOverlayPlayerShowing) return;

        if (isReset) {
            mTS_MusicContainer.setVisibility(View.VISIBLE);
            if (mTS_YTPlayerStatusBeforeSearch == 1) {
                mTS_YTPlayer.play();
            }
        }
        else {
            mTS_YTPlayerStatusBeforeSearch = mTS_YTPTracker.getState().ordinal();
            mTS_MusicContainer.setVisibility(View.VISIBLE);
        }
    }

}
