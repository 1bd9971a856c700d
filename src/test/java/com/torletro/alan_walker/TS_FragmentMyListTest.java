/*
 * Robolectric tests for the my-lists tab of the main activity. They cover creating folders through
 * the title layer, refusing empty or duplicate titles, opening a folder, starting the player from
 * a song, and removing songs and folders through each row's popup menu. Before each test the real
 * player service is bound, pictures and news are kept local, and the main activity is built. Songs
 * are seeded straight into the database the app reads, and the tab is reopened when its view must
 * reread them.
 */
package com.torletro.alan_walker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torletro.alan_walker.db.youtube.TS_DBHelper;
import com.torletro.alan_walker.service.TS_PlayerService;
import com.torletro.alan_walker.ui.model.youtube_data.TS_MusicInfoVo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class TS_FragmentMyListTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Uses the app's database name and version, so rows written here are the rows the tab lists.
     */
    private final TS_DBHelper db = new TS_DBHelper(app, TS_Constants.mTS_DB_NAME, null, 7);
    private TS_PlayerService service;
    private TS_MainActivity main;

    @Before
    public void bindServiceAndOpenMain() {
        // Binding comes before the activity is built, so the activity's bind call finds this
        // service; the test keeps the service to read the song list handed to it.
        service = TS_Host.bindRealService();
        TS_Host.localPictures();
        // The home tab is shown first and fetches news; this address makes that fetch fail on the
        // local machine.
        TS_Constants.mTS_BING_URL = TS_Host.NO_NEWS;
        main = Robolectric.buildActivity(TS_MainActivity.class).setup().get();
    }

    private RecyclerView list() {
        return main.findViewById(R.id.mts_recycle_music_list);
    }

    private View row(int position) {
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private String title() {
        return ((TextView) main.findViewById(R.id.mts_tv_find_title)).getText().toString();
    }

    /**
     * Opens the create layer and types the title. It submits either through the keyboard's Done
     * action or through the create button, then runs main-thread work for 100 ms so toasts and
     * list refreshes land before any assert.
     */
    private void create(String title, boolean withDone) {
        main.findViewById(R.id.mts_layout_create_playlist).performClick();
        EditText field = main.findViewById(R.id.mts_et_playlist);
        field.setText(title);
        if (withDone) {
            field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        } else {
            main.findViewById(R.id.mts_tv_create_playlist).performClick();
        }
        TS_Host.idle(100);
    }

    /** Picks "remove" in the popup menu the row's more button opened. */
    private void removeThrough(View row) {
        row.findViewById(R.id.mts_iv_more).performClick();
        TS_Host.idle(100);
        // The popup menu is the newest window, so only the last entry of the global window list is
        // searched for its list view.
        ArrayList<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        ListView menu = findList(windows.get(windows.size() - 1));
        // The first entry is checked to be the remove item before it is clicked, so a reordered
        // menu fails here instead of clicking another item.
        assertEquals(main.getString(R.string.mts_menu_remove_title), ((android.view.MenuItem) menu.getItemAtPosition(0)).getTitle().toString());
        menu.performItemClick(null, 0, 0);
        TS_Host.idle(100);
    }

    /**
     * Depth-first search that returns the first ListView at or below view, or null when the tree
     * holds none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Appends count songs to the folder whose title is folder. Video ids start with the folder's
     * first letter, so "Road trip" with count 3 gives R-v1, R-v2 and R-v3, titled Song 1 to Song
     * 3, with matching thumbnail addresses.
     */
    private void addSongs(String folder, int count) {
        int id = db.getPlayListID_Function(folder);
        for (int i = 1; i <= count; i++) {
            db.addPlaylist_Function(id, folder.charAt(0) + "-v" + i, "Song " + i, "Artist " + i,
                    "https://i.ytimg.com/vi/v" + i + "/default.jpg", "https://i.ytimg.com/vi/v" + i + "/hqdefault.jpg");
        }
    }

    @Test
    public void createOpenPlayAndRemoveASong() {
        TS_Host.showTab(main, R.id.mts_navigation_my_list);
        assertEquals(main.getString(R.string.mts_menu_favorite), title());

        // the create button shows the title layer and the keyboard
        main.findViewById(R.id.mts_layout_create_playlist).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.mts_layout_create_playlist_root).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.mts_layout_create_playlist).getVisibility());
        InputMethodManager keyboard = (InputMethodManager) main.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());

        create("Road trip", false);
        assertEquals(main.getString(R.string.mts_input_playlist_success), ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.mts_layout_create_playlist_root).getVisibility());
        assertEquals("Road trip", text(row(0), R.id.mts_tv_title));
        // A new folder shows a song count of 0 plus the count unit string in the artist slot.
        assertEquals("0 " + main.getString(R.string.mts_gok), text(row(0), R.id.mts_tv_artist));

        addSongs("Road trip", 3); // as the add-to-playlist dialog stores them
        // Switching away and back rebuilds the tab, so it rereads the songs seeded directly in the
        // database.
        TS_Host.showTab(main, R.id.mts_navigation_home);
        TS_Host.showTab(main, R.id.mts_navigation_my_list);
        create("Gym", true); // the keyboard's Done
        assertEquals(2, db.getPlayListTitle_Function().size());
        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals("Gym", text(row(1), R.id.mts_tv_title));

        // a folder shows its count and a thumbnail, an empty one the list icon
        assertEquals("3 " + main.getString(R.string.mts_gok), text(row(0), R.id.mts_tv_artist));
        assertEquals("0 " + main.getString(R.string.mts_gok), text(row(1), R.id.mts_tv_artist));
        // The folder with songs shows a picture from its first song instead of the list icon; the
        // database check below confirms that the first song's default thumbnail is stored as the
        // folder image.
        assertNotEquals(R.drawable.ts_ic_my_list_small, shadowOf(((ImageView) row(0).findViewById(R.id.mts_iv_albumart)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ts_ic_my_list_small, shadowOf(((ImageView) row(1).findViewById(R.id.mts_iv_albumart)).getDrawable()).getCreatedFromResId());
        assertEquals("https://i.ytimg.com/vi/v1/default.jpg", db.getPlayListFolder_Function().get(0).getImgDef_Function());

        row(0).performClick();
        TS_Host.idle(100);
        // Opening a folder appends its name to the header after a slash and lists its songs in
        // insertion order.
        assertEquals(main.getString(R.string.mts_menu_favorite) + "/Road trip", title());
        assertEquals(3, list().getAdapter().getItemCount());
        assertEquals("Song 2", text(row(1), R.id.mts_tv_title));
        assertEquals("Artist 2", text(row(1), R.id.mts_tv_artist));

        row(1).performClick();
        TS_Host.idle(100);
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals(TS_YouTubeActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("R-v2", player.getStringExtra("videoID"));
        // The player starts with the tapped song's id, type -1 and the song-list caller id, and
        // the whole folder is handed to the service in order as its play list.
        assertEquals(-1, player.getIntExtra("type", 0));
        assertEquals(TS_Constants.mTS_S_SONG_LIST_CALLER_ID, player.getIntExtra("callerID", 0));
        ArrayList<TS_MusicInfoVo> handed = service.IGetMusicList_Function();
        assertEquals(3, handed.size());
        assertEquals("Song 3", handed.get(2).getTitle_Function());

        // Removing the first song leaves Song 2 at the top both on screen and in the database, so
        // removal deletes from storage and not only from the adapter.
        removeThrough(row(0));
        assertEquals(main.getString(R.string.mts_player_list_remove), ShadowToast.getTextOfLatestToast());
        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals("Song 2", text(row(0), R.id.mts_tv_title));
        ArrayList<TS_MusicInfoVo> stored = db.getPlayList_Function(db.getPlayListID_Function("Road trip"));
        assertEquals(2, stored.size());
        assertEquals("Song 2", stored.get(0).getTitle_Function());
    }

    @Test
    public void emptyAndDuplicateTitlesAreRefused() {
        // Gym is written before the tab is first shown, so it is listed without reopening.
        db.addPlaylistTitle_Function("Gym");
        TS_Host.showTab(main, R.id.mts_navigation_my_list);

        // An empty title gets its own toast, separate from the duplicate one. After the duplicate,
        // the layer stays open and neither the database nor the list gains a row.
        create("", false);
        assertEquals(main.getString(R.string.mts_input_playlist_title), ShadowToast.getTextOfLatestToast());
        create("Gym", true);
        assertEquals(main.getString(R.string.mts_input_playlist_duplicated), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, main.findViewById(R.id.mts_layout_create_playlist_root).getVisibility());
        assertEquals(1, db.getPlayListTitle_Function().size());
        assertEquals(1, list().getAdapter().getItemCount());
    }

    @Test
    public void removingAFolderTakesItsSongsWithIt() {
        // Two folders each hold songs; removing the first folder has to delete its two songs too,
        // while the other folder's song stays.
        db.addPlaylistTitle_Function("Road trip");
        db.addPlaylistTitle_Function("Gym");
        addSongs("Road trip", 2);
        addSongs("Gym", 1);
        // The id is captured before removal, so the folder's songs can still be looked up by it
        // afterwards.
        int roadTrip = db.getPlayListID_Function("Road trip");
        TS_Host.showTab(main, R.id.mts_navigation_my_list);

        removeThrough(row(0));
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("Gym", text(row(0), R.id.mts_tv_title));
        assertEquals(1, db.getPlayListTitle_Function().size());
        assertEquals(0, db.getPlayList_Function(roadTrip).size());
        assertEquals(1, db.getPlayList_Function(db.getPlayListID_Function("Gym")).size());
    }
}
