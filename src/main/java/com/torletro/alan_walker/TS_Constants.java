/*
 * Holds app-wide settings: database name, ad and test switches, API URLs, request and caller
 * codes, broadcast action names, and a few mutable statics that the activities read and overwrite
 * at runtime.
 */
package com.torletro.alan_walker;

import com.torletro.alan_walker.ui.utils.Utils;

public class TS_Constants {
    public final static String mTS_DB_NAME = "YOUTUBE_DB";
    public static final boolean mTS_isTest = true;
    public static final boolean mTS_isFull = true;
    public static final String mTS_TEST_ID_G7 = "YOUR_TEST_DEVICE_ID";
    public final static String mTS_AD_ID = "YOUR_AD_UNIT_ID";
    /**
     * This is used as a case label in both activities' ad switches, so it must stay a static final
     * compile-time constant.
     */
    public static final int mTS_AD_BANNER_AND_FULL = 3;   // 1: banner, 2: full screen, 3: banner and full screen
    /**
     * The action strings are built once, when the class is first initialised, by prefixing the
     * package name; TS_Apps.getInstance() must already return an instance with a context at that
     * moment.
     */
    public final static String mTS_NEED_SERVICE_TERMINATE = Utils.getPackageName_Function(TS_Apps.getInstance().getApplicationContext()) + ".NEED_SERVICE_TERMINATE";
    public final static String mTS_OVERLAY_PLAYER_HIDE = Utils.getPackageName_Function(TS_Apps.getInstance().getApplicationContext()) + ".OVERLAY_PLAYER_HIDE";
    public final static String mTS_OVERLAY_PLAYER_SHOW = Utils.getPackageName_Function(TS_Apps.getInstance().getApplicationContext()) + ".OVERLAY_PLAYER_SHOW";
    public final static String mTS_PLAYLIST_DATA_UPDATED = Utils.getPackageName_Function(TS_Apps.getInstance().getApplicationContext()) + ".PLAYLIST_DATA_UPDATED";
    public final static String mTS_TERMINATE_APP = Utils.getPackageName_Function(TS_Apps.getInstance().getApplicationContext()) + ".TERMINATE_APP";
    public static final String mTS_YOUTUBE_KEY = "YOUR_YOUTUBE_API_KEY";
    public static final String mTS_ATTR_ID = "id";

    /**
     * TS_MainActivity.onCreate overwrites this with the app_name string resource.
     */
    public static String mTS_GROUP_NAME = "";
    public static String mTS_BING_URL_KEYWORD = "Alan Walker Music";
    public static String mTS_BING_URL = "https://www.bing.com/news/search?q=";
    public static String mTS_YOUTUBE_ROOT_URL = "https://www.googleapis.com/";


    public static int mTS_ID_1 = 1001;
    public static int mTS_ID_2 = 1002;
    public static int mTS_ID_3 = 1003;
    public static int mTS_ID_4 = 1004;

    public static int mTS_S_MAIN_ACTIVITY_CALLER_ID = 2612;
    /**
     * Request code for the overlay-permission screen; TS_SplashActivity.onActivityResult matches
     * on it.
     */
    public static final int mTS_S_REQUEST_CODE = 3333;

    public static int mTS_S_SONG_LIST_CALLER_ID = 2613;

    public static int mTS_MULTI_LIST_CALLER_ID = 2614;

    public static int mTS_NEWS_TIME = 3000;


    /**
     * Mutable; onBackPressed treats the value 3 as the my-list screen.
     */
    public static int mTS_POSITION = 0;
}
