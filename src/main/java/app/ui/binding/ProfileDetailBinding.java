/*
 * Gives typed access to a profile screen rooted in a ScrollView: a cover image; name, level and
 * email texts; two RoundImg views; four LinearLayout rows with four info texts; and a badge image
 * and text. The class exposes bind but no inflate, so the caller inflates the layout and hands
 * over the root. bind resolves the sixteen children one by one in field order. It either returns a
 * fully filled binding or throws naming the first id absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belraren.view.RoundImg;

public final class ProfileDetailBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final RoundImg avatarImage;

  /**
   * Rows and texts are separate fields, and nothing here ties a text to a row, so which row holds
   * which text is set by the layout, not this class.
   */
  @NonNull
  public final LinearLayout infoRowOne;

  @NonNull
  public final TextView infoTextOne;

  @NonNull
  public final TextView infoTextTwo;

  @NonNull
  public final LinearLayout infoRowTwo;

  @NonNull
  public final TextView infoTextThree;

  @NonNull
  public final TextView infoTextFour;

  @NonNull
  public final LinearLayout infoRowThree;

  @NonNull
  public final RoundImg badgeAvatar;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final LinearLayout infoRowFour;

  /**
   * Takes the seventeen references in field order and stores them unchanged; bind is the path that
   * checks each one exists.
   */
  public ProfileDetailBinding(@NonNull ScrollView rootView, @NonNull ImageView coverImage,
      @NonNull TextView nameText, @NonNull TextView levelText, @NonNull TextView emailText,
      @NonNull RoundImg avatarImage, @NonNull LinearLayout infoRowOne,
      @NonNull TextView infoTextOne, @NonNull TextView infoTextTwo,
      @NonNull LinearLayout infoRowTwo, @NonNull TextView infoTextThree,
      @NonNull TextView infoTextFour, @NonNull LinearLayout infoRowThree,
      @NonNull RoundImg badgeAvatar, @NonNull ImageView badgeImage, @NonNull TextView badgeText,
      @NonNull LinearLayout infoRowFour) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.nameText = nameText;
    this.levelText = levelText;
    this.emailText = emailText;
    this.avatarImage = avatarImage;
    this.infoRowOne = infoRowOne;
    this.infoTextOne = infoTextOne;
    this.infoTextTwo = infoTextTwo;
    this.infoRowTwo = infoRowTwo;
    this.infoTextThree = infoTextThree;
    this.infoTextFour = infoTextFour;
    this.infoRowThree = infoRowThree;
    this.badgeAvatar = badgeAvatar;
    this.badgeImage = badgeImage;
    this.badgeText = badgeText;
    this.infoRowFour = infoRowFour;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * rootView must already be inflated and must be the ScrollView itself, not a parent of it,
   * because it is cast directly at the end.
   */
  @NonNull
  public static ProfileDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = 2131361922;
      // Each lookup casts to the declared type, so a view with the right id but another class
      // throws ClassCastException rather than being reported as missing.
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131362229;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131362230;
      TextView levelText = rootView.findViewById(id);
      if (levelText == null) {
        break missingId;
      }

      id = 2131362231;
      TextView emailText = rootView.findViewById(id);
      if (emailText == null) {
        break missingId;
      }

      id = 2131362232;
      RoundImg avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131362233;
      // The rows are LinearLayout fields, so the layout must give these ids to a LinearLayout or a
      // subclass for the lookup to succeed.
      LinearLayout infoRowOne = rootView.findViewById(id);
      if (infoRowOne == null) {
        break missingId;
      }

      id = 2131362234;
      TextView infoTextOne = rootView.findViewById(id);
      if (infoTextOne == null) {
        break missingId;
      }

      id = 2131362235;
      TextView infoTextTwo = rootView.findViewById(id);
      if (infoTextTwo == null) {
        break missingId;
      }

      id = 2131362236;
      LinearLayout infoRowTwo = rootView.findViewById(id);
      if (infoRowTwo == null) {
        break missingId;
      }

      id = 2131362237;
      TextView infoTextThree = rootView.findViewById(id);
      if (infoTextThree == null) {
        break missingId;
      }

      id = 2131362238;
      TextView infoTextFour = rootView.findViewById(id);
      if (infoTextFour == null) {
        break missingId;
      }

      id = 2131363096;
      LinearLayout infoRowThree = rootView.findViewById(id);
      if (infoRowThree == null) {
        break missingId;
      }

      id = 2131363870;
      RoundImg badgeAvatar = rootView.findViewById(id);
      if (badgeAvatar == null) {
        break missingId;
      }

      id = 2131363873;
      ImageView badgeImage = rootView.findViewById(id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131363878;
      TextView badgeText = rootView.findViewById(id);
      if (badgeText == null) {
        break missingId;
      }

      id = 2131364250;
      LinearLayout infoRowFour = rootView.findViewById(id);
      if (infoRowFour == null) {
        break missingId;
      }

      // All sixteen children are non-null here, which is what lets every field carry @NonNull.
      return new ProfileDetailBinding((ScrollView) rootView, coverImage, nameText, levelText,
          emailText, avatarImage, infoRowOne, infoTextOne, infoTextTwo, infoRowTwo, infoTextThree,
          infoTextFour, infoRowThree, badgeAvatar, badgeImage, badgeText, infoRowFour);
    }
    // For example, if all views through infoTextFour exist but infoRowThree does not, id still
    // holds infoRowThree's id, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
