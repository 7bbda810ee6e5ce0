/*
 * Wraps a RelativeLayout root and the one ImageView found under it by id. bind returns the pair or
 * throws a NullPointerException naming the missing id's resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * ImageOnlyBinding 用于绑定 IMAGE ONLY 对应布局中的视图引用。
 */
public final class ImageOnlyBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView iconView;

    public ImageOnlyBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView iconView) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * rootView must be a RelativeLayout because of the cast on success. TabPagerBinding passes it
     * an included view during its own bind.
     */
    @NonNull
    public static ImageOnlyBinding bind(@NonNull View rootView) {
        int id = 2131362643;
        ImageView iconView = rootView.findViewById(id);
        if (iconView != null) {
            return new ImageOnlyBinding((RelativeLayout) rootView, iconView);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
