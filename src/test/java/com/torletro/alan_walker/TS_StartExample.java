package com.torletro.alan_walker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import standin.NewsServer;
import standin.YouTubeSearchServer;

/**
 * Starts the app as Android would: the manifest's launcher activity, the overlay permission granted
 * when the app asks for it, the real player service bound; taps the arrow and saves the screen it
 * reaches, then plays the first song of the all-songs tab, the IFrame player's part played through
 * the player library's JavaScript bridge, and saves the player screen. Run: mvn test -Dtest=TS_StartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TS_StartExample {

    @Test
    public void start() throws Exception {
        NewsServer news = NewsServer.start();
        YouTubeSearchServer youTube = YouTubeSearchServer.start();
        TS_Constants.mTS_BING_URL = news.url();
        TS_Constants.mTS_YOUTUBE_ROOT_URL = youTube.rootUrl();
        // The service is bound before the launch, as the screens expect.
        TS_Host.bindRealService();

        // The launcher activity is taken from the manifest, not named here.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.torletro.alan_walker");
        Activity splash = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        Intent asked = shadowOf(splash).getNextStartedActivityForResult().intent;
        // Granted before the result comes back, so the splash goes on.
        TS_Host.grantOverlay();
        shadowOf(splash).receiveResult(asked, Activity.RESULT_OK, null);
        // The arrow shows within 1000 ms.
        TS_Host.idle(1000);

        splash.findViewById(R.id.mts_ic_right_arrow).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        TS_MainActivity main = Robolectric.buildActivity(TS_MainActivity.class, next).setup().get();
        // About 3 s of real and looper time for the main screen's network loads and pictures.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            TS_Host.idle(100);
        }

        save(main, "ts_main_screen.png");

        // A tap on the first song of the all-songs tab opens the player screen; its IFrame player gets ready.
        TS_Host.showTab(main, R.id.mts_navigation_all);
        ((RecyclerView) main.findViewById(R.id.mts_recycle_music_list)).findViewHolderForAdapterPosition(0).itemView.performClick();
        TS_Host.idle(100);
        Intent playerIntent = shadowOf(main).getNextStartedActivity();
        Activity player = Robolectric.buildActivity(TS_YouTubeActivity.class, playerIntent).setup().get();
        TS_PlayerBridge iframe = TS_PlayerBridge.ready(player.findViewById(R.id.mts_youtubeView));
        iframe.state("PLAYING");
        System.out.println("Player command: " + iframe.lastCommand());
        save(player, "ts_player_screen.png");
        news.stop();
        youTube.stop();
    }

    private static void save(Activity activity, String name) throws Exception {
        View screen = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size; setup() has already made the window visible.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The directory comes from the "screenshot.dir" property, or "target" by default; it must
        // already exist.
        File file = new File(System.getProperty("screenshot.dir", "target"), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: " + file.getAbsolutePath());
    }
}
