/*
 * Wraps an already inflated footer view tree and exposes its divider and four linear layouts as
 * fields. There is no inflate method, so the caller must supply a view whose tree contains all
 * five IDs. bind checks them in a fixed order and reports the first missing one by resource name
 * in a NullPointerException. Otherwise it casts the root to LinearLayout and builds the instance.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FooterBinding implements ViewBinding {
    @NonNull
    public final View dividerView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout centerLayout;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final LinearLayout rootView;

    /**
     * Plain assignment with no checks; the argument order (divider, left, center, right, bottom)
     * matches the lookup order in bind.
     */
    public FooterBinding(@NonNull LinearLayout rootView, @NonNull View dividerView, @NonNull LinearLayout leftLayout, @NonNull LinearLayout centerLayout, @NonNull LinearLayout rightLayout, @NonNull LinearLayout bottomLayout) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.leftLayout = leftLayout;
        this.centerLayout = centerLayout;
        this.rightLayout = rightLayout;
        this.bottomLayout = bottomLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FooterBinding bind(@NonNull View rootView) {
        int id;
        // A null at any step skips every later lookup, so only the first missing ID in this order
        // is reported.
        View dividerView = rootView.findViewById(2131362076);
        if (dividerView != null) {
            LinearLayout leftLayout = rootView.findViewById(2131362344);
            if (leftLayout != null) {
                LinearLayout centerLayout = rootView.findViewById(2131362345);
                if (centerLayout != null) {
                    LinearLayout rightLayout = rootView.findViewById(2131362346);
                    if (rightLayout != null) {
                        LinearLayout bottomLayout = rootView.findViewById(2131362349);
                        if (bottomLayout != null) {
                            // The cast requires the view given to bind to be a LinearLayout; any
                            // other type throws ClassCastException after all five lookups have
                            // passed.
                            return new FooterBinding((LinearLayout) rootView, dividerView, leftLayout, centerLayout, rightLayout, bottomLayout);
                        }
                        id = 2131362349;
                    } else {
                        id = 2131362346;
                    }
                } else {
                    id = 2131362345;
                }
            } else {
                id = 2131362344;
            }
        } else {
            id = 2131362076;
        }
        // The message needs the ID to exist in the view's resources, or getResourceName throws
        // Resources.NotFoundException before the NullPointerException below.
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
