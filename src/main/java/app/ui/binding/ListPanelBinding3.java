/*
 * Binds a layout with a LinearLayout root to typed fields: four children found directly by ID and
 * one sub-layout wrapped in its own ItemOrderBinding. The inflate overloads inflate the layout and
 * pass its root to bind, which looks up each view in a fixed order and throws NullPointerException
 * naming the first absent one.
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

public final class ListPanelBinding3 implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ListView listView;

    @NonNull
    public final RelativeLayout containerLayout;

    /**
     * Holds a nested binding rather than a view; bind builds it with ItemOrderBinding.bind from
     * the child found at its ID, so that sub-layout's own views are reached through this field.
     */
    @NonNull
    public final ItemOrderBinding actionsBar;

    @NonNull
    public final TextView footerText;

    public ListPanelBinding3(@NonNull LinearLayout rootLayout, @NonNull ImageView iconImage,
            @NonNull ListView listView, @NonNull RelativeLayout containerLayout,
            @NonNull ItemOrderBinding actionsBar, @NonNull TextView footerText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.listView = listView;
        this.containerLayout = containerLayout;
        this.actionsBar = actionsBar;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ListPanelBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListPanelBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the call return the layout root itself, which bind needs; a
        // true attachToParent then adds it by hand and therefore needs a non-null parent.
        View rootView = inflater.inflate(2131558520, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static ListPanelBinding3 bind(@NonNull View rootView) {
        // Lookups run in this order and stop at the first null; viewId is updated before each one
        // so the error below reports the view that was missing.
        int viewId = 2131362726;
        ImageView iconImage = rootView.findViewById(2131362726);
        if (iconImage != null) {
            viewId = 2131363210;
            ListView listView = rootView.findViewById(2131363210);
            if (listView != null) {
                viewId = 2131363668;
                RelativeLayout containerLayout = rootView.findViewById(2131363668);
                if (containerLayout != null) {
                    viewId = 2131363695;
                    View actionsBarView = rootView.findViewById(2131363695);
                    if (actionsBarView != null) {
                        // viewId still holds the container ID here and only moves on afterwards,
                        // so any exception raised inside ItemOrderBinding.bind propagates as is
                        // instead of reaching the message at the end.
                        ItemOrderBinding actionsBar = ItemOrderBinding.bind(actionsBarView);
                        viewId = 2131364419;
                        TextView footerText = rootView.findViewById(2131364419);
                        if (footerText != null) {
                            // The root cast throws ClassCastException if the root is not a
                            // LinearLayout; it runs only when all lookups have succeeded.
                            return new ListPanelBinding3((LinearLayout) rootView, iconImage, listView, containerLayout,
                                    actionsBar, footerText);
                        }
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
