/*
 * Checks the theme, all-songs and my-lists tabs with the song lists loaded and the real player
 * service bound. Each test opens the main screen on one tab and taps rows or buttons. It then
 * reads back the started player intent through playerOpened, or the playlist dialog, or the
 * database. Row counts are compared with the bundled raw list files, counted a line per song.
 * Cases cover all 15 theme types, the all-songs total, case-insensitive filter, clear button and
 * list hand-over, and adding a song to a playlist.
 */
package com.torletro.alan_walker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torletro.alan_walker.db.youtube.TS_DBHelper;
import com.torletro.alan_walker.service.TS_PlayerService;
import com.torletro.alan_walker.ui.model.youtube_data.TS_MusicInfoVo;
import com.torletro.alan_walker.ui.utils.Utils;
import com.torletro.alan_walker.ui.view.pupup.TS_ViewDialogPlayListMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TS_ThemeAllTabsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Read to check which list a tap hands to the player.
     */
    private TS_PlayerService service;
    private TS_MainActivity main;

    @Before
    public void loadSongsAndBindService() {
        // the splash screen's loading, then the host binds the real service for the tabs
        Utils.initYoutubeAllData_Function(app);
        for (int type = 1; type <= 15; type++) {
            Utils.initYoutubeData_Function(app, type);
        }
        service = TS_Host.bindRealService();
        TS_Host.localPictures();
        TS_Constants.mTS_BING_URL = TS_Host.NO_NEWS;
    }

    private void openTab(int navId) {
        main = Robolectric.buildActivity(TS_MainActivity.class).setup().get();
        TS_Host.showTab(main, navId);
    }

    /** The player intent of the last tap (the most recent started activity). */
    private Intent playerOpened() {
        // Fails the test when the tap started nothing or started something other than the player
        // screen.
        TS_Host.idle(100);
        Intent last = shadowOf(main).getNextStartedActivity();
        assertNotNull(last);
        assertEquals(TS_YouTubeActivity.class.getName(), last.getComponent().getClassName());
        return last;
    }

    /** Songs in a bundled list file, one a line. */
    private long lines(int rawId) throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(app.getResources().openRawResource(rawId)))) {
            return reader.lines().count();
        }
    }

    private RecyclerView list(int id) {
        return main.findViewById(id);
    }

    private View row(RecyclerView list, int position) {
        // The row must already be laid out; findViewHolderForAdapterPosition gives null for a
        // position not bound.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void themesShowFifteenRowsAndATapOpensThePlayerWithThatRow() throws IOException {
        openTab(R.id.mts_navigation_theme);
        for (int type = 1; type <= 15; type++) {
            ArrayList<TS_MusicInfoVo> songs = Utils.getYoutubeData_Function(type);
            // Looked up by name: type 3 uses id mts_view_3, raw file type_3 and string mts_type_3.
            // A missing name gives id 0, which fails the test.
            RecyclerView rowList = list(main.getResources().getIdentifier("mts_view_" + type, "id", main.getPackageName()));
            assertEquals(lines(main.getResources().getIdentifier("type_" + type, "raw", main.getPackageName())), rowList.getAdapter().getItemCount());
            View item = row(rowList, 1);
            assertEquals(songs.get(1).getTitle_Function(), ((TextView) item.findViewById(R.id.mts_tv_song_title)).getText().toString());
            assertEquals(main.getString(main.getResources().getIdentifier("mts_type_" + type, "string", main.getPackageName())),
                    ((TextView) item.findViewById(R.id.mts_tv_album_name)).getText().toString());
            // odd rows use the mv item, even rows the music item (with its playlist badge)
            assertEquals(type % 2 == 0, item.findViewById(R.id.mts_layout_playlist) != null);

            item.findViewById(R.id.mts_bt_music).performClick();
            Intent player = playerOpened();
            assertEquals(songs.get(1).getVideoID_Function(), player.getStringExtra("videoID"));
            assertEquals(songs.get(1).getTitle_Function(), player.getStringExtra("title"));
            assertEquals(songs.get(1).getThumbStdPath_Function(), player.getStringExtra("imgPath"));
            // The container text depends only on the type's parity: even types give mts_type_4,
            // odd ones mts_type_2, so type 3 shows app_name, " - ", then mts_type_2's text.
            assertEquals(main.getString(R.string.app_name) + " - " + main.getString(type % 2 == 0 ? R.string.mts_type_4 : R.string.mts_type_2),
                    player.getStringExtra("container"));
            assertEquals(TS_Constants.mTS_S_MAIN_ACTIVITY_CALLER_ID, player.getIntExtra("callerID", 0));
            // The type extra is the theme type itself, 1 to 15.
            assertEquals(type, player.getIntExtra("type", -9));
        }
    }

    @Test
    public void allSongsListFilterClearAndPlayTheWholeList() throws IOException {
        openTab(R.id.mts_navigation_all);
        ArrayList<TS_MusicInfoVo> all = Utils.getYoutubeAllData_Function();
        // The total label is the song count followed by the mts_full_song_data_total text.
        assertEquals(all.size() + main.getString(R.string.mts_full_song_data_total),
                ((TextView) main.findViewById(R.id.mts_full_song_data_total)).getText().toString());
        RecyclerView songs = list(R.id.mts_recycle_music_list);
        assertEquals(lines(R.raw.data_all_song), all.size());
        assertEquals(all.size(), songs.getAdapter().getItemCount());
        View second = row(songs, 1);
        // Ranks count from 1, so position 1 shows "2".
        assertEquals("2", ((TextView) second.findViewById(R.id.mts_tv_ranking)).getText().toString());
        assertEquals(all.get(1).getTitle_Function(), ((TextView) second.findViewById(R.id.mts_tv_title)).getText().toString());
        assertEquals(all.get(1).getArtist_Function(), ((TextView) second.findViewById(R.id.mts_tv_artist)).getText().toString());

        // a title typed in another case keeps only the songs whose title holds it
        String word = all.get(3).getTitle_Function().split(" ")[0];
        EditText filter = main.findViewById(R.id.mts_edittext2);
        filter.setText(word.toUpperCase());
        TS_Host.idle(100);
        // The expected count uses the same lower-cased contains test. It must be below the full
        // size, or the check would not show that filtering happened.
        long expected = all.stream().filter(s -> s.getTitle_Function().toLowerCase().contains(word.toLowerCase())).count();
        assertEquals(expected, songs.getAdapter().getItemCount());
        assertTrue(expected < all.size());
        for (int i = 0; i < expected; i++) {
            assertTrue(((TextView) row(songs, i).findViewById(R.id.mts_tv_title)).getText().toString().toLowerCase().contains(word.toLowerCase()));
        }

        // Clearing empties the filter and brings every song back.
        main.findViewById(R.id.mts_calc_clear_txt_Prise).performClick();
        TS_Host.idle(100);
        assertEquals("", filter.getText().toString());
        assertEquals(all.size(), songs.getAdapter().getItemCount());

        row(songs, 2).performClick();
        Intent player = playerOpened();
        assertEquals(all.get(2).getVideoID_Function(), player.getStringExtra("videoID"));
        // A tap here sends type 0 and hands the service the whole list, not just the tapped song.
        assertEquals(0, player.getIntExtra("type", -9));
        assertEquals(all, service.IGetMusicList_Function());
    }

    @Test
    public void aFilterThatMatchesNothingEmptiesTheList() {
        openTab(R.id.mts_navigation_all);
        ((EditText) main.findViewById(R.id.mts_edittext2)).setText("zzqx no such song");
        TS_Host.idle(100);
        assertEquals(0, list(R.id.mts_recycle_music_list).getAdapter().getItemCount());
    }

    @Test
    public void moreButtonAddsTheSongToAPlaylistAndTellsThePlayer() {
        // Same database name and version the app uses, so these playlists are the ones the dialog
        // lists.
        TS_DBHelper db = new TS_DBHelper(app, TS_Constants.mTS_DB_NAME, null, 7);
        db.addPlaylistTitle_Function("Road trip");
        db.addPlaylistTitle_Function("Gym");
        List<Intent> heard = new ArrayList<>();
        // Records each playlist-updated broadcast, to check that one add sends exactly one.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent);
            }
        }, new IntentFilter(TS_Constants.mTS_PLAYLIST_DATA_UPDATED), Context.RECEIVER_NOT_EXPORTED);

        openTab(R.id.mts_navigation_all);
        TS_MusicInfoVo song = Utils.getYoutubeAllData_Function().get(1);
        row(list(R.id.mts_recycle_music_list), 1).findViewById(R.id.mts_iv_more).performClick();
        TS_Host.idle(600);
        TS_ViewDialogPlayListMenu dialog = (TS_ViewDialogPlayListMenu) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ListView playlists = dialog.findViewById(R.id.mts_list_playlist);
        assertEquals(2, playlists.getCount());
        assertEquals(View.GONE, dialog.findViewById(R.id.mts_tv_playlist_empty).getVisibility());
        // Playlists are listed in the order added, so Gym sits at position 1.
        assertEquals("Gym", playlists.getItemAtPosition(1));

        // Picking Gym adds the song there only, closes the dialog with a toast and sends one
        // broadcast.
        shadowOf(playlists).performItemClick(1);
        TS_Host.idle(100);
        assertEquals(main.getString(R.string.mts_add_playlist_success), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertEquals(1, heard.size());
        ArrayList<TS_MusicInfoVo> stored = db.getPlayList_Function(db.getPlayListID_Function("Gym"));
        assertEquals(1, stored.size());
        assertEquals(song.getVideoID_Function(), stored.get(0).getVideoID_Function());
        assertEquals(song.getTitle_Function(), stored.get(0).getTitle_Function());
        assertEquals(song.getArtist_Function(), stored.get(0).getArtist_Function());
        assertEquals(song.getThumbDefPath_Function(), stored.get(0).getThumbDefPath_Function());
        assertEquals(0, db.getPlayList_Function(db.getPlayListID_Function("Road trip")).size());

        // the my-lists tab shows it
        TS_Host.showTab(main, R.id.mts_navigation_my_list);
        View gym = row(list(R.id.mts_recycle_music_list), 1);
        // The Gym row shows its song count, 1, before the mts_gok text.
        assertEquals("1 " + main.getString(R.string.mts_gok), ((TextView) gym.findViewById(R.id.mts_tv_artist)).getText().toString());
    }

    @Test
    public void withNoPlaylistTheDialogAsksForOne() {
        openTab(R.id.mts_navigation_all);
        row(list(R.id.mts_recycle_music_list), 0).findViewById(R.id.mts_iv_more).performClick();
        TS_Host.idle(600);
        TS_ViewDialogPlayListMenu dialog = (TS_ViewDialogPlayListMenu) ShadowDialog.getLatestDialog();
        TextView empty = dialog.findViewById(R.id.mts_tv_playlist_empty);
        // With no playlist stored, the empty text shows and the list has no rows.
        assertEquals(main.getString(R.string.mts_add_playlist_empty), empty.getText().toString());
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(0, ((ListView) dialog.findViewById(R.id.mts_list_playlist)).getCount());
    }
}
