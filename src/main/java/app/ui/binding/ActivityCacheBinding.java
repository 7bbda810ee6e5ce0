/*
 * Wraps a RelativeLayout root and resolves, once, the fixed set of child views that the cache
 * screen reads, so callers use typed final fields instead of repeated lookups. inflate builds the
 * layout detached and hands its root to bind. bind searches that root for each required ID in a
 * fixed order, stops at the first one that is absent, and throws with that resource's name. After
 * construction the object only holds references and never searches the tree again.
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

public final class ActivityCacheBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView actionView;

    @NonNull
    public final TextView authorView;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final LinearLayout commentLayout;

    @NonNull
    public final ListView commentList;

    @NonNull
    public final RelativeLayout layoutTab;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final TextView summaryView;

    @NonNull
    public final LinearLayout infoLayout;

    /**
     * Holds the nested binding that bind builds from the child found at this ID, not that child
     * view itself.
     */
    @NonNull
    public final BottomBarBinding sectionBinding;

    @NonNull
    public final TextView titleView;

    /**
     * The names CacheActivity reads the same views under.
     */
    public final RelativeLayout footerLayout;
    public final TextView priceView;

    /**
     * Parameter order follows the lookup order in bind, not the field order above; many parameters
     * share the type TextView, so swapping two of them still compiles and binds the wrong views.
     */
    public ActivityCacheBinding(
        @NonNull RelativeLayout rootView,
        @NonNull TextView actionView,
        @NonNull LinearLayout infoLayout,
        @NonNull TextView authorView,
        @NonNull TextView statusView,
        @NonNull TextView dateView,
        @NonNull TextView summaryView,
        @NonNull ImageView coverImage,
        @NonNull LinearLayout commentLayout,
        @NonNull ListView commentList,
        @NonNull RelativeLayout bottomLayout,
        @NonNull BottomBarBinding sectionBinding,
        @NonNull RelativeLayout layoutTab,
        @NonNull TextView titleView
    ) {
        this.rootView = rootView;
        this.actionView = actionView;
        this.authorView = authorView;
        this.statusView = statusView;
        this.bottomLayout = bottomLayout;
        this.coverImage = coverImage;
        this.commentLayout = commentLayout;
        this.commentList = commentList;
        this.layoutTab = layoutTab;
        this.dateView = dateView;
        this.summaryView = summaryView;
        this.infoLayout = infoLayout;
        this.sectionBinding = sectionBinding;
        this.titleView = titleView;
        this.footerLayout = bottomLayout;
        this.priceView = dateView;
    }

    @NonNull
    public static ActivityCacheBinding bind(@NonNull View view) {
        // id is reassigned before every lookup, so once a check fails it still holds the ID of the
        // view that was absent, for the message at the end.
        int id;
        id = 2131361903;
        // findViewById searches this view and its descendants and returns null when nothing
        // matches; the generic result is cast to TextView, so a different view type at this ID
        // throws ClassCastException rather than reaching the null check.
        TextView actionView = view.findViewById(id);
        if (actionView != null) {
            id = 2131361997;
            LinearLayout infoLayout = view.findViewById(id);
            if (infoLayout != null) {
                // CacheActivity enables authorView with a selection and deletes the selection on its
                // click (clear_all_button); statusView cancels the delete box (cancel_button).
                id = 2131362389;
                TextView authorView = view.findViewById(id);
                if (authorView != null) {
                    id = 2131362187;
                    TextView statusView = view.findViewById(id);
                    if (statusView != null) {
                        id = 2131362436;
                        TextView dateView = view.findViewById(id);
                        if (dateView != null) {
                            id = 2131362470;
                            TextView summaryView = view.findViewById(id);
                            if (summaryView != null) {
                                id = 2131362745;
                                ImageView coverImage = view.findViewById(id);
                                if (coverImage != null) {
                                    id = 2131362974;
                                    LinearLayout commentLayout = view.findViewById(id);
                                    if (commentLayout != null) {
                                        id = 2131363181;
                                        ListView commentList = view.findViewById(id);
                                        if (commentList != null) {
                                            id = 2131363580;
                                            RelativeLayout bottomLayout = view.findViewById(id);
                                            if (bottomLayout != null) {
                                                id = 2131363720;
                                                View sectionView = view.findViewById(id);
                                                if (sectionView != null) {
                                                    // The nested bind runs before the layoutTab lookup,
                                                    // so any checks it makes happen in the middle of
                                                    // this chain.
                                                    BottomBarBinding sectionBinding = BottomBarBinding.bind(sectionView);
                                                    id = 2131364080;
                                                    RelativeLayout layoutTab = view.findViewById(id);
                                                    if (layoutTab != null) {
                                                        // The select-all label: CacheActivity handles its
                                                        // click under title_text_detail.
                                                        id = 2131361903;
                                                        // Searches the same ID as actionView on the same
                                                        // unchanged tree, so findViewById returns the same
                                                        // first match and titleView is the very view held in
                                                        // actionView.
                                                        TextView titleView = view.findViewById(id);

                                                        if (titleView != null) {
                                                            // Reached only when all thirteen lookups succeed;
                                                            // the root cast to RelativeLayout throws
                                                            // ClassCastException for any other root type, and
                                                            // only after every child was found.
                                                            return new ActivityCacheBinding((RelativeLayout) view, actionView, infoLayout, authorView, statusView
                                                                 , dateView, summaryView, coverImage, commentLayout, commentList, bottomLayout, sectionBinding, layoutTab, titleView);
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
        // For example, if commentLayout is absent, id is 2131362974 here and the message ends with
        // that ID's resource name; getResourceName throws Resources.NotFoundException if the ID
        // has no name in these resources.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityCacheBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCacheBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Always inflates with attachToRoot false so the returned view is the layout's own root,
        // which bind casts; a non-null parent still supplies layout params for it.
        View root = inflater.inflate(2131558445, parent, false);
        if (attachToParent) {
            // Requires a non-null parent; passing true with a null parent throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
