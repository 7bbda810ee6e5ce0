/*
 * Holds typed references to the views of an inflated screen whose root is a RelativeLayout,
 * including a WaveView and two included sub-layouts that are wrapped in their own binding objects.
 * The static bind method walks twenty-eight id lookups in a fixed order, stops at the first one
 * that finds nothing, and reports that id by resource name in a NullPointerException. On success
 * it passes everything to the constructor, which only stores the references, and getRoot returns
 * the same root. Nothing is inflated here, so the caller must supply a view tree that already
 * contains every listed id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;

import com.belraren.view.WaveView;

public final class PlayerWaveLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final LinearLayout centerColumn;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout bottomPanel;

  /**
   * Holds a nested binding rather than a view; the views of the included header are reached
   * through this object's own fields.
   */
  @NonNull
  public final TitleBarBinding includedHeader;

  /**
   * Like includedHeader, this is a nested binding built from the included row's root view, not the
   * view itself.
   */
  @NonNull
  public final SearchHeaderBinding includedRow;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final LinearLayout leftColumn;

  @NonNull
  public final ScrollView lowerScroll;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final LinearLayout rightColumn;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout topPanel;

  @NonNull
  public final ScrollView upperScroll;

  /**
   * A custom view type from an outside library; the typed lookup for it throws ClassCastException
   * if the view found under its id is of another class.
   */
  @NonNull
  public final WaveView waveView;

  /**
   * The parameter order follows the lookup order in bind, not the field order, so both the call in
   * bind and any other caller must keep positions aligned; swapping two arguments of the same
   * type, such as two LinearLayouts, would compile and silently wire the wrong views.
   */
  public PlayerWaveLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView badgeIcon,
      @NonNull ImageView coverImage, @NonNull TextView countText,
      @NonNull View divider, @NonNull ImageView leftIcon, @NonNull TextView durationText,
      @NonNull TextView nameText, @NonNull LinearLayout centerColumn,
      @NonNull TitleBarBinding includedHeader, @NonNull SearchHeaderBinding includedRow,
      @NonNull RelativeLayout bottomPanel, @NonNull RelativeLayout topPanel,
      @NonNull LinearLayout controlsLayout, @NonNull LinearLayout footerLayout,
      @NonNull LinearLayout headerLayout, @NonNull TextView subtitleText,
      @NonNull ImageView playIcon, @NonNull LinearLayout leftColumn,
      @NonNull ImageView rightIcon, @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow,
      @NonNull LinearLayout thirdRow, @NonNull ScrollView lowerScroll, @NonNull ScrollView upperScroll,
      @NonNull TextView titleText, @NonNull LinearLayout rightColumn, @NonNull TextView timeText,
      @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.badgeIcon = badgeIcon;
    this.centerColumn = centerColumn;
    this.countText = countText;
    this.coverImage = coverImage;
    this.controlsLayout = controlsLayout;
    this.divider = divider;
    this.bottomPanel = bottomPanel;
    this.includedHeader = includedHeader;
    this.includedRow = includedRow;
    this.durationText = durationText;
    this.firstRow = firstRow;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.leftIcon = leftIcon;
    this.leftColumn = leftColumn;
    this.lowerScroll = lowerScroll;
    this.nameText = nameText;
    this.playIcon = playIcon;
    this.rightColumn = rightColumn;
    this.rightIcon = rightIcon;
    this.secondRow = secondRow;
    this.subtitleText = subtitleText;
    this.thirdRow = thirdRow;
    this.timeText = timeText;
    this.titleText = titleText;
    this.topPanel = topPanel;
    this.upperScroll = upperScroll;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerWaveLayoutBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Every lookup assigns id first and breaks out of this labeled block on null, so control
    // reaches the throw below with id naming the first view that was missing; views after it are
    // never searched.
    missingId: {
      id = 2131362044;
      ImageView badgeIcon = rootView.findViewById(id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = 2131362045;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131362055;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = 2131362076;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362084;
      ImageView leftIcon = rootView.findViewById(id);
      if (leftIcon == null) {
        break missingId;
      }

      id = 2131362092;
      TextView durationText = rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      id = 2131362120;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131362220;
      LinearLayout centerColumn = rootView.findViewById(id);
      if (centerColumn == null) {
        break missingId;
      }

      id = 2131362266;
      // The include's root is fetched as a plain View and null-checked here, so a missing include
      // is reported under this layout's own id before TitleBarBinding.bind is called to build the
      // nested binding from it.
      View includedHeader = rootView.findViewById(id);
      if (includedHeader == null) {
        break missingId;
      }
      TitleBarBinding binding_includedHeader = TitleBarBinding.bind(includedHeader);

      id = 2131362274;
      // Same pattern as the header include: check the include's root here, then let
      // SearchHeaderBinding.bind build the nested binding.
      View includedRow = rootView.findViewById(id);
      if (includedRow == null) {
        break missingId;
      }
      SearchHeaderBinding binding_includedRow = SearchHeaderBinding.bind(includedRow);

      id = 2131362276;
      RelativeLayout bottomPanel = rootView.findViewById(id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = 2131362280;
      RelativeLayout topPanel = rootView.findViewById(id);
      if (topPanel == null) {
        break missingId;
      }

      id = 2131362291;
      LinearLayout controlsLayout = rootView.findViewById(id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = 2131362294;
      LinearLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131362318;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131362397;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362899;
      ImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }

      id = 2131363055;
      LinearLayout leftColumn = rootView.findViewById(id);
      if (leftColumn == null) {
        break missingId;
      }

      id = 2131363174;
      ImageView rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      id = 2131363498;
      LinearLayout firstRow = rootView.findViewById(id);
      if (firstRow == null) {
        break missingId;
      }

      id = 2131363499;
      LinearLayout secondRow = rootView.findViewById(id);
      if (secondRow == null) {
        break missingId;
      }

      id = 2131363505;
      LinearLayout thirdRow = rootView.findViewById(id);
      if (thirdRow == null) {
        break missingId;
      }

      id = 2131364020;
      ScrollView lowerScroll = rootView.findViewById(id);
      if (lowerScroll == null) {
        break missingId;
      }

      id = 2131364024;
      ScrollView upperScroll = rootView.findViewById(id);
      if (upperScroll == null) {
        break missingId;
      }

      // Unlike the other lookups, this id comes from the library's R class constant rather than a
      // literal, so the layout must give this TextView that shared id for the lookup to find it.
      id = R.id.title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364265;
      LinearLayout rightColumn = rootView.findViewById(id);
      if (rightColumn == null) {
        break missingId;
      }

      id = 2131364538;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131364725;
      WaveView waveView = rootView.findViewById(id);
      if (waveView == null) {
        break missingId;
      }

      // Arguments follow the constructor's positional order; the cast to RelativeLayout throws
      // ClassCastException if the root is of another type, even after every lookup succeeded.
      return new PlayerWaveLayoutBinding((RelativeLayout) rootView, badgeIcon, coverImage,
          countText, divider, leftIcon, durationText, nameText, centerColumn,
          binding_includedHeader, binding_includedRow, bottomPanel, topPanel, controlsLayout,
          footerLayout, headerLayout, subtitleText, playIcon, leftColumn, rightIcon, firstRow,
          secondRow, thirdRow, lowerScroll, upperScroll, titleText, rightColumn, timeText, waveView);
    }
    // getResourceName turns the integer id into its package:type/entry form so the message names
    // the missing view readably instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
