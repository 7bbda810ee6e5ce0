package app.common.binding.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belraren.R;

/**
 * Binding of the question page (layout tiku_test): top bar, mode tabs, pager, bottom bar and the
 * overlays (answer card, share image, speed panel, question video, teacher guide) as nested bindings.
 */
public final class TikuTestBinding implements ViewBinding {
    @NonNull public final RelativeLayout rootView;
    public final ImageView imgBack, imgShare, imgCollect, imgNote, imgPrevious, imgNext, imgIllGuide;
    public final TextView tvTitle, tvExamTitle, tvCountdown, tvSubmit, tvComment, tvShowAnswer;
    public final TextView tvModeDo, tvModeRecite, tvEdit, tvNote;
    public final LinearLayout llTime, llCollect, llNote, answerCardBtn;
    public final ViewPager vpTest;
    public final RelativeLayout reFullscreen;
    public final Guide guideTeacher;
    public final AnswerCard contentAnswerCard;
    public final ShareImage contentShareImage;
    public final Speed contentSpeed;
    public final TestVideo contentTestVideo;

    private TikuTestBinding(@NonNull RelativeLayout root) {
        rootView = root;
        imgBack = find(root, R.id.img_back);
        imgShare = find(root, R.id.img_share);
        imgCollect = find(root, R.id.img_collect);
        imgNote = find(root, R.id.img_note);
        imgPrevious = find(root, R.id.img_previous);
        imgNext = find(root, R.id.img_next);
        imgIllGuide = find(root, R.id.img_ill_guide);
        tvTitle = find(root, R.id.tv_title);
        tvExamTitle = find(root, R.id.tv_exam_title);
        tvCountdown = find(root, R.id.tv_countdown);
        tvSubmit = find(root, R.id.tv_submit);
        tvComment = find(root, R.id.tv_comment);
        tvShowAnswer = find(root, R.id.tv_show_answer);
        tvModeDo = find(root, R.id.tv_mode_do);
        tvModeRecite = find(root, R.id.tv_mode_recite);
        tvEdit = find(root, R.id.tv_edit);
        tvNote = find(root, R.id.tv_note);
        llTime = find(root, R.id.ll_time);
        llCollect = find(root, R.id.ll_collect);
        llNote = find(root, R.id.ll_note);
        answerCardBtn = find(root, R.id.answer_card_btn);
        // AnswerCardController pages this pager by its own id, vp_plan.
        vpTest = find(root, R.id.vp_plan);
        reFullscreen = find(root, R.id.re_fullscreen);
        guideTeacher = new Guide(find(root, R.id.guide_teacher));
        contentAnswerCard = new AnswerCard(find(root, R.id.rl_submit));
        contentShareImage = new ShareImage(find(root, R.id.content_share_image));
        contentSpeed = new Speed(find(root, R.id.content_speed));
        contentTestVideo = new TestVideo(find(root, R.id.content_test_video));
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TikuTestBinding inflate(@NonNull LayoutInflater inflater) {
        return new TikuTestBinding((RelativeLayout) inflater.inflate(R.layout.tiku_test, null, false));
    }

    /** A missing view fails here with its id name, as a generated binding does. */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }

    public static final class Guide {
        public final RelativeLayout root;
        public final ImageView imgStep1, imgStep2, imgStep3;

        Guide(RelativeLayout root) {
            this.root = root;
            imgStep1 = find(root, R.id.img_step1);
            imgStep2 = find(root, R.id.img_step2);
            imgStep3 = find(root, R.id.img_step3);
        }
    }

    public static final class AnswerCard {
        public final RelativeLayout root;
        public final LinearLayout llContent;

        AnswerCard(RelativeLayout root) {
            this.root = root;
            llContent = find(root, R.id.ll_content);
        }
    }

    public static final class ShareImage {
        public final RelativeLayout root;
        public final ImageView imgClose;
        public final TextView tvShare;

        ShareImage(RelativeLayout root) {
            this.root = root;
            imgClose = find(root, R.id.share_img_close);
            tvShare = find(root, R.id.tv_share);
        }
    }

    public static final class Speed {
        public final RelativeLayout root;
        public final TextView tvPanelTitle, tvSpeed075, tvSpeed10, tvSpeed15, tvSpeed20;
        public final View viewCancel;
        public final LinearLayout llPanel;

        Speed(RelativeLayout root) {
            this.root = root;
            tvPanelTitle = find(root, R.id.tv_panel_title);
            tvSpeed075 = find(root, R.id.tv_speed_075);
            tvSpeed10 = find(root, R.id.tv_speed_10);
            tvSpeed15 = find(root, R.id.tv_speed_15);
            tvSpeed20 = find(root, R.id.tv_speed_20);
            viewCancel = find(root, R.id.view_cancel);
            llPanel = find(root, R.id.ll_panel);
        }
    }

    /** The question-video layer; ExamVideoPlayerController binds its list page on the same root. */
    public static final class TestVideo {
        public final RelativeLayout root;
        public final Controller controller;
        public final ImageView imgBack, imgClose, imgShare;

        TestVideo(RelativeLayout root) {
            this.root = root;
            controller = new Controller(find(root, R.id.video_controller));
            imgBack = find(root, R.id.video_img_back);
            imgClose = find(root, R.id.video_img_close);
            imgShare = find(root, R.id.video_img_share);
        }
    }

    public static final class Controller {
        public final TextView tvSpeed;
        public final LinearLayout controlBar;

        Controller(View root) {
            tvSpeed = find(root, R.id.video_tv_speed);
            controlBar = find(root, R.id.video_control_bar);
        }
    }
}
