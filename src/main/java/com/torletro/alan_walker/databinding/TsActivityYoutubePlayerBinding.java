/*
 * Holds typed references to the RelativeLayout root of the ts_activity_youtube_player layout and
 * to thirty-six of its child views. Callers get an instance from either inflate overload, which
 * inflates the layout and delegates to bind, or by calling bind directly with a view that already
 * holds the layout. bind resolves the children one id at a time. If all of them are present they
 * are passed by position to the private constructor; otherwise it throws a NullPointerException
 * naming the first id that found nothing. Every field is final and is assigned only in the
 * constructor.
 */
package com.torletro.alan_walker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torletro.alan_walker.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.victor.loading.rotate.RotateLoading;

public final class TsActivityYoutubePlayerBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to RelativeLayout, so any other root type
   * fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button mtsBtAddPlaylist;

  @NonNull
  public final Button mtsBtFf;

  @NonNull
  public final Button mtsBtFullscreen;

  @NonNull
  public final Button mtsBtHome;

  @NonNull
  public final Button mtsBtPlay;

  @NonNull
  public final Button mtsBtRew;

  @NonNull
  public final LinearLayout mtsEmptyLy;

  @NonNull
  public final ImageView mtsIvAlbumart;

  @NonNull
  public final ImageView mtsIvFf;

  @NonNull
  public final ImageView mtsIvListArrow;

  @NonNull
  public final ImageView mtsIvPlay;

  @NonNull
  public final LinearLayout mtsLayoutAddPlaylist;

  @NonNull
  public final LinearLayout mtsLayoutContol;

  @NonNull
  public final LinearLayout mtsLayoutControlPanel;

  @NonNull
  public final LinearLayout mtsLayoutDown;

  @NonNull
  public final LinearLayout mtsLayoutFullscreen;

  @NonNull
  public final LinearLayout mtsLayoutMusicList;

  @NonNull
  public final ConstraintLayout mtsLayoutMusicListHint;

  @NonNull
  public final LinearLayout mtsLayoutNextSong;

  @NonNull
  public final ConstraintLayout mtsLayoutPlayBtn;

  /**
   * Despite its layout-style name this field is an ImageView, and bind looks up mts_layout_player
   * with that type. Changing the widget in the layout therefore means changing it here, in the
   * constructor and in bind.
   */
  @NonNull
  public final ImageView mtsLayoutPlayer;

  @NonNull
  public final LinearLayout mtsLayoutProgress;

  /**
   * Unlike rootView, this LinearLayout is found by its own id. The root is a RelativeLayout and
   * cannot pass the LinearLayout cast, so in any built binding the two are different objects.
   */
  @NonNull
  public final LinearLayout mtsLayoutRoot;

  @NonNull
  public final LinearLayout mtsLayoutSimilarList;

  @NonNull
  public final LinearLayout mtsLayoutSimilarRoot;

  @NonNull
  public final LinearLayout mtsLayoutSongInfo;

  @NonNull
  public final LinearLayout mtsLayoutTopCtl;

  @NonNull
  public final ConstraintLayout mtsLayoutYtpViewer;

  @NonNull
  public final RecyclerView mtsRecycleMusicList;

  @NonNull
  public final RecyclerView mtsRecycleSimilarList;

  /**
   * Widget type from the com.victor.loading.rotate library. bind requires it to be present like
   * every other field.
   */
  @NonNull
  public final RotateLoading mtsRotateloading;

  @NonNull
  public final TextView mtsTvArtist;

  @NonNull
  public final TextView mtsTvNextInfo;

  @NonNull
  public final TextView mtsTvSimilarTitle;

  @NonNull
  public final TextView mtsTvTitle;

  /**
   * Player view from the androidyoutubeplayer library. The binding only holds the reference and
   * does no setup of the player.
   */
  @NonNull
  public final YouTubePlayerView mtsYoutubeView;

  /**
   * Parameters are matched by position, and many neighbours share a type: six Buttons, fourteen
   * LinearLayouts, five ImageViews and four TextViews. Swapping two arguments of one type here or
   * in bind still compiles, yet binds each field to the other's view.
   */
  private TsActivityYoutubePlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button mtsBtAddPlaylist, @NonNull Button mtsBtFf, @NonNull Button mtsBtFullscreen,
      @NonNull Button mtsBtHome, @NonNull Button mtsBtPlay, @NonNull Button mtsBtRew,
      @NonNull LinearLayout mtsEmptyLy, @NonNull ImageView mtsIvAlbumart, @NonNull ImageView mtsIvFf,
      @NonNull ImageView mtsIvListArrow, @NonNull ImageView mtsIvPlay,
      @NonNull LinearLayout mtsLayoutAddPlaylist, @NonNull LinearLayout mtsLayoutContol,
      @NonNull LinearLayout mtsLayoutControlPanel, @NonNull LinearLayout mtsLayoutDown,
      @NonNull LinearLayout mtsLayoutFullscreen, @NonNull LinearLayout mtsLayoutMusicList,
      @NonNull ConstraintLayout mtsLayoutMusicListHint, @NonNull LinearLayout mtsLayoutNextSong,
      @NonNull ConstraintLayout mtsLayoutPlayBtn, @NonNull ImageView mtsLayoutPlayer,
      @NonNull LinearLayout mtsLayoutProgress, @NonNull LinearLayout mtsLayoutRoot,
      @NonNull LinearLayout mtsLayoutSimilarList, @NonNull LinearLayout mtsLayoutSimilarRoot,
      @NonNull LinearLayout mtsLayoutSongInfo, @NonNull LinearLayout mtsLayoutTopCtl,
      @NonNull ConstraintLayout mtsLayoutYtpViewer, @NonNull RecyclerView mtsRecycleMusicList,
      @NonNull RecyclerView mtsRecycleSimilarList, @NonNull RotateLoading mtsRotateloading,
      @NonNull TextView mtsTvArtist, @NonNull TextView mtsTvNextInfo,
      @NonNull TextView mtsTvSimilarTitle, @NonNull TextView mtsTvTitle,
      @NonNull YouTubePlayerView mtsYoutubeView) {
    // No checks happen here; the values are non-null only because bind rejects each null before
    // calling.
    this.rootView = rootView;
    this.mtsBtAddPlaylist = mtsBtAddPlaylist;
    this.mtsBtFf = mtsBtFf;
    this.mtsBtFullscreen = mtsBtFullscreen;
    this.mtsBtHome = mtsBtHome;
    this.mtsBtPlay = mtsBtPlay;
    this.mtsBtRew = mtsBtRew;
    this.mtsEmptyLy = mtsEmptyLy;
    this.mtsIvAlbumart = mtsIvAlbumart;
    this.mtsIvFf = mtsIvFf;
    this.mtsIvListArrow = mtsIvListArrow;
    this.mtsIvPlay = mtsIvPlay;
    this.mtsLayoutAddPlaylist = mtsLayoutAddPlaylist;
    this.mtsLayoutContol = mtsLayoutContol;
    this.mtsLayoutControlPanel = mtsLayoutControlPanel;
    this.mtsLayoutDown = mtsLayoutDown;
    this.mtsLayoutFullscreen = mtsLayoutFullscreen;
    this.mtsLayoutMusicList = mtsLayoutMusicList;
    this.mtsLayoutMusicListHint = mtsLayoutMusicListHint;
    this.mtsLayoutNextSong = mtsLayoutNextSong;
    this.mtsLayoutPlayBtn = mtsLayoutPlayBtn;
    this.mtsLayoutPlayer = mtsLayoutPlayer;
    this.mtsLayoutProgress = mtsLayoutProgress;
    this.mtsLayoutRoot = mtsLayoutRoot;
    this.mtsLayoutSimilarList = mtsLayoutSimilarList;
    this.mtsLayoutSimilarRoot = mtsLayoutSimilarRoot;
    this.mtsLayoutSongInfo = mtsLayoutSongInfo;
    this.mtsLayoutTopCtl = mtsLayoutTopCtl;
    this.mtsLayoutYtpViewer = mtsLayoutYtpViewer;
    this.mtsRecycleMusicList = mtsRecycleMusicList;
    this.mtsRecycleSimilarList = mtsRecycleSimilarList;
    this.mtsRotateloading = mtsRotateloading;
    this.mtsTvArtist = mtsTvArtist;
    this.mtsTvNextInfo = mtsTvNextInfo;
    this.mtsTvSimilarTitle = mtsTvSimilarTitle;
    this.mtsTvTitle = mtsTvTitle;
    this.mtsYoutubeView = mtsYoutubeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view given to bind or produced by inflate, typed as RelativeLayout so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static TsActivityYoutubePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TsActivityYoutubePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout parameters without adding the
    // view yet. The explicit addView below is the only place the view joins parent.
    View root = inflater.inflate(R.layout.ts_activity_youtube_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TsActivityYoutubePlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still set to that lookup's id, skipping the
    // constructor and reaching the exception below. The ids after it are never checked, so only
    // the first absent view is reported.
    missingId: {
      id = R.id.mts_bt_add_playlist;
      // findViewById searches the root and its descendants, and its generic result is cast to the
      // declared type on assignment. A view with this id but a different class therefore raises a
      // ClassCastException instead of the missing-id message.
      Button mtsBtAddPlaylist = rootView.findViewById(id);
      if (mtsBtAddPlaylist == null) {
        break missingId;
      }

      id = R.id.mts_bt_ff;
      Button mtsBtFf = rootView.findViewById(id);
      if (mtsBtFf == null) {
        break missingId;
      }

      id = R.id.mts_bt_fullscreen;
      Button mtsBtFullscreen = rootView.findViewById(id);
      if (mtsBtFullscreen == null) {
        break missingId;
      }

      id = R.id.mts_bt_home;
      Button mtsBtHome = rootView.findViewById(id);
      if (mtsBtHome == null) {
        break missingId;
      }

      id = R.id.mts_bt_play;
      Button mtsBtPlay = rootView.findViewById(id);
      if (mtsBtPlay == null) {
        break missingId;
      }

      id = R.id.mts_bt_rew;
      Button mtsBtRew = rootView.findViewById(id);
      if (mtsBtRew == null) {
        break missingId;
      }

      // A view is still found while it is hidden, because visibility does not affect findViewById.
      // A layout that hides this view must therefore still contain it.
      id = R.id.mts_empty_ly;
      LinearLayout mtsEmptyLy = rootView.findViewById(id);
      if (mtsEmptyLy == null) {
        break missingId;
      }

      id = R.id.mts_iv_albumart;
      ImageView mtsIvAlbumart = rootView.findViewById(id);
      if (mtsIvAlbumart == null) {
        break missingId;
      }

      id = R.id.mts_iv_ff;
      ImageView mtsIvFf = rootView.findViewById(id);
      if (mtsIvFf == null) {
        break missingId;
      }

      id = R.id.mts_iv_list_arrow;
      ImageView mtsIvListArrow = rootView.findViewById(id);
      if (mtsIvListArrow == null) {
        break missingId;
      }

      id = R.id.mts_iv_play;
      ImageView mtsIvPlay = rootView.findViewById(id);
      if (mtsIvPlay == null) {
        break missingId;
      }

      id = R.id.mts_layout_add_playlist;
      LinearLayout mtsLayoutAddPlaylist = rootView.findViewById(id);
      if (mtsLayoutAddPlaylist == null) {
        break missingId;
      }

      id = R.id.mts_layout_contol;
      LinearLayout mtsLayoutContol = rootView.findViewById(id);
      if (mtsLayoutContol == null) {
        break missingId;
      }

      id = R.id.mts_layout_control_panel;
      LinearLayout mtsLayoutControlPanel = rootView.findViewById(id);
      if (mtsLayoutControlPanel == null) {
        break missingId;
      }

      id = R.id.mts_layout_down;
      LinearLayout mtsLayoutDown = rootView.findViewById(id);
      if (mtsLayoutDown == null) {
        break missingId;
      }

      id = R.id.mts_layout_fullscreen;
      LinearLayout mtsLayoutFullscreen = rootView.findViewById(id);
      if (mtsLayoutFullscreen == null) {
        break missingId;
      }

      id = R.id.mts_layout_music_list;
      LinearLayout mtsLayoutMusicList = rootView.findViewById(id);
      if (mtsLayoutMusicList == null) {
        break missingId;
      }

      id = R.id.mts_layout_music_list_hint;
      ConstraintLayout mtsLayoutMusicListHint = rootView.findViewById(id);
      // The view with this id must be a ConstraintLayout from the androidx constraintlayout
      // library, or a subclass of it.
      if (mtsLayoutMusicListHint == null) {
        break missingId;
      }

      id = R.id.mts_layout_next_song;
      LinearLayout mtsLayoutNextSong = rootView.findViewById(id);
      if (mtsLayoutNextSong == null) {
        break missingId;
      }

      id = R.id.mts_layout_play_btn;
      ConstraintLayout mtsLayoutPlayBtn = rootView.findViewById(id);
      if (mtsLayoutPlayBtn == null) {
        break missingId;
      }

      // Typed as ImageView to match the field, so the view with this id must be an ImageView or a
      // subclass of it.
      id = R.id.mts_layout_player;
      ImageView mtsLayoutPlayer = rootView.findViewById(id);
      if (mtsLayoutPlayer == null) {
        break missingId;
      }

      id = R.id.mts_layout_progress;
      LinearLayout mtsLayoutProgress = rootView.findViewById(id);
      if (mtsLayoutProgress == null) {
        break missingId;
      }

      id = R.id.mts_layout_root;
      LinearLayout mtsLayoutRoot = rootView.findViewById(id);
      if (mtsLayoutRoot == null) {
        break missingId;
      }

      id = R.id.mts_layout_similar_list;
      LinearLayout mtsLayoutSimilarList = rootView.findViewById(id);
      if (mtsLayoutSimilarList == null) {
        break missingId;
      }

      id = R.id.mts_layout_similar_root;
      LinearLayout mtsLayoutSimilarRoot = rootView.findViewById(id);
      if (mtsLayoutSimilarRoot == null) {
        break missingId;
      }

      id = R.id.mts_layout_song_info;
      LinearLayout mtsLayoutSongInfo = rootView.findViewById(id);
      if (mtsLayoutSongInfo == null) {
        break missingId;
      }

      // The id is matched exactly as it is named in R, mixed case included. Renaming it in the
      // layout changes the R field, and this line must follow.
      id = R.id.mts_layout_topCtl;
      LinearLayout mtsLayoutTopCtl = rootView.findViewById(id);
      if (mtsLayoutTopCtl == null) {
        break missingId;
      }

      id = R.id.mts_layout_ytp_viewer;
      ConstraintLayout mtsLayoutYtpViewer = rootView.findViewById(id);
      if (mtsLayoutYtpViewer == null) {
        break missingId;
      }

      // bind only finds the two RecyclerViews and sets nothing on them. Any adapter has to come
      // from the caller.
      id = R.id.mts_recycle_music_list;
      RecyclerView mtsRecycleMusicList = rootView.findViewById(id);
      if (mtsRecycleMusicList == null) {
        break missingId;
      }

      id = R.id.mts_recycle_similar_list;
      RecyclerView mtsRecycleSimilarList = rootView.findViewById(id);
      if (mtsRecycleSimilarList == null) {
        break missingId;
      }

      id = R.id.mts_rotateloading;
      RotateLoading mtsRotateloading = rootView.findViewById(id);
      if (mtsRotateloading == null) {
        break missingId;
      }

      id = R.id.mts_tv_artist;
      TextView mtsTvArtist = rootView.findViewById(id);
      if (mtsTvArtist == null) {
        break missingId;
      }

      id = R.id.mts_tv_next_info;
      TextView mtsTvNextInfo = rootView.findViewById(id);
      if (mtsTvNextInfo == null) {
        break missingId;
      }

      id = R.id.mts_tv_similar_title;
      TextView mtsTvSimilarTitle = rootView.findViewById(id);
      if (mtsTvSimilarTitle == null) {
        break missingId;
      }

      id = R.id.mts_tv_title;
      TextView mtsTvTitle = rootView.findViewById(id);
      if (mtsTvTitle == null) {
        break missingId;
      }

      // This is the last required lookup. Reaching the return below means all thirty-six ids
      // resolved to non-null views.
      id = R.id.mts_youtubeView;
      YouTubePlayerView mtsYoutubeView = rootView.findViewById(id);
      if (mtsYoutubeView == null) {
        break missingId;
      }

      // The root cast runs only after every lookup has succeeded. A wrong root type is therefore
      // reported only for a layout in which all the ids are present.
      return new TsActivityYoutubePlayerBinding((RelativeLayout) rootView, mtsBtAddPlaylist,
          mtsBtFf, mtsBtFullscreen, mtsBtHome, mtsBtPlay, mtsBtRew, mtsEmptyLy, mtsIvAlbumart,
          mtsIvFf, mtsIvListArrow, mtsIvPlay, mtsLayoutAddPlaylist, mtsLayoutContol,
          mtsLayoutControlPanel, mtsLayoutDown, mtsLayoutFullscreen, mtsLayoutMusicList,
          mtsLayoutMusicListHint, mtsLayoutNextSong, mtsLayoutPlayBtn, mtsLayoutPlayer,
          mtsLayoutProgress, mtsLayoutRoot, mtsLayoutSimilarList, mtsLayoutSimilarRoot,
          mtsLayoutSongInfo, mtsLayoutTopCtl, mtsLayoutYtpViewer, mtsRecycleMusicList,
          mtsRecycleSimilarList, mtsRotateloading, mtsTvArtist, mtsTvNextInfo, mtsTvSimilarTitle,
          mtsTvTitle, mtsYoutubeView);
    }
    // For example, if only mts_tv_title is absent, id holds R.id.mts_tv_title when the block
    // exits. getResourceName then turns it into that id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers are not forced to catch it, and an absent view
    // surfaces at bind time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
