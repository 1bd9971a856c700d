/*
 * Holds the CardView root of the ts_fragment_home_item1 layout. That root is also the only bound
 * view, mtsTsHomeItem1. inflate loads the layout and calls bind, and bind null-checks and casts
 * the view it is given.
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

public final class TsFragmentHomeItem1Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView mtsTsHomeItem1;

  private TsFragmentHomeItem1Binding(@NonNull CardView rootView, @NonNull CardView mtsTsHomeItem1) {
    this.rootView = rootView;
    this.mtsTsHomeItem1 = mtsTsHomeItem1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TsFragmentHomeItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TsFragmentHomeItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the root is attached below when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.ts_fragment_home_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TsFragmentHomeItem1Binding bind(@NonNull View rootView) {
    // Fails fast with the message rootView, so a null root never reaches the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must itself be a CardView, or ClassCastException is thrown here.
    CardView mtsTsHomeItem1 = (CardView) rootView;

    return new TsFragmentHomeItem1Binding((CardView) rootView, mtsTsHomeItem1);
  }
}
