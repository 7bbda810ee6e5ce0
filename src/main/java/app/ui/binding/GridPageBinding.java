/*
 * Binds the children of one RelativeLayout-rooted layout to typed final fields, using the same
 * inflate-then-bind flow as the other bindings in this package. bind looks up eight required
 * children in a fixed order, turns the included view into an IncludeToolbarBinding, and then calls
 * the constructor. The first ID not found ends in a NullPointerException naming its resource.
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

import com.mobile.auth.R;

public final class GridPageBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final GridView gridView;

    @NonNull
    public final ImageView addButton;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final IncludeToolbarBinding includeBar;

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ViewPager pager;

    /**
     * Parameter order differs from field order: backButton comes last here, although its field is
     * declared fourth. Callers must match this signature, not the field list, and two ImageView
     * arguments can be swapped without a compile error.
     */
    public GridPageBinding(@NonNull RelativeLayout root, @NonNull GridView gridView,
            @NonNull ImageView addButton, @NonNull LinearLayout bottomLayout,
            @NonNull IncludeToolbarBinding includeBar, @NonNull RelativeLayout topLayout,
            @NonNull TextView titleText, @NonNull ViewPager pager, @NonNull ImageView backButton) {
        this.root = root;
        this.gridView = gridView;
        this.addButton = addButton;
        this.bottomLayout = bottomLayout;
        this.includeBar = includeBar;
        this.topLayout = topLayout;
        this.titleText = titleText;
        this.pager = pager;
        this.backButton = backButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static GridPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams and attaching happens separately, so the returned
        // binding's root is always the layout root.
        View root = inflater.inflate(2131558502, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridPageBinding bind(@NonNull View rootView) {
        // Looks up each required child by ID; the first missing one is reported by resource name.
        int id;
        missingId: {
            id = 2131362644;
            GridView gridView = rootView.findViewById(id);
            if (gridView == null) {
                break missingId;
            }

            // Same numeric ID as actionImage in ActivityBookBinding; the view found depends only
            // on which tree rootView is.
            id = 2131362745;
            ImageView addButton = rootView.findViewById(id);
            if (addButton == null) {
                break missingId;
            }

            id = 2131363403;
            LinearLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = 2131363602;
            // Fetched as a plain View because the included layout is bound through
            // IncludeToolbarBinding.bind, which is reached only once the view is known to be
            // non-null.
            View includeView = rootView.findViewById(id);
            if (includeView == null) {
                break missingId;
            }
            IncludeToolbarBinding includeBar = IncludeToolbarBinding.bind(includeView);

            id = R.id.top;
            RelativeLayout topLayout = rootView.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }

            id = 2131364539;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131364721;
            ViewPager pager = rootView.findViewById(id);
            if (pager == null) {
                break missingId;
            }

            // This is the last lookup, so a tree missing both this and an earlier child reports
            // the earlier one. A message naming this ID means every other child was present.
            id = R.id.btnBack;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            // Requires a RelativeLayout root; otherwise ClassCastException is thrown after all
            // lookups have succeeded.
            return new GridPageBinding((RelativeLayout) rootView, gridView, addButton, bottomLayout,
                    includeBar, topLayout, titleText, pager, backButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
