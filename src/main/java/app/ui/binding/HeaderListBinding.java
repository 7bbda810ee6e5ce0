/*
 * Connects an inflated header-and-list view tree to typed fields. bind looks up seventeen child
 * views by id under a RelativeLayout root, and the constructor stores them, with the root, in
 * final fields that callers read directly. getRoot hands back that root, so the binding can stand
 * in for the whole hierarchy. Lookups happen once, in bind. Views added or swapped in the tree
 * later are not picked up by an existing binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belraren.view.RoundImg;

public final class HeaderListBinding implements ViewBinding {
  /**
   * Unlike every other field, this one is not found by id: bind stores the view it was given, cast
   * to RelativeLayout, and getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RoundImg avatarImg;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView badgeImg;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout toolbarLayout;

  /**
   * Assigns each argument to the field of the same name and does no lookup or checking of its own.
   * Nine parameters are TextView, so swapping two of them in a caller still compiles but binds the
   * wrong views; the argument list in bind must keep this exact order.
   */
  public HeaderListBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView titleText,
      @NonNull ListView listView, @NonNull TextView subtitleText, @NonNull RoundImg avatarImg,
      @NonNull ImageView iconImage, @NonNull RelativeLayout headerLayout,
      @NonNull TextView nameText, @NonNull TextView timeText, @NonNull TextView priceText,
      @NonNull TextView countText, @NonNull ImageView badgeImg, @NonNull TextView descText,
      @NonNull TextView detailText, @NonNull LinearLayout bottomLayout, @NonNull TextView actionText,
      @NonNull LinearLayout footerLayout, @NonNull LinearLayout toolbarLayout) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.listView = listView;
    this.subtitleText = subtitleText;
    this.avatarImg = avatarImg;
    this.iconImage = iconImage;
    this.headerLayout = headerLayout;
    this.nameText = nameText;
    this.timeText = timeText;
    this.priceText = priceText;
    this.countText = countText;
    this.badgeImg = badgeImg;
    this.descText = descText;
    this.detailText = detailText;
    this.bottomLayout = bottomLayout;
    this.actionText = actionText;
    this.footerLayout = footerLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The RelativeLayout return type narrows ViewBinding's View return, so callers get the root's
    // concrete type without a cast.
    return rootLayout;
  }

  /**
   * Searches rootView and its descendants for each required id in turn and returns only when all
   * seventeen are present. No view here is optional, so any absent one ends in an exception rather
   * than a binding with gaps.
   */
  @NonNull
  public static HeaderListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block has two exits. The return at its end is reached only when every lookup
    // succeeded. break missingId jumps past that return to the error code below, with id still
    // holding the id that failed.
    missingId: {
      id = 2131362255;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362344;
      ListView listView = rootView.findViewById(id);
      // Example: if titleText is found but nothing has id 2131362344, listView is null and the
      // break fires with id equal to 2131362344, so none of the later lookups run.
      if (listView == null) {
        break missingId;
      }

      id = 2131362416;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362626;
      RoundImg avatarImg = rootView.findViewById(id);
      if (avatarImg == null) {
        break missingId;
      }

      id = 2131362753;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362883;
      RelativeLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131363147;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131363149;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131363156;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131363282;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = 2131363387;
      ImageView badgeImg = rootView.findViewById(id);
      if (badgeImg == null) {
        break missingId;
      }

      id = 2131363390;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = 2131363391;
      TextView detailText = rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131363393;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131363411;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = 2131363438;
      LinearLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131363885;
      LinearLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have already succeeded.
      return new HeaderListBinding((RelativeLayout) rootView, titleText, listView,
        subtitleText, avatarImg, iconImage, headerLayout, nameText, timeText, priceText, countText,
        badgeImg, descText, detailText, bottomLayout, actionText, footerLayout, toolbarLayout);
    }
    // Turns the failed id into its resource name for the message. Only the first missing view is
    // named, because the scan stops there.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
