/*
 * Wraps one inflated layout whose root is a RelativeLayout and holds a typed, final reference to
 * each required view in it, including an AliyunVodPlayerView, a ScrollViewPager, a RecyclerView, a
 * SeekBar and several included sub-layouts. Callers obtain an instance through inflate, which
 * inflates the layout and hands its root to bind, or call bind directly on a root they already
 * have. bind looks up each view by ID in a fixed sequence, wraps included sub-layouts in their own
 * binding classes, and passes everything to the constructor. If any lookup fails, no instance is
 * built; the method throws and the exception names the missing view's resource. Once built, the
 * object only exposes the references and never changes them.
 */
package app.ui.main.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.BottomPanelBinding;
import app.ui.binding.NewQuestionItemBinding;
import app.ui.binding.DialogBinding;
import app.ui.binding.EmptyViewRootBinding;
import app.ui.binding.NoteLayoutBinding;
import app.ui.binding.PlayerControlsBinding;

import com.belraren.ali.aliplayer.AliyunVodPlayerView;
import com.belraren.view.ScrollViewPager;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot, while screen code
 * uses the typed public fields directly. All fields are final and set once in the constructor, so
 * a binding stays tied to the view tree it was built from and must be rebuilt for a new inflation.
 */
public final class AliPlayBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; bind fills it with the same object it
   * stores in rootLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AbsoluteLayout absoluteLayout;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout bottomBtn;

  @NonNull
  public final LinearLayout bottomItem;

  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final ImageView pauseImage;

  @NonNull
  public final ImageView pauseUpImage;

  @NonNull
  public final CoordinatorLayout playCoordinatorLayout;

  @NonNull
  public final TextView playTitle;

  @NonNull
  public final LinearLayout playViewLayout;

  @NonNull
  public final ImageView screenSizeImage;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final ImageView aliLockImage;

  /**
   * Not a plain view but the binding of an included sub-layout, so that layout's children are
   * reached through this object's own fields rather than through findViewById on this root.
   */
  @NonNull
  public final PlayerControlsBinding includeLayout;

  /**
   * A GridView despite the include-style name; it is looked up by ID like the other plain views
   * and is not wrapped in a binding.
   */
  @NonNull
  public final GridView includeLayout1;

  @NonNull
  public final ImageView bLike;

  @NonNull
  public final ImageView bLikeImg;

  @NonNull
  public final ImageView bReward;

  @NonNull
  public final ImageView bResAddImg;

  @NonNull
  public final TextView bResAddText;

  @NonNull
  public final ImageView bShare;

  @NonNull
  public final LinearLayout bottomBtnView;

  @NonNull
  public final RelativeLayout fullscreenLayout;

  @NonNull
  public final LinearLayout itemViewNewNoteLayout;

  @NonNull
  public final LinearLayout itemViewNewQuestionLayout;

  @NonNull
  public final LinearLayout itemViewNewTabLayout;

  @NonNull
  public final RelativeLayout naliBg;

  @NonNull
  public final TextView naliText;

  @NonNull
  public final TextView nendText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Binding for another included sub-layout, built in bind from the view found under its ID before
   * the remaining lookups continue.
   */
  @NonNull
  public final NoteLayoutBinding topCtrNewNoteLayout;

  @NonNull
  public final ImageView ctrForward;

  @NonNull
  public final TextView ctrForwardText;

  @NonNull
  public final ImageView ctrReplay;

  /**
   * Included sub-layout wrapped in NewQuestionItemBinding; a failure inside that class's bind
   * propagates out of this class's bind unchanged.
   */
  @NonNull
  public final NewQuestionItemBinding itemViewNewQuestionItem;

  /**
   * Included sub-layout wrapped in EmptyViewRootBinding, found and wrapped in the same way as the
   * other included layouts.
   */
  @NonNull
  public final EmptyViewRootBinding itemViewNewTabEmptyView;

  @NonNull
  public final RelativeLayout layoutGesture;

  /**
   * Included sub-layout wrapped in DialogBinding rather than exposed as a raw View, so its
   * contents are reached through that binding.
   */
  @NonNull
  public final DialogBinding layoutProgressHint;

  // The root view again, bound as a layout of its own
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Binding for an included sub-layout, created in bind after the root cast and before the
   * remaining plain lookups.
   */
  @NonNull
  public final BottomPanelBinding topCtrNewBottomLayout;

  @NonNull
  public final RelativeLayout volumeLightHintLayout;

  @NonNull
  public final LinearLayout ctrLockLayout;

  @NonNull
  public final RelativeLayout ctrErrorLayout;

  @NonNull
  public final LinearLayout ctrBottomReplay;

  @NonNull
  public final RecyclerView ctrLists;

  @NonNull
  public final ImageView ctrListsClose;

  @NonNull
  public final SeekBar progressSb;

  @NonNull
  public final ImageView ctrTop;

  @NonNull
  public final TextView ctrListsTitle;

  @NonNull
  public final ImageView ctrLast;

  @NonNull
  public final TextView ctrCurrent;

  /**
   * Filled from the view carrying androidx.media.R.id.title, an ID from a library's R class rather
   * than from this layout's own lookups.
   */
  @NonNull
  public final TextView ctrTotal;

  @NonNull
  public final TextView ctrName;

  @NonNull
  public final TextView ctrSpeed;

  @NonNull
  public final TextView ctrProgress;

  @NonNull
  public final RelativeLayout aliOutlayout;

  /**
   * The player view, typed as AliyunVodPlayerView; bind requires the view under its ID to be of
   * that type or a subclass.
   */
  @NonNull
  public final AliyunVodPlayerView playView;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final ScrollViewPager viewPager;

  /**
   * Stores each argument in the field of the same role with no checks of its own. Validation
   * happens in bind before this is called. Many parameters share a type (ImageView, TextView,
   * LinearLayout, RelativeLayout), so swapping two arguments of the same type still compiles but
   * wires a field to the wrong view. Any change to this list must be matched in the call at the
   * end of bind.
   */
  public AliPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull AbsoluteLayout absoluteLayout, @NonNull TextView actionText,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView backImage,
      @NonNull LinearLayout bottomBtn, @NonNull LinearLayout bottomItem,
      @NonNull ImageView nextImage, @NonNull ImageView pauseImage, @NonNull ImageView pauseUpImage,
      @NonNull CoordinatorLayout playCoordinatorLayout, @NonNull TextView playTitle,
      @NonNull LinearLayout playViewLayout, @NonNull ImageView screenSizeImage,
      @NonNull TextView sizeText, @NonNull SurfaceView surfaceView,
      @NonNull ImageView aliLockImage, @NonNull PlayerControlsBinding includeLayout,
      @NonNull GridView includeLayout1, @NonNull ImageView bLike, @NonNull ImageView bLikeImg,
      @NonNull ImageView bReward, @NonNull ImageView bResAddImg, @NonNull TextView bResAddText,
      @NonNull ImageView bShare, @NonNull LinearLayout bottomBtnView,
      @NonNull RelativeLayout fullscreenLayout, @NonNull LinearLayout itemViewNewNoteLayout,
      @NonNull LinearLayout itemViewNewQuestionLayout,
      @NonNull LinearLayout itemViewNewTabLayout, @NonNull RelativeLayout naliBg,
      @NonNull TextView naliText, @NonNull TextView nendText, @NonNull ProgressBar progressBar,
      @NonNull NoteLayoutBinding topCtrNewNoteLayout, @NonNull ImageView ctrForward,
      @NonNull TextView ctrForwardText, @NonNull ImageView ctrReplay,
      @NonNull NewQuestionItemBinding itemViewNewQuestionItem,
      @NonNull EmptyViewRootBinding itemViewNewTabEmptyView,
      @NonNull RelativeLayout layoutGesture, @NonNull DialogBinding layoutProgressHint,
      @NonNull RelativeLayout rootView2, @NonNull BottomPanelBinding topCtrNewBottomLayout,
      @NonNull RelativeLayout volumeLightHintLayout, @NonNull LinearLayout ctrLockLayout,
      @NonNull RelativeLayout ctrErrorLayout, @NonNull LinearLayout ctrBottomReplay,
      @NonNull RecyclerView ctrLists, @NonNull ImageView ctrListsClose,
      @NonNull SeekBar progressSb, @NonNull ImageView ctrTop,
      @NonNull TextView ctrListsTitle, @NonNull ImageView ctrLast,
      @NonNull TextView ctrCurrent, @NonNull TextView ctrTotal, @NonNull TextView ctrName,
      @NonNull TextView ctrSpeed, @NonNull TextView ctrProgress, @NonNull RelativeLayout aliOutlayout,
      @NonNull AliyunVodPlayerView playView, @NonNull RelativeLayout topLayout,
      @NonNull ScrollViewPager viewPager) {
    // The root view is the first argument, and later getRoot hands it back as the tree's top.
    this.rootView = rootView;
    this.absoluteLayout = absoluteLayout;
    this.actionText = actionText;
    this.appBarLayout = appBarLayout;
    this.backImage = backImage;
    this.bottomBtn = bottomBtn;
    this.bottomItem = bottomItem;
    this.nextImage = nextImage;
    this.pauseImage = pauseImage;
    this.pauseUpImage = pauseUpImage;
    this.playCoordinatorLayout = playCoordinatorLayout;
    this.playTitle = playTitle;
    this.playViewLayout = playViewLayout;
    this.screenSizeImage = screenSizeImage;
    this.sizeText = sizeText;
    this.surfaceView = surfaceView;
    this.aliLockImage = aliLockImage;
    this.includeLayout = includeLayout;
    this.includeLayout1 = includeLayout1;
    this.bLike = bLike;
    this.bLikeImg = bLikeImg;
    this.bReward = bReward;
    this.bResAddImg = bResAddImg;
    this.bResAddText = bResAddText;
    this.bShare = bShare;
    this.bottomBtnView = bottomBtnView;
    this.fullscreenLayout = fullscreenLayout;
    this.itemViewNewNoteLayout = itemViewNewNoteLayout;
    this.itemViewNewQuestionLayout = itemViewNewQuestionLayout;
    this.itemViewNewTabLayout = itemViewNewTabLayout;
    this.naliBg = naliBg;
    this.naliText = naliText;
    this.nendText = nendText;
    this.progressBar = progressBar;
    this.topCtrNewNoteLayout = topCtrNewNoteLayout;
    this.ctrForward = ctrForward;
    this.ctrForwardText = ctrForwardText;
    this.ctrReplay = ctrReplay;
    this.itemViewNewQuestionItem = itemViewNewQuestionItem;
    this.itemViewNewTabEmptyView = itemViewNewTabEmptyView;
    this.layoutGesture = layoutGesture;
    this.layoutProgressHint = layoutProgressHint;
    // rootView2 is the same object as rootView, cast in bind, so rootLayout and rootView refer to
    // one instance.
    this.rootLayout = rootView2;
    this.topCtrNewBottomLayout = topCtrNewBottomLayout;
    this.volumeLightHintLayout = volumeLightHintLayout;
    this.ctrLockLayout = ctrLockLayout;
    this.ctrErrorLayout = ctrErrorLayout;
    this.ctrBottomReplay = ctrBottomReplay;
    this.ctrLists = ctrLists;
    this.ctrListsClose = ctrListsClose;
    this.progressSb = progressSb;
    this.ctrTop = ctrTop;
    this.ctrListsTitle = ctrListsTitle;
    this.ctrLast = ctrLast;
    this.ctrCurrent = ctrCurrent;
    this.ctrTotal = ctrTotal;
    this.ctrName = ctrName;
    this.ctrSpeed = ctrSpeed;
    this.ctrProgress = ctrProgress;
    this.aliOutlayout = aliOutlayout;
    this.playView = playView;
    this.topLayout = topLayout;
    this.viewPager = viewPager;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, letting callers use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. Because no parent is
   * passed, the inflated root gets no layout params from a parent and the caller must supply them
   * when adding it somewhere.
   */
  @NonNull
  public static AliPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds its root to parent, then binds it. When attachToParent is
   * true, parent must be non-null, because the method calls parent.addView on it directly.
   */
  @NonNull
  public static AliPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToParent false lets LayoutInflater build layout params for the
    // root from parent while leaving the root detached. That way the returned root stays the
    // inflated view itself, which bind needs, instead of the parent that an attaching inflate
    // would return.
    View root = inflater.inflate(2131558436, parent, false);
    // Attaching is done by hand after inflation, so the root keeps the parent-derived layout
    // params and is added only once.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so a missing view throws only once the root is already
    // inside parent.
    return bind(root);
  }

  /**
   * Looks up each required view under its ID within rootView and its descendants, in a fixed
   * order. Each included sub-layout is wrapped in its own binding class. The results then go to
   * the constructor. The first lookup that returns null stops the sequence, and the method throws
   * a NullPointerException whose message carries that ID's resource name. A view of the wrong
   * class under an expected ID surfaces as a ClassCastException from the assignment instead.
   */
  @NonNull
  public static AliPlayBinding bind(@NonNull View rootView) {
    // Always assigned just before each lookup, so when a lookup fails it holds the ID that was not
    // found; the throw after the block reads it.
    int id;
    // Labeled block used as an early exit: break missingId skips the return and falls through to
    // the throw below. Reaching the end of the block means every lookup succeeded and the method
    // has already returned.
    missingId: {
      // For example, if the first two lookups succeed and the third returns null, id still holds
      // the third lookup's ID at the break, so the message names that view's resource.
      id = 2131361813;
      AbsoluteLayout absoluteLayout = rootView.findViewById(2131361813);
      if (absoluteLayout == null) {
        break missingId;
      }

      id = 2131361905;
      TextView actionText = rootView.findViewById(2131361905);
      if (actionText == null) {
        break missingId;
      }

      id = 2131361930;
      AppBarLayout appBarLayout = rootView.findViewById(2131361930);
      if (appBarLayout == null) {
        break missingId;
      }

      id = 2131361965;
      ImageView backImage = rootView.findViewById(2131361965);
      if (backImage == null) {
        break missingId;
      }

      id = 2131361975;
      LinearLayout bottomBtn = rootView.findViewById(2131361975);
      if (bottomBtn == null) {
        break missingId;
      }

      id = 2131362075;
      LinearLayout bottomItem = rootView.findViewById(2131362075);
      if (bottomItem == null) {
        break missingId;
      }

      id = 2131362121;
      ImageView nextImage = rootView.findViewById(2131362121);
      if (nextImage == null) {
        break missingId;
      }

      id = 2131362155;
      ImageView pauseImage = rootView.findViewById(2131362155);
      if (pauseImage == null) {
        break missingId;
      }

      id = 2131362157;
      ImageView pauseUpImage = rootView.findViewById(2131362157);
      if (pauseUpImage == null) {
        break missingId;
      }

      id = 2131362323;
      CoordinatorLayout playCoordinatorLayout = rootView.findViewById(2131362323);
      if (playCoordinatorLayout == null) {
        break missingId;
      }

      id = 2131362331;
      TextView playTitle = rootView.findViewById(2131362331);
      if (playTitle == null) {
        break missingId;
      }

      id = 2131362337;
      LinearLayout playViewLayout = rootView.findViewById(2131362337);
      if (playViewLayout == null) {
        break missingId;
      }

      id = 2131362421;
      ImageView screenSizeImage = rootView.findViewById(2131362421);
      if (screenSizeImage == null) {
        break missingId;
      }

      id = 2131362424;
      TextView sizeText = rootView.findViewById(2131362424);
      if (sizeText == null) {
        break missingId;
      }

      id = 2131362484;
      SurfaceView surfaceView = rootView.findViewById(2131362484);
      if (surfaceView == null) {
        break missingId;
      }

      id = 2131362540;
      ImageView aliLockImage = rootView.findViewById(2131362540);
      if (aliLockImage == null) {
        break missingId;
      }

      id = 2131362563;
      // An included layout is fetched as a plain View because only its own binding class knows its
      // inner structure. The null check here covers only the include's root.
      View includeLayout = rootView.findViewById(2131362563);
      if (includeLayout == null) {
        break missingId;
      }
      // Inner views are resolved by PlayerControlsBinding.bind, whose checks and errors are its
      // own, so an exception thrown there escapes this method as is.
      PlayerControlsBinding binding_includeLayout = PlayerControlsBinding.bind(includeLayout);

      id = 2131362644;
      GridView includeLayout1 = rootView.findViewById(2131362644);
      if (includeLayout1 == null) {
        break missingId;
      }

      id = 2131362747;
      ImageView bLike = rootView.findViewById(2131362747);
      if (bLike == null) {
        break missingId;
      }

      id = 2131362783;
      ImageView bLikeImg = rootView.findViewById(2131362783);
      if (bLikeImg == null) {
        break missingId;
      }

      id = 2131362828;
      ImageView bReward = rootView.findViewById(2131362828);
      if (bReward == null) {
        break missingId;
      }

      id = 2131362841;
      ImageView bResAddImg = rootView.findViewById(2131362841);
      if (bResAddImg == null) {
        break missingId;
      }

      id = 2131362876;
      TextView bResAddText = rootView.findViewById(2131362876);
      if (bResAddText == null) {
        break missingId;
      }

      id = 2131362897;
      ImageView bShare = rootView.findViewById(2131362897);
      if (bShare == null) {
        break missingId;
      }

      id = 2131362959;
      LinearLayout bottomBtnView = rootView.findViewById(2131362959);
      if (bottomBtnView == null) {
        break missingId;
      }

      id = 2131362985;
      RelativeLayout fullscreenLayout = rootView.findViewById(2131362985);
      if (fullscreenLayout == null) {
        break missingId;
      }

      id = 2131362993;
      LinearLayout itemViewNewNoteLayout = rootView.findViewById(2131362993);
      if (itemViewNewNoteLayout == null) {
        break missingId;
      }

      id = 2131363013;
      LinearLayout itemViewNewQuestionLayout = rootView.findViewById(2131363013);
      if (itemViewNewQuestionLayout == null) {
        break missingId;
      }

      id = 2131363031;
      LinearLayout itemViewNewTabLayout = rootView.findViewById(2131363031);
      if (itemViewNewTabLayout == null) {
        break missingId;
      }

      id = 2131363238;
      RelativeLayout naliBg = rootView.findViewById(2131363238);
      if (naliBg == null) {
        break missingId;
      }

      id = 2131363350;
      TextView naliText = rootView.findViewById(2131363350);
      if (naliText == null) {
        break missingId;
      }

      id = 2131363454;
      TextView nendText = rootView.findViewById(2131363454);
      if (nendText == null) {
        break missingId;
      }

      id = 2131363458;
      ProgressBar progressBar = rootView.findViewById(2131363458);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131363473;
      View topCtrNewNoteLayout = rootView.findViewById(2131363473);
      if (topCtrNewNoteLayout == null) {
        break missingId;
      }
      // Same pattern as the other includes: check the include's root here, then delegate its inner
      // lookups to the child binding.
      NoteLayoutBinding binding_topCtrNewNoteLayout = NoteLayoutBinding.bind(topCtrNewNoteLayout);

      id = 2131363478;
      ImageView ctrForward = rootView.findViewById(2131363478);
      if (ctrForward == null) {
        break missingId;
      }

      id = 2131363509;
      TextView ctrForwardText = rootView.findViewById(2131363509);
      if (ctrForwardText == null) {
        break missingId;
      }

      id = 2131363535;
      ImageView ctrReplay = rootView.findViewById(2131363535);
      if (ctrReplay == null) {
        break missingId;
      }

      id = 2131363587;
      View itemViewNewQuestionItem = rootView.findViewById(2131363587);
      if (itemViewNewQuestionItem == null) {
        break missingId;
      }
      NewQuestionItemBinding binding_itemViewNewQuestionItem = NewQuestionItemBinding.bind(itemViewNewQuestionItem);

      id = 2131363605;
      View itemViewNewTabEmptyView = rootView.findViewById(2131363605);
      if (itemViewNewTabEmptyView == null) {
        break missingId;
      }
      EmptyViewRootBinding binding_itemViewNewTabEmptyView = EmptyViewRootBinding.bind(itemViewNewTabEmptyView);

      id = 2131363614;
      RelativeLayout layoutGesture = rootView.findViewById(2131363614);
      if (layoutGesture == null) {
        break missingId;
      }

      id = 2131363625;
      View layoutProgressHint = rootView.findViewById(2131363625);
      if (layoutProgressHint == null) {
        break missingId;
      }
      DialogBinding binding_layoutProgressHint = DialogBinding.bind(layoutProgressHint);

      // The root is cast rather than looked up, so a layout whose root is not a RelativeLayout
      // fails here with ClassCastException, after the earlier lookups and nested bindings have
      // already run.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = 2131363684;
      View topCtrNewBottomLayout = rootView.findViewById(2131363684);
      if (topCtrNewBottomLayout == null) {
        break missingId;
      }
      // Wrapped after the root cast, so a cast failure prevents this and the later lookups from
      // running.
      BottomPanelBinding binding_topCtrNewBottomLayout = BottomPanelBinding.bind(topCtrNewBottomLayout);

      id = 2131363705;
      RelativeLayout volumeLightHintLayout = rootView.findViewById(2131363705);
      if (volumeLightHintLayout == null) {
        break missingId;
      }

      id = 2131363706;
      LinearLayout ctrLockLayout = rootView.findViewById(2131363706);
      if (ctrLockLayout == null) {
        break missingId;
      }

      id = 2131363768;
      RelativeLayout ctrErrorLayout = rootView.findViewById(2131363768);
      if (ctrErrorLayout == null) {
        break missingId;
      }

      id = 2131363778;
      LinearLayout ctrBottomReplay = rootView.findViewById(2131363778);
      if (ctrBottomReplay == null) {
        break missingId;
      }

      id = 2131363787;
      RecyclerView ctrLists = rootView.findViewById(2131363787);
      if (ctrLists == null) {
        break missingId;
      }

      id = 2131363795;
      ImageView ctrListsClose = rootView.findViewById(2131363795);
      if (ctrListsClose == null) {
        break missingId;
      }

      id = 2131363851;
      SeekBar progressSb = rootView.findViewById(2131363851);
      if (progressSb == null) {
        break missingId;
      }

      id = 2131363883;
      ImageView ctrTop = rootView.findViewById(2131363883);
      if (ctrTop == null) {
        break missingId;
      }

      id = 2131363900;
      TextView ctrListsTitle = rootView.findViewById(2131363900);
      if (ctrListsTitle == null) {
        break missingId;
      }

      id = 2131364048;
      ImageView ctrLast = rootView.findViewById(2131364048);
      if (ctrLast == null) {
        break missingId;
      }

      id = 2131364177;
      TextView ctrCurrent = rootView.findViewById(2131364177);
      if (ctrCurrent == null) {
        break missingId;
      }

      // This lookup uses an ID from a library's R class. findViewById returns the first matching
      // view it finds in the tree, so another view carrying the same ID earlier in the search
      // would be returned here instead.
      id = androidx.media.R.id.title;
      TextView ctrTotal = rootView.findViewById(androidx.media.R.id.title);
      if (ctrTotal == null) {
        break missingId;
      }

      id = 2131364396;
      TextView ctrName = rootView.findViewById(2131364396);
      if (ctrName == null) {
        break missingId;
      }

      id = 2131364515;
      TextView ctrSpeed = rootView.findViewById(2131364515);
      if (ctrSpeed == null) {
        break missingId;
      }

      id = 2131364538;
      TextView ctrProgress = rootView.findViewById(2131364538);
      if (ctrProgress == null) {
        break missingId;
      }

      id = 2131364645;
      RelativeLayout aliOutlayout = rootView.findViewById(2131364645);
      if (aliOutlayout == null) {
        break missingId;
      }

      id = 2131364653;
      AliyunVodPlayerView playView = rootView.findViewById(2131364653);
      if (playView == null) {
        break missingId;
      }

      id = 2131364659;
      RelativeLayout topLayout = rootView.findViewById(2131364659);
      if (topLayout == null) {
        break missingId;
      }

      id = 2131364707;
      ScrollViewPager viewPager = rootView.findViewById(2131364707);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's declared order. For included layouts the child
      // bindings are passed, not the raw views, and rootView2 is passed twice, once as the root
      // and once as rootLayout.
      return new AliPlayBinding(rootView2, absoluteLayout, actionText,
          appBarLayout, backImage, bottomBtn, bottomItem, nextImage, pauseImage, pauseUpImage,
          playCoordinatorLayout, playTitle, playViewLayout, screenSizeImage, sizeText, surfaceView,
          aliLockImage, binding_includeLayout, includeLayout1, bLike, bLikeImg, bReward,
          bResAddImg, bResAddText, bShare, bottomBtnView, fullscreenLayout,
          itemViewNewNoteLayout, itemViewNewQuestionLayout, itemViewNewTabLayout, naliBg, naliText,
          nendText, progressBar, binding_topCtrNewNoteLayout, ctrForward, ctrForwardText, ctrReplay,
          binding_itemViewNewQuestionItem, binding_itemViewNewTabEmptyView, layoutGesture,
          binding_layoutProgressHint, rootView2, binding_topCtrNewBottomLayout, volumeLightHintLayout,
          ctrLockLayout, ctrErrorLayout, ctrBottomReplay, ctrLists, ctrListsClose, progressSb,
          ctrTop, ctrListsTitle, ctrLast, ctrCurrent, ctrTotal, ctrName, ctrSpeed, ctrProgress,
          aliOutlayout, playView, topLayout, viewPager);
    }
    // Only reached through a break. getResourceName resolves the recorded ID to its full
    // package:type/entry name using rootView's resources, so the message identifies the view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not match this binding. No partial binding is returned, so
    // callers either get every field filled or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
