// Stand-in for com.google.android.gms.ads.InterstitialAd (play-services-ads), which no registry
// here serves. It never fetches or shows a real ad: a load answers "loaded" on the main looper
// one second later, and show() only logs.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {
    private static final String TAG = "InterstitialAd";
    private static final long LOAD_DELAY_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Answers on the main looper after one second; the listener is read at that time. */
    public void loadAd(AdRequest request) {
        Log.i(TAG, "stand-in load for unit " + adUnitId + " in " + context.getPackageName()
                + ", test devices " + request.testDevices);
        // This always answers loaded and never calls onAdFailedToLoad. The real class can fail,
        // and throws when no unit ID is set.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                AdListener current = listener;
                if (current != null) current.onAdLoaded();
            }
        }, LOAD_DELAY_MS);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Placeholder: there is no ad to show, so this only logs. */
    public void show() {
        Log.i(TAG, "stand-in interstitial for unit " + adUnitId + " (nothing shown)");
    }
}
