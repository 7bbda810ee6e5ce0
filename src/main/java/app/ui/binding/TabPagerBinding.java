/*
 * Binds a screen with a RelativeLayout root holding a ViewPager, tab views, a GridView and four
 * nested bindings for included layouts. inflate builds the layout from a fixed resource id, may
 * add it to a parent, then calls bind. bind looks up nineteen ids in a fixed order. The first
 * three are included views handed to NavBarBinding, ImageOnlyBinding and DetailPanelBinding; a
 * fourth include goes to FooterBarBinding late in the chain. A missing view, here or inside a
 * nested layout, ends bind with a NullPointerException naming that view's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * TabPagerBinding 用于绑定 TAB PAGER 对应布局中的视图引用。
 */
public final class TabPagerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Built by NavBarBinding.bind from the first view bind finds. A missing child of that layout
     * throws before anything else here is checked.
     */
    @NonNull
    public final NavBarBinding navBar;

    /**
     * An ImageOnlyBinding, so the included view must be a RelativeLayout that contains the single
     * ImageView ImageOnlyBinding.bind looks for.
     */
    @NonNull
    public final ImageOnlyBinding imageBar;

    /**
     * A DetailPanelBinding. Its twenty lookups all run inside this class's bind, before bannerIcon
     * is checked.
     */
    @NonNull
    public final DetailPanelBinding detailPanel;

    /**
     * bannerIcon and logoIcon use the same two ids that TwoIconBinding reads as firstIcon and
     * secondIcon.
     */
    @NonNull
    public final ImageView bannerIcon;

    @NonNull
    public final ImageView logoIcon;

    /**
     * The ViewPager and the tab views after it use closely spaced ids and are resolved in the
     * order declared here.
     */
    @NonNull
    public final ViewPager contentPager;

    @NonNull
    public final LinearLayout tabLayout;

    /**
     * Tab views are checked in field order, which mixes ImageViews and TextViews; for example,
     * tabLabel2 is looked up before tabIcon2.
     */
    @NonNull
    public final ImageView tabIcon1;

    @NonNull
    public final TextView tabLabel1;

    @NonNull
    public final TextView tabLabel2;

    @NonNull
    public final ImageView tabIcon2;

    @NonNull
    public final ImageView tabIcon3;

    @NonNull
    public final TextView tabLabel3;

    /**
     * A platform GridView, unlike the MyGridView that SwipeListBinding uses.
     */
    @NonNull
    public final GridView gridView;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * The fourth nested binding, created by FooterBarBinding.bind right after footerLayout is
     * found.
     */
    @NonNull
    public final FooterBarBinding footerBar;

    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * Held as a plain View, so a view of any type carrying this id passes.
     */
    @NonNull
    public final View overlay;

    /**
     * The last lookup. Once it resolves, the constructor is called.
     */
    @NonNull
    public final ImageView closeIcon;

    /**
     * Stores the twenty arguments and performs no checks; bind verifies every view and nested
     * binding before calling it.
     */
    public TabPagerBinding(@NonNull RelativeLayout rootLayout,
                           @NonNull NavBarBinding navBar,
                           @NonNull ImageOnlyBinding imageBar,
                           @NonNull DetailPanelBinding detailPanel,
                           @NonNull ImageView bannerIcon,
                           @NonNull ImageView logoIcon,
                           @NonNull ViewPager contentPager,
                           @NonNull LinearLayout tabLayout,
                           @NonNull ImageView tabIcon1,
                           @NonNull TextView tabLabel1,
                           @NonNull TextView tabLabel2,
                           @NonNull ImageView tabIcon2,
                           @NonNull ImageView tabIcon3,
                           @NonNull TextView tabLabel3,
                           @NonNull GridView gridView,
                           @NonNull LinearLayout footerLayout,
                           @NonNull FooterBarBinding footerBar,
                           @NonNull LinearLayout bottomLayout,
                           @NonNull View overlay,
                           @NonNull ImageView closeIcon) {
        this.rootLayout = rootLayout;
        this.navBar = navBar;
        this.imageBar = imageBar;
        this.detailPanel = detailPanel;
        this.bannerIcon = bannerIcon;
        this.logoIcon = logoIcon;
        this.contentPager = contentPager;
        this.tabLayout = tabLayout;
        this.tabIcon1 = tabIcon1;
        this.tabLabel1 = tabLabel1;
        this.tabLabel2 = tabLabel2;
        this.tabIcon2 = tabIcon2;
        this.tabIcon3 = tabIcon3;
        this.tabLabel3 = tabLabel3;
        this.gridView = gridView;
        this.footerLayout = footerLayout;
        this.footerBar = footerBar;
        this.bottomLayout = bottomLayout;
        this.overlay = overlay;
        this.closeIcon = closeIcon;
    }

    /**
     * Returns the RelativeLayout that bind cast from the view it was given.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and no attachment.
     */
    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // which is what bind expects, while parent still shapes the layout params.
        View root = inflater.inflate(2131558533, parent, false);
        // The view is attached before bind runs, so a failing bind leaves it already added to
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout for the final cast. A found view of the wrong type fails
     * with ClassCastException instead of the null path.
     */
    @NonNull
    public static TabPagerBinding bind(@NonNull View rootView) {
        // id holds the id of the lookup in progress, so the throw at the end names the missing
        // view.
        int id = 2131362296;
        // Each include is fetched as a plain View and checked for null, then passed to its
        // binding's bind, which checks the include's own children.
        View navBarView = rootView.findViewById(id);
        if (navBarView != null) {
            NavBarBinding navBar = NavBarBinding.bind(navBarView);
            id = 2131362297;
            View imageBarView = rootView.findViewById(id);
            if (imageBarView != null) {
                ImageOnlyBinding imageBar = ImageOnlyBinding.bind(imageBarView);
                id = 2131362409;
                View detailPanelView = rootView.findViewById(id);
                if (detailPanelView != null) {
                    // If the detail panel lacks one of its children, DetailPanelBinding.bind
                    // throws its own NullPointerException, and no later line here runs.
                    DetailPanelBinding detailPanel = DetailPanelBinding.bind(detailPanelView);
                    id = 2131362745;
                    ImageView bannerIcon = rootView.findViewById(id);
                    if (bannerIcon != null) {
                        id = 2131362812;
                        ImageView logoIcon = rootView.findViewById(id);
                        if (logoIcon != null) {
                            id = 2131363362;
                            ViewPager contentPager = rootView.findViewById(id);
                            if (contentPager != null) {
                                id = 2131363363;
                                LinearLayout tabLayout = rootView.findViewById(id);
                                if (tabLayout != null) {
                                    id = 2131363364;
                                    ImageView tabIcon1 = rootView.findViewById(id);
                                    if (tabIcon1 != null) {
                                        id = 2131363365;
                                        TextView tabLabel1 = rootView.findViewById(id);
                                        if (tabLabel1 != null) {
                                            id = 2131363367;
                                            TextView tabLabel2 = rootView.findViewById(id);
                                            if (tabLabel2 != null) {
                                                id = 2131363368;
                                                ImageView tabIcon2 = rootView.findViewById(id);
                                                if (tabIcon2 != null) {
                                                    id = 2131363370;
                                                    ImageView tabIcon3 = rootView.findViewById(id);
                                                    if (tabIcon3 != null) {
                                                        id = 2131363372;
                                                        TextView tabLabel3 = rootView.findViewById(id);
                                                        if (tabLabel3 != null) {
                                                            id = 2131363373;
                                                            GridView gridView = rootView.findViewById(id);
                                                            if (gridView != null) {
                                                                id = 2131363377;
                                                                LinearLayout footerLayout = rootView.findViewById(id);
                                                                if (footerLayout != null) {
                                                                    id = 2131363379;
                                                                    View footerBarView = rootView.findViewById(id);
                                                                    if (footerBarView != null) {
                                                                        // FooterBarBinding.bind runs only after every
                                                                        // earlier lookup has passed, so its failures are
                                                                        // reported only on an otherwise complete screen.
                                                                        FooterBarBinding footerBar = FooterBarBinding.bind(footerBarView);
                                                                        id = 2131363913;
                                                                        LinearLayout bottomLayout = rootView.findViewById(id);
                                                                        if (bottomLayout != null) {
                                                                            id = 2131363914;
                                                                            View overlay = rootView.findViewById(id);
                                                                            if (overlay != null) {
                                                                                id = 2131364042;
                                                                                ImageView closeIcon = rootView.findViewById(id);
                                                                                if (closeIcon != null) {
                                                                                    // Reached only when all nineteen lookups and all
                                                                                    // four nested binds have succeeded.
                                                                                    return new TabPagerBinding((RelativeLayout) rootView,
                                                                                            navBar,
                                                                                            imageBar,
                                                                                            detailPanel,
                                                                                            bannerIcon,
                                                                                            logoIcon,
                                                                                            contentPager,
                                                                                            tabLayout,
                                                                                            tabIcon1,
                                                                                            tabLabel1,
                                                                                            tabLabel2,
                                                                                            tabIcon2,
                                                                                            tabIcon3,
                                                                                            tabLabel3,
                                                                                            gridView,
                                                                                            footerLayout,
                                                                                            footerBar,
                                                                                            bottomLayout,
                                                                                            overlay,
                                                                                            closeIcon);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the included nav bar view is missing, id is still 2131362296, so its
        // resource name is reported and no other view is looked up.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
