/*
 * Checks how the player screen and the bound player service share one song through a floating
 * window. handOff opens the screen on the first song of the all-songs list and has its IFrame
 * player report playing at second 12.5. It readies the service's own IFrame player and then pauses
 * the screen. Each test then clicks or touches the window and reads back the commands the service
 * sent, with TS_PlayerBridge both reporting player events and collecting commands while the main
 * looper runs. Every test calls handOff first, since it sets all the fields.
 */
package com.torletro.alan_walker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.torletro.alan_walker.db.youtube.TS_DBPreferences;
import com.torletro.alan_walker.service.TS_PlayerService;
import com.torletro.alan_walker.ui.model.youtube_data.TS_MusicInfoVo;
import com.torletro.alan_walker.ui.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TS_PlayerServiceTest {
    private TS_PlayerService service;
    private ActivityController<TS_YouTubeActivity> screen;
    private List<TS_MusicInfoVo> all;
    /**
     * iframe speaks for the service's player and screenIframe for the player screen's; iframe
     * stays null when handOff gets false.
     */
    private TS_PlayerBridge iframe, screenIframe;

    /** The player screen plays the first song at second 12 and goes to the background; returns the floating window. */
    private View handOff(boolean serviceReady) throws Exception {
        TS_Host.grantOverlay();
        service = TS_Host.bindRealService();
        Utils.initYoutubeAllData_Function(RuntimeEnvironment.getApplication());
        all = Utils.getYoutubeAllData_Function();
        screen = TS_PlayerBridge.openPlayer(all.get(0), 0).start().resume().visible();
        screenIframe = TS_PlayerBridge.ready(screen.get().findViewById(R.id.mts_youtubeView));
        screenIframe.state("PLAYING");
        screenIframe.second(12.5f);
        // With false the service's player never reports ready, which is the case the error test
        // covers.
        if (serviceReady) iframe = TS_PlayerBridge.ready(service);
        // Pausing the screen starts the hand-off; the window is read at once, before any delay has
        // run, so the first test can check it is still absent.
        screen.pause();
        return floatingWindow();
    }

    private View floatingWindow() {
        WindowManager windowManager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        // Takes the first view added to the window manager that holds a view with id mTS_ID_3;
        // null means no floating window is shown.
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews()) {
            if (window.findViewById(TS_Constants.mTS_ID_3) != null) return window;
        }
        return null;
    }

    private static String load(TS_MusicInfoVo song, float second) {
        // Java's float-to-string formats the second, so 12f reads javascript:loadVideo('<id>',
        // 12.0).
        return "javascript:loadVideo('" + song.getVideoID_Function() + "', " + second + ")";
    }

    private List<String> tap(View window, int id) {
        window.findViewById(id).performClick();
        return iframe.commands(10);
    }

    private static void touch(View view, long time, int action, float x, float y) {
        // Down time equals event time, so the times passed, 50 to 100 ms apart, decide whether the
        // events make a drag or a double tap.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
    }

    @Test
    public void thePausedScreenHandsItsSongToTheFloatingWindowAndTakesItBack() throws Exception {
        assertNull(handOff(true));
        // Nothing is sent in the first 400 ms after the pause; within the next 100 ms the service
        // loads and plays. The screen reported 12.5, yet the load is at 12.0, so the fraction is
        // dropped.
        assertEquals(Arrays.asList(), iframe.commands(400));
        assertEquals(Arrays.asList(load(all.get(0), 12f), "javascript:playVideo()"), iframe.commands(100));
        View window = floatingWindow();
        assertNotNull(window.findViewById(R.id.mts_layout_ytp_viewer));

        // Resuming the screen takes the song back: the window goes and the service pauses its
        // player.
        screen.resume();
        assertNull(floatingWindow());
        assertEquals("javascript:pauseVideo()", iframe.commands(10).get(0));

        // Because the screen now reports PAUSED, the next hand-off only seeks the loaded song to
        // 12 and keeps it paused instead of loading and playing.
        screenIframe.state("PAUSED");
        screen.pause();
        assertEquals(Arrays.asList("javascript:seekTo(12.0)", "javascript:pauseVideo()"), iframe.commands(600));
        assertNotNull(floatingWindow());
    }

    @Test
    public void floatingButtonsMoveThroughTheHandedListAndFollowThePlayerState() throws Exception {
        handOff(true);
        iframe.commands(600);
        View window = floatingWindow();
        TS_MusicInfoVo last = all.get(all.size() - 1);
        // The list wraps both ways: from index 0, ff goes to 1, spread back to 0, spread again to
        // the last song, and ff from there to 0, each loading at second 0.
        assertEquals(load(all.get(1), 0f), tap(window, R.id.mts_iv_ff).get(0));
        assertEquals(load(all.get(0), 0f), tap(window, R.id.spread).get(0));
        assertEquals(load(last, 0f), tap(window, R.id.spread).get(0));
        assertEquals(load(all.get(0), 0f), tap(window, R.id.mts_iv_ff).get(0));

        // The play button sends pause or play according to the last state reported.
        iframe.state("PLAYING");
        assertEquals(Arrays.asList("javascript:pauseVideo()"), tap(window, R.id.mts_iv_play));
        iframe.state("PAUSED");
        assertEquals(Arrays.asList("javascript:playVideo()"), tap(window, R.id.mts_iv_play));
        iframe.state("PLAYING");
        // A screen-off broadcast while playing pauses the service's player.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        assertEquals(Arrays.asList("javascript:pauseVideo()"), iframe.commands(10));

        // Once the list is reset, ENDED loads no next song.
        service.IresetList_Function();
        iframe.state("ENDED");
        assertEquals(Arrays.asList(), iframe.commands(10));
    }

    @Test
    public void theWindowOpensWhereItWasLeftMovesWithTheFingerAndCloseEndsTheApp() throws Exception {
        TS_DBPreferences preferences = new TS_DBPreferences(RuntimeEnvironment.getApplication());
        preferences.setMusicOverlayPos_Function(30, 40);
        handOff(true);
        iframe.commands(600);
        View window = floatingWindow();
        assertEquals(30, ((WindowManager.LayoutParams) window.getLayoutParams()).x);
        assertEquals(40, ((WindowManager.LayoutParams) window.getLayoutParams()).y);

        View cover = window.findViewById(TS_Constants.mTS_ID_3);
        long now = SystemClock.uptimeMillis();
        // Dragging from (100, 100) to (150, 170) moves the window by (50, 70), from the stored
        // (30, 40) to (80, 110).
        touch(cover, now, MotionEvent.ACTION_DOWN, 100, 100);
        touch(cover, now + 50, MotionEvent.ACTION_MOVE, 150, 170);
        touch(cover, now + 60, MotionEvent.ACTION_UP, 150, 170);
        assertEquals(80, ((WindowManager.LayoutParams) window.getLayoutParams()).x);
        assertEquals(110, ((WindowManager.LayoutParams) window.getLayoutParams()).y);

        // mTS_ID_1 pauses, removes the window, stores its last position and finishes the player
        // screen.
        assertEquals(Arrays.asList("javascript:pauseVideo()"), tap(window, TS_Constants.mTS_ID_1));
        assertNull(floatingWindow());
        assertEquals(80, preferences.getMusicOverlayPosX_Function());
        assertEquals(110, preferences.getMusicOverlayPosY_Function());
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void aDoubleTapOrHomeReopensThePlayerScreenAtTheSameSecond() throws Exception {
        handOff(true);
        iframe.commands(600);
        iframe.state("PLAYING");
        // The reopen intent's seekMils carries this reported second, 42, as a whole number.
        iframe.second(42f);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        View cover = floatingWindow().findViewById(TS_Constants.mTS_ID_3);
        long now = SystemClock.uptimeMillis();
        // Two taps 150 ms apart make a double tap.
        touch(cover, now, MotionEvent.ACTION_DOWN, 100, 100);
        touch(cover, now + 50, MotionEvent.ACTION_UP, 100, 100);
        touch(cover, now + 150, MotionEvent.ACTION_DOWN, 100, 100);
        touch(cover, now + 200, MotionEvent.ACTION_UP, 100, 100);
        Intent reopen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TS_YouTubeActivity.class.getName(), reopen.getComponent().getClassName());
        assertEquals(all.get(0).getVideoID_Function(), reopen.getStringExtra("videoID"));
        assertEquals(all.get(0).getTitle_Function(), reopen.getStringExtra("title"));
        assertEquals(42, reopen.getIntExtra("seekMils", -1));
        assertEquals(PlayerConstants.PlayerState.PLAYING.ordinal(), reopen.getIntExtra("state", -1));
        assertNull(floatingWindow());

        // Given the reopen intent, the resumed screen loads the same song at second 42.
        screen.newIntent(reopen).resume();
        assertTrue(screenIframe.commands(1500).contains(load(all.get(0), 42f)));
        screen.pause();
        // Waits out the hand-off delay so the window is back before its player area is clicked.
        TS_Host.idle(600);
        floatingWindow().findViewById(R.id.mts_layout_player).performClick();
        reopen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(all.get(0).getVideoID_Function(), reopen.getStringExtra("videoID"));
        assertNull(floatingWindow());
    }

    @Test
    public void aServicePlayerNotReadyShowsAnError() throws Exception {
        handOff(false);
        // After the delay, a service player that never reported ready gives the error toast and no
        // window.
        TS_Host.idle(600);
        assertEquals(service.getString(R.string.mts_player_error2), ShadowToast.getTextOfLatestToast());
        assertNull(floatingWindow());
    }
}
