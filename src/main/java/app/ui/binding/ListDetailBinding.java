/*
 * Binds a screen layout that combines header text views, a ListView, a SwipeRefreshLayout and two
 * included sub-layouts wrapped in their own bindings. inflate builds the tree from a fixed layout
 * resource and passes its root to bind. bind resolves eleven plain views and the two include roots
 * in one fixed order, wrapping each include right after finding it, and returns the filled
 * instance. When any lookup returns null, the ID recorded for that step becomes a resource name in
 * a thrown NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class ListDetailBinding implements ViewBinding {
    /**
     * Nested DetailEmptyBinding built from the include root under its ID; the included layout's
     * children are reached through it rather than through fields here.
     */
    @NonNull
    public final DetailEmptyBinding emptyBinding;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ListView listView;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout footerLayout;

    /**
     * Typed as the AndroidX SwipeRefreshLayout, so the view under its ID must be that class or a
     * subclass for bind's assignment to succeed.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Nested BottomBarBinding; the include root is located and wrapped early in bind, before the
     * ImageView lookup.
     */
    @NonNull
    public final BottomBarBinding toolbarBinding;

    /**
     * Only assigns fields. The parameters follow the lookup order in bind, not the field
     * declaration order, so several same-typed TextViews must be matched by name when constructing
     * directly.
     */
    public ListDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText, @NonNull LinearLayout headerLayout, @NonNull TextView dateText, @NonNull RelativeLayout contentLayout, @NonNull TextView subtitleText, @NonNull TextView countText, @NonNull BottomBarBinding toolbarBinding, @NonNull ImageView iconImage, @NonNull ListView listView, @NonNull RelativeLayout footerLayout, @NonNull DetailEmptyBinding emptyBinding, @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView hintText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.dateText = dateText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.toolbarBinding = toolbarBinding;
        this.iconImage = iconImage;
        this.listView = listView;
        this.footerLayout = footerLayout;
        this.emptyBinding = emptyBinding;
        this.refreshLayout = refreshLayout;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container LayoutParams and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams; false keeps the inflater from attaching, so root
        // is the layout's own top view and attaching is left to the addView below.
        View root = inflater.inflate(2131558548, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListDetailBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed nested order; the first null stops the chain, and only that ID is
        // reported even if later views are also absent.
        TextView titleText = rootView.findViewById(2131361903);
        if (titleText != null) {
            LinearLayout headerLayout = rootView.findViewById(2131361997);
            if (headerLayout != null) {
                TextView dateText = rootView.findViewById(2131362208);
                if (dateText != null) {
                    RelativeLayout contentLayout = rootView.findViewById(2131362209);
                    if (contentLayout != null) {
                        TextView subtitleText = rootView.findViewById(2131362389);
                        if (subtitleText != null) {
                            TextView countText = rootView.findViewById(2131362436);
                            if (countText != null) {
                                // The include root is fetched as a plain View and only its
                                // presence is checked here; what it must contain is left to
                                // BottomBarBinding.bind.
                                View toolbarView = rootView.findViewById(2131362460);
                                if (toolbarView != null) {
                                    // Wrapping happens immediately, so anything the nested bind
                                    // throws preempts the checks on every ID after this one.
                                    BottomBarBinding toolbarBinding = BottomBarBinding.bind(toolbarView);
                                    ImageView iconImage = rootView.findViewById(2131362745);
                                    if (iconImage != null) {
                                        ListView listView = rootView.findViewById(2131363181);
                                        if (listView != null) {
                                            RelativeLayout footerLayout = rootView.findViewById(2131363580);
                                            if (footerLayout != null) {
                                                View emptyView = rootView.findViewById(2131363602);
                                                if (emptyView != null) {
                                                    // Same pattern as the toolbar include: the
                                                    // empty-state root is wrapped as soon as it is
                                                    // found, before the SwipeRefreshLayout and hint
                                                    // lookups.
                                                    DetailEmptyBinding emptyBinding = DetailEmptyBinding.bind(emptyView);
                                                    SwipeRefreshLayout refreshLayout = rootView.findViewById(2131363905);
                                                    if (refreshLayout != null) {
                                                        TextView hintText = rootView.findViewById(2131364539);
                                                        if (hintText != null) {
                                                            // Reached only when all thirteen lookups passed; the
                                                            // root must be a RelativeLayout, or the cast throws
                                                            // ClassCastException.
                                                            return new ListDetailBinding((RelativeLayout) rootView, titleText, headerLayout, dateText, contentLayout, subtitleText, countText, toolbarBinding, iconImage, listView, footerLayout, emptyBinding, refreshLayout, hintText);
                                                        }
                                                        // Each else branch records exactly the ID whose
                                                        // lookup failed, so the message always names the
                                                        // first view missing in the chain order.
                                                        id = 2131364539;
                                                    } else {
                                                        id = 2131363905;
                                                    }
                                                } else {
                                                    id = 2131363602;
                                                }
                                            } else {
                                                id = 2131363580;
                                            }
                                        } else {
                                            id = 2131363181;
                                        }
                                    } else {
                                        id = 2131362745;
                                    }
                                } else {
                                    id = 2131362460;
                                }
                            } else {
                                id = 2131362436;
                            }
                        } else {
                            id = 2131362389;
                        }
                    } else {
                        id = 2131362209;
                    }
                } else {
                    id = 2131362208;
                }
            } else {
                id = 2131361997;
            }
        } else {
            id = 2131361903;
        }
        // getResourceName gives the package:type/entry form for the message. It throws
        // Resources.NotFoundException instead if the ID is not in the view's resources.
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
