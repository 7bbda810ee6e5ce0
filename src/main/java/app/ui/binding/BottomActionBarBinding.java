/*
 * Resolves the four required children of a RelativeLayout root for a bottom action bar and keeps
 * them in final fields, throwing at the first one that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mobile.auth.R;

public final class BottomActionBarBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final ImageView actionIcon;

    public BottomActionBarBinding(
        @NonNull RelativeLayout rootView,
        @NonNull LinearLayout bottomLayout,
        @NonNull TextView leftText,
        @NonNull TextView rightText,
        @NonNull ImageView actionIcon
    ) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.leftText = leftText;
        this.rightText = rightText;
        this.actionIcon = actionIcon;
    }

    @NonNull
    public static BottomActionBarBinding bind(@NonNull View view) {
        int id;
        // Unlike the literal IDs below, this one comes from the R class imported above, so it
        // follows that class's resource table.
        id = R.id.bottom;
        LinearLayout bottomLayout = view.findViewById(id);
        if (bottomLayout != null) {
            id = 2131362694;
            TextView leftText = view.findViewById(id);
            if (leftText != null) {
                id = 2131362695;
                TextView rightText = view.findViewById(id);
                if (rightText != null) {
                    id = 2131362774;
                    ImageView actionIcon = view.findViewById(id);
                    if (actionIcon != null) {
                        // The root is cast only after all four children were found; a root that is
                        // not a RelativeLayout throws ClassCastException here.
                        return new BottomActionBarBinding((RelativeLayout) view, bottomLayout, leftText, rightText, actionIcon);
                    }
                }
            }
        }
        // id names the first failed lookup, for example 2131362695 when rightText is absent.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
