/*
 * Binds a scrolling profile screen whose RelativeLayout root holds two cards, a round avatar
 * image, a MyListView, a ScrollView and a set of layouts and labels. inflate creates the layout
 * without attaching it, optionally adds it to a parent, and passes the root to bind. bind then
 * checks eighteen child IDs in a fixed order, building the object only when all are present and
 * otherwise throwing with the first absent ID's resource name. The fields are final references
 * into that one tree and are never refreshed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.belraren.view.MyListView;
import com.belraren.view.RoundImg;

public final class ProfileBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    /**
     * headerCard and infoCard are androidx CardView instances, so the views at their IDs must be
     * that class or a subclass.
     */
    @NonNull
    public final CardView headerCard;

    @NonNull
    public final CardView infoCard;

    @NonNull
    public final RelativeLayout bannerlay2;

    @NonNull
    public final RelativeLayout bannerlay3;

    @NonNull
    public final ImageView bar;

    /**
     * Typed as RoundImg, so bind needs a RoundImg at this ID; a plain ImageView there fails the
     * cast.
     */
    @NonNull
    public final RoundImg avatar;

    @NonNull
    public final TextView camera;

    @NonNull
    public final TextView cashAnchor;

    @NonNull
    public final RelativeLayout contentlay2;

    @NonNull
    public final TextView date;

    @NonNull
    public final RelativeLayout detaillay;

    @NonNull
    public final ScrollView scrollPrimary;

    @NonNull
    public final MyListView schoolList;

    @NonNull
    public final TextView listLabel;

    @NonNull
    public final RelativeLayout selfInfoList;

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView titleDesc;

    /**
     * Parameters follow the lookup order in bind rather than the field order; six parameters are
     * RelativeLayout and five are TextView, so reordering arguments compiles but binds the wrong
     * views.
     */
    public ProfileBinding(
        @NonNull RelativeLayout rootView,
        @NonNull CardView headerCard,
        @NonNull CardView infoCard,
        @NonNull ImageView bar,
        @NonNull RoundImg avatar,
        @NonNull MyListView schoolList,
        @NonNull TextView listLabel,
        @NonNull RelativeLayout bannerlay2,
        @NonNull RelativeLayout bannerlay3,
        @NonNull RelativeLayout contentlay2,
        @NonNull RelativeLayout detaillay,
        @NonNull RelativeLayout selfInfoList,
        @NonNull ScrollView scrollPrimary,
        @NonNull RelativeLayout topLayout,
        @NonNull TextView camera,
        @NonNull TextView cashAnchor,
        @NonNull TextView date,
        @NonNull TextView titleDesc,
        @NonNull TextView title
    ) {
        this.rootView = rootView;
        this.headerCard = headerCard;
        this.infoCard = infoCard;
        this.bannerlay2 = bannerlay2;
        this.bannerlay3 = bannerlay3;
        this.bar = bar;
        this.avatar = avatar;
        this.camera = camera;
        this.cashAnchor = cashAnchor;
        this.contentlay2 = contentlay2;
        this.date = date;
        this.detaillay = detaillay;
        this.scrollPrimary = scrollPrimary;
        this.schoolList = schoolList;
        this.listLabel = listLabel;
        this.selfInfoList = selfInfoList;
        this.topLayout = topLayout;
        this.title = title;
        this.titleDesc = titleDesc;
    }

    @NonNull
    public static ProfileBinding bind(@NonNull View view) {
        // id is set before each lookup, so when a check fails it names the view that was missing.
        int id;
        id = 2131362195;
        // findViewById searches the root and its descendants and returns the first match or null,
        // and the generic result is cast to CardView, so a wrong view type throws
        // ClassCastException.
        CardView headerCard = view.findViewById(id);
        if (headerCard != null) {
            id = 2131362202;
            CardView infoCard = view.findViewById(id);
            if (infoCard != null) {
                // ActivityCacheBinding and ScrollListBinding use the same ID for an ImageView too.
                // Lookups stay inside this root, so they do not interfere.
                id = 2131362745;
                ImageView bar = view.findViewById(id);
                if (bar != null) {
                    id = 2131362834;
                    RoundImg avatar = view.findViewById(id);
                    if (avatar != null) {
                        id = 2131363214;
                        // Must be a MyListView; a view of another type at this ID throws
                        // ClassCastException before the null check.
                        MyListView schoolList = view.findViewById(id);
                        if (schoolList != null) {
                            id = 2131363282;
                            TextView listLabel = view.findViewById(id);
                            if (listLabel != null) {
                                id = 2131363588;
                                RelativeLayout bannerlay2 = view.findViewById(id);
                                if (bannerlay2 != null) {
                                    id = 2131363680;
                                    RelativeLayout bannerlay3 = view.findViewById(id);
                                    if (bannerlay3 != null) {
                                        id = 2131363695;
                                        RelativeLayout contentlay2 = view.findViewById(id);
                                        if (contentlay2 != null) {
                                            id = 2131363713;
                                            RelativeLayout detaillay = view.findViewById(id);
                                            if (detaillay != null) {
                                                id = 2131363775;
                                                RelativeLayout selfInfoList = view.findViewById(id);
                                                if (selfInfoList != null) {
                                                    id = 2131363905;
                                                    // Looked up as the platform ScrollView, so a
                                                    // MyScrollView is accepted here only if it extends
                                                    // ScrollView.
                                                    ScrollView scrollPrimary = view.findViewById(id);
                                                    if (scrollPrimary != null) {
                                                        id = 2131364078;
                                                        RelativeLayout topLayout = view.findViewById(id);
                                                        if (topLayout != null) {
                                                            id = 2131364340;
                                                            TextView camera = view.findViewById(id);
                                                            if (camera != null) {
                                                                id = 2131364354;
                                                                TextView cashAnchor = view.findViewById(id);
                                                                if (cashAnchor != null) {
                                                                    id = 2131364379;
                                                                    // Each remaining lookup runs only if every earlier
                                                                    // one succeeded, so a single missing view hides
                                                                    // whether the later ones exist.
                                                                    TextView date = view.findViewById(id);
                                                                    if (date != null) {
                                                                        id = 2131364437;
                                                                        TextView titleDesc = view.findViewById(id);
                                                                        if (titleDesc != null) {
                                                                            // ActivityCacheBinding and ScrollListBinding also use this
                                                                            // ID for their title views.
                                                                            id = 2131364539;
                                                                            TextView title = view.findViewById(id);
                                                                            if (title != null) {
                                                                                // Reached only when all eighteen lookups succeeded;
                                                                                // the root itself must be a RelativeLayout or this
                                                                                // cast throws ClassCastException.
                                                                                return new ProfileBinding((RelativeLayout) view, headerCard,
                                                                                    infoCard, bar, avatar, schoolList, listLabel,
                                                                                    bannerlay2, bannerlay3, contentlay2, detaillay,
                                                                                    selfInfoList, scrollPrimary, topLayout, camera,
                                                                                    cashAnchor, date, titleDesc, title);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a missing avatar leaves id at 2131362834, and the message ends with that
        // ID's resource name; an ID with no name in these resources makes getResourceName throw
        // Resources.NotFoundException.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is always false so inflate returns the layout's own root for bind to cast;
        // a non-null parent still supplies its layout params.
        View root = inflater.inflate(2131558504, parent, false);
        if (attachToParent) {
            // Passing true with a null parent throws NullPointerException here, before bind runs.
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
