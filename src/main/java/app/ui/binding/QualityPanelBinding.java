/*
 * Binds a small panel, a list, a title and a card under a RelativeLayout root; bind checks the
 * three children in order and throws naming the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.belraren.view.MyListView;

public final class QualityPanelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MyListView listView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CardView cardView;

  public QualityPanelBinding(@NonNull RelativeLayout rootView, @NonNull MyListView listView,
      @NonNull TextView titleText, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.listView = listView;
    this.titleText = titleText;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QualityPanelBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported below.
    int id;
    missingId: {
      id = R.id.card_list_detail;
      // The list is taken as MyListView, so the view under this id must be that class or a
      // subclass, or the assignment fails with ClassCastException.
      MyListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tv_list_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.layout_list_detail;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups, so a wrongly typed root is noticed only
      // once every child has been found.
      return new QualityPanelBinding((RelativeLayout) rootView, listView, titleText, cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
