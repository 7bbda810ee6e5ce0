/*
 * Binds a large page layout whose root is a RelativeLayout and exposes its thirty-two required
 * child views as fields, thirteen of them also under a second name. inflate builds the tree from a
 * layout resource and passes the root to bind. bind looks up every child by id in order, stops at
 * the first absent one and throws with that id's name. Otherwise it passes all of them to the
 * constructor. The constructor stores each view under its layout-level name and then copies
 * thirteen of those references into the alias fields, so a view reached through either name is the
 * same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belraren.view.flow.FlowLayout;
import com.mobile.auth.R;

public final class MainPageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView titleView;

  /**
   * Kept as plain View because the lookup only demands a View; it also serves as browsingBottomH.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView summaryView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Bound from an id in the imported R class rather than a literal id.
   */
  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView badgeText;

  /**
   * A FlowLayout found by id; the same reference is stored again in flow.
   */
  @NonNull
  public final FlowLayout tagFlow;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * Plain View, also reachable as reviewBottomH.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView moreView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView footerText;

  /**
   * The names PlaySummaryHFrag reads the same views under: abstract, keyword expand / collapse and flow, the chapter and question lists, their tabs (text and dot), the expand row.
   */
  public final TextView tvAbstract;
  /**
   * Unlike the primary fields, these alias fields carry no NonNull annotation, yet the constructor
   * fills each one from a non-null parameter.
   */
  public final TextView keywordExpand;
  public final TextView keywordCollapse;
  public final FlowLayout flow;
  public final LinearLayout previewList;
  public final LinearLayout reviewList;
  public final TextView browsingTextH;
  /**
   * browsingBottomH and reviewBottomH are plain View because the divider and spacer they alias are
   * looked up as View.
   */
  public final View browsingBottomH;
  public final TextView reviewTextH;
  public final View reviewBottomH;
  public final LinearLayout btnExpandH;
  public final TextView expandTextH;
  public final ImageView expandIconH;

  /**
   * The thirty-three parameters are positional, and many share a type, so bind's argument list
   * must keep exactly this order. Swapping two TextView arguments still compiles but puts each
   * view, and its alias, under the wrong name.
   */
  public MainPageBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleView,
      @NonNull View divider, @NonNull TextView summaryView, @NonNull LinearLayout contentLayout,
      @NonNull ImageView iconImage, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout bodyLayout, @NonNull LinearLayout footerLayout,
      @NonNull LinearLayout contentRoot, @NonNull LinearLayout actionLayout,
      @NonNull RelativeLayout overlayLayout, @NonNull LinearLayout rowLayout,
      @NonNull ImageView arrowImage, @NonNull TextView labelView,
      @NonNull LinearLayout buttonLayout, @NonNull ImageView badgeImage,
      @NonNull TextView badgeText, @NonNull FlowLayout tagFlow, @NonNull ImageView thumbImage,
      @NonNull ImageView avatarImage, @NonNull TextView nameView, @NonNull TextView timeView,
      @NonNull TextView priceView, @NonNull TextView countView, @NonNull ProgressBar loadingBar,
      @NonNull LinearLayout emptyLayout, @NonNull View spacer, @NonNull LinearLayout sectionLayout,
      @NonNull TextView hintView, @NonNull TextView moreView, @NonNull ScrollView scrollView,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.divider = divider;
    this.summaryView = summaryView;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.contentRoot = contentRoot;
    this.actionLayout = actionLayout;
    this.overlayLayout = overlayLayout;
    this.rowLayout = rowLayout;
    this.arrowImage = arrowImage;
    this.labelView = labelView;
    this.buttonLayout = buttonLayout;
    this.badgeImage = badgeImage;
    this.badgeText = badgeText;
    this.tagFlow = tagFlow;
    this.thumbImage = thumbImage;
    this.avatarImage = avatarImage;
    this.nameView = nameView;
    this.timeView = timeView;
    this.priceView = priceView;
    this.countView = countView;
    this.loadingBar = loadingBar;
    this.emptyLayout = emptyLayout;
    this.spacer = spacer;
    this.sectionLayout = sectionLayout;
    this.hintView = hintView;
    this.moreView = moreView;
    this.scrollView = scrollView;
    this.footerText = footerText;
    // Alias block: each line reuses a parameter already stored above. Note the cross-mapping, for
    // example keywordExpand is moreView, keywordCollapse is hintView, reviewList is emptyLayout
    // and btnExpandH is footerLayout. A change to which view a primary field receives moves its
    // alias with it.
    this.tvAbstract = summaryView;
    this.keywordExpand = moreView;
    this.keywordCollapse = hintView;
    this.flow = tagFlow;
    this.previewList = sectionLayout;
    this.reviewList = emptyLayout;
    this.browsingTextH = labelView;
    this.browsingBottomH = divider;
    this.reviewTextH = nameView;
    this.reviewBottomH = spacer;
    this.btnExpandH = footerLayout;
    this.expandTextH = footerText;
    this.expandIconH = arrowImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate in this class. Callers wanting a detached root pass a null parent and false.
   */
  @NonNull
  public static MainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout's own root for bind; with true, LayoutInflater
    // would return the parent. Attaching, when asked for, happens just below.
    View root = inflater.inflate(2131558655, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPageBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was missing.
    int id;
    // Lookups run top to bottom, and a break from any of them jumps to the throw, skipping every
    // later lookup.
    missingId: {
      id = 2131361816;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131362011;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362012;
      TextView summaryView = rootView.findViewById(id);
      if (summaryView == null) {
        break missingId;
      }

      id = 2131362021;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362061;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362068;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131362119;
      LinearLayout bodyLayout = rootView.findViewById(id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = 2131362147;
      LinearLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      // Uses an id from the imported R class; a missing view here is reported the same way as a
      // literal id.
      id = R.id.content;
      LinearLayout contentRoot = rootView.findViewById(id);
      if (contentRoot == null) {
        break missingId;
      }

      id = 2131362264;
      LinearLayout actionLayout = rootView.findViewById(id);
      if (actionLayout == null) {
        break missingId;
      }

      id = 2131362279;
      RelativeLayout overlayLayout = rootView.findViewById(id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = 2131362285;
      LinearLayout rowLayout = rootView.findViewById(id);
      if (rowLayout == null) {
        break missingId;
      }

      id = 2131362462;
      ImageView arrowImage = rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      id = 2131362463;
      TextView labelView = rootView.findViewById(id);
      if (labelView == null) {
        break missingId;
      }

      id = 2131362464;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = 2131362537;
      ImageView badgeImage = rootView.findViewById(id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131362538;
      TextView badgeText = rootView.findViewById(id);
      if (badgeText == null) {
        break missingId;
      }

      id = 2131362573;
      // The lookup's generic return type lets the result be assigned straight to FlowLayout
      // without a cast.
      FlowLayout tagFlow = rootView.findViewById(id);
      if (tagFlow == null) {
        break missingId;
      }

      id = 2131362769;
      ImageView thumbImage = rootView.findViewById(id);
      if (thumbImage == null) {
        break missingId;
      }

      id = 2131362786;
      ImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131362918;
      TextView nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = 2131362919;
      TextView timeView = rootView.findViewById(id);
      if (timeView == null) {
        break missingId;
      }

      id = 2131362920;
      TextView priceView = rootView.findViewById(id);
      if (priceView == null) {
        break missingId;
      }

      id = 2131363262;
      TextView countView = rootView.findViewById(id);
      if (countView == null) {
        break missingId;
      }

      id = 2131363456;
      // Typed ProgressBar; the view under this id must be one, or the assignment fails with
      // ClassCastException.
      ProgressBar loadingBar = rootView.findViewById(id);
      if (loadingBar == null) {
        break missingId;
      }

      id = 2131363501;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = 2131363769;
      View spacer = rootView.findViewById(id);
      if (spacer == null) {
        break missingId;
      }

      id = 2131363772;
      LinearLayout sectionLayout = rootView.findViewById(id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = 2131363773;
      TextView hintView = rootView.findViewById(id);
      if (hintView == null) {
        break missingId;
      }

      id = 2131364016;
      TextView moreView = rootView.findViewById(id);
      if (moreView == null) {
        break missingId;
      }

      id = 2131364026;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131364289;
      TextView footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      // Argument order mirrors the constructor. The root cast requires a RelativeLayout at the top
      // of the layout.
      return new MainPageBinding((RelativeLayout) rootView, titleView, divider, summaryView,
          contentLayout, iconImage, headerLayout, bodyLayout, footerLayout, contentRoot,
          actionLayout, overlayLayout, rowLayout, arrowImage, labelView, buttonLayout, badgeImage,
          badgeText, tagFlow, thumbImage, avatarImage, nameView, timeView, priceView, countView,
          loadingBar, emptyLayout, spacer, sectionLayout, hintView, moreView, scrollView,
          footerText);
    }
    // Reached only by a break. For example, if the progress bar lookup returns null, the message
    // names its id, and the lookups from emptyLayout onward never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
