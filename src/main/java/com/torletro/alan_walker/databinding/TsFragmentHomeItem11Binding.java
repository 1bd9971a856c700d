/*
 * Holds the CardView root of the ts_fragment_home_item11 layout. The inflate overloads load the
 * layout and pass it to bind, which only checks for null and casts. Both getRoot and the public
 * mtsTsHomeItem11 field return that single CardView.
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

public final class TsFragmentHomeItem11Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView mtsTsHomeItem11;

  private TsFragmentHomeItem11Binding(@NonNull CardView rootView,
      @NonNull CardView mtsTsHomeItem11) {
    this.rootView = rootView;
    this.mtsTsHomeItem11 = mtsTsHomeItem11;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TsFragmentHomeItem11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TsFragmentHomeItem11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; addView below attaches the root when
    // attachToParent asks for it.
    View root = inflater.inflate(R.layout.ts_fragment_home_item11, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TsFragmentHomeItem11Binding bind(@NonNull View rootView) {
    // A null root is rejected with the message rootView before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast and the one passed to the constructor apply to the same object, so both fail
    // together if the root is not a CardView.
    CardView mtsTsHomeItem11 = (CardView) rootView;

    return new TsFragmentHomeItem11Binding((CardView) rootView, mtsTsHomeItem11);
  }
}
