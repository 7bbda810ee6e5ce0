/*
 * Binds a LinearLayout root to four LinearLayout rows found by ID, giving callers final fields
 * instead of repeated lookups. All four lookups must succeed before the constructor runs;
 * otherwise bind reports the first ID found missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FourRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowFour;

  public FourRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rowOne,
      @NonNull LinearLayout rowTwo, @NonNull LinearLayout rowThree,
      @NonNull LinearLayout rowFour) {
    this.rootView = rootView;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FourRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order one, two, three, four. If two and four are both missing, the break
    // after two leaves id as R.id.two, and four is never checked.
    missingId: {
      id = R.id.one;
      LinearLayout rowOne = rootView.findViewById(id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.two;
      LinearLayout rowTwo = rootView.findViewById(id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.three;
      LinearLayout rowThree = rootView.findViewById(id);
      if (rowThree == null) {
        break missingId;
      }

      id = R.id.four;
      LinearLayout rowFour = rootView.findViewById(id);
      if (rowFour == null) {
        break missingId;
      }

      return new FourRowBinding((LinearLayout) rootView, rowOne, rowTwo, rowThree, rowFour);
    }
    // The resource name turns the int ID into readable text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
