/*
 * Wraps an already inflated layout, whose root must be a RelativeLayout, in an object holding
 * direct references to six of its descendant views. The static bind method looks each view up by
 * numeric resource id in a fixed order and hands the results to the constructor, which only stores
 * them. getRoot then returns the same root view that bind was given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class GridPageLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RelativeLayout gridPanel;

  @NonNull
  public final LinearLayout gridContainer;

  @NonNull
  public final GridView itemGrid;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * Parameters arrive in lookup order rather than field order, so a caller must match this
   * signature position by position, not by the order the fields are declared.
   */
  public GridPageLayoutBinding(@NonNull RelativeLayout rootView, @NonNull GridView itemGrid,
      @NonNull LinearLayout gridContainer, @NonNull RelativeLayout gridPanel,
      @NonNull TextView primaryText, @NonNull TextView secondaryText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.gridPanel = gridPanel;
    this.gridContainer = gridContainer;
    this.itemGrid = itemGrid;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridPageLayoutBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Each step stores its id before searching, so when a lookup finds nothing the break leaves
    // the block with id still holding that id; later lookups are skipped and only the first
    // missing view is reported.
    missingId: {
      id = 2131362649;
      GridView itemGrid = rootView.findViewById(id);
      if (itemGrid == null) {
        break missingId;
      }

      id = 2131363176;
      LinearLayout gridContainer = rootView.findViewById(id);
      if (gridContainer == null) {
        break missingId;
      }

      id = 2131363177;
      RelativeLayout gridPanel = rootView.findViewById(id);
      if (gridPanel == null) {
        break missingId;
      }

      id = 2131364060;
      TextView primaryText = rootView.findViewById(id);
      if (primaryText == null) {
        break missingId;
      }

      id = 2131364145;
      TextView secondaryText = rootView.findViewById(id);
      if (secondaryText == null) {
        break missingId;
      }

      id = 2131364644;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a RelativeLayout, even when
      // every child lookup succeeded.
      return new GridPageLayoutBinding((RelativeLayout) rootView, itemGrid, gridContainer,
          gridPanel, primaryText, secondaryText, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
