/*
 * Binds the splash layout, a RelativeLayout root, to typed references for a Lottie animation view
 * and an image view. inflate reads ts_activity_splash and hands the root to bind. bind looks up
 * the two children by id in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first child it could not find.
 */
package com.torletro.alan_walker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.torletro.alan_walker.R;

public final class TsActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView mtsAnimationView;

  @NonNull
  public final ImageView mtsIcRightArrow;

  private TsActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView mtsAnimationView, @NonNull ImageView mtsIcRightArrow) {
    this.rootView = rootView;
    this.mtsAnimationView = mtsAnimationView;
    this.mtsIcRightArrow = mtsIcRightArrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TsActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TsActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ts_activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TsActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the constructor call and lands on the exception
    // code with id still holding the failed lookup. For example, if only the arrow image is
    // absent, id equals R.id.mts_ic_right_arrow when the block is left.
    missingId: {
      id = R.id.mts_animation_view;
      LottieAnimationView mtsAnimationView = rootView.findViewById(id);
      if (mtsAnimationView == null) {
        break missingId;
      }

      id = R.id.mts_ic_right_arrow;
      ImageView mtsIcRightArrow = rootView.findViewById(id);
      if (mtsIcRightArrow == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after both lookups have succeeded.
      return new TsActivitySplashBinding((RelativeLayout) rootView, mtsAnimationView,
          mtsIcRightArrow);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
