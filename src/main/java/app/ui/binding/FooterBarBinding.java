/*
 * Wraps an already inflated layout in typed references. With no inflate method, callers must pass
 * an existing root view to bind, which checks three children by ID and throws with the resource
 * name of the first one not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FooterBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final View divider;

  public FooterBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout leftPanel,
      @NonNull ListView listView, @NonNull LinearLayout rightPanel, @NonNull View divider) {
    this.rootView = rootView;
    this.leftPanel = leftPanel;
    this.listView = listView;
    this.rightPanel = rightPanel;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is also exposed as a field.
      LinearLayout leftPanel = (LinearLayout) rootView;

      id = 2131363378;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = 2131363380;
      LinearLayout rightPanel = rootView.findViewById(id);
      if (rightPanel == null) {
        break missingId;
      }

      id = 2131363381;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      return new FooterBarBinding((LinearLayout) rootView, leftPanel, listView, rightPanel,
          divider);
    }
    // id holds the last ID tried, which is the absent one, since each lookup sets it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
