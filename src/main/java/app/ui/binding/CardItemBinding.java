/*
 * Binds the children of a layout whose root is a RelativeLayout, including two nested sections
 * that are wrapped in their own binding objects rather than held as plain views. inflate builds
 * the tree and calls bind; bind finds each child by id in a fixed order, stops at the first
 * missing one and throws, and otherwise passes all fifteen references to the constructor. Callers
 * reach the nested sections through topBar and middleBar.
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

public final class CardItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the object returned by NavBarBinding.bind for the view found under its id, not that view
   * itself.
   */
  @NonNull
  public final NavBarBinding topBar;

  @NonNull
  public final ImageOnlyBinding middleBar;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final RelativeLayout actionsLayout;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final ImageView moreIcon;

  public CardItemBinding(@NonNull RelativeLayout rootView, @NonNull NavBarBinding topBar,
      @NonNull ImageOnlyBinding middleBar, @NonNull ImageView leftIcon,
      @NonNull LinearLayout infoLayout, @NonNull ImageView thumbImage, @NonNull TextView titleText,
      @NonNull TextView authorText, @NonNull TextView dateText,
      @NonNull RelativeLayout actionsLayout, @NonNull ImageView playIcon,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull TextView thirdLabel,
      @NonNull ImageView moreIcon) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.middleBar = middleBar;
    this.leftIcon = leftIcon;
    this.infoLayout = infoLayout;
    this.thumbImage = thumbImage;
    this.titleText = titleText;
    this.authorText = authorText;
    this.dateText = dateText;
    this.actionsLayout = actionsLayout;
    this.playIcon = playIcon;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.moreIcon = moreIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching while the parent still supplies layout params; the
    // explicit addView below attaches on request, which needs a non-null parent.
    View root = inflater.inflate(2131558534, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = 2131362296;
      // Looked up as a plain View and null-checked before NavBarBinding.bind is called, so a
      // missing section is reported under this id by the code below rather than passed on.
      View topBarView = rootView.findViewById(2131362296);
      if (topBarView == null) {
        break missingId;
      }
      NavBarBinding topBar = NavBarBinding.bind(topBarView);

      // Same pattern for the second nested section; a failure here discards the topBar binding
      // already built, since no instance is returned.
      id = 2131362297;
      View middleBarView = rootView.findViewById(2131362297);
      if (middleBarView == null) {
        break missingId;
      }
      ImageOnlyBinding middleBar = ImageOnlyBinding.bind(middleBarView);

      id = 2131362812;
      ImageView leftIcon = rootView.findViewById(2131362812);
      if (leftIcon == null) {
        break missingId;
      }

      // A view found under this id but of another class makes this assignment throw
      // ClassCastException rather than break out, so type mismatches are not reported by resource
      // name.
      id = 2131363363;
      LinearLayout infoLayout = rootView.findViewById(2131363363);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131363364;
      ImageView thumbImage = rootView.findViewById(2131363364);
      if (thumbImage == null) {
        break missingId;
      }

      id = 2131363365;
      TextView titleText = rootView.findViewById(2131363365);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363367;
      TextView authorText = rootView.findViewById(2131363367);
      if (authorText == null) {
        break missingId;
      }

      id = 2131363372;
      TextView dateText = rootView.findViewById(2131363372);
      if (dateText == null) {
        break missingId;
      }

      id = 2131363425;
      RelativeLayout actionsLayout = rootView.findViewById(2131363425);
      if (actionsLayout == null) {
        break missingId;
      }

      id = 2131363915;
      ImageView playIcon = rootView.findViewById(2131363915);
      if (playIcon == null) {
        break missingId;
      }

      id = 2131363916;
      TextView firstLabel = rootView.findViewById(2131363916);
      if (firstLabel == null) {
        break missingId;
      }

      id = 2131363917;
      TextView secondLabel = rootView.findViewById(2131363917);
      if (secondLabel == null) {
        break missingId;
      }

      id = 2131363918;
      TextView thirdLabel = rootView.findViewById(2131363918);
      if (thirdLabel == null) {
        break missingId;
      }

      id = 2131364042;
      ImageView moreIcon = rootView.findViewById(2131364042);
      if (moreIcon == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root is cast to RelativeLayout, so
      // any other root type throws ClassCastException here.
      return new CardItemBinding((RelativeLayout) rootView, topBar, middleBar, leftIcon, infoLayout,
          thumbImage, titleText, authorText, dateText, actionsLayout, playIcon, firstLabel,
          secondLabel, thirdLabel, moreIcon);
    }
    // Reached only by a break, with id still holding the failed lookup's value; getResourceName
    // throws its own exception if that id is not a defined resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
