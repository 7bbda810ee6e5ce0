/*
 * Holds typed references to the views of one inflated layout whose root is a RelativeLayout,
 * including two nested panel bindings and a ViewPager. The inflate methods inflate the layout
 * resource and pass its root to bind. bind looks up every required child by id in a fixed order,
 * wraps the two included panels in their own bindings, and builds the instance through the
 * constructor. The fields are final and set once, so a binding stays tied to the view tree it was
 * built from, and a missing view stops the bind with a NullPointerException naming the resource.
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
import androidx.viewpager.widget.ViewPager;

public final class ActivityTestBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final LinearLayout layoutOne;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final RelativeLayout layoutTwo;
    @NonNull
    public final TopPanelBinding includedTop;
    @NonNull
    public final BottomPanelBinding includedBottom;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final ViewPager pager;
    /**
     * Stores each reference as given; the null checks happen in bind, so a direct caller of this
     * constructor must supply non-null views itself.
     */
    public ActivityTestBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull LinearLayout layoutOne, @NonNull TextView textOne, @NonNull RelativeLayout layoutTwo, @NonNull TopPanelBinding includedTop, @NonNull BottomPanelBinding includedBottom, @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull ViewPager pager) {
        this.rootLayout = rootLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.layoutOne = layoutOne;
        this.textOne = textOne;
        this.layoutTwo = layoutTwo;
        this.includedTop = includedTop;
        this.includedBottom = includedBottom;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.pager = pager;
    }
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityTestBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Example: if imageOne is found but imageTwo is not, id still holds imageTwo's value when
        // the break runs, so the exception below names imageTwo's resource and the later views are
        // never looked up.
        missingId: {
            id = 2131362765;
            ImageView imageOne = rootView.findViewById(id);
            if (imageOne == null) {
                break missingId;
            }

            id = 2131362833;
            ImageView imageTwo = rootView.findViewById(id);
            if (imageTwo == null) {
                break missingId;
            }

            id = 2131362974;
            LinearLayout layoutOne = rootView.findViewById(id);
            if (layoutOne == null) {
                break missingId;
            }

            id = 2131363296;
            TextView textOne = rootView.findViewById(id);
            if (textOne == null) {
                break missingId;
            }

            id = 2131363449;
            RelativeLayout layoutTwo = rootView.findViewById(id);
            if (layoutTwo == null) {
                break missingId;
            }

            id = 2131363696;
            View includedTop = rootView.findViewById(id);
            if (includedTop == null) {
                break missingId;
            }
            // The included panel is bound as soon as it is found; if that nested bind throws, none
            // of the lookups after it run.
            TopPanelBinding binding_includedTop = TopPanelBinding.bind(includedTop);

            id = 2131363702;
            View includedBottom = rootView.findViewById(id);
            if (includedBottom == null) {
                break missingId;
            }
            BottomPanelBinding binding_includedBottom = BottomPanelBinding.bind(includedBottom);

            id = 2131364309;
            TextView textTwo = rootView.findViewById(id);
            if (textTwo == null) {
                break missingId;
            }

            id = 2131364513;
            TextView textThree = rootView.findViewById(id);
            if (textThree == null) {
                break missingId;
            }

            id = 2131364715;
            ViewPager pager = rootView.findViewById(id);
            if (pager == null) {
                break missingId;
            }

            // The cast requires the root itself to be a RelativeLayout; any other root type throws
            // ClassCastException even after all lookups succeed.
            return new ActivityTestBinding((RelativeLayout) rootView, imageOne, imageTwo, layoutOne,
                    textOne, layoutTwo, binding_includedTop, binding_includedBottom, textTwo,
                    textThree, pager);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with false so the inflater builds layout params for it without
        // adding the view; the add happens below only when asked, and then parent must be
        // non-null.
        View root = inflater.inflate(2131558545, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if a view is missing the root stays in the parent while
        // the exception propagates.
        return bind(root);
    }

}
