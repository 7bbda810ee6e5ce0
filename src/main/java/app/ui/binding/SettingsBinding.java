package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belraren.view.RoundImg;
import com.mobile.auth.R;

/**
 * Holds a reference to every view in the settings layout that carries an id. Every field is
 * non-null once bind returns, so callers can use them without checks.
 */
public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final RelativeLayout relativeLayout5;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final RelativeLayout relativeLayout6;

  @NonNull
  public final RelativeLayout relativeLayout7;

  @NonNull
  public final RelativeLayout relativeLayout8;

  @NonNull
  public final RelativeLayout relativeLayout9;

  @NonNull
  public final RelativeLayout relativeLayout10;

  @NonNull
  public final ProfileHeaderBinding header;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final RoundImg avatarImage;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final RelativeLayout relativeLayout11;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final RelativeLayout relativeLayout12;

  @NonNull
  public final Switch switch1;

  @NonNull
  public final RelativeLayout relativeLayout13;

  @NonNull
  public final ToggleRowBinding toggleRow;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final RelativeLayout relativeLayout14;

  @NonNull
  public final RelativeLayout relativeLayout15;

  @NonNull
  public final Switch switch2;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final RelativeLayout relativeLayout16;

  @NonNull
  public final RelativeLayout relativeLayout17;

  @NonNull
  public final TwoIconBinding topBar;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final RelativeLayout relativeLayout18;

  @NonNull
  public final TextView textView10;

  public SettingsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout relativeLayout1,
      @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout3,
      @NonNull RelativeLayout relativeLayout4, @NonNull RelativeLayout relativeLayout5,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull TextView textView1,
      @NonNull RelativeLayout relativeLayout6, @NonNull RelativeLayout relativeLayout7,
      @NonNull RelativeLayout relativeLayout8, @NonNull RelativeLayout relativeLayout9,
      @NonNull RelativeLayout relativeLayout10, @NonNull ProfileHeaderBinding header,
      @NonNull TextView textView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull RoundImg avatarImage, @NonNull TextView textView3,
      @NonNull RelativeLayout relativeLayout11, @NonNull TextView textView4,
      @NonNull RelativeLayout relativeLayout12, @NonNull Switch switch1,
      @NonNull RelativeLayout relativeLayout13, @NonNull ToggleRowBinding toggleRow,
      @NonNull TextView textView5, @NonNull RelativeLayout relativeLayout14,
      @NonNull RelativeLayout relativeLayout15, @NonNull Switch switch2,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull RelativeLayout relativeLayout16, @NonNull RelativeLayout relativeLayout17,
      @NonNull TwoIconBinding topBar, @NonNull TextView textView9,
      @NonNull RelativeLayout relativeLayout18, @NonNull TextView textView10) {
    this.rootView = rootView;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.relativeLayout5 = relativeLayout5;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.textView1 = textView1;
    this.relativeLayout6 = relativeLayout6;
    this.relativeLayout7 = relativeLayout7;
    this.relativeLayout8 = relativeLayout8;
    this.relativeLayout9 = relativeLayout9;
    this.relativeLayout10 = relativeLayout10;
    this.header = header;
    this.textView2 = textView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.avatarImage = avatarImage;
    this.textView3 = textView3;
    this.relativeLayout11 = relativeLayout11;
    this.textView4 = textView4;
    this.relativeLayout12 = relativeLayout12;
    this.switch1 = switch1;
    this.relativeLayout13 = relativeLayout13;
    this.toggleRow = toggleRow;
    this.textView5 = textView5;
    this.relativeLayout14 = relativeLayout14;
    this.relativeLayout15 = relativeLayout15;
    this.switch2 = switch2;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.relativeLayout16 = relativeLayout16;
    this.relativeLayout17 = relativeLayout17;
    this.topBar = topBar;
    this.textView9 = textView9;
    this.relativeLayout18 = relativeLayout18;
    this.textView10 = textView10;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML have nothing to build LayoutParams
   * against and are dropped. The caller must set them when adding the root somewhere.
   */
  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams of the parent's type. Attaching is
    // left to the separate addView, because inflate with attach set to true returns the parent
    // instead of the root.
    View root = inflater.inflate(2131558531, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id in a fixed order and stops at the first one that is missing. A
   * partly filled binding is never returned: either every view is found or an exception is thrown.
   * If an id occurs more than once under rootView, only the first match from findViewById is
   * bound.
   */
  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Always holds the id looked up most recently. After a break it therefore names the view that
    // was not found.
    int id;
    // Every break jumps past the return to the throw below. Reaching the return means all lookups
    // succeeded.
    missingId: {
      id = 2131361815;
      RelativeLayout relativeLayout1 = rootView.findViewById(id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = 2131361906;
      RelativeLayout relativeLayout2 = rootView.findViewById(id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = 2131361907;
      RelativeLayout relativeLayout3 = rootView.findViewById(id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = 2131361908;
      RelativeLayout relativeLayout4 = rootView.findViewById(id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = 2131361909;
      RelativeLayout relativeLayout5 = rootView.findViewById(id);
      if (relativeLayout5 == null) {
        break missingId;
      }

      id = 2131361931;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131361984;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131361985;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131361986;
      RelativeLayout relativeLayout6 = rootView.findViewById(id);
      if (relativeLayout6 == null) {
        break missingId;
      }

      id = 2131362014;
      RelativeLayout relativeLayout7 = rootView.findViewById(id);
      if (relativeLayout7 == null) {
        break missingId;
      }

      id = 2131362038;
      RelativeLayout relativeLayout8 = rootView.findViewById(id);
      if (relativeLayout8 == null) {
        break missingId;
      }

      id = 2131362113;
      RelativeLayout relativeLayout9 = rootView.findViewById(id);
      if (relativeLayout9 == null) {
        break missingId;
      }

      id = 2131362367;
      RelativeLayout relativeLayout10 = rootView.findViewById(id);
      if (relativeLayout10 == null) {
        break missingId;
      }

      // This id belongs to an included layout. It is found as a plain View and then handed to its
      // own binding, so any checks that binding makes run here, before the later ids are looked
      // up.
      id = 2131362410;
      View headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }
      ProfileHeaderBinding header = ProfileHeaderBinding.bind(headerView);

      id = 2131362688;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131362723;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = 2131362727;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = 2131362834;
      RoundImg avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131362949;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131363175;
      RelativeLayout relativeLayout11 = rootView.findViewById(id);
      if (relativeLayout11 == null) {
        break missingId;
      }

      id = 2131363299;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131363465;
      RelativeLayout relativeLayout12 = rootView.findViewById(id);
      if (relativeLayout12 == null) {
        break missingId;
      }

      id = 2131363472;
      Switch switch1 = rootView.findViewById(id);
      if (switch1 == null) {
        break missingId;
      }

      id = 2131363674;
      RelativeLayout relativeLayout13 = rootView.findViewById(id);
      if (relativeLayout13 == null) {
        break missingId;
      }

      // This is also an included layout, bound the same way as the header above.
      id = 2131363712;
      View toggleRowView = rootView.findViewById(id);
      if (toggleRowView == null) {
        break missingId;
      }
      ToggleRowBinding toggleRow = ToggleRowBinding.bind(toggleRowView);

      id = 2131363822;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = 2131363842;
      RelativeLayout relativeLayout14 = rootView.findViewById(id);
      if (relativeLayout14 == null) {
        break missingId;
      }

      id = 2131363861;
      RelativeLayout relativeLayout15 = rootView.findViewById(id);
      if (relativeLayout15 == null) {
        break missingId;
      }

      id = 2131364041;
      Switch switch2 = rootView.findViewById(id);
      if (switch2 == null) {
        break missingId;
      }

      id = 2131364047;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = 2131364058;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = 2131364097;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = 2131364248;
      RelativeLayout relativeLayout16 = rootView.findViewById(id);
      if (relativeLayout16 == null) {
        break missingId;
      }

      id = 2131364249;
      RelativeLayout relativeLayout17 = rootView.findViewById(id);
      if (relativeLayout17 == null) {
        break missingId;
      }

      // Unlike the others, this id comes from the R class rather than a literal. It follows the
      // same missing-view rule and is then bound as an included layout.
      id = R.id.top;
      View topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }
      TwoIconBinding topBar = TwoIconBinding.bind(topBarView);

      id = 2131364441;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = 2131364609;
      RelativeLayout relativeLayout18 = rootView.findViewById(id);
      if (relativeLayout18 == null) {
        break missingId;
      }

      id = 2131364647;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Any other root type throws a
      // ClassCastException, and only after every lookup has passed.
      return new SettingsBinding((RelativeLayout) rootView, relativeLayout1, relativeLayout2,
          relativeLayout3, relativeLayout4, relativeLayout5, imageView1, imageView2, textView1,
          relativeLayout6, relativeLayout7, relativeLayout8, relativeLayout9, relativeLayout10,
          header, textView2, imageView3, imageView4, avatarImage, textView3, relativeLayout11,
          textView4, relativeLayout12, switch1, relativeLayout13, toggleRow, textView5,
          relativeLayout14, relativeLayout15, switch2, textView6, textView7, textView8,
          relativeLayout16, relativeLayout17, topBar, textView9, relativeLayout18, textView10);
    }
    // Turns the numeric id into its resource name so the message says which view is absent. This
    // relies on the id existing in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
