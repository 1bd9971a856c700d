// Stand-in for com.google.android.gms.ads.AdView (play-services-ads), which no registry here
// serves. A grey banner-sized bar labelled "Ad" once loadAd is called; never a real ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private static final int BANNER_HEIGHT_DP = 50;

    private final TextView label;

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(0xFFDDDDDD);
        setMinimumHeight(Math.round(BANNER_HEIGHT_DP * getResources().getDisplayMetrics().density));
        label = new TextView(context);
        label.setText("Ad");
        label.setTextColor(0xFF666666);
        label.setVisibility(INVISIBLE);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Shows the placeholder label. */
    public void loadAd(AdRequest request) {
        // The request and unit ID are ignored. The real AdView throws when the ad size or unit ID
        // is unset.
        label.setVisibility(VISIBLE);
    }

    /** Nothing refreshes here, so there is nothing to pause. */
    public void pause() {
    }

    /** Nothing refreshes here, so there is nothing to resume. */
    public void resume() {
    }

    /** Removes the placeholder label. */
    public void destroy() {
        label.setVisibility(GONE);
    }
}
