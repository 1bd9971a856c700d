/*
 * Robolectric tests for the main activity's shell: toolbar, banner, the start of the player
 * service, the five bottom tabs, the player opened by the first song, and the back key. Back first
 * closes the my-lists create layer, then an open folder, and only then shows the exit dialog. The
 * exit button broadcasts the terminate action and finishes the activity, while cancel leaves both
 * untouched.
 */
package com.torletro.alan_walker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.torletro.alan_walker.service.TS_PlayerService;
import com.torletro.alan_walker.ui.view.all.TS_AllFragment;
import com.torletro.alan_walker.ui.view.home.TS_HomeCoursesFragment;
import com.torletro.alan_walker.ui.view.mylist.TS_FragmentMyList;
import com.torletro.alan_walker.ui.view.pupup.TS_ViewDialogExit;
import com.torletro.alan_walker.ui.view.search.TS_SearchFragment;
import com.torletro.alan_walker.ui.view.theme.TS_FragmentTheme;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TS_MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private TS_MainActivity main;

    @Before
    public void openMain() {
        // News is sent to the closed port before the activity exists, because the home tab is
        // shown first and fetches news.
        TS_Constants.mTS_BING_URL = TS_Host.NO_NEWS;
        TS_Host.bindRealService();
        main = Robolectric.buildActivity(TS_MainActivity.class).setup().get();
        TS_Host.idle(100);
    }

    private TS_ViewDialogExit pressBack() {
        main.onBackPressed();
        TS_Host.idle(100);
        // Null means the newest dialog is not an exit dialog; an exit dialog shown earlier would
        // still be returned, which is why callers check isShowing.
        return ShadowDialog.getLatestDialog() instanceof TS_ViewDialogExit ? (TS_ViewDialogExit) ShadowDialog.getLatestDialog() : null;
    }

    @Test
    public void showsToolbarFiveTabsBannerAndStartsThePlayer() {
        Toolbar toolbar = main.findViewById(R.id.mts_toolbar);
        assertEquals(main.getSupportActionBar().getTitle(), toolbar.getTitle());
        assertEquals(View.VISIBLE, ((AdView) main.findViewById(R.id.mts_adView)).getChildAt(0).getVisibility());
        // The activity starts the player service itself, in addition to the binding the test
        // prepared.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(TS_PlayerService.class.getName(), service.getComponent().getClassName());

        assertTrue(TS_Host.showTab(main, R.id.mts_navigation_home) instanceof TS_HomeCoursesFragment);
        assertTrue(TS_Host.showTab(main, R.id.mts_navigation_theme) instanceof TS_FragmentTheme);
        assertTrue(TS_Host.showTab(main, R.id.mts_navigation_all) instanceof TS_AllFragment);
        assertTrue(TS_Host.showTab(main, R.id.mts_navigation_my_list) instanceof TS_FragmentMyList);
        assertTrue(TS_Host.showTab(main, R.id.mts_navigation_search) instanceof TS_SearchFragment);
    }

    @Test
    public void theFirstSongAfterLaunchOpensThePlayerOnce() {
        // One song request records exactly one activity start; the second read returning null
        // shows the player was not started twice.
        main.goYTPlayer_Function("YiMUwq9RxXa", "null", "Title", "Artist", "img", TS_Constants.mTS_MULTI_LIST_CALLER_ID, "list", 0);
        TS_Host.idle(100);
        assertEquals(TS_YouTubeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void backAsksAndExitClosesTheApp() {
        TS_ViewDialogExit dialog = pressBack();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.mts_bt_exit_ok).performClick();
        TS_Host.idle(100);
        // Exit sends the terminate action as the first broadcast and finishes the activity.
        assertEquals(TS_Constants.mTS_TERMINATE_APP, shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertTrue(main.isFinishing());
    }

    @Test
    public void cancellingTheExitDialogKeepsTheAppOpen() {
        TS_ViewDialogExit dialog = pressBack();
        dialog.findViewById(R.id.mts_bt_exit_cancel).performClick();
        TS_Host.idle(100);
        assertFalse(dialog.isShowing());
        // Cancel sends no broadcast at all and leaves the activity running.
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
        assertFalse(main.isFinishing());
    }

    /** On the my-lists tab, creates the folder "Road trip" through its layer. */
    private TS_FragmentMyList myListsWithAFolder() {
        TS_FragmentMyList myList = (TS_FragmentMyList) TS_Host.showTab(main, R.id.mts_navigation_my_list);
        View root = myList.getView();
        root.findViewById(R.id.mts_layout_create_playlist).performClick();
        ((EditText) root.findViewById(R.id.mts_et_playlist)).setText("Road trip");
        root.findViewById(R.id.mts_tv_create_playlist).performClick();
        TS_Host.idle(100);
        return myList;
    }

    private void openFirstFolder(TS_FragmentMyList myList) {
        RecyclerView list = myList.getView().findViewById(R.id.mts_recycle_music_list);
        // Taps the row's item layout; after that, getCurType_Function reads 1 inside a folder and
        // 0 at the folder list.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mts_layout_music_item).performClick();
    }

    @Test
    public void backOnMyListsClosesTheLayerThenTheFolderThenAsks() {
        TS_FragmentMyList myList = myListsWithAFolder();
        myList.getView().findViewById(R.id.mts_layout_create_playlist).performClick();
        assertTrue(myList.isCreateListMode_Function());
        // Each back press undoes one level and shows no dialog until the tab is back at its root.
        assertNull(pressBack());
        assertFalse(myList.isCreateListMode_Function());

        openFirstFolder(myList);
        assertEquals(1, myList.getCurType_Function());
        assertNull(pressBack());
        assertEquals(0, myList.getCurType_Function());
        // Leaving the folder restores the root header title.
        assertEquals(main.getString(R.string.mts_menu_favorite), ((TextView) myList.getView().findViewById(R.id.mts_tv_find_title)).getText().toString());

        assertTrue(pressBack().isShowing());
    }

    @Test
    public void backOnThemesAfterLeavingAnOpenFolderAsks() {
        // A folder left open on my-lists does not hold back the back key on another tab, so the
        // exit dialog appears at once.
        openFirstFolder(myListsWithAFolder());
        TS_Host.showTab(main, R.id.mts_navigation_theme);
        assertTrue(pressBack().isShowing());
    }
}
