/*
 * Binds a LinearLayout root to an inner LinearLayout and a TextView found by ID, throwing with the
 * missing ID's name if either lookup fails.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TitleRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final TextView label;

  public TitleRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout innerLayout,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleRowBinding bind(@NonNull View rootView) {
    int id;
    // inner_layout is checked first, so when both views are absent the error names inner_layout,
    // not text.
    missingId: {
      id = R.id.inner_layout;
      LinearLayout innerLayout = rootView.findViewById(id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.text;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the passed view is not a LinearLayout.
      return new TitleRowBinding((LinearLayout) rootView, innerLayout, label);
    }
    // Reached only through a break, with id still holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
