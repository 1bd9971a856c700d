/*
 * Binds ts_fragment_home_item15, whose root CardView is also its only named view. Both inflate
 * overloads and direct callers go through bind. bind null-checks and casts the view, then stores
 * the same object in rootView and mtsTsHomeItem15.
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

public final class TsFragmentHomeItem15Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView mtsTsHomeItem15;

  private TsFragmentHomeItem15Binding(@NonNull CardView rootView,
      @NonNull CardView mtsTsHomeItem15) {
    this.rootView = rootView;
    this.mtsTsHomeItem15 = mtsTsHomeItem15;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TsFragmentHomeItem15Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which returns a root that is neither attached nor
    // parent-sized.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TsFragmentHomeItem15Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView separately keeps one attach path
    // for every caller.
    View root = inflater.inflate(R.layout.ts_fragment_home_item15, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TsFragmentHomeItem15Binding bind(@NonNull View rootView) {
    // Null input stops here with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the layout root is any type other than CardView.
    CardView mtsTsHomeItem15 = (CardView) rootView;

    return new TsFragmentHomeItem15Binding((CardView) rootView, mtsTsHomeItem15);
  }
}
