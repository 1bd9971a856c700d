/*
 * Gives typed access to ts_fragment_home_item2, a layout whose root CardView is stored both as
 * rootView and as mtsTsHomeItem2. The inflate overloads load the layout and pass it to bind. bind
 * performs no lookups, only a null check and a cast.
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

public final class TsFragmentHomeItem2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView mtsTsHomeItem2;

  private TsFragmentHomeItem2Binding(@NonNull CardView rootView, @NonNull CardView mtsTsHomeItem2) {
    // Both fields receive the same object, so getRoot and mtsTsHomeItem2 are always identical.
    this.rootView = rootView;
    this.mtsTsHomeItem2 = mtsTsHomeItem2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TsFragmentHomeItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TsFragmentHomeItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ts_fragment_home_item2, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TsFragmentHomeItem2Binding bind(@NonNull View rootView) {
    // Rejects a null view with a NullPointerException carrying the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than CardView fails here with ClassCastException.
    CardView mtsTsHomeItem2 = (CardView) rootView;

    return new TsFragmentHomeItem2Binding((CardView) rootView, mtsTsHomeItem2);
  }
}
