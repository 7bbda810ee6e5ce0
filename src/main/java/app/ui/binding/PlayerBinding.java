/*
 * Holds typed references to the views of a RelativeLayout-rooted layout: an included toolbar
 * panel, eight text views, two linear and seven relative layouts, an image, a RoundImg, a SeekView
 * and a ViewPager. inflate inflates the layout resource and passes its root to bind. bind looks up
 * each view by id in a fixed order, wraps the toolbar in its own binding, and calls the
 * constructor once every view is found. The first id that returns null ends the bind with a
 * NullPointerException carrying that id's resource name, so a binding either has every view or is
 * not created.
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

import com.belraren.view.RoundImg;
import com.belraren.view.SeekView;
import com.mobile.auth.R;

public final class PlayerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ToolbarBinding includedToolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView imageIcon;
    @NonNull
    public final RoundImg avatarImg;
    @NonNull
    public final LinearLayout layoutOne;
    @NonNull
    public final LinearLayout layoutTwo;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final RelativeLayout layoutThree;
    @NonNull
    public final RelativeLayout layoutFour;
    @NonNull
    public final RelativeLayout layoutFive;
    @NonNull
    public final RelativeLayout layoutSix;
    @NonNull
    public final RelativeLayout layoutSeven;
    @NonNull
    public final RelativeLayout layoutEight;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final SeekView seekBar;
    @NonNull
    public final TextView textFour;
    @NonNull
    public final RelativeLayout layoutTop;
    @NonNull
    public final TextView textFive;
    @NonNull
    public final TextView textSix;
    @NonNull
    public final TextView textSeven;
    @NonNull
    public final ViewPager pager;
    /**
     * Takes the views in the exact order bind finds them; every field is final, so each is
     * assigned once here and never changes.
     */
    public PlayerBinding(@NonNull RelativeLayout rootLayout, @NonNull ToolbarBinding includedToolbar, @NonNull TextView titleText, @NonNull ImageView imageIcon, @NonNull RoundImg avatarImg, @NonNull LinearLayout layoutOne, @NonNull LinearLayout layoutTwo, @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull RelativeLayout layoutThree, @NonNull RelativeLayout layoutFour, @NonNull RelativeLayout layoutFive, @NonNull RelativeLayout layoutSix, @NonNull RelativeLayout layoutSeven, @NonNull RelativeLayout layoutEight, @NonNull TextView textThree, @NonNull SeekView seekBar, @NonNull TextView textFour, @NonNull RelativeLayout layoutTop, @NonNull TextView textFive, @NonNull TextView textSix, @NonNull TextView textSeven, @NonNull ViewPager pager) {
        this.rootLayout = rootLayout;
        this.includedToolbar = includedToolbar;
        this.titleText = titleText;
        this.imageIcon = imageIcon;
        this.avatarImg = avatarImg;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.layoutFive = layoutFive;
        this.layoutSix = layoutSix;
        this.layoutSeven = layoutSeven;
        this.layoutEight = layoutEight;
        this.textThree = textThree;
        this.seekBar = seekBar;
        this.textFour = textFour;
        this.layoutTop = layoutTop;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.pager = pager;
    }
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root as the RelativeLayout it was cast to in bind.
        return rootLayout;
    }

    @NonNull
    public static PlayerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Example: if the toolbar and title are found but imageIcon is missing, id is left at
        // imageIcon's value when the break runs, the message names that resource, and the
        // remaining nineteen lookups are skipped.
        missingId: {
            id = 2131362268;
            View includedToolbar = rootView.findViewById(id);
            if (includedToolbar == null) {
                break missingId;
            }
            // The toolbar binding is created before the rest of the lookups, so an exception
            // thrown by ToolbarBinding.bind propagates first and the checks below never run.
            ToolbarBinding binding_includedToolbar = ToolbarBinding.bind(includedToolbar);

            id = 2131362705;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362745;
            ImageView imageIcon = rootView.findViewById(id);
            if (imageIcon == null) {
                break missingId;
            }

            id = 2131362834;
            // Assigning the generic findViewById result to RoundImg casts it; a view of another
            // class under this id throws ClassCastException, not the missing-view error.
            RoundImg avatarImg = rootView.findViewById(id);
            if (avatarImg == null) {
                break missingId;
            }

            id = 2131362974;
            LinearLayout layoutOne = rootView.findViewById(id);
            if (layoutOne == null) {
                break missingId;
            }

            id = 2131363083;
            LinearLayout layoutTwo = rootView.findViewById(id);
            if (layoutTwo == null) {
                break missingId;
            }

            id = 2131363168;
            TextView textOne = rootView.findViewById(id);
            if (textOne == null) {
                break missingId;
            }

            id = 2131363261;
            TextView textTwo = rootView.findViewById(id);
            if (textTwo == null) {
                break missingId;
            }

            id = 2131363597;
            RelativeLayout layoutThree = rootView.findViewById(id);
            if (layoutThree == null) {
                break missingId;
            }

            id = 2131363649;
            RelativeLayout layoutFour = rootView.findViewById(id);
            if (layoutFour == null) {
                break missingId;
            }

            id = 2131363656;
            RelativeLayout layoutFive = rootView.findViewById(id);
            if (layoutFive == null) {
                break missingId;
            }

            id = 2131363669;
            RelativeLayout layoutSix = rootView.findViewById(id);
            if (layoutSix == null) {
                break missingId;
            }

            id = 2131363672;
            RelativeLayout layoutSeven = rootView.findViewById(id);
            if (layoutSeven == null) {
                break missingId;
            }

            id = 2131363704;
            RelativeLayout layoutEight = rootView.findViewById(id);
            if (layoutEight == null) {
                break missingId;
            }

            id = 2131363840;
            TextView textThree = rootView.findViewById(id);
            if (textThree == null) {
                break missingId;
            }

            id = 2131363843;
            // The same rule holds here: the id must name a SeekView or a subclass of it.
            SeekView seekBar = rootView.findViewById(id);
            if (seekBar == null) {
                break missingId;
            }

            id = 2131364007;
            TextView textFour = rootView.findViewById(id);
            if (textFour == null) {
                break missingId;
            }

            // This id is read from the imported R class, not written as a literal like the others.
            id = R.id.top;
            RelativeLayout layoutTop = rootView.findViewById(id);
            if (layoutTop == null) {
                break missingId;
            }

            id = 2131364359;
            TextView textFive = rootView.findViewById(id);
            if (textFive == null) {
                break missingId;
            }

            id = 2131364502;
            TextView textSix = rootView.findViewById(id);
            if (textSix == null) {
                break missingId;
            }

            id = 2131364539;
            TextView textSeven = rootView.findViewById(id);
            if (textSeven == null) {
                break missingId;
            }

            id = 2131364715;
            // The ViewPager is the last required view; getting past this check means every lookup
            // has passed.
            ViewPager pager = rootView.findViewById(id);
            if (pager == null) {
                break missingId;
            }

            // Casting rootView requires the inflated root itself to be a RelativeLayout.
            return new PlayerBinding((RelativeLayout) rootView, binding_includedToolbar, titleText,
                    imageIcon, avatarImg, layoutOne, layoutTwo, textOne, textTwo, layoutThree,
                    layoutFour, layoutFive, layoutSix, layoutSeven, layoutEight, textThree, seekBar,
                    textFour, layoutTop, textFive, textSix, textSeven, pager);
        }
        // getResourceName converts the failed id into its package:type/entry form; for an id
        // unknown to the resources it throws instead, and that exception replaces the
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving the caller to place the returned
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can create matching layout params; the view is
        // added below when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(2131558505, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if a view is missing the root stays in the parent while
        // the exception propagates.
        return bind(root);
    }

}
