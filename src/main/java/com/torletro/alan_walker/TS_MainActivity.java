/*
 * Sets up the toolbar and the bottom navigation, keeps TS_PlayerService running for the activity's
 * lifetime, loads a banner ad, and sends back presses either to the my-list fragment or to an exit
 * dialog. Player launches go through goYTPlayer_Function. It reads a preference flag that onCreate
 * sets to true. While the flag is set, the launch is posted to the main-thread handler and the
 * flag is cleared; otherwise the player starts at once. mTS_ISManualBack marks a self-initiated
 * exit or player launch. onResume clears it, and onPause only logs it.
 */
package com.torletro.alan_walker;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.torletro.alan_walker.db.youtube.TS_DBPreferences;
import com.torletro.alan_walker.service.TS_PlayerService;
import com.torletro.alan_walker.ui.utils.Logger;
import com.torletro.alan_walker.ui.view.mylist.TS_FragmentMyList;
import com.torletro.alan_walker.ui.view.pupup.TS_ViewDialogExit;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Host activity for bottom navigation, the banner ad, the exit dialog and player launches. It
 * keeps a static reference to itself in mTS_MainActivity until it is destroyed.
 */
public class TS_MainActivity extends AppCompatActivity {
    public static TS_MainActivity mTS_MainActivity;

    /**
     * Bound to the main looper so that posted player launches run on the UI thread after the
     * current message finishes.
     */
    private Handler mTS_handler = new Handler(Looper.getMainLooper());

    private AdView mTS_AdView;

    private TS_DBPreferences mTS_Preferences;
    /**
     * Set true before the exit finish and before each player launch, and reset in onResume.
     */
    private boolean mTS_ISManualBack;
    private Toolbar mTS_Toolbar;

    private NavHostFragment mTS_navHostFragment;
    private BottomNavigationView mTS_bottomNavigationView;

    /**
     * Built once in onCreate; its dismiss listener decides whether the app exits.
     */
    TS_ViewDialogExit mExitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTS_Preferences = new TS_DBPreferences(this);
        setContentView(R.layout.ts_activity_main);

        mTS_Toolbar = findViewById(R.id.mts_toolbar);
        setSupportActionBar(mTS_Toolbar);

        setupNavigation_Function();

        TS_Constants.mTS_GROUP_NAME = getResources().getString(R.string.app_name);

        // Assigned after the view and navigation setup; onDestroy clears it only if it still
        // points to this instance.
        mTS_MainActivity = this;
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();

        // permitAll lifts every StrictMode thread check on the main thread from here on.
        StrictMode.setThreadPolicy(policy);

        // Started here and stopped in onDestroy, so the service's run follows this activity.
        startYTPService_Function();

        mTS_Preferences = new TS_DBPreferences(this);
        // Setting the flag to true means the first goYTPlayer_Function call after each create
        // takes the posted path.
        mTS_Preferences.setFullAdVal_Function(true);

        IntentFilter intentFilter = new IntentFilter(TS_Constants.mTS_OVERLAY_PLAYER_SHOW);
        intentFilter.addAction(TS_Constants.mTS_OVERLAY_PLAYER_HIDE);
        intentFilter.addAction(TS_Constants.mTS_TERMINATE_APP);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);

        if(TS_SplashActivity.mTS_SplashActivity != null) {
            // show_Function only shows the splash interstitial if it has finished loading;
            // otherwise nothing happens.
            TS_SplashActivity.mTS_SplashActivity.show_Function();
        }

        // With the value 3 only the banner is loaded here, because case 3 and case 1 both just add
        // the banner.
        ads_callAD_Function(TS_Constants.mTS_AD_BANNER_AND_FULL);

        mExitDialog = new TS_ViewDialogExit(this);
        mExitDialog.setCanceledOnTouchOutside(true);
        mExitDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // type 0: the user chose to exit
                if(((TS_ViewDialogExit)dialog).getType_Function() == 0) {
                    // The flag is set before the broadcast and finish(), so the following onPause
                    // logs the exit as self-initiated.
                    mTS_ISManualBack = true;
                    sendBroadcast(new Intent(TS_Constants.mTS_TERMINATE_APP));
                    finish();
                }
            }
        });
        // create() builds the dialog now without showing it, so later show() calls reuse the same
        // instance.
        mExitDialog.create();
    }

    private void setupNavigation_Function(){
        mTS_navHostFragment = (NavHostFragment)getSupportFragmentManager().findFragmentById(R.id.mts_nav_host_fragment);
        mTS_bottomNavigationView = findViewById(R.id.mts_bottomNavigationView);

        // If the layout has no host fragment, the bottom bar is never connected to a
        // NavController.
        if(mTS_navHostFragment != null){
            NavController navController = mTS_navHostFragment.getNavController();
            NavigationUI.setupWithNavController(mTS_bottomNavigationView, navController);
        }
    }

    @Override
    public void onDestroy() {
        if(mTS_AdView != null)
            mTS_AdView.destroy();

        stopYTPService_Function();
        // The identity check stops an older instance, destroyed late, from clearing a newer
        // instance's reference.
        if(mTS_MainActivity == this) mTS_MainActivity = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        if(mTS_AdView != null)
            mTS_AdView.resume();
        // Reset on every resume, so a later pause counts as not self-initiated unless a launch or
        // exit sets it again.
        mTS_ISManualBack = false;
        super.onResume();

        // Paired with activityPaused_Function in onPause, so TS_Apps sees each resume and pause of
        // this screen.
        TS_Apps.activityResumed_Function();
    }

    @Override
    public void onPause() {
        if(mTS_AdView != null)
            mTS_AdView.pause();

        TS_Apps.activityPaused_Function();

        super.onPause();

        Logger.d("mTS_ISManualBack : " + mTS_ISManualBack);
        if(!mTS_ISManualBack) {
            Logger.d("mTS_ISManualBack VISIBLE");
        } else {
            Logger.d("mTS_ISManualBack INVISIBLE");
        }

    }

    private void ads_addBanner_Function() {
        mTS_AdView = findViewById(R.id.mts_adView);
        // Create an ad request.
        final AdRequest adRequest;
        // While mTS_isTest is true, the request registers the test device ID.
        if(TS_Constants.mTS_isTest)
            adRequest = new AdRequest.Builder().addTestDevice(TS_Constants.mTS_TEST_ID_G7).build();
        else
            adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        if(mTS_AdView != null)
            mTS_AdView.loadAd(adRequest);
    }

    private void ads_callAD_Function(int type) {
        // Types 1 and 3 load the banner, type 2 loads nothing here, and any other value is
        // ignored.
        switch(type) {
            case 1:
                ads_addBanner_Function();
                break;
            case 2:
                break;
            case TS_Constants.mTS_AD_BANNER_AND_FULL:
                ads_addBanner_Function();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The order matters: first close the create-list layer, then, if the list type is 1, go
        // back to list 0, and only then show the exit dialog. If the position is 3 but the
        // fragment reference is null, the back press does nothing.
        if(TS_Constants.mTS_POSITION == 3) {
            if(TS_FragmentMyList.mTS_FragmentMyList != null) {
                if (TS_FragmentMyList.mTS_FragmentMyList.isCreateListMode_Function())
                    TS_FragmentMyList.mTS_FragmentMyList.ctlAddPlayListLayer_Function(false);
                else if (TS_FragmentMyList.mTS_FragmentMyList.getCurType_Function() == 1)
                    TS_FragmentMyList.mTS_FragmentMyList.getMyList_Function(0);
                else
                    showExitDialog_Function();
            }
        } else {
            showExitDialog_Function();
        }
    }

    private void showExitDialog_Function() {
        mExitDialog.show();
    }

    private void startYTPService_Function() {
        startService(new Intent(this, TS_PlayerService.class));
    }

    private void stopYTPService_Function() {
        stopService(new Intent(this, TS_PlayerService.class));
    }

    private void setFullAd_Function(final String videoId, final String listId, final String title, final String artist, final String imgPath, final int callerId, final String container, final int type) {
        // The launch is posted, so it runs after the current main-thread message; the flag below
        // is cleared before that.
        mTS_handler.post(new Runnable() {
            @Override
            public void run() {
                goRealYTPlayer_Function(videoId, listId, title, artist, imgPath, callerId, container, type);
            }
        });

        mTS_Preferences.setFullAdVal_Function(false);
    }

    /**
     * Type 0 sends chnID 0 and type 1 sends -1. Any other type adds no chnID extra, while the log
     * still prints 0.
     */
    private void goRealYTPlayer_Function(String videoId, String listId, String title, String artist, String imgPath, int callerId, String container, int type) {
        int chnID = 0;
        mTS_ISManualBack = true;
        Intent playerIntent = new Intent(this, TS_YouTubeActivity.class);
        playerIntent.putExtra("videoID", videoId);
        playerIntent.putExtra("listID", listId);
        playerIntent.putExtra("title", title);
        playerIntent.putExtra("artist", artist);
        playerIntent.putExtra("imgPath", imgPath);
        playerIntent.putExtra("callerID", callerId);
        playerIntent.putExtra("container", container);
        if(type == 0) {
            chnID = 0;
            playerIntent.putExtra("chnID", chnID);
        } else if(type == 1) {
            chnID = -1;
            playerIntent.putExtra("chnID", chnID);
        }

        playerIntent.putExtra("type", type);

        // NEW_TASK starts the player activity in a task of its own.
        playerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(playerIntent);

        Logger.d("videoID : " + videoId);
        Logger.d("listID : " + listId);
        Logger.d("title : " + title);
        Logger.d("artist : " + artist);
        Logger.d("imgPath : " + imgPath);
        Logger.d("callerID : " + callerId);
        Logger.d("container : " + container);
        Logger.d("chnID : " + chnID);
        Logger.d("type : " + type);
    }

    /**
     * Example: right after onCreate the flag is true, so the first call posts the launch and
     * clears the flag; a second call then goes to goRealYTPlayer_Function directly.
     */
    public void goYTPlayer_Function(final String videoId, final String listId, final String title, final String artist, final String imgPath, final int callerId, final String container, final int type) {
        if(mTS_Preferences.getFullAdVal_Function()){
            Logger.d("goYTPlayerMethod 1");
            setFullAd_Function(videoId, listId, title, artist, imgPath, callerId, container, type);

        } else {
            Logger.d("goYTPlayerMethod 2");
            goRealYTPlayer_Function(videoId, listId, title, artist, imgPath, callerId, container, type);
        }
    }
}
