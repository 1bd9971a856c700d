/*
 * Exposes the CardView root of ts_fragment_home_item14 as both getRoot and the field
 * mtsTsHomeItem14. inflate loads the layout, optionally adds it to a parent, and defers to bind.
 * bind validates the view as non-null and casts it.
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

public final class TsFragmentHomeItem14Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView mtsTsHomeItem14;

  private TsFragmentHomeItem14Binding(@NonNull CardView rootView,
      @NonNull CardView mtsTsHomeItem14) {
    this.rootView = rootView;
    this.mtsTsHomeItem14 = mtsTsHomeItem14;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TsFragmentHomeItem14Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TsFragmentHomeItem14Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is left to the addView call
    // below.
    View root = inflater.inflate(R.layout.ts_fragment_home_item14, parent, false);
    if (attachToParent) {
      // This line needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TsFragmentHomeItem14Binding bind(@NonNull View rootView) {
    // An explicit guard, so a null view gives NullPointerException with the message rootView
    // instead of failing inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This binding needs the root itself to be a CardView; otherwise ClassCastException is thrown.
    CardView mtsTsHomeItem14 = (CardView) rootView;

    return new TsFragmentHomeItem14Binding((CardView) rootView, mtsTsHomeItem14);
  }
}
