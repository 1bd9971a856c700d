// Stand-in for com.google.android.gms.ads.AdListener (play-services-ads), which no registry here
// serves. Callers override the callbacks they need; the rest do nothing.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
