/*
 * Binds the views of the ts_fragment_home layout, whose root is a FrameLayout, to typed final
 * fields. The inflate overloads load that layout and pass the root to bind. bind can also take a
 * view inflated elsewhere from the same layout. bind resolves eight children by ID, including a
 * RecyclerViewIndicator and a RotateLoading from outside libraries, and builds the holder only
 * once every lookup succeeds. The fields are final and public, so callers read them directly, and
 * getRoot returns the FrameLayout passed to bind.
 */
package com.torletro.alan_walker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torletro.alan_walker.R;
import com.kingfisher.easyviewindicator.RecyclerViewIndicator;
import com.victor.loading.rotate.RotateLoading;

public final class TsFragmentHomeBinding implements ViewBinding {
  /**
   * Holds the root as given to bind, typed as FrameLayout so getRoot needs no cast at call sites.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView mtsCardView;

  @NonNull
  public final TextView mtsHomeShare;

  @NonNull
  public final LinearLayout mtsLayoutNews;

  @NonNull
  public final RecyclerViewIndicator mtsRecyclerViewIndicator;

  @NonNull
  public final RotateLoading mtsRotateloading;

  @NonNull
  public final RecyclerView mtsViewNews;

  @NonNull
  public final TextView mtsWiseSayingData;

  @NonNull
  public final TextView mtsWiseSayingDataName;

  /**
   * Reachable only from bind, which guarantees that none of these arguments is null.
   */
  private TsFragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull CardView mtsCardView,
      @NonNull TextView mtsHomeShare, @NonNull LinearLayout mtsLayoutNews,
      @NonNull RecyclerViewIndicator mtsRecyclerViewIndicator,
      @NonNull RotateLoading mtsRotateloading, @NonNull RecyclerView mtsViewNews,
      @NonNull TextView mtsWiseSayingData, @NonNull TextView mtsWiseSayingDataName) {
    this.rootView = rootView;
    this.mtsCardView = mtsCardView;
    this.mtsHomeShare = mtsHomeShare;
    this.mtsLayoutNews = mtsLayoutNews;
    this.mtsRecyclerViewIndicator = mtsRecyclerViewIndicator;
    this.mtsRotateloading = mtsRotateloading;
    this.mtsViewNews = mtsViewNews;
    this.mtsWiseSayingData = mtsWiseSayingData;
    this.mtsWiseSayingDataName = mtsWiseSayingDataName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TsFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned detached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TsFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false at this point, so the inflater never adds the root itself and the
    // root cannot be added twice.
    View root = inflater.inflate(R.layout.ts_fragment_home, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TsFragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out and its ID is reported.
    int id;
    // A break from this block jumps past the constructor call to the exception code; falling
    // through is impossible because the block ends in a return.
    missingId: {
      // Lookups run in this fixed order, and the first absent ID stops the sequence. For example,
      // if mts_card_view is present but mts_home_share and mts_view_news are both absent, only
      // mts_home_share is reported.
      id = R.id.mts_card_view;
      CardView mtsCardView = rootView.findViewById(id);
      if (mtsCardView == null) {
        break missingId;
      }

      id = R.id.mts_home_share;
      TextView mtsHomeShare = rootView.findViewById(id);
      if (mtsHomeShare == null) {
        break missingId;
      }

      id = R.id.mts_layout_news;
      LinearLayout mtsLayoutNews = rootView.findViewById(id);
      if (mtsLayoutNews == null) {
        break missingId;
      }

      id = R.id.mts_recyclerViewIndicator;
      // A view with this ID must be a RecyclerViewIndicator; any other type fails the typed
      // assignment with ClassCastException.
      RecyclerViewIndicator mtsRecyclerViewIndicator = rootView.findViewById(id);
      if (mtsRecyclerViewIndicator == null) {
        break missingId;
      }

      id = R.id.mts_rotateloading;
      // Like the other lookups, this one searches the whole tree under rootView, including
      // rootView itself.
      RotateLoading mtsRotateloading = rootView.findViewById(id);
      if (mtsRotateloading == null) {
        break missingId;
      }

      id = R.id.mts_view_news;
      RecyclerView mtsViewNews = rootView.findViewById(id);
      if (mtsViewNews == null) {
        break missingId;
      }

      id = R.id.mts_wise_saying_data;
      TextView mtsWiseSayingData = rootView.findViewById(id);
      if (mtsWiseSayingData == null) {
        break missingId;
      }

      id = R.id.mts_wise_saying_data_name;
      TextView mtsWiseSayingDataName = rootView.findViewById(id);
      if (mtsWiseSayingDataName == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws ClassCastException after all
      // eight children were found.
      return new TsFragmentHomeBinding((FrameLayout) rootView, mtsCardView, mtsHomeShare,
          mtsLayoutNews, mtsRecyclerViewIndicator, mtsRotateloading, mtsViewNews,
          mtsWiseSayingData, mtsWiseSayingDataName);
    }
    // Reached only through a break, so id names exactly the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
