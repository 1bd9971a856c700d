/*
 * Holds the ts_fragment_home_item5 layout's CardView root, which is also its only bound view,
 * mtsTsHomeItem5. The inflate overloads load the layout and defer to bind. bind verifies the view
 * is not null and casts it before storing the same object in both fields.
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

public final class TsFragmentHomeItem5Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView mtsTsHomeItem5;

  private TsFragmentHomeItem5Binding(@NonNull CardView rootView, @NonNull CardView mtsTsHomeItem5) {
    this.rootView = rootView;
    this.mtsTsHomeItem5 = mtsTsHomeItem5;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TsFragmentHomeItem5Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that is neither attached to a container nor given layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TsFragmentHomeItem5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ts_fragment_home_item5, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because this is the only place
      // the root is added to a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TsFragmentHomeItem5Binding bind(@NonNull View rootView) {
    // Stops a null argument early with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CardView fails this cast with ClassCastException.
    CardView mtsTsHomeItem5 = (CardView) rootView;

    return new TsFragmentHomeItem5Binding((CardView) rootView, mtsTsHomeItem5);
  }
}
