/*
 * Gives typed access to the ts_fragment_home_item12 layout, whose only bound view is its CardView
 * root. inflate calls bind on the freshly loaded root. bind can also wrap an existing view, as
 * long as that view is a non-null CardView.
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

public final class TsFragmentHomeItem12Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView mtsTsHomeItem12;

  private TsFragmentHomeItem12Binding(@NonNull CardView rootView,
      @NonNull CardView mtsTsHomeItem12) {
    this.rootView = rootView;
    this.mtsTsHomeItem12 = mtsTsHomeItem12;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TsFragmentHomeItem12Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and false, so nothing is attached and the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TsFragmentHomeItem12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation rather than passed to the inflater, so exactly one
    // addView call attaches the root.
    View root = inflater.inflate(R.layout.ts_fragment_home_item12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TsFragmentHomeItem12Binding bind(@NonNull View rootView) {
    // A null view fails fast here with a NullPointerException carrying the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by ID is made; the root doubles as mtsTsHomeItem12, so a root of any other type
    // throws ClassCastException.
    CardView mtsTsHomeItem12 = (CardView) rootView;

    return new TsFragmentHomeItem12Binding((CardView) rootView, mtsTsHomeItem12);
  }
}
