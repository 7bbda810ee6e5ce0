/*
 * Gives typed access to a grid item layout rooted in a RelativeLayout: a MyGridView, an ImageView,
 * two text views and a RoundImg. inflate builds the tree and defers to bind, which finds each
 * child by id in field order and throws naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belraren.view.MyGridView;
import com.belraren.view.RoundImg;

public final class ItemGridBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MyGridView gridView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final RoundImg avatarImage;

  public ItemGridBinding(@NonNull RelativeLayout rootView, @NonNull MyGridView gridView,
      @NonNull ImageView imageView, @NonNull TextView titleView, @NonNull TextView subtitleView,
      @NonNull RoundImg avatarImage) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.avatarImage = avatarImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is left to the addView call when
    // attachToParent is true.
    View root = inflater.inflate(2131558541, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = 2131362673;
      MyGridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      // EditFormBinding looks up this same id for its statusIcon, so both layouts use one id name
      // while each binding searches only its own tree.
      id = 2131362745;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131364030;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131364031;
      TextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      id = 2131364620;
      RoundImg avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout; any other class throws
      // ClassCastException after all lookups have succeeded.
      return new ItemGridBinding((RelativeLayout) rootView, gridView, imageView, titleView,
          subtitleView, avatarImage);
    }
    // For example, a layout lacking only the RoundImg passes four lookups and leaves id at the
    // avatar's id, whose resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
