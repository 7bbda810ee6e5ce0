/*
 * Gives typed, final references to the children of one layout whose root is a RelativeLayout, so
 * callers use fields instead of repeated lookups. Either inflate overload builds the tree from a
 * fixed layout resource and passes its root to bind, and bind can also be called alone on a tree
 * inflated elsewhere. bind finds twelve required children, wraps the included view in a
 * BottomBarBinding, and only then calls the constructor. Any absent child aborts with a
 * NullPointerException naming the resource of the first ID not found.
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

import com.belraren.view.MyListView;
import com.belraren.view.RoundImg;
import com.mobile.auth.R;

public final class ActivityBookBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView actionImage;

    @NonNull
    public final RoundImg avatar;

    @NonNull
    public final MyListView listView;

    /**
     * This field is a nested binding rather than a view. It is built from whatever view carries
     * the include's ID, so the included subtree's children are reached through includeBar's own
     * fields.
     */
    @NonNull
    public final BottomBarBinding includeBar;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final TextView countText;

    @NonNull
    public final LinearLayout footerLayout;

    public ActivityBookBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout headerLayout,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull ImageView iconImage, @NonNull ImageView actionImage, @NonNull RoundImg avatar,
            @NonNull MyListView listView, @NonNull BottomBarBinding includeBar,
            @NonNull ScrollView scrollView, @NonNull RelativeLayout topLayout,
            @NonNull TextView countText, @NonNull LinearLayout footerLayout) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.actionImage = actionImage;
        this.avatar = avatar;
        this.listView = listView;
        this.includeBar = includeBar;
        this.scrollView = scrollView;
        this.topLayout = topLayout;
        this.countText = countText;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityBookBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout_ attributes on the layout's root element get no LayoutParams
        // built from them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout root rather than the
        // parent. A non-null parent still supplies LayoutParams for that root.
        View root = inflater.inflate(2131558443, parent, false);
        // Precondition: attachToParent true needs a non-null parent, or addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBookBinding bind(@NonNull View rootView) {
        // Looks up each required child by ID; the first missing one is reported by resource name.
        int id;
        // A break skips the constructor call and falls through to the throw, while id still holds
        // the ID that failed. For example, if headerLayout and titleText are found but
        // subtitleText is not, the message names the resource of 2131361993.
        missingId: {
            id = 2131361881;
            RelativeLayout headerLayout = rootView.findViewById(id);
            if (headerLayout == null) {
                break missingId;
            }

            id = 2131361990;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131361993;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131362180;
            ImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131362745;
            ImageView actionImage = rootView.findViewById(id);
            if (actionImage == null) {
                break missingId;
            }

            id = 2131362778;
            RoundImg avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = 2131363181;
            MyListView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            id = 2131363720;
            View includeView = rootView.findViewById(id);
            if (includeView == null) {
                break missingId;
            }
            // Runs only after the null check above, so BottomBarBinding.bind never gets null from
            // here.
            BottomBarBinding includeBar = BottomBarBinding.bind(includeView);

            id = 2131363905;
            ScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.top;
            RelativeLayout topLayout = rootView.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }

            id = 2131364539;
            TextView countText = rootView.findViewById(id);
            if (countText == null) {
                break missingId;
            }

            id = 2131364753;
            LinearLayout footerLayout = rootView.findViewById(id);
            if (footerLayout == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a RelativeLayout. Any other root
            // type throws ClassCastException here, even though every child was found.
            return new ActivityBookBinding((RelativeLayout) rootView, headerLayout, titleText,
                    subtitleText, iconImage, actionImage, avatar, listView, includeBar, scrollView,
                    topLayout, countText, footerLayout);
        }
        // getResourceName gives the package:type/entry form of the failed ID. If the ID is unknown
        // to these resources, it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
