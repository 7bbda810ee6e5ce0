/*
 * Gathers sixteen references for a screen under a RelativeLayout root; two of them are nested
 * bindings built from included views. inflate creates the layout from a fixed resource id without
 * attaching it, optionally adds it to a parent, then delegates to bind. bind resolves each child
 * id in order and throws a NullPointerException naming the first one that finds nothing. The
 * nested binds run inside that chain, so a missing child of either included layout raises that
 * binding's exception before any later view here is checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belraren.view.MyListView;

/**
 * ListScreenBinding 用于绑定 LIST SCREEN 对应布局中的视图引用。
 */
public final class ListScreenBinding implements ViewBinding {
    /**
     * The inflated or supplied root itself, cast in bind. getRoot returns it.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * topIcon, sideIcon and actionIcon are the first three lookups, all ImageViews. They are
     * checked before any nested binding is built.
     */
    @NonNull
    public final ImageView topIcon;

    @NonNull
    public final ImageView sideIcon;

    @NonNull
    public final ImageView actionIcon;

    /**
     * Nested binding. bind first confirms that a view exists for the header id, then hands that
     * view to SearchFormBinding.bind, which performs its own lookups.
     */
    @NonNull
    public final SearchFormBinding headerPanel;

    /**
     * Typed as MyListView, so the view carrying this id must be that class or a subclass.
     * Otherwise the assignment from findViewById fails at runtime.
     */
    @NonNull
    public final MyListView listView;

    /**
     * titleText, subtitleText and statusText use three consecutive ids and are resolved in that
     * order.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView statusText;

    /**
     * Looked up after the three TextViews and before emptyLayout.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Found under its own id, separate from the included view that emptyState is built from. It is
     * checked just before that view.
     */
    @NonNull
    public final RelativeLayout emptyLayout;

    /**
     * Also a nested binding. Its included view is located by id in bind and handed to
     * ListScreenEmptyBinding.bind.
     */
    @NonNull
    public final ListScreenEmptyBinding emptyState;

    /**
     * Resolved only after ListScreenEmptyBinding.bind returns, so it is never reached when the
     * empty-state layout is incomplete.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Held as a plain View, so a view of any type carrying this id is accepted.
     */
    @NonNull
    public final View divider;

    /**
     * The last lookup in bind. Its success leads directly to the constructor call.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

    /**
     * Only stores the sixteen arguments and checks nothing itself; bind does the checking.
     */
    public ListScreenBinding(@NonNull RelativeLayout rootLayout,
                             @NonNull ImageView topIcon,
                             @NonNull ImageView sideIcon,
                             @NonNull ImageView actionIcon,
                             @NonNull SearchFormBinding headerPanel,
                             @NonNull MyListView listView,
                             @NonNull TextView titleText,
                             @NonNull TextView subtitleText,
                             @NonNull TextView statusText,
                             @NonNull ProgressBar progressBar,
                             @NonNull RelativeLayout emptyLayout,
                             @NonNull ListScreenEmptyBinding emptyState,
                             @NonNull RecyclerView recyclerView,
                             @NonNull ScrollView scrollView,
                             @NonNull View divider,
                             @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout) {
        this.rootLayout = rootLayout;
        this.topIcon = topIcon;
        this.sideIcon = sideIcon;
        this.actionIcon = actionIcon;
        this.headerPanel = headerPanel;
        this.listView = listView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.progressBar = progressBar;
        this.emptyLayout = emptyLayout;
        this.emptyState = emptyState;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.divider = divider;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and no attachment. With no parent, the inflater cannot create
     * parent-specific layout params for the root from its layout attributes.
     */
    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because addView is then called on it
     * directly.
     */
    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build layout params from
        // the parent without adding the view. The returned view is therefore always the layout's
        // own root, never the parent, and that root is what bind must receive.
        View root = inflater.inflate(2131558488, parent, false);
        // The view is added before bind runs, so if bind throws, it has already been placed in
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListScreenBinding bind(@NonNull View rootView) {
        // id always holds the id of the current lookup, so the final throw can name whichever view
        // was missing.
        int id = 2131361963;
        ImageView topIcon = rootView.findViewById(id);
        if (topIcon != null) {
            id = 2131362742;
            ImageView sideIcon = rootView.findViewById(id);
            if (sideIcon != null) {
                id = 2131362791;
                ImageView actionIcon = rootView.findViewById(id);
                if (actionIcon != null) {
                    id = 2131362944;
                    // Included layouts are fetched first as plain Views and only then turned into
                    // bindings. The null check here covers the include itself;
                    // SearchFormBinding.bind covers its contents.
                    View headerView = rootView.findViewById(id);
                    if (headerView != null) {
                        SearchFormBinding headerPanel = SearchFormBinding.bind(headerView);
                        id = 2131363213;
                        MyListView listView = rootView.findViewById(id);
                        if (listView != null) {
                            id = 2131363279;
                            TextView titleText = rootView.findViewById(id);
                            if (titleText != null) {
                                id = 2131363280;
                                TextView subtitleText = rootView.findViewById(id);
                                if (subtitleText != null) {
                                    id = 2131363281;
                                    TextView statusText = rootView.findViewById(id);
                                    if (statusText != null) {
                                        id = 2131363447;
                                        ProgressBar progressBar = rootView.findViewById(id);
                                        if (progressBar != null) {
                                            id = 2131363706;
                                            RelativeLayout emptyLayout = rootView.findViewById(id);
                                            if (emptyLayout != null) {
                                                // SwipeListBinding passes a view with this same id
                                                // to BottomBarBinding.bind. Each bind searches only
                                                // under its own rootView.
                                                id = 2131363720;
                                                View emptyView = rootView.findViewById(id);
                                                if (emptyView != null) {
                                                    // Only the presence of the included view is checked
                                                    // here. Its children are resolved by
                                                    // ListScreenEmptyBinding.bind before the RecyclerView
                                                    // lookup.
                                                    ListScreenEmptyBinding emptyState = ListScreenEmptyBinding.bind(emptyView);
                                                    id = 2131363785;
                                                    RecyclerView recyclerView = rootView.findViewById(id);
                                                    if (recyclerView != null) {
                                                        id = 2131363905;
                                                        ScrollView scrollView = rootView.findViewById(id);
                                                        if (scrollView != null) {
                                                            id = 2131363981;
                                                            View divider = rootView.findViewById(id);
                                                            if (divider != null) {
                                                                id = 2131364037;
                                                                androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout =
                                                                        rootView.findViewById(id);
                                                                if (refreshLayout != null) {
                                                                    // Reached only when all fifteen lookups and both
                                                                    // nested binds have succeeded.
                                                                    return new ListScreenBinding((RelativeLayout) rootView,
                                                                            topIcon,
                                                                            sideIcon,
                                                                            actionIcon,
                                                                            headerPanel,
                                                                            listView,
                                                                            titleText,
                                                                            subtitleText,
                                                                            statusText,
                                                                            progressBar,
                                                                            emptyLayout,
                                                                            emptyState,
                                                                            recyclerView,
                                                                            scrollView,
                                                                            divider,
                                                                            refreshLayout);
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
        // For example, a missing ScrollView leaves id at 2131363905, so its resource name appears
        // in the message. A failure inside a nested bind never reaches this line, because that
        // bind throws first.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
