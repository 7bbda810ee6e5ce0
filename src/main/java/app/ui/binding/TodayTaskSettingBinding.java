package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.belraren.R;

/**
 * 每日学习任务设置页：每日 / 每周两种任务卡片，视频时长、做题数、考点数三项目标，学习提醒开关与时间，提交
 */
public final class TodayTaskSettingBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final TitleBinding title;
    @NonNull
    public final CardView cardDaily;
    @NonNull
    public final TextView tvDailyTitle;
    @NonNull
    public final TextView tvDailyDesc;
    @NonNull
    public final ImageView imgDailyCheck;
    @NonNull
    public final CardView cardWeekly;
    @NonNull
    public final TextView tvWeeklyTitle;
    @NonNull
    public final ImageView imgWeeklyCheck;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final LinearLayout layoutVideo;
    @NonNull
    public final TextView tvVideoLabel;
    @NonNull
    public final TextView tvVideoTime;
    @NonNull
    public final LinearLayout layoutTest;
    @NonNull
    public final TextView tvTestLabel;
    @NonNull
    public final TextView tvTestCount;
    @NonNull
    public final LinearLayout layoutSite;
    @NonNull
    public final TextView tvSiteLabel;
    @NonNull
    public final TextView tvSiteCount;
    @NonNull
    public final CardView cardRemind;
    @NonNull
    public final Switch switchRemind;
    @NonNull
    public final LinearLayout layoutRemind;
    @NonNull
    public final TextView tvRemindTime;
    @NonNull
    public final TextView btnSubmit;

    private TodayTaskSettingBinding(View rootView) {
        this.rootView = rootView;
        title = new TitleBinding(rootView.findViewById(R.id.title));
        cardDaily = rootView.findViewById(R.id.card_daily);
        tvDailyTitle = rootView.findViewById(R.id.tv_daily_title);
        tvDailyDesc = rootView.findViewById(R.id.tv_daily_desc);
        imgDailyCheck = rootView.findViewById(R.id.img_daily_check);
        cardWeekly = rootView.findViewById(R.id.card_weekly);
        tvWeeklyTitle = rootView.findViewById(R.id.tv_weekly_title);
        imgWeeklyCheck = rootView.findViewById(R.id.img_weekly_check);
        tvTip = rootView.findViewById(R.id.tv_tip);
        layoutVideo = rootView.findViewById(R.id.layout_video);
        tvVideoLabel = rootView.findViewById(R.id.tv_video_label);
        tvVideoTime = rootView.findViewById(R.id.tv_video_time);
        layoutTest = rootView.findViewById(R.id.layout_test);
        tvTestLabel = rootView.findViewById(R.id.tv_test_label);
        tvTestCount = rootView.findViewById(R.id.tv_test_count);
        layoutSite = rootView.findViewById(R.id.layout_site);
        tvSiteLabel = rootView.findViewById(R.id.tv_site_label);
        tvSiteCount = rootView.findViewById(R.id.tv_site_count);
        cardRemind = rootView.findViewById(R.id.card_remind);
        switchRemind = rootView.findViewById(R.id.switch_remind);
        layoutRemind = rootView.findViewById(R.id.layout_remind);
        tvRemindTime = rootView.findViewById(R.id.tv_remind_time);
        btnSubmit = rootView.findViewById(R.id.btn_submit);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TodayTaskSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return new TodayTaskSettingBinding(inflater.inflate(R.layout.layout_today_task_setting, null, false));
    }

    /**
     * 标题栏：返回和标题
     */
    public static final class TitleBinding implements ViewBinding {
        @NonNull
        public final View rootView;
        @NonNull
        public final ImageView imgBack;
        @NonNull
        public final TextView tvTitle;

        TitleBinding(View rootView) {
            this.rootView = rootView;
            imgBack = rootView.findViewById(R.id.img_back);
            tvTitle = rootView.findViewById(R.id.tv_title);
        }

        @Override
        @NonNull
        public View getRoot() {
            return rootView;
        }
    }
}
