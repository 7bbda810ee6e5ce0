/*
 * View binding for a search filter layout with a RelativeLayout root. It holds three
 * EditTextWithDel fields; the LVCity, LVProvince and LVRegion ListViews; a RadioGroup with three
 * RadioButtons; two RelativeLayouts; three TextViews; and an ItemOrderBinding for the included
 * bottom view. inflate always inflates unattached, optionally adds the root to the parent, and
 * passes it to bind. bind looks the children up in a fixed order and either returns a binding
 * holding all of them or throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belraren.view.EditTextWithDel;

/**
 * Every field is final and set once in the constructor; the class holds no other state.
 */
public final class SearchFilterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditTextWithDel ET1;

  @NonNull
  public final EditTextWithDel ET2;

  @NonNull
  public final EditTextWithDel ET3;

  @NonNull
  public final ListView LVCity;

  @NonNull
  public final ListView LVProvince;

  @NonNull
  public final ListView LVRegion;

  @NonNull
  public final RadioGroup RG;

  @NonNull
  public final RadioButton RB1;

  @NonNull
  public final RadioButton RB2;

  @NonNull
  public final RadioButton RB3;

  @NonNull
  public final RelativeLayout RL1;

  @NonNull
  public final RelativeLayout RL2;

  /**
   * bottom is a nested binding for an included layout, not a plain View; its children are reached
   * through it.
   */
  @NonNull
  public final ItemOrderBinding bottom;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  /**
   * After rootView, parameters arrive in the same order bind finds them, and each is stored
   * unchanged.
   */
  public SearchFilterBinding(@NonNull RelativeLayout rootView, @NonNull EditTextWithDel ET1,
      @NonNull EditTextWithDel ET2, @NonNull EditTextWithDel ET3, @NonNull ListView LVCity,
      @NonNull ListView LVProvince, @NonNull ListView LVRegion, @NonNull RadioGroup RG,
      @NonNull RadioButton RB1, @NonNull RadioButton RB2, @NonNull RadioButton RB3,
      @NonNull RelativeLayout RL1, @NonNull RelativeLayout RL2, @NonNull ItemOrderBinding bottom,
      @NonNull TextView textView2, @NonNull TextView textView4, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.ET1 = ET1;
    this.ET2 = ET2;
    this.ET3 = ET3;
    this.LVCity = LVCity;
    this.LVProvince = LVProvince;
    this.LVRegion = LVRegion;
    this.RG = RG;
    this.RB1 = RB1;
    this.RB2 = RB2;
    this.RB3 = RB3;
    this.RL1 = RL1;
    this.RL2 = RL2;
    this.bottom = bottom;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. With attachToParent true the parent must be
    // non-null, as the root is added to it directly.
    View root = inflater.inflate(R.layout.activity_search_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Before each lookup the id variable is overwritten, so a break leaves it holding the missing
    // id. The lines after the block turn that id into a resource name for the exception.
    missingId: {
      id = R.id.ET1;
      EditTextWithDel ET1 = rootView.findViewById(id);
      if (ET1 == null) {
        break missingId;
      }

      id = R.id.ET2;
      EditTextWithDel ET2 = rootView.findViewById(id);
      if (ET2 == null) {
        break missingId;
      }

      id = R.id.ET3;
      EditTextWithDel ET3 = rootView.findViewById(id);
      if (ET3 == null) {
        break missingId;
      }

      id = R.id.LVCity;
      ListView LVCity = rootView.findViewById(id);
      if (LVCity == null) {
        break missingId;
      }

      id = R.id.LVProvince;
      ListView LVProvince = rootView.findViewById(id);
      if (LVProvince == null) {
        break missingId;
      }

      id = R.id.LVRegion;
      ListView LVRegion = rootView.findViewById(id);
      if (LVRegion == null) {
        break missingId;
      }

      // The RadioGroup and each RadioButton are searched from the root separately, so each button
      // is a required view in its own right, not found through the group.
      id = R.id.RG;
      RadioGroup RG = rootView.findViewById(id);
      if (RG == null) {
        break missingId;
      }

      id = R.id.RB1;
      RadioButton RB1 = rootView.findViewById(id);
      if (RB1 == null) {
        break missingId;
      }

      id = R.id.RB2;
      RadioButton RB2 = rootView.findViewById(id);
      if (RB2 == null) {
        break missingId;
      }

      id = R.id.RB3;
      RadioButton RB3 = rootView.findViewById(id);
      if (RB3 == null) {
        break missingId;
      }

      id = R.id.RL1;
      RelativeLayout RL1 = rootView.findViewById(id);
      if (RL1 == null) {
        break missingId;
      }

      id = R.id.RL2;
      RelativeLayout RL2 = rootView.findViewById(id);
      if (RL2 == null) {
        break missingId;
      }

      // The included view is found first as a bare View and only then wrapped, so a missing bottom
      // id is reported here before ItemOrderBinding.bind runs.
      id = R.id.bottom;
      View bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }
      ItemOrderBinding binding_bottom = ItemOrderBinding.bind(bottom);

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new SearchFilterBinding((RelativeLayout) rootView, ET1, ET2, ET3, LVCity, LVProvince,
          LVRegion, RG, RB1, RB2, RB3, RL1, RL2, binding_bottom, textView2, textView4, textView6);
    }
    // Reached only through a break. getResourceName turns the numeric id into its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
