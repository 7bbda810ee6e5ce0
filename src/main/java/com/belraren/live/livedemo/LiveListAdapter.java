/*
 * Binds each row of the live list from a WeekListGsonBean.DataBean whose level picks the layout: 0
 * is a section header, 1 a special-topic card, 4 a failure footer, and any other level (2 for
 * recent lives, 3 for past ones) the course card. Every row inflates the same item layout, so each
 * branch shows its own container and hides the other three. Status text, colors and buttons follow
 * the item's live state string. The reserve button of an unstarted, unreserved course gets a
 * ReserveClickListener, which carries this adapter, the item and the holder into the reservation
 * request.
 */
package com.belraren.live.livedemo;

import androidx.cardview.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.WeekListGsonBean;
import com.belraren.utils.cardutil.CardUtils;
import com.belraren.view.RoundImg;

import app.common.adapter.CommonAdapter;
import app.util.SpanUtil;
import app.util.TextFormatUtil;

import java.util.ArrayList;

public class LiveListAdapter extends CommonAdapter<WeekListGsonBean.DataBean> {
    /**
     * Kept so rows can read its resources and its avatar sizes, and so the reserve listeners can
     * reach its presenter.
     */
    public final MainLiveActivity activity;

    /**
     * Items and layout id go to CommonAdapter; the activity passes its own items list, so its
     * later changes show once notifyDataSetChanged is called.
     */
    public LiveListAdapter(MainLiveActivity activity, ArrayList<WeekListGsonBean.DataBean> items,int layoutId) {
        super(items, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, WeekListGsonBean.DataBean item) {

        // Header row: the divider line is hidden above the header at position 0, so the list does
        // not open with a line, while later headers keep it to separate sections.
        if (item.getLevel() == 0) {
            holder.setVisibility(R.id.re_title, View.VISIBLE);
            holder.setVisibility(R.id.cardView1, View.GONE);
            holder.setVisibility(R.id.cardView, View.GONE);
            holder.setVisibility(R.id.re_failure, View.GONE);
            if(holder.getPosition()==0){
                holder.setVisibility(R.id.img_line,View.GONE);
            }else{
                holder.setVisibility(R.id.img_line,View.VISIBLE);
            }
            holder.setText(R.id.title,item.getTitle());
        } else if (item.getLevel() == 1) {
            // Special-topic card; the shadow colors are set again on every bind because the same
            // row views are reused for other items.
            CardView cardView = (CardView) holder.getView(R.id.cardView1);
            CardUtils.setCardShadowColor(cardView, activity.getResources().getColor(R.color.line), activity.getResources().getColor(R.color.black));
            holder.setVisibility(R.id.re_title, View.GONE);
            holder.setVisibility(R.id.cardView1, View.VISIBLE);
            holder.setVisibility(R.id.cardView, View.GONE);
            holder.setVisibility(R.id.re_failure, View.GONE);
            holder.setText(R.id.career_name, item.getTitle());
            holder.setText(R.id.career_info, "" + item.getFeatures());
            holder.loadImage(R.id.img_cover, item.getPicture());
            // Each of the four state branches below assigns this count sentence, so it is never
            // null when it reaches the span call.
            String politics = null;
            // Unlike the course card, this card has its own wording for publish_underway, and any
            // state other than the three named ones gets the ended style. getLiveState() must not
            // be null here, since equals is called on it.
            if (item.getLiveState().equals("publish_unstart")) {
                holder.setBackgroundRes(R.id.live_state, R.drawable.live_state_check_bg);
                holder.setText(R.id.tv_state, "预报名");
                holder.setTextColor(R.id.tv_state, activity.getResources().getColor(R.color.white));
                politics = item.getEnrollment() + "人已报名";

            } else if (item.getLiveState().equals("publish")) {
                holder.setBackgroundRes(R.id.live_state, R.drawable.live_state_living_bg);
                holder.setText(R.id.tv_state, "直播中");
                holder.setTextColor(R.id.tv_state, activity.getResources().getColor(R.color.white));
                politics = item.getEnrollment() + "人正在上课";

            } else if (item.getLiveState().equals("publish_underway")) {
                holder.setBackgroundRes(R.id.live_state, R.drawable.live_state_living_bg);
                holder.setText(R.id.tv_state, "火热开课中");
                holder.setTextColor(R.id.tv_state, activity.getResources().getColor(R.color.red));
                politics = item.getEnrollment() + "人正在上课";

            } else {
                holder.setBackgroundRes(R.id.live_state, R.drawable.live_state_stop_bg);
                holder.setText(R.id.tv_state, "课程已结束");
                holder.setTextColor(R.id.tv_state, activity.getResources().getColor(R.color.gray));
                politics = item.getEnrollment() + "人已学习";

            }
            // The enrollment number is passed as the only text to color red, e.g. enrollment 12
            // gives 12人已报名 with the 12 highlighted.
            holder.setText(R.id.tv_enrollment, SpanUtil.colorAllMatches(politics, activity.getResources().getColor(R.color.red), new String[]{String.valueOf(item.getEnrollment())}));
            LinearLayout layout = (LinearLayout) holder.getView(R.id.ll_teachers);
            // Views added on an earlier bind are removed first; otherwise a reused row would keep
            // piling up teacher and avatar views.
            layout.removeAllViews();
            if (item.getTeacherList() != null) {
                // At most three teachers are shown, and the size check skips the remaining turns
                // when the list is shorter; a null list leaves the row with no teachers.
                for (int i = 0; i < 3; i++) {
                    if (item.getTeacherList().size() > i) {
                        final View teacherView = LayoutInflater.from(activity).inflate(R.layout.view_teacher_item, null);
                        ImageView avatar = (ImageView) teacherView.findViewById(R.id.avatar);
                        TextView name = (TextView) teacherView.findViewById(R.id.name);
                        Glide.with(BaseApplication.getContext()).load(item.getTeacherList().get(i).getPic()).into(avatar);
                        name.setText(item.getTeacherList().get(i).getName());
                        layout.addView(teacherView);

                    }
                }
            }

            LinearLayout layout1 = (LinearLayout) holder.getView(R.id.headwrap);
            layout1.removeAllViews();
            int i = 0;
            // Up to five avatars overlap, each one after the first pulled left by marginPx. With
            // the activity's 16dp size and 6dp margin, five avatars span 16 + 4 × 10 = 56dp.
            // getHeadPortrait() must not be null here, unlike the teacher list.
            while (i < item.getHeadPortrait().size() && i < 5) {
                ImageView v = new RoundImg(activity);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(activity.avatarSize, activity.avatarSize);
                if (i > 0) lp.leftMargin = -activity.marginPx;
                Glide.with(BaseApplication.getContext()).load(item.getHeadPortrait().get(i)).into(v);
                layout1.addView(v, lp);
                ++i;
            }
        } else if (item.getLevel() == 4) {

            // Failure footer, which the activity adds when a later past-lives page returns 404;
            // only its own container is shown.
            holder.setVisibility(R.id.re_title, View.GONE);
            holder.setVisibility(R.id.cardView1, View.GONE);
            holder.setVisibility(R.id.cardView, View.GONE);
            holder.setVisibility(R.id.re_failure, View.VISIBLE);
        } else {
            // Course card for level 2 (recent) and level 3 (past) rows; level 3 rows carry their
            // date as the live time.
            CardView cardView = (CardView) holder.getView(R.id.cardView);
            CardUtils.setCardShadowColor(cardView, activity.getResources().getColor(R.color.line), activity.getResources().getColor(R.color.black));
            holder.setVisibility(R.id.re_title, View.GONE);
            holder.setVisibility(R.id.cardView1, View.GONE);
            holder.setVisibility(R.id.cardView, View.VISIBLE);
            holder.setVisibility(R.id.re_failure, View.GONE);

            holder.setText(R.id.course_name, item.getTitle());
            holder.setText(R.id.time, "时间：" + item.getLiveTime());
            // until is shown here and then set again below by level: with a corner label for level
            // 2, and INVISIBLE for any other level.
            holder.setVisibility(R.id.until,View.VISIBLE);
            // Paid courses show the price in red, with the currency sign scaled to 0.6 of the text
            // size, e.g. a price of 50 shows 50 after a smaller ￥. A zero or negative price shows
            // 免费 in white at size 18.
            if (item.getPrice() > 0) {
                holder.setTextColor(R.id.course_price, activity.getResources().getColor(R.color.red));
                holder.setTextSize(R.id.course_price, 20);
                holder.setText(R.id.course_price, TextFormatUtil.resizeAll("￥" + item.getPrice(), 0.6f, new String[]{"￥"}));
            } else {
                holder.setTextColor(R.id.course_price, activity.getResources().getColor(R.color.white));
                holder.setText(R.id.course_price, "免费");
                holder.setTextSize(R.id.course_price, 18);
            }

            if(item.getLevel()==2){
                    holder.setText(R.id.until,item.getLiveType());
                    holder.setVisibility(R.id.until,View.VISIBLE);

                // A null live type becomes an empty string so the switch does not throw, and the
                // row gets the default label.
                switch (item.getLiveType() == null ? "" : item.getLiveType()) {
                    case "活动":
                        holder.setVisibility(R.id.condition,View.VISIBLE);
                        // A paid course that is already bought hides the condition view, while
                        // free or unbought ones keep it. The same rule repeats in the default case
                        // and for non-level-2 rows.
                        if(item.getPrice()>0&&item.isBuy()){
                            holder.setVisibility(R.id.condition,View.GONE);
                        }
                        holder.setImageRes(R.id.until, R.drawable.corner_label_biao);
                        break;
                    // Premium courses never show the condition view, bought or not.
                    case "精品":
                        holder.setVisibility(R.id.condition,View.GONE);
                        holder.setImageRes(R.id.until, R.drawable.corner_label_jing);
                        break;
                    default:
                        holder.setVisibility(R.id.condition,View.VISIBLE);
                        if(item.getPrice()>0&&item.isBuy()){
                            holder.setVisibility(R.id.condition,View.GONE);
                        }
                        holder.setImageRes(R.id.until, R.drawable.corner_label_wang);
                        break;
                }
            }else{
                // Past-live rows have no corner label; INVISIBLE keeps the label's space, so the
                // rest of the card does not shift.
                holder.setVisibility(R.id.until,View.INVISIBLE);
                holder.setVisibility(R.id.condition,View.VISIBLE);
                if(item.getPrice()>0&&item.isBuy()){
                    holder.setVisibility(R.id.condition,View.GONE);
                }
            }



            holder.setText(R.id.teacher, "讲师：" + item.getTeacher());
            holder.loadImage(R.id.img_playback, item.getPicture());
            holder.loadImage(R.id.img_living, item.getPicture());
            // A recycled row may still hold the previous row's GIF and reserve click.
            ImageView stateImage = (ImageView) holder.getView(R.id.img_state);
            Glide.with(BaseApplication.getContext()).clear(stateImage);
            View reserveView = holder.getView(R.id.reserve);
            reserveView.setOnClickListener(null);
            reserveView.setClickable(false);
            // Unstarted: the click is attached only while the course is not reserved, so a
            // reserved row stays unclickable after the reset above.
            if (item.getLiveState().equals("publish_unstart")) {
                holder.setBackgroundRes(R.id.img_state, R.drawable.live_unstart);
                holder.setText(R.id.state, "预约中");
                if (item.isReservation()) {
                    holder.setText(R.id.reserve, "已预约");

                } else {
                    holder.setText(R.id.reserve, "预约提醒");
                    holder.setOnClick(R.id.reserve, new ReserveClickListener(this, item, holder));
                }
                holder.setTextColor(R.id.state, activity.getResources().getColor(R.color.red));

                holder.setText(R.id.content, item.getReservationCount() + "人已预约");
                holder.setImageRes(R.id.reserve, R.drawable.ic_reserve);
                holder.setVisibility(R.id.img_playback, View.VISIBLE);
                holder.setVisibility(R.id.img_living, View.GONE);
            } else if (item.getLiveState().equals("publish")) {
                // Live now: img_state plays the animated GIF instead of a background drawable. No
                // reserve listener is set, so opening the live goes through the list's row click.
                ImageView imageView =(ImageView)holder.getView(R.id.img_state);
                Glide.with( BaseApplication.getContext()).asGif().load(R.drawable.gif).into(imageView);
                holder.setText(R.id.state, "直播中");
                holder.setTextColor(R.id.state, activity.getResources().getColor(R.color.white));
                holder.setText(R.id.content, item.getLookCount() + "人正在观看");
                holder.setText(R.id.reserve, "立即观看");
                holder.setImageRes(R.id.reserve, R.drawable.ic_reserve_onclick);
                holder.setVisibility(R.id.img_playback, View.GONE);
                holder.setVisibility(R.id.img_living, View.VISIBLE);

            } else {
                holder.setBackgroundRes(R.id.img_state, R.drawable.live_stop);
                holder.setText(R.id.state, "已结束");
                holder.setTextColor(R.id.state, activity.getResources().getColor(R.color.gray));

                holder.setText(R.id.content, item.getLookCount() + "人已学习");
                if (item.getLiveState().equals("publish_replay")) {
                    holder.setText(R.id.reserve, "查看回放");
                    holder.setImageRes(R.id.reserve, R.drawable.ic_reserve_onclick);

                } else {
                    holder.setText(R.id.reserve, "回放生成中");
                    holder.setImageRes(R.id.reserve, R.drawable.ic_play);
                }

                holder.setVisibility(R.id.img_playback, View.VISIBLE);
                holder.setVisibility(R.id.img_living, View.GONE);
            }
        }



    }
}
