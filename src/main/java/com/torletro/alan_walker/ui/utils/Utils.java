package com.torletro.alan_walker.ui.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.torletro.alan_walker.R;
import com.torletro.alan_walker.ui.model.youtube_data.TS_MusicInfoVo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * Every member is static and the constructor is private, so all state lives in the class itself
 * and is shared across the whole process.
 */
public final class Utils {

    private Utils() {
        // not called
    }

    /**
     * A new formatter is built on each call, so no formatter instance is shared between callers.
     */
    public static String getTodayDate_Function() {
        long mTS_DATE = System.currentTimeMillis();
        Date mTS_TODAY = new Date(mTS_DATE);
        // Written with Latin digits whatever the device locale, as the stored dates are, in the
        // device time zone, for example "3월5일" for March 5.
        SimpleDateFormat mTS_SD = new SimpleDateFormat("M월d일", Locale.US);
        return mTS_SD.format(mTS_TODAY);
    }

    /**
     * Reads nothing but the given context's package name and keeps no state.
     */
    public static String getPackageName_Function(Context mTS_context) {
        return mTS_context.getPackageName();
    }

    // My List Data
    private static ArrayList<TS_MusicInfoVo> mTS_YOUTUBE_MY_LIST = new ArrayList<>();
    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by every
     * later caller of this getter.
     */
    public static ArrayList<TS_MusicInfoVo> getYoutubeMyList_Function() {return mTS_YOUTUBE_MY_LIST;}
    /**
     * Passing null makes the getter return null from then on, because the value is stored as
     * given.
     */
    public static void setYoutubeMyList_Function(ArrayList<TS_MusicInfoVo> mTS_YoutubeData) {
        // The field points at the caller's list itself, so later changes on either side are
        // shared.
        mTS_YOUTUBE_MY_LIST = mTS_YoutubeData;
    }

    // Search List Data
    private static ArrayList<TS_MusicInfoVo> mTS_YOUTUBE_DATA_SEARCH = new ArrayList<>();
    /**
     * Like the my-list getter, this returns the stored reference, so the caller and this class
     * work on one list object.
     */
    public static ArrayList<TS_MusicInfoVo> getYoutubeSearchList_Function() {return mTS_YOUTUBE_DATA_SEARCH;}
    public static void setYoutubeSearchList_Function(ArrayList<TS_MusicInfoVo> mTS_YoutubeData) {
        // The search list and the caller's list stay the same object until the next call replaces
        // it.
        mTS_YOUTUBE_DATA_SEARCH = mTS_YoutubeData;
    }

    // All Data Tab
    private static ArrayList<TS_MusicInfoVo> mTS_YOUTUBE_ALL_DATA = new ArrayList<>();
    /**
     * Empty until initYoutubeAllData_Function runs. A caller that keeps this reference across a
     * later init keeps the old rows, because init assigns a new list rather than clearing this
     * one.
     */
    public static ArrayList<TS_MusicInfoVo> getYoutubeAllData_Function() {
        return mTS_YOUTUBE_ALL_DATA;
    }

    /**
     * Reads the data_all_song raw resource one line at a time, turns each line into one entry and
     * shuffles the list at the end. Errors are logged, not thrown, so the caller cannot tell a
     * full load from a partial one.
     */
    public static void initYoutubeAllData_Function(Context mTS_context) {
        // Assigning a fresh list first means a second call reloads from scratch instead of
        // appending duplicates.
        mTS_YOUTUBE_ALL_DATA = new ArrayList<>();

        String line = null;

        try {
            // The reader decodes the resource bytes with InputStreamReader's default charset,
            // because no charset is given.
            BufferedReader reader = new BufferedReader(new InputStreamReader(mTS_context.getResources().openRawResource(R.raw.data_all_song)));
            // Each line is one record. The loop ends at the end of the resource or at the first
            // exception, which jumps to the catch and leaves the rows added so far in the list.
            while ((line = reader.readLine()) != null) {
                // split drops trailing empty fields: "1,2,abc,,," gives three elements, so key
                // becomes abc while title_k and title stay empty. An empty line gives one empty
                // element.
                String[] list = line.split(",");
                String key = "";
                String title_k = "";
                String title = "";
                // columns 0 and 1 are only parsed to check that they are numbers
                for (int i = 0; i < list.length; i++) {
                    if (i == 0) {
                        // A first column that is not a number, which includes an empty line,
                        // throws NumberFormatException here and ends the whole load in the catch
                        // below.
                        Integer.parseInt(list[i]);
                    } else if (i == 1) {
                        Integer.parseInt(list[i]);
                    } else if (i == 2) {
                        // Column 2 is used exactly as written, with no trimming, so spaces around
                        // the comma become part of the key and of both thumbnail addresses.
                        key = list[i];
                    } else if (i == 3) {
                        title_k = list[i];
                    } else if (i == 5) {
                        // Column 5 is kept raw, without decoding. Column 4 and any columns after 5
                        // are read past and ignored.
                        title = list[i];
                    }
                }

                //GET_VALUE. Data Setting...
                String subName = title;
                // The decoded column 3 replaces title here, after its raw column 5 value has been
                // saved in subName. With fewer than six columns, subName is empty.
                title = unicodeConvert_Function(title_k);
                // The two thumbnail addresses differ only in their image file name, default.jpg or
                // hqdefault.jpg, after the same key.
                String thumbdefault = "https://i.ytimg.com/vi/" + key + "/default.jpg";
                String thumbmedium = "https://i.ytimg.com/vi/" + key + "/hqdefault.jpg";

                // The decoded column 3 is passed seventh, and column 5's raw text is passed both
                // eighth and ninth. The leading 0, the text "null" and the 0 are the same for
                // every row.
                mTS_YOUTUBE_ALL_DATA.add(new TS_MusicInfoVo(0, key, "null", 0, thumbdefault, thumbmedium, title, subName, subName));
            }
            reader.close();
        } catch (Exception e) {
            // The exception is logged with the bbtools tag and also printed as a stack trace, then
            // swallowed.
            Logger.d("getYoutubeAllData!! Exception : " + e.toString());
            e.printStackTrace();
        }
        // The shuffle runs after the try, so it also reorders a partly loaded list, and the order
        // is random on every load.
        Collections.shuffle(mTS_YOUTUBE_ALL_DATA);
    }

    private static String unicodeConvert_Function(String unicode) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < unicode.length()) {
            char c = unicode.charAt(i);

            if (c != '\\') {
                sb.append(c);
            } else if (unicode.charAt(i + 1) != 'u') {
                sb.append(c);
            } else {
                sb.append((char) Integer.parseInt(unicode.substring(i + 2, i + 6), 16));
                // Skips the u and the four digits. Together with the i++ below, the index moves
                // six places past the backslash, to the first char after the escape.
                i += 5;
            }
            i++;
        }
        return sb.toString();
    }

    /**
     * Scales dp by densityDpi over the 160 dpi baseline. At 480 dpi, 16 dp gives 16 * 3 = 48 px.
     * The result is a float and is not rounded.
     */
    public static float convertDpToPixel_Function(Context context, float dp) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // The float cast matters: without it, integer division would turn 420 / 160 into 2 instead
        // of 2.625, and 16 dp would give 32 px instead of 42.
        float px = dp * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
        return px;
    }


    /**
     * One list per tab type from 1 to 15. Each stays empty until initYoutubeData_Function loads
     * that type, and each is replaced, not cleared, on every reload.
     */
    private static ArrayList<TS_MusicInfoVo> mTS_YOUTUBE_DATA_1 = new ArrayList<>();
    private static ArrayList<TS_MusicInfoVo> mTS_YOUTUBE_DATA_2 = new ArrayList<>();
    private static ArrayList<TS_MusicInfoVo> mTS_YOUTUBE_DATA_3 = new ArrayList<>();
    private static ArrayList<TS_MusicInfoVo> mTS_YOUTUBE_DATA_4 = new ArrayList<>();
    private static ArrayList<TS_MusicInfoVo> mTS_YOUTUBE_DATA_5 = new ArrayList<>();
    private static ArrayList<TS_MusicInfoVo> mTS_YOUTUBE_DATA_6 = new ArrayList<>();
    private static ArrayList<TS_MusicInfoVo> mTS_YOUTUBE_DATA_7 = new ArrayList<>();
    private static ArrayList<TS_MusicInfoVo> mTS_YOUTUBE_DATA_8 = new ArrayList<>();
    private static ArrayList<TS_MusicInfoVo> mTS_YOUTUBE_DATA_9 = new ArrayList<>();
    private static ArrayList<TS_MusicInfoVo> mTS_YOUTUBE_DATA_10 = new ArrayList<>();
    private static ArrayList<TS_MusicInfoVo> mTS_YOUTUBE_DATA_11 = new ArrayList<>();
    private static ArrayList<TS_MusicInfoVo> mTS_YOUTUBE_DATA_12 = new ArrayList<>();
    private static ArrayList<TS_MusicInfoVo> mTS_YOUTUBE_DATA_13 = new ArrayList<>();
    private static ArrayList<TS_MusicInfoVo> mTS_YOUTUBE_DATA_14 = new ArrayList<>();
    /**
     * Type 15 is the last list; getYoutubeData_Function maps every other number to the all-songs
     * list.
     */
    private static ArrayList<TS_MusicInfoVo> mTS_YOUTUBE_DATA_15 = new ArrayList<>();


    /**
     * Returns the country code of the locale in the context's current resource configuration, for
     * example US for en_US.
     */
    public static String getLocale_Function(Context mContext) {
        String mTS_REGION = mContext.getResources().getConfiguration().locale.getCountry();
        return mTS_REGION;
    }

    /**
     * Chooses a list by tab number. Values 1 to 15 select their own lists, and every other value,
     * such as 0, 16 or a negative number, returns the all-songs list. The stored reference is
     * returned, so a later init of the same type leaves the caller holding the old list.
     */
    public static ArrayList<TS_MusicInfoVo> getYoutubeData_Function(int mTabType) {
        if (mTabType == 1) {
            return mTS_YOUTUBE_DATA_1;
        } else if (mTabType == 2) {
            return mTS_YOUTUBE_DATA_2;
        } else if (mTabType == 3) {
            return mTS_YOUTUBE_DATA_3;
        } else if (mTabType == 4) {
            return mTS_YOUTUBE_DATA_4;
        } else if (mTabType == 5) {
            return mTS_YOUTUBE_DATA_5;
        } else if (mTabType == 6) {
            return mTS_YOUTUBE_DATA_6;
        } else if (mTabType == 7) {
            return mTS_YOUTUBE_DATA_7;
        } else if (mTabType == 8) {
            return mTS_YOUTUBE_DATA_8;
        } else if (mTabType == 9) {
            return mTS_YOUTUBE_DATA_9;
        } else if (mTabType == 10) {
            return mTS_YOUTUBE_DATA_10;
        } else if (mTabType == 11) {
            return mTS_YOUTUBE_DATA_11;
        } else if (mTabType == 12) {
            return mTS_YOUTUBE_DATA_12;
        } else if (mTabType == 13) {
            return mTS_YOUTUBE_DATA_13;
        } else if (mTabType == 14) {
            return mTS_YOUTUBE_DATA_14;
        } else if (mTabType == 15) {
            return mTS_YOUTUBE_DATA_15;
        } else {
            // Fallback for every number outside 1 to 15, so the caller always gets a list object
            // as long as the all-songs field itself is not null.
            return mTS_YOUTUBE_ALL_DATA;
        }
    }

    /**
     * Loads one tab's raw resource into that tab's list and then shuffles it. A number outside 1
     * to 15 matches no branch, reads nothing and leaves every list unchanged. Unlike the all-songs
     * loader, this ignores column 5 and passes the tab's label from string resources as the last
     * two constructor arguments.
     */
    public static void initYoutubeData_Function(Context mTS_context, int mTabType) {

        // These are declared outside the branches and overwritten on every row, so no value
        // carries over from one row to the next.
        String title = "";
        String thumbdefault = "";
        String thumbmedium = "";
        String line = null;

        // One try covers all branches, so a failing row ends only the load of the tab that was
        // asked for and keeps the rows read before it.
        try {
            if (mTabType == 1) {
                // A fresh list replaces the old one, so reloading tab 1 starts empty rather than
                // appending to its earlier rows.
                mTS_YOUTUBE_DATA_1 = new ArrayList<>();
                // Tab 1 reads raw resource type_1. Each later branch pairs tab N with raw resource
                // type_N and label string mts_type_N in the same way.
                BufferedReader reader = new BufferedReader(new InputStreamReader(mTS_context.getResources().openRawResource(R.raw.type_1)));
                while ((line = reader.readLine()) != null) {
                    String[] list = line.split(",");
                    String key = "";
                    String title_k = "";
                    // columns 0 and 1 are only parsed to check that they are numbers
                    for (int i = 0; i < list.length; i++) {
                        if (i == 0) {
                            // As in the all-songs loader, an empty or non-numeric first column
                            // throws here and stops this tab's load.
                            Integer.parseInt(list[i]);
                        } else if (i == 1) {
                            Integer.parseInt(list[i]);
                        } else if (i == 2) {
                            // A row with fewer than three columns leaves key empty, and both
                            // thumbnail addresses then have nothing between the vi/ segment and
                            // the image file name.
                            key = list[i];
                        } else if (i == 3) {
                            title_k = list[i];
                        }
                    }
                    //GET_VALUE. Data Setting...
                    title = unicodeConvert_Function(title_k);
                    thumbdefault = "https://i.ytimg.com/vi/" + key + "/default.jpg";
                    thumbmedium = "https://i.ytimg.com/vi/" + key + "/hqdefault.jpg";

                    // getString is called twice per row for the same label, so both last arguments
                    // get the same text, in the language of the context's resources.
                    mTS_YOUTUBE_DATA_1.add(new TS_MusicInfoVo(0, key, "null", 0, thumbdefault, thumbmedium, title, mTS_context.getString(R.string.mts_type_1), mTS_context.getString(R.string.mts_type_1)));
                }
                reader.close();

            } else if (mTabType == 2) {
                // Tab 2 follows the same steps with type_2 and mts_type_2, starting again from a
                // new empty list.
                mTS_YOUTUBE_DATA_2 = new ArrayList<>();
                BufferedReader reader = new BufferedReader(new InputStreamReader(mTS_context.getResources().openRawResource(R.raw.type_2)));
                while ((line = reader.readLine()) != null) {
                    String[] list = line.split(",");
                    String key = "";
                    String title_k = "";
                    // columns 0 and 1 are only parsed to check that they are numbers
                    for (int i = 0; i < list.length; i++) {
                        if (i == 0) {
                            Integer.parseInt(list[i]);
                        } else if (i == 1) {
                            Integer.parseInt(list[i]);
                        } else if (i == 2) {
                            // The key keeps any spaces that sit around the commas in the file,
                            // because it is not trimmed.
                            key = list[i];
                        } else if (i == 3) {
                            title_k = list[i];
                        }
                    }
                    //GET_VALUE. Data Setting...
                    title = unicodeConvert_Function(title_k);
                    thumbdefault = "https://i.ytimg.com/vi/" + key + "/default.jpg";
                    thumbmedium = "https://i.ytimg.com/vi/" + key + "/hqdefault.jpg";

                    // Only the label string differs from tab 1's row; the fixed 0, "null" and 0
                    // positions are the same for every tab.
                    mTS_YOUTUBE_DATA_2.add(new TS_MusicInfoVo(0, key, "null", 0, thumbdefault, thumbmedium, title, mTS_context.getString(R.string.mts_type_2), mTS_context.getString(R.string.mts_type_2)));
                }
                reader.close();

            } else if (mTabType == 3) {
                // Tab 3 reads type_3 and labels its rows with mts_type_3.
                mTS_YOUTUBE_DATA_3 = new ArrayList<>();
                BufferedReader reader = new BufferedReader(new InputStreamReader(mTS_context.getResources().openRawResource(R.raw.type_3)));
                while ((line = reader.readLine()) != null) {
                    String[] list = line.split(",");
                    String key = "";
                    String title_k = "";
                    // columns 0 and 1 are only parsed to check that they are numbers
                    for (int i = 0; i < list.length; i++) {
                        if (i == 0) {
                            Integer.parseInt(list[i]);
                        } else if (i == 1) {
                            Integer.parseInt(list[i]);
                        } else if (i == 2) {
                            key = list[i];
                        } else if (i == 3) {
                            // Column 3 is the last column read. With exactly three columns,
                            // title_k stays empty and the decoded title is empty too.
                            title_k = list[i];
                        }
                    }
                    //GET_VALUE. Data Setting...
                    title = unicodeConvert_Function(title_k);
                    thumbdefault = "https://i.ytimg.com/vi/" + key + "/default.jpg";
                    thumbmedium = "https://i.ytimg.com/vi/" + key + "/hqdefault.jpg";

                    mTS_YOUTUBE_DATA_3.add(new TS_MusicInfoVo(0, key, "null", 0, thumbdefault, thumbmedium, title, mTS_context.getString(R.string.mts_type_3), mTS_context.getString(R.string.mts_type_3)));
                }
                reader.close();

            } else if (mTabType == 4) {
                // Tab 4 reads type_4 and labels its rows with mts_type_4.
                mTS_YOUTUBE_DATA_4 = new ArrayList<>();
                BufferedReader reader = new BufferedReader(new InputStreamReader(mTS_context.getResources().openRawResource(R.raw.type_4)));
                while ((line = reader.readLine()) != null) {
                    String[] list = line.split(",");
                    String key = "";
                    String title_k = "";
                    // columns 0 and 1 are only parsed to check that they are numbers
                    for (int i = 0; i < list.length; i++) {
                        if (i == 0) {
                            Integer.parseInt(list[i]);
                        } else if (i == 1) {
                            Integer.parseInt(list[i]);
                        } else if (i == 2) {
                            key = list[i];
                        } else if (i == 3) {
                            title_k = list[i];
                        }
                    }
                    //GET_VALUE. Data Setting...
                    title = unicodeConvert_Function(title_k);
                    thumbdefault = "https://i.ytimg.com/vi/" + key + "/default.jpg";
                    thumbmedium = "https://i.ytimg.com/vi/" + key + "/hqdefault.jpg";

                    mTS_YOUTUBE_DATA_4.add(new TS_MusicInfoVo(0, key, "null", 0, thumbdefault, thumbmedium, title, mTS_context.getString(R.string.mts_type_4), mTS_context.getString(R.string.mts_type_4)));
                }
                reader.close();

            } else if (mTabType == 5) {
                // Tab 5 reads type_5 and labels its rows with mts_type_5.
                mTS_YOUTUBE_DATA_5 = new ArrayList<>();
                BufferedReader reader = new BufferedReader(new InputStreamReader(mTS_context.getResources().openRawResource(R.raw.type_5)));
                while ((line = reader.readLine()) != null) {
                    String[] list = line.split(",");
                    String key = "";
                    String title_k = "";
                    // columns 0 and 1 are only parsed to check that they are numbers
                    for (int i = 0; i < list.length; i++) {
                        if (i == 0) {
                            Integer.parseInt(list[i]);
                        } else if (i == 1) {
                            Integer.parseInt(list[i]);
                        } else if (i == 2) {
                            key = list[i];
                        } else if (i == 3) {
                            title_k = list[i];
                        }
                    }

                    //GET_VALUE. Data Setting...
                    title = unicodeConvert_Function(title_k);
                    thumbdefault = "https://i.ytimg.com/vi/" + key + "/default.jpg";
                    thumbmedium = "https://i.ytimg.com/vi/" + key + "/hqdefault.jpg";

                    mTS_YOUTUBE_DATA_5.add(new TS_MusicInfoVo(0, key, "null", 0, thumbdefault, thumbmedium, title, mTS_context.getString(R.string.mts_type_5), mTS_context.getString(R.string.mts_type_5)));
                }
                reader.close();

            } else if (mTabType == 6) {
                // Tab 6 reads type_6 and labels its rows with mts_type_6.
                mTS_YOUTUBE_DATA_6 = new ArrayList<>();
                BufferedReader reader = new BufferedReader(new InputStreamReader(mTS_context.getResources().openRawResource(R.raw.type_6)));
                while ((line = reader.readLine()) != null) {
                    String[] list = line.split(",");
                    String key = "";
                    String title_k = "";
                    // columns 0 and 1 are only parsed to check that they are numbers
                    for (int i = 0; i < list.length; i++) {
                        if (i == 0) {
                            Integer.parseInt(list[i]);
                        } else if (i == 1) {
                            Integer.parseInt(list[i]);
                        } else if (i == 2) {
                            key = list[i];
                        } else if (i == 3) {
                            title_k = list[i];
                        }
                    }
                    //GET_VALUE. Data Setting...
                    title = unicodeConvert_Function(title_k);
                    thumbdefault = "https://i.ytimg.com/vi/" + key + "/default.jpg";
                    thumbmedium = "https://i.ytimg.com/vi/" + key + "/hqdefault.jpg";

                    mTS_YOUTUBE_DATA_6.add(new TS_MusicInfoVo(0, key, "null", 0, thumbdefault, thumbmedium, title, mTS_context.getString(R.string.mts_type_6), mTS_context.getString(R.string.mts_type_6)));
                }
                reader.close();

            } else if (mTabType == 7) {
                // Tab 7 reads type_7 and labels its rows with mts_type_7.
                mTS_YOUTUBE_DATA_7 = new ArrayList<>();
                BufferedReader reader = new BufferedReader(new InputStreamReader(mTS_context.getResources().openRawResource(R.raw.type_7)));
                while ((line = reader.readLine()) != null) {
                    String[] list = line.split(",");
                    String key = "";
                    String title_k = "";
                    // columns 0 and 1 are only parsed to check that they are numbers
                    for (int i = 0; i < list.length; i++) {
                        if (i == 0) {
                            Integer.parseInt(list[i]);
                        } else if (i == 1) {
                            Integer.parseInt(list[i]);
                        } else if (i == 2) {
                            key = list[i];
                        } else if (i == 3) {
                            title_k = list[i];
                        }
                    }
                    //GET_VALUE. Data Setting...
                    title = unicodeConvert_Function(title_k);
                    thumbdefault = "https://i.ytimg.com/vi/" + key + "/default.jpg";
                    thumbmedium = "https://i.ytimg.com/vi/" + key + "/hqdefault.jpg";

                    mTS_YOUTUBE_DATA_7.add(new TS_MusicInfoVo(0, key, "null", 0, thumbdefault, thumbmedium, title, mTS_context.getString(R.string.mts_type_7), mTS_context.getString(R.string.mts_type_7)));
                }
                reader.close();

            } else if (mTabType == 8) {
                // Tab 8 reads type_8 and labels its rows with mts_type_8.
                mTS_YOUTUBE_DATA_8 = new ArrayList<>();
                BufferedReader reader = new BufferedReader(new InputStreamReader(mTS_context.getResources().openRawResource(R.raw.type_8)));
                while ((line = reader.readLine()) != null) {
                    String[] list = line.split(",");
                    String key = "";
                    String title_k = "";
                    // columns 0 and 1 are only parsed to check that they are numbers
                    for (int i = 0; i < list.length; i++) {
                        if (i == 0) {
                            Integer.parseInt(list[i]);
                        } else if (i == 1) {
                            Integer.parseInt(list[i]);
                        } else if (i == 2) {
                            key = list[i];
                        } else if (i == 3) {
                            title_k = list[i];
                        }
                    }
                    //GET_VALUE. Data Setting...
                    title = unicodeConvert_Function(title_k);
                    thumbdefault = "https://i.ytimg.com/vi/" + key + "/default.jpg";
                    thumbmedium = "https://i.ytimg.com/vi/" + key + "/hqdefault.jpg";

                    mTS_YOUTUBE_DATA_8.add(new TS_MusicInfoVo(0, key, "null", 0, thumbdefault, thumbmedium, title, mTS_context.getString(R.string.mts_type_8), mTS_context.getString(R.string.mts_type_8)));
                }
                reader.close();

            } else if (mTabType == 9) {
                // Tab 9 reads type_9 and labels its rows with mts_type_9.
                mTS_YOUTUBE_DATA_9 = new ArrayList<>();
                BufferedReader reader = new BufferedReader(new InputStreamReader(mTS_context.getResources().openRawResource(R.raw.type_9)));
                while ((line = reader.readLine()) != null) {
                    String[] list = line.split(",");
                    String key = "";
                    String title_k = "";
                    // columns 0 and 1 are only parsed to check that they are numbers
                    for (int i = 0; i < list.length; i++) {
                        if (i == 0) {
                            Integer.parseInt(list[i]);
                        } else if (i == 1) {
                            Integer.parseInt(list[i]);
                        } else if (i == 2) {
                            key = list[i];
                        } else if (i == 3) {
                            title_k = list[i];
                        }
                    }
                    //GET_VALUE. Data Setting...
                    title = unicodeConvert_Function(title_k);
                    thumbdefault = "https://i.ytimg.com/vi/" + key + "/default.jpg";
                    thumbmedium = "https://i.ytimg.com/vi/" + key + "/hqdefault.jpg";

                    mTS_YOUTUBE_DATA_9.add(new TS_MusicInfoVo(0, key, "null", 0, thumbdefault, thumbmedium, title, mTS_context.getString(R.string.mts_type_9), mTS_context.getString(R.string.mts_type_9)));
                }
                reader.close();

            } else if (mTabType == 10) {
                // Tab 10 reads type_10 and labels its rows with mts_type_10.
                mTS_YOUTUBE_DATA_10 = new ArrayList<>();
                BufferedReader reader = new BufferedReader(new InputStreamReader(mTS_context.getResources().openRawResource(R.raw.type_10)));
                while ((line = reader.readLine()) != null) {
                    String[] list = line.split(",");
                    String key = "";
                    String title_k = "";
                    // columns 0 and 1 are only parsed to check that they are numbers
                    for (int i = 0; i < list.length; i++) {
                        if (i == 0) {
                            Integer.parseInt(list[i]);
                        } else if (i == 1) {
                            Integer.parseInt(list[i]);
                        } else if (i == 2) {
                            key = list[i];
                        } else if (i == 3) {
                            title_k = list[i];
                        }
                    }
                    //GET_VALUE. Data Setting...
                    title = unicodeConvert_Function(title_k);
                    thumbdefault = "https://i.ytimg.com/vi/" + key + "/default.jpg";
                    thumbmedium = "https://i.ytimg.com/vi/" + key + "/hqdefault.jpg";

                    mTS_YOUTUBE_DATA_10.add(new TS_MusicInfoVo(0, key, "null", 0, thumbdefault, thumbmedium, title, mTS_context.getString(R.string.mts_type_10), mTS_context.getString(R.string.mts_type_10)));
                }
                reader.close();

            } else if (mTabType == 11) {
                // Tab 11 reads type_11 and labels its rows with mts_type_11.
                mTS_YOUTUBE_DATA_11 = new ArrayList<>();
                BufferedReader reader = new BufferedReader(new InputStreamReader(mTS_context.getResources().openRawResource(R.raw.type_11)));
                while ((line = reader.readLine()) != null) {
                    String[] list = line.split(",");
                    String key = "";
                    String title_k = "";
                    // columns 0 and 1 are only parsed to check that they are numbers
                    for (int i = 0; i < list.length; i++) {
                        if (i == 0) {
                            Integer.parseInt(list[i]);
                        } else if (i == 1) {
                            Integer.parseInt(list[i]);
                        } else if (i == 2) {
                            key = list[i];
                        } else if (i == 3) {
                            title_k = list[i];
                        }
                    }
                    //GET_VALUE. Data Setting...
                    title = unicodeConvert_Function(title_k);
                    thumbdefault = "https://i.ytimg.com/vi/" + key + "/default.jpg";
                    thumbmedium = "https://i.ytimg.com/vi/" + key + "/hqdefault.jpg";

                    mTS_YOUTUBE_DATA_11.add(new TS_MusicInfoVo(0, key, "null", 0, thumbdefault, thumbmedium, title, mTS_context.getString(R.string.mts_type_11), mTS_context.getString(R.string.mts_type_11)));
                }
                reader.close();

            } else if (mTabType == 12) {
                // Tab 12 reads type_12 and labels its rows with mts_type_12.
                mTS_YOUTUBE_DATA_12 = new ArrayList<>();
                BufferedReader reader = new BufferedReader(new InputStreamReader(mTS_context.getResources().openRawResource(R.raw.type_12)));
                while ((line = reader.readLine()) != null) {
                    String[] list = line.split(",");
                    String key = "";
                    String title_k = "";
                    // columns 0 and 1 are only parsed to check that they are numbers
                    for (int i = 0; i < list.length; i++) {
                        if (i == 0) {
                            Integer.parseInt(list[i]);
                        } else if (i == 1) {
                            Integer.parseInt(list[i]);
                        } else if (i == 2) {
                            key = list[i];
                        } else if (i == 3) {
                            title_k = list[i];
                        }
                    }
                    //GET_VALUE. Data Setting...
                    title = unicodeConvert_Function(title_k);
                    thumbdefault = "https://i.ytimg.com/vi/" + key + "/default.jpg";
                    thumbmedium = "https://i.ytimg.com/vi/" + key + "/hqdefault.jpg";

                    mTS_YOUTUBE_DATA_12.add(new TS_MusicInfoVo(0, key, "null", 0, thumbdefault, thumbmedium, title, mTS_context.getString(R.string.mts_type_12), mTS_context.getString(R.string.mts_type_12)));
                }
                reader.close();
            } else if (mTabType == 13) {
                // Tab 13 reads type_13 and labels its rows with mts_type_13.
                mTS_YOUTUBE_DATA_13 = new ArrayList<>();
                BufferedReader reader = new BufferedReader(new InputStreamReader(mTS_context.getResources().openRawResource(R.raw.type_13)));
                while ((line = reader.readLine()) != null) {
                    String[] list = line.split(",");
                    String key = "";
                    String title_k = "";
                    // columns 0 and 1 are only parsed to check that they are numbers
                    for (int i = 0; i < list.length; i++) {
                        if (i == 0) {
                            Integer.parseInt(list[i]);
                        } else if (i == 1) {
                            Integer.parseInt(list[i]);
                        } else if (i == 2) {
                            key = list[i];
                        } else if (i == 3) {
                            title_k = list[i];
                        }
                    }
                    //GET_VALUE. Data Setting...
                    title = unicodeConvert_Function(title_k);
                    thumbdefault = "https://i.ytimg.com/vi/" + key + "/default.jpg";
                    thumbmedium = "https://i.ytimg.com/vi/" + key + "/hqdefault.jpg";

                    mTS_YOUTUBE_DATA_13.add(new TS_MusicInfoVo(0, key, "null", 0, thumbdefault, thumbmedium, title, mTS_context.getString(R.string.mts_type_13), mTS_context.getString(R.string.mts_type_13)));
                }
                reader.close();
            } else if (mTabType == 14) {
                // Tab 14 reads type_14 and labels its rows with mts_type_14.
                mTS_YOUTUBE_DATA_14 = new ArrayList<>();
                BufferedReader reader = new BufferedReader(new InputStreamReader(mTS_context.getResources().openRawResource(R.raw.type_14)));
                while ((line = reader.readLine()) != null) {
                    String[] list = line.split(",");
                    String key = "";
                    String title_k = "";
                    // columns 0 and 1 are only parsed to check that they are numbers
                    for (int i = 0; i < list.length; i++) {
                        if (i == 0) {
                            Integer.parseInt(list[i]);
                        } else if (i == 1) {
                            Integer.parseInt(list[i]);
                        } else if (i == 2) {
                            key = list[i];
                        } else if (i == 3) {
                            title_k = list[i];
                        }
                    }
                    //GET_VALUE. Data Setting...
                    title = unicodeConvert_Function(title_k);
                    thumbdefault = "https://i.ytimg.com/vi/" + key + "/default.jpg";
                    thumbmedium = "https://i.ytimg.com/vi/" + key + "/hqdefault.jpg";

                    mTS_YOUTUBE_DATA_14.add(new TS_MusicInfoVo(0, key, "null", 0, thumbdefault, thumbmedium, title, mTS_context.getString(R.string.mts_type_14), mTS_context.getString(R.string.mts_type_14)));
                }
                reader.close();
            } else if (mTabType == 15) {
                // Tab 15 reads type_15 and labels its rows with mts_type_15. It is the last
                // branch, so any higher number skips the load entirely.
                mTS_YOUTUBE_DATA_15 = new ArrayList<>();
                BufferedReader reader = new BufferedReader(new InputStreamReader(mTS_context.getResources().openRawResource(R.raw.type_15)));
                while ((line = reader.readLine()) != null) {
                    String[] list = line.split(",");
                    String key = "";
                    String title_k = "";
                    // columns 0 and 1 are only parsed to check that they are numbers
                    for (int i = 0; i < list.length; i++) {
                        if (i == 0) {
                            Integer.parseInt(list[i]);
                        } else if (i == 1) {
                            Integer.parseInt(list[i]);
                        } else if (i == 2) {
                            key = list[i];
                        } else if (i == 3) {
                            title_k = list[i];
                        }
                    }
                    //GET_VALUE. Data Setting...
                    title = unicodeConvert_Function(title_k);
                    thumbdefault = "https://i.ytimg.com/vi/" + key + "/default.jpg";
                    thumbmedium = "https://i.ytimg.com/vi/" + key + "/hqdefault.jpg";

                    mTS_YOUTUBE_DATA_15.add(new TS_MusicInfoVo(0, key, "null", 0, thumbdefault, thumbmedium, title, mTS_context.getString(R.string.mts_type_15), mTS_context.getString(R.string.mts_type_15)));
                }
                reader.close();
            }
        } catch (Exception e) {
            // The exception is logged with the initYoutubeData prefix and also printed as a stack
            // trace, then swallowed, so the caller sees no error.
            Logger.d("initYoutubeData!! Exception : " + e.toString());
            e.printStackTrace();
        }

        // This chain runs after the try, so a partly loaded tab is still shuffled. It uses the
        // same numbers as the load chain, so only the list that was just loaded is reordered.
        if (mTabType == 1) {
            Collections.shuffle(mTS_YOUTUBE_DATA_1);
        } else if (mTabType == 2) {
            Collections.shuffle(mTS_YOUTUBE_DATA_2);
        } else if (mTabType == 3) {
            Collections.shuffle(mTS_YOUTUBE_DATA_3);
        } else if (mTabType == 4) {
            Collections.shuffle(mTS_YOUTUBE_DATA_4);
        } else if (mTabType == 5) {
            Collections.shuffle(mTS_YOUTUBE_DATA_5);
        } else if (mTabType == 6) {
            Collections.shuffle(mTS_YOUTUBE_DATA_6);
        } else if (mTabType == 7) {
            Collections.shuffle(mTS_YOUTUBE_DATA_7);
        } else if (mTabType == 8) {
            Collections.shuffle(mTS_YOUTUBE_DATA_8);
        } else if (mTabType == 9) {
            Collections.shuffle(mTS_YOUTUBE_DATA_9);
        }
        else if (mTabType == 10) {
            Collections.shuffle(mTS_YOUTUBE_DATA_10);
        }
        else if (mTabType == 11) {
            Collections.shuffle(mTS_YOUTUBE_DATA_11);
        }
        else if (mTabType == 12) {
            Collections.shuffle(mTS_YOUTUBE_DATA_12);
        }
        else if (mTabType == 13) {
            Collections.shuffle(mTS_YOUTUBE_DATA_13);
        }
        else if (mTabType == 14) {
            Collections.shuffle(mTS_YOUTUBE_DATA_14);
        }
        else if (mTabType == 15) {
            // Collections.shuffle uses its default random source, so the tab's order is random
            // again on every load.
            Collections.shuffle(mTS_YOUTUBE_DATA_15);
        }
    }
}
