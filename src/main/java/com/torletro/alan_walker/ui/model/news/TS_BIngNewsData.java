/*
 * Fetches a page with Jsoup on the AsyncTask background thread and reads each news card's title,
 * link, summary, source and time text into TS_NewsInfo objects. It then hands the list to a
 * TS_HomeCoursesFragment.NewsDataListener. params[0] is the URL and params[2] is the multi-items
 * flag; params[1] is not read. The listener is called through a Handler posted from
 * doInBackground, not from onPostExecute, which is empty. getTimeStamp_Function turns each card's
 * time text into a count of seconds stored on the item.
 */
package com.torletro.alan_walker.ui.model.news;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.torletro.alan_walker.R;
import com.torletro.alan_walker.TS_Apps;
import com.torletro.alan_walker.TS_MainActivity;
import com.torletro.alan_walker.ui.utils.Logger;
import com.torletro.alan_walker.ui.view.home.TS_HomeCoursesFragment;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class TS_BIngNewsData extends AsyncTask<String, Void, String> {
    private Context mTS_Context;
    private boolean mTS_isMultiItems;
    /**
     * Created when the task object is constructed, so posted runnables run on that thread's
     * Looper, which must exist at construction.
     */
    private Handler mTS_handler = new Handler();
    private TS_HomeCoursesFragment.NewsDataListener mTS_NewsDataListener;
    private ArrayList<TS_NewsInfo> mTS_NewsList;

    public TS_BIngNewsData(Context context, TS_HomeCoursesFragment.NewsDataListener listener) {
        mTS_Context = context;
        mTS_NewsDataListener = listener;
    }

    @Override
    public String doInBackground(String... params) {
        try {
            // Read before the fetch; a missing params[2] throws into the catch, which reports null
            // to the listener.
            mTS_isMultiItems  = Boolean.parseBoolean(params[2]);

            Document mDocument = Jsoup.connect(params[0]).get();
            Elements mElements = mDocument.getElementsByClass("news-card newsitem cardcommon b_cards2");

            if (mElements != null)
                mTS_NewsList = new ArrayList<>();

            int mCount = 0;
            for (Element mElement : mElements) {
                // With the flag set, this check runs before the fourth card is read, so at most
                // three items (counts 0, 1 and 2) are kept; otherwise every card is kept.
                if (mTS_isMultiItems && mCount > 2) break;

                Element mInfo = mElement.getElementsByClass("caption").first();

                // A card lacking any of these classes or a third span throws, which ends the whole
                // parse and reports null instead of skipping that card.
                String mTitle = mInfo.getElementsByClass("t_t").first().select("a").first().ownText();
                String mLink = mInfo.getElementsByClass("t_t").first().select("a").attr("href");
                String mSummary = mInfo.getElementsByClass("snippet").first().ownText();
                String mSource = mInfo.getElementsByClass("source").first().select("a").first().ownText();
                String mTime = mInfo.getElementsByClass("source").first().select("span").get(2).ownText();
                int mTimestamp = getTimeStamp_Function(mTime);
                // The time text is converted to a timestamp before it is appended here, so the
                // shown source becomes source, " - ", time text, a space, then the localized
                // suffix.
                mSource += " - " + mTime + " " + mTS_Context.getString(R.string.mts_before);

                mTS_NewsList.add(new TS_NewsInfo(mTitle, mSummary, mSource, mLink, mTimestamp));
                mCount++;
            }

            // On success the list reaches the listener only when the context is a TS_MainActivity;
            // other contexts get no callback.
            if (mTS_Context instanceof TS_MainActivity) {
                mTS_handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mTS_NewsDataListener != null)
                            mTS_NewsDataListener.initNewsData_Function(mTS_NewsList);
                    }
                });
            }

            // A null return marks success and the error path returns a message string, but
            // onPostExecute uses neither.
            return null;

        } catch (Exception e) {
            Logger.d("news error : " + e.getMessage());

            e.printStackTrace();

            // Posted like the success path, so the listener gets null on the thread that built this task.
            mTS_handler.post(new Runnable() {
                @Override
                public void run() {
                    if (mTS_NewsDataListener != null)
                        mTS_NewsDataListener.initNewsData_Function(null);
                }
            });

            return TS_Apps.getInstance().getApplicationContext().getString(R.string.mts_new_parsing_error);

        }
    }

    /**
     * Converts time text of the form "<n><unit>" into seconds, where n is the text before the
     * first localized unit string found. Units are tried in the order month, week, day, hour,
     * minute, and a month counts as 31 days. For example, 2 days gives 2*24 = 48 hours, then
     * 48*60*60 = 172800; 5 minutes returns 5*60 = 300 directly. Text matching no unit gives 0, and
     * a non-numeric prefix throws NumberFormatException into doInBackground's catch.
     */
    private int getTimeStamp_Function(String _string) {
        int mTimestamp = 0;

        if (_string.trim().indexOf(mTS_Context.getString(R.string.mts_news_timestamp_month)) != -1) {
            mTimestamp = Integer.parseInt(_string.substring(0, _string.trim().indexOf(mTS_Context.getString(R.string.mts_news_timestamp_month)))) * 31;  //  1month = 31day
            mTimestamp *= 24;
        } else if (_string.trim().indexOf(mTS_Context.getString(R.string.mts_news_timestamp_week)) != -1) {
            mTimestamp = Integer.parseInt(_string.substring(0, _string.trim().indexOf(mTS_Context.getString(R.string.mts_news_timestamp_week)))) * 7;
            mTimestamp *= 24;
        } else if (_string.trim().indexOf(mTS_Context.getString(R.string.mts_news_timestamp_day)) != -1) {
            mTimestamp = Integer.parseInt(_string.substring(0, _string.trim().indexOf(mTS_Context.getString(R.string.mts_news_timestamp_day))));
            mTimestamp *= 24;
        } else if (_string.trim().indexOf(mTS_Context.getString(R.string.mts_news_timestamp_hour)) != -1) {
            mTimestamp = Integer.parseInt(_string.substring(0, _string.trim().indexOf(mTS_Context.getString(R.string.mts_news_timestamp_hour))));
        } else if (_string.trim().indexOf(mTS_Context.getString(R.string.mts_news_timestamp_minute)) != -1) {
            mTimestamp = Integer.parseInt(_string.substring(0, _string.trim().indexOf(mTS_Context.getString(R.string.mts_news_timestamp_minute))));
            // Minutes skip the shared hours-to-seconds step below and convert straight to seconds.
            return mTimestamp * 60;
        }

        return mTimestamp * 60 * 60;
    }

    @Override
    public void onPostExecute(String str) {
    }


}
