/*
 * Wraps the ts_fragment_my_list layout, rooted in a ConstraintLayout, in a holder exposing a
 * playlist EditText, four LinearLayouts, a RecyclerView and two TextViews. Both inflate overloads
 * inflate the layout detached, optionally add it to the parent, then delegate to bind. bind
 * resolves the eight children by id in a fixed order and returns a holder only when all are
 * present, so a caller never receives a holder with a null field. Any absent child instead aborts
 * binding with an exception naming it.
 */
package com.torletro.alan_walker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torletro.alan_walker.R;

public final class TsFragmentMyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText mtsEtPlaylist;

  @NonNull
  public final LinearLayout mtsLayoutCreatePlaylist;

  @NonNull
  public final LinearLayout mtsLayoutCreatePlaylistRoot;

  @NonNull
  public final LinearLayout mtsLayoutMusicList;

  @NonNull
  public final LinearLayout mtsLayoutRoot;

  @NonNull
  public final RecyclerView mtsRecycleMusicList;

  @NonNull
  public final TextView mtsTvCreatePlaylist;

  @NonNull
  public final TextView mtsTvFindTitle;

  private TsFragmentMyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText mtsEtPlaylist, @NonNull LinearLayout mtsLayoutCreatePlaylist,
      @NonNull LinearLayout mtsLayoutCreatePlaylistRoot,
      @NonNull LinearLayout mtsLayoutMusicList, @NonNull LinearLayout mtsLayoutRoot,
      @NonNull RecyclerView mtsRecycleMusicList, @NonNull TextView mtsTvCreatePlaylist,
      @NonNull TextView mtsTvFindTitle) {
    this.rootView = rootView;
    this.mtsEtPlaylist = mtsEtPlaylist;
    this.mtsLayoutCreatePlaylist = mtsLayoutCreatePlaylist;
    this.mtsLayoutCreatePlaylistRoot = mtsLayoutCreatePlaylistRoot;
    this.mtsLayoutMusicList = mtsLayoutMusicList;
    this.mtsLayoutRoot = mtsLayoutRoot;
    this.mtsRecycleMusicList = mtsRecycleMusicList;
    this.mtsTvCreatePlaylist = mtsTvCreatePlaylist;
    this.mtsTvFindTitle = mtsTvFindTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TsFragmentMyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TsFragmentMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false here, so the attach step below is the only place the root
    // joins the parent. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.ts_fragment_my_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TsFragmentMyListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each null check breaks out of this labeled block, skipping the return and leaving id set to
    // the view that was missing. A layout missing both mts_layout_root and mts_tv_find_title
    // reports mts_layout_root, the earlier of the two.
    missingId: {
      id = R.id.mts_et_playlist;
      EditText mtsEtPlaylist = rootView.findViewById(id);
      if (mtsEtPlaylist == null) {
        break missingId;
      }

      id = R.id.mts_layout_create_playlist;
      LinearLayout mtsLayoutCreatePlaylist = rootView.findViewById(id);
      if (mtsLayoutCreatePlaylist == null) {
        break missingId;
      }

      // mts_layout_create_playlist and mts_layout_create_playlist_root are separate ids, so both
      // must be present for binding to succeed.
      id = R.id.mts_layout_create_playlist_root;
      LinearLayout mtsLayoutCreatePlaylistRoot = rootView.findViewById(id);
      if (mtsLayoutCreatePlaylistRoot == null) {
        break missingId;
      }

      id = R.id.mts_layout_music_list;
      LinearLayout mtsLayoutMusicList = rootView.findViewById(id);
      if (mtsLayoutMusicList == null) {
        break missingId;
      }

      id = R.id.mts_layout_root;
      LinearLayout mtsLayoutRoot = rootView.findViewById(id);
      if (mtsLayoutRoot == null) {
        break missingId;
      }

      id = R.id.mts_recycle_music_list;
      RecyclerView mtsRecycleMusicList = rootView.findViewById(id);
      if (mtsRecycleMusicList == null) {
        break missingId;
      }

      id = R.id.mts_tv_create_playlist;
      TextView mtsTvCreatePlaylist = rootView.findViewById(id);
      if (mtsTvCreatePlaylist == null) {
        break missingId;
      }

      id = R.id.mts_tv_find_title;
      TextView mtsTvFindTitle = rootView.findViewById(id);
      if (mtsTvFindTitle == null) {
        break missingId;
      }

      // All eight lookups succeeded at this point. The cast fails with ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new TsFragmentMyListBinding((ConstraintLayout) rootView, mtsEtPlaylist,
          mtsLayoutCreatePlaylist, mtsLayoutCreatePlaylistRoot, mtsLayoutMusicList, mtsLayoutRoot,
          mtsRecycleMusicList, mtsTvCreatePlaylist, mtsTvFindTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
