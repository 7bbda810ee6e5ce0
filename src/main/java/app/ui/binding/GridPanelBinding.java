/*
 * Binds a panel whose LinearLayout root holds a divider, a GridView and an ImageView, resolving
 * each by ID once in bind and failing with the missing ID's name if any lookup returns null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class GridPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final ImageView closeButton;

  public GridPanelBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull GridView gridView, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.divider = divider;
    this.gridView = gridView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      // divider is typed as plain View, so any view class with this ID is accepted, unlike the
      // typed lookups that follow.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.grid;
      GridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // The root cast requires the bound view to be a LinearLayout, matching getRoot's return
      // type.
      return new GridPanelBinding((LinearLayout) rootView, divider, gridView, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
