/*
 * Wraps a row layout's LinearLayout root and looks up its title TextView and inner LinearLayout
 * once, so callers reach them through final fields; bind is the class's only factory and fails
 * fast when either child is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActionRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout actionRow;

  public ActionRowBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull LinearLayout actionRow) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.actionRow = actionRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionRowBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the ID that failed, so the exception names it; for example, with
    // row_text present but action absent, the message names R.id.action.
    missingId: {
      id = R.id.row_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.action;
      LinearLayout actionRow = rootView.findViewById(id);
      if (actionRow == null) {
        break missingId;
      }

      return new ActionRowBinding((LinearLayout) rootView, titleText, actionRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
