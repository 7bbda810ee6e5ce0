package app.core.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belraren.R;

/**
 * 年度学习报告页：背景、头像、姓名、年度与时间、报告正文、奖学金，底部保存与分享，以及分享预览弹层
 */
public final class StudyReportBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView yearText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView scholarshipView;
    @NonNull
    public final TextView shareButton;
    @NonNull
    public final TextView saveButton;
    @NonNull
    public final View loadingView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ShareDialogBinding shareDialog;

    private StudyReportBinding(View rootView) {
        this.rootView = rootView;
        backButton = rootView.findViewById(R.id.back_button);
        backgroundImage = rootView.findViewById(R.id.background_image);
        avatarImage = rootView.findViewById(R.id.avatar_image);
        nameText = rootView.findViewById(R.id.name_text);
        titleView = rootView.findViewById(R.id.title_view);
        yearText = rootView.findViewById(R.id.year_text);
        timeText = rootView.findViewById(R.id.time_text);
        contentText = rootView.findViewById(R.id.content_text);
        scholarshipView = rootView.findViewById(R.id.scholarship_view);
        shareButton = rootView.findViewById(R.id.share_button);
        saveButton = rootView.findViewById(R.id.save_button);
        loadingView = rootView.findViewById(R.id.loading_view);
        progressBar = rootView.findViewById(R.id.progress_bar);
        shareDialog = new ShareDialogBinding(rootView.findViewById(R.id.share_dialog));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StudyReportBinding inflate(@NonNull LayoutInflater inflater) {
        return new StudyReportBinding(inflater.inflate(R.layout.layout_study_report, null, false));
    }

    /**
     * 分享预览弹层：图片预览、分享到微信、取消
     */
    public static final class ShareDialogBinding implements ViewBinding {
        @NonNull
        public final View rootView;
        @NonNull
        public final ImageView previewImage;
        @NonNull
        public final TextView wechatShareButton;
        @NonNull
        public final TextView cancelButton;

        ShareDialogBinding(View rootView) {
            this.rootView = rootView;
            previewImage = rootView.findViewById(R.id.share_dialog_preview);
            wechatShareButton = rootView.findViewById(R.id.share_dialog_wechat_button);
            cancelButton = rootView.findViewById(R.id.share_dialog_cancel_button);
        }

        @Override
        @NonNull
        public View getRoot() {
            return rootView;
        }
    }
}
