/*
 * Binds a list of TS_NewsInfo to RecyclerView rows inflated from ts_fragment_home_item_news,
 * showing each item's title, summary and source text. Tapping a row's layout opens the item's link
 * through an ACTION_VIEW intent. The adapter keeps the list it was given and reads it on every
 * bind and count call, so later changes to that list appear only after the RecyclerView is
 * notified.
 */
package com.torletro.alan_walker.ui.model.news;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torletro.alan_walker.R;

import java.util.ArrayList;

public class TS_NewsAdapter extends RecyclerView.Adapter<TS_NewsAdapter.ViewHolder> {
    private Context mTS_Context;
    private ArrayList<TS_NewsInfo> mTS_newsList;

    public TS_NewsAdapter(ArrayList<TS_NewsInfo> list, Context ctx) {
        this.mTS_newsList = list;
        this.mTS_Context = ctx;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ts_fragment_home_item_news, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mTS_title.setText(mTS_newsList.get(position).getTitle_Function());
        holder.mTS_summary.setText(mTS_newsList.get(position).getSummary_Function());
        holder.mTS_source.setText(mTS_newsList.get(position).getSource_Function());

        holder.mTS_layout_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mLink = mTS_newsList.get(position).getLink_Function();
                mTS_Context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mLink)));

            }
        });
    }

    @Override
    public int getItemCount() {
        return mTS_newsList.size();
    }

    /**
     * Looks up the four views once per inflated row, so a bind only sets text and a listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mTS_layout_news;
        TextView mTS_title, mTS_summary, mTS_source;

        public ViewHolder(View itemView) {
            super(itemView);
            mTS_title = itemView.findViewById(R.id.mts_tv_title);
            mTS_summary = itemView.findViewById(R.id.mts_tv_summary);
            mTS_source = itemView.findViewById(R.id.mts_tv_source);
            mTS_layout_news = itemView.findViewById(R.id.mts_layout_news);
        }
    }
}
