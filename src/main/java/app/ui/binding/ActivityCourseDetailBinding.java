package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.belraren.R;

/**
 * Binding for layout activity_course_detail.
 */
public final class ActivityCourseDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    public final TitleBar titleBar;
    public final ImageView coverImage;
    public final RecyclerView recyclerView;
    public final ChooseLayout chooseLayout;
    public final PurchaseBar purchaseBar;

    private ActivityCourseDetailBinding(@NonNull View root) {
        rootView = (LinearLayout) root;
        titleBar = new TitleBar(root.findViewById(R.id.title_bar));
        coverImage = root.findViewById(R.id.cover_image);
        recyclerView = root.findViewById(R.id.recycler_view);
        chooseLayout = new ChooseLayout(root.findViewById(R.id.choose_layout));
        purchaseBar = new PurchaseBar(root.findViewById(R.id.purchase_bar));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public static final class TitleBar {
        private final LinearLayout root;
        public final ImageView backButton;
        public final TextView titleView;
        public final ImageView shareButton;

        TitleBar(View root) {
            this.root = (LinearLayout) root;
            backButton = root.findViewById(R.id.back_button);
            titleView = root.findViewById(R.id.title_view);
            shareButton = root.findViewById(R.id.share_button);
        }

        public LinearLayout getRoot() {
            return root;
        }
    }

    public static final class ChooseLayout {
        private final LinearLayout root;
        public final TextView chooseHint;

        ChooseLayout(View root) {
            this.root = (LinearLayout) root;
            chooseHint = root.findViewById(R.id.choose_hint);
        }

        public LinearLayout getRoot() {
            return root;
        }
    }

    public static final class PurchaseBar {
        private final LinearLayout root;
        public final TextView serviceButton;
        public final LinearLayout couponView;
        public final TextView couponText;
        public final TextView priceView;
        public final TextView originalPriceView;
        public final TextView buyButton;

        PurchaseBar(View root) {
            this.root = (LinearLayout) root;
            serviceButton = root.findViewById(R.id.service_button);
            couponView = root.findViewById(R.id.coupon_view);
            couponText = root.findViewById(R.id.coupon_text);
            priceView = root.findViewById(R.id.price_view);
            originalPriceView = root.findViewById(R.id.original_price_view);
            buyButton = root.findViewById(R.id.buy_button);
        }

        public LinearLayout getRoot() {
            return root;
        }
    }

    @NonNull
    public static ActivityCourseDetailBinding bind(@NonNull View root) {
        return new ActivityCourseDetailBinding(root);
    }

    @NonNull
    public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_course_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
