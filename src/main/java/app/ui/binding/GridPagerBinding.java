/*
 * Wraps a layout whose root is a RelativeLayout in typed final fields for the root and five
 * children found by ID. The one-argument inflate delegates to the three-argument one, which
 * inflates the layout and hands its root to bind; callers holding an existing view call bind
 * directly. bind does each lookup once and returns an immutable holder, or throws if a required
 * child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

public final class GridPagerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final GridView gridView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView secondaryIcon;

    @NonNull
    public final ViewPager pager;

    /**
     * Stores the references as given with no lookups or checks; only bind guarantees they exist.
     */
    public GridPagerBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView iconImage,
            @NonNull GridView gridView, @NonNull TextView titleText,
            @NonNull ImageView secondaryIcon, @NonNull ViewPager pager) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.gridView = gridView;
        this.titleText = titleText;
        this.secondaryIcon = secondaryIcon;
        this.pager = pager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * With no parent, the root's layout_ attributes produce no LayoutParams until something adds
     * it to a parent.
     */
    @NonNull
    public static GridPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root rather than the parent;
        // a true attachToParent adds it by hand, so parent must then be non-null or addView throws
        // NullPointerException.
        View rootView = inflater.inflate(2131558553, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static GridPagerBinding bind(@NonNull View rootView) {
        // viewId is moved before each lookup, so a failed check leaves it naming that view; a
        // missing GridView leaves 2131363564 for the message below.
        int viewId = 2131363558;
        ImageView iconImage = rootView.findViewById(2131363558);
        if (iconImage != null) {
            viewId = 2131363564;
            GridView gridView = rootView.findViewById(2131363564);
            if (gridView != null) {
                viewId = 2131363566;
                TextView titleText = rootView.findViewById(2131363566);
                if (titleText != null) {
                    viewId = 2131363568;
                    ImageView secondaryIcon = rootView.findViewById(2131363568);
                    if (secondaryIcon != null) {
                        viewId = 2131363572;
                        ViewPager pager = rootView.findViewById(2131363572);
                        if (pager != null) {
                            // The root cast runs only after all five children are found and throws
                            // ClassCastException if the root is not a RelativeLayout.
                            return new GridPagerBinding((RelativeLayout) rootView, iconImage, gridView, titleText,
                                    secondaryIcon, pager);
                        }
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
