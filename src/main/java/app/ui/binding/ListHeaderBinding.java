/*
 * Wraps a layout whose root is a RelativeLayout and exposes nine of its child views as typed
 * fields. Callers use inflate to create the layout and bind it, or call bind on an existing view.
 * bind looks up each child by id in a fixed order and throws on the first one that is absent. A
 * second set of fields gives other names to the same child view objects, and the constructor sets
 * them alongside the primary ones.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ListHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView currentLabel;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ListView lv;

  @NonNull
  public final TextView nodata;

  @NonNull
  public final RelativeLayout onClickPrivacy;

  @NonNull
  public final TextView privacyPolicy;

  /**
   * The names DownActivity reads the same views under.
   */
  public final TextView caption;
  public final ImageView icon;
  public final TextView emptyText;
  public final TextView title;
  public final TextView subtitle;
  public final ListView list;

  public ListHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView companyName,
      @NonNull LinearLayout container, @NonNull TextView currentLabel, @NonNull TextView label,
      @NonNull ImageView logo, @NonNull ListView lv, @NonNull TextView nodata,
      @NonNull RelativeLayout onClickPrivacy, @NonNull TextView privacyPolicy) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.container = container;
    this.currentLabel = currentLabel;
    this.label = label;
    this.logo = logo;
    this.lv = lv;
    this.nodata = nodata;
    this.onClickPrivacy = onClickPrivacy;
    this.privacyPolicy = privacyPolicy;
    // Each alias is assigned the very same object as its primary field, so a change made through
    // either name shows on the same view. These aliases carry no @NonNull mark but are non-null
    // when the binding is built through bind.
    this.caption = label;
    this.icon = logo;
    this.emptyText = nodata;
    this.title = companyName;
    this.subtitle = currentLabel;
    this.list = lv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the call returns the
    // layout's own root rather than the parent, and bind needs that root. Here the parent only
    // supplies layout params.
    View root = inflater.inflate(2131558474, parent, false);
    // Attaching is done by hand afterwards, so a true attachToParent needs a non-null parent for
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = 2131361903;
      TextView companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = 2131361997;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = 2131362420;
      TextView currentLabel = rootView.findViewById(id);
      if (currentLabel == null) {
        break missingId;
      }

      id = 2131362544;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = 2131362745;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = 2131363181;
      ListView lv = rootView.findViewById(id);
      if (lv == null) {
        break missingId;
      }

      id = 2131363250;
      TextView nodata = rootView.findViewById(id);
      if (nodata == null) {
        break missingId;
      }

      id = 2131363580;
      RelativeLayout onClickPrivacy = rootView.findViewById(id);
      if (onClickPrivacy == null) {
        break missingId;
      }

      id = 2131364539;
      TextView privacyPolicy = rootView.findViewById(id);
      if (privacyPolicy == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type raises
      // ClassCastException.
      return new ListHeaderBinding((RelativeLayout) rootView, companyName, container, currentLabel,
          label, logo, lv, nodata, onClickPrivacy, privacyPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
