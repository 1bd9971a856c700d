/*
 * Loads the app's YouTube data on start, then requires the draw-over-apps permission on API 23 and
 * above before continuing. Without it, the system overlay settings open; on return,
 * onActivityResult either finishes with a toast or runs the check again. Once the permission is
 * granted, a Lottie animation plays, an interstitial starts loading, and tapping the arrow opens
 * TS_MainActivity and finishes this screen. The arrow becomes visible when the ad loads, when it
 * fails, or after 7.2 seconds. The static self-reference lets TS_MainActivity call show_Function
 * later.
 */
package com.torletro.alan_walker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.torletro.alan_walker.ui.utils.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class TS_SplashActivity extends Activity {

    /**
     * Set in onCreate; TS_MainActivity calls show_Function through it.
     */
    public static TS_SplashActivity mTS_SplashActivity;
    private InterstitialAd mTS_InterstitialAd;
    /**
     * Set false once the permission check passes, and true on pause, on destroy or when the
     * 7.2-second timer fires; while it is false, each loaded ad triggers another load.
     */
    private boolean mTS_ExitFlag;
    private ImageView mTS_ImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ts_activity_splash);

        mTS_SplashActivity = this;
        Utils.initYoutubeAllData_Function(this);
        Utils.initYoutubeData_Function(this, 1);
        Utils.initYoutubeData_Function(this, 2);
        Utils.initYoutubeData_Function(this, 3);
        Utils.initYoutubeData_Function(this, 4);
        Utils.initYoutubeData_Function(this, 5);
        Utils.initYoutubeData_Function(this, 6);
        Utils.initYoutubeData_Function(this, 7);
        Utils.initYoutubeData_Function(this, 8);
        Utils.initYoutubeData_Function(this, 9);
        Utils.initYoutubeData_Function(this, 10);
        Utils.initYoutubeData_Function(this, 11);
        Utils.initYoutubeData_Function(this, 12);
        Utils.initYoutubeData_Function(this, 13);
        Utils.initYoutubeData_Function(this, 14);
        Utils.initYoutubeData_Function(this, 15);

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();

        // Lifts the StrictMode restrictions on this (main) thread after the initialisation calls
        // above have run.
        StrictMode.setThreadPolicy(policy);

        checkNGoMain_Function();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == TS_Constants.mTS_S_REQUEST_CODE) {
            // The permission is checked again after the settings screen returns: a denial shows a
            // toast and finishes, while a grant re-runs checkNGoMain_Function so the flow
            // continues.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {

                Toast.makeText(TS_SplashActivity.this, getString(R.string.mts_floating_player_not_work), Toast.LENGTH_LONG).show();
                finish();
            } else {
                checkNGoMain_Function();
            }
        }
    }

    private void checkNGoMain_Function() {
        // Below API 23 the check always passes and the splash goes straight on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(getBaseContext())) {
            // The package: URI opens the overlay settings for this app specifically.
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, TS_Constants.mTS_S_REQUEST_CODE);
        } else {
            mTS_ExitFlag = false;
            LottieAnimationView animationView = findViewById(R.id.mts_animation_view);
            animationView.playAnimation();

            adsCallAD_Function(TS_Constants.mTS_AD_BANNER_AND_FULL);

            mTS_ImageView = findViewById(R.id.mts_ic_right_arrow);

            mTS_ImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity_Function();
                }
            });
        }
    }

    private void startActivity_Function() {
        Intent intent = new Intent(TS_SplashActivity.this, TS_MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        // Finishing here keeps the splash out of the back stack behind the main screen.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Setting the flag on pause stops onAdLoaded from requesting yet another ad after the user
        // leaves.
        mTS_ExitFlag = true;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mTS_ExitFlag = true;
        super.onDestroy();
    }

    public void show_Function() {
        // An ad that has not finished loading is skipped silently.
        if(mTS_InterstitialAd != null && mTS_InterstitialAd.isLoaded())
            mTS_InterstitialAd.show();
    }

    private void ads_addFullBanner_Function() {
        mTS_InterstitialAd = new InterstitialAd(this);
        mTS_InterstitialAd.setAdUnitId(TS_Constants.mTS_AD_ID);

        adsLoadInterstitial_Function();

        mTS_InterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // adsShowInterstitial_Function starts another load rather than showing the ad; the
                // ad is shown only through show_Function.
                adsShowInterstitial_Function();
                mTS_ImageView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                mTS_ImageView.setVisibility(View.VISIBLE);
            }
        });

        // Show the continue arrow after a fixed delay even if no ad arrives
        Handler mHandler = new Handler(Looper.getMainLooper());
        // After 7200 ms (7.2 s) the exit flag is set, which ends the reload cycle, and the arrow
        // is shown.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTS_ExitFlag = true;
                mTS_ImageView.setVisibility(View.VISIBLE);
            }
        }, 7200L);
    }

    public void adsLoadInterstitial_Function() {
        final AdRequest adRequest;
        // As in the main activity, test mode registers the test device ID.
        if(TS_Constants.mTS_isTest)
            adRequest = new AdRequest.Builder().addTestDevice(TS_Constants.mTS_TEST_ID_G7).build();
        else
            adRequest = new AdRequest.Builder().build();
        mTS_InterstitialAd.loadAd(adRequest);
    }

    public void adsShowInterstitial_Function() {
        // A new load is requested only while the exit flag is false.
        if(!mTS_ExitFlag)
            adsLoadInterstitial_Function();
    }

    private void adsCallAD_Function(int type) {
        // Types 2 and 3 set up the interstitial, type 1 does nothing, and any other value is
        // ignored.
        switch (type) {
            case 1:
                break;
            case 2:
                ads_addFullBanner_Function();
                break;
            case TS_Constants.mTS_AD_BANNER_AND_FULL:
                ads_addFullBanner_Function();
                break;
        }
    }
}
