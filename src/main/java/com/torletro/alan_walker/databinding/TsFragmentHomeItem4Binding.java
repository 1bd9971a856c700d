/*
 * Binds the ts_fragment_home_item4 layout, exposing its CardView root both through getRoot and as
 * the field mtsTsHomeItem4. Either inflate overload loads the layout and calls bind. bind can also
 * wrap an existing view, provided it is a non-null CardView.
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

public final class TsFragmentHomeItem4Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView mtsTsHomeItem4;

  private TsFragmentHomeItem4Binding(@NonNull CardView rootView, @NonNull CardView mtsTsHomeItem4) {
    this.rootView = rootView;
    this.mtsTsHomeItem4 = mtsTsHomeItem4;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TsFragmentHomeItem4Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and false, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TsFragmentHomeItem4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters at this step; attaching follows only if
    // requested.
    View root = inflater.inflate(R.layout.ts_fragment_home_item4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TsFragmentHomeItem4Binding bind(@NonNull View rootView) {
    // A null view fails here with NullPointerException rather than inside the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the bound view, so any root that is not a CardView throws
    // ClassCastException.
    CardView mtsTsHomeItem4 = (CardView) rootView;

    return new TsFragmentHomeItem4Binding((CardView) rootView, mtsTsHomeItem4);
  }
}
