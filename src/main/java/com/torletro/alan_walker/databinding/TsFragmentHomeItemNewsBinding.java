/*
 * Wraps the ts_fragment_home_item_news layout, rooted in a ConstraintLayout, in a holder exposing
 * a card, a linear layout and three text views. The inflate overloads inflate the layout detached
 * and hand the result to bind. bind looks up each child by id and builds the holder only if every
 * lookup succeeds; otherwise it throws, naming the first id not found.
 */
package com.torletro.alan_walker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torletro.alan_walker.R;

public final class TsFragmentHomeItemNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView mtsCardView;

  @NonNull
  public final LinearLayout mtsLayoutNews;

  @NonNull
  public final TextView mtsTvSource;

  @NonNull
  public final TextView mtsTvSummary;

  @NonNull
  public final TextView mtsTvTitle;

  private TsFragmentHomeItemNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView mtsCardView, @NonNull LinearLayout mtsLayoutNews,
      @NonNull TextView mtsTvSource, @NonNull TextView mtsTvSummary, @NonNull TextView mtsTvTitle) {
    this.rootView = rootView;
    this.mtsCardView = mtsCardView;
    this.mtsLayoutNews = mtsLayoutNews;
    this.mtsTvSource = mtsTvSource;
    this.mtsTvSummary = mtsTvSummary;
    this.mtsTvTitle = mtsTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TsFragmentHomeItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TsFragmentHomeItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.ts_fragment_home_item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TsFragmentHomeItemNewsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and break out at the first null, so id then holds the id of the
    // first missing view. For example, if mts_layout_news is absent, id is R.id.mts_layout_news
    // and no later lookup runs.
    missingId: {
      id = R.id.mts_card_view;
      CardView mtsCardView = rootView.findViewById(id);
      if (mtsCardView == null) {
        break missingId;
      }

      id = R.id.mts_layout_news;
      LinearLayout mtsLayoutNews = rootView.findViewById(id);
      if (mtsLayoutNews == null) {
        break missingId;
      }

      id = R.id.mts_tv_source;
      TextView mtsTvSource = rootView.findViewById(id);
      if (mtsTvSource == null) {
        break missingId;
      }

      id = R.id.mts_tv_summary;
      TextView mtsTvSummary = rootView.findViewById(id);
      if (mtsTvSummary == null) {
        break missingId;
      }

      id = R.id.mts_tv_title;
      TextView mtsTvTitle = rootView.findViewById(id);
      if (mtsTvTitle == null) {
        break missingId;
      }

      // This is reached only when all five views were found. The cast requires the layout root to
      // be a ConstraintLayout.
      return new TsFragmentHomeItemNewsBinding((ConstraintLayout) rootView, mtsCardView,
          mtsLayoutNews, mtsTvSource, mtsTvSummary, mtsTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
