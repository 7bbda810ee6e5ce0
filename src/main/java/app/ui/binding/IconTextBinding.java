/*
 * Holds typed references to a LinearLayout root and its image and text children, built through
 * bind, which looks both children up by id and fails with the missing id's resource name if either
 * is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IconTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView titleText;

  public IconTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.back = back;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Any failed lookup breaks out of this block, skipping the return, so control reaches the
    // error path with id still holding the id that was not found.
    missingId: {
      id = 2131362737;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = 2131364477;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new IconTextBinding((LinearLayout) rootView, back, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
