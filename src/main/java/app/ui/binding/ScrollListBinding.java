/*
 * Binds a RelativeLayout root holding a MyScrollView, a MyListView, several images, a name label
 * and two plain divider views. inflate builds the layout detached, optionally adds it to a parent,
 * then calls bind. bind checks ten child IDs in order and returns a binding only if every one is
 * found, otherwise throwing with the first missing ID's resource name. The fields are final
 * references into that single tree.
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
import androidx.viewbinding.ViewBinding;

import com.belraren.view.MyListView;
import com.belraren.view.MyScrollView;

public final class ScrollListBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView img;

    @NonNull
    public final RelativeLayout layoutList;

    /**
     * Typed as a plain View, as is viewUnderline, so any view class at these IDs passes the cast.
     */
    @NonNull
    public final View divide;

    @NonNull
    public final ImageView location;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView name;

    @NonNull
    public final MyListView roleList;

    /**
     * Must be a MyScrollView; any other view type at its ID throws ClassCastException in bind.
     */
    @NonNull
    public final MyScrollView sms;

    @NonNull
    public final LinearLayout updateLayout;

    @NonNull
    public final View viewUnderline;

    /**
     * Parameter order matches the lookup order in bind; the three ImageView parameters come first
     * and share a type, so swapping them still compiles.
     */
    public ScrollListBinding(
        @NonNull RelativeLayout rootView,
        @NonNull ImageView img,
        @NonNull ImageView location,
        @NonNull ImageView iconImage,
        @NonNull MyListView roleList,
        @NonNull RelativeLayout layoutList,
        @NonNull View divide,
        @NonNull MyScrollView sms,
        @NonNull LinearLayout updateLayout,
        @NonNull TextView name,
        @NonNull View viewUnderline
    ) {
        this.rootView = rootView;
        this.img = img;
        this.layoutList = layoutList;
        this.divide = divide;
        this.location = location;
        this.iconImage = iconImage;
        this.name = name;
        this.roleList = roleList;
        this.sms = sms;
        this.updateLayout = updateLayout;
        this.viewUnderline = viewUnderline;
    }

    @NonNull
    public static ScrollListBinding bind(@NonNull View view) {
        // Set before each lookup so that a failed check leaves the missing view's ID here for the
        // message.
        int id;
        id = 2131362586;
        // findViewById searches the root and its descendants and returns null if nothing matches;
        // the generic result is cast to ImageView.
        ImageView img = view.findViewById(id);
        if (img != null) {
            id = 2131362745;
            ImageView location = view.findViewById(id);
            if (location != null) {
                id = 2131362778;
                ImageView iconImage = view.findViewById(id);
                if (iconImage != null) {
                    id = 2131363181;
                    // Cast to MyListView, so a view of another type at this ID throws
                    // ClassCastException instead of returning null.
                    MyListView roleList = view.findViewById(id);
                    if (roleList != null) {
                        id = 2131363579;
                        RelativeLayout layoutList = view.findViewById(id);
                        if (layoutList != null) {
                            id = 2131363981;
                            View divide = view.findViewById(id);
                            if (divide != null) {
                                id = 2131364020;
                                MyScrollView sms = view.findViewById(id);
                                if (sms != null) {
                                    id = 2131364077;
                                    LinearLayout updateLayout = view.findViewById(id);
                                    if (updateLayout != null) {
                                        id = 2131364539;
                                        TextView name = view.findViewById(id);
                                        if (name != null) {
                                            id = 2131364636;
                                            View viewUnderline = view.findViewById(id);
                                            if (viewUnderline != null) {
                                                // Reached only when all ten lookups succeeded; the
                                                // root must be a RelativeLayout or this cast throws.
                                                return new ScrollListBinding((RelativeLayout) view,
                                                    img, location, iconImage, roleList, layoutList, divide, sms,
                                                    updateLayout, name, viewUnderline);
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
        // For example, a missing sms leaves id at 2131364020, and getResourceName supplies its
        // name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ScrollListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and no parent layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollListBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is always false so the layout's own root comes back for bind to cast; a
        // non-null parent still supplies its layout params.
        View root = inflater.inflate(2131558543, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, or addView throws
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
