/*
 * Shows a list of search-result videos as RecyclerView rows, each with its id, title, description
 * and a thumbnail loaded through Picasso. Tapping a row turns the whole list into TS_MusicInfoVo
 * entries, saves them through Utils, and then asks the hosting TS_MainActivity to open the player
 * on the tapped video. The context given to the constructor must be that activity, because the
 * click handler casts it. The list may be null; it then shows no rows.
 */
package com.torletro.alan_walker.ui.view.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torletro.alan_walker.R;
import com.torletro.alan_walker.TS_MainActivity;
import com.torletro.alan_walker.ui.model.youtube_data.TS_MusicInfoVo;
import com.torletro.alan_walker.ui.utils.Logger;
import com.torletro.alan_walker.ui.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class TS_YoutubeAdapter extends RecyclerView.Adapter<TS_YoutubeAdapter.MyViewHolder> {

    private List<TS_VideoItem> mTS_VideoList; //비디오 아이템 리스트를 담는다.
    private Context mTS_Context;

    /**
     * The list is kept by reference. The search fragment builds a new adapter for each search
     * instead of changing this list.
     */
    public TS_YoutubeAdapter(Context mContext, List<TS_VideoItem> mVideoList) {
        this.mTS_Context = mContext;
        this.mTS_VideoList = mVideoList;
    }

    //홀더 뷰 설정
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView mTS_video_id, mTS_video_title, mTS_video_description;
        public ImageView mTS_thumbnail;
        public RelativeLayout mTS_video_view;

        public MyViewHolder(View view) {
            super(view);

            //홀더설정
            mTS_thumbnail = view.findViewById(R.id.mts_video_thumbnail);
            mTS_video_title = view.findViewById(R.id.mts_video_title);
            mTS_video_id = view.findViewById(R.id.mts_video_id);
            mTS_video_description = view.findViewById(R.id.mts_video_description);
            mTS_video_view = view.findViewById(R.id.mts_video_view);
        }
    }

    /**
     * RecyclerView.Adapter
     * @param parent
     * @param mTS_viewType
     * @return
     */
    @Override
    public TS_YoutubeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int mTS_viewType) {
        View mTS_Itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.ts_fragment_search_video_item, parent, false);
        return new MyViewHolder(mTS_Itemview);
    }

    /**
     * RecyclerView.Adapter
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        final TS_VideoItem mTS_singleVideo = mTS_VideoList.get(position);
        // The id goes into the text by string concatenation, so a null id shows up as "null".
        holder.mTS_video_id.setText("Video ID : " + mTS_singleVideo.getId_Function() + " ");
        holder.mTS_video_title.setText(mTS_singleVideo.getTitle_Function());
        holder.mTS_video_description.setText(mTS_singleVideo.getDescription_Function());
        // 480 by 270 is a 16:9 size. Picasso decodes the thumbnail at that size, and centerCrop
        // then fills the ImageView without distorting it.
        Picasso.with(mTS_Context)
                .load(mTS_singleVideo.getThumbnailURL_Function()) //썸네일 이미지파일 불러옴
                .resize(480,270)
                .centerCrop()
                .into(holder.mTS_thumbnail);

        //비디오 클릭시 음악 실행
        holder.mTS_video_view.setOnClickListener(new View.OnClickListener() { // 비디오 클릭시 리스너
            @Override
            public void onClick(View v) {
                Logger.d("PlayerActivity onClick");
                // The list is rebuilt on every tap. It has one entry per adapter row in the same
                // order, so entry i matches row i.
                ArrayList<TS_MusicInfoVo> mTS_YTList=new ArrayList<TS_MusicInfoVo>();

                for(int i=0;i<mTS_VideoList.size();i++){

                    // Only the video id, thumbnail URL (passed twice) and title change from entry
                    // to entry. Every other argument is the same constant for all entries.
                    mTS_YTList.add(new TS_MusicInfoVo(0, mTS_VideoList.get(i).getId_Function(),"null",0,
                            mTS_VideoList.get(i).getThumbnailURL_Function(), mTS_VideoList.get(i).getThumbnailURL_Function(), mTS_VideoList.get(i).getTitle_Function(), "", ""));
                }
                // The full result list is stored before goYTPlayer_Function is called. The player
                // is therefore opened on the tapped video while the rest of the results are
                // already saved.
                Utils.setYoutubeSearchList_Function(mTS_YTList);
                ((TS_MainActivity)mTS_Context).goYTPlayer_Function(mTS_singleVideo.getId_Function(),null,
                        mTS_singleVideo.getTitle_Function(),mTS_Context.getString(R.string.mts_group_name),mTS_singleVideo.getThumbnailURL_Function(),0,
                        mTS_Context.getString(R.string.mts_confirm),-2);
            }
        });
    }

    /**
     * RecyclerView.Adapter
     * @return
     */
    @Override
    public int getItemCount() {
        //검색 실패 시 리스트가 null 일 수 있다
        if (mTS_VideoList == null) {
            // The search fragment hands in whatever the connector returned, and that is null when
            // the request failed.
            return 0;
        }
        return mTS_VideoList.size();
    }
}
