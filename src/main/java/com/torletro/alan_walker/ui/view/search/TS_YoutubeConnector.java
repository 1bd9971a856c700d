/*
 * Wraps the YouTube Data API client. The constructor builds a YouTube service whose requests all
 * carry the app's package name and a certificate header, and it prepares one search.list query
 * limited to videos and a small set of fields. search_Function sets the keywords and the result
 * cap, runs the query on the calling thread, and turns each video result into a TS_VideoItem. The
 * fragment calls it from a background thread. It returns an empty list when the response has no
 * items and null when the request throws IOException.
 */
package com.torletro.alan_walker.ui.view.search;

import android.content.Context;
import android.text.Html;

import com.torletro.alan_walker.TS_Constants;
import com.torletro.alan_walker.ui.utils.Logger;
import com.torletro.alan_walker.ui.utils.Utils;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.ResourceId;
import com.google.api.services.youtube.model.SearchListResponse;
import com.google.api.services.youtube.model.SearchResult;
import com.google.api.services.youtube.model.Thumbnail;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TS_YoutubeConnector {

    private YouTube mTS_youtube; //유투브 객체
    private YouTube.Search.List mTS_query; //쿼리 객체
    /**
     * Applied again on every search, so each request asks for at most 25 results.
     */
    private static final long mTS_MAXRESULTS = 25L; //검색 최대 개수 설정
    public static final String mTS_SHA1 = "SHA1_FINGERPRINT_STRING";//앱 서명 SHA1 값이다

    public TS_YoutubeConnector(Context context) {
        //This object is used to make YouTube Data API requests
        mTS_youtube = new YouTube.Builder(new NetHttpTransport(), new JacksonFactory(), new HttpRequestInitializer() {
            @Override
            public void initialize(HttpRequest request) throws IOException {
                // The initializer runs once for each HTTP request, so the package name is looked
                // up again from the captured context every time.
                String packageName = Utils.getPackageName_Function(context);

                request.getHeaders().set("X-Android-Package", packageName);
                // These two headers identify the calling Android app to the API, which an API key
                // restricted to Android apps requires.
                request.getHeaders().set("X-Android-Cert", mTS_SHA1);
            }
        }).setRootUrl(TS_Constants.mTS_YOUTUBE_ROOT_URL).setApplicationName("SearchYoutube").build();

        // Define the API request for retrieving search results. API 키값을 넣는다.
        try {
            // The fields mask below trims the response to the id kind, videoId, title, description
            // and high-quality thumbnail URL, which are exactly the values setItemsList_Function
            // reads.
            mTS_query = mTS_youtube.search().list("id,snippet");
            mTS_query.setKey(TS_Constants.mTS_YOUTUBE_KEY); //API 키
            mTS_query.setType("video");
            mTS_query.setFields("items(id/kind,id/videoId,snippet/title,snippet/description,snippet/thumbnails/high/url)");

        } catch (IOException e) {
            // The failure is only logged, and the constructor still returns normally.
            Logger.d("Could not initialize: " + e);
        }
    }

    /**
     * 검색실행함수
     * 리스트에 추가하자
     * @param mTS_keywords
     * @return
     */
    public List<TS_VideoItem> search_Function(String mTS_keywords) {
        // The query object is reused, so each call overwrites the previous keywords. The fragment
        // creates a new connector for every search, so one query is not shared between searches.
        mTS_query.setQ(mTS_keywords);
        mTS_query.setMaxResults(mTS_MAXRESULTS);

        try {
            // Blocks until the network response arrives or an IOException is thrown.
            SearchListResponse mTS_response = mTS_query.execute(); //쿼리실행
            List<SearchResult> mTS_results = mTS_response.getItems(); //검색 결과 아이템들

            List<TS_VideoItem> mTS_items = new ArrayList<TS_VideoItem>();
            // getItems can be null. In that case the empty list created above is returned instead.
            if (mTS_results != null) {
                mTS_items = setItemsList_Function(mTS_results.iterator());
            }

            return mTS_items;
        } catch (IOException e) {
            Logger.d("Could not search: " + e);
            // Null, not an empty list, marks a failed request. The adapter's getItemCount treats
            // null as zero rows.
            return null;
        }
    }

    /**
     * 아이템 리스트 수정하는 함수
     * @param mTS_iteratorSearchResults
     * @return
     */
    private static List<TS_VideoItem> setItemsList_Function(Iterator<SearchResult> mTS_iteratorSearchResults) {

        List<TS_VideoItem> mTS_tempList = new ArrayList<TS_VideoItem>();

        // An empty result is only logged. The loop below is then skipped, and an empty list comes
        // back.
        if (!mTS_iteratorSearchResults.hasNext()) {
            Logger.d(" There aren't any results for your query.");
        }

        while (mTS_iteratorSearchResults.hasNext()) {

            SearchResult mTS_singleVideo = mTS_iteratorSearchResults.next();
            // Only results whose id kind is "youtube#video" become items. Any other kind is
            // skipped.
            ResourceId mTS_rId = mTS_singleVideo.getId();//ID

            //유투브 영상이면
            if (mTS_rId.getKind().equals("youtube#video")) {
                TS_VideoItem mTS_item = new TS_VideoItem();

                // The high-quality size is the only thumbnail the fields mask requests, so the
                // other sizes are not in the response.
                Thumbnail mTS_thumbnail = mTS_singleVideo.getSnippet().getThumbnails().getHigh();

                mTS_item.setId_Function(mTS_rId.getVideoId());
                // Titles arrive HTML-escaped, for example &amp; becomes &.
                mTS_item.setTitle_Function(Html.fromHtml(mTS_singleVideo.getSnippet().getTitle()).toString());//특수문자처리
                // Unlike the title, the description is stored as received, without HTML
                // unescaping.
                mTS_item.setDescription_Function(mTS_singleVideo.getSnippet().getDescription());
                mTS_item.setThumbnailURL_Function(mTS_thumbnail.getUrl());

                mTS_tempList.add(mTS_item); //아이템 리스트에 추가
            }
        }
        return mTS_tempList;
    }

}
