package app.core.databinding.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belraren.R;

import app.ui.binding.EmptyStateBinding;

/**
 * Binding of the share-and-rebate screen (RebateActivity, layout activity_rebate): the title bar, the poster pager
 * with its dots, the step cards, the rebate records and the poster preview with its share buttons.
 */
public final class SpeedControl implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final EmptyStateBinding titleBar;
    @NonNull
    public final ViewPager vpgRebate;
    @NonNull
    public final GridView tabGrid;
    @NonNull
    public final View previewButton;
    @NonNull
    public final View bannerTip;
    @NonNull
    public final LinearLayout featureContainer;
    @NonNull
    public final LinearLayout flowContainer;
    @NonNull
    public final View rebateContainer;
    @NonNull
    public final ListView rebateListView;
    @NonNull
    public final View purseButton;
    @NonNull
    public final Preview preview;

    private SpeedControl(@NonNull RelativeLayout rootView, @NonNull EmptyStateBinding titleBar, @NonNull ViewPager vpgRebate,
            @NonNull GridView tabGrid, @NonNull View previewButton, @NonNull View bannerTip, @NonNull LinearLayout featureContainer,
            @NonNull LinearLayout flowContainer, @NonNull View rebateContainer, @NonNull ListView rebateListView,
            @NonNull View purseButton, @NonNull Preview preview) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.vpgRebate = vpgRebate;
        this.tabGrid = tabGrid;
        this.previewButton = previewButton;
        this.bannerTip = bannerTip;
        this.featureContainer = featureContainer;
        this.flowContainer = flowContainer;
        this.rebateContainer = rebateContainer;
        this.rebateListView = rebateListView;
        this.purseButton = purseButton;
        this.preview = preview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpeedControl inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpeedControl inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_rebate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpeedControl bind(@NonNull View rootView) {
        return new SpeedControl((RelativeLayout) rootView, EmptyStateBinding.bind(required(rootView, R.id.rebate_title)),
                required(rootView, R.id.vpg_rebate), required(rootView, R.id.tab_grid), required(rootView, R.id.preview_button),
                required(rootView, R.id.banner_tip), required(rootView, R.id.feature_container), required(rootView, R.id.flow_container),
                required(rootView, R.id.rebate_container), required(rootView, R.id.rebate_list_view), required(rootView, R.id.purse_button),
                Preview.bind(required(rootView, R.id.rebate_preview)));
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T required(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    /**
     * The poster preview laid over the screen: the captured poster, a share text with copy / next, and the share buttons.
     */
    public static final class Preview implements ViewBinding {
        @NonNull
        public final View root;
        @NonNull
        public final ImageView previewImage;
        @NonNull
        public final View secondPlaceholder;
        @NonNull
        public final View closeButton;
        @NonNull
        public final TextView tipText;
        @NonNull
        public final View tipButton;
        @NonNull
        public final View copyButton;
        @NonNull
        public final View shareFriendButton;
        @NonNull
        public final View shareMomentButton;
        @NonNull
        public final View weWorkButton;
        @NonNull
        public final View downloadButton;

        private Preview(@NonNull View root) {
            this.root = root;
            previewImage = required(root, R.id.preview_image);
            secondPlaceholder = required(root, R.id.second_placeholder);
            closeButton = required(root, R.id.close_button);
            tipText = required(root, R.id.tip_text);
            tipButton = required(root, R.id.tip_button);
            copyButton = required(root, R.id.copy_button);
            shareFriendButton = required(root, R.id.share_friend_button);
            shareMomentButton = required(root, R.id.share_moment_button);
            weWorkButton = required(root, R.id.wework_button);
            downloadButton = required(root, R.id.download_button);
        }

        @NonNull
        public static Preview bind(@NonNull View root) {
            return new Preview(root);
        }

        @Override
        @NonNull
        public View getRoot() {
            return root;
        }
    }
}
