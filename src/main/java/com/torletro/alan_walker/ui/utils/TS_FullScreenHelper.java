/*
 * Switches an activity between immersive full screen and normal display, together with a set of
 * views the caller passes in. Entering sets decor-view flags that hide the status and navigation
 * bars and makes each view GONE. Exiting restores stable layout and makes each view VISIBLE.
 */
package com.torletro.alan_walker.ui.utils;

import android.app.Activity;
import android.view.View;

public class TS_FullScreenHelper {

    private Activity mTS_context;
    private View[] mTS_views;

    public TS_FullScreenHelper(Activity mTS_context, View... views) {
        this.mTS_context = mTS_context;
        this.mTS_views = views;
    }

    public void enterFullScreen_Function() {
        hideSystemUi_Function(mTS_context.getWindow().getDecorView());
        for (View view : mTS_views) {
            view.setVisibility(View.GONE);
            view.invalidate();
        }
    }

    public void exitFullScreen_Function() {
        showSystemUi_Function(mTS_context.getWindow().getDecorView());
        for (View view : mTS_views) {
            view.setVisibility(View.VISIBLE);
            view.invalidate();
        }
    }

    private void hideSystemUi_Function(View mDecorView) {
        mDecorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private void showSystemUi_Function(View mDecorView) {
        // Sets only LAYOUT_STABLE, which clears every hide flag at once, because the call replaces
        // the previous flag set rather than adding to it.
        mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
