/*
 * Maps a large screen's inflated view tree, rooted at a RelativeLayout, onto typed final fields.
 * bind makes fifty-five id lookups in a fixed sequence, turns one of the results into a nested
 * TitleBarBinding, and passes everything to the constructor. The constructor also copies five of
 * those references into alias fields, so two names point at one view. getRoot exposes the root. If
 * a lookup finds nothing, bind stops at that id and throws with its resource name instead of
 * returning a partial binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belraren.view.EditTextWithDel;
import com.belraren.view.MyScrollView;
import com.belraren.view.RoundImg;
import com.belraren.view.ScaleLinearLayout;
import com.belraren.view.WaveView;

public final class ScreenLayoutBinding implements ViewBinding {
  /**
   * This is the root view given to bind, cast to RelativeLayout, and the only held view not found
   * by id.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView bannerIcon;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ImageView starIcon;

  @NonNull
  public final ImageView heartIcon;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final LinearLayout tabLayout;

  /**
   * Holds a nested binding, not a View. bind finds the included subtree's top view by id and
   * passes it to TitleBarBinding.bind, so that subtree's children are reached through this object.
   */
  @NonNull
  public final TitleBarBinding includedHeader;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final LinearLayout panelLayout;

  @NonNull
  public final LinearLayout sidePanelLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final EditTextWithDel inputField;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final LinearLayout gridLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView pauseIcon;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout sectionLayout;

  /**
   * scrollContainer and scrollView come from two separate lookups with different ids and types.
   * The svHelper alias below refers to scrollView, not to scrollContainer.
   */
  @NonNull
  public final MyScrollView scrollContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ScaleLinearLayout scaleLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final RoundImg coverImg;

  @NonNull
  public final RelativeLayout coverLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final WaveView waveView;

  /**
   * The names VideoAIHelper reads the same views under.
   */
  public final LinearLayout chatWrap;
  public final ScrollView svHelper;
  public final LinearLayout previewContent;
  public final LinearLayout previewWrap;
  public final LinearLayout inputLayout;

  /**
   * Assigns each argument to its field in declaration order, with no lookup or checking of its
   * own. Many of the fifty-five parameters share the types LinearLayout, TextView or ImageView, so
   * a swap of two arguments in a caller compiles and silently binds wrong views; bind's call must
   * match this order exactly.
   */
  public ScreenLayoutBinding(@NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout contentLayout, @NonNull ImageView backIcon,
      @NonNull ImageView shareIcon, @NonNull ImageView searchIcon, @NonNull ImageView moreIcon,
      @NonNull ImageView closeIcon, @NonNull LinearLayout toolbarLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView avatarIcon,
      @NonNull TextView nameText, @NonNull LinearLayout infoLayout, @NonNull TextView statusText,
      @NonNull ImageView bannerIcon, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout footerLayout, @NonNull ImageView starIcon,
      @NonNull ImageView heartIcon, @NonNull LinearLayout tagLayout,
      @NonNull LinearLayout tabLayout, @NonNull TitleBarBinding includedHeader,
      @NonNull RelativeLayout topLayout, @NonNull LinearLayout middleLayout,
      @NonNull RelativeLayout overlayLayout, @NonNull LinearLayout cardLayout,
      @NonNull LinearLayout panelLayout, @NonNull LinearLayout sidePanelLayout,
      @NonNull TextView hintText, @NonNull EditTextWithDel inputField, @NonNull TextView errorText,
      @NonNull LinearLayout formLayout, @NonNull ImageView checkIcon,
      @NonNull LinearLayout optionLayout, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout listLayout, @NonNull LinearLayout gridLayout,
      @NonNull LinearLayout emptyLayout, @NonNull ImageView playIcon,
      @NonNull ImageView pauseIcon, @NonNull TextView countText,
      @NonNull LinearLayout sectionLayout, @NonNull MyScrollView scrollContainer,
      @NonNull ScrollView scrollView, @NonNull TextView captionText,
      @NonNull ScaleLinearLayout scaleLayout, @NonNull TextView priceText,
      @NonNull TextView discountText, @NonNull RoundImg coverImg,
      @NonNull RelativeLayout coverLayout, @NonNull LinearLayout actionLayout,
      @NonNull TextView valueText, @NonNull TextView labelText, @NonNull TextView linkText,
      @NonNull LinearLayout buttonLayout, @NonNull WaveView waveView) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.backIcon = backIcon;
    this.shareIcon = shareIcon;
    this.searchIcon = searchIcon;
    this.moreIcon = moreIcon;
    this.closeIcon = closeIcon;
    this.toolbarLayout = toolbarLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.avatarIcon = avatarIcon;
    this.nameText = nameText;
    this.infoLayout = infoLayout;
    this.statusText = statusText;
    this.bannerIcon = bannerIcon;
    this.bottomLayout = bottomLayout;
    this.footerLayout = footerLayout;
    this.starIcon = starIcon;
    this.heartIcon = heartIcon;
    this.tagLayout = tagLayout;
    this.tabLayout = tabLayout;
    this.includedHeader = includedHeader;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.overlayLayout = overlayLayout;
    this.cardLayout = cardLayout;
    this.panelLayout = panelLayout;
    this.sidePanelLayout = sidePanelLayout;
    this.hintText = hintText;
    this.inputField = inputField;
    this.errorText = errorText;
    this.formLayout = formLayout;
    this.checkIcon = checkIcon;
    this.optionLayout = optionLayout;
    this.progressBar = progressBar;
    this.listLayout = listLayout;
    this.gridLayout = gridLayout;
    this.emptyLayout = emptyLayout;
    this.playIcon = playIcon;
    this.pauseIcon = pauseIcon;
    this.countText = countText;
    this.sectionLayout = sectionLayout;
    this.scrollContainer = scrollContainer;
    this.scrollView = scrollView;
    this.captionText = captionText;
    this.scaleLayout = scaleLayout;
    this.priceText = priceText;
    this.discountText = discountText;
    this.coverImg = coverImg;
    this.coverLayout = coverLayout;
    this.actionLayout = actionLayout;
    this.valueText = valueText;
    this.labelText = labelText;
    this.linkText = linkText;
    this.buttonLayout = buttonLayout;
    this.waveView = waveView;
    // The aliases are assigned from parameters rather than from fields, so their position among
    // these assignments does not matter. Each final field must still be assigned exactly once
    // here, which the compiler enforces.
    this.chatWrap = listLayout;
    this.svHelper = scrollView;
    this.previewContent = gridLayout;
    this.previewWrap = middleLayout;
    this.inputLayout = formLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout stored as rootLayout, narrowing ViewBinding's View return
    // type so callers need no cast.
    return rootLayout;
  }

  /**
   * Looks up every required view under rootView in a fixed order and returns a binding only if all
   * are found. The first missing id ends the scan and leads to the exception at the bottom.
   */
  @NonNull
  public static ScreenLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Only break missingId leaves this block without returning. id is assigned before the first
    // break can happen, so it is always definitely set when the error code below reads it.
    missingId: {
      id = 2131361932;
      // findViewById's generic result is converted to the declared local type. A view that exists
      // under this id but has another type throws ClassCastException at this point instead of
      // taking the missing-view path.
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362018;
      ImageView backIcon = rootView.findViewById(id);
      // Example: contentLayout is found, but nothing has id 2131362018, so backIcon is null. id
      // then holds 2131362018, the break skips the remaining fifty-three lookups, and the message
      // names that id's resource.
      if (backIcon == null) {
        break missingId;
      }

      id = 2131362039;
      ImageView shareIcon = rootView.findViewById(id);
      if (shareIcon == null) {
        break missingId;
      }

      id = 2131362041;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = 2131362044;
      ImageView moreIcon = rootView.findViewById(id);
      if (moreIcon == null) {
        break missingId;
      }

      id = 2131362045;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = 2131362052;
      LinearLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = 2131362055;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362056;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362084;
      ImageView avatarIcon = rootView.findViewById(id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = 2131362092;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131362094;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131362120;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131362123;
      ImageView bannerIcon = rootView.findViewById(id);
      if (bannerIcon == null) {
        break missingId;
      }

      id = 2131362137;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131362140;
      LinearLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131362148;
      ImageView starIcon = rootView.findViewById(id);
      if (starIcon == null) {
        break missingId;
      }

      id = 2131362159;
      ImageView heartIcon = rootView.findViewById(id);
      if (heartIcon == null) {
        break missingId;
      }

      id = 2131362220;
      LinearLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = 2131362267;
      LinearLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131362274;
      // The included root is fetched as a plain View because this step only checks that it exists;
      // its typed contents are resolved by the nested binding on the next line.
      View includedView = rootView.findViewById(id);
      if (includedView == null) {
        break missingId;
      }
      // TitleBarBinding.bind runs as soon as its root is found, before the remaining lookups.
      // Anything it throws leaves this method directly, without going through the missing-id
      // message below.
      TitleBarBinding includedHeader = TitleBarBinding.bind(includedView);

      id = 2131362276;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = 2131362277;
      LinearLayout middleLayout = rootView.findViewById(id);
      if (middleLayout == null) {
        break missingId;
      }

      id = 2131362280;
      RelativeLayout overlayLayout = rootView.findViewById(id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = 2131362291;
      LinearLayout cardLayout = rootView.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }

      id = 2131362294;
      LinearLayout panelLayout = rootView.findViewById(id);
      if (panelLayout == null) {
        break missingId;
      }

      id = 2131362318;
      LinearLayout sidePanelLayout = rootView.findViewById(id);
      if (sidePanelLayout == null) {
        break missingId;
      }

      id = 2131362397;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131362482;
      EditTextWithDel inputField = rootView.findViewById(id);
      if (inputField == null) {
        break missingId;
      }

      id = 2131362876;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = 2131363055;
      LinearLayout formLayout = rootView.findViewById(id);
      if (formLayout == null) {
        break missingId;
      }

      id = 2131363174;
      ImageView checkIcon = rootView.findViewById(id);
      if (checkIcon == null) {
        break missingId;
      }

      id = 2131363345;
      LinearLayout optionLayout = rootView.findViewById(id);
      if (optionLayout == null) {
        break missingId;
      }

      id = 2131363448;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131363498;
      LinearLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = 2131363499;
      LinearLayout gridLayout = rootView.findViewById(id);
      if (gridLayout == null) {
        break missingId;
      }

      id = 2131363505;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = 2131363795;
      ImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }

      id = 2131363895;
      ImageView pauseIcon = rootView.findViewById(id);
      if (pauseIcon == null) {
        break missingId;
      }

      id = 2131363896;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = 2131363899;
      LinearLayout sectionLayout = rootView.findViewById(id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = 2131364023;
      MyScrollView scrollContainer = rootView.findViewById(id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = 2131364024;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // Uses a named id constant from a library's R class instead of a numeric literal. The
      // failure path treats it like any other id, so getResourceName reports that resource's name.
      id = androidx.media.R.id.title;
      TextView captionText = rootView.findViewById(id);
      if (captionText == null) {
        break missingId;
      }

      // Also a library R constant. The view under this id must be a ScaleLinearLayout, or the
      // implicit conversion throws before the null check.
      id = com.mobile.auth.R.id.top;
      ScaleLinearLayout scaleLayout = rootView.findViewById(id);
      if (scaleLayout == null) {
        break missingId;
      }

      id = 2131364298;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131364538;
      TextView discountText = rootView.findViewById(id);
      if (discountText == null) {
        break missingId;
      }

      id = 2131364660;
      RoundImg coverImg = rootView.findViewById(id);
      if (coverImg == null) {
        break missingId;
      }

      id = 2131364661;
      RelativeLayout coverLayout = rootView.findViewById(id);
      if (coverLayout == null) {
        break missingId;
      }

      id = 2131364663;
      LinearLayout actionLayout = rootView.findViewById(id);
      if (actionLayout == null) {
        break missingId;
      }

      id = 2131364667;
      TextView valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131364670;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131364671;
      TextView linkText = rootView.findViewById(id);
      if (linkText == null) {
        break missingId;
      }

      id = 2131364672;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = 2131364725;
      WaveView waveView = rootView.findViewById(id);
      if (waveView == null) {
        // waveView is the last lookup, so passing this check means all fifty-five succeeded and
        // the return below is reached.
        break missingId;
      }

      // Casts rootView to RelativeLayout only after every child was found; a root of another type
      // throws ClassCastException here. The argument order mirrors the constructor's parameter
      // list one for one.
      return new ScreenLayoutBinding((RelativeLayout) rootView, contentLayout,
        backIcon, shareIcon, searchIcon, moreIcon, closeIcon,
        toolbarLayout, titleText, subtitleText, avatarIcon,
        nameText, infoLayout, statusText, bannerIcon,
        bottomLayout, footerLayout, starIcon, heartIcon,
        tagLayout, tabLayout, includedHeader, topLayout,
        middleLayout, overlayLayout, cardLayout, panelLayout,
        sidePanelLayout, hintText, inputField, errorText,
        formLayout, checkIcon, optionLayout, progressBar,
        listLayout, gridLayout, emptyLayout, playIcon,
        pauseIcon, countText, sectionLayout, scrollContainer,
        scrollView, captionText, scaleLayout, priceText,
        discountText, coverImg, coverLayout, actionLayout,
        valueText, labelText, linkText, buttonLayout,
        waveView);
    }
    // Resolves the id left by the failing lookup to its resource name and throws
    // NullPointerException with it. No binding object is created on this path.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
