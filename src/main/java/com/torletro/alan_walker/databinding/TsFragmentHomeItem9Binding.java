/*
 * Wraps the ts_fragment_home_item9 layout, whose root is a single CardView, in a typed holder.
 * Both inflate overloads end in bind, and bind also accepts a view inflated elsewhere.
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

public final class TsFragmentHomeItem9Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView mtsTsHomeItem9;

  private TsFragmentHomeItem9Binding(@NonNull CardView rootView,
      @NonNull CardView mtsTsHomeItem9) {
    this.rootView = rootView;
    this.mtsTsHomeItem9 = mtsTsHomeItem9;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TsFragmentHomeItem9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TsFragmentHomeItem9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the root stays detached. The addView below
    // attaches it, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.ts_fragment_home_item9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TsFragmentHomeItem9Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The card is the root view itself, so both fields hold the same object. Any other root type
    // makes this cast throw ClassCastException.
    CardView mtsTsHomeItem9 = (CardView) rootView;

    return new TsFragmentHomeItem9Binding((androidx.cardview.widget.CardView) rootView,
        mtsTsHomeItem9);
  }
}
