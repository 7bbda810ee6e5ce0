/*
 * Gives typed access to the views of one detail layout rooted in a ScrollView: a title, a
 * subtitle, two images, a nested EmptyStateBinding and a footer. Either inflate the layout through
 * an inflate method, which hands the new tree to bind, or pass an already-inflated tree to bind
 * directly. bind looks up every child by id and throws rather than return a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class DetailScrollBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView badgeImage;

  /**
   * Built from the view found under its id by EmptyStateBinding.bind, not stored as a raw view.
   */
  @NonNull
  public final EmptyStateBinding headerBinding;

  @NonNull
  public final TextView footerText;

  public DetailScrollBinding(@NonNull ScrollView rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ImageView iconImage, @NonNull ImageView badgeImage,
      @NonNull EmptyStateBinding headerBinding, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.badgeImage = badgeImage;
    this.headerBinding = headerBinding;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets the inflater derive layout params for the root, while false leaves it
    // detached, so the addView below is the only place it is attached.
    View root = inflater.inflate(2131558444, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailScrollBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = 2131362385;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362619;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362726;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362766;
      ImageView badgeImage = rootView.findViewById(id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131363695;
      View emptyHeader = rootView.findViewById(id);
      if (emptyHeader == null) {
        break missingId;
      }
      // Runs before the footer lookup, so an exception from EmptyStateBinding.bind surfaces ahead
      // of any footer check.
      EmptyStateBinding headerBinding = EmptyStateBinding.bind(emptyHeader);

      id = 2131364468;
      TextView footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ScrollView, even if all children
      // were found.
      return new DetailScrollBinding((ScrollView) rootView, titleText, subtitleText, iconImage,
          badgeImage, headerBinding, footerText);
    }
    // Reached only by a break: if iconImage is absent, id still holds its id, and getResourceName
    // turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
