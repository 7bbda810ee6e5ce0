/*
 * Binds the children of a large layout whose root is a RelativeLayout: thirty-six typed views plus
 * two nested sections wrapped in their own binding objects. inflate builds the tree and calls
 * bind; bind looks up thirty-eight ids one after another, breaks out at the first missing one and
 * throws with its name, and otherwise passes every reference to the constructor in the same order.
 * One lookup uses an id constant from an imported R class instead of a literal, and two are typed
 * as custom view classes whose class must match for the assignment to succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;

import com.belraren.view.MyListView;
import com.belraren.view.WaveView;

public final class ContentDetailBinding implements ViewBinding {
  /**
   * The same object passed to bind, already cast; getRoot returns it unchanged.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView contactButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView audioIcon;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final ImageView commentButton;

  @NonNull
  public final LinearLayout actionLayout;

  /**
   * Holds the object returned by HeaderIncludeBinding.bind for the view found under its id, not
   * that view.
   */
  @NonNull
  public final HeaderIncludeBinding headerInclude;

  /**
   * Holds the object returned by PanelIncludeBinding.bind for the view found under its id, not
   * that view.
   */
  @NonNull
  public final PanelIncludeBinding panelInclude;

  @NonNull
  public final RelativeLayout infoContainer;

  @NonNull
  public final RelativeLayout mediaContainer;

  @NonNull
  public final LinearLayout commentSection;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout coverLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final MyListView commentList;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final LinearLayout ctaLayout;

  @NonNull
  public final LinearLayout audioContainer;

  @NonNull
  public final LinearLayout faqLayout;

  @NonNull
  public final RelativeLayout navigationBar;

  @NonNull
  public final ScrollView filterContainer;

  @NonNull
  public final ScrollView commentContainer;

  @NonNull
  public final TextView itemLabel;

  @NonNull
  public final TextView listLabel;

  @NonNull
  public final TextView stepText;

  @NonNull
  public final TextView stepLabel;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final WaveView audioWaveView;

  /**
   * Several parameters share a type, so any change to this order must be matched in bind's call,
   * or views would silently land in the wrong fields with no error.
   */
  public ContentDetailBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomBar,
      @NonNull ImageView closeButton, @NonNull ImageView contactButton,
      @NonNull TextView titleText, @NonNull ImageView shareButton,
      @NonNull ImageView backgroundImage, @NonNull ImageView coverImage,
      @NonNull TextView timeText, @NonNull ImageView audioIcon, @NonNull ImageView likeButton,
      @NonNull TextView likeCount, @NonNull ImageView commentButton,
      @NonNull LinearLayout actionLayout, @NonNull HeaderIncludeBinding headerInclude,
      @NonNull PanelIncludeBinding panelInclude, @NonNull RelativeLayout infoContainer,
      @NonNull RelativeLayout mediaContainer, @NonNull LinearLayout commentSection,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout coverLayout,
      @NonNull TextView descriptionText, @NonNull ImageView emptyIcon,
      @NonNull LinearLayout emptyLayout, @NonNull ImageView backButton,
      @NonNull MyListView commentList, @NonNull LinearLayout tabLayout,
      @NonNull LinearLayout ctaLayout, @NonNull LinearLayout audioContainer,
      @NonNull LinearLayout faqLayout, @NonNull RelativeLayout navigationBar,
      @NonNull ScrollView filterContainer, @NonNull ScrollView commentContainer,
      @NonNull TextView itemLabel, @NonNull TextView listLabel, @NonNull TextView stepText,
      @NonNull TextView stepLabel, @NonNull TextView tipText, @NonNull WaveView audioWaveView) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.closeButton = closeButton;
    this.contactButton = contactButton;
    this.titleText = titleText;
    this.shareButton = shareButton;
    this.backgroundImage = backgroundImage;
    this.coverImage = coverImage;
    this.timeText = timeText;
    this.audioIcon = audioIcon;
    this.likeButton = likeButton;
    this.likeCount = likeCount;
    this.commentButton = commentButton;
    this.actionLayout = actionLayout;
    this.headerInclude = headerInclude;
    this.panelInclude = panelInclude;
    this.infoContainer = infoContainer;
    this.mediaContainer = mediaContainer;
    this.commentSection = commentSection;
    this.contentLayout = contentLayout;
    this.coverLayout = coverLayout;
    this.descriptionText = descriptionText;
    this.emptyIcon = emptyIcon;
    this.emptyLayout = emptyLayout;
    this.backButton = backButton;
    this.commentList = commentList;
    this.tabLayout = tabLayout;
    this.ctaLayout = ctaLayout;
    this.audioContainer = audioContainer;
    this.faqLayout = faqLayout;
    this.navigationBar = navigationBar;
    this.filterContainer = filterContainer;
    this.commentContainer = commentContainer;
    this.itemLabel = itemLabel;
    this.listLabel = listLabel;
    this.stepText = stepText;
    this.stepLabel = stepLabel;
    this.tipText = tipText;
    this.audioWaveView = audioWaveView;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout and returns the same object bind
   * received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but false for attaching; the addView below
    // does the attaching, so a non-null parent is required whenever attachToParent is true.
    View root = inflater.inflate(2131558434, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // id is written before each lookup so that, after a break, it still holds the value that
      // failed; for instance a missing close button leaves id at 2131362044 for the message.
      id = 2131362026;
      LinearLayout bottomBar = rootView.findViewById(2131362026);
      if (bottomBar == null) {
        break missingId;
      }

      // The order of lookups decides which view is named when several are missing, since the first
      // failure stops the search; if both the close and share buttons are absent, only the close
      // button's id is reported.
      id = 2131362044;
      ImageView closeButton = rootView.findViewById(2131362044);
      if (closeButton == null) {
        break missingId;
      }

      id = 2131362045;
      ImageView contactButton = rootView.findViewById(2131362045);
      if (contactButton == null) {
        break missingId;
      }

      id = 2131362055;
      TextView titleText = rootView.findViewById(2131362055);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362056;
      ImageView shareButton = rootView.findViewById(2131362056);
      if (shareButton == null) {
        break missingId;
      }

      id = 2131362080;
      ImageView backgroundImage = rootView.findViewById(2131362080);
      if (backgroundImage == null) {
        break missingId;
      }

      id = 2131362084;
      ImageView coverImage = rootView.findViewById(2131362084);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131362092;
      TextView timeText = rootView.findViewById(2131362092);
      if (timeText == null) {
        break missingId;
      }

      id = 2131362095;
      ImageView audioIcon = rootView.findViewById(2131362095);
      if (audioIcon == null) {
        break missingId;
      }

      id = 2131362116;
      ImageView likeButton = rootView.findViewById(2131362116);
      if (likeButton == null) {
        break missingId;
      }

      id = 2131362120;
      TextView likeCount = rootView.findViewById(2131362120);
      if (likeCount == null) {
        break missingId;
      }

      id = 2131362148;
      ImageView commentButton = rootView.findViewById(2131362148);
      if (commentButton == null) {
        break missingId;
      }

      id = 2131362220;
      LinearLayout actionLayout = rootView.findViewById(2131362220);
      if (actionLayout == null) {
        break missingId;
      }

      id = 2131362266;
      // Included sections are found as plain Views and null-checked first, so a missing section is
      // reported under its own id before HeaderIncludeBinding.bind ever receives it.
      View headerIncludeView = rootView.findViewById(2131362266);
      if (headerIncludeView == null) {
        break missingId;
      }
      HeaderIncludeBinding headerInclude = HeaderIncludeBinding.bind(headerIncludeView);

      id = 2131362274;
      // A failure at this point discards the header binding built just above, because no instance
      // is returned.
      View panelIncludeView = rootView.findViewById(2131362274);
      if (panelIncludeView == null) {
        break missingId;
      }
      PanelIncludeBinding panelInclude = PanelIncludeBinding.bind(panelIncludeView);

      id = 2131362276;
      RelativeLayout infoContainer = rootView.findViewById(2131362276);
      if (infoContainer == null) {
        break missingId;
      }

      id = 2131362280;
      RelativeLayout mediaContainer = rootView.findViewById(2131362280);
      if (mediaContainer == null) {
        break missingId;
      }

      id = 2131362291;
      LinearLayout commentSection = rootView.findViewById(2131362291);
      if (commentSection == null) {
        break missingId;
      }

      id = 2131362294;
      LinearLayout contentLayout = rootView.findViewById(2131362294);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362318;
      LinearLayout coverLayout = rootView.findViewById(2131362318);
      if (coverLayout == null) {
        break missingId;
      }

      id = 2131362397;
      TextView descriptionText = rootView.findViewById(2131362397);
      if (descriptionText == null) {
        break missingId;
      }

      // The same numeric id is also looked up by other bindings in this package; findViewById
      // searches only this root and its descendants, so the match comes from this tree alone.
      id = 2131362745;
      ImageView emptyIcon = rootView.findViewById(2131362745);
      if (emptyIcon == null) {
        break missingId;
      }

      id = 2131363055;
      LinearLayout emptyLayout = rootView.findViewById(2131363055);
      if (emptyLayout == null) {
        break missingId;
      }

      id = 2131363174;
      ImageView backButton = rootView.findViewById(2131363174);
      if (backButton == null) {
        break missingId;
      }

      id = 2131363228;
      // If a view carries this id but is not a MyListView, the assignment throws
      // ClassCastException instead of breaking out, so the name-based message covers only absent
      // views.
      MyListView commentList = rootView.findViewById(2131363228);
      if (commentList == null) {
        break missingId;
      }

      id = 2131363498;
      LinearLayout tabLayout = rootView.findViewById(2131363498);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131363499;
      LinearLayout ctaLayout = rootView.findViewById(2131363499);
      if (ctaLayout == null) {
        break missingId;
      }

      id = 2131363505;
      LinearLayout audioContainer = rootView.findViewById(2131363505);
      if (audioContainer == null) {
        break missingId;
      }

      id = 2131363536;
      LinearLayout faqLayout = rootView.findViewById(2131363536);
      if (faqLayout == null) {
        break missingId;
      }

      id = 2131363695;
      RelativeLayout navigationBar = rootView.findViewById(2131363695);
      if (navigationBar == null) {
        break missingId;
      }

      id = 2131364020;
      ScrollView filterContainer = rootView.findViewById(2131364020);
      if (filterContainer == null) {
        break missingId;
      }

      id = 2131364024;
      ScrollView commentContainer = rootView.findViewById(2131364024);
      if (commentContainer == null) {
        break missingId;
      }

      // This id comes from the imported R class instead of a literal, but it is recorded in id and
      // reported the same way if the lookup fails.
      id = R.id.title;
      TextView itemLabel = rootView.findViewById(R.id.title);
      if (itemLabel == null) {
        break missingId;
      }

      id = 2131364293;
      TextView listLabel = rootView.findViewById(2131364293);
      if (listLabel == null) {
        break missingId;
      }

      id = 2131364294;
      TextView stepText = rootView.findViewById(2131364294);
      if (stepText == null) {
        break missingId;
      }

      id = 2131364538;
      TextView stepLabel = rootView.findViewById(2131364538);
      if (stepLabel == null) {
        break missingId;
      }

      id = 2131364539;
      TextView tipText = rootView.findViewById(2131364539);
      if (tipText == null) {
        break missingId;
      }

      id = 2131364725;
      // Last lookup; every earlier one has already succeeded when this line runs, so a null here
      // reports only this id.
      WaveView audioWaveView = rootView.findViewById(2131364725);
      if (audioWaveView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a tree with another root type throws
      // ClassCastException here after all thirty-eight lookups succeed.
      return new ContentDetailBinding((RelativeLayout) rootView, bottomBar, closeButton,
          contactButton, titleText, shareButton, backgroundImage, coverImage, timeText, audioIcon,
          likeButton, likeCount, commentButton, actionLayout, headerInclude, panelInclude,
          infoContainer, mediaContainer, commentSection, contentLayout, coverLayout,
          descriptionText, emptyIcon, emptyLayout, backButton, commentList, tabLayout, ctaLayout,
          audioContainer, faqLayout, navigationBar, filterContainer, commentContainer, itemLabel,
          listLabel, stepText, stepLabel, tipText, audioWaveView);
    }
    // getResourceName resolves the failed id to its full package, type and entry name, and itself
    // throws if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
