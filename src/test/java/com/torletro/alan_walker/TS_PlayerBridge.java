package com.torletro.alan_walker;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.torletro.alan_walker.service.TS_PlayerService;
import com.torletro.alan_walker.ui.model.youtube_data.TS_MusicInfoVo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Plays the YouTube IFrame player's part through the player library's own JavaScript bridge, and
 * opens the player screen the way the main screen does.
 */
final class TS_PlayerBridge {
    private final WebView webView;

    private TS_PlayerBridge(WebView webView) {
        this.webView = webView;
    }

    /** The main screen's goYTPlayer_Function opens the player screen (created, not yet started) for a song of a list type. */
    static ActivityController<TS_YouTubeActivity> openPlayer(TS_MusicInfoVo song, int type) {
        // Set before the main screen is built, so it starts with the TS_Host.NO_NEWS news address.
        TS_Constants.mTS_BING_URL = TS_Host.NO_NEWS;
        TS_MainActivity main = Robolectric.buildActivity(TS_MainActivity.class).setup().get();
        main.goYTPlayer_Function(song.getVideoID_Function(), song.getListID_Function(), song.getTitle_Function(),
                song.getArtist_Function(), song.getThumbStdPath_Function(), TS_Constants.mTS_MULTI_LIST_CALLER_ID, "list", type);
        // Lets pending main-looper work run, so the player start requested above has been recorded
        // before it is read.
        TS_Host.idle(10);
        // Only created: the caller decides when start, resume and visible run.
        return Robolectric.buildActivity(TS_YouTubeActivity.class, shadowOf(main).getNextStartedActivity()).create();
    }

    /** The IFrame player inside a player view loads (once the network is up) and reports ready. */
    static TS_PlayerBridge ready(View playerView) {
        TS_PlayerBridge player = new TS_PlayerBridge(find(playerView));
        // The JavaScript bridge is null until the player view has added it; a connectivity
        // broadcast gets the view to load.
        if (player.bridge() == null) {
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            TS_Host.idle(10);
        }
        // The API-ready call goes before the ready call, the order the IFrame player reports them
        // in.
        player.bridge().sendYouTubeIFrameAPIReady();
        player.bridge().sendReady();
        TS_Host.idle(10);
        return player;
    }

    /** The same for the service's player view, which the service keeps to itself until its floating window shows it. */
    static TS_PlayerBridge ready(TS_PlayerService service) throws Exception {
        // Read by field name, so renaming the service's field breaks this lookup.
        Field view = TS_PlayerService.class.getDeclaredField("mTS_YTPlayerViewer");
        view.setAccessible(true);
        return ready((View) view.get(service));
    }

    /** Reports a state by name, e.g. "PLAYING", "PAUSED", "ENDED". */
    void state(String name) {
        bridge().sendStateChange(name);
        TS_Host.idle(10);
    }

    void second(float second) {
        bridge().sendVideoCurrentTime(String.valueOf(second));
        TS_Host.idle(10);
    }

    /** Forgets the last command, so that the same command sent again shows in {@link #commands}. */
    void forget() {
        // The shadow keeps only the last URL; without clearing it, a repeat of the same command
        // looks like no new command.
        ReflectionHelpers.setField(shadowOf(webView), "lastUrl", null);
    }

    /** The last command the app sent to the IFrame player, e.g. {@code javascript:loadVideo('abc', 0.0)}. */
    String lastCommand() {
        return shadowOf(webView).getLastLoadedUrl();
    }

    /**
     * Runs the main looper for the given time, one task at a time, and returns the commands sent
     * meanwhile (a command sent again right after itself shows once).
     */
    List<String> commands(long millis) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + millis;
        List<String> sent = new ArrayList<>();
        String seen = lastCommand();
        // A zero time means no task is queued. Math.max lets tasks already due run even once the
        // clock has passed the end.
        for (Duration next = looper.getNextScheduledTaskTime();
             !next.isZero() && next.toMillis() <= Math.max(end, SystemClock.uptimeMillis());
             next = looper.getNextScheduledTaskTime()) {
            looper.runOneTask();
            // Only a change from the last seen command is kept, so a command sent twice in a row
            // counts once.
            if (!Objects.equals(lastCommand(), seen)) sent.add(seen = lastCommand());
        }
        // Moves the clock on to the end. The Math.max keeps the wait from going negative when a
        // task has already pushed the clock past it.
        looper.idleFor(Duration.ofMillis(Math.max(0, end - SystemClock.uptimeMillis())));
        return sent;
    }

    private YouTubePlayerBridge bridge() {
        // The name must match the interface the player library registers; null until it has
        // registered it.
        return (YouTubePlayerBridge) shadowOf(webView).getJavascriptInterface("YouTubePlayerBridge");
    }

    /**
     * Searches depth first and returns the first WebView found, or null if there is none.
     */
    private static WebView find(View view) {
        if (view instanceof WebView) return (WebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
