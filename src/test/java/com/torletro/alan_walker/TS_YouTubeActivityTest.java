/*
 * Drives TS_YouTubeActivity under Robolectric with the real TS_PlayerService bound, and checks the
 * screen's text, views, orientation and toasts together with the javascript command the player
 * view last received. Every test binds the service, loads song data through Utils, then opens the
 * activity through TS_PlayerBridge.openPlayer with a song and a number that matches the data it
 * loaded: 0 with the full list, 3 with theme 3's list. Tests that call text or tap must set player
 * first. Player state changes are fed in through the object that TS_PlayerBridge.ready returns.
 */
package com.torletro.alan_walker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.torletro.alan_walker.db.youtube.TS_DBHelper;
import com.torletro.alan_walker.service.TS_PlayerService;
import com.torletro.alan_walker.ui.model.youtube_data.TS_MusicInfoVo;
import com.torletro.alan_walker.ui.utils.Utils;
import com.torletro.alan_walker.ui.view.pupup.TS_ViewDialogPlayListMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TS_YouTubeActivityTest {
    /**
     * The activity read by text and tap; the terminate test never sets it and works only through
     * its controller.
     */
    private TS_YouTubeActivity player;

    /**
     * Throws NullPointerException when id is not in the player's layout, and ClassCastException
     * when that view is not a TextView.
     */
    private String text(int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }

    private void tap(int id) {
        player.findViewById(id).performClick();
        TS_Host.idle(10);
    }

    /**
     * The command expected when the player switches to another song, which cues it at 0.0 seconds;
     * the song the screen opens with gets loadVideo instead.
     */
    private static String cue(TS_MusicInfoVo song) {
        return "javascript:cueVideo('" + song.getVideoID_Function() + "', 0.0)";
    }

    @Test
    public void playsTheSongOfItsListAndAnswersEveryControl() {
        TS_PlayerService service = TS_Host.bindRealService();
        Utils.initYoutubeAllData_Function(RuntimeEnvironment.getApplication());
        List<TS_MusicInfoVo> all = Utils.getYoutubeAllData_Function();
        // Rewinding from first is expected to wrap to last; the list needs at least three songs,
        // because all.get(2) is used below.
        TS_MusicInfoVo first = all.get(0), last = all.get(all.size() - 1);
        ActivityController<TS_YouTubeActivity> controller = TS_PlayerBridge.openPlayer(first, 0);
        player = controller.start().resume().visible().get();
        TS_Host.idle(10);
        // Opening with 0 is expected to hand the whole list to the service.
        assertEquals(all.size(), service.IGetMusicList_Function().size());
        assertEquals(first.getTitle_Function(), text(R.id.mts_tv_title));
        assertEquals(first.getArtist_Function(), text(R.id.mts_tv_artist));
        // The next-song line shows the title of the song after the current one.
        assertEquals(all.get(1).getTitle_Function(), text(R.id.mts_tv_next_info));

        TS_PlayerBridge iframe = TS_PlayerBridge.ready(player.findViewById(R.id.mts_youtubeView));
        assertEquals("javascript:loadVideo('" + first.getVideoID_Function() + "', 0.0)", iframe.lastCommand());
        // The play button acts on the state last reported: after PLAYING it sends pauseVideo,
        // after PAUSED it sends playVideo.
        iframe.state("PLAYING");
        tap(R.id.mts_bt_play);
        assertEquals("javascript:pauseVideo()", iframe.lastCommand());
        iframe.state("PAUSED");
        tap(R.id.mts_bt_play);
        assertEquals("javascript:playVideo()", iframe.lastCommand());

        // Rewind from the first song lands on the last, and fast-forward from there comes back to
        // the first; both are cued, not loaded.
        tap(R.id.mts_bt_rew);
        assertEquals(last.getTitle_Function(), text(R.id.mts_tv_title));
        assertEquals(cue(last), iframe.lastCommand());
        tap(R.id.mts_bt_ff);
        assertEquals(first.getTitle_Function(), text(R.id.mts_tv_title));
        assertEquals(cue(first), iframe.lastCommand());

        tap(R.id.mts_layout_music_list);
        assertEquals(View.GONE, player.findViewById(R.id.mts_layout_song_info).getVisibility());
        TS_Host.idle(1000);
        RecyclerView list = player.findViewById(R.id.mts_recycle_music_list);
        // Opens the app database with the same name and version 7 to add a playlist named Gym; the
        // check below shows that item 0 of the dialog's playlist list is that playlist.
        TS_DBHelper db = new TS_DBHelper(player, TS_Constants.mTS_DB_NAME, null, 7);
        db.addPlaylistTitle_Function("Gym");
        // The more icon of row 1 opens the playlist dialog for all.get(1), the song the check
        // below expects in Gym.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mts_iv_more).performClick();
        TS_Host.idle(500);
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.mts_list_playlist)).performItemClick(0);
        TS_Host.idle(100);
        assertEquals(all.get(1).getVideoID_Function(), db.getPlayList_Function(db.getPlayListID_Function("Gym")).get(0).getVideoID_Function());
        // Tapping row 2 cues all.get(2) and brings the song-info view back.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        TS_Host.idle(10);
        assertEquals(all.get(2).getTitle_Function(), text(R.id.mts_tv_title));
        assertEquals(cue(all.get(2)), iframe.lastCommand());
        assertEquals(View.VISIBLE, player.findViewById(R.id.mts_layout_song_info).getVisibility());

        // Opening the add-to-playlist menu is expected to pause the video first.
        tap(R.id.mts_bt_add_playlist);
        assertEquals("javascript:pauseVideo()", iframe.lastCommand());
        TS_Host.idle(500);
        assertTrue(ShadowDialog.getLatestDialog() instanceof TS_ViewDialogPlayListMenu);
        ShadowDialog.getLatestDialog().dismiss();

        // Fullscreen hides the controls and asks for landscape; the first back press leaves
        // fullscreen and restores portrait, and the activity stays open.
        tap(R.id.mts_bt_fullscreen);
        assertTrue(((YouTubePlayerView) player.findViewById(R.id.mts_youtubeView)).isFullScreen());
        assertEquals(View.GONE, player.findViewById(R.id.mts_layout_contol).getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        player.onBackPressed();
        assertFalse(((YouTubePlayerView) player.findViewById(R.id.mts_youtubeView)).isFullScreen());
        assertEquals(View.VISIBLE, player.findViewById(R.id.mts_layout_contol).getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());

        tap(R.id.mts_layout_similar_list);
        assertEquals(View.VISIBLE, player.findViewById(R.id.mts_layout_similar_root).getVisibility());
        // The similar-list title begins with the current song's title, here all.get(2) after the
        // row tap.
        assertTrue(text(R.id.mts_tv_similar_title).startsWith(all.get(2).getTitle_Function()));
        tap(R.id.mts_layout_similar_list);
        assertEquals(View.GONE, player.findViewById(R.id.mts_layout_similar_root).getVisibility());

        // A player that was made ready is still open after this idle; the first back press only
        // shows the mts_finish toast, and only the second finishes the activity.
        TS_Host.idle(5000);
        player.onBackPressed();
        assertEquals(player.getString(R.string.mts_finish), ShadowToast.getTextOfLatestToast());
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    @Test
    public void aSongEndingPlaysTheNextOneUntilTheLast() {
        TS_Host.bindRealService();
        Utils.initYoutubeData_Function(RuntimeEnvironment.getApplication(), 3);
        List<TS_MusicInfoVo> theme = Utils.getYoutubeData_Function(3);
        TS_MusicInfoVo last = theme.get(theme.size() - 1);
        // Starts on the second-to-last song of theme 3, so one ENDED reaches the last song.
        player = TS_PlayerBridge.openPlayer(theme.get(theme.size() - 2), 3).start().resume().visible().get();
        TS_PlayerBridge iframe = TS_PlayerBridge.ready(player.findViewById(R.id.mts_youtubeView));

        iframe.state("ENDED");
        assertEquals(last.getTitle_Function(), text(R.id.mts_tv_title));
        assertEquals(cue(last), iframe.lastCommand());
        // On the last song the next-song line shows mts_no_more_next_song in place of a title.
        assertEquals(player.getString(R.string.mts_no_more_next_song), text(R.id.mts_tv_next_info));

        TS_Host.idle(2000);
        // After forget, a second ENDED on the last song must bring no command containing Video(,
        // which loadVideo, cueVideo, playVideo and pauseVideo all do, so nothing wraps around and
        // the title stays.
        iframe.forget();
        iframe.state("ENDED");
        assertEquals(last.getTitle_Function(), text(R.id.mts_tv_title));
        assertFalse(iframe.commands(2000).stream().anyMatch(command -> command.contains("Video(")));

        tap(R.id.mts_bt_home);
        assertTrue(player.isFinishing());
    }

    @Test
    public void aServiceTerminateRequestClosesTheScreenAndUnbindsOnce() {
        TS_Host.bindRealService();
        Utils.initYoutubeAllData_Function(RuntimeEnvironment.getApplication());
        ActivityController<TS_YouTubeActivity> controller = TS_PlayerBridge.openPlayer(Utils.getYoutubeAllData_Function().get(0), 0).start().resume();
        // The terminate broadcast alone has to finish the screen, without any tap.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(TS_Constants.mTS_NEED_SERVICE_TERMINATE));
        TS_Host.idle(10);
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        // Robolectric records each unbind, so exactly one entry shows the activity unbound its
        // service connection once across finish and destroy.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size());
    }

    @Test
    public void aPlayerNotReadyWithinFiveSecondsClosesTheScreen() {
        TS_Host.bindRealService();
        Utils.initYoutubeAllData_Function(RuntimeEnvironment.getApplication());
        // ready is never called on this player, so the timeout path runs.
        player = TS_PlayerBridge.openPlayer(Utils.getYoutubeAllData_Function().get(0), 0).start().resume().visible().get();
        // At 4900 the screen is still open; the next 100 bring the total to 5000, when the
        // mts_init_fail toast shows and the activity finishes.
        TS_Host.idle(4900);
        assertFalse(player.isFinishing());
        TS_Host.idle(100);
        assertEquals(player.getString(R.string.mts_init_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(player.isFinishing());
    }
}
