/*
 * Holds typed references to the views of the page_comment layout, including three nested bindings
 * for included layouts. Both inflate overloads end in bind, and bind can also be called directly
 * on a root that was inflated elsewhere. bind looks up each required id in a fixed order and stops
 * at the first lookup that returns null. It then throws a NullPointerException that names that id,
 * so a binding it returns never holds a null lookup result. Every field is final and set once in
 * the constructor, so the binding's references never change after bind returns.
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

import com.belraren.view.RoundImg;

/**
 * Implements ViewBinding, so generic code can reach the page through getRoot alone; apart from the
 * view references it keeps no state.
 */
public final class CommentPageBinding implements ViewBinding {
    /**
     * This is the view passed to bind, not a view found by id. bind casts it to RelativeLayout
     * only after every lookup has succeeded, so a root of another type fails with
     * ClassCastException rather than with the missing-view error.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView centerTitle;

    @NonNull
    public final RelativeLayout header;

    /**
     * Found under id iv_title_back.
     */
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivShare;

    /**
     * Wraps the included container with id item_header. bind passes the container to
     * ModuleCardBinding.bind and keeps only the resulting binding, not the container view.
     */
    @NonNull
    public final ModuleCardBinding itemHeader;

    /**
     * Wraps the container with id item_footer, bound through StudyOverviewBinding.bind.
     */
    @NonNull
    public final StudyOverviewBinding itemFooter;

    /**
     * Wraps the container with id item_actions, bound through RadarBinding.bind.
     */
    @NonNull
    public final RadarBinding itemActions;

    @NonNull
    public final ImageView ivCls;

    /**
     * Found under id llBottom.
     */
    @NonNull
    public final LinearLayout btmLayout;

    /**
     * Found under id ll_more and typed as ImageView, so the view at that id must be an ImageView
     * or the lookup assignment throws ClassCastException.
     */
    @NonNull
    public final ImageView llMore;

    @NonNull
    public final RelativeLayout rlFooter;

    @NonNull
    public final ImageView ivMore;

    /**
     * Found under id slOid.
     */
    @NonNull
    public final ScrollView sloid;

    /**
     * Found under id ll_study_info.
     */
    @NonNull
    public final LinearLayout infoLayout;

    /**
     * RoundImg from id picture; the view at that id must be of this type.
     */
    @NonNull
    public final RoundImg picture;

    @NonNull
    public final TextView rvSummarend;

    /**
     * Found under id tag.
     */
    @NonNull
    public final LinearLayout llMtTag;

    /**
     * This field and the two below come from ids tv_wc_time, tv_wc_top_text and tv_wc_user, in
     * that order.
     */
    @NonNull
    public final TextView wcTime;

    @NonNull
    public final TextView wcTopText;

    @NonNull
    public final TextView wcUser;

    /**
     * Arguments map by position. Same-typed arguments swapped at a call site still compile.
     */
    public CommentPageBinding(@NonNull RelativeLayout rootView, @NonNull TextView centerTitle,
            @NonNull RelativeLayout header, @NonNull ImageView ivBack,
            @NonNull ImageView ivShare, @NonNull ModuleCardBinding itemHeader,
            @NonNull StudyOverviewBinding itemFooter, @NonNull RadarBinding itemActions,
            @NonNull ImageView ivCls, @NonNull LinearLayout btmLayout,
            @NonNull ImageView llMore, @NonNull RelativeLayout rlFooter,
            @NonNull ImageView ivMore, @NonNull ScrollView sloid, @NonNull LinearLayout infoLayout,
            @NonNull RoundImg picture, @NonNull TextView rvSummarend, @NonNull LinearLayout llMtTag,
            @NonNull TextView wcTime, @NonNull TextView wcTopText, @NonNull TextView wcUser) {
        // Plain assignments with no checks or copies. Non-null fields therefore depend on bind
        // having rejected every null lookup, or on a direct caller passing only non-null views.
        this.rootView = rootView;
        this.centerTitle = centerTitle;
        this.header = header;
        this.ivBack = ivBack;
        this.ivShare = ivShare;
        this.itemHeader = itemHeader;
        this.itemFooter = itemFooter;
        this.itemActions = itemActions;
        this.ivCls = ivCls;
        this.btmLayout = btmLayout;
        this.llMore = llMore;
        this.rlFooter = rlFooter;
        this.ivMore = ivMore;
        this.sloid = sloid;
        this.infoLayout = infoLayout;
        this.picture = picture;
        this.rvSummarend = rvSummarend;
        this.llMtTag = llMtTag;
        this.wcTime = wcTime;
        this.wcTopText = wcTopText;
        this.wcUser = wcUser;
    }

    /**
     * Returns the root that was passed to bind, typed as RelativeLayout so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentPageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no parent to build LayoutParams from,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. The parent only supplies LayoutParams for the root,
        // and attaching is done by hand below. This keeps root as the layout's own top view,
        // because inflate returns the parent instead when it attaches.
        View root = inflater.inflate(R.layout.page_comment, parent, false);
        // When attachToParent is true, addView is called on parent directly, so callers passing
        // true must supply a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups run from the layout root, so they work the same whether or not the root was just
        // added to a parent.
        return bind(root);
    }

    @NonNull
    public static CommentPageBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup. It is set before each findViewById, so when a
        // lookup fails it still holds the id of the missing view.
        int id;
        // Labeled block: the only successful exit is the return in the innermost if. Any null
        // lookup falls through the remaining closing braces to the break, and from there to the
        // throw after the block.
        missingId: {
            // Example: if centerTitle and header are found but iv_title_back is not, id is left at
            // R.id.iv_title_back, and the exception names that id. Views later in the order are
            // never looked up.
            id = R.id.centerTitle;
            TextView centerTitle = rootView.findViewById(R.id.centerTitle);
            if (centerTitle != null) {
                id = R.id.header;
                RelativeLayout header = rootView.findViewById(R.id.header);
                if (header != null) {
                    id = R.id.iv_title_back;
                    ImageView ivBack = rootView.findViewById(R.id.iv_title_back);
                    if (ivBack != null) {
                        id = R.id.iv_share;
                        ImageView ivShare = rootView.findViewById(R.id.iv_share);
                        if (ivShare != null) {
                            id = R.id.item_header;
                            // Only the presence of the included container is checked here; its
                            // contents are resolved by the nested bind on the next line.
                            View itemHeader = rootView.findViewById(R.id.item_header);
                            if (itemHeader != null) {
                                // The nested bind runs before item_footer is looked up, so the
                                // included layout is wrapped before any later id is checked.
                                ModuleCardBinding itemHeaderBinding = ModuleCardBinding.bind(itemHeader);
                                id = R.id.item_footer;
                                View itemFooter = rootView.findViewById(R.id.item_footer);
                                if (itemFooter != null) {
                                    StudyOverviewBinding overview = StudyOverviewBinding.bind(itemFooter);
                                    id = R.id.item_actions;
                                    View itemActions = rootView.findViewById(R.id.item_actions);
                                    if (itemActions != null) {
                                        RadarBinding actionsBinding = RadarBinding.bind(itemActions);
                                        id = R.id.iv_cls;
                                        ImageView ivCls = rootView.findViewById(R.id.iv_cls);
                                        if (ivCls != null) {
                                            id = R.id.llBottom;
                                            LinearLayout llBottom = rootView.findViewById(R.id.llBottom);
                                            if (llBottom != null) {
                                                id = R.id.ll_more;
                                                ImageView llMore = rootView.findViewById(R.id.ll_more);
                                                if (llMore != null) {
                                                    id = R.id.rlFooter;
                                                    RelativeLayout rlFooter = rootView.findViewById(R.id.rlFooter);
                                                    if (rlFooter != null) {
                                                        id = R.id.ivMore;
                                                        ImageView ivMore = rootView.findViewById(R.id.ivMore);
                                                        if (ivMore != null) {
                                                            id = R.id.slOid;
                                                            ScrollView slOid = rootView.findViewById(R.id.slOid);
                                                            if (slOid != null) {
                                                                id = R.id.ll_study_info;
                                                                LinearLayout llStudyInfo = rootView.findViewById(R.id.ll_study_info);
                                                                if (llStudyInfo != null) {
                                                                    id = R.id.picture;
                                                                    RoundImg picture = rootView.findViewById(R.id.picture);
                                                                    if (picture != null) {
                                                                        id = R.id.rv_summarend;
                                                                        TextView rvSummarend = rootView.findViewById(R.id.rv_summarend);
                                                                        if (rvSummarend != null) {
                                                                            id = R.id.tag;
                                                                            LinearLayout tag = rootView.findViewById(R.id.tag);
                                                                            if (tag != null) {
                                                                                id = R.id.tv_wc_time;
                                                                                TextView wcTime = rootView.findViewById(R.id.tv_wc_time);
                                                                                if (wcTime != null) {
                                                                                    id = R.id.tv_wc_top_text;
                                                                                    TextView wcTopText = rootView.findViewById(R.id.tv_wc_top_text);
                                                                                    if (wcTopText != null) {
                                                                                        id = R.id.tv_wc_user;
                                                                                        TextView wcUser = rootView.findViewById(R.id.tv_wc_user);
                                                                                        if (wcUser != null) {
                                                                                            // Locals are passed in the constructor's parameter
                                                                                            // order, and several local names differ from the
                                                                                            // field names. For example, llBottom becomes
                                                                                            // btmLayout, slOid becomes sloid, llStudyInfo
                                                                                            // becomes infoLayout and tag becomes llMtTag.
                                                                                            return new CommentPageBinding((RelativeLayout) rootView, centerTitle, header, ivBack,
                                                                                                    ivShare, itemHeaderBinding, overview, actionsBinding, ivCls, llBottom, llMore, rlFooter, ivMore, slOid, llStudyInfo, picture, rvSummarend, tag, wcTime, wcTopText, wcUser);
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
            }
            // Reached only when some lookup returned null. It leaves the block with id still set
            // to that lookup.
            break missingId;
        }
        // getResourceName returns the full name in package:type/entry form. For a missing header,
        // the message ends in something like package:id/header.
        String missingId2 = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException, so code that wants to handle a missing
        // view must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
