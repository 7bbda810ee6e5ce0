/*
 * Binds a small list screen: a ListView, a SwipeRefreshLayout and two included layouts, each
 * wrapped in its own binding. inflate builds the tree from a fixed layout resource and calls bind.
 * bind checks the four IDs in order, wraps each include as soon as it is found, and builds the
 * instance or throws a NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class SwipeRefreshListBinding implements ViewBinding {
    @NonNull
    public final EmptyStateBinding emptyBinding;

    @NonNull
    public final ListView listView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final BottomBarBinding toolbarBinding;

    /**
     * Only assigns fields; the parameters follow the lookup order in bind.
     */
    public SwipeRefreshListBinding(@NonNull RelativeLayout rootView, @NonNull ListView listView, @NonNull EmptyStateBinding emptyBinding, @NonNull BottomBarBinding toolbarBinding, @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.listView = listView;
        this.emptyBinding = emptyBinding;
        this.toolbarBinding = toolbarBinding;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwipeRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwipeRefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching and from returning parent, so bind
        // receives this layout's root; the parent only supplies LayoutParams.
        View root = inflater.inflate(2131558511, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwipeRefreshListBinding bind(@NonNull View rootView) {
        int id;
        // The four lookups are nested, so the first null ends the chain and only that ID is
        // reported.
        ListView listView = rootView.findViewById(2131363181);
        if (listView != null) {
            View emptyView = rootView.findViewById(2131363695);
            if (emptyView != null) {
                // The include root is wrapped immediately, so anything EmptyStateBinding.bind
                // throws comes before the toolbar and refresh lookups.
                EmptyStateBinding emptyBinding = EmptyStateBinding.bind(emptyView);
                View toolbarView = rootView.findViewById(2131363720);
                if (toolbarView != null) {
                    BottomBarBinding toolbarBinding = BottomBarBinding.bind(toolbarView);
                    SwipeRefreshLayout refreshLayout = rootView.findViewById(2131363971);
                    if (refreshLayout != null) {
                        // Requires a RelativeLayout root; any other type throws ClassCastException
                        // after all four lookups have passed.
                        return new SwipeRefreshListBinding((RelativeLayout) rootView, listView, emptyBinding, toolbarBinding, refreshLayout);
                    }
                    id = 2131363971;
                } else {
                    id = 2131363720;
                }
            } else {
                id = 2131363695;
            }
        } else {
            id = 2131363181;
        }
        // getResourceName turns the recorded ID into a readable name for the message, or throws
        // Resources.NotFoundException if the ID is unknown.
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
