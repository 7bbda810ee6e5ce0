/*
 * Gives typed access to a card layout rooted in a LinearLayout, holding a CardView, a ListView, a
 * RoundImg and two text views. Only the three-argument inflate is offered, so callers pass a
 * parent argument, possibly null, and an attach flag. bind turns a tree into a binding or throws
 * for the first child it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.belraren.view.RoundImg;

public final class ListCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RoundImg avatarImage;

  @NonNull
  public final TextView subtitleView;

  public ListCardBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ListView listView, @NonNull TextView titleView, @NonNull RoundImg avatarImage,
      @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.listView = listView;
    this.titleView = titleView;
    this.avatarImage = avatarImage;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for the root's layout params; the conditional addView below is
    // the single place the root is attached.
    View root = inflater.inflate(2131558815, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = 2131362268;
      // Checked first, so when several children are absent the message names the card's id before
      // any other.
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131363214;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = 2131363569;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131363570;
      RoundImg avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131363571;
      TextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ListCardBinding((LinearLayout) rootView, cardView, listView, titleView,
          avatarImage, subtitleView);
    }
    // With the card and list present but titleView absent, id holds the title's id here, and its
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
