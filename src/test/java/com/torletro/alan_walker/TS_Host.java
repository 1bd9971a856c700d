package com.torletro.alan_walker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torletro.alan_walker.service.TS_PlayerService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.lang.reflect.Field;
import java.time.Duration;

/** Plays Android's part for the tests and the start example: permission, service binding, time. */
public final class TS_Host {
    private TS_Host() {
    }

    /** The user grants the overlay permission. */
    public static void grantOverlay() {
        // Only changes what Settings.canDrawOverlays reports under Robolectric.
        ShadowSettings.setCanDrawOverlays(true);
    }

    /** Creates the real player service and hands its binder to every bindService call, as Android does. */
    public static TS_PlayerService bindRealService() {
        Application app = RuntimeEnvironment.getApplication();
        // create() runs onCreate. onBind is called once here, and that one binder answers every
        // bindService for this component.
        TS_PlayerService service = Robolectric.buildService(TS_PlayerService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TS_PlayerService.class),
                service.onBind(new Intent(app, TS_PlayerService.class)));
        return service;
    }

    /** Thumbnails stay on this machine: every picture Picasso downloads is answered with a plain one. */
    public static void localPictures() {
        // Small 8×8 bitmap for every request, so no thumbnail needs the network.
        Bitmap plain = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        Picasso picasso = new Picasso.Builder(RuntimeEnvironment.getApplication()).downloader(new Downloader() {
            @Override
            public Response load(Uri uri, int networkPolicy) {
                return new Response(plain, false);
            }

            @Override
            public void shutdown() {
            }
        }).build();
        try {
            // Replacing the field means each call installs a fresh instance, even when an earlier
            // test set one.
            Field singleton = Picasso.class.getDeclaredField("singleton"); // setSingletonInstance refuses a second one
            singleton.setAccessible(true);
            singleton.set(null, picasso);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Nowhere: a closed local port for the home tab's news, so no test goes online. */
    public static final String NO_NEWS = "http://127.0.0.1:1/news/search?q=";

    /** The user taps a bottom-navigation tab; returns the fragment it shows. */
    public static Fragment showTab(TS_MainActivity main, int navId) {
        ((BottomNavigationView) main.findViewById(R.id.mts_bottomNavigationView)).setSelectedItemId(navId);
        // Gives the navigation transaction time to commit and show the new fragment.
        idle(300);
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.mts_nav_host_fragment);
        // The primary navigation fragment is the destination currently shown.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public static void idle(long millis) {
        // Advances the main looper's clock and runs the tasks that fall due; no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
