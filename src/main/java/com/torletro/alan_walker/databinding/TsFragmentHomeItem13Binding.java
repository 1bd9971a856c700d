/*
 * Binds the ts_fragment_home_item13 layout by treating its root CardView as the single bound view.
 * The inflate path and a direct call to bind both end in the same null check and cast. getRoot and
 * mtsTsHomeItem13 therefore return the same CardView instance.
 */
package com.torletro.alan_walker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.torletro.alan_walker.R;

public final class TsFragmentHomeItem13Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView mtsTsHomeItem13;

  private TsFragmentHomeItem13Binding(@NonNull CardView rootView,
      @NonNull CardView mtsTsHomeItem13) {
    // Both stored references point to one object, so a change made through either field shows up
    // through the other.
    this.rootView = rootView;
    this.mtsTsHomeItem13 = mtsTsHomeItem13;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TsFragmentHomeItem13Binding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form never attaches and gives the root no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TsFragmentHomeItem13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ts_fragment_home_item13, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TsFragmentHomeItem13Binding bind(@NonNull View rootView) {
    // A null argument is rejected here rather than reaching the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child is looked up; a root that is not a CardView throws ClassCastException.
    CardView mtsTsHomeItem13 = (CardView) rootView;

    return new TsFragmentHomeItem13Binding((CardView) rootView, mtsTsHomeItem13);
  }
}
