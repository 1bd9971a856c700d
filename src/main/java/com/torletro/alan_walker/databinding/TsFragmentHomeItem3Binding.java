/*
 * Wraps the CardView root of the ts_fragment_home_item3 layout. inflate loads the layout,
 * optionally attaches it, and calls bind. bind checks the view for null and casts it, so getRoot
 * and mtsTsHomeItem3 return one and the same object.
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

public final class TsFragmentHomeItem3Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView mtsTsHomeItem3;

  private TsFragmentHomeItem3Binding(@NonNull CardView rootView, @NonNull CardView mtsTsHomeItem3) {
    this.rootView = rootView;
    this.mtsTsHomeItem3 = mtsTsHomeItem3;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TsFragmentHomeItem3Binding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form yields a root that is detached and sized without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TsFragmentHomeItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ts_fragment_home_item3, parent, false);
    if (attachToParent) {
      // Attaching here rather than inside the inflater leaves one attach path; a null parent with
      // attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TsFragmentHomeItem3Binding bind(@NonNull View rootView) {
    // A null argument stops at this check with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made; the cast throws ClassCastException unless the root is a CardView.
    CardView mtsTsHomeItem3 = (CardView) rootView;

    return new TsFragmentHomeItem3Binding((CardView) rootView, mtsTsHomeItem3);
  }
}
