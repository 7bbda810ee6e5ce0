/*
 * Binds a RelativeLayout root with two ImageViews and a TextView, found by three literal ids. bind
 * returns the binding or throws a NullPointerException naming the first id that finds nothing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * TwoIconBinding 用于绑定 TWO ICON 对应布局中的视图引用。
 */
public final class TwoIconBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final TextView label;

    /**
     * Stores the three references and the root without checking them; bind checks each view first.
     */
    public TwoIconBinding(@NonNull RelativeLayout rootLayout,
                          @NonNull ImageView firstIcon,
                          @NonNull ImageView secondIcon,
                          @NonNull TextView label) {
        this.rootLayout = rootLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.label = label;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * rootView must be a RelativeLayout for the cast on success. SwipeListBinding and
     * TabPagerBinding use some of these same ids for their own views, but only views under
     * rootView are searched here.
     */
    @NonNull
    public static TwoIconBinding bind(@NonNull View rootView) {
        int id = 2131362745;
        ImageView firstIcon = rootView.findViewById(id);
        if (firstIcon != null) {
            id = 2131362812;
            ImageView secondIcon = rootView.findViewById(id);
            if (secondIcon != null) {
                id = 2131364539;
                TextView label = rootView.findViewById(id);
                if (label != null) {
                    return new TwoIconBinding((RelativeLayout) rootView, firstIcon, secondIcon, label);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
