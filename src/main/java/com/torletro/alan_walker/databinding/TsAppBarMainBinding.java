/*
 * Binds the app bar layout: a CoordinatorLayout root that holds an ad view, a bottom navigation
 * bar and a toolbar. inflate reads ts_app_bar_main and passes its root to bind. bind checks the ad
 * view, the navigation bar and the toolbar in that order and throws on the first absent one,
 * naming its resource. The root itself is exposed twice, through getRoot and through
 * mtsLayoutRoot.
 */
package com.torletro.alan_walker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.torletro.alan_walker.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class TsAppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AdView mtsAdView;

  @NonNull
  public final BottomNavigationView mtsBottomNavigationView;

  /**
   * The same object as rootView, because bind fills it from the root cast rather than from a
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout mtsLayoutRoot;

  @NonNull
  public final Toolbar mtsToolbar;

  private TsAppBarMainBinding(@NonNull CoordinatorLayout rootView, @NonNull AdView mtsAdView,
      @NonNull BottomNavigationView mtsBottomNavigationView,
      @NonNull CoordinatorLayout mtsLayoutRoot, @NonNull Toolbar mtsToolbar) {
    this.rootView = rootView;
    this.mtsAdView = mtsAdView;
    this.mtsBottomNavigationView = mtsBottomNavigationView;
    this.mtsLayoutRoot = mtsLayoutRoot;
    this.mtsToolbar = mtsToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TsAppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TsAppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ts_app_bar_main, parent, false);
    // The layout is inflated with attach set to false, so parent only provides layout parameters;
    // attaching happens separately through addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TsAppBarMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be named in the exception.
    int id;
    // A failed lookup leaves the block with id set to that view's id, so the exception below names
    // the ad view, navigation bar or toolbar, whichever is absent first.
    missingId: {
      id = R.id.mts_adView;
      AdView mtsAdView = rootView.findViewById(id);
      if (mtsAdView == null) {
        break missingId;
      }

      id = R.id.mts_bottomNavigationView;
      BottomNavigationView mtsBottomNavigationView = rootView.findViewById(id);
      if (mtsBottomNavigationView == null) {
        break missingId;
      }

      // There is no findViewById call or null check here, because the view with this id is the
      // root itself and is already known to be non-null. The cast throws a ClassCastException if
      // the root is another type, before the toolbar is looked up.
      CoordinatorLayout mtsLayoutRoot = (CoordinatorLayout) rootView;

      id = R.id.mts_toolbar;
      Toolbar mtsToolbar = rootView.findViewById(id);
      if (mtsToolbar == null) {
        break missingId;
      }

      return new TsAppBarMainBinding((CoordinatorLayout) rootView, mtsAdView,
          mtsBottomNavigationView, mtsLayoutRoot, mtsToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the ad view and toolbar are present but the navigation bar is not, id holds
    // R.id.mts_bottomNavigationView, and the message ends with that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
