/*
 * Binds the views of the course_player layout to typed fields. Either inflate overload builds the
 * tree and hands it to bind. bind looks up seventeen views by ID in a fixed order, wraps eight of
 * them in their own binding classes and passes everything to the constructor. The first view not
 * found stops the lookup, and a NullPointerException reports its resource name. The root is cast
 * to RelativeLayout and stored twice, as rootView and as parentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class CoursePlayerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final ImageView coverImage;

  /**
   * Built from the view under R.id.player_bar. The seven nested bindings below follow the same
   * pattern, each from the ID that matches its field name.
   */
  @NonNull
  public final PlayerBarBinding playerBar;

  @NonNull
  public final ModuleCardBinding volumeBar;

  @NonNull
  public final SeekBarBinding seekBar;

  @NonNull
  public final RadarBinding speedPanel;

  @NonNull
  public final ArticleCardBinding captionPanel;

  @NonNull
  public final QualityPanelBinding qualityPanel;

  @NonNull
  public final LockPanelBinding lockPanel;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final FourRowBinding sharePanel;

  /**
   * Same object as rootView, because bind passes the cast root for this parameter too.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  /**
   * Holds the RelativeLayout found under R.id.title_bar, which bind keeps in a local named
   * parentLayout before passing it here.
   */
  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Found under R.id.course_title.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Found under R.id.bottom_line. Since it is typed as a plain View, a view of any class with that
   * ID is accepted.
   */
  @NonNull
  public final View dividerView;

  /**
   * Arguments are stored as given, so the call in bind must keep this order. Four parameters are
   * RelativeLayout and four are ImageView, and a swap among them would still compile.
   */
  public CoursePlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerLayout, @NonNull ImageView coverImage,
      @NonNull PlayerBarBinding playerBar, @NonNull ModuleCardBinding volumeBar,
      @NonNull SeekBarBinding seekBar, @NonNull RadarBinding speedPanel,
      @NonNull ArticleCardBinding captionPanel, @NonNull QualityPanelBinding qualityPanel,
      @NonNull LockPanelBinding lockPanel, @NonNull ImageView previewImage,
      @NonNull ImageView thumbImage, @NonNull FourRowBinding sharePanel,
      @NonNull RelativeLayout parentLayout, @NonNull RelativeLayout bottomLayout,
      @NonNull ImageView badgeImage, @NonNull LinearLayout infoLayout, @NonNull TextView titleText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.coverImage = coverImage;
    this.playerBar = playerBar;
    this.volumeBar = volumeBar;
    this.seekBar = seekBar;
    this.speedPanel = speedPanel;
    this.captionPanel = captionPanel;
    this.qualityPanel = qualityPanel;
    this.lockPanel = lockPanel;
    this.previewImage = previewImage;
    this.thumbImage = thumbImage;
    this.sharePanel = sharePanel;
    this.parentLayout = parentLayout;
    this.bottomLayout = bottomLayout;
    this.badgeImage = badgeImage;
    this.infoLayout = infoLayout;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params. The view is
    // added below only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.course_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePlayerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of this block and is reported by its ID below.
    int id;
    // id always holds the ID of the last lookup tried. When a check breaks out, the message after
    // the block names exactly that view, and none of the later views are checked.
    missingId: {
      id = R.id.container_layout;
      // The generic findViewById casts to the declared type. A view with this ID but of another
      // class therefore throws ClassCastException instead of breaking out.
      RelativeLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.player_bar;
      View playerBar = rootView.findViewById(id);
      if (playerBar == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it receives the view that was found.
      PlayerBarBinding binding_playerBar = PlayerBarBinding.bind(playerBar);

      id = R.id.volume_bar;
      View volumeBar = rootView.findViewById(id);
      if (volumeBar == null) {
        break missingId;
      }
      ModuleCardBinding binding_volumeBar = ModuleCardBinding.bind(volumeBar);

      id = R.id.seek_bar;
      View seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }
      SeekBarBinding binding_seekBar = SeekBarBinding.bind(seekBar);

      id = R.id.speed_panel;
      View speedPanel = rootView.findViewById(id);
      if (speedPanel == null) {
        break missingId;
      }
      RadarBinding binding_speedPanel = RadarBinding.bind(speedPanel);

      id = R.id.caption_panel;
      View captionPanel = rootView.findViewById(id);
      if (captionPanel == null) {
        break missingId;
      }
      ArticleCardBinding binding_captionPanel = ArticleCardBinding.bind(captionPanel);

      id = R.id.quality_panel;
      View qualityPanel = rootView.findViewById(id);
      if (qualityPanel == null) {
        break missingId;
      }
      QualityPanelBinding binding_qualityPanel = QualityPanelBinding.bind(qualityPanel);

      id = R.id.lock_panel;
      View lockPanel = rootView.findViewById(id);
      if (lockPanel == null) {
        break missingId;
      }
      LockPanelBinding binding_lockPanel = LockPanelBinding.bind(lockPanel);

      id = R.id.preview_image;
      ImageView previewImage = rootView.findViewById(id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.thumb_image;
      ImageView thumbImage = rootView.findViewById(id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.share_panel;
      View sharePanel = rootView.findViewById(id);
      if (sharePanel == null) {
        break missingId;
      }
      FourRowBinding binding_sharePanel = FourRowBinding.bind(sharePanel);

      // The cast comes after twelve lookups. A root of another type fails with ClassCastException
      // only when all those views exist, and a missing view among them is reported first.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.title_bar;
      RelativeLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = rootView.findViewById(id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.course_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      // rootLayout fills both the rootView and parentLayout parameters. The local parentLayout,
      // found under title_bar, lands in bottomLayout.
      return new CoursePlayerBinding(rootLayout, containerLayout, coverImage, binding_playerBar,
          binding_volumeBar, binding_seekBar, binding_speedPanel, binding_captionPanel,
          binding_qualityPanel, binding_lockPanel, previewImage, thumbImage, binding_sharePanel,
          rootLayout, parentLayout, badgeImage, infoLayout, titleText, dividerView);
    }
    // getResourceName converts the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
