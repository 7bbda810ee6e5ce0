/*
 * Binds a scrolling layout, rooted in a RelativeLayout, to typed references. bind looks up 24
 * children by ID in a fixed order: linear layouts, a plain view, text views, two grid views, a
 * scroll view and three switches. It throws naming the first one absent. The constructor stores
 * each view under a numbered field and again under a second, descriptive name, so both field sets
 * point at the same objects. There is no inflate method, so callers pass an already inflated root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes most children twice, so code written against either naming scheme reads the same views.
 */
public final class SettingsScrollBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final View view;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final GridView gridView1;

  @NonNull
  public final GridView gridView2;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Switch switch1;

  @NonNull
  public final Switch switch2;

  @NonNull
  public final Switch switch3;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * The names PlaySettingsPanel reads the same views under, in layout order.
   */
  public final LinearLayout headerLayout, sectionLayout, itemOne, itemTwo, itemThree, itemFour, itemFive, itemSix,
      itemSeven, itemEight, itemNine;
  public final View separator;
  /**
   * These map to textView1 through textView5 in order: firstText, secondText, thirdText,
   * sectionTitle, sectionSubtitle.
   */
  public final TextView firstText, secondText, thirdText, sectionTitle, sectionSubtitle;
  /**
   * gridFirst and gridSecond are gridView1 and gridView2.
   */
  public final GridView gridFirst, gridSecond;
  /**
   * firstSwitch through thirdSwitch are switch1 through switch3; toggling through either name acts
   * on the same Switch.
   */
  public final Switch firstSwitch, secondSwitch, thirdSwitch;

  public SettingsScrollBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull View view, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull LinearLayout linearLayout3, @NonNull GridView gridView1,
      @NonNull GridView gridView2, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6,
      @NonNull LinearLayout linearLayout7, @NonNull LinearLayout linearLayout8,
      @NonNull LinearLayout linearLayout9, @NonNull LinearLayout linearLayout10,
      @NonNull LinearLayout linearLayout11, @NonNull LinearLayout linearLayout12,
      @NonNull ScrollView scrollView, @NonNull Switch switch1, @NonNull Switch switch2,
      @NonNull Switch switch3, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.view = view;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.linearLayout3 = linearLayout3;
    this.gridView1 = gridView1;
    this.gridView2 = gridView2;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.linearLayout10 = linearLayout10;
    this.linearLayout11 = linearLayout11;
    this.linearLayout12 = linearLayout12;
    this.scrollView = scrollView;
    this.switch1 = switch1;
    this.switch2 = switch2;
    this.switch3 = switch3;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    // Second names are assigned after the numbered fields from the same parameters, so
    // headerLayout == linearLayout1 holds by reference.
    this.headerLayout = linearLayout1;
    this.sectionLayout = linearLayout2;
    this.separator = view;
    this.firstText = textView1;
    this.secondText = textView2;
    // itemN is linearLayout(N+2) for every N: itemOne is linearLayout3, itemFive is linearLayout7
    // and itemNine is linearLayout11, and linearLayout12 gets no item name.
    this.itemOne = linearLayout3;
    this.gridFirst = gridView1;
    this.gridSecond = gridView2;
    this.itemTwo = linearLayout4;
    this.itemThree = linearLayout5;
    this.itemFour = linearLayout6;
    this.itemFive = linearLayout7;
    this.itemSix = linearLayout8;
    this.itemSeven = linearLayout9;
    this.itemEight = linearLayout10;
    this.itemNine = linearLayout11;
    // Switch and text names follow construction order, so thirdText is textView3 while textView4
    // and textView5 become sectionTitle and sectionSubtitle.
    this.firstSwitch = switch1;
    this.secondSwitch = switch2;
    this.thirdSwitch = switch3;
    this.thirdText = textView3;
    this.sectionTitle = textView4;
    this.sectionSubtitle = textView5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsScrollBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so on a break it names the view that was missing.
    int id;
    missingId: {
      id = 2131362032;
      // The generic findViewById casts to the declared type; a view of another class under this ID
      // throws ClassCastException rather than leaving the block.
      LinearLayout linearLayout1 = rootView.findViewById(id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = 2131362061;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = 2131362076;
      // Declared as a plain View, so any view class found under this ID is accepted.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = 2131362090;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131362091;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131362135;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = 2131362665;
      // Both grid views are required; a layout lacking either makes bind throw.
      GridView gridView1 = rootView.findViewById(id);
      if (gridView1 == null) {
        break missingId;
      }

      id = 2131362669;
      GridView gridView2 = rootView.findViewById(id);
      if (gridView2 == null) {
        break missingId;
      }

      id = 2131363120;
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = 2131363398;
      LinearLayout linearLayout5 = rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = 2131363399;
      LinearLayout linearLayout6 = rootView.findViewById(id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = 2131363405;
      LinearLayout linearLayout7 = rootView.findViewById(id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = 2131363417;
      LinearLayout linearLayout8 = rootView.findViewById(id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = 2131363418;
      LinearLayout linearLayout9 = rootView.findViewById(id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = 2131363428;
      LinearLayout linearLayout10 = rootView.findViewById(id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = 2131363430;
      LinearLayout linearLayout11 = rootView.findViewById(id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = 2131363431;
      // linearLayout12 is required like the rest even though the constructor gives it no second
      // name.
      LinearLayout linearLayout12 = rootView.findViewById(id);
      if (linearLayout12 == null) {
        break missingId;
      }

      id = 2131364025;
      // Found among rootView's descendants, so the scroll view need not be the root; the root
      // itself must still be a RelativeLayout for the cast below.
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131364043;
      // The three switches are found by separate IDs; their checked state stays in the views.
      Switch switch1 = rootView.findViewById(id);
      if (switch1 == null) {
        break missingId;
      }

      id = 2131364044;
      Switch switch2 = rootView.findViewById(id);
      if (switch2 == null) {
        break missingId;
      }

      id = 2131364050;
      Switch switch3 = rootView.findViewById(id);
      if (switch3 == null) {
        break missingId;
      }

      id = 2131364387;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131364454;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131364497;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly, because the second names are taken from
      // parameter positions.
      return new SettingsScrollBinding((RelativeLayout) rootView, linearLayout1, linearLayout2,
          view, textView1, textView2, linearLayout3, gridView1, gridView2, linearLayout4,
          linearLayout5, linearLayout6, linearLayout7, linearLayout8, linearLayout9,
          linearLayout10, linearLayout11, linearLayout12, scrollView, switch1, switch2, switch3,
          textView3, textView4, textView5);
    }
    // Only the first absent ID in lookup order is reported; getResourceName converts it to a
    // package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
