package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belraren.R;
import com.belraren.view.HorScrollView1;

/**
 * Binds the face-to-face screen (layout spot_main): title bar with the category field, the three
 * class-type tabs, the location line, the province bar, one page per province and the empty state.
 */
public final class SpotMainBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView searchInput;

    @NonNull
    public final TextView skillTab;

    @NonNull
    public final TextView trainingRoomTab;

    @NonNull
    public final TextView writtenTab;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final HorScrollView1 categoryBar;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final EmptyLayout emptyLayout;

    public SpotMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
            @NonNull TextView searchInput, @NonNull TextView skillTab, @NonNull TextView trainingRoomTab,
            @NonNull TextView writtenTab, @NonNull TextView locationText, @NonNull HorScrollView1 categoryBar,
            @NonNull ViewPager viewPager, @NonNull EmptyLayout emptyLayout) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.searchInput = searchInput;
        this.skillTab = skillTab;
        this.trainingRoomTab = trainingRoomTab;
        this.writtenTab = writtenTab;
        this.locationText = locationText;
        this.categoryBar = categoryBar;
        this.viewPager = viewPager;
        this.emptyLayout = emptyLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpotMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpotMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.spot_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every view is required; the first one missing is reported by its resource name.
     */
    @NonNull
    public static SpotMainBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.spot_back;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.spot_search;
            TextView searchInput = rootView.findViewById(id);
            if (searchInput == null) {
                break missingId;
            }
            id = R.id.spot_skill_tab;
            TextView skillTab = rootView.findViewById(id);
            if (skillTab == null) {
                break missingId;
            }
            id = R.id.spot_room_tab;
            TextView trainingRoomTab = rootView.findViewById(id);
            if (trainingRoomTab == null) {
                break missingId;
            }
            id = R.id.spot_written_tab;
            TextView writtenTab = rootView.findViewById(id);
            if (writtenTab == null) {
                break missingId;
            }
            id = R.id.spot_location;
            TextView locationText = rootView.findViewById(id);
            if (locationText == null) {
                break missingId;
            }
            id = R.id.spot_provinces;
            HorScrollView1 categoryBar = rootView.findViewById(id);
            if (categoryBar == null) {
                break missingId;
            }
            id = R.id.spot_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.spot_empty;
            View empty = rootView.findViewById(id);
            if (empty == null) {
                break missingId;
            }
            id = R.id.spot_empty_message;
            TextView emptyMessage = empty.findViewById(id);
            if (emptyMessage == null) {
                break missingId;
            }
            return new SpotMainBinding((LinearLayout) rootView, backButton, searchInput, skillTab, trainingRoomTab,
                    writtenTab, locationText, categoryBar, viewPager, new EmptyLayout(empty, emptyMessage));
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The empty state shown when the chosen category has no classes.
     */
    public static final class EmptyLayout implements ViewBinding {
        @NonNull
        public final View rootView;

        @NonNull
        public final TextView emptyMessage;

        public EmptyLayout(@NonNull View rootView, @NonNull TextView emptyMessage) {
            this.rootView = rootView;
            this.emptyMessage = emptyMessage;
        }

        @Override
        @NonNull
        public View getRoot() {
            return rootView;
        }
    }
}
