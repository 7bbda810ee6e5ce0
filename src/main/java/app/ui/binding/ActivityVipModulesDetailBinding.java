package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belraren.R;
import com.belraren.view.PbLine;
import com.belraren.view.TKOView;

/**
 * Binding of a VIP special-training module (layout activity_vip_modules_detail): cover and
 * description, progress, the module's exam card, the chapter list and the recommended small paper.
 */
public final class ActivityVipModulesDetailBinding implements ViewBinding {
    @NonNull private final RelativeLayout rootView;
    public final ImageView back, coverImage, lockIcon;
    public final TextView titleText, nameText, contentText, rateText, countText, examName, examButton, emptyText;
    public final TKOView rateCircle;
    public final PbLine progressLine;
    public final CardView examCard;
    public final View examEntry, lockTip, completeTag, emptyLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public final ListView listView;
    public final Recommend contentSmallpaperRecommend;

    private ActivityVipModulesDetailBinding(@NonNull RelativeLayout root) {
        rootView = root;
        back = BindingViews.find(root, R.id.vip_detail_back);
        titleText = BindingViews.find(root, R.id.vip_detail_title);
        swipeRefresh = BindingViews.find(root, R.id.vip_detail_refresh);
        coverImage = BindingViews.find(root, R.id.vip_detail_cover);
        nameText = BindingViews.find(root, R.id.vip_detail_name);
        contentText = BindingViews.find(root, R.id.vip_detail_content);
        rateCircle = BindingViews.find(root, R.id.vip_detail_rate_circle);
        rateText = BindingViews.find(root, R.id.vip_detail_rate);
        progressLine = BindingViews.find(root, R.id.vip_detail_progress);
        countText = BindingViews.find(root, R.id.vip_detail_count);
        examCard = BindingViews.find(root, R.id.vip_detail_exam_card);
        examEntry = BindingViews.find(root, R.id.vip_detail_exam_entry);
        examName = BindingViews.find(root, R.id.vip_detail_exam_name);
        lockIcon = BindingViews.find(root, R.id.vip_detail_lock_icon);
        lockTip = BindingViews.find(root, R.id.vip_detail_lock_tip);
        completeTag = BindingViews.find(root, R.id.vip_detail_complete);
        examButton = BindingViews.find(root, R.id.vip_detail_exam_button);
        listView = BindingViews.find(root, R.id.vip_detail_list);
        emptyLayout = BindingViews.find(root, R.id.vip_detail_empty);
        emptyText = BindingViews.find(emptyLayout, R.id.empty_text);
        contentSmallpaperRecommend = new Recommend(BindingViews.find(root, R.id.vip_detail_recommend));
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVipModulesDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityVipModulesDetailBinding((RelativeLayout) inflater.inflate(R.layout.activity_vip_modules_detail, null, false));
    }

    public static final class Recommend {
        private final RelativeLayout root;
        public final CardView card;

        Recommend(RelativeLayout root) {
            this.root = root;
            card = BindingViews.find(root, R.id.recommend_card);
        }

        public RelativeLayout getRoot() {
            return root;
        }
    }
}
