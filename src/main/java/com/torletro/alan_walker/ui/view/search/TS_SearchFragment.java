package com.torletro.alan_walker.ui.view.search;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torletro.alan_walker.R;
import com.torletro.alan_walker.TS_Constants;
import com.torletro.alan_walker.db.youtube.TS_DBHelper;
import com.victor.loading.rotate.RotateLoading;

import java.util.ArrayList;
import java.util.List;

/**
 * Search screen: shows saved search history until a search runs, then a YouTube result list
 * fetched on a worker thread and applied on the main thread.
 */
public class TS_SearchFragment extends Fragment {
    private ConstraintLayout mTS_IVTopLeftMenu; //검색 표시 아이콘 보여주기
    private AutoCompleteTextView mTS_ETSearch;//검색 텍스트 입력
    private Button mTS_bt_exit; //종료버튼
    private Handler mTS_handler; //메인 스레드 Handler
    private List<TS_VideoItem> mTS_searchResults; //유투브 검색 아이템
    private int mTS_searchCount; //가장 최근 검색 번호
    private RecyclerView mTS_SearchListView; //검색된 리스트 아이템
    private TS_YoutubeAdapter mTS_youtubeAdapter;//유투브 비디오 어댑터
    private RotateLoading mTS_rotateLoading;//회전로딩 뷰
    private RecyclerView mTS_HistoryRecyclerView; //검색 히스토리
    private HistoryAdapter mTS_HistoryAdapter; //검색 히스토리 어탭터
    private TS_DBHelper mTS_DBHelper; // 검색 데이터베이스 헬퍼 객체


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TS_Constants.mTS_POSITION = 4;
        // The database name and version 7 must match what other users of TS_DBHelper open, or the
        // history table may be rebuilt or upgraded differently.
        mTS_DBHelper = new TS_DBHelper(getActivity(),TS_Constants.mTS_DB_NAME,null,7); //youtube_db 객체 설정
        // Bound to the main looper so results computed on the search thread can be posted back to
        // touch views.
        mTS_handler = new Handler(Looper.getMainLooper()); //mainLooper
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.ts_fragment_search, container, false);

        //RotateLoading 객체 설정
        mTS_rotateLoading = rootView.findViewById(R.id.mts_rotateloading);

        /**
         * 검색 아이콘 영역
         * ----------------------------------
         */
        //좌측 상단 메뉴 레이아웃
        mTS_IVTopLeftMenu = rootView.findViewById(R.id.mts_iv_topleft_menu);
        // 검색어 창
        mTS_ETSearch = rootView.findViewById(R.id.mts_et_search);
        //텍스트입력란 클릭시 커서보임
        mTS_ETSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTS_ETSearch.setCursorVisible(true);
            }
        });
        // 검색어 창 검색 버튼 클릭 시
        mTS_ETSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key starts a search; returning false lets the default IME
                // handling still run for it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    checkNGoSearch_Function();
                    return false;
                }
                // Any other editor action is reported as consumed.
                return true;
            }
        });

        //검색 초기화 버튼(x)
        rootView.findViewById(R.id.mts_iv_search_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTS_ETSearch.setText("");//검색어 초기화
            }
        });

        //검색 버튼 (돋보기)
        rootView.findViewById(R.id.mts_bt_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkNGoSearch_Function();
            }
        });

        //검색 종료 버튼
        mTS_bt_exit = rootView.findViewById(R.id.mts_bt_exit);

        //처음에는 맨 왼쪽 상단 메뉴를 보이지 않게 한다.
        mTS_IVTopLeftMenu.setVisibility(View.INVISIBLE);


        //종료 이벤트 처리
        mTS_bt_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUI(true);
            }
        });
        //----------------------------------------
        /**
         * 검색결과 항목 표시
         * ----------------------------------
         */
        mTS_SearchListView = rootView.findViewById(R.id.mts_recycle_music_list);
        // Fixed size is assumed; both lists are swapped out whole rather than resized item by
        // item.
        mTS_SearchListView.setHasFixedSize(true);
        mTS_SearchListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        //----------------------------------------
        /**
         * 히스토리 표시
         * ----------------------------------
         */
        mTS_HistoryRecyclerView = rootView.findViewById(R.id.mts_recycle_search_history);
        mTS_HistoryRecyclerView.setHasFixedSize(true);
        mTS_HistoryRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        //검색 히스토리 표시
        getSearchHistory_Function();
        //----------------------------------------

        return rootView;
    }

    /**
     * 회전로딩뷰 제어
     * @param mTS_isLoading
     */
    private void setRotateLoading(boolean mTS_isLoading) {
        if (!mTS_isLoading) {
            mTS_rotateLoading.stop();
        } else {
            mTS_rotateLoading.start();
        }
    }

    /**
     * UI 뷰 제어
     * @param mTS_showHistory
     */
    private void showUI(boolean mTS_showHistory) {
        //종료를 선택시
        if (mTS_showHistory) {
            mTS_ETSearch.setText("");
            mTS_IVTopLeftMenu.setVisibility(View.INVISIBLE);
            mTS_HistoryRecyclerView.setVisibility(View.VISIBLE);//왼쪽 위 검색 아이콘 집어치우고 history 보여주기
            mTS_SearchListView.setVisibility(View.INVISIBLE); //임시 검색 화면은 사라져야 한다.
            //검색 히스토리 표시
            getSearchHistory_Function();

            //어답터 적용
            mTS_HistoryAdapter.notifyDataSetChanged(); //아이템 값이 바뀌었음을 알려주는 함수
        }

        //검색할때
        else {
            mTS_IVTopLeftMenu.setVisibility(View.VISIBLE);
            mTS_HistoryRecyclerView.setVisibility(View.INVISIBLE);
            mTS_SearchListView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 히스토리 검색어 클릭시 검색창 이동
     */

    public void setSearchTxtFromHistory_Function(String mTS_txt) {
        mTS_ETSearch.setText(mTS_txt);
        checkNGoSearch_Function();
    }


    /**
     * 검색 히스토리 항목보기
     */

    private void getSearchHistory_Function() {
        // Re-reads history from the database each time and builds a new adapter, so the list
        // reflects adds and deletes.
        ArrayList<String> mTS_data = mTS_DBHelper.getSearchHistory_Function();
        mTS_HistoryAdapter = new HistoryAdapter(mTS_data);
        mTS_HistoryRecyclerView.setAdapter(mTS_HistoryAdapter);
        mTS_HistoryRecyclerView.setVisibility(View.VISIBLE);

    }

    /**
     * Search history 아답터 정의
     */
    public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {
        private ArrayList<String> mTS_searchList; //history 검색 리스트 저장

        //생성자
        public HistoryAdapter(ArrayList<String> mTS_data) {
            this.mTS_searchList = mTS_data;
        }

        /**
         * ViewHolder 클래스 변수 생성
         */

        public class ViewHolder extends RecyclerView.ViewHolder {
            private LinearLayout mTS_list_item;//list item
            private TextView mTS_title;
            private ImageView mTS_icon;
            private ImageView mTS_iv_delete_history;//히스토리 삭제

            public ViewHolder(View itemView) {
                super(itemView);
                this.mTS_list_item = itemView.findViewById(R.id.mts_layout_history_item);
                this.mTS_title = itemView.findViewById(R.id.mts_tv_title);
                this.mTS_icon = itemView.findViewById(R.id.mts_iv_icon);
                this.mTS_iv_delete_history = itemView.findViewById(R.id.mts_iv_delete_history);
            }
        }//end of ViewHolder class

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ts_fragment_search_history_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

            holder.mTS_title.setText(mTS_searchList.get(position)); //히스토리 검색 제목을 넣는다.

            holder.mTS_icon.setImageResource(R.drawable.ts_ic_time);//기본 리소스 대입

            //히스토리 리스트 아이템 클릭시
            holder.mTS_list_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is captured at bind time; the whole adapter is replaced after any
                    // change, so it stays in step with the list.
                    setSearchTxtFromHistory_Function(mTS_searchList.get(position));// 서치 텍스트를 히스토리 갖고 오기
                    showUI(false);
                }
            });

            //히스토리 삭제시
            holder.mTS_iv_delete_history.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deletes by the stored text, so every history row with that same text is
                    // affected.
                    mTS_DBHelper.deleteData_Function(mTS_searchList.get(position));//검색정보 삭제
                    getSearchHistory_Function();//리스트 뷰 재표시
                }
            });

        }

        @Override
        public int getItemCount() {
            if (mTS_searchList == null) {
                return 0;
            }
            return mTS_searchList.size();
        }
    }//end of HistoryAdapter class

    /**
     * 검색 실행 함수 [돋보기 아이콘 클릭시 실행]
     */
    private void checkNGoSearch_Function() {
        String mTS_search_object_Str = mTS_ETSearch.getText().toString();//사용자 검색어 알아내기
        //검색어가 안써있으면 입력하라고 토스트를 표시한다.
        if (null == mTS_search_object_Str || mTS_search_object_Str.trim().equalsIgnoreCase("")) {
            Toast.makeText(getActivity(), getString(R.string.mts_input_search_keyword), Toast.LENGTH_SHORT).show();
        } else {
            /* 검색 아이템 항목들을 표시한다. 검색이다 보니 검색창은 검색되서 표시되야 하는 것이다. */
            showUI(false); //히스토리랑 검색 아이콘이 날라가야 한다
            mTS_ETSearch.setCursorVisible(false);//커서 안보이게 한다.
            mTS_ETSearch.clearFocus();
            // The text is read again here rather than reusing the trimmed check; leading or
            // trailing spaces are sent as typed.
            searchOnYoutube_Function(mTS_ETSearch.getText().toString());//사용자 검색어로 youtube 검색실행 함수
            hideKeyboard_Function();//키보드 사라지게 한다.
            // Saved after the search is started, so it is stored even if the network request
            // fails.
            mTS_DBHelper.addSearchHistory_Function(mTS_search_object_Str);//히스토리 검색어 DB 저장
        }
    }

    /**
     * Youtube 검색 초기화
     *
     * @param keywords
     */
    private void searchOnYoutube_Function(final String keywords) {
        initYoutubeVideos_Function();
        setRotateLoading(true);
        final int mTS_searchNumber = ++mTS_searchCount;

        new Thread() {
            public void run() {
                TS_YoutubeConnector youtubeConnector = new TS_YoutubeConnector(getContext());
                // May be null when the request fails; TS_YoutubeAdapter treats a null list as
                // empty.
                final List<TS_VideoItem> mTS_results = youtubeConnector.search_Function(keywords);

                // Adapter and spinner changes are views, so they go back through the main-thread
                // handler. Only the latest search's results are shown; an older one's are dropped.
                mTS_handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mTS_searchNumber != mTS_searchCount) return;
                        mTS_searchResults = mTS_results;
                        fillYoutubeVideos_Function();
                        setRotateLoading(false);
                    }
                });
            }
        }.start();
    }

    /**
     * Youtube 영상 초기화
     */
    private void initYoutubeVideos_Function() {
        // An empty adapter hides the previous results while the new search runs.
        List<TS_VideoItem> searchResults = new ArrayList<TS_VideoItem>();
        mTS_youtubeAdapter = new TS_YoutubeAdapter(getContext(), searchResults);
        mTS_SearchListView.setAdapter(mTS_youtubeAdapter);
        mTS_youtubeAdapter.notifyDataSetChanged();//어답터 적용
    }

    /**
     * Youtube 영상 적용
     */
    private void fillYoutubeVideos_Function() {
        mTS_youtubeAdapter = new TS_YoutubeAdapter(getContext(), mTS_searchResults);
        mTS_SearchListView.setAdapter(mTS_youtubeAdapter);
        mTS_youtubeAdapter.notifyDataSetChanged();//어답터 적용

    }

    /**
     * 키보드 감추기
     */
    public void hideKeyboard_Function() {
        InputMethodManager mTS_IMM = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        mTS_IMM.hideSoftInputFromWindow(mTS_ETSearch.getWindowToken(), 0);
    }


}
