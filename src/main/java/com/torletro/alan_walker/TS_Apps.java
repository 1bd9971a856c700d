package com.torletro.alan_walker;

import android.app.Application;

/**
 * The application object. It publishes itself for TS_Constants and keeps whether one of the
 * app's activities is in the foreground, which TS_PlayerService reads before it shows the
 * floating player.
 */
public class TS_Apps extends Application {
    /**
     * Set in onCreate, so getInstance() returns null until the application object has been
     * created.
     */
    private static TS_Apps mTS_Instance;
    /**
     * Starts false; only the resumed and paused calls change it, and the last call wins.
     */
    private static boolean mTS_ActivityVisible;

    @Override
    public void onCreate() {
        super.onCreate();
        mTS_Instance = this;
    }

    public static TS_Apps getInstance() {
        return mTS_Instance;
    }

    public static boolean isActivityVisible_Function() {
        return mTS_ActivityVisible;
    }

    public static void activityResumed_Function() {
        mTS_ActivityVisible = true;
    }

    public static void activityPaused_Function() {
        mTS_ActivityVisible = false;
    }
}
