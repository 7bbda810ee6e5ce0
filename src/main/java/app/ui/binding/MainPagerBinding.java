/*
 * Binds a layout with a LinearLayout root holding, among others, an AppBarLayout, a
 * CoordinatorLayout, images, a ViewPager and a VpSwipeRefreshLayout, exposing each as a typed
 * final field. Only the three-argument inflate exists; it inflates the layout and hands the root
 * to bind. bind looks the ten children up one by one in a fixed order and either builds the holder
 * or throws NullPointerException naming the first missing child. The root view fills two fields,
 * rootLayout and footerLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belraren.view.RoundImg;
import com.belraren.view.VpSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class MainPagerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final RoundImg avatarImage;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final RelativeLayout contentRelative;

    /**
     * Refers to the same object as rootLayout, because bind passes the cast root for both
     * constructor parameters.
     */
    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View separatorView;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final VpSwipeRefreshLayout refreshLayout;

    /**
     * Takes twelve references and stores them as given; only bind checks that the looked-up ones
     * exist.
     */
    public MainPagerBinding(@NonNull LinearLayout rootLayout, @NonNull AppBarLayout appBar,
            @NonNull CoordinatorLayout coordinator, @NonNull RoundImg avatarImage,
            @NonNull ImageView bannerImage, @NonNull LinearLayout headerLayout,
            @NonNull RelativeLayout contentRelative, @NonNull LinearLayout footerLayout,
            @NonNull TextView titleText, @NonNull View separatorView, @NonNull ViewPager viewPager,
            @NonNull VpSwipeRefreshLayout refreshLayout) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.avatarImage = avatarImage;
        this.bannerImage = bannerImage;
        this.headerLayout = headerLayout;
        this.contentRelative = contentRelative;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.separatorView = separatorView;
        this.viewPager = viewPager;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MainPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false the parent, if any, only supplies LayoutParams; adding is
        // done by hand so bind receives the inflated root, and a true attachToParent with a null
        // parent throws NullPointerException from addView.
        View rootView = inflater.inflate(2131558468, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static MainPagerBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress; each successful check moves it to the next ID, so a
        // fall-through to the end names exactly the first missing view, e.g. a missing
        // CoordinatorLayout leaves 2131362323.
        int id = 2131361930;
        AppBarLayout appBar = rootView.findViewById(2131361930);
        if (appBar != null) {
            id = 2131362323;
            CoordinatorLayout coordinator = rootView.findViewById(2131362323);
            if (coordinator != null) {
                id = 2131362735;
                RoundImg avatarImage = rootView.findViewById(2131362735);
                if (avatarImage != null) {
                    id = 2131362745;
                    ImageView bannerImage = rootView.findViewById(2131362745);
                    if (bannerImage != null) {
                        id = 2131362974;
                        LinearLayout headerLayout = rootView.findViewById(2131362974);
                        if (headerLayout != null) {
                            id = 2131363238;
                            RelativeLayout contentRelative = rootView.findViewById(2131363238);
                            if (contentRelative != null) {
                                // This root cast sits between lookups, so it runs only after the
                                // first six children are found: a non-LinearLayout root missing an
                                // early child reports that child, while one with those children
                                // present throws ClassCastException here.
                                LinearLayout footerLayout = (LinearLayout) rootView;
                                id = 2131364539;
                                TextView titleText = rootView.findViewById(2131364539);
                                if (titleText != null) {
                                    id = 2131364664;
                                    View separatorView = rootView.findViewById(2131364664);
                                    if (separatorView != null) {
                                        id = 2131364709;
                                        ViewPager viewPager = rootView.findViewById(2131364709);
                                        if (viewPager != null) {
                                            id = 2131364722;
                                            VpSwipeRefreshLayout refreshLayout = rootView.findViewById(2131364722);
                                            if (refreshLayout != null) {
                                                // footerLayout is passed twice, for the root and for
                                                // the footer parameter, so both fields end up
                                                // holding the root view.
                                                return new MainPagerBinding(footerLayout, appBar, coordinator, avatarImage,
                                                        bannerImage, headerLayout, contentRelative, footerLayout, titleText,
                                                        separatorView, viewPager, refreshLayout);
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

        // getResourceName turns the ID into its package:type/entry name for the message; it throws
        // Resources.NotFoundException instead if the ID has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
