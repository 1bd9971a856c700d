/*
 * Drives the main screen's search tab against two local HTTP servers whose URLs replace the app's
 * news and YouTube root URLs before each test. search types a keyword and clicks the button. The
 * search answers off the main thread, so awaitResults polls until the spinner hides. Tests then
 * read the result and history lists after laying them out, and read stored keywords straight from
 * the YOUTUBE_DB database. Cases cover a full search, a blank keyword, deleting a history word, a
 * refused connection and two searches answered out of order.
 */
package com.torletro.alan_walker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torletro.alan_walker.db.youtube.TS_DBHelper;
import com.torletro.alan_walker.ui.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;

import standin.NewsServer;
import standin.YouTubeSearchServer;

@RunWith(RobolectricTestRunner.class)
public class TS_SearchFragmentTest {
    private NewsServer news;
    private YouTubeSearchServer youTube;
    private TS_MainActivity main;
    private View screen;

    @Before
    public void startServers() throws Exception {
        news = NewsServer.start();
        youTube = YouTubeSearchServer.start();
        TS_Constants.mTS_BING_URL = news.url();
        TS_Constants.mTS_YOUTUBE_ROOT_URL = youTube.rootUrl();
    }

    @After
    public void stopServers() {
        news.stop();
        youTube.stop();
    }

    @Test
    public void searchShowsResultsStoresTheKeywordAndOpensThePlayer() throws Exception {
        openSearchTab();
        search("Alan Walker Alone");
        // Right after the click the spinner's started field is true and the history is hidden,
        // before any answer has come.
        assertTrue((Boolean) ReflectionHelpers.getField(screen.findViewById(R.id.mts_rotateloading), "started"));
        assertEquals(View.INVISIBLE, list(R.id.mts_recycle_search_history).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mts_iv_topleft_menu).getVisibility());
        awaitResults();

        RecyclerView results = list(R.id.mts_recycle_music_list);
        assertEquals(View.VISIBLE, results.getVisibility());
        // The server answers this keyword with two videos; row 1 is the second.
        assertEquals(2, results.getAdapter().getItemCount());
        View row = row(results, 1);
        assertEquals("Alan Walker & Ava Max - Alone, Pt. II", text(row, R.id.mts_video_title));
        // The ID text keeps a trailing space.
        assertEquals("Video ID : Ax2Mv8cYt04 ", text(row, R.id.mts_video_id));
        assertEquals("Part two of the Alone story, a duet.", text(row, R.id.mts_video_description));
        assertEquals(Arrays.asList("Alan Walker Alone"), history());
        ImageView thumbnail = row.findViewById(R.id.mts_video_thumbnail);
        // The thumbnail loads separately, so this polls up to 100 times, sleeping 50 ms and
        // running the looper each round, about 5 seconds at most.
        for (int i = 0; i < 100 && !(thumbnail.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(50);
            TS_Host.idle(50);
        }
        assertEquals(480, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth());

        row.findViewById(R.id.mts_video_view).performClick();
        TS_Host.idle(100);
        // Opening a result also keeps the whole result list, in server order, as the search list.
        assertEquals(2, Utils.getYoutubeSearchList_Function().size());
        assertEquals("Al9nE3pWq02", Utils.getYoutubeSearchList_Function().get(0).getVideoID_Function());
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals(TS_YouTubeActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("Ax2Mv8cYt04", player.getStringExtra("videoID"));
        // The image path is the root URL plus vi/<id>/hqdefault.png, and a search result opens the
        // player with type -2.
        assertEquals(youTube.rootUrl() + "vi/Ax2Mv8cYt04/hqdefault.png", player.getStringExtra("imgPath"));
        assertEquals(-2, player.getIntExtra("type", 0));

        // exit to the history, search another word, then search the first one again from its row
        screen.findViewById(R.id.mts_bt_exit).performClick();
        search("Ignite");
        awaitResults();
        screen.findViewById(R.id.mts_bt_exit).performClick();
        // History shows newest first, so with Ignite searched last, row 1 is the first keyword.
        RecyclerView shown = list(R.id.mts_recycle_search_history);
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertEquals(View.INVISIBLE, list(R.id.mts_recycle_music_list).getVisibility());
        assertEquals("", ((TextView) screen.findViewById(R.id.mts_et_search)).getText().toString());
        assertEquals("Alan Walker Alone", text(row(shown, 1), R.id.mts_tv_title));

        // Searching again from its row stores the keyword once, moved to the front.
        row(shown, 1).findViewById(R.id.mts_layout_history_item).performClick();
        awaitResults();
        assertEquals(2, list(R.id.mts_recycle_music_list).getAdapter().getItemCount());
        assertEquals(Arrays.asList("Alan Walker Alone", "Ignite"), history());
    }

    @Test
    public void anEmptyKeywordAsksForOneAndStoresNothing() {
        openSearchTab();
        // A keyword of spaces counts as empty: a toast asks for one and nothing is stored.
        search("   ");
        assertEquals(main.getString(R.string.mts_input_search_keyword), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, list(R.id.mts_recycle_search_history).getVisibility());
        assertTrue(history().isEmpty());
    }

    @Test
    public void theXOfAHistoryRowDeletesEveryEntryOfItsText() {
        TS_DBHelper db = new TS_DBHelper(RuntimeEnvironment.getApplication(), "YOUTUBE_DB", null, 7);
        // Faded is stored twice, yet the list shows each word once, newest first: Lily, Faded,
        // Ignite, so row 1 is Faded.
        for (String word : new String[]{"Faded", "Ignite", "Faded", "Lily"}) {
            db.addSearchHistory_Function(word);
        }
        db.close();
        openSearchTab();
        RecyclerView shown = list(R.id.mts_recycle_search_history);
        assertEquals(3, shown.getAdapter().getItemCount());
        assertEquals("Faded", text(row(shown, 1), R.id.mts_tv_title));

        // The X removes both Faded entries, leaving Lily then Ignite.
        row(shown, 1).findViewById(R.id.mts_iv_delete_history).performClick();
        assertEquals(Arrays.asList("Lily", "Ignite"), history());
        assertEquals(2, list(R.id.mts_recycle_search_history).getAdapter().getItemCount());
        assertEquals("Ignite", text(row(list(R.id.mts_recycle_search_history), 1), R.id.mts_tv_title));
    }

    @Test
    public void withTheServerDownTheListStaysEmpty() throws Exception {
        TS_Constants.mTS_YOUTUBE_ROOT_URL = "http://127.0.0.1:1/";
        openSearchTab();
        search("Faded");
        awaitResults();
        assertEquals(0, list(R.id.mts_recycle_music_list).getAdapter().getItemCount());
        assertFalse(main.isFinishing());
        screen.findViewById(R.id.mts_bt_exit).performClick();
        // The keyword is stored even though the search failed.
        assertEquals(1, list(R.id.mts_recycle_search_history).getAdapter().getItemCount());
    }

    @Test
    public void anEarlierSearchAnsweredLastDoesNotReplaceTheLaterResults() throws Exception {
        // Port 0 lets the system pick a free port; this socket accepts the first search's
        // connection but never answers, so that search hangs.
        ServerSocket slow = new ServerSocket(0);
        TS_Constants.mTS_YOUTUBE_ROOT_URL = "http://127.0.0.1:" + slow.getLocalPort() + "/";
        openSearchTab();
        search("Faded");
        // accept blocks until the app connects, so the second search starts only once the first is
        // open.
        Socket first = slow.accept();
        TS_Constants.mTS_YOUTUBE_ROOT_URL = youTube.rootUrl();
        search("Alan Walker Alone");
        awaitResults();
        slow.close();
        first.close(); // the first search ends only now, in failure
        // Gives the failed first search a second to post back; the list must still hold the second
        // search's two results.
        Thread.sleep(1000);
        TS_Host.idle(50);
        assertEquals(2, list(R.id.mts_recycle_music_list).getAdapter().getItemCount());
    }

    private void openSearchTab() {
        main = Robolectric.buildActivity(TS_MainActivity.class).setup().get();
        screen = TS_Host.showTab(main, R.id.mts_navigation_search).getView();
    }

    private void search(String keyword) {
        ((TextView) screen.findViewById(R.id.mts_et_search)).setText(keyword);
        screen.findViewById(R.id.mts_bt_search).performClick();
    }

    /** The search runs on its own thread and posts back to the main looper; the spinner stops then. */
    private void awaitResults() throws InterruptedException {
        View spinner = screen.findViewById(R.id.mts_rotateloading);
        // Up to 200 rounds of 50 ms, about 10 seconds, before the spinner must be hidden.
        for (int i = 0; i < 200 && spinner.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            TS_Host.idle(50);
        }
        assertEquals(View.INVISIBLE, spinner.getVisibility());
    }

    private RecyclerView list(int id) {
        return screen.findViewById(id);
    }

    /** The row at position, laid out by the list as the screen shows it. */
    private static View row(RecyclerView list, int position) {
        // Measuring and laying out at 1080 by 1920 makes the list bind its visible rows; otherwise
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private List<String> history() {
        // Same database name and version the app uses, closed after each read.
        TS_DBHelper db = new TS_DBHelper(main, "YOUTUBE_DB", null, 7);
        List<String> history = db.getSearchHistory_Function();
        db.close();
        return history;
    }
}
