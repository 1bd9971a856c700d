/*
 * Wraps the ts_fragment_search layout, rooted in a FrameLayout, in a holder for its twelve child
 * views: two Buttons, an AutoCompleteTextView, an ImageView, two RecyclerViews, a RotateLoading
 * view, a TextView and several containers. The inflate overloads inflate the layout detached,
 * optionally attach it to the parent and delegate to bind. bind resolves the children by id in
 * alphabetical order of their names and returns a holder only if each is found; otherwise it
 * throws, naming the first missing id.
 */
package com.torletro.alan_walker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torletro.alan_walker.R;
import com.victor.loading.rotate.RotateLoading;

public final class TsFragmentSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button mtsBtExit;

  @NonNull
  public final Button mtsBtSearch;

  @NonNull
  public final AutoCompleteTextView mtsEtSearch;

  @NonNull
  public final FrameLayout mtsFrameMain;

  @NonNull
  public final ImageView mtsIvSearchReset;

  /**
   * Despite its iv prefix, this field is typed ConstraintLayout, matching the lookup in bind, so
   * ImageView methods are not available on it.
   */
  @NonNull
  public final ConstraintLayout mtsIvTopleftMenu;

  @NonNull
  public final LinearLayout mtsLayoutRoot;

  @NonNull
  public final ConstraintLayout mtsLayoutSearchTextbox;

  /**
   * mtsRecycleMusicList and mtsLayoutRoot share their id names with fields in the my-list holder,
   * but each holder looks them up only within its own root's hierarchy.
   */
  @NonNull
  public final RecyclerView mtsRecycleMusicList;

  @NonNull
  public final RecyclerView mtsRecycleSearchHistory;

  @NonNull
  public final RotateLoading mtsRotateloading;

  @NonNull
  public final TextView mtsTvFindTitle;

  private TsFragmentSearchBinding(@NonNull FrameLayout rootView, @NonNull Button mtsBtExit,
      @NonNull Button mtsBtSearch, @NonNull AutoCompleteTextView mtsEtSearch,
      @NonNull FrameLayout mtsFrameMain, @NonNull ImageView mtsIvSearchReset,
      @NonNull ConstraintLayout mtsIvTopleftMenu, @NonNull LinearLayout mtsLayoutRoot,
      @NonNull ConstraintLayout mtsLayoutSearchTextbox,
      @NonNull RecyclerView mtsRecycleMusicList, @NonNull RecyclerView mtsRecycleSearchHistory,
      @NonNull RotateLoading mtsRotateloading, @NonNull TextView mtsTvFindTitle) {
    this.rootView = rootView;
    this.mtsBtExit = mtsBtExit;
    this.mtsBtSearch = mtsBtSearch;
    this.mtsEtSearch = mtsEtSearch;
    this.mtsFrameMain = mtsFrameMain;
    this.mtsIvSearchReset = mtsIvSearchReset;
    this.mtsIvTopleftMenu = mtsIvTopleftMenu;
    this.mtsLayoutRoot = mtsLayoutRoot;
    this.mtsLayoutSearchTextbox = mtsLayoutSearchTextbox;
    this.mtsRecycleMusicList = mtsRecycleMusicList;
    this.mtsRecycleSearchHistory = mtsRecycleSearchHistory;
    this.mtsRotateloading = mtsRotateloading;
    this.mtsTvFindTitle = mtsTvFindTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TsFragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TsFragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.ts_fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TsFragmentSearchBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block with id still set to that view's id, so only
    // the first missing view is reported even if several are absent. For example, missing
    // mts_rotateloading and mts_tv_find_title yields a message naming mts_rotateloading.
    missingId: {
      id = R.id.mts_bt_exit;
      Button mtsBtExit = rootView.findViewById(id);
      if (mtsBtExit == null) {
        break missingId;
      }

      id = R.id.mts_bt_search;
      Button mtsBtSearch = rootView.findViewById(id);
      if (mtsBtSearch == null) {
        break missingId;
      }

      id = R.id.mts_et_search;
      AutoCompleteTextView mtsEtSearch = rootView.findViewById(id);
      if (mtsEtSearch == null) {
        break missingId;
      }

      id = R.id.mts_frame_main;
      FrameLayout mtsFrameMain = rootView.findViewById(id);
      if (mtsFrameMain == null) {
        break missingId;
      }

      id = R.id.mts_iv_search_reset;
      ImageView mtsIvSearchReset = rootView.findViewById(id);
      if (mtsIvSearchReset == null) {
        break missingId;
      }

      id = R.id.mts_iv_topleft_menu;
      ConstraintLayout mtsIvTopleftMenu = rootView.findViewById(id);
      if (mtsIvTopleftMenu == null) {
        break missingId;
      }

      id = R.id.mts_layout_root;
      LinearLayout mtsLayoutRoot = rootView.findViewById(id);
      if (mtsLayoutRoot == null) {
        break missingId;
      }

      id = R.id.mts_layout_search_textbox;
      ConstraintLayout mtsLayoutSearchTextbox = rootView.findViewById(id);
      if (mtsLayoutSearchTextbox == null) {
        break missingId;
      }

      id = R.id.mts_recycle_music_list;
      RecyclerView mtsRecycleMusicList = rootView.findViewById(id);
      if (mtsRecycleMusicList == null) {
        break missingId;
      }

      id = R.id.mts_recycle_search_history;
      RecyclerView mtsRecycleSearchHistory = rootView.findViewById(id);
      if (mtsRecycleSearchHistory == null) {
        break missingId;
      }

      // A RotateLoading must be present under this id. The assignment from findViewById casts
      // unchecked, so a view of another type with this id fails with ClassCastException.
      id = R.id.mts_rotateloading;
      RotateLoading mtsRotateloading = rootView.findViewById(id);
      if (mtsRotateloading == null) {
        break missingId;
      }

      id = R.id.mts_tv_find_title;
      TextView mtsTvFindTitle = rootView.findViewById(id);
      if (mtsTvFindTitle == null) {
        break missingId;
      }

      // This is reached only after all twelve lookups succeed. The root itself must be a
      // FrameLayout for the cast to pass.
      return new TsFragmentSearchBinding((FrameLayout) rootView, mtsBtExit, mtsBtSearch, mtsEtSearch,
          mtsFrameMain, mtsIvSearchReset, mtsIvTopleftMenu, mtsLayoutRoot, mtsLayoutSearchTextbox,
          mtsRecycleMusicList, mtsRecycleSearchHistory, mtsRotateloading, mtsTvFindTitle);
    }
    // getResourceName yields the id's full resource name for the message, for example one ending
    // in id/mts_bt_exit when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
