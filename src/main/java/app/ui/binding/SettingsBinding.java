/*
 * Builds typed references for a layout whose root is a RelativeLayout holding many relative
 * layouts, text views, image views, two switches and three included sub-layouts. inflate creates
 * the tree from a layout resource and passes the root to bind. bind looks up 38 children one by
 * one in a fixed sequence and hands each included layout to its own binding class. It constructs
 * the instance only when all are present; on the first absent child it stops and throws a
 * NullPointerException carrying that child's resource name, so a partly built binding is never
 * returned.
 */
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
 * All fields are final and non-null once constructed, and the root is also what getRoot returns,
 * so an instance is a read-only map from layout IDs to views.
 */
public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout aboutRow;

  @NonNull
  public final RelativeLayout accountRow;

  @NonNull
  public final RelativeLayout birthdayRow;

  @NonNull
  public final RelativeLayout cacheRow;

  @NonNull
  public final RelativeLayout cityRow;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView aboutText;

  @NonNull
  public final RelativeLayout clearRow;

  @NonNull
  public final RelativeLayout dataRow;

  @NonNull
  public final RelativeLayout deleteRow;

  @NonNull
  public final RelativeLayout feedbackRow;

  @NonNull
  public final RelativeLayout genderRow;

  /**
   * Held as a binding rather than a view: ProfileHeaderBinding is built from the included layout's
   * root, and its own fields reach that sub-layout's children.
   */
  @NonNull
  public final ProfileHeaderBinding header;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final ImageView aboutIcon;

  @NonNull
  public final ImageView feedbackIcon;

  @NonNull
  public final RoundImg avatarImage;

  @NonNull
  public final TextView cacheText;

  @NonNull
  public final RelativeLayout logoutRow;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final RelativeLayout nicknameRow;

  @NonNull
  public final Switch pushSwitch;

  @NonNull
  public final RelativeLayout permissionRow;

  /**
   * Like header, a nested binding; children of this sub-layout are reached through
   * ToggleRowBinding's fields.
   */
  @NonNull
  public final ToggleRowBinding toolbar;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final RelativeLayout renameRow;

  @NonNull
  public final RelativeLayout sdkListRow;

  @NonNull
  public final Switch wifiSwitch;

  @NonNull
  public final TextView logoutText;

  @NonNull
  public final TextView pushText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout signatureBox;

  @NonNull
  public final RelativeLayout signatureRow;

  /**
   * Nested binding for the view found under the ID taken from com.mobile.auth.R, not a numeric
   * literal like the rest.
   */
  @NonNull
  public final TwoIconBinding topBar;

  @NonNull
  public final TextView versionLabel;

  @NonNull
  public final RelativeLayout wifiRow;

  @NonNull
  public final TextView accountLabel;

  /**
   * Arguments are stored unchanged. Many share a type, so a swapped pair of RelativeLayout or
   * TextView arguments would compile yet wire the wrong views, and the call in bind must stay in
   * this exact order.
   */
  public SettingsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout aboutRow,
      @NonNull RelativeLayout accountRow, @NonNull RelativeLayout birthdayRow,
      @NonNull RelativeLayout cacheRow, @NonNull RelativeLayout cityRow,
      @NonNull ImageView arrowIcon, @NonNull ImageView menuIcon, @NonNull TextView aboutText,
      @NonNull RelativeLayout clearRow, @NonNull RelativeLayout dataRow,
      @NonNull RelativeLayout deleteRow, @NonNull RelativeLayout feedbackRow,
      @NonNull RelativeLayout genderRow, @NonNull ProfileHeaderBinding header,
      @NonNull TextView birthdayText, @NonNull ImageView aboutIcon, @NonNull ImageView feedbackIcon,
      @NonNull RoundImg avatarImage, @NonNull TextView cacheText,
      @NonNull RelativeLayout logoutRow, @NonNull TextView cityText,
      @NonNull RelativeLayout nicknameRow, @NonNull Switch pushSwitch,
      @NonNull RelativeLayout permissionRow, @NonNull ToggleRowBinding toolbar,
      @NonNull TextView deleteText, @NonNull RelativeLayout renameRow,
      @NonNull RelativeLayout sdkListRow, @NonNull Switch wifiSwitch,
      @NonNull TextView logoutText, @NonNull TextView pushText, @NonNull TextView titleText,
      @NonNull RelativeLayout signatureBox, @NonNull RelativeLayout signatureRow,
      @NonNull TwoIconBinding topBar, @NonNull TextView versionLabel,
      @NonNull RelativeLayout wifiRow, @NonNull TextView accountLabel) {
    this.rootView = rootView;
    this.aboutRow = aboutRow;
    this.accountRow = accountRow;
    this.birthdayRow = birthdayRow;
    this.cacheRow = cacheRow;
    this.cityRow = cityRow;
    this.arrowIcon = arrowIcon;
    this.menuIcon = menuIcon;
    this.aboutText = aboutText;
    this.clearRow = clearRow;
    this.dataRow = dataRow;
    this.deleteRow = deleteRow;
    this.feedbackRow = feedbackRow;
    this.genderRow = genderRow;
    this.header = header;
    this.birthdayText = birthdayText;
    this.aboutIcon = aboutIcon;
    this.feedbackIcon = feedbackIcon;
    this.avatarImage = avatarImage;
    this.cacheText = cacheText;
    this.logoutRow = logoutRow;
    this.cityText = cityText;
    this.nicknameRow = nicknameRow;
    this.pushSwitch = pushSwitch;
    this.permissionRow = permissionRow;
    this.toolbar = toolbar;
    this.deleteText = deleteText;
    this.renameRow = renameRow;
    this.sdkListRow = sdkListRow;
    this.wifiSwitch = wifiSwitch;
    this.logoutText = logoutText;
    this.pushText = pushText;
    this.titleText = titleText;
    this.signatureBox = signatureBox;
    this.signatureRow = signatureRow;
    this.topBar = topBar;
    this.versionLabel = versionLabel;
    this.wifiRow = wifiRow;
    this.accountLabel = accountLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no container layout parameters and stays detached until the
    // caller adds getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters, and attaching is done on the next
    // lines, so attachToParent true needs a non-null parent. bind runs whether or not the view was
    // attached.
    View root = inflater.inflate(2131558531, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // id always names the most recent lookup; the labeled block below is left by break as soon as
    // one returns null.
    int id;
    missingId: {
      id = 2131361815;
      // findViewById is generic, so assigning to a RelativeLayout inserts a cast; a view of
      // another class under this ID throws ClassCastException here instead of breaking out.
      RelativeLayout aboutRow = rootView.findViewById(id);
      if (aboutRow == null) {
        break missingId;
      }

      id = 2131361906;
      RelativeLayout accountRow = rootView.findViewById(id);
      if (accountRow == null) {
        break missingId;
      }

      id = 2131361907;
      RelativeLayout birthdayRow = rootView.findViewById(id);
      if (birthdayRow == null) {
        break missingId;
      }

      id = 2131361908;
      RelativeLayout cacheRow = rootView.findViewById(id);
      if (cacheRow == null) {
        break missingId;
      }

      id = 2131361909;
      RelativeLayout cityRow = rootView.findViewById(id);
      if (cityRow == null) {
        break missingId;
      }

      id = 2131361931;
      // Lookups search rootView and all its descendants, so an ID used twice in the layout yields
      // whichever match the search meets first.
      ImageView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = 2131361984;
      ImageView menuIcon = rootView.findViewById(id);
      if (menuIcon == null) {
        break missingId;
      }

      id = 2131361985;
      TextView aboutText = rootView.findViewById(id);
      if (aboutText == null) {
        break missingId;
      }

      id = 2131361986;
      RelativeLayout clearRow = rootView.findViewById(id);
      if (clearRow == null) {
        break missingId;
      }

      id = 2131362014;
      RelativeLayout dataRow = rootView.findViewById(id);
      if (dataRow == null) {
        break missingId;
      }

      id = 2131362038;
      RelativeLayout deleteRow = rootView.findViewById(id);
      if (deleteRow == null) {
        break missingId;
      }

      id = 2131362113;
      RelativeLayout feedbackRow = rootView.findViewById(id);
      if (feedbackRow == null) {
        break missingId;
      }

      id = 2131362367;
      RelativeLayout genderRow = rootView.findViewById(id);
      if (genderRow == null) {
        break missingId;
      }

      id = 2131362410;
      // Included layouts are fetched as a plain View because only their presence is checked here;
      // typing their children is left to the nested binding's bind.
      View headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }
      // This runs before the later lookups, so a missing child inside the header sub-layout is
      // reported ahead of any missing view further down this method.
      ProfileHeaderBinding header = ProfileHeaderBinding.bind(headerView);

      id = 2131362688;
      TextView birthdayText = rootView.findViewById(id);
      if (birthdayText == null) {
        break missingId;
      }

      id = 2131362723;
      ImageView aboutIcon = rootView.findViewById(id);
      if (aboutIcon == null) {
        break missingId;
      }

      id = 2131362727;
      ImageView feedbackIcon = rootView.findViewById(id);
      if (feedbackIcon == null) {
        break missingId;
      }

      id = 2131362834;
      // RoundImg comes from com.belraren.view; the lookup behaves as for platform views, since
      // only the ID and the assigned type matter.
      RoundImg avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131362949;
      TextView cacheText = rootView.findViewById(id);
      if (cacheText == null) {
        break missingId;
      }

      id = 2131363175;
      RelativeLayout logoutRow = rootView.findViewById(id);
      if (logoutRow == null) {
        break missingId;
      }

      id = 2131363299;
      TextView cityText = rootView.findViewById(id);
      if (cityText == null) {
        break missingId;
      }

      id = 2131363465;
      RelativeLayout nicknameRow = rootView.findViewById(id);
      if (nicknameRow == null) {
        break missingId;
      }

      id = 2131363472;
      // The first of two Switch lookups; both are plain Switch views whose checked state lives in
      // the view, not in this binding.
      Switch pushSwitch = rootView.findViewById(id);
      if (pushSwitch == null) {
        break missingId;
      }

      id = 2131363674;
      RelativeLayout permissionRow = rootView.findViewById(id);
      if (permissionRow == null) {
        break missingId;
      }

      id = 2131363712;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }
      // Same pattern as header: a failure inside ToggleRowBinding.bind propagates out of this
      // method before the remaining IDs are checked.
      ToggleRowBinding toolbar = ToggleRowBinding.bind(toolbarView);

      id = 2131363822;
      TextView deleteText = rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      id = 2131363842;
      RelativeLayout renameRow = rootView.findViewById(id);
      if (renameRow == null) {
        break missingId;
      }

      id = 2131363861;
      RelativeLayout sdkListRow = rootView.findViewById(id);
      if (sdkListRow == null) {
        break missingId;
      }

      id = 2131364041;
      Switch wifiSwitch = rootView.findViewById(id);
      if (wifiSwitch == null) {
        break missingId;
      }

      id = 2131364047;
      TextView logoutText = rootView.findViewById(id);
      if (logoutText == null) {
        break missingId;
      }

      id = 2131364058;
      TextView pushText = rootView.findViewById(id);
      if (pushText == null) {
        break missingId;
      }

      id = 2131364097;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364248;
      RelativeLayout signatureBox = rootView.findViewById(id);
      if (signatureBox == null) {
        break missingId;
      }

      id = 2131364249;
      RelativeLayout signatureRow = rootView.findViewById(id);
      if (signatureRow == null) {
        break missingId;
      }

      // This ID is read from the imported com.mobile.auth.R class rather than written as a
      // literal, so it takes whatever value that class defines. If it matches no view under
      // rootView, the usual missing-view path applies.
      id = R.id.top;
      View topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }
      // TwoIconBinding.bind receives the found view and types its own children.
      TwoIconBinding topBar = TwoIconBinding.bind(topBarView);

      id = 2131364441;
      TextView versionLabel = rootView.findViewById(id);
      if (versionLabel == null) {
        break missingId;
      }

      id = 2131364609;
      RelativeLayout wifiRow = rootView.findViewById(id);
      if (wifiRow == null) {
        break missingId;
      }

      id = 2131364647;
      // Last lookup; reaching the return below means every one of the 38 children was found.
      TextView accountLabel = rootView.findViewById(id);
      if (accountLabel == null) {
        break missingId;
      }

      // Argument order must mirror the constructor parameter list; the cast assumes the layout
      // root is a RelativeLayout and throws ClassCastException otherwise.
      return new SettingsBinding((RelativeLayout) rootView, aboutRow, accountRow,
          birthdayRow, cacheRow, cityRow, arrowIcon, menuIcon, aboutText,
          clearRow, dataRow, deleteRow, feedbackRow, genderRow,
          header, birthdayText, aboutIcon, feedbackIcon, avatarImage, cacheText, logoutRow,
          cityText, nicknameRow, pushSwitch, permissionRow, toolbar, deleteText,
          renameRow, sdkListRow, wifiSwitch, logoutText, pushText, titleText,
          signatureBox, signatureRow, topBar, versionLabel, wifiRow, accountLabel);
    }
    // Only the first missing ID is reported, because lookups stop at the first null: if aboutRow
    // and later views are all absent, only aboutRow's name appears. getResourceName gives a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
