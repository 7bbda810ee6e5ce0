/*
 * Holds typed references to the views of one inflated screen layout, so callers reach them as
 * fields instead of repeating lookups. inflate builds the view tree from a fixed layout resource
 * and hands its root to bind. bind looks up each required child by ID in a fixed order, wraps the
 * two included sub-layouts in their own binding classes, and builds the instance only when every
 * lookup succeeds. Fields are final and set once in the constructor, and getRoot returns the same
 * root that bind received.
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
import androidx.viewbinding.ViewBinding;

/**
 * The root type is fixed as RelativeLayout, so bind casts the view it receives to that type and
 * getRoot narrows its return type to match.
 */
public final class ActivityCartBinding implements ViewBinding {
    /**
     * Holds a nested binding rather than a view, so the included layout's children are reached
     * through this object.
     */
    @NonNull
    public final EmptyViewRootBinding emptyBinding;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ListView listView;

    @NonNull
    public final TextView moreText;

    /**
     * This is the exact view passed to bind, cast to RelativeLayout; getRoot hands back this same
     * instance.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout footerLayout;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final TextView titleText;

    /**
     * Also a nested binding, built by BottomBarBinding.bind from the include root found under its
     * ID, in the same way as emptyBinding.
     */
    @NonNull
    public final BottomBarBinding toolbarBinding;

    public ActivityCartBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText, @NonNull RelativeLayout contentLayout, @NonNull LinearLayout headerLayout, @NonNull TextView subtitleText, @NonNull TextView countText, @NonNull ImageView iconImage, @NonNull ListView listView, @NonNull TextView dateText, @NonNull TextView sizeText, @NonNull RelativeLayout footerLayout, @NonNull EmptyViewRootBinding emptyBinding, @NonNull BottomBarBinding toolbarBinding, @NonNull TextView hintText, @NonNull TextView moreText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.iconImage = iconImage;
        this.listView = listView;
        this.dateText = dateText;
        this.sizeText = sizeText;
        this.footerLayout = footerLayout;
        this.emptyBinding = emptyBinding;
        this.toolbarBinding = toolbarBinding;
        this.hintText = hintText;
        this.moreText = moreText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container and stays
     * detached until the caller adds it somewhere.
     */
    @NonNull
    public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build LayoutParams suited to it. Passing
        // false keeps the inflater from attaching and from returning the parent, so root is always
        // the layout's own top view and the addView below does the attaching.
        View root = inflater.inflate(2131558452, parent, false);
        if (attachToParent) {
            // Runs only when the caller asked to attach, so parent must be non-null in that case.
            // The view is added before bind runs, so a missing child is detected after the root is
            // already in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCartBinding bind(@NonNull View rootView) {
        // Receives the ID of the first lookup that returned null; only the failure path after the
        // nested ifs reads it.
        int id;
        // Each lookup is nested inside the previous success, so the first null skips all later
        // lookups. When several views are missing, only the earliest in this chain is reported.
        // findViewById also matches rootView itself, so any view with the ID in the tree satisfies
        // the check.
        TextView titleText = rootView.findViewById(2131361903);
        if (titleText != null) {
            RelativeLayout contentLayout = rootView.findViewById(2131361996);
            if (contentLayout != null) {
                LinearLayout headerLayout = rootView.findViewById(2131361997);
                if (headerLayout != null) {
                    TextView subtitleText = rootView.findViewById(2131362389);
                    if (subtitleText != null) {
                        TextView countText = rootView.findViewById(2131363442);
                        if (countText != null) {
                            ImageView iconImage = rootView.findViewById(2131362745);
                            if (iconImage != null) {
                                ListView listView = rootView.findViewById(2131363185);
                                if (listView != null) {
                                    TextView dateText = rootView.findViewById(2131362436);
                                    if (dateText != null) {
                                        TextView sizeText = rootView.findViewById(2131363507);
                                        if (sizeText != null) {
                                            RelativeLayout footerLayout = rootView.findViewById(2131363580);
                                            if (footerLayout != null) {
                                                // The included empty-state layout is fetched as a
                                                // plain View and wrapped by its own binding. Only
                                                // its presence is checked here; what happens to its
                                                // children is left to EmptyViewRootBinding.bind.
                                                View emptyView = rootView.findViewById(2131363605);
                                                if (emptyView != null) {
                                                    // The nested binding is built before the later
                                                    // lookups run, so anything EmptyViewRootBinding.bind
                                                    // throws surfaces before the IDs after this point
                                                    // are checked.
                                                    EmptyViewRootBinding emptyBinding = EmptyViewRootBinding.bind(emptyView);
                                                    View toolbarView = rootView.findViewById(2131363720);
                                                    if (toolbarView != null) {
                                                        BottomBarBinding toolbarBinding = BottomBarBinding.bind(toolbarView);
                                                        TextView hintText = rootView.findViewById(2131364539);
                                                        if (hintText != null) {
                                                            TextView moreText = rootView.findViewById(2131364734);
                                                            if (moreText != null) {
                                                                // Reached only after all fourteen checks pass. The
                                                                // cast requires the root to be a RelativeLayout, and
                                                                // any other root type throws ClassCastException
                                                                // here.
                                                                return new ActivityCartBinding((RelativeLayout) rootView, titleText, contentLayout, headerLayout, subtitleText, countText, iconImage, listView, dateText, sizeText, footerLayout, emptyBinding, toolbarBinding, hintText, moreText);
                                                            }
                                                            // Each else branch records the ID whose lookup just
                                                            // returned null, so the recorded ID always matches
                                                            // the failed step.
                                                            id = 2131364734;
                                                        } else {
                                                            id = 2131364539;
                                                        }
                                                    } else {
                                                        id = 2131363720;
                                                    }
                                                } else {
                                                    id = 2131363605;
                                                }
                                            } else {
                                                id = 2131363580;
                                            }
                                        } else {
                                            id = 2131363507;
                                        }
                                    } else {
                                        id = 2131362436;
                                    }
                                } else {
                                    id = 2131363185;
                                }
                            } else {
                                id = 2131362745;
                            }
                        } else {
                            id = 2131363442;
                        }
                    } else {
                        id = 2131362389;
                    }
                } else {
                    id = 2131361997;
                }
            } else {
                id = 2131361996;
            }
        } else {
            id = 2131361903;
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        // It throws Resources.NotFoundException instead if the ID is unknown to the view's
        // resources.
        String missing = rootView.getResources().getResourceName(id);
        // Reports the missing view as a NullPointerException at bind time. Nothing here catches
        // it, so both inflate overloads pass it on to their callers.
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
