/*
 * Gives typed access to an edit form rooted in a LinearLayout, with sixteen child references
 * including two EditTextWithDel inputs, a nested IconTextBinding, labels, icons and one inner
 * LinearLayout. The inflate overloads build the tree and pass it to bind, and bind can also wrap a
 * tree inflated elsewhere. bind checks the children one by one in a fixed order, so the exception
 * it throws names only the first absent id. No binding is built unless every child is found.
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

import com.belraren.view.EditTextWithDel;

public final class EditFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a nested binding made by IconTextBinding.bind over the first view bind finds, so callers
   * reach its parts through it rather than through this class.
   */
  @NonNull
  public final IconTextBinding toolbarBinding;

  @NonNull
  public final EditTextWithDel nameInput;

  @NonNull
  public final EditTextWithDel phoneInput;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Stores each reference as given without checks; bind is the path that ensures every one was
   * found.
   */
  public EditFormBinding(@NonNull LinearLayout rootView, @NonNull IconTextBinding toolbarBinding,
      @NonNull EditTextWithDel nameInput, @NonNull EditTextWithDel phoneInput,
      @NonNull ImageView clearIcon, @NonNull TextView submitText, @NonNull ImageView statusIcon,
      @NonNull TextView hintText, @NonNull LinearLayout detailLayout, @NonNull TextView detailText,
      @NonNull ImageView arrowIcon, @NonNull TextView valueText, @NonNull TextView unitText,
      @NonNull TextView noteText, @NonNull TextView actionText, @NonNull TextView errorText,
      @NonNull ImageView closeIcon) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.clearIcon = clearIcon;
    this.submitText = submitText;
    this.statusIcon = statusIcon;
    this.hintText = hintText;
    this.detailLayout = detailLayout;
    this.detailText = detailText;
    this.arrowIcon = arrowIcon;
    this.valueText = valueText;
    this.unitText = unitText;
    this.noteText = noteText;
    this.actionText = actionText;
    this.errorText = errorText;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes have no parent to generate params from and
    // the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // False keeps the inflater from attaching the root; the explicit addView below does it
    // instead, after params were taken from parent.
    View root = inflater.inflate(2131558503, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = 2131362293;
      View icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }
      // Built right after its view is found and before nameInput is looked up, so an exception
      // from IconTextBinding.bind propagates before any later view is checked.
      IconTextBinding toolbarBinding = IconTextBinding.bind(icon);

      id = 2131362448;
      // findViewById casts to the declared type, so a view with this id but of another class
      // throws ClassCastException instead of breaking out.
      EditTextWithDel nameInput = rootView.findViewById(id);
      if (nameInput == null) {
        break missingId;
      }

      id = 2131362450;
      EditTextWithDel phoneInput = rootView.findViewById(id);
      if (phoneInput == null) {
        break missingId;
      }

      id = 2131362541;
      ImageView clearIcon = rootView.findViewById(id);
      if (clearIcon == null) {
        break missingId;
      }

      id = 2131362588;
      TextView submitText = rootView.findViewById(id);
      if (submitText == null) {
        break missingId;
      }

      id = 2131362745;
      ImageView statusIcon = rootView.findViewById(id);
      if (statusIcon == null) {
        break missingId;
      }

      id = 2131362857;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131363103;
      // Typed as LinearLayout, so the layout must declare this id on that class or a subclass.
      LinearLayout detailLayout = rootView.findViewById(id);
      if (detailLayout == null) {
        break missingId;
      }

      id = 2131363173;
      TextView detailText = rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131363174;
      ImageView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = 2131363341;
      TextView valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131363741;
      TextView unitText = rootView.findViewById(id);
      if (unitText == null) {
        break missingId;
      }

      id = 2131363933;
      TextView noteText = rootView.findViewById(id);
      if (noteText == null) {
        break missingId;
      }

      id = 2131364178;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = 2131364539;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = 2131364729;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the inflated root is any
      // other class.
      return new EditFormBinding((LinearLayout) rootView, toolbarBinding, nameInput, phoneInput,
          clearIcon, submitText, statusIcon, hintText, detailLayout, detailText, arrowIcon,
          valueText, unitText, noteText, actionText, errorText, closeIcon);
    }
    // Only a break reaches here: with nameInput present and phoneInput absent, id holds the phone
    // input's id, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
