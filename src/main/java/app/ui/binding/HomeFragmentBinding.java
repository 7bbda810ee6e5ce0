/*
 * Binds forty required children of a RelativeLayout-rooted layout to public final fields, so
 * callers reach each view through a typed field. The three-argument inflate inflates a fixed
 * layout resource without attaching, attaches to the parent if asked, and then hands the root to
 * bind. bind looks up every child directly from the root in ascending ID order, with no included
 * sub-bindings, and calls the constructor only once all forty are found. The first ID not found
 * ends the lookup with a NullPointerException naming its resource, so later absent children go
 * unreported.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belraren.view.HorScroll;
import com.belraren.view.RoundImg;
import com.belraren.view.VpSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Each field is final and set once in the constructor, so an instance keeps pointing at the views
 * of the tree it was bound to. A newly inflated tree needs a new binding from bind or inflate.
 */
public final class HomeFragmentBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView shareButton;

    @NonNull
    public final ImageView searchButton;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final ImageView menuButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout searchBox;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final HorScroll horScroll;

    @NonNull
    public final RoundImg avatar;

    @NonNull
    public final LinearLayout tabRow;

    @NonNull
    public final LinearLayout bannerLayout;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final RelativeLayout listContainer;

    @NonNull
    public final VpSwipeRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout itemOne;

    @NonNull
    public final LinearLayout itemTwo;

    @NonNull
    public final LinearLayout itemThree;

    @NonNull
    public final LinearLayout itemFour;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final RelativeLayout cardLayout;

    @NonNull
    public final LinearLayout detailLayout;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final RoundImg thumbImage;

    @NonNull
    public final TextView titleLabel;

    @NonNull
    public final TextView subtitleLabel;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView categoryText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final ViewPager pager;

    /**
     * All forty-one parameters are positional, and many share a type (fourteen TextViews, ten
     * LinearLayouts). Two swapped arguments therefore still compile and bind the wrong views, so
     * the order in bind's constructor call must stay identical to this list.
     */
    public HomeFragmentBinding(@NonNull RelativeLayout root, @NonNull AppBarLayout appBar,
            @NonNull ImageView backButton, @NonNull ImageView shareButton,
            @NonNull ImageView searchButton, @NonNull CoordinatorLayout coordinator,
            @NonNull ImageView menuButton, @NonNull TextView titleText,
            @NonNull LinearLayout searchBox, @NonNull RelativeLayout toolbar,
            @NonNull HorScroll horScroll, @NonNull RoundImg avatar,
            @NonNull LinearLayout tabRow, @NonNull LinearLayout bannerLayout,
            @NonNull RelativeLayout contentLayout, @NonNull RelativeLayout listContainer,
            @NonNull VpSwipeRefreshLayout refreshLayout, @NonNull LinearLayout itemOne,
            @NonNull LinearLayout itemTwo, @NonNull LinearLayout itemThree,
            @NonNull LinearLayout itemFour, @NonNull TextView nameText,
            @NonNull TextView priceText, @NonNull TextView countText,
            @NonNull RelativeLayout cardLayout, @NonNull LinearLayout detailLayout,
            @NonNull TextView dateText, @NonNull LinearLayout footerLayout,
            @NonNull RoundImg thumbImage, @NonNull TextView titleLabel,
            @NonNull TextView subtitleLabel, @NonNull TextView descText,
            @NonNull TextView statusText, @NonNull TextView timeText,
            @NonNull TextView categoryText, @NonNull TextView ratingText,
            @NonNull TextView valueText, @NonNull LinearLayout actionLayout,
            @NonNull ImageView iconImage, @NonNull TextView badgeText,
            @NonNull ViewPager pager) {
        // No null checks here; the @NonNull contract is met only when the values come from bind,
        // which breaks out on each null lookup before reaching the constructor.
        this.root = root;
        this.appBar = appBar;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.searchButton = searchButton;
        this.coordinator = coordinator;
        this.menuButton = menuButton;
        this.titleText = titleText;
        this.searchBox = searchBox;
        this.toolbar = toolbar;
        this.horScroll = horScroll;
        this.avatar = avatar;
        this.tabRow = tabRow;
        this.bannerLayout = bannerLayout;
        this.contentLayout = contentLayout;
        this.listContainer = listContainer;
        this.refreshLayout = refreshLayout;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
        this.nameText = nameText;
        this.priceText = priceText;
        this.countText = countText;
        this.cardLayout = cardLayout;
        this.detailLayout = detailLayout;
        this.dateText = dateText;
        this.footerLayout = footerLayout;
        this.thumbImage = thumbImage;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.descText = descText;
        this.statusText = statusText;
        this.timeText = timeText;
        this.categoryText = categoryText;
        this.ratingText = ratingText;
        this.valueText = valueText;
        this.actionLayout = actionLayout;
        this.iconImage = iconImage;
        this.badgeText = badgeText;
        this.pager = pager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root passed in, typed as RelativeLayout, which narrows ViewBinding's View
        // return type.
        return root;
    }

    /**
     * Callers choose the parent and the attach flag explicitly. Passing a parent with false lets
     * the root's layout_ attributes apply while leaving attachment to the caller.
     */
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout root itself. A non-null parent
        // still supplies LayoutParams for the root's layout_ attributes.
        View root = inflater.inflate(2131558812, parent, false);
        // Precondition: when attachToParent is true, the parent must be non-null, because addView
        // is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs on the inflated root, so lookups search only the layout's own tree and
        // never the parent's other children, even after attaching.
        return bind(root);
    }

    @NonNull
    public static HomeFragmentBinding bind(@NonNull View rootView) {
        // Looks up each required child by ID; the first missing one is reported by resource name.
        int id;
        // A break from inside the labeled block skips the constructor call and leaves id at the
        // value that failed. The code after the block turns that ID into the error message.
        missingId: {
            id = 2131361930;
            // findViewById infers its return type from the assignment. A view found under this ID
            // that is not the declared type throws ClassCastException here rather than the
            // missing-view error, and the same holds for every lookup below.
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            id = 2131362020;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = 2131362086;
            ImageView shareButton = rootView.findViewById(id);
            if (shareButton == null) {
                break missingId;
            }

            id = 2131362239;
            ImageView searchButton = rootView.findViewById(id);
            if (searchButton == null) {
                break missingId;
            }

            id = 2131362323;
            // Looked up directly from rootView like every other child. findViewById searches the
            // whole subtree depth-first and returns the first match, so nesting in the layout does
            // not change the lookup.
            CoordinatorLayout coordinator = rootView.findViewById(id);
            if (coordinator == null) {
                break missingId;
            }

            id = 2131362462;
            ImageView menuButton = rootView.findViewById(id);
            if (menuButton == null) {
                break missingId;
            }

            // IDs here run in strictly ascending order, and that order decides which absent child
            // is reported. For example, if both menuButton and pager are absent, the message names
            // 2131362462, and pager's absence is never seen.
            id = 2131362463;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362464;
            LinearLayout searchBox = rootView.findViewById(id);
            if (searchBox == null) {
                break missingId;
            }

            id = 2131362698;
            RelativeLayout toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131362708;
            HorScroll horScroll = rootView.findViewById(id);
            if (horScroll == null) {
                break missingId;
            }

            id = 2131362824;
            RoundImg avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = 2131362977;
            LinearLayout tabRow = rootView.findViewById(id);
            if (tabRow == null) {
                break missingId;
            }

            id = 2131363432;
            LinearLayout bannerLayout = rootView.findViewById(id);
            if (bannerLayout == null) {
                break missingId;
            }

            id = 2131363603;
            RelativeLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131363695;
            RelativeLayout listContainer = rootView.findViewById(id);
            if (listContainer == null) {
                break missingId;
            }

            // Custom view types such as VpSwipeRefreshLayout, HorScroll and RoundImg are checked
            // the same way as platform views: presence under the ID, then the inferred cast.
            id = 2131363971;
            VpSwipeRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The four item layouts are separate required lookups, so losing any one of them
            // aborts the whole binding, not just that item.
            id = 2131364071;
            LinearLayout itemOne = rootView.findViewById(id);
            if (itemOne == null) {
                break missingId;
            }

            id = 2131364072;
            LinearLayout itemTwo = rootView.findViewById(id);
            if (itemTwo == null) {
                break missingId;
            }

            id = 2131364076;
            LinearLayout itemThree = rootView.findViewById(id);
            if (itemThree == null) {
                break missingId;
            }

            id = 2131364078;
            LinearLayout itemFour = rootView.findViewById(id);
            if (itemFour == null) {
                break missingId;
            }

            id = 2131364120;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = 2131364144;
            TextView priceText = rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }

            id = 2131364197;
            TextView countText = rootView.findViewById(id);
            if (countText == null) {
                break missingId;
            }

            id = 2131364198;
            RelativeLayout cardLayout = rootView.findViewById(id);
            if (cardLayout == null) {
                break missingId;
            }

            id = 2131364199;
            LinearLayout detailLayout = rootView.findViewById(id);
            if (detailLayout == null) {
                break missingId;
            }

            id = 2131364200;
            TextView dateText = rootView.findViewById(id);
            if (dateText == null) {
                break missingId;
            }

            id = 2131364201;
            LinearLayout footerLayout = rootView.findViewById(id);
            if (footerLayout == null) {
                break missingId;
            }

            id = 2131364202;
            RoundImg thumbImage = rootView.findViewById(id);
            if (thumbImage == null) {
                break missingId;
            }

            id = 2131364203;
            TextView titleLabel = rootView.findViewById(id);
            if (titleLabel == null) {
                break missingId;
            }

            id = 2131364204;
            TextView subtitleLabel = rootView.findViewById(id);
            if (subtitleLabel == null) {
                break missingId;
            }

            id = 2131364205;
            TextView descText = rootView.findViewById(id);
            if (descText == null) {
                break missingId;
            }

            id = 2131364384;
            TextView statusText = rootView.findViewById(id);
            if (statusText == null) {
                break missingId;
            }

            id = 2131364527;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            id = 2131364529;
            TextView categoryText = rootView.findViewById(id);
            if (categoryText == null) {
                break missingId;
            }

            id = 2131364531;
            TextView ratingText = rootView.findViewById(id);
            if (ratingText == null) {
                break missingId;
            }

            // Same numeric ID as countText in ActivityBookBinding and titleText in
            // GridPageBinding; here it is stored as valueText.
            id = 2131364539;
            TextView valueText = rootView.findViewById(id);
            if (valueText == null) {
                break missingId;
            }

            id = 2131364692;
            LinearLayout actionLayout = rootView.findViewById(id);
            if (actionLayout == null) {
                break missingId;
            }

            id = 2131364693;
            ImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131364694;
            TextView badgeText = rootView.findViewById(id);
            if (badgeText == null) {
                break missingId;
            }

            // Last lookup, so a message naming this ID means all thirty-nine earlier children were
            // found.
            id = 2131364717;
            ViewPager pager = rootView.findViewById(id);
            if (pager == null) {
                break missingId;
            }

            // The root cast requires the layout's root element to be a RelativeLayout. Otherwise
            // ClassCastException follows, even after all forty children were found.
            return new HomeFragmentBinding((RelativeLayout) rootView, appBar, backButton,
                    shareButton, searchButton, coordinator, menuButton, titleText, searchBox,
                    toolbar, horScroll, avatar, tabRow, bannerLayout, contentLayout,
                    listContainer, refreshLayout, itemOne, itemTwo, itemThree, itemFour, nameText,
                    priceText, countText, cardLayout, detailLayout, dateText, footerLayout,
                    thumbImage, titleLabel, subtitleLabel, descText, statusText, timeText,
                    categoryText, ratingText, valueText, actionLayout, iconImage, badgeText, pager);
        }
        // getResourceName gives the package:type/entry name of the failed ID. It throws
        // Resources.NotFoundException itself if the ID is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
