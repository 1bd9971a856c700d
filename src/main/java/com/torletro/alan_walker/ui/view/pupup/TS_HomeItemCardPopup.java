package com.torletro.alan_walker.ui.view.pupup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torletro.alan_walker.R;

/**
 * Popup with the name, age and job of a home card, shown over the tapped card.
 */
public class TS_HomeItemCardPopup extends PopupWindow {

    public TS_HomeItemCardPopup(Context context, String name, String age, String job) {
        // The layout is inflated without a parent, so the popup's own layout is not attached to
        // any view tree yet.
        super(LayoutInflater.from(context).inflate(R.layout.ts_popup_home_item_card, null));
        View mTS_View = getContentView();
        ((TextView) mTS_View.findViewById(R.id.mts_tv_popup_name)).setText(name);
        ((TextView) mTS_View.findViewById(R.id.mts_tv_popup_age)).setText(age);
        ((TextView) mTS_View.findViewById(R.id.mts_tv_popup_job)).setText(job);
        // Focusable together with outside-touchable lets a tap outside the popup or the back key
        // dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /**
     * vertPos and horizPos 0 centre the popup on the anchor; positive values move it below or to
     * the right of the anchor by its own size, negative values above or to the left.
     */
    public void showOnAnchor(View anchor, int vertPos, int horizPos, boolean fitInScreen) {
        // True clips the popup to the screen; false lets it extend past the screen edges.
        setClippingEnabled(fitInScreen);
        View mTS_View = getContentView();
        // The content has not been laid out before showing, so it is measured here to get its
        // natural size.
        mTS_View.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int mTS_Width = mTS_View.getMeasuredWidth();
        int mTS_Height = mTS_View.getMeasuredHeight();
        // Anchor 100 wide and popup 60: horizPos 0 gives x 20 (centred), positive gives 100 (right
        // of anchor), negative gives -60 (left of it).
        int x = (anchor.getWidth() - mTS_Width) / 2 + Integer.signum(horizPos) * (anchor.getWidth() + mTS_Width) / 2;
        // showAsDropDown starts below the anchor. With anchor 40 high and popup 60: 0 gives -50
        // (centred), positive gives 0 (below), negative gives -100 (above).
        int y = -(anchor.getHeight() + mTS_Height) / 2 + Integer.signum(vertPos) * (anchor.getHeight() + mTS_Height) / 2;
        showAsDropDown(anchor, x, y);
    }
}
