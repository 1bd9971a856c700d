/*
 * Robolectric tests for the home tab. They cover today's saying read from a database the tab
 * copies from its assets, the person line shown only in Korean, and sharing the saying through a
 * chooser. They also cover the news carousel, filled from a local server or showing its error
 * item, the failed fetch answering on the main thread, and the popup each card opens. Every test
 * except the direct fetch check builds the main activity after binding the real player service,
 * with the news address pointing at a closed port unless the test replaces it.
 */
package com.torletro.alan_walker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torletro.alan_walker.ui.model.news.TS_BIngNewsData;
import com.torletro.alan_walker.ui.model.news.TS_NewsInfo;
import com.torletro.alan_walker.ui.view.home.TS_HomeCoursesFragment;
import com.torletro.alan_walker.ui.view.pupup.TS_HomeItemCardPopup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import standin.NewsServer;

@RunWith(RobolectricTestRunner.class)
public class TS_HomeCoursesFragmentTest {
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.torletro.alan_walker";
    private TS_MainActivity main;

    @Before
    public void newsServerDown() {
        TS_Constants.mTS_BING_URL = TS_Host.NO_NEWS;
    }

    private void openHome() {
        TS_Host.bindRealService();
        main = Robolectric.buildActivity(TS_MainActivity.class).setup().get();
        TS_Host.idle(100);
    }

    /** Today's row, read straight from the database file the home tab copied from its asset. */
    private String[] todaysRow(String dbName) {
        // Opens the tab's copy read-only, so the expected text comes from the same file the tab
        // reads.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(main.getDatabasePath(dbName).getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // The date key is formatted with the US locale, so its digits stay the same even when the
        // test runs in a locale that writes other digits.
        try (Cursor row = db.rawQuery("select detail, person from TodayWiseSaying where date = ?", new String[]{new SimpleDateFormat("M월d일", Locale.US).format(new Date())})) {
            assertTrue(row.moveToFirst());
            return new String[]{row.getString(0), row.getString(1)};
        } finally {
            db.close();
        }
    }

    private String sharedText() {
        main.findViewById(R.id.mts_home_share).performClick();
        // Share starts a chooser that wraps an ACTION_SEND intent, and the shared text is read
        // from the wrapped intent.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    private RecyclerView newsFilled() throws InterruptedException {
        RecyclerView news = main.findViewById(R.id.mts_view_news);
        // The fetch runs off the main thread, so real sleeps alternate with main-thread work until
        // the adapter is set, for at most 200 rounds of 50 ms, about 10 s.
        for (int i = 0; i < 200 && news.getAdapter() == null; i++) {
            Thread.sleep(50);
            TS_Host.idle(50);
        }
        TS_Host.idle(100);
        return news;
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsAndSharesTodaysSayingWithoutThePersonOutsideKorea() {
        openHome();
        // Outside Korea the tab reads the English database file and hides the person line.
        String[] today = todaysRow("mTS_Today_WiseSaying_en.db");
        assertEquals(today[0], text(main.getWindow().getDecorView(), R.id.mts_wise_saying_data));
        assertEquals(View.GONE, main.findViewById(R.id.mts_wise_saying_data_name).getVisibility());

        // The shared text is the heading, the saying, a blank line, then the store label and the
        // link on its own line.
        assertEquals(main.getString(R.string.mts_home_wise_saying) + "\n" + today[0] + "\n\n" + main.getString(R.string.mts_store) + ":\n" + STORE_LINK, sharedText());
    }

    @Test
    @Config(qualifiers = "ko-rKR")
    public void showsAndSharesTheKoreanSayingWithItsPersonInKorea() {
        openHome();
        // Korean qualifiers switch the tab to the Korean database file and show the person framed
        // by dashes.
        String[] today = todaysRow("mTS_Today_WiseSaying.db");
        assertEquals(today[0], text(main.getWindow().getDecorView(), R.id.mts_wise_saying_data));
        assertEquals(View.VISIBLE, main.findViewById(R.id.mts_wise_saying_data_name).getVisibility());
        assertEquals("- " + today[1] + " -", text(main.getWindow().getDecorView(), R.id.mts_wise_saying_data_name));

        String shared = sharedText();
        assertTrue(shared.contains(today[0]) && shared.contains(today[1]) && shared.endsWith(STORE_LINK));
    }

    @Test
    @Config(qualifiers = "fa-rIR")
    public void showsTodaysSayingWhereTheLocaleWritesOtherDigits() {
        openHome();
        // A Persian locale still uses the English file, and today's row has to be found even
        // though the locale's default digits differ.
        assertEquals(todaysRow("mTS_Today_WiseSaying_en.db")[0], text(main.getWindow().getDecorView(), R.id.mts_wise_saying_data));
    }

    @Test
    public void newsCarouselShowsTheServersCardsOpensTheirLinksAndStopsWhenLeft() throws Exception {
        NewsServer server = NewsServer.start();
        try {
            TS_Constants.mTS_BING_URL = server.url();
            openHome();
            RecyclerView news = newsFilled();
            // The server's answer yields five cards; the first card's source line joins the source
            // name and a relative age ending in the localized "before" word.
            assertEquals(5, news.getAdapter().getItemCount());
            View first = news.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("Alan Walker announces new world tour dates", text(first, R.id.mts_tv_title));
            assertEquals("Music Daily - 15m " + main.getString(R.string.mts_before), text(first, R.id.mts_tv_source));

            first.findViewById(R.id.mts_layout_news).performClick();
            Intent open = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            // Tapping a card opens its link with a view intent; the expected link is the server
            // address with the search path replaced by the first article path.
            assertEquals(server.url().replace("/news/search?q=", "/article/1"), open.getDataString());

            // leaving home stops the auto-scroll
            TS_Host.showTab(main, R.id.mts_navigation_theme);
            // After the tab switch, waiting one full carousel interval does not start a smooth
            // scroll, which shows the timer was stopped.
            TS_Host.idle(TS_Constants.mTS_NEWS_TIME);
            assertFalse(news.getLayoutManager().isSmoothScrolling());
        } finally {
            server.stop();
        }
    }

    @Test
    public void newsCarouselShowsTheErrorItemWhenTheServerIsDown() throws Exception {
        openHome();
        RecyclerView news = newsFilled();
        // With the closed port the adapter holds one card, and that card carries the parsing-error
        // message.
        assertEquals(1, news.getAdapter().getItemCount());
        assertEquals(main.getString(R.string.mts_new_parsing_error), text(news.findViewHolderForAdapterPosition(0).itemView, R.id.mts_tv_summary));
    }

    @Test
    public void aFailedNewsFetchAnswersOnTheMainThread() throws Exception {
        AtomicReference<Thread> answeredOn = new AtomicReference<>();
        // Builds the fetch task directly, with a listener from a fresh fragment instance, so no
        // activity is needed; the closed address is passed with two more string arguments.
        new TS_BIngNewsData(RuntimeEnvironment.getApplication(), new TS_HomeCoursesFragment().new NewsDataListener() {
            @Override
            public void initNewsData_Function(ArrayList<TS_NewsInfo> dataList) {
                answeredOn.set(Thread.currentThread());
            }
        }).execute(TS_Host.NO_NEWS, "true", "false");
        // Polls for up to 100 rounds of 50 ms while running main-thread work, so a callback posted
        // to the main looper gets to run.
        for (int i = 0; i < 100 && answeredOn.get() == null; i++) {
            Thread.sleep(50);
            TS_Host.idle(50);
        }
        assertEquals(Looper.getMainLooper().getThread(), answeredOn.get());
    }

    @Test
    public void eachCardOpensItsOwnPopup() {
        openHome();
        // Cards are looked up by resource name because their ids are numbered 1 to 15, and each
        // popup has to show that card's own name, age and job strings.
        for (int n = 1; n <= 15; n++) {
            main.findViewById(id("id", "mts_ts_home_item_" + n)).performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup instanceof TS_HomeItemCardPopup && popup.isShowing());
            View card = popup.getContentView();
            assertEquals(main.getString(id("string", "mts_home_item_name_" + n)), text(card, R.id.mts_tv_popup_name));
            assertEquals(main.getString(id("string", "mts_home_item_age_" + n)), text(card, R.id.mts_tv_popup_age));
            assertEquals(main.getString(id("string", "mts_home_item_job_" + n)), text(card, R.id.mts_tv_popup_job));
            popup.dismiss();
        }
    }

    /**
     * Resolves a resource by type and name at run time, returning 0 when no such resource exists.
     */
    private int id(String type, String name) {
        return main.getResources().getIdentifier(name, type, main.getPackageName());
    }
}
