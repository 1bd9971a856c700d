/*
 * Wraps the ts_fragment_home_item10 layout, whose root is a CardView, in a binding that does no
 * child lookups. inflate loads the layout and calls bind, which checks for null and casts the
 * root. The public field and getRoot then refer to the same CardView object.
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

public final class TsFragmentHomeItem10Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView mtsTsHomeItem10;

  private TsFragmentHomeItem10Binding(@NonNull CardView rootView,
      @NonNull CardView mtsTsHomeItem10) {
    this.rootView = rootView;
    this.mtsTsHomeItem10 = mtsTsHomeItem10;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TsFragmentHomeItem10Binding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root without layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TsFragmentHomeItem10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ts_fragment_home_item10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TsFragmentHomeItem10Binding bind(@NonNull View rootView) {
    // The check runs despite the annotation, so a null argument fails at once with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is the root itself, not a child; a root that is not a CardView throws
    // ClassCastException here.
    CardView mtsTsHomeItem10 = (CardView) rootView;

    return new TsFragmentHomeItem10Binding((CardView) rootView, mtsTsHomeItem10);
  }
}
