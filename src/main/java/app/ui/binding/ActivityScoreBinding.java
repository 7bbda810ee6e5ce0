/*
 * Wraps one inflated screen layout as typed, non-null references to its root and twelve children.
 * inflate builds the view tree from a fixed layout resource and passes its root to bind. bind
 * looks up every child by id, casts the root to RelativeLayout and hands all of them to the
 * constructor. A missing child stops the process with a NullPointerException that names its
 * resource id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;

import com.belraren.view.OView;

public final class ActivityScoreBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ListView itemList;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final OView customView;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final RelativeLayout centerLayout;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView timeText;

  public ActivityScoreBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView iconImage,
      @NonNull CardView cardView, @NonNull ListView itemList,
      @NonNull RelativeLayout contentLayout, @NonNull OView customView,
      @NonNull RelativeLayout leftLayout, @NonNull RelativeLayout centerLayout,
      @NonNull RelativeLayout rightLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView priceText, @NonNull TextView timeText) {
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.cardView = cardView;
    this.itemList = itemList;
    this.contentLayout = contentLayout;
    this.customView = customView;
    this.leftLayout = leftLayout;
    this.centerLayout = centerLayout;
    this.rightLayout = rightLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true. The parent is passed only so
    // the inflater can build fitting layout params. Attaching is done by hand so that root is the
    // inflated layout's own top view, which a true flag would replace with the parent.
    View root = inflater.inflate(2131558529, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    // The labeled block gives all failed lookups one exit. When control leaves it by break, id
    // still holds the id of the lookup that failed.
    missingId: {
      id = 2131361963;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362201;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131363222;
      ListView itemList = rootView.findViewById(id);
      if (itemList == null) {
        break missingId;
      }

      id = 2131363296;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131363355;
      OView customView = rootView.findViewById(id);
      if (customView == null) {
        break missingId;
      }

      id = 2131363580;
      RelativeLayout leftLayout = rootView.findViewById(id);
      if (leftLayout == null) {
        break missingId;
      }

      id = 2131363582;
      RelativeLayout centerLayout = rootView.findViewById(id);
      if (centerLayout == null) {
        break missingId;
      }

      id = 2131363751;
      RelativeLayout rightLayout = rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = 2131364061;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364066;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // This id comes from the imported androidx.media R class instead of a numeric literal.
      // Lookup and failure work as for the others.
      id = R.id.title;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131364437;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups succeed. A missing child is therefore reported
      // as a NullPointerException before a root of another type could raise ClassCastException.
      return new ActivityScoreBinding((RelativeLayout) rootView, iconImage, cardView, itemList,
          contentLayout, customView, leftLayout, centerLayout, rightLayout, titleText, subtitleText,
          priceText, timeText);
    }
    // The label and this local share a name, which Java allows because labels have their own
    // namespace. For example, if both the icon and the card are missing, only the icon's id is
    // named, since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
