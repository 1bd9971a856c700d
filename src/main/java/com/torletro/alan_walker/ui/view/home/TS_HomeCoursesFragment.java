/*
 * Builds a home screen that shows today's saying from a local database, loads news in the
 * background into a horizontal carousel that scrolls itself, shares the saying as text, and opens
 * a popup for each of fifteen cards. News flows from TS_BIngNewsData into mTS_newsDataListener,
 * which hands the list to mTS_UiHandler as a message; the handler calls getNewsData_Function on
 * the main thread, and that method installs the adapter and starts mTS_newsRunnable. The runnable
 * reposts itself on mTS_handler every mTS_NEWS_TIME until onDestroyView removes it. mTS_Detail and
 * mTS_Person are filled while the view is built and read later when the user shares.
 */
package com.torletro.alan_walker.ui.view.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torletro.alan_walker.R;
import com.torletro.alan_walker.TS_Apps;
import com.torletro.alan_walker.TS_Constants;
import com.torletro.alan_walker.db.wisesaying.TS_ListItemVo;
import com.torletro.alan_walker.db.wisesaying.TS_TodayDB;
import com.torletro.alan_walker.ui.model.news.TS_BIngNewsData;
import com.torletro.alan_walker.ui.model.news.TS_NewsAdapter;
import com.torletro.alan_walker.ui.model.news.TS_NewsInfo;
import com.torletro.alan_walker.ui.utils.Logger;
import com.torletro.alan_walker.ui.utils.Utils;
import com.torletro.alan_walker.ui.view.pupup.TS_HomeItemCardPopup;
import com.kingfisher.easyviewindicator.RecyclerViewIndicator;
import com.victor.loading.rotate.RotateLoading;

import java.util.ArrayList;

public class TS_HomeCoursesFragment extends Fragment {

    private RecyclerView mTS_NewsView;
    private TextView mTS_wise_saying_data;
    private TextView mTS_wise_saying_data_name;
    private RecyclerViewIndicator mTS_horizontalIndicator;
    /**
     * Next carousel position for the auto-scroll. The runnable increments it before use and resets
     * it to 0 once it passes 11, so the targets cycle 1, 2, …, 11, 0, 1, … whatever the list size.
     */
    private int mTS_NewsIdx;
    private TS_NewsAdapter mTS_NewsAdapter;
    /**
     * Bound to the main looper, so both the news request post and the auto-scroll runnable run on
     * the UI thread and may touch views directly.
     */
    private Handler mTS_handler = new Handler(Looper.getMainLooper());
    private RotateLoading mTS_rotateLoading; //ProgressBar
    private RecyclerView.LayoutManager mTS_NewsLayoutManager;
    private Context mTS_Context;

    /**
     * The only message code mTS_UiHandler acts on; any other what value is ignored.
     */
    private final int MSG_NEWS_UI = 0;

    /**
     * Saying text and "- person -" line, kept for shareWise_Function; both stay null when no
     * saying exists for today.
     */
    private String mTS_Detail;
    private String mTS_Person;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TS_Constants.mTS_POSITION = 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.ts_fragment_home, container, false);

        mTS_NewsView = root.findViewById(R.id.mts_view_news);
        mTS_wise_saying_data = root.findViewById(R.id.mts_wise_saying_data);
        mTS_wise_saying_data_name = root.findViewById(R.id.mts_wise_saying_data_name);
        mTS_rotateLoading = root.findViewById(R.id.mts_rotateloading);
        // The spinner runs from here until getNewsData_Function receives a list, including the
        // one-item fallback list.
        setRotateLoading_Function(true);

        mTS_horizontalIndicator = root.findViewById(R.id.mts_recyclerViewIndicator);
        // The activity is kept as the context for the news adapter, the locale checks and the
        // share strings.
        mTS_Context = getActivity();
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip a full
        // relayout on updates.
        mTS_NewsView.setHasFixedSize(true);
        // Horizontal and not reversed, so position 0 is the leftmost item; the auto-scroll
        // runnable scrolls through this manager.
        mTS_NewsLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mTS_NewsView.setLayoutManager(mTS_NewsLayoutManager);

        // Looks up the entries stored for today's date; only the first one is shown, and a null
        // result shows the parsing-error string with an empty name line.
        ArrayList<TS_ListItemVo> mTS_SayingList = new TS_TodayDB(getContext()).getFieldDate_Function(Utils.getTodayDate_Function());
        if (mTS_SayingList != null) {
            mTS_Detail = mTS_SayingList.get(0).getDetail_Function();
            // For a person "X" this gives "- X -".
            mTS_Person = "- "+mTS_SayingList.get(0).getPerson_Function()+" -";
            mTS_wise_saying_data.setText(mTS_Detail);
            mTS_wise_saying_data_name.setText(mTS_Person);
        } else {
            mTS_wise_saying_data.setText(getString(R.string.mts_new_parsing_error));
            mTS_wise_saying_data_name.setText("");
        }

        // The name line is hidden unless the locale string is exactly "kr" or "KR";
        // shareWise_Function applies the same test to decide whether the person goes into the
        // shared text.
        if(!Utils.getLocale_Function(mTS_Context).equals("kr") && !Utils.getLocale_Function(mTS_Context).equals("KR") ){
            mTS_wise_saying_data_name.setVisibility(View.GONE);
        }

        // A zero delay still queues the request behind the current main-thread work, so it starts
        // after onCreateView has returned the view; the URL and keyword are joined and two flags
        // are passed as strings.
        mTS_handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 뉴스 데이터 요청
                new TS_BIngNewsData(getActivity(), mTS_newsDataListener).execute(TS_Constants.mTS_BING_URL + TS_Constants.mTS_BING_URL_KEYWORD, "true", "false");
            }
        }, 0);

        TextView mTS_shareWise = root.findViewById(R.id.mts_home_share);
        mTS_shareWise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareWise_Function();
            }
        });

        // 카드 아이템 클릭 이벤트 (팝업창)
        initItemView_Function(root);

        return root;
    }

    /**
     * Removing callbacks clears whichever post is pending, since both the fling listener and the
     * runnable post the same Runnable instance.
     */
    @Override
    public void onDestroyView() {
        // The auto-scroll reposts itself; it stops with the views it scrolls.
        mTS_handler.removeCallbacks(mTS_newsRunnable);
        super.onDestroyView();
    }

    /**
     * true starts the spinner and false stops it.
     */
    private void setRotateLoading_Function(boolean flag){
        if(!flag){
            mTS_rotateLoading.stop();
        } else {
            mTS_rotateLoading.start();
        }
    }

    /**
     * Called on the main thread by mTS_UiHandler. A list with exactly one item, such as the
     * fallback error entry, gets no fling listener and no auto-scroll; any other size gets both.
     */
    public void getNewsData_Function(ArrayList<TS_NewsInfo> newsDataList) {
        setRotateLoading_Function(false);
        if (newsDataList.size() != 1) {
            // A fling cancels the pending auto-scroll and reschedules it, so the next automatic
            // move comes a full mTS_NEWS_TIME after the user's gesture; returning false leaves
            // fling handling to RecyclerView.
            mTS_NewsView.setOnFlingListener(new RecyclerView.OnFlingListener() {
                @Override
                public boolean onFling(int velocityX, int velocityY) {
                    mTS_handler.removeCallbacks(mTS_newsRunnable);
                    mTS_handler.postDelayed(mTS_newsRunnable, TS_Constants.mTS_NEWS_TIME);
                    return false;
                }
            });
        }
        mTS_NewsAdapter = new TS_NewsAdapter(newsDataList, mTS_Context);
        mTS_NewsView.setAdapter(mTS_NewsAdapter);
        mTS_horizontalIndicator.setRecyclerView(mTS_NewsView);
        if (newsDataList.size() != 1) {
            // The first automatic move happens one interval after the list is shown.
            mTS_handler.postDelayed(mTS_newsRunnable, TS_Constants.mTS_NEWS_TIME);
        }
    }

    /**
     * Delivers the news list to the main thread; the cast relies on mTS_newsDataListener placing
     * an ArrayList<TS_NewsInfo> in msg.obj.
     */
    private final Handler mTS_UiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_NEWS_UI:
                    ArrayList<TS_NewsInfo> dataList = (ArrayList<TS_NewsInfo>) msg.obj;
                    getNewsData_Function(dataList);
                    break;
            }
        }
    };

    /**
     * Callback given to TS_BIngNewsData. A null result is replaced by a one-item list holding the
     * parsing-error string, so getNewsData_Function always gets a non-null list and the
     * single-item path turns off scrolling.
     */
    NewsDataListener mTS_newsDataListener = new NewsDataListener() {
        @Override
        public void initNewsData_Function(ArrayList<TS_NewsInfo> dataList) {
            if (dataList == null) {
                dataList = new ArrayList<>();
                dataList.add(new TS_NewsInfo("", TS_Apps.getInstance().getString(R.string.mts_new_parsing_error), "","", 0));
            }

            // Whatever thread calls the listener, the list reaches the UI only through this
            // message, which handleMessage processes on the main looper.
            Message msg = mTS_UiHandler.obtainMessage();
            msg.what = MSG_NEWS_UI;
            msg.obj = dataList;
            mTS_UiHandler.sendMessage(msg);
        }
    };

    /**
     * Non-static inner type, so each instance holds a reference to its fragment; it is the
     * callback type TS_BIngNewsData reports to.
     */
    public abstract class NewsDataListener {
        public abstract void initNewsData_Function(ArrayList<TS_NewsInfo> dataList);
    }

    /**
     * Removing itself first keeps at most one copy pending, even if the fling listener has just
     * posted another.
     */
    private Runnable mTS_newsRunnable = new Runnable() {
        @Override
        public void run() {
            mTS_handler.removeCallbacks(mTS_newsRunnable);
            countingNewsIndex_Function();
            if (mTS_NewsIdx > 11) {
                mTS_NewsIdx = 0;
            }
            mTS_NewsLayoutManager.smoothScrollToPosition(mTS_NewsView, null, mTS_NewsIdx);
            mTS_handler.postDelayed(mTS_newsRunnable, TS_Constants.mTS_NEWS_TIME);
        }
    };

    /**
     * Returns the value before the increment; the runnable ignores the return value and relies
     * only on the increment.
     */
    private int countingNewsIndex_Function() {
        return mTS_NewsIdx++;
    }

    /**
     * 명언 공유하기.
     */
    public void shareWise_Function() {
        // A plain-text ACTION_SEND wrapped in a chooser, so the user picks the receiving app each
        // time.
        Intent msg = new Intent(Intent.ACTION_SEND);
        msg.setType("text/plain");
        String default_locale = Utils.getLocale_Function(mTS_Context);
        // Outside "kr"/"KR" the text is heading, saying, a blank line, then the store label and a
        // store link built from the package name; otherwise the person line is inserted after the
        // saying.
        if(!default_locale.equals("kr") && !default_locale.equals("KR")){
            msg.putExtra(Intent.EXTRA_TEXT, mTS_Context.getString(R.string.mts_home_wise_saying) +"\n" + mTS_Detail + "\n\n" + mTS_Context.getString(R.string.mts_store) + ":\nhttps://play.google.com/store/apps/details?id=" + Utils.getPackageName_Function(getContext()));
        } else {
            msg.putExtra(Intent.EXTRA_TEXT, mTS_Context.getString(R.string.mts_home_wise_saying) +"\n" + mTS_Detail + "\n" + mTS_Person + "\n\n" + mTS_Context.getString(R.string.mts_store) + ":\nhttps://play.google.com/store/apps/details?id=" + Utils.getPackageName_Function(getContext()));
        }
        startActivity(Intent.createChooser(msg, mTS_Context.getString(R.string.mts_share_msg)));
    }

    /**
     * Takes string resource ids and resolves them through the application context, while the popup
     * itself is built with the clicked view's context and sized to wrap its content.
     */
    private void showPopup_Function(View view, int name, int age, int job){
        TS_HomeItemCardPopup mPopup = new TS_HomeItemCardPopup(view.getContext(), TS_Apps.getInstance().getApplicationContext().getString(name), TS_Apps.getInstance().getApplicationContext().getString(age), TS_Apps.getInstance().getApplicationContext().getString(job));
        // Show anchored to the clicked view
        mPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopup.showOnAnchor(view, 0,0,true);
    }

    /**
     * Wires cards mts_ts_home_item_1 to mts_ts_home_item_15, each to the name, age and job strings
     * with the same number; a new card needs a layout id and three strings sharing one index.
     */
    private void initItemView_Function(View root){
        CardView mCardView1 = root.findViewById(R.id.mts_ts_home_item_1);
        mCardView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the card number is logged; the popup content comes entirely from the three
                // resource ids passed below.
                Logger.d("CardView1 onClick");
                showPopup_Function(view, R.string.mts_home_item_name_1, R.string.mts_home_item_age_1, R.string.mts_home_item_job_1);
            }
        });
        CardView mCardView2 = root.findViewById(R.id.mts_ts_home_item_2);
        mCardView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.d("CardView2 onClick");
                showPopup_Function(view, R.string.mts_home_item_name_2, R.string.mts_home_item_age_2, R.string.mts_home_item_job_2);
            }
        });
        CardView mCardView3 = root.findViewById(R.id.mts_ts_home_item_3);
        mCardView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.d("CardView3 onClick");
                showPopup_Function(view, R.string.mts_home_item_name_3, R.string.mts_home_item_age_3, R.string.mts_home_item_job_3);
            }
        });
        CardView mCardView4 = root.findViewById(R.id.mts_ts_home_item_4);
        mCardView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.d("CardView4 onClick");
                showPopup_Function(view, R.string.mts_home_item_name_4, R.string.mts_home_item_age_4, R.string.mts_home_item_job_4);
            }
        });
        CardView mCardView5 = root.findViewById(R.id.mts_ts_home_item_5);
        mCardView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.d("CardView5 onClick");
                showPopup_Function(view, R.string.mts_home_item_name_5, R.string.mts_home_item_age_5, R.string.mts_home_item_job_5);
            }
        });
        CardView mCardView6 = root.findViewById(R.id.mts_ts_home_item_6);
        mCardView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.d("CardView6 onClick");
                showPopup_Function(view, R.string.mts_home_item_name_6, R.string.mts_home_item_age_6, R.string.mts_home_item_job_6);
            }
        });
        CardView mCardView7 = root.findViewById(R.id.mts_ts_home_item_7);
        mCardView7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.d("CardView7 onClick");
                showPopup_Function(view, R.string.mts_home_item_name_7, R.string.mts_home_item_age_7, R.string.mts_home_item_job_7);
            }
        });
        CardView mCardView8 = root.findViewById(R.id.mts_ts_home_item_8);
        mCardView8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.d("CardView8 onClick");
                showPopup_Function(view, R.string.mts_home_item_name_8, R.string.mts_home_item_age_8, R.string.mts_home_item_job_8);
            }
        });
        CardView mCardView9 = root.findViewById(R.id.mts_ts_home_item_9);
        mCardView9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.d("CardView9 onClick");
                showPopup_Function(view, R.string.mts_home_item_name_9, R.string.mts_home_item_age_9, R.string.mts_home_item_job_9);
            }
        });
        CardView mCardView10 = root.findViewById(R.id.mts_ts_home_item_10);
        mCardView10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.d("CardView10 onClick");
                showPopup_Function(view, R.string.mts_home_item_name_10, R.string.mts_home_item_age_10, R.string.mts_home_item_job_10);
            }
        });
        CardView mCardView11 = root.findViewById(R.id.mts_ts_home_item_11);
        mCardView11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.d("CardView11 onClick");
                showPopup_Function(view, R.string.mts_home_item_name_11, R.string.mts_home_item_age_11, R.string.mts_home_item_job_11);
            }
        });
        CardView mCardView12 = root.findViewById(R.id.mts_ts_home_item_12);
        mCardView12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.d("CardView12 onClick");
                showPopup_Function(view, R.string.mts_home_item_name_12, R.string.mts_home_item_age_12, R.string.mts_home_item_job_12);
            }
        });
        CardView mCardView13 = root.findViewById(R.id.mts_ts_home_item_13);
        mCardView13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.d("CardView13 onClick");
                showPopup_Function(view, R.string.mts_home_item_name_13, R.string.mts_home_item_age_13, R.string.mts_home_item_job_13);
            }
        });
        CardView mCardView14 = root.findViewById(R.id.mts_ts_home_item_14);
        mCardView14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.d("CardView14 onClick");
                showPopup_Function(view, R.string.mts_home_item_name_14, R.string.mts_home_item_age_14, R.string.mts_home_item_job_14);
            }
        });
        // Last card; it follows the same pattern, with the index appearing in the view id and in
        // all three string ids.
        CardView mCardView15 = root.findViewById(R.id.mts_ts_home_item_15);
        mCardView15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.d("CardView15 onClick");
                showPopup_Function(view, R.string.mts_home_item_name_15, R.string.mts_home_item_age_15, R.string.mts_home_item_job_15);
            }
        });
    }
}
