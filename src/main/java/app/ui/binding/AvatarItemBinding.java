/*
 * Holds typed references to the children of one inflated layout whose root is a LinearLayout, so
 * callers read eight fields instead of repeating findViewById. Both inflate overloads build the
 * view tree and hand its root to bind, which can also be called alone on a tree inflated
 * elsewhere. bind returns an instance only when every child is found and throws otherwise, so a
 * returned object never has a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belraren.view.RoundImg;

public final class AvatarItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RoundImg avatarImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView extraText;

  public AvatarItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull ImageView iconImage, @NonNull TextView nameText, @NonNull RoundImg avatarImage,
      @NonNull TextView timeText, @NonNull TextView contentText, @NonNull TextView countText,
      @NonNull TextView extraText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.timeText = timeText;
    this.contentText = contentText;
    this.countText = countText;
    this.extraText = extraText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout attributes resolve against it, while false stops
    // the inflater from attaching; attaching happens below only on request, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(2131558491, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that a break out of the labeled block leaves it
      // naming the view that failed; if the third lookup returns null, id holds 2131362870 and
      // only that name is reported.
      id = 2131362319;
      LinearLayout contentLayout = rootView.findViewById(2131362319);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362745;
      ImageView iconImage = rootView.findViewById(2131362745);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362870;
      TextView nameText = rootView.findViewById(2131362870);
      if (nameText == null) {
        break missingId;
      }

      id = 2131362885;
      RoundImg avatarImage = rootView.findViewById(2131362885);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131364322;
      TextView timeText = rootView.findViewById(2131364322);
      if (timeText == null) {
        break missingId;
      }

      id = 2131364451;
      TextView contentText = rootView.findViewById(2131364451);
      if (contentText == null) {
        break missingId;
      }

      id = 2131364539;
      TextView countText = rootView.findViewById(2131364539);
      if (countText == null) {
        break missingId;
      }

      id = 2131364560;
      TextView extraText = rootView.findViewById(2131364560);
      if (extraText == null) {
        break missingId;
      }

      // The root itself is cast, so a tree whose root is not a LinearLayout fails here with
      // ClassCastException even after all children were found.
      return new AvatarItemBinding((LinearLayout) rootView, contentLayout, iconImage, nameText,
          avatarImage, timeText, contentText, countText, extraText);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
