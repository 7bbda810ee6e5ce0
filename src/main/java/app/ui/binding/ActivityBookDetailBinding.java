package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.belraren.R;

/**
 * 图书详情页：标题栏、封面与书名价格、标签、关联版本、介绍页，底部购买栏，版本选择面板，分享购买弹层
 */
public final class ActivityBookDetailBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final ImageView bookImage;
    @NonNull
    public final TextView bookName;
    @NonNull
    public final TextView bookMode;
    @NonNull
    public final TextView bookPrice;
    @NonNull
    public final TextView bookOriginalPrice;
    @NonNull
    public final LinearLayout tagLayout;
    @NonNull
    public final View relationLayout;
    @NonNull
    public final GridView tabList;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final BottomBar bottomBar;
    @NonNull
    public final OptionPanel optionPanel;
    @NonNull
    public final View shareBuyLayout;
    @NonNull
    public final ImageView shareImage;
    @NonNull
    public final TextView originalBuyText;

    private ActivityBookDetailBinding(View root) {
        this.rootView = root;
        titleBar = new TitleBar(root.findViewById(R.id.title_bar));
        bookImage = root.findViewById(R.id.book_image);
        bookName = root.findViewById(R.id.book_name);
        bookMode = root.findViewById(R.id.book_mode);
        bookPrice = root.findViewById(R.id.book_price);
        bookOriginalPrice = root.findViewById(R.id.book_original_price);
        tagLayout = root.findViewById(R.id.tag_layout);
        relationLayout = root.findViewById(R.id.relation_layout);
        tabList = root.findViewById(R.id.tab_list);
        viewPager = root.findViewById(R.id.view_pager);
        bottomBar = new BottomBar(root.findViewById(R.id.bottom_bar));
        optionPanel = new OptionPanel(root.findViewById(R.id.option_panel));
        shareBuyLayout = root.findViewById(R.id.empty_view);
        shareImage = root.findViewById(R.id.share_image);
        originalBuyText = root.findViewById(R.id.step_label);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityBookDetailBinding(inflater.inflate(R.layout.layout_book_detail, null, false));
    }

    public static final class TitleBar {
        @NonNull
        public final ImageView backButton;
        @NonNull
        public final TextView titleText;
        @NonNull
        public final ImageView shareButton;

        TitleBar(View root) {
            backButton = root.findViewById(R.id.back_button);
            titleText = root.findViewById(R.id.title_text);
            shareButton = root.findViewById(R.id.left_icon);
        }
    }

    public static final class BottomBar {
        @NonNull
        public final View bottomContent;
        @NonNull
        public final TextView priceText;
        @NonNull
        public final TextView originalPriceText;
        @NonNull
        public final View buyLayout;
        @NonNull
        public final TextView buyText;

        BottomBar(View root) {
            bottomContent = root.findViewById(R.id.bottom_content);
            priceText = root.findViewById(R.id.price_text);
            originalPriceText = root.findViewById(R.id.original_price_text);
            buyLayout = root.findViewById(R.id.buy_layout);
            buyText = root.findViewById(R.id.book_detail_button_2);
        }
    }

    public static final class OptionPanel {
        @NonNull
        public final View root;
        @NonNull
        public final TextView optionPrice;
        @NonNull
        public final TextView discountTips;

        OptionPanel(View root) {
            this.root = root;
            optionPrice = root.findViewById(R.id.option_price);
            discountTips = root.findViewById(R.id.discount_tips);
        }
    }
}
