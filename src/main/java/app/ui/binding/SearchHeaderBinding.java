/*
 * Wraps an already-inflated search header layout and exposes its child views as final fields. It
 * has no inflate method, so an instance comes only from calling bind on a view that has already
 * been inflated. bind finds each child by ID in a fixed order and stops at the first missing one,
 * throwing a NullPointerException that names its resource. getRoot returns the root that bind cast
 * to RelativeLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belraren.view.EditTextWithDel;

public final class SearchHeaderBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, which must be a RelativeLayout or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout searchBox;

  @NonNull
  public final LinearLayout filters;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final ImageView iconCenter;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout suggestions;

  /**
   * Typed as the custom EditTextWithDel, so the view with this ID must be that class or a subclass
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final EditTextWithDel queryInput;

  @NonNull
  public final TextView submit;

  /**
   * Assigns the fields without validation; every non-null guarantee depends on callers going
   * through bind.
   */
  public SearchHeaderBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout searchBox,
      @NonNull LinearLayout filters, @NonNull ImageView iconLeft, @NonNull ImageView iconRight,
      @NonNull ImageView iconCenter, @NonNull LinearLayout actions, @NonNull ImageView closeIcon,
      @NonNull LinearLayout suggestions, @NonNull EditTextWithDel queryInput,
      @NonNull TextView submit) {
    this.rootView = rootView;
    this.searchBox = searchBox;
    this.filters = filters;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.iconCenter = iconCenter;
    this.actions = actions;
    this.closeIcon = closeIcon;
    this.suggestions = suggestions;
    this.queryInput = queryInput;
    this.submit = submit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * findViewById searches the root and its descendants, so each ID must be unique within this
   * subtree for the right child to be returned.
   */
  @NonNull
  public static SearchHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return, which is the only exit besides the
    // throw below; id keeps the value of the lookup that failed.
    missingId: {
      id = 2131361811;
      RelativeLayout searchBox = rootView.findViewById(id);
      if (searchBox == null) {
        break missingId;
      }

      id = 2131361932;
      LinearLayout filters = rootView.findViewById(id);
      if (filters == null) {
        break missingId;
      }

      id = 2131362028;
      ImageView iconLeft = rootView.findViewById(id);
      if (iconLeft == null) {
        break missingId;
      }

      id = 2131362041;
      ImageView iconRight = rootView.findViewById(id);
      if (iconRight == null) {
        break missingId;
      }

      id = 2131362123;
      ImageView iconCenter = rootView.findViewById(id);
      if (iconCenter == null) {
        break missingId;
      }

      id = 2131362137;
      LinearLayout actions = rootView.findViewById(id);
      if (actions == null) {
        break missingId;
      }

      id = 2131362159;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = 2131362277;
      LinearLayout suggestions = rootView.findViewById(id);
      if (suggestions == null) {
        break missingId;
      }

      id = 2131362482;
      EditTextWithDel queryInput = rootView.findViewById(id);
      if (queryInput == null) {
        break missingId;
      }

      id = 2131364298;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      // Reached only when all ten lookups have succeeded, so each constructor argument is
      // non-null.
      return new SearchHeaderBinding((RelativeLayout) rootView, searchBox, filters, iconLeft, iconRight,
          iconCenter, actions, closeIcon, suggestions, queryInput, submit);
    }
    // Example: if queryInput is absent, id is 2131362482 here, and getResourceName turns it into a
    // package-qualified name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
