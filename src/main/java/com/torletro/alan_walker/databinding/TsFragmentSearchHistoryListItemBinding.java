/*
 * Wraps the ts_fragment_search_history_list_item layout, rooted in a ConstraintLayout, in a holder
 * for two ImageViews, a LinearLayout and a TextView. The inflate overloads inflate the layout
 * detached and pass it to bind. bind resolves the four children by id and builds the holder only
 * when each is found.
 */
package com.torletro.alan_walker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torletro.alan_walker.R;

public final class TsFragmentSearchHistoryListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mtsIvDeleteHistory;

  @NonNull
  public final ImageView mtsIvIcon;

  @NonNull
  public final LinearLayout mtsLayoutHistoryItem;

  @NonNull
  public final TextView mtsTvTitle;

  private TsFragmentSearchHistoryListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mtsIvDeleteHistory, @NonNull ImageView mtsIvIcon,
      @NonNull LinearLayout mtsLayoutHistoryItem, @NonNull TextView mtsTvTitle) {
    this.rootView = rootView;
    this.mtsIvDeleteHistory = mtsIvDeleteHistory;
    this.mtsIvIcon = mtsIvIcon;
    this.mtsLayoutHistoryItem = mtsLayoutHistoryItem;
    this.mtsTvTitle = mtsTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TsFragmentSearchHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TsFragmentSearchHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take the parent's layout params without being added.
    // addView below runs only when attachToParent is true, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.ts_fragment_search_history_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TsFragmentSearchHistoryListItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out before the return, leaving id on the missing view. If mts_iv_icon
    // is absent while mts_iv_delete_history exists, the message names mts_iv_icon.
    missingId: {
      id = R.id.mts_iv_delete_history;
      ImageView mtsIvDeleteHistory = rootView.findViewById(id);
      if (mtsIvDeleteHistory == null) {
        break missingId;
      }

      id = R.id.mts_iv_icon;
      ImageView mtsIvIcon = rootView.findViewById(id);
      if (mtsIvIcon == null) {
        break missingId;
      }

      id = R.id.mts_layout_history_item;
      LinearLayout mtsLayoutHistoryItem = rootView.findViewById(id);
      if (mtsLayoutHistoryItem == null) {
        break missingId;
      }

      id = R.id.mts_tv_title;
      TextView mtsTvTitle = rootView.findViewById(id);
      if (mtsTvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. mtsTvTitle shares its id name
      // with the news item holder, but the lookup only searches this root's hierarchy.
      return new TsFragmentSearchHistoryListItemBinding((ConstraintLayout) rootView,
          mtsIvDeleteHistory, mtsIvIcon, mtsLayoutHistoryItem, mtsTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
