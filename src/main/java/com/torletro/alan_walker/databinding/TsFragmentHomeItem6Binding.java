/*
 * Wraps the ts_fragment_home_item6 layout, whose root is a single CardView, in a typed holder.
 * Both inflate overloads end in bind, and bind can also take a view inflated elsewhere.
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

public final class TsFragmentHomeItem6Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView mtsTsHomeItem6;

  private TsFragmentHomeItem6Binding(@NonNull CardView rootView,
      @NonNull CardView mtsTsHomeItem6) {
    this.rootView = rootView;
    this.mtsTsHomeItem6 = mtsTsHomeItem6;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TsFragmentHomeItem6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TsFragmentHomeItem6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take its layout params from it while staying detached.
    // Attaching happens below, so attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.ts_fragment_home_item6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TsFragmentHomeItem6Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the card, so both fields hold the same object. A root of any other type
    // throws ClassCastException here.
    CardView mtsTsHomeItem6 = (CardView) rootView;

    return new TsFragmentHomeItem6Binding((androidx.cardview.widget.CardView) rootView,
        mtsTsHomeItem6);
  }
}
