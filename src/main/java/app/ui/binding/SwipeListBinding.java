/*
 * Collects thirteen view references for a layout with a RelativeLayout root, one of them a nested
 * BottomBarBinding. inflate builds the layout from a fixed resource id, optionally adds it to a
 * parent, and passes it to bind. bind checks each child id in order and throws a
 * NullPointerException naming the first missing resource. Two lookups use ids from the imported R
 * class; the rest use literal ids.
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
import androidx.viewbinding.ViewBinding;

import com.belraren.view.MyGridView;
import com.mobile.auth.R;

/**
 * SwipeListBinding 用于绑定 SWIPE LIST 对应布局中的视图引用。
 */
public final class SwipeListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Found through the bottom id of the imported R class. It is the first lookup in bind.
     */
    @NonNull
    public final ImageView bottomIcon;

    @NonNull
    public final TextView bottomTitle;

    /**
     * The view carrying this id must be a MyGridView or a subclass, because the lookup result is
     * assigned to that type.
     */
    @NonNull
    public final MyGridView gridView;

    /**
     * Uses the same id that TabPagerBinding reads as bannerIcon and TwoIconBinding reads as
     * firstIcon. Each binding searches only its own root.
     */
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * Built by BottomBarBinding.bind from an included view. That call runs before the
     * SwipeRefreshLayout is looked up, so a missing child there stops bind early.
     */
    @NonNull
    public final BottomBarBinding headerBar;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Found through the top id of the imported R class. It is the second-to-last lookup.
     */
    @NonNull
    public final LinearLayout topLayout;

    /**
     * The final lookup. TwoIconBinding reads its label from the same id.
     */
    @NonNull
    public final TextView footerText;

    /**
     * Stores the arguments without checks; bind is the path that verifies each view first.
     */
    public SwipeListBinding(@NonNull RelativeLayout rootLayout,
                            @NonNull ImageView bottomIcon,
                            @NonNull TextView bottomTitle,
                            @NonNull MyGridView gridView,
                            @NonNull ImageView iconView,
                            @NonNull TextView titleText,
                            @NonNull TextView subtitleText,
                            @NonNull RelativeLayout contentLayout,
                            @NonNull BottomBarBinding headerBar,
                            @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout,
                            @NonNull ScrollView scrollView,
                            @NonNull LinearLayout topLayout,
                            @NonNull TextView footerText) {
        this.rootLayout = rootLayout;
        this.bottomIcon = bottomIcon;
        this.bottomTitle = bottomTitle;
        this.gridView = gridView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.headerBar = headerBar;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.topLayout = topLayout;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and leaves the view detached.
     */
    @NonNull
    public static SwipeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is then called on it.
     */
    @NonNull
    public static SwipeListBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout's own root, which bind needs,
        // while still using parent for layout params.
        View root = inflater.inflate(2131558566, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout for the cast on success. A found view of the wrong type
     * fails with ClassCastException rather than reaching the throw below.
     */
    @NonNull
    public static SwipeListBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress so the throw at the end can name the missing view.
        int id = R.id.bottom;
        ImageView bottomIcon = rootView.findViewById(id);
        if (bottomIcon != null) {
            id = 2131362377;
            TextView bottomTitle = rootView.findViewById(id);
            if (bottomTitle != null) {
                id = 2131362644;
                MyGridView gridView = rootView.findViewById(id);
                if (gridView != null) {
                    id = 2131362745;
                    ImageView iconView = rootView.findViewById(id);
                    if (iconView != null) {
                        id = 2131363282;
                        TextView titleText = rootView.findViewById(id);
                        if (titleText != null) {
                            id = 2131363392;
                            TextView subtitleText = rootView.findViewById(id);
                            if (subtitleText != null) {
                                id = 2131363695;
                                RelativeLayout contentLayout = rootView.findViewById(id);
                                if (contentLayout != null) {
                                    id = 2131363720;
                                    // The include is checked as a plain View first; its children
                                    // are checked by BottomBarBinding.bind.
                                    View headerView = rootView.findViewById(id);
                                    if (headerView != null) {
                                        BottomBarBinding headerBar = BottomBarBinding.bind(headerView);
                                        id = 2131363971;
                                        androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout =
                                                rootView.findViewById(id);
                                        if (refreshLayout != null) {
                                            id = 2131364020;
                                            ScrollView scrollView = rootView.findViewById(id);
                                            if (scrollView != null) {
                                                id = R.id.top;
                                                LinearLayout topLayout = rootView.findViewById(id);
                                                if (topLayout != null) {
                                                    id = 2131364539;
                                                    TextView footerText = rootView.findViewById(id);
                                                    if (footerText != null) {
                                                        // Reached only when all twelve lookups and the
                                                        // nested bind have succeeded.
                                                        return new SwipeListBinding((RelativeLayout) rootView,
                                                                bottomIcon,
                                                                bottomTitle,
                                                                gridView,
                                                                iconView,
                                                                titleText,
                                                                subtitleText,
                                                                contentLayout,
                                                                headerBar,
                                                                refreshLayout,
                                                                scrollView,
                                                                topLayout,
                                                                footerText);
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
        // For example, if the ScrollView is absent, id is 2131364020 at this point and its
        // resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
