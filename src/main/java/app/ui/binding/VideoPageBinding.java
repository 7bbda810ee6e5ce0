/*
 * Holds typed references to every required view of one inflated page layout, so screen code can
 * use fields instead of searching the tree. A binding is made by inflate followed by bind, or by
 * bind alone on a view that already exists. bind looks up each required view by numeric ID under
 * the root, wraps four included sub-layouts in their own binding classes, and passes everything to
 * the constructor. The first view it cannot find aborts it with an exception naming that resource.
 * The later getters work differently: they search the root by named ID on every call and may
 * return null, because bind never checks those views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belraren.view.MyGridView;
import com.belraren.view.RoundImg;
import com.belraren.view.ScrollViewPager;
import com.belraren.view.bubble.PeriscopeLayout;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Instances never change: every field is final and set once in the constructor, and nothing in the
 * class reassigns them. A binding refers to the views of one inflated tree, so it is valid only
 * while that tree is the one in use. Re-inflating the layout needs a new binding from inflate or
 * bind. Holding an instance keeps every referenced view reachable for garbage collection, and
 * through them the whole tree.
 */
public final class VideoPageBinding implements ViewBinding {
  /**
   * Top element of the layout and the value getRoot returns. It comes from casting the view handed
   * to bind, so the layout's outermost element must be a RelativeLayout. Any other root class
   * makes bind fail with ClassCastException, after all the child lookups have already succeeded.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final LinearLayout topBarLayout;

  @NonNull
  public final LinearLayout bottomBarLayout;

  @NonNull
  public final LinearLayout sideLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final LinearLayout volumeLayout;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final LinearLayout speedLayout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView fullscreenButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final PeriscopeLayout periscopeLayout;

  /**
   * Not a view but a nested binding, built by passing the view found under its ID to
   * HeaderBarBinding.bind. The children of that included layout are reached through this object,
   * not through fields of this class.
   */
  @NonNull
  public final HeaderBarBinding headerBinding;

  /**
   * Also a nested binding, of type HeaderListBinding, built the same way in bind from the view
   * found under its own ID.
   */
  @NonNull
  public final HeaderListBinding footerBinding;

  @NonNull
  public final RelativeLayout playerLayout;

  @NonNull
  public final View overlayView;

  @NonNull
  public final SurfaceView videoSurface;

  @NonNull
  public final RelativeLayout videoContainer;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final MyGridView courseGrid;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final ImageView downloadButton;

  @NonNull
  public final ImageView collectButton;

  @NonNull
  public final ImageView commentButton;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final ImageView forwardButton;

  @NonNull
  public final ImageView rewindButton;

  @NonNull
  public final RoundImg avatarImage;

  @NonNull
  public final ImageView extraImage;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final LinearLayout questionLayout;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final LinearLayout noteLayout;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final RelativeLayout chapterLayout;

  @NonNull
  public final ListView chapterList;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final RelativeLayout commentLayout;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final TextView emptyText;

  /**
   * Nested binding whose type is VideoPlayerControlsBinding. In bind the raw view sits in a local
   * of the same name, and only the wrapped controlsBinding2 reaches this field.
   */
  @NonNull
  public final VideoPlayerControlsBinding controlsBinding;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final LinearLayout footLayout;

  @NonNull
  public final ImageView pinImage;

  @NonNull
  public final ListView lessonList;

  @NonNull
  public final ListView noteList;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final LinearLayout bufferLayout;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView loadingText;

  /**
   * Nested DialogBinding over the view found under its ID. As with controlsBinding, bind keeps the
   * raw view and the wrapper in two locals and passes only the wrapper here.
   */
  @NonNull
  public final DialogBinding overlayBinding;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final SeekBar progressSeekBar;

  @NonNull
  public final LinearLayout brightnessLayout;

  @NonNull
  public final LinearLayout soundLayout;

  @NonNull
  public final SlidingTabLayout tabBar;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView reviewCountText;

  @NonNull
  public final TextView salesText;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final LinearLayout commentsLayout;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final RelativeLayout pagerLayout;

  @NonNull
  public final ScrollViewPager viewPager;

  @NonNull
  public final ImageView fabImage;

  public VideoPageBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView headerImage, @NonNull LinearLayout topBarLayout,
      @NonNull LinearLayout bottomBarLayout, @NonNull LinearLayout sideLayout,
      @NonNull TextView titleText, @NonNull LinearLayout tabLayout, @NonNull TextView subtitleText,
      @NonNull TextView timeText, @NonNull LinearLayout progressLayout,
      @NonNull TextView durationText, @NonNull LinearLayout volumeLayout,
      @NonNull ImageView playButton, @NonNull View divider, @NonNull ImageView nextButton,
      @NonNull TextView speedText, @NonNull LinearLayout speedLayout,
      @NonNull LinearLayout listLayout, @NonNull ImageView backButton,
      @NonNull ImageView fullscreenButton, @NonNull ImageView shareButton,
      @NonNull TextView countText, @NonNull PeriscopeLayout periscopeLayout,
      @NonNull HeaderBarBinding headerBinding, @NonNull HeaderListBinding footerBinding,
      @NonNull RelativeLayout playerLayout, @NonNull View overlayView,
      @NonNull SurfaceView videoSurface, @NonNull RelativeLayout videoContainer,
      @NonNull GridView gridView, @NonNull MyGridView courseGrid, @NonNull TextView noticeText,
      @NonNull ImageView thumbnailImage, @NonNull ImageView downloadButton,
      @NonNull ImageView collectButton, @NonNull ImageView commentButton,
      @NonNull ImageView likeButton, @NonNull ImageView moreButton, @NonNull ImageView closeButton,
      @NonNull ImageView cancelButton, @NonNull ImageView forwardButton,
      @NonNull ImageView rewindButton, @NonNull RoundImg avatarImage, @NonNull ImageView extraImage,
      @NonNull ImageView shareIcon, @NonNull LinearLayout questionLayout,
      @NonNull TextView answerText, @NonNull TextView scoreText, @NonNull TextView totalText,
      @NonNull TextView rankText, @NonNull LinearLayout optionLayout,
      @NonNull LinearLayout noteLayout, @NonNull ImageView arrowImage,
      @NonNull RelativeLayout chapterLayout, @NonNull ListView chapterList,
      @NonNull TextView authorText, @NonNull TextView dateText,
      @NonNull RelativeLayout commentLayout, @NonNull LinearLayout tagLayout,
      @NonNull LinearLayout sortLayout, @NonNull LinearLayout filterLayout,
      @NonNull LinearLayout searchLayout, @NonNull RelativeLayout emptyLayout,
      @NonNull TextView emptyText, @NonNull VideoPlayerControlsBinding controlsBinding,
      @NonNull LinearLayout menuLayout, @NonNull LinearLayout headLayout,
      @NonNull LinearLayout bodyLayout, @NonNull LinearLayout footLayout,
      @NonNull ImageView pinImage, @NonNull ListView lessonList, @NonNull ListView noteList,
      @NonNull TextView hintText, @NonNull ImageView checkImage, @NonNull TextView resultText,
      @NonNull LinearLayout actionLayout, @NonNull LinearLayout bufferLayout,
      @NonNull LinearLayout errorLayout, @NonNull ProgressBar loadingBar,
      @NonNull ImageView loadingIcon, @NonNull LinearLayout loadingLayout,
      @NonNull TextView loadingText, @NonNull DialogBinding overlayBinding,
      @NonNull RelativeLayout bottomLayout, @NonNull RelativeLayout topLayout,
      @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout,
      @NonNull SeekBar progressSeekBar, @NonNull LinearLayout brightnessLayout,
      @NonNull LinearLayout soundLayout, @NonNull SlidingTabLayout tabBar,
      @NonNull LinearLayout indicatorLayout, @NonNull View separator, @NonNull TextView titleLabel,
      @NonNull TextView subtitleLabel, @NonNull TextView priceText,
      @NonNull TextView originalPriceText, @NonNull TextView discountText,
      @NonNull TextView stockText, @NonNull TextView ratingText,
      @NonNull TextView reviewCountText, @NonNull TextView salesText,
      @NonNull TextView dateLabel, @NonNull TextView timeLabel, @NonNull TextView statusText,
      @NonNull TextView messageText, @NonNull TextView actionText,
      @NonNull TextView countdownText, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout footerLayout,
      @NonNull View dividerLine, @NonNull TextView moreText, @NonNull LinearLayout commentsLayout,
      @NonNull LinearLayout replyLayout, @NonNull LinearLayout likeLayout,
      @NonNull LinearLayout shareLayout, @NonNull RelativeLayout pagerLayout,
      @NonNull ScrollViewPager viewPager, @NonNull ImageView fabImage) {
    // Each assignment stores the reference it was given; no view is copied, detached or
    // reparented. The views therefore stay owned by their hierarchy, and changes made through a
    // field show on the live views directly.
    this.rootLayout = rootLayout;
    this.headerImage = headerImage;
    this.topBarLayout = topBarLayout;
    this.bottomBarLayout = bottomBarLayout;
    this.sideLayout = sideLayout;
    this.titleText = titleText;
    this.tabLayout = tabLayout;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.progressLayout = progressLayout;
    this.durationText = durationText;
    this.volumeLayout = volumeLayout;
    this.playButton = playButton;
    this.divider = divider;
    this.nextButton = nextButton;
    this.speedText = speedText;
    this.speedLayout = speedLayout;
    this.listLayout = listLayout;
    this.backButton = backButton;
    this.fullscreenButton = fullscreenButton;
    this.shareButton = shareButton;
    this.countText = countText;
    this.periscopeLayout = periscopeLayout;
    this.headerBinding = headerBinding;
    this.footerBinding = footerBinding;
    this.playerLayout = playerLayout;
    this.overlayView = overlayView;
    this.videoSurface = videoSurface;
    this.videoContainer = videoContainer;
    this.gridView = gridView;
    this.courseGrid = courseGrid;
    this.noticeText = noticeText;
    this.thumbnailImage = thumbnailImage;
    this.downloadButton = downloadButton;
    this.collectButton = collectButton;
    this.commentButton = commentButton;
    this.likeButton = likeButton;
    this.moreButton = moreButton;
    this.closeButton = closeButton;
    this.cancelButton = cancelButton;
    this.forwardButton = forwardButton;
    this.rewindButton = rewindButton;
    this.avatarImage = avatarImage;
    this.extraImage = extraImage;
    this.shareIcon = shareIcon;
    this.questionLayout = questionLayout;
    this.answerText = answerText;
    this.scoreText = scoreText;
    this.totalText = totalText;
    this.rankText = rankText;
    this.optionLayout = optionLayout;
    this.noteLayout = noteLayout;
    this.arrowImage = arrowImage;
    this.chapterLayout = chapterLayout;
    this.chapterList = chapterList;
    this.authorText = authorText;
    this.dateText = dateText;
    this.commentLayout = commentLayout;
    this.tagLayout = tagLayout;
    this.sortLayout = sortLayout;
    this.filterLayout = filterLayout;
    this.searchLayout = searchLayout;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.controlsBinding = controlsBinding;
    this.menuLayout = menuLayout;
    this.headLayout = headLayout;
    this.bodyLayout = bodyLayout;
    this.footLayout = footLayout;
    this.pinImage = pinImage;
    this.lessonList = lessonList;
    this.noteList = noteList;
    this.hintText = hintText;
    this.checkImage = checkImage;
    this.resultText = resultText;
    this.actionLayout = actionLayout;
    this.bufferLayout = bufferLayout;
    this.errorLayout = errorLayout;
    this.loadingBar = loadingBar;
    this.loadingIcon = loadingIcon;
    this.loadingLayout = loadingLayout;
    this.loadingText = loadingText;
    this.overlayBinding = overlayBinding;
    this.bottomLayout = bottomLayout;
    this.topLayout = topLayout;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.progressSeekBar = progressSeekBar;
    this.brightnessLayout = brightnessLayout;
    this.soundLayout = soundLayout;
    this.tabBar = tabBar;
    this.indicatorLayout = indicatorLayout;
    this.separator = separator;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.discountText = discountText;
    this.stockText = stockText;
    this.ratingText = ratingText;
    this.reviewCountText = reviewCountText;
    this.salesText = salesText;
    this.dateLabel = dateLabel;
    this.timeLabel = timeLabel;
    this.statusText = statusText;
    this.messageText = messageText;
    this.actionText = actionText;
    this.countdownText = countdownText;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.dividerLine = dividerLine;
    this.moreText = moreText;
    this.commentsLayout = commentsLayout;
    this.replyLayout = replyLayout;
    this.likeLayout = likeLayout;
    this.shareLayout = shareLayout;
    this.pagerLayout = pagerLayout;
    this.viewPager = viewPager;
    this.fabImage = fabImage;
  }

  /**
   * Meets the ViewBinding contract without a search. The root was fixed when bind ran, so this
   * returns the same view instance for the whole life of the binding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Form for callers that will place the root themselves: it passes no parent and no attach. With
   * a null parent the inflater has nothing to build LayoutParams from. The layout_ attributes on
   * the root element therefore take effect only once the root is added to a container.
   */
  @NonNull
  public static VideoPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, binds it, and optionally adds the root to parent. Example:
   * inflate(inflater, container, false) returns a binding whose root has LayoutParams generated
   * from container but is not yet its child. inflate(inflater, container, true) returns the same
   * kind of binding with the root already added as container's last child.
   */
  @NonNull
  public static VideoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asked to attach. With true,
    // LayoutInflater returns the parent instead of the inflated root, and bind would then search
    // and cast the wrong view. Passing parent still lets the inflater create LayoutParams that
    // match the parent's type. The numeric first argument is the layout resource ID that inflate
    // expects.
    View root = inflater.inflate(2131559244, parent, false);
    // Attaching requires a non-null parent. If attachToParent is true and parent is null, addView
    // is called on null and throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If a required view is missing, the exception is thrown
    // with the root already inside parent, and nothing here removes it again.
    return bind(root);
  }

  /**
   * Builds a binding over an existing tree, whether it was inflated elsewhere or is already on
   * screen. It looks up the required views one after another in a fixed order and wraps each
   * included sub-layout in its own binding as it is reached. No result is cached, so two calls on
   * the same root give two distinct bindings over the same views. The first lookup that finds
   * nothing stops the walk, and later IDs are never checked.
   */
  @NonNull
  public static VideoPageBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break. The code after the
    // block reads it to report which ID was missing.
    int id;
    // Labeled block that gives every failed lookup a single exit: break missingId skips the return
    // and falls through to the throw. The String of the same name after the block does not clash
    // with the label, because Java keeps labels and variables in separate namespaces.
    missingId: {
      // Every lookup sets id just before searching, so id always equals the ID being searched at
      // the moment of any break. A lookup added without updating id would make the error message
      // name the previous view instead.
      id = 2131361900;
      // findViewById checks rootView itself and then its descendants, returning the first view
      // with a matching ID, or null. Its generic result is cast to the local's declared type. A
      // view of another class under this ID therefore ends bind with ClassCastException and never
      // reaches the missing-view message.
      ImageView headerImage = rootView.findViewById(id);
      // Null means the inflated layout has no view with this ID anywhere under rootView. bind
      // treats that as fatal, the same as for every other field of this class.
      if (headerImage == null) {
        break missingId;
      }

      id = 2131361998;
      LinearLayout topBarLayout = rootView.findViewById(id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = 2131362001;
      LinearLayout bottomBarLayout = rootView.findViewById(id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = 2131362005;
      LinearLayout sideLayout = rootView.findViewById(id);
      if (sideLayout == null) {
        break missingId;
      }

      id = 2131362013;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362019;
      LinearLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131362022;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362024;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131362025;
      LinearLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = 2131362037;
      TextView durationText = rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      id = 2131362049;
      LinearLayout volumeLayout = rootView.findViewById(id);
      if (volumeLayout == null) {
        break missingId;
      }

      id = 2131362071;
      ImageView playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      id = 2131362076;
      // Typed as plain View, so any view class under this ID is accepted and this lookup's cast
      // cannot fail.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362087;
      ImageView nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = 2131362093;
      TextView speedText = rootView.findViewById(id);
      if (speedText == null) {
        break missingId;
      }

      id = 2131362099;
      LinearLayout speedLayout = rootView.findViewById(id);
      if (speedLayout == null) {
        break missingId;
      }

      id = 2131362110;
      LinearLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = 2131362125;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131362132;
      ImageView fullscreenButton = rootView.findViewById(id);
      if (fullscreenButton == null) {
        break missingId;
      }

      id = 2131362146;
      ImageView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = 2131362150;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = 2131362167;
      PeriscopeLayout periscopeLayout = rootView.findViewById(id);
      if (periscopeLayout == null) {
        break missingId;
      }

      // For an included layout the found view is the root of the inclusion. It is checked for null
      // here like any other view before being handed on.
      id = 2131362269;
      View headerBar = rootView.findViewById(id);
      if (headerBar == null) {
        break missingId;
      }
      // HeaderBarBinding.bind then does its own lookups inside headerBar. Nothing here catches an
      // exception from it, so such an exception ends this bind at this point without going through
      // the missing-view message below.
      HeaderBarBinding headerBinding = HeaderBarBinding.bind(headerBar);

      id = 2131362295;
      View footerList = rootView.findViewById(id);
      if (footerList == null) {
        break missingId;
      }
      // Same two-step pattern: footerList must exist, and its HeaderListBinding is built before
      // the remaining lookups continue. A problem inside that nested bind therefore surfaces
      // before any later ID is tried.
      HeaderListBinding footerBinding = HeaderListBinding.bind(footerList);

      id = 2131362322;
      RelativeLayout playerLayout = rootView.findViewById(id);
      if (playerLayout == null) {
        break missingId;
      }

      id = 2131362363;
      View overlayView = rootView.findViewById(id);
      if (overlayView == null) {
        break missingId;
      }

      id = 2131362484;
      SurfaceView videoSurface = rootView.findViewById(id);
      if (videoSurface == null) {
        break missingId;
      }

      id = 2131362606;
      RelativeLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      id = 2131362659;
      GridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = 2131362675;
      MyGridView courseGrid = rootView.findViewById(id);
      if (courseGrid == null) {
        break missingId;
      }

      id = 2131362704;
      TextView noticeText = rootView.findViewById(id);
      if (noticeText == null) {
        break missingId;
      }

      id = 2131362756;
      ImageView thumbnailImage = rootView.findViewById(id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = 2131362781;
      ImageView downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = 2131362782;
      ImageView collectButton = rootView.findViewById(id);
      if (collectButton == null) {
        break missingId;
      }

      id = 2131362811;
      ImageView commentButton = rootView.findViewById(id);
      if (commentButton == null) {
        break missingId;
      }

      id = 2131362889;
      ImageView likeButton = rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      id = 2131362892;
      ImageView moreButton = rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      id = 2131362896;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = 2131362901;
      ImageView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = 2131362903;
      ImageView forwardButton = rootView.findViewById(id);
      if (forwardButton == null) {
        break missingId;
      }

      id = 2131362904;
      ImageView rewindButton = rootView.findViewById(id);
      if (rewindButton == null) {
        break missingId;
      }

      id = 2131362906;
      RoundImg avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131362908;
      ImageView extraImage = rootView.findViewById(id);
      if (extraImage == null) {
        break missingId;
      }

      id = 2131362912;
      ImageView shareIcon = rootView.findViewById(id);
      if (shareIcon == null) {
        break missingId;
      }

      id = 2131362917;
      LinearLayout questionLayout = rootView.findViewById(id);
      if (questionLayout == null) {
        break missingId;
      }

      id = 2131362924;
      TextView answerText = rootView.findViewById(id);
      if (answerText == null) {
        break missingId;
      }

      id = 2131362925;
      TextView scoreText = rootView.findViewById(id);
      if (scoreText == null) {
        break missingId;
      }

      id = 2131362926;
      TextView totalText = rootView.findViewById(id);
      if (totalText == null) {
        break missingId;
      }

      id = 2131362927;
      TextView rankText = rootView.findViewById(id);
      if (rankText == null) {
        break missingId;
      }

      id = 2131362928;
      LinearLayout optionLayout = rootView.findViewById(id);
      if (optionLayout == null) {
        break missingId;
      }

      id = 2131362929;
      LinearLayout noteLayout = rootView.findViewById(id);
      if (noteLayout == null) {
        break missingId;
      }

      id = 2131362930;
      ImageView arrowImage = rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      id = 2131362931;
      RelativeLayout chapterLayout = rootView.findViewById(id);
      if (chapterLayout == null) {
        break missingId;
      }

      id = 2131362932;
      ListView chapterList = rootView.findViewById(id);
      if (chapterList == null) {
        break missingId;
      }

      id = 2131362933;
      TextView authorText = rootView.findViewById(id);
      if (authorText == null) {
        break missingId;
      }

      id = 2131362934;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131362935;
      RelativeLayout commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      id = 2131362936;
      LinearLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = 2131362937;
      LinearLayout sortLayout = rootView.findViewById(id);
      if (sortLayout == null) {
        break missingId;
      }

      id = 2131362938;
      LinearLayout filterLayout = rootView.findViewById(id);
      if (filterLayout == null) {
        break missingId;
      }

      id = 2131362939;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = 2131362940;
      RelativeLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = 2131362941;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = 2131362942;
      // This local holds the raw included view and shares its name with the field; the wrapped
      // result gets the suffix 2. The constructor parameter has the binding type, so passing the
      // raw View there by mistake would not compile.
      View controlsBinding = rootView.findViewById(id);
      if (controlsBinding == null) {
        break missingId;
      }
      VideoPlayerControlsBinding controlsBinding2 = VideoPlayerControlsBinding.bind(controlsBinding);

      id = 2131363019;
      LinearLayout menuLayout = rootView.findViewById(id);
      if (menuLayout == null) {
        break missingId;
      }

      id = 2131363030;
      LinearLayout headLayout = rootView.findViewById(id);
      if (headLayout == null) {
        break missingId;
      }

      id = 2131363073;
      LinearLayout bodyLayout = rootView.findViewById(id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = 2131363129;
      LinearLayout footLayout = rootView.findViewById(id);
      if (footLayout == null) {
        break missingId;
      }

      id = 2131363169;
      ImageView pinImage = rootView.findViewById(id);
      if (pinImage == null) {
        break missingId;
      }

      id = 2131363187;
      ListView lessonList = rootView.findViewById(id);
      if (lessonList == null) {
        break missingId;
      }

      id = 2131363216;
      ListView noteList = rootView.findViewById(id);
      if (noteList == null) {
        break missingId;
      }

      id = 2131363286;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131363309;
      ImageView checkImage = rootView.findViewById(id);
      if (checkImage == null) {
        break missingId;
      }

      id = 2131363311;
      TextView resultText = rootView.findViewById(id);
      if (resultText == null) {
        break missingId;
      }

      id = 2131363315;
      LinearLayout actionLayout = rootView.findViewById(id);
      if (actionLayout == null) {
        break missingId;
      }

      id = 2131363395;
      LinearLayout bufferLayout = rootView.findViewById(id);
      if (bufferLayout == null) {
        break missingId;
      }

      id = 2131363440;
      LinearLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = 2131363447;
      ProgressBar loadingBar = rootView.findViewById(id);
      if (loadingBar == null) {
        break missingId;
      }

      id = 2131363478;
      ImageView loadingIcon = rootView.findViewById(id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = 2131363492;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = 2131363513;
      TextView loadingText = rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      id = 2131363625;
      // As with the controls above, overlayBinding here is the raw view. overlayBinding2 is the
      // DialogBinding that ends up in the field of that name.
      View overlayBinding = rootView.findViewById(id);
      if (overlayBinding == null) {
        break missingId;
      }
      DialogBinding overlayBinding2 = DialogBinding.bind(overlayBinding);

      id = 2131363637;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131363648;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = 2131363733;
      LinearLayout leftLayout = rootView.findViewById(id);
      if (leftLayout == null) {
        break missingId;
      }

      id = 2131363734;
      LinearLayout rightLayout = rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = 2131363845;
      SeekBar progressSeekBar = rootView.findViewById(id);
      if (progressSeekBar == null) {
        break missingId;
      }

      id = 2131363898;
      LinearLayout brightnessLayout = rootView.findViewById(id);
      if (brightnessLayout == null) {
        break missingId;
      }

      id = 2131364040;
      LinearLayout soundLayout = rootView.findViewById(id);
      if (soundLayout == null) {
        break missingId;
      }

      id = 2131364073;
      SlidingTabLayout tabBar = rootView.findViewById(id);
      if (tabBar == null) {
        break missingId;
      }

      id = 2131364264;
      LinearLayout indicatorLayout = rootView.findViewById(id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = 2131364270;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = 2131364279;
      TextView titleLabel = rootView.findViewById(id);
      if (titleLabel == null) {
        break missingId;
      }

      id = 2131364301;
      TextView subtitleLabel = rootView.findViewById(id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = 2131364339;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131364356;
      TextView originalPriceText = rootView.findViewById(id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = 2131364378;
      TextView discountText = rootView.findViewById(id);
      if (discountText == null) {
        break missingId;
      }

      id = 2131364385;
      TextView stockText = rootView.findViewById(id);
      if (stockText == null) {
        break missingId;
      }

      id = 2131364388;
      TextView ratingText = rootView.findViewById(id);
      if (ratingText == null) {
        break missingId;
      }

      id = 2131364392;
      TextView reviewCountText = rootView.findViewById(id);
      if (reviewCountText == null) {
        break missingId;
      }

      id = 2131364393;
      TextView salesText = rootView.findViewById(id);
      if (salesText == null) {
        break missingId;
      }

      id = 2131364395;
      TextView dateLabel = rootView.findViewById(id);
      if (dateLabel == null) {
        break missingId;
      }

      id = 2131364405;
      TextView timeLabel = rootView.findViewById(id);
      if (timeLabel == null) {
        break missingId;
      }

      id = 2131364476;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131364515;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131364537;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = 2131364575;
      TextView countdownText = rootView.findViewById(id);
      if (countdownText == null) {
        break missingId;
      }

      id = 2131364595;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131364596;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131364598;
      LinearLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131364619;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = 2131364621;
      TextView moreText = rootView.findViewById(id);
      if (moreText == null) {
        break missingId;
      }

      id = 2131364625;
      LinearLayout commentsLayout = rootView.findViewById(id);
      if (commentsLayout == null) {
        break missingId;
      }

      id = 2131364648;
      LinearLayout replyLayout = rootView.findViewById(id);
      if (replyLayout == null) {
        break missingId;
      }

      id = 2131364649;
      LinearLayout likeLayout = rootView.findViewById(id);
      if (likeLayout == null) {
        break missingId;
      }

      id = 2131364656;
      LinearLayout shareLayout = rootView.findViewById(id);
      if (shareLayout == null) {
        break missingId;
      }

      id = 2131364672;
      RelativeLayout pagerLayout = rootView.findViewById(id);
      if (pagerLayout == null) {
        break missingId;
      }

      id = 2131364704;
      ScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = 2131364730;
      ImageView fabImage = rootView.findViewById(id);
      if (fabImage == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast of rootView happens here, after
      // all searches and outside the missing-view path, so a wrong root class raises
      // ClassCastException instead of the message below. The argument list must follow the
      // constructor's parameter order exactly. The two nested bindings whose raw views share the
      // field names are passed as controlsBinding2 and overlayBinding2.
      return new VideoPageBinding((RelativeLayout) rootView, headerImage, topBarLayout,
          bottomBarLayout, sideLayout, titleText, tabLayout, subtitleText, timeText, progressLayout,
          durationText, volumeLayout, playButton, divider, nextButton, speedText, speedLayout,
          listLayout, backButton, fullscreenButton, shareButton, countText, periscopeLayout,
          headerBinding, footerBinding, playerLayout, overlayView, videoSurface, videoContainer,
          gridView, courseGrid, noticeText, thumbnailImage, downloadButton, collectButton,
          commentButton, likeButton, moreButton, closeButton, cancelButton, forwardButton,
          rewindButton, avatarImage, extraImage, shareIcon, questionLayout, answerText, scoreText,
          totalText, rankText, optionLayout, noteLayout, arrowImage, chapterLayout, chapterList,
          authorText, dateText, commentLayout, tagLayout, sortLayout, filterLayout, searchLayout,
          emptyLayout, emptyText, controlsBinding2, menuLayout, headLayout, bodyLayout, footLayout,
          pinImage, lessonList, noteList, hintText, checkImage, resultText, actionLayout,
          bufferLayout, errorLayout, loadingBar, loadingIcon, loadingLayout, loadingText,
          overlayBinding2, bottomLayout, topLayout, leftLayout, rightLayout, progressSeekBar,
          brightnessLayout, soundLayout, tabBar, indicatorLayout, separator, titleLabel,
          subtitleLabel, priceText, originalPriceText, discountText, stockText, ratingText,
          reviewCountText, salesText, dateLabel, timeLabel, statusText, messageText, actionText,
          countdownText, headerLayout, contentLayout, footerLayout, dividerLine, moreText,
          commentsLayout, replyLayout, likeLayout, shareLayout, pagerLayout, viewPager, fabImage);
    }
    // Runs only after a break out of the labeled block. getResourceName turns the numeric ID into
    // its full package:type/entry name so the message is readable. If the ID has no resource name,
    // this call itself throws Resources.NotFoundException and the NullPointerException below is
    // never created.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException whose message is the fixed
    // prefix followed by the resource name. Code that calls bind or inflate on a layout without
    // one of these views has to expect this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The vertical live room (LiveVActivity) reads these views of video_page by name as well.
  public android.view.View getAdDismissView() {
    // These getters work differently from the fields: bind never checks their IDs, so the layout
    // may lack any of them. Each call searches the tree again from the root and returns null when
    // no view has the ID, so callers must test the result. A call inside a loop repeats the whole
    // walk each time.
    return getRoot().findViewById(com.belraren.R.id.live_ad_dismiss_view);
  }

  public android.view.View getAdItemView() {
    // Same pattern as the getter above. The result is not cached, so the next call reflects a view
    // that was replaced or removed since an earlier one.
    return getRoot().findViewById(com.belraren.R.id.live_ad_item_view);
  }

  public android.view.View getBackView() {
    // Returned as plain View with no narrower cast, so this cannot throw ClassCastException
    // whatever class the layout uses under this ID.
    return getRoot().findViewById(com.belraren.R.id.live_back_view);
  }

  public android.view.View getBuyDetailView() {
    return getRoot().findViewById(com.belraren.R.id.live_buy_detail_view);
  }

  public android.view.View getBuyView() {
    return getRoot().findViewById(com.belraren.R.id.live_buy_view);
  }

  public android.view.View getCancelView() {
    // The cancelButton field was resolved once in bind and keeps pointing at that view even if the
    // tree changes later. This getter searches by a named R constant at call time and so follows
    // the current tree.
    return getRoot().findViewById(com.belraren.R.id.live_cancel_view);
  }

  public android.view.View getChatPanelCloseView() {
    return getRoot().findViewById(com.belraren.R.id.live_chat_panel_close_view);
  }

  public android.view.View getChatTabView() {
    return getRoot().findViewById(com.belraren.R.id.live_chat_tab_view);
  }

  public android.view.View getClearBadgeView() {
    return getRoot().findViewById(com.belraren.R.id.live_clear_badge_view);
  }

  public android.view.View getClearChatView() {
    return getRoot().findViewById(com.belraren.R.id.live_clear_chat_view);
  }

  public android.view.View getCloseView() {
    return getRoot().findViewById(com.belraren.R.id.live_close_view);
  }

  public android.view.View getCoinAgreementView() {
    return getRoot().findViewById(com.belraren.R.id.live_coin_agreement_view);
  }

  public android.view.View getFullscreenOffView() {
    return getRoot().findViewById(com.belraren.R.id.live_fullscreen_off_view);
  }

  public android.view.View getGiftView() {
    return getRoot().findViewById(com.belraren.R.id.live_gift_view);
  }

  public android.view.View getHideInputView() {
    return getRoot().findViewById(com.belraren.R.id.live_hide_input_view);
  }

  public android.view.View getHideLayerView() {
    return getRoot().findViewById(com.belraren.R.id.live_hide_layer_view);
  }

  public android.view.View getHidePanelView() {
    return getRoot().findViewById(com.belraren.R.id.live_hide_panel_view);
  }

  public android.view.View getHideRecommendView() {
    return getRoot().findViewById(com.belraren.R.id.live_hide_recommend_view);
  }

  public android.view.View getHideTipView() {
    return getRoot().findViewById(com.belraren.R.id.live_hide_tip_view);
  }

  public android.view.View getHideView() {
    return getRoot().findViewById(com.belraren.R.id.live_hide_view);
  }

  public android.view.View getInputDialogView() {
    return getRoot().findViewById(com.belraren.R.id.live_input_dialog_view);
  }

  public android.view.View getRefreshView() {
    return getRoot().findViewById(com.belraren.R.id.live_refresh_view);
  }

  public android.view.View getResumeView() {
    return getRoot().findViewById(com.belraren.R.id.live_resume_view);
  }

  public android.view.View getRetryView() {
    return getRoot().findViewById(com.belraren.R.id.live_retry_view);
  }

  public android.view.View getSendGiftView() {
    return getRoot().findViewById(com.belraren.R.id.live_send_gift_view);
  }

  public android.view.View getSettingsButton() {
    // Declared as View even though the name says button. Click listeners can be set on it
    // directly, but widget-specific methods need a cast by the caller.
    return getRoot().findViewById(com.belraren.R.id.live_settings_button);
  }

  public android.view.View getSettingsPanel() {
    return getRoot().findViewById(com.belraren.R.id.live_settings_panel);
  }

  public android.view.View getShowDetailView() {
    return getRoot().findViewById(com.belraren.R.id.live_show_detail_view);
  }

  public android.view.View getShowInputView() {
    return getRoot().findViewById(com.belraren.R.id.live_show_input_view);
  }

  public android.view.View getShowPanelView() {
    return getRoot().findViewById(com.belraren.R.id.live_show_panel_view);
  }

  public android.view.View getShowRecommendView() {
    return getRoot().findViewById(com.belraren.R.id.live_show_recommend_view);
  }

  public android.view.View getShowView() {
    return getRoot().findViewById(com.belraren.R.id.live_show_view);
  }

  public android.view.View getSoundToggleView() {
    return getRoot().findViewById(com.belraren.R.id.live_sound_toggle_view);
  }

  public android.view.View getValnoToCloseView() {
    // Each of these three getters searches for its own separate ID, so any of the three views may
    // be present or absent independently of the others.
    return getRoot().findViewById(com.belraren.R.id.live_valno_to_close_view);
  }

  public android.view.View getValnoToDismissView() {
    return getRoot().findViewById(com.belraren.R.id.live_valno_to_dismiss_view);
  }

  public android.view.View getValnoToOpenView() {
    return getRoot().findViewById(com.belraren.R.id.live_valno_to_open_view);
  }

  public android.view.View getAdLayout() {
    // Container getters like this one return the layout as a plain View. Its children are found by
    // further searches from the returned view, which must first be checked for null.
    return getRoot().findViewById(com.belraren.R.id.live_ad_layout);
  }

  public android.view.View getInfoPanel() {
    return getRoot().findViewById(com.belraren.R.id.live_info_panel);
  }

  public android.view.View getNoticeLayout() {
    return getRoot().findViewById(com.belraren.R.id.live_notice_layout);
  }

  public android.view.View getPauseLayout() {
    return getRoot().findViewById(com.belraren.R.id.live_pause_layout);
  }

  public android.view.View getPhoneButton() {
    return getRoot().findViewById(com.belraren.R.id.live_phone_button);
  }

  public android.view.View getReplayLayout() {
    return getRoot().findViewById(com.belraren.R.id.live_replay_layout);
  }

  public android.widget.ImageView getAgreementImage() {
    // From here on the getters declare a concrete widget type. findViewById's generic result is
    // cast to that type on return, so a different class under this ID makes the getter throw
    // ClassCastException. An absent view still comes back as null, because null passes any cast.
    return getRoot().findViewById(com.belraren.R.id.live_agreement_image);
  }

  public android.widget.EditText getChatInputView() {
    // Typed EditText so callers can read and set the entered text directly; an EditText subclass
    // under this ID also passes the cast.
    return getRoot().findViewById(com.belraren.R.id.live_chat_input_view);
  }

  public android.widget.ListView getChatList() {
    // Returns the list as found. No adapter is set or checked here, so its contents are whatever
    // earlier code gave it.
    return getRoot().findViewById(com.belraren.R.id.live_chat_list);
  }

  public android.widget.GridView getCommodityListView() {
    // Same cast rule as the other typed getters: a GridView or any GridView subclass under this ID
    // is accepted, and absence gives null.
    return getRoot().findViewById(com.belraren.R.id.live_commodity_list_view);
  }

  public android.widget.ImageView getCoverImage() {
    return getRoot().findViewById(com.belraren.R.id.live_cover_image);
  }

  public androidx.viewpager.widget.ViewPager getInfoPager() {
    // Typed as the androidx ViewPager, so a view of that class or any subclass passes the cast.
    // Pages and adapter are set up by callers, not here.
    return getRoot().findViewById(com.belraren.R.id.live_info_pager);
  }

  public android.widget.TextView getPopularityText() {
    // Returned as TextView; setting its text through this getter searches the tree on each call,
    // so repeated updates repeat the search.
    return getRoot().findViewById(com.belraren.R.id.live_popularity_text);
  }

  public LiveControlsBinding getControls() {
    // Wraps an included layout at call time instead of in bind. The view under this ID is found
    // and passed to LiveControlsBinding.bind on every call, so two calls give two separate binding
    // objects over the same views. Any failure inside that nested bind shows up here, not when
    // this class was built.
    return LiveControlsBinding.bind(getRoot().findViewById(com.belraren.R.id.live_controls));
  }

  public LandscapeBarBinding getLandscapeBar() {
    // Same per-call wrapping, for LandscapeBarBinding. A caller that uses the bar often can keep
    // the returned binding rather than rebuilding it on each call.
    return LandscapeBarBinding.bind(getRoot().findViewById(com.belraren.R.id.live_landscape_bar));
  }

  public TipLayoutBinding getTipLayout() {
    // Third include wrapped on demand. Like the other two, its result is stored in no field, so
    // nothing carries over between calls except state kept on the views themselves.
    return TipLayoutBinding.bind(getRoot().findViewById(com.belraren.R.id.live_tip_layout));
  }
}
