/*
 * Binds the views of the ts_fragment_all layout to typed final fields, so callers reach them
 * without doing their own lookups. Both inflate overloads load the layout and hand its root to
 * bind. bind finds seven children by ID, checks that each one is present, and passes them with the
 * root to the private constructor. bind can also be called directly on a view already inflated
 * from the same layout. Nothing changes the fields after construction, and getRoot returns the
 * same ConstraintLayout that bind received.
 */
package com.torletro.alan_walker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torletro.alan_walker.R;

public final class TsFragmentAllBinding implements ViewBinding {
  /**
   * The root exactly as passed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button mtsCalcClearTxtPrise;

  @NonNull
  public final EditText mtsEdittext2;

  @NonNull
  public final TextView mtsFullSongDataTotal;

  @NonNull
  public final LinearLayout mtsLayoutMusicList;

  @NonNull
  public final LinearLayout mtsLayoutRoot;

  @NonNull
  public final RecyclerView mtsRecycleMusicList;

  @NonNull
  public final TextView mtsTvFindTitle;

  /**
   * Private, so every instance comes from bind, after each child has been found non-null.
   */
  private TsFragmentAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button mtsCalcClearTxtPrise, @NonNull EditText mtsEdittext2,
      @NonNull TextView mtsFullSongDataTotal, @NonNull LinearLayout mtsLayoutMusicList,
      @NonNull LinearLayout mtsLayoutRoot, @NonNull RecyclerView mtsRecycleMusicList,
      @NonNull TextView mtsTvFindTitle) {
    this.rootView = rootView;
    this.mtsCalcClearTxtPrise = mtsCalcClearTxtPrise;
    this.mtsEdittext2 = mtsEdittext2;
    this.mtsFullSongDataTotal = mtsFullSongDataTotal;
    this.mtsLayoutMusicList = mtsLayoutMusicList;
    this.mtsLayoutRoot = mtsLayoutRoot;
    this.mtsRecycleMusicList = mtsRecycleMusicList;
    this.mtsTvFindTitle = mtsTvFindTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TsFragmentAllBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TsFragmentAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here while attaching is false lets the root's layout parameters resolve
    // against that container without adding the root to it yet.
    View root = inflater.inflate(R.layout.ts_fragment_all, parent, false);
    if (attachToParent) {
      // This is the only place the root is attached, so attachToParent set to true needs a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TsFragmentAllBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out and its ID is reported.
    int id;
    // Breaking out of this labelled block skips the return below, so the exception is reached only
    // when a lookup gave null.
    missingId: {
      // The order sets which ID is reported. For example, if both mts_edittext2 and
      // mts_tv_find_title are absent, the error names mts_edittext2, because that lookup runs
      // first.
      id = R.id.mts_calc_clear_txt_Prise;
      // If a view with this ID exists but is not a Button, the assignment throws
      // ClassCastException instead of taking the null path.
      Button mtsCalcClearTxtPrise = rootView.findViewById(id);
      if (mtsCalcClearTxtPrise == null) {
        break missingId;
      }

      id = R.id.mts_edittext2;
      EditText mtsEdittext2 = rootView.findViewById(id);
      if (mtsEdittext2 == null) {
        break missingId;
      }

      id = R.id.mts_full_song_data_total;
      TextView mtsFullSongDataTotal = rootView.findViewById(id);
      if (mtsFullSongDataTotal == null) {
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

      id = R.id.mts_tv_find_title;
      TextView mtsTvFindTitle = rootView.findViewById(id);
      if (mtsTvFindTitle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root type throws ClassCastException
      // here even though all seven children were found.
      return new TsFragmentAllBinding((ConstraintLayout) rootView, mtsCalcClearTxtPrise,
          mtsEdittext2, mtsFullSongDataTotal, mtsLayoutMusicList, mtsLayoutRoot,
          mtsRecycleMusicList, mtsTvFindTitle);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
