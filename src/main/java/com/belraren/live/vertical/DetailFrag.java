/*
 * Renders one live session's detail card: a teacher header, one row per attached course, and a
 * consult prompt, and routes taps to navigation or payment helpers. initView must run before
 * bindDetail, because bindDetail colors the consult text with the value initView caches.
 * bindDetail stores its arguments in fields and then fills the view binding. Each tap lambda
 * forwards to a static handler that receives the fragment and the captured values as explicit
 * arguments.
 */
package com.belraren.live.vertical;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.belraren.bean.gsonbean.LiveDetailGsonBean;

import app.share.ActivityNavigator;
import app.share.ImageLoader;
import app.share.LiveVideoNavigator;
import app.share.PayLauncher;
import app.ui.binding.ItemDetailBinding;
import app.ui.binding.ItemRoundImgBinding;
import app.util.SpanUtil;

import java.util.List;

import unnamed.BaseBindFragment;

public final class DetailFrag extends BaseBindFragment<ItemRoundImgBinding> {
    /**
     * Holds the last bound session, as do position and consultListener; the click lambdas use the
     * captured bindDetail arguments rather than these fields.
     */
    public LiveDetailGsonBean.DataBean detail;
    public int position;
    /**
     * Stays 0 until initView resolves it, so binding earlier paints the consult span with color
     * value 0.
     */
    public int consultColor;
    public OnConsultClickListener consultListener;

    /**
     * Passes only the course id and host activity to PayLauncher.startEnsure; the View argument is
     * unused.
     */
    public static final void onBuyClick(DetailFrag detailFrag, LiveDetailGsonBean.DataBean.LiveCourseBean liveCourseBean, View view) {
        PayLauncher.startEnsure(detailFrag.getHostActivity(), liveCourseBean.getCourseId());
    }

    /**
     * Type 1 opens the live demo screen with the card position and the session id as a string,
     * type 3 plays the course directly, and any other type ignores the tap.
     */
    public static final void onCourseClick(LiveDetailGsonBean.DataBean.LiveCourseBean liveCourseBean, DetailFrag detailFrag, int position, LiveDetailGsonBean.DataBean dataBean, View view) {
        if (liveCourseBean.getCourseType() == 1) {
            LiveVideoNavigator.openLDemo(detailFrag.getHostActivity(), null, position, liveCourseBean.getCourseId(), String.valueOf(dataBean.getId()));
        } else if (liveCourseBean.getCourseType() == 3) {
            LiveVideoNavigator.playCourse(detailFrag.getHostActivity(), liveCourseBean.getCourseId());
        }
    }

    /**
     * A teacher id of 0 is treated as no teacher, so the tap does nothing.
     */
    public static final void onTeacherClick(LiveDetailGsonBean.DataBean dataBean, DetailFrag detailFrag, int position, View view) {
        if (dataBean.getTeacherId() != 0) {
            ActivityNavigator.openTeacherDetail(detailFrag.getHostActivity(), dataBean.getTeacherId(), position);
        }
    }

    /**
     * With a null listener the consult tap is a no-op.
     */
    public static final void onConsultClick(OnConsultClickListener onConsultClickListener, View view) {
        if (onConsultClickListener != null) {
            onConsultClickListener.onConsult();
        }
    }

    @Override
    public void initView() {
        // Resolves the color resource once so every later bindDetail call can reuse it.
        this.consultColor = ContextCompat.getColor(getHostActivity(), 2131099804);
    }

    /**
     * Can be called again for a new session: the fields are overwritten and the course rows are
     * rebuilt from scratch.
     */
    public final void bindDetail(LiveDetailGsonBean.DataBean dataBean, int position, OnConsultClickListener onConsultClickListener) {
        this.detail = dataBean;
        this.position = position;
        this.consultListener = onConsultClickListener;
        ItemRoundImgBinding binding = getBinding();
        // Before the binding exists, only the fields are updated and nothing is drawn.
        if (binding != null) {
            binding.nameText.setText(dataBean.getTitle());
            binding.timeText.setText("直播时间：" + dataBean.getEndTime());
            ImageLoader.loadInto(dataBean.getTeacherHeadPortrait(), binding.avatarImage);
            binding.countText.setText(dataBean.getTeacher());
            binding.detailText.setText(dataBean.getTeacherTitle());
            // An empty or null introduction leaves statusText with whatever it already showed.
            if (!TextUtils.isEmpty(dataBean.getTeacherIntroduce())) {
                binding.statusText.setText(dataBean.getTeacherIntroduce());
            }
            List<LiveDetailGsonBean.DataBean.LiveCourseBean> liveCourse = dataBean.getLiveCourse();
            boolean hasCourse = true;
            // On a null or empty list, topLayout is not cleared and hasCourse turns false, which
            // hides bottomLayout.
            if (liveCourse != null && dataBean.getLiveCourse().size() > 0) {
                binding.topLayout.removeAllViews();
                int index = 0;
                for (LiveDetailGsonBean.DataBean.LiveCourseBean liveCourseBean : dataBean.getLiveCourse()) {
                    int nextIndex = index + 1;
                    View inflate = LayoutInflater.from(getHostActivity()).inflate(R.layout.item_lv_goods, null);
                    ItemDetailBinding bind = ItemDetailBinding.bind(inflate);
                    ImageLoader.loadInto(liveCourseBean.getImgUrl(), bind.avatarImage);
                    bind.durationText.setText(liveCourseBean.getTitle());
                    bind.countText.setText("￥" + liveCourseBean.getNowPrice());
                    if (liveCourseBean.isOpenClass()) {
                        bind.noteText.setVisibility(View.VISIBLE);
                        bind.infoLayout.setVisibility(View.GONE);
                        bind.titleText.setVisibility(View.GONE);
                        bind.subtitleText.setVisibility(View.VISIBLE);
                    } else {
                        bind.noteText.setVisibility(View.GONE);
                        bind.infoLayout.setVisibility(View.VISIBLE);
                        bind.titleText.setVisibility(View.VISIBLE);
                        bind.subtitleText.setVisibility(View.GONE);
                    }
                    // With three courses, only the first row shows iconImage and only the third
                    // hides its divider.
                    if (index == 0) {
                        bind.iconImage.setVisibility(View.VISIBLE);
                    } else {
                        bind.iconImage.setVisibility(View.GONE);
                    }
                    // no divider under the last course
                    if (index == dataBean.getLiveCourse().size() - 1) {
                        bind.divider.setVisibility(View.GONE);
                    }
                    // The title area triggers purchase, while a tap anywhere else on the row opens
                    // or plays the course.
                    bind.titleText.setOnClickListener(view -> onBuyClick(this, liveCourseBean, view));
                    bind.getRoot().setOnClickListener(view -> onCourseClick(liveCourseBean, this, position, dataBean, view));
                    binding.topLayout.addView(inflate);
                    index = nextIndex;
                }
            } else {
                hasCourse = false;
            }
            // 0 and 8 are View.VISIBLE and View.GONE.
            binding.bottomLayout.setVisibility(hasCourse ? 0 : 8);
            binding.contentLayout.setOnClickListener(view -> onTeacherClick(dataBean, this, position, view));
            // SpanUtil receives the full prompt, the cached color and the substring to highlight.
            binding.titleText.setText(SpanUtil.colorAllMatches("有疑问？联系老师", this.consultColor, "联系老师"));
            binding.titleText.setOnClickListener(view -> onConsultClick(onConsultClickListener, view));
        }
    }

    @Override
    public ItemRoundImgBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return ItemRoundImgBinding.inflate(layoutInflater, viewGroup, false);
    }

    public interface OnConsultClickListener {
        void onConsult();
    }
}
