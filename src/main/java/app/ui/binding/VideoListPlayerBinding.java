/*
 * Wraps a RelativeLayout-rooted layout for a list with a video player, exposing fifteen child
 * views as typed fields, including a player view, a seek bar, a progress bar and a nested
 * DialogBinding. inflate builds the view tree and passes its root to bind. bind resolves each id
 * in a fixed order and throws with the resource name of the first one missing. The nested binding
 * is created the moment its view is found, so anything it raises comes before the ids after it are
 * checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;

import com.belraren.ali.aliplayer.AliyunVodPlayerView;

public final class VideoListPlayerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final RelativeLayout imageCoverRoot;

  @NonNull
  public final RelativeLayout llBar;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ListView rv;

  @NonNull
  public final ProgressBar showLoading;

  @NonNull
  public final ImageView smallIvPlay;

  /**
   * Held as a binding, so the views under this child are reached through its fields rather than
   * directly from this class.
   */
  @NonNull
  public final DialogBinding smallPlay;

  @NonNull
  public final RelativeLayout video;

  @NonNull
  public final RelativeLayout bg;

  @NonNull
  public final SeekBar bottomSeekBar;

  @NonNull
  public final TextView progress;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView voiceNormal;

  /**
   * The only field typed outside the platform widget set; bind gets it through the generic
   * findViewById like the rest.
   */
  @NonNull
  public final AliyunVodPlayerView surfaceView;

  public VideoListPlayerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cover,
      @NonNull RelativeLayout imageCoverRoot, @NonNull RelativeLayout llBar,
      @NonNull ImageView photo, @NonNull ListView rv, @NonNull ProgressBar showLoading,
      @NonNull ImageView smallIvPlay, @NonNull DialogBinding smallPlay,
      @NonNull RelativeLayout video, @NonNull RelativeLayout bg, @NonNull SeekBar bottomSeekBar,
      @NonNull TextView progress, @NonNull TextView time, @NonNull TextView voiceNormal,
      @NonNull AliyunVodPlayerView surfaceView) {
    this.rootView = rootView;
    this.cover = cover;
    this.imageCoverRoot = imageCoverRoot;
    this.llBar = llBar;
    this.photo = photo;
    this.rv = rv;
    this.showLoading = showLoading;
    this.smallIvPlay = smallIvPlay;
    this.smallPlay = smallPlay;
    this.video = video;
    this.bg = bg;
    this.bottomSeekBar = bottomSeekBar;
    this.progress = progress;
    this.time = time;
    this.voiceNormal = voiceNormal;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root that bind expects. A given
    // parent still supplies layout params.
    View root = inflater.inflate(2131558561, parent, false);
    // Attaching by hand needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListPlayerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Every failed lookup breaks out of this block to the shared error path; id then still holds
    // the value that was not found.
    missingId: {
      id = 2131361964;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = 2131362007;
      RelativeLayout imageCoverRoot = rootView.findViewById(id);
      if (imageCoverRoot == null) {
        break missingId;
      }

      id = 2131362388;
      RelativeLayout llBar = rootView.findViewById(id);
      if (llBar == null) {
        break missingId;
      }

      id = 2131363172;
      ImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = 2131363226;
      ListView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = 2131363447;
      ProgressBar showLoading = rootView.findViewById(id);
      if (showLoading == null) {
        break missingId;
      }

      id = 2131363477;
      ImageView smallIvPlay = rootView.findViewById(id);
      if (smallIvPlay == null) {
        break missingId;
      }

      id = 2131363625;
      // Looked up as a plain View because it is passed straight on to DialogBinding.bind rather
      // than stored.
      View smallPlay = rootView.findViewById(id);
      if (smallPlay == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything it throws stops this bind before video and
      // the later ids are tried.
      DialogBinding binding_smallPlay = DialogBinding.bind(smallPlay);

      id = 2131363688;
      RelativeLayout video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      // This id and the one for time come from a library R class constant rather than a literal,
      // but are looked up and checked like the rest.
      id = R.id.right_side;
      RelativeLayout bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = 2131363850;
      SeekBar bottomSeekBar = rootView.findViewById(id);
      if (bottomSeekBar == null) {
        break missingId;
      }

      id = 2131363953;
      TextView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = 2131364194;
      TextView voiceNormal = rootView.findViewById(id);
      if (voiceNormal == null) {
        break missingId;
      }

      id = 2131364653;
      AliyunVodPlayerView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout means bind accepts only a view of that type.
      return new VideoListPlayerBinding((RelativeLayout) rootView, cover, imageCoverRoot, llBar,
          photo, rv, showLoading, smallIvPlay, binding_smallPlay, video, bg, bottomSeekBar,
          progress, time, voiceNormal, surfaceView);
    }
    // The message names the missing view by its resource name. An id unknown to the resources
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
