/*
 * Binds the player controls layout. bind looks up every required control in a fixed order and
 * builds an instance whose final fields hold them, or throws naming the first id it could not
 * find. The getters at the end of the class work differently: each searches the tree again on
 * every call, using ids qualified with com.belraren.R. bind never checks these ids, so the getters
 * may return null. Once bind has returned, callers can rely on the fields but must check getter
 * results themselves.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import master.flame.danmaku.ui.widget.DanmakuView;

public final class VideoPlayerControlsBinding implements ViewBinding {
  /**
   * Top of the bound tree; every getter at the end of the class starts its search here through
   * getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Typed as DanmakuView, so the layout must place that class or a subclass under this id.
   */
  @NonNull
  public final DanmakuView danmakuView;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final RelativeLayout controlsLayout;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final TextView countText;

  /**
   * A framework ListView, unlike commentList, which is a RecyclerView, so the two take different
   * adapter types.
   */
  @NonNull
  public final ListView episodeList;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final ImageView downloadImage;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final ImageView favoriteImage;

  @NonNull
  public final RecyclerView commentList;

  /**
   * Declared as SeekBar despite its name, so the view under this id must be a SeekBar or subclass.
   */
  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final ImageView pauseImage;

  @NonNull
  public final RelativeLayout sideLayout;

  @NonNull
  public final LinearLayout sideMenuLayout;

  @NonNull
  public final RelativeLayout panelLayout;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final ImageView zoomImage;

  @NonNull
  public final ImageView muteImage;

  @NonNull
  public final ImageView rotateImage;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView noteText;

  /**
   * Only stores the references; the lookups and null checks happen in bind, which is the usual way
   * to create an instance.
   */
  public VideoPlayerControlsBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView coverImage, @NonNull LinearLayout infoLayout,
      @NonNull DanmakuView danmakuView, @NonNull ImageView playImage,
      @NonNull TextView timeText, @NonNull RelativeLayout controlsLayout,
      @NonNull TextView durationText, @NonNull ImageView nextImage,
      @NonNull LinearLayout bottomLayout, @NonNull TextView speedText,
      @NonNull LinearLayout menuLayout, @NonNull TextView countText, @NonNull ListView episodeList,
      @NonNull RelativeLayout topLayout, @NonNull RelativeLayout shareLayout,
      @NonNull ImageView backImage, @NonNull ImageView lockImage, @NonNull ImageView downloadImage,
      @NonNull TextView titleLabel, @NonNull ImageView favoriteImage,
      @NonNull RecyclerView commentList, @NonNull SeekBar progressBar,
      @NonNull ImageView pauseImage, @NonNull RelativeLayout sideLayout,
      @NonNull LinearLayout sideMenuLayout, @NonNull RelativeLayout panelLayout,
      @NonNull LinearLayout optionLayout, @NonNull LinearLayout extraLayout,
      @NonNull ImageView zoomImage, @NonNull ImageView muteImage, @NonNull ImageView rotateImage,
      @NonNull TextView hintText, @NonNull TextView noteText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.infoLayout = infoLayout;
    this.danmakuView = danmakuView;
    this.playImage = playImage;
    this.timeText = timeText;
    this.controlsLayout = controlsLayout;
    this.durationText = durationText;
    this.nextImage = nextImage;
    this.bottomLayout = bottomLayout;
    this.speedText = speedText;
    this.menuLayout = menuLayout;
    this.countText = countText;
    this.episodeList = episodeList;
    this.topLayout = topLayout;
    this.shareLayout = shareLayout;
    this.backImage = backImage;
    this.lockImage = lockImage;
    this.downloadImage = downloadImage;
    this.titleLabel = titleLabel;
    this.favoriteImage = favoriteImage;
    this.commentList = commentList;
    this.progressBar = progressBar;
    this.pauseImage = pauseImage;
    this.sideLayout = sideLayout;
    this.sideMenuLayout = sideMenuLayout;
    this.panelLayout = panelLayout;
    this.optionLayout = optionLayout;
    this.extraLayout = extraLayout;
    this.zoomImage = zoomImage;
    this.muteImage = muteImage;
    this.rotateImage = rotateImage;
    this.hintText = hintText;
    this.noteText = noteText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerControlsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported below.
    int id;
    // Each failed lookup breaks out with id still set to that lookup's id, so only the first
    // missing view is reported even when several are absent.
    missingId: {
      id = R.id.tv_camera_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.play_poster;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.layout_video_init_msg;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.play_damuku;
      DanmakuView danmakuView = rootView.findViewById(id);
      if (danmakuView == null) {
        break missingId;
      }

      id = R.id.play_image_state;
      ImageView playImage = rootView.findViewById(id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.play_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.layout_player_main_controler;
      RelativeLayout controlsLayout = rootView.findViewById(id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = R.id.play_final;
      TextView durationText = rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.playcontroler_image_end;
      ImageView nextImage = rootView.findViewById(id);
      if (nextImage == null) {
        break missingId;
      }

      id = R.id.layout_player_bottom;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.tv_player_speed;
      TextView speedText = rootView.findViewById(id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.layout_video_listnav;
      LinearLayout menuLayout = rootView.findViewById(id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.tv_player_list_bottom;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.ll_player_list_bottom;
      ListView episodeList = rootView.findViewById(id);
      if (episodeList == null) {
        break missingId;
      }

      id = R.id.box_player_topbar;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.layout_player_share;
      RelativeLayout shareLayout = rootView.findViewById(id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.play_image_back;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.play_image_locker;
      ImageView lockImage = rootView.findViewById(id);
      if (lockImage == null) {
        break missingId;
      }

      id = R.id.play_image_download;
      ImageView downloadImage = rootView.findViewById(id);
      if (downloadImage == null) {
        break missingId;
      }

      // Bound by id, not by name: the id and the field name share no word, so when editing the
      // layout, match this field to the id shown here.
      id = R.id.simple_loading_output;
      TextView titleLabel = rootView.findViewById(id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.play_image_favorite;
      ImageView favoriteImage = rootView.findViewById(id);
      if (favoriteImage == null) {
        break missingId;
      }

      id = R.id.play_comment;
      RecyclerView commentList = rootView.findViewById(id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      SeekBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.play_pauseplay;
      ImageView pauseImage = rootView.findViewById(id);
      if (pauseImage == null) {
        break missingId;
      }

      id = R.id.layout_menu_leftandright;
      RelativeLayout sideLayout = rootView.findViewById(id);
      if (sideLayout == null) {
        break missingId;
      }

      id = R.id.layout_leftandright_menu;
      LinearLayout sideMenuLayout = rootView.findViewById(id);
      if (sideMenuLayout == null) {
        break missingId;
      }

      id = R.id.layout_menu_bottom;
      RelativeLayout panelLayout = rootView.findViewById(id);
      if (panelLayout == null) {
        break missingId;
      }

      id = R.id.layout_bottom_buttom;
      LinearLayout optionLayout = rootView.findViewById(id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.layout_bottom_additional;
      LinearLayout extraLayout = rootView.findViewById(id);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.play_image_scale;
      ImageView zoomImage = rootView.findViewById(id);
      if (zoomImage == null) {
        break missingId;
      }

      id = R.id.play_image_jingyin;
      ImageView muteImage = rootView.findViewById(id);
      if (muteImage == null) {
        break missingId;
      }

      id = R.id.play_image_hengshu;
      ImageView rotateImage = rootView.findViewById(id);
      if (rotateImage == null) {
        break missingId;
      }

      id = R.id.text_hint1;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView noteText = rootView.findViewById(id);
      if (noteText == null) {
        break missingId;
      }

      // Argument order has to follow the constructor; many arguments share the ImageView, TextView
      // or LinearLayout types, so a swap compiles and wires the wrong control.
      return new VideoPlayerControlsBinding((RelativeLayout) rootView, titleText, coverImage, infoLayout,
          danmakuView, playImage, timeText, controlsLayout, durationText, nextImage, bottomLayout,
          speedText, menuLayout, countText, episodeList, topLayout, shareLayout, backImage,
          lockImage, downloadImage, titleLabel, favoriteImage, commentList, progressBar,
          pauseImage, sideLayout, sideMenuLayout, panelLayout, optionLayout, extraLayout,
          zoomImage, muteImage, rotateImage, hintText, noteText);
    }
    // Runs only after a break, so id always refers to a lookup that returned null; the resource
    // name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception here means the layout lacks a required control, not that a caller passed null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The vertical live room (LiveVActivity) reads these controls by name as well.
  public android.view.View getControlBar() {
    // Searches from the root on every call instead of caching, so the result reflects the current
    // tree; it returns null when no view carries this id, because bind never checks these ids.
    return getRoot().findViewById(com.belraren.R.id.player_control_bar);
  }

  public android.view.View getFollowPrompt() {
    return getRoot().findViewById(com.belraren.R.id.player_follow_prompt);
  }

  public android.view.View getFollowedBar() {
    return getRoot().findViewById(com.belraren.R.id.player_followed_bar);
  }

  public android.widget.TextView getFollowedText() {
    // The generic findViewById casts to TextView on return, so a view of another type under this
    // id throws ClassCastException here instead of returning null.
    return getRoot().findViewById(com.belraren.R.id.player_followed_text);
  }

  public android.widget.TextView getLineText() {
    return getRoot().findViewById(com.belraren.R.id.player_line_text);
  }

  public android.widget.ListView getOptionList() {
    // A fresh tree walk on each call; callers that touch the list often can keep the returned
    // reference instead of calling again.
    return getRoot().findViewById(com.belraren.R.id.player_option_list);
  }

  public android.view.View getOptionPanel() {
    return getRoot().findViewById(com.belraren.R.id.player_option_panel);
  }

  public android.view.View getMenuPanel() {
    return getRoot().findViewById(com.belraren.R.id.player_menu_panel);
  }

  public android.widget.ImageView getPlayIcon() {
    // Uses a different id from playImage and pauseImage, so this may be a separate view; as with
    // every getter, the result can be null.
    return getRoot().findViewById(com.belraren.R.id.player_play_icon);
  }

  public android.widget.TextView getQualityText() {
    return getRoot().findViewById(com.belraren.R.id.player_quality_text);
  }

  public android.widget.SeekBar getSeekBar() {
    // Looks up a different id from the one bind uses for progressBar, so this can be a separate
    // seek bar, and it returns null when that id is absent.
    return getRoot().findViewById(com.belraren.R.id.player_seek_bar);
  }

  public android.view.View getSideControls() {
    return getRoot().findViewById(com.belraren.R.id.player_side_controls);
  }

  public android.widget.TextView getSubtitleText() {
    // Same pattern as the other getters: null when the id is absent, ClassCastException when the
    // view found is not a TextView.
    return getRoot().findViewById(com.belraren.R.id.player_subtitle_text);
  }

  public android.view.View getTopControls() {
    return getRoot().findViewById(com.belraren.R.id.player_top_controls);
  }

  public android.view.View getUnfollowedBadge() {
    return getRoot().findViewById(com.belraren.R.id.player_unfollowed_badge);
  }

  public android.view.View getUnfollowedButton() {
    return getRoot().findViewById(com.belraren.R.id.player_unfollowed_button);
  }

  public android.widget.ImageView getUnfollowedImage() {
    // The cast to ImageView happens on return, so the layout must keep an ImageView or subclass
    // under this id.
    return getRoot().findViewById(com.belraren.R.id.player_unfollowed_image);
  }

  public android.widget.TextView getUnfollowedLabel() {
    return getRoot().findViewById(com.belraren.R.id.player_unfollowed_label);
  }

  public android.view.View getUnfollowedPanel() {
    // Typed as plain View, so any view class under the id is accepted and only absence yields
    // null.
    return getRoot().findViewById(com.belraren.R.id.player_unfollowed_panel);
  }

  public android.widget.TextView getUnfollowedTitle() {
    // Like the other getters, this one is unchecked, so a layout without this id yields null
    // rather than the exception bind throws.
    return getRoot().findViewById(com.belraren.R.id.player_unfollowed_title);
  }
}
