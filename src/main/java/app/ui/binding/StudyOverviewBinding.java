/*
 * Gives typed access to a study overview layout rooted in a RelativeLayout: a CardView, a
 * StudyDayView, a StudyWeekView, three LinearLayout containers and five text views. Only bind is
 * offered, so the caller inflates the layout and passes its root. bind resolves the eleven
 * children by id in field order. It returns a binding only when all are present and otherwise
 * throws for the first one absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.belraren.view.StudyDayView;
import com.belraren.view.StudyWeekView;

public final class StudyOverviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final StudyDayView dayView;

  @NonNull
  public final StudyWeekView weekView;

  @NonNull
  public final LinearLayout dayContainer;

  @NonNull
  public final LinearLayout weekContainer;

  @NonNull
  public final LinearLayout summaryContainer;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  /**
   * Stores the twelve references as given, in field order; nothing is checked here.
   */
  public StudyOverviewBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull StudyDayView dayView, @NonNull StudyWeekView weekView,
      @NonNull LinearLayout dayContainer, @NonNull LinearLayout weekContainer,
      @NonNull LinearLayout summaryContainer, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull TextView textThree, @NonNull TextView textFour, @NonNull TextView textFive) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dayView = dayView;
    this.weekView = weekView;
    this.dayContainer = dayContainer;
    this.weekContainer = weekContainer;
    this.summaryContainer = summaryContainer;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the inflated RelativeLayout root itself, because it is cast to that class
   * once all lookups pass.
   */
  @NonNull
  public static StudyOverviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = 2131361918;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131362177;
      // Declared as StudyDayView, so the lookup casts to it, and a view of another class with this
      // id throws ClassCastException before the null check.
      StudyDayView dayView = rootView.findViewById(id);
      if (dayView == null) {
        break missingId;
      }

      id = 2131362178;
      StudyWeekView weekView = rootView.findViewById(id);
      if (weekView == null) {
        break missingId;
      }

      id = 2131363018;
      // Each container must be a LinearLayout or a subclass; its own children are not looked up
      // here.
      LinearLayout dayContainer = rootView.findViewById(id);
      if (dayContainer == null) {
        break missingId;
      }

      id = 2131363033;
      LinearLayout weekContainer = rootView.findViewById(id);
      if (weekContainer == null) {
        break missingId;
      }

      id = 2131363059;
      LinearLayout summaryContainer = rootView.findViewById(id);
      if (summaryContainer == null) {
        break missingId;
      }

      id = 2131363560;
      TextView textOne = rootView.findViewById(id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131364335;
      TextView textTwo = rootView.findViewById(id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131364339;
      TextView textThree = rootView.findViewById(id);
      if (textThree == null) {
        break missingId;
      }

      id = 2131364369;
      TextView textFour = rootView.findViewById(id);
      if (textFour == null) {
        break missingId;
      }

      id = 2131364407;
      TextView textFive = rootView.findViewById(id);
      if (textFive == null) {
        break missingId;
      }

      // Every field is non-null at this point, which the @NonNull annotations on the fields
      // assert.
      return new StudyOverviewBinding((RelativeLayout) rootView, cardView, dayView, weekView,
          dayContainer, weekContainer, summaryContainer, textOne, textTwo, textThree, textFour,
          textFive);
    }
    // For example, if the card and day view exist but weekView does not, id still holds the week
    // view's id and its resource name goes into the message; getResourceName itself throws
    // Resources.NotFoundException for an id with no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
