/*
 * Binds an existing view tree with a LinearLayout root to eight children: two LinearLayout
 * containers and six TextViews. Only bind is offered, so the caller must inflate or already hold
 * the tree. bind checks each child in a fixed order and builds the binding only once all of them
 * are found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemGroup;

  @NonNull
  public final LinearLayout topLl;

  @NonNull
  public final TextView topText0;

  @NonNull
  public final LinearLayout twoLl;

  @NonNull
  public final TextView twoText0;

  @NonNull
  public final TextView twoText1;

  @NonNull
  public final TextView twoText2;

  @NonNull
  public final TextView twoText3;

  /**
   * Stores references only; it does not check that the text views sit inside topLl or twoLl, since
   * bind finds each by ID anywhere in the tree.
   */
  public ItemGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView itemGroup,
      @NonNull LinearLayout topLl, @NonNull TextView topText0, @NonNull LinearLayout twoLl,
      @NonNull TextView twoText0, @NonNull TextView twoText1, @NonNull TextView twoText2,
      @NonNull TextView twoText3) {
    this.rootView = rootView;
    this.itemGroup = itemGroup;
    this.topLl = topLl;
    this.topText0 = topText0;
    this.twoLl = twoLl;
    this.twoText0 = twoText0;
    this.twoText1 = twoText1;
    this.twoText2 = twoText2;
    this.twoText3 = twoText3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * findViewById searches the root and all its descendants, so a child may sit at any depth; when
   * two views share an ID, the first one the search meets is used.
   */
  @NonNull
  public static ItemGroupBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = 2131364251;
      TextView itemGroup = rootView.findViewById(id);
      if (itemGroup == null) {
        break missingId;
      }

      id = 2131364252;
      LinearLayout topLl = rootView.findViewById(id);
      if (topLl == null) {
        break missingId;
      }

      id = 2131364253;
      TextView topText0 = rootView.findViewById(id);
      if (topText0 == null) {
        break missingId;
      }

      id = 2131364254;
      LinearLayout twoLl = rootView.findViewById(id);
      if (twoLl == null) {
        break missingId;
      }

      id = 2131364255;
      TextView twoText0 = rootView.findViewById(id);
      if (twoText0 == null) {
        break missingId;
      }

      id = 2131364256;
      TextView twoText1 = rootView.findViewById(id);
      if (twoText1 == null) {
        break missingId;
      }

      id = 2131364257;
      TextView twoText2 = rootView.findViewById(id);
      if (twoText2 == null) {
        break missingId;
      }

      id = 2131364258;
      TextView twoText3 = rootView.findViewById(id);
      if (twoText3 == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after all eight lookups succeed, so a wrongly typed
      // root fails with ClassCastException, not the missing-view exception.
      return new ItemGroupBinding((LinearLayout) rootView, itemGroup, topLl, topText0, twoLl,
          twoText0, twoText1, twoText2, twoText3);
    }
    // Only the first absent ID in lookup order is named: if topLl and twoLl are both missing, the
    // block stops at topLl, the message names its ID, and twoLl goes unreported until topLl is
    // present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
