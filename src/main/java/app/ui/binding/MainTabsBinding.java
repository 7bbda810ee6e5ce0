/*
 * Gathers the views of a tabbed screen layout into one object, including five included layouts
 * that are each wrapped in their own binding class. Both inflate overloads inflate the layout
 * without attaching it, attach it by hand when asked, and then hand the root to bind. bind walks
 * the resource IDs in a fixed order, stopping at the first one that resolves to nothing and
 * reporting it by resource name in a NullPointerException. A fully built instance therefore holds
 * a non-null reference for every field, and getRoot returns the same RelativeLayout that bind
 * received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class MainTabsBinding implements ViewBinding {
  /**
   * bind casts the root it receives to RelativeLayout, so the inflated layout must have one at its
   * top.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * This field and searchBar, panel, header, sidePanel and bottomPanel are bindings of included
   * layouts, built from a plain View that was found by ID.
   */
  @NonNull
  public final HeaderBarBinding titleBar;

  @NonNull
  public final ControlsBarBinding searchBar;

  @NonNull
  public final PlayerScreenBinding panel;

  @NonNull
  public final HeaderListBinding header;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final TrackItemBinding sidePanel;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final BottomPanelBinding bottomPanel;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager pager;

  /**
   * Performs no checks of its own; the non-null guarantee comes only from bind, which calls this
   * after every lookup has passed.
   */
  public MainTabsBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull HeaderBarBinding titleBar, @NonNull ControlsBarBinding searchBar,
      @NonNull PlayerScreenBinding panel, @NonNull HeaderListBinding header,
      @NonNull CoordinatorLayout coordinator, @NonNull ImageView banner,
      @NonNull TrackItemBinding sidePanel, @NonNull RelativeLayout container,
      @NonNull BottomPanelBinding bottomPanel, @NonNull RelativeLayout emptyView,
      @NonNull SlidingTabLayout tabLayout, @NonNull TextView title, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.titleBar = titleBar;
    this.searchBar = searchBar;
    this.panel = panel;
    this.header = header;
    this.coordinator = coordinator;
    this.banner = banner;
    this.sidePanel = sidePanel;
    this.container = container;
    this.bottomPanel = bottomPanel;
    this.emptyView = emptyView;
    this.tabLayout = tabLayout;
    this.title = title;
    this.pager = pager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the root has no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so inflate returns the layout root itself and never the
    // parent; attaching happens only through the explicit addView below.
    View root = inflater.inflate(2131558495, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Leaving this block through break skips the return, so control reaches the error code only
    // when a lookup has returned null.
    missingId: {
      id = 2131361930;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131362269;
      // The local name differs from the field it fills (titleBar); the view is found as a plain
      // View and then handed to the nested binding class.
      View barTitle = rootView.findViewById(id);
      if (barTitle == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind never receives null; it resolves the
      // included layout's own children.
      HeaderBarBinding titleBar = HeaderBarBinding.bind(barTitle);

      id = 2131362281;
      View barSearch = rootView.findViewById(id);
      if (barSearch == null) {
        break missingId;
      }
      ControlsBarBinding searchBar = ControlsBarBinding.bind(barSearch);

      id = 2131362282;
      View barScreen = rootView.findViewById(id);
      if (barScreen == null) {
        break missingId;
      }
      PlayerScreenBinding panel = PlayerScreenBinding.bind(barScreen);

      id = 2131362295;
      View homeCollect = rootView.findViewById(id);
      if (homeCollect == null) {
        break missingId;
      }
      HeaderListBinding header = HeaderListBinding.bind(homeCollect);

      id = 2131362323;
      // Coordinator and the other directly typed lookups rely on findViewById's generic return, so
      // a view with this ID but an incompatible class throws ClassCastException at this
      // assignment.
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      id = 2131362828;
      ImageView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = 2131363663;
      View homeSide = rootView.findViewById(id);
      if (homeSide == null) {
        break missingId;
      }
      // The included layout found under the local name homeSide becomes the sidePanel field, so
      // field names and local names here do not line up one to one.
      TrackItemBinding sidePanel = TrackItemBinding.bind(homeSide);

      id = 2131363664;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = 2131363684;
      View homeDetail = rootView.findViewById(id);
      if (homeDetail == null) {
        break missingId;
      }
      BottomPanelBinding bottomPanel = BottomPanelBinding.bind(homeDetail);

      id = 2131363705;
      RelativeLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = 2131364068;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131364538;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = 2131364707;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; several parameters share a
      // type, so swapping two of them would still compile.
      return new MainTabsBinding((RelativeLayout) rootView, appBar, titleBar, searchBar, panel,
          header, coordinator, banner, sidePanel, container, bottomPanel, emptyView, tabLayout,
          title, pager);
    }
    // Example: if every lookup up to emptyView succeeds and tabLayout is absent, id is 2131364068,
    // and the message carries that resource's package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
