/*
 * Inflates or binds the video_player3 layout and exposes its twenty-one child references as final
 * fields. These are title, time and speed texts, several ImageView buttons, a SeekBar, a
 * ProgressBar, a ListView, an AliyunVodPlayerView, container layouts, and one included sub-layout
 * bound through DialogBinding. Both inflate overloads end in bind, which resolves the IDs in a
 * fixed order and constructs the binding only after every lookup returned a view. The first
 * missing ID stops the walk and is reported by name in a NullPointerException, so later IDs are
 * not checked. getRoot returns the LinearLayout root, while rootOverlay is a separate
 * RelativeLayout found beneath it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belraren.ali.aliplayer.AliyunVodPlayerView;

public final class VideoPlayer3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * titleText comes from player_title_text and videoTitleText from video_title_text; they are two
   * separate views.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView favoriteButton;

  @NonNull
  public final ImageView downloadButton;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ListView episodeList;

  @NonNull
  public final ProgressBar loadingBar;

  /**
   * Holds a nested binding built from the include's root rather than a raw view, so the include's
   * children are reached through it.
   */
  @NonNull
  public final DialogBinding controlBarInclude;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final RelativeLayout playerContainer;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final TextView totalTimeText;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView videoTitleText;

  /**
   * The player view comes from an external library; this binding only holds the reference and does
   * not configure it.
   */
  @NonNull
  public final AliyunVodPlayerView videoPlayer;

  @NonNull
  public final TextView descriptionText;

  /**
   * Distinct from rootView: this is a RelativeLayout found by ID beneath the LinearLayout root.
   */
  @NonNull
  public final RelativeLayout rootOverlay;

  public VideoPlayer3Binding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView backButton, @NonNull ImageView shareButton,
      @NonNull ImageView favoriteButton, @NonNull ImageView downloadButton,
      @NonNull ImageView moreButton, @NonNull LinearLayout controlLayout,
      @NonNull ImageView playButton, @NonNull ListView episodeList, @NonNull ProgressBar loadingBar,
      @NonNull DialogBinding controlBarInclude, @NonNull LinearLayout bottomBar,
      @NonNull RelativeLayout playerContainer, @NonNull SeekBar seekBar,
      @NonNull TextView currentTimeText, @NonNull TextView totalTimeText,
      @NonNull TextView speedText, @NonNull TextView videoTitleText,
      @NonNull AliyunVodPlayerView videoPlayer, @NonNull TextView descriptionText,
      @NonNull RelativeLayout rootOverlay) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.favoriteButton = favoriteButton;
    this.downloadButton = downloadButton;
    this.moreButton = moreButton;
    this.controlLayout = controlLayout;
    this.playButton = playButton;
    this.episodeList = episodeList;
    this.loadingBar = loadingBar;
    this.controlBarInclude = controlBarInclude;
    this.bottomBar = bottomBar;
    this.playerContainer = playerContainer;
    this.seekBar = seekBar;
    this.currentTimeText = currentTimeText;
    this.totalTimeText = totalTimeText;
    this.speedText = speedText;
    this.videoTitleText = videoTitleText;
    this.videoPlayer = videoPlayer;
    this.descriptionText = descriptionText;
    this.rootOverlay = rootOverlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayer3Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: with no parent there are no parent layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayer3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater returns the layout's own root rather than the
    // parent, which bind needs. The separate addView attaches it when requested and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.video_player3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayer3Binding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to the shared error path with one break,
    // skipping the constructor call.
    missingId: {
      id = R.id.player_title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.favorite_button;
      ImageView favoriteButton = rootView.findViewById(id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.download_button;
      ImageView downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.more_button;
      ImageView moreButton = rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.control_layout;
      LinearLayout controlLayout = rootView.findViewById(id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.episode_list;
      ListView episodeList = rootView.findViewById(id);
      if (episodeList == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar loadingBar = rootView.findViewById(id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.control_bar_include;
      // Looked up as a plain View because only its presence is checked here; DialogBinding.bind
      // then handles the include's own children.
      View controlBarView = rootView.findViewById(id);
      if (controlBarView == null) {
        break missingId;
      }
      DialogBinding controlBarInclude = DialogBinding.bind(controlBarView);

      id = R.id.bottom_bar;
      LinearLayout bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.player_container;
      RelativeLayout playerContainer = rootView.findViewById(id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.current_time_text;
      TextView currentTimeText = rootView.findViewById(id);
      if (currentTimeText == null) {
        break missingId;
      }

      id = R.id.total_time_text;
      TextView totalTimeText = rootView.findViewById(id);
      if (totalTimeText == null) {
        break missingId;
      }

      id = R.id.speed_text;
      TextView speedText = rootView.findViewById(id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.video_title_text;
      TextView videoTitleText = rootView.findViewById(id);
      if (videoTitleText == null) {
        break missingId;
      }

      // The generic findViewById casts to AliyunVodPlayerView at assignment, so a view of another
      // class under this ID throws a ClassCastException instead of breaking.
      id = R.id.video_player;
      AliyunVodPlayerView videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.root_overlay;
      RelativeLayout rootOverlay = rootView.findViewById(id);
      if (rootOverlay == null) {
        break missingId;
      }

      // Many arguments share a type, so their order must match the constructor's parameters.
      // Swapping two TextViews would still compile but would point fields at the wrong views.
      return new VideoPlayer3Binding((LinearLayout) rootView, titleText, backButton, shareButton,
          favoriteButton, downloadButton, moreButton, controlLayout, playButton, episodeList,
          loadingBar, controlBarInclude, bottomBar, playerContainer, seekBar, currentTimeText,
          totalTimeText, speedText, videoTitleText, videoPlayer, descriptionText, rootOverlay);
    }
    // Example: if every view up to loading_bar is found but control_bar_include is absent, id
    // still holds R.id.control_bar_include, and getResourceName turns it into the readable name in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
