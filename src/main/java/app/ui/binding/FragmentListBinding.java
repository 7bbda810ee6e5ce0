/*
 * Binds the fragment_list layout, whose root LinearLayout holds an app bar, a coordinator, cover
 * images, header layouts, a RecyclerView and an empty-state text. inflate inflates the layout
 * without attaching, optionally adds the root to a parent, and then calls bind. bind checks eight
 * ids in order and throws a NullPointerException naming the first one that is missing. The root
 * itself is also exposed as listHeader. The constructor copies four references into extra alias
 * fields, so each view can be reached under two names.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belraren.view.RoundImg;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Implements ViewBinding; its only state is the view references fixed in the constructor.
 */
public final class FragmentListBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout. The same object is also stored in listHeader.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Found under id appBarLayout1.
     */
    @NonNull
    public final AppBarLayout appBar;

    /**
     * Found under id coordinatorLayout.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    /**
     * Found under id cover. The same reference is also stored in cover.
     */
    @NonNull
    public final RoundImg roundImg;

    /**
     * Found under id top. The same reference is also stored in top.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * Found under id ll_fv_info. The same reference is also stored in lin.
     */
    @NonNull
    public final LinearLayout infoLayout;

    /**
     * Found under id rl_fv_bg.
     */
    @NonNull
    public final RelativeLayout headerLayout;

    /**
     * Not looked up by id: bind passes the root itself here, so listHeader == rootView.
     */
    @NonNull
    public final LinearLayout listHeader;

    /**
     * Found under id rv_list. The same reference is also stored in list.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Found under id empty.
     */
    @NonNull
    public final TextView empty;

    /**
     * The names CourseXActivity reads the same views under.
     */
    public final RoundImg cover;
    public final ImageView top;
    public final RecyclerView list;
    public final LinearLayout lin;

    public FragmentListBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull CoordinatorLayout coordinator, @NonNull RoundImg roundImg,
            @NonNull ImageView imageView, @NonNull LinearLayout infoLayout,
            @NonNull RelativeLayout headerLayout, @NonNull LinearLayout listHeader,
            @NonNull RecyclerView recyclerView, @NonNull TextView empty) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.roundImg = roundImg;
        this.imageView = imageView;
        this.infoLayout = infoLayout;
        this.headerLayout = headerLayout;
        this.listHeader = listHeader;
        this.recyclerView = recyclerView;
        this.empty = empty;
        // These alias assignments copy references, not views. Each pair names one widget, so a
        // change made through cover is visible through roundImg, and the same holds for the other
        // three pairs.
        this.cover = roundImg;
        this.top = imageView;
        this.list = recyclerView;
        this.lin = infoLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so root is the layout's own top view. The parent, if given, only
        // supplies LayoutParams.
        View root = inflater.inflate(R.layout.fragment_list, parent, false);
        // When attachToParent is true, addView is called on parent directly, so callers passing
        // true must supply a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentListBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a complete match returns from inside it, and any null lookup reaches the
        // break and then the throw. For example, if rv_list is missing, id is left at
        // R.id.rv_list.
        missingId: {
            id = R.id.appBarLayout1;
            AppBarLayout appBarLayout1 = rootView.findViewById(R.id.appBarLayout1);
            if (appBarLayout1 != null) {
                id = R.id.coordinatorLayout;
                CoordinatorLayout coordinatorLayout = rootView.findViewById(R.id.coordinatorLayout);
                if (coordinatorLayout != null) {
                    id = R.id.cover;
                    // cover must be a RoundImg. A view of another type with this id throws
                    // ClassCastException at this assignment rather than the missing-view error.
                    RoundImg ivFvCover = rootView.findViewById(R.id.cover);
                    if (ivFvCover != null) {
                        id = R.id.top;
                        ImageView ivCover = rootView.findViewById(R.id.top);
                        if (ivCover != null) {
                            id = R.id.ll_fv_info;
                            LinearLayout llFvInfo = rootView.findViewById(R.id.ll_fv_info);
                            if (llFvInfo != null) {
                                id = R.id.rl_fv_bg;
                                RelativeLayout rlFvBg = rootView.findViewById(R.id.rl_fv_bg);
                                if (rlFvBg != null) {
                                    // The root stands in for the list header instead of a
                                    // looked-up child. No id is set for this step, so if the cast
                                    // fails it throws ClassCastException rather than the
                                    // missing-view error.
                                    LinearLayout llFvTitle = (LinearLayout) rootView;
                                    id = R.id.rv_list;
                                    RecyclerView rvList = rootView.findViewById(R.id.rv_list);
                                    if (rvList != null) {
                                        id = R.id.empty;
                                        TextView tvEmpty = rootView.findViewById(R.id.empty);
                                        if (tvEmpty != null) {
                                            // llFvTitle is passed twice, first as rootView and
                                            // then as listHeader.
                                            return new FragmentListBinding(llFvTitle, appBarLayout1, coordinatorLayout,
                                                    ivFvCover, ivCover, llFvInfo, rlFvBg, llFvTitle, rvList, tvEmpty);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only after a null lookup, with id still holding that lookup's id.
            break missingId;
        }
        // The resource name is in package:id/entry form, for example ending in id/rl_fv_bg when
        // rl_fv_bg is absent.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
