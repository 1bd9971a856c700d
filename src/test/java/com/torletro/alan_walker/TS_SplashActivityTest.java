/*
 * Checks the splash screen. It loads the bundled song lists on create and shows its arrow once
 * resumed. When the overlay permission is missing, it asks for it through the system settings. The
 * arrow opens the main screen on the home tab. A refused permission closes the app, while one
 * granted in the settings lets the splash go on whatever result code comes back.
 */
package com.torletro.alan_walker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.torletro.alan_walker.ui.utils.Utils;
import com.torletro.alan_walker.ui.view.home.TS_HomeCoursesFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TS_SplashActivityTest {

    @Before
    public void newsServerDown() {
        // The constant is static, so each test sets it before the splash starts.
        TS_Constants.mTS_BING_URL = TS_Host.NO_NEWS;
    }

    @Test
    public void arrowShowsWhenTheAdAnswersAndOpensTheHomeTab() {
        // With the permission already granted, create goes straight to loading instead of asking.
        TS_Host.grantOverlay();
        ActivityController<TS_SplashActivity> controller = Robolectric.buildActivity(TS_SplashActivity.class).create();
        TS_SplashActivity splash = controller.get();

        // Creating alone fills the all-songs list and each of the 15 type lists.
        assertFalse(Utils.getYoutubeAllData_Function().isEmpty());
        for (int type = 1; type <= 15; type++) {
            assertFalse(Utils.getYoutubeData_Function(type).isEmpty());
        }
        // No title may keep a literal backslash-u, so escapes in the list files must be decoded on
        // load.
        assertFalse(Utils.getYoutubeAllData_Function().stream().anyMatch(song -> song.getTitle_Function().contains("\\u")));

        View arrow = splash.findViewById(R.id.mts_ic_right_arrow);
        assertEquals(View.INVISIBLE, arrow.getVisibility());
        controller.start().resume().visible();
        // The arrow stays hidden until the screen is resumed and the looper has run for 1000 ms.
        TS_Host.idle(1000);
        assertEquals(View.VISIBLE, arrow.getVisibility());

        arrow.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(TS_MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        TS_MainActivity main = Robolectric.buildActivity(TS_MainActivity.class, next).setup().get();
        TS_Host.idle(100);
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.mts_nav_host_fragment);
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(shown instanceof TS_HomeCoursesFragment);
        assertNotNull(main.getSupportActionBar());
    }

    @Test
    public void refusingTheOverlayPermissionClosesTheApp() {
        ActivityController<TS_SplashActivity> controller = Robolectric.buildActivity(TS_SplashActivity.class).setup();
        TS_SplashActivity splash = controller.get();
        // Without the permission, setup asks for it with a settings intent started for a result.
        Intent asked = shadowOf(splash).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());

        // A cancelled result with the permission still missing shows the toast and finishes.
        shadowOf(splash).receiveResult(asked, Activity.RESULT_CANCELED, null);
        assertEquals(splash.getString(R.string.mts_floating_player_not_work), ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void grantingThePermissionInTheSettingsStartsTheSplash() {
        TS_SplashActivity splash = Robolectric.buildActivity(TS_SplashActivity.class).setup().get();
        Intent asked = shadowOf(splash).getNextStartedActivityForResult().intent;
        TS_Host.grantOverlay();
        // The code is still cancelled, yet the splash goes on: the permission itself decides, not
        // the result code.
        shadowOf(splash).receiveResult(asked, Activity.RESULT_CANCELED, null);
        assertTrue(((LottieAnimationView) splash.findViewById(R.id.mts_animation_view)).isAnimating());
        TS_Host.idle(1000);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.mts_ic_right_arrow).getVisibility());
        assertFalse(splash.isFinishing());
    }
}
