/*
 * Binds a view tree with a RelativeLayout root to two EditTexts, a GridView, an ImageView, three
 * TextViews and one included sub-tree wrapped in SearchBarBinding. Only bind is provided. It finds
 * each child in order, delegates the included sub-tree, and builds the binding once everything is
 * present. It throws NullPointerException naming the first ID not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SearchFormBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText adapAllEdit;

  @NonNull
  public final EditText adapAllName;

  @NonNull
  public final GridView adapAllResult;

  @NonNull
  public final ImageView adapAllX;

  /**
   * Holds a SearchBarBinding built from an included child, not the child view; that child's own
   * views are reached through it.
   */
  @NonNull
  public final SearchBarBinding introduceInput;

  @NonNull
  public final TextView introductionCon;

  @NonNull
  public final TextView resultCon;

  @NonNull
  public final TextView settingsCon;

  /**
   * Stores references only; bind is the path that ensures each view argument was actually found.
   */
  public SearchFormBinding(@NonNull RelativeLayout rootView, @NonNull EditText adapAllEdit,
      @NonNull EditText adapAllName, @NonNull GridView adapAllResult, @NonNull ImageView adapAllX,
      @NonNull SearchBarBinding introduceInput, @NonNull TextView introductionCon,
      @NonNull TextView resultCon, @NonNull TextView settingsCon) {
    this.rootView = rootView;
    this.adapAllEdit = adapAllEdit;
    this.adapAllName = adapAllName;
    this.adapAllResult = adapAllResult;
    this.adapAllX = adapAllX;
    this.introduceInput = introduceInput;
    this.introductionCon = introductionCon;
    this.resultCon = resultCon;
    this.settingsCon = settingsCon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a RelativeLayout, and it is cast only in the final return, so a wrongly typed
   * root fails with ClassCastException after all lookups pass.
   */
  @NonNull
  public static SearchFormBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = 2131362441;
      EditText adapAllEdit = rootView.findViewById(id);
      if (adapAllEdit == null) {
        break missingId;
      }

      id = 2131362454;
      EditText adapAllName = rootView.findViewById(id);
      if (adapAllName == null) {
        break missingId;
      }

      id = 2131362650;
      GridView adapAllResult = rootView.findViewById(id);
      if (adapAllResult == null) {
        break missingId;
      }

      id = 2131362736;
      ImageView adapAllX = rootView.findViewById(id);
      if (adapAllX == null) {
        break missingId;
      }

      id = 2131363695;
      View introduceInput = rootView.findViewById(id);
      if (introduceInput == null) {
        break missingId;
      }
      // SearchBarBinding.bind runs before the three TextView lookups, so any failure inside it
      // surfaces first, even when later views are also missing, and it bypasses the missing-view
      // message.
      SearchBarBinding binding_introduceInput = SearchBarBinding.bind(introduceInput);

      id = 2131364152;
      TextView introductionCon = rootView.findViewById(id);
      if (introductionCon == null) {
        break missingId;
      }

      id = 2131364281;
      TextView resultCon = rootView.findViewById(id);
      if (resultCon == null) {
        break missingId;
      }

      id = 2131364513;
      TextView settingsCon = rootView.findViewById(id);
      if (settingsCon == null) {
        break missingId;
      }

      return new SearchFormBinding((RelativeLayout) rootView, adapAllEdit, adapAllName,
          adapAllResult, adapAllX, binding_introduceInput, introductionCon, resultCon,
          settingsCon);
    }
    // id still holds the last ID tried; for example, with only resultCon absent, every lookup up
    // to introductionCon passes, the break leaves id at resultCon's ID, and that name goes in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
