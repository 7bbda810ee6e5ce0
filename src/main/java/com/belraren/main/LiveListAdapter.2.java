/*
 * Binds each live item of the fragment's list to a card row: title, time, teacher, price styling,
 * type badge, cover images and a status block chosen by live state. Because rows are recycled,
 * each branch sets every view it changes. Only an unstarted, unreserved item gets a
 * ReserveClickListener on its play button. That listener's reply callbacks lead back to the
 * fragment's handleReservation.
 */
package com.belraren.main;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.HomeLiveListBean;
import com.belraren.utils.cardutil.CardUtils;
import com.mobile.auth.R;

import app.common.adapter.CommonAdapter;
import app.util.TextFormatUtil;

import java.util.ArrayList;

public class LiveListAdapter extends CommonAdapter<HomeLiveListBean.DataBean> {

    /**
     * Owning fragment, used for colors and, through ReserveClickListener, for the host context and
     * handleReservation.
     */
    public final StudyOldFragment fragment;

    public LiveListAdapter(StudyOldFragment fragment, ArrayList<HomeLiveListBean.DataBean> dataBeans, int adapter_live_list) {
        super(dataBeans, adapter_live_list);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder holder, HomeLiveListBean.DataBean item) {
        holder.setText(R.id.tv_name, item.getTitle());
        holder.setText(2131298020, "时间：" + item.getLiveTime());
        holder.setVisibility(R.id.tv_type, View.VISIBLE);
        CardUtils.setCardShadowColor((CardView) holder.getView(R.id.cview), fragment.getResources().getColor(R.color.white),
                fragment.getResources().getColor(R.color.tongzhi));
        // A price above zero shows a red amount at size 20, built by TextFormatUtil.resizeAll with
        // a 0.6 factor for the currency sign. Zero or less shows the free label at size 18.
        if (item.getPrice() > 0) {
            holder.setTextColor(R.id.tv_price, fragment.getResources().getColor(R.color.red));
            holder.setTextSize(R.id.tv_price, 20);
            holder.setText(R.id.tv_price, TextFormatUtil.resizeAll("￥" + item.getPrice(), 0.6f, new String[]{"￥"}));
        } else {
            holder.setTextColor(R.id.tv_price, fragment.getResources().getColor(2131099776));
            holder.setText(R.id.tv_price, "免费");
            holder.setTextSize(R.id.tv_price, 18);
        }
        holder.setText(R.id.tv_type, item.getLiveType());
        // Items typed '精品' always hide pb. Other items show it unless they are paid and already
        // bought, so an item with price 0 keeps pb visible even when isIsBuy is true.
        if (item.getLiveType().equals("精品")) {
            holder.setVisibility(R.id.pb, View.GONE);
            holder.setBackgroundResource(R.id.tv_type, R.drawable.icon_premium_product);
        } else {
            holder.setVisibility(R.id.pb, View.VISIBLE);
            if (item.getPrice() > 0 && item.isIsBuy()) {
                holder.setVisibility(R.id.pb, View.GONE);
            }
            holder.setBackgroundResource(R.id.tv_type, R.drawable.icon_open_class);
        }
        holder.setText(R.id.teacher, "讲师：" + item.getTeacher());
        holder.loadImage(R.id.img, item.getPicture());
        holder.loadImage(R.id.backImg, item.getPicture());
        // The play button's click is cleared first because rows are recycled. Without this, a row
        // that once held an unstarted item would keep its old reserve listener.
        View tvPlay = holder.getView(R.id.tv_play);
        tvPlay.setOnClickListener(null);
        tvPlay.setClickable(false);
        // The live state picks the status block. 'publish_unstart' shows the reservation count and
        // reserve text, 'publish' shows the viewer count and an animated icon, and every other
        // state uses the ended block.
        if (item.getLiveState().equals("publish_unstart")) {
            holder.setImageResource(R.id.iv_live_status, R.mipmap.zbnew);
            holder.setText(R.id.tv_live, "预约中");
            // A reserved item gets no listener, so tapping its button does nothing. An unreserved
            // one gets a listener holding this adapter, the item and the holder, which the reply
            // callbacks read later.
            if (item.isIsReservation()) {
                holder.setText(R.id.tv_play, "已预约");
            } else {
                holder.setText(R.id.tv_play, "预约提醒");
                holder.setOnClickListener(R.id.tv_play, new ReserveClickListener(this, item, holder));
            }

            holder.setTextColor(R.id.tv_live, fragment.getResources().getColor(R.color.red));
            holder.setText(R.id.tv_look_count, item.getReservationCount() + "人已预约");
            holder.setBackgroundResource(R.id.tv_play, R.drawable.newyy02);
            holder.setVisibility(R.id.img, View.VISIBLE);
            holder.setVisibility(R.id.backImg, View.GONE);
        } else if (item.getLiveState().equals("publish")) {
            ImageView imageView = (ImageView) holder.getView(R.id.iv_live_status);
            // Loading with the application context ties the Glide request to the application
            // lifecycle rather than the fragment's.
            Glide.with(BaseApplication.getContext())
                    .asGif()
                    .load(R.drawable.live1)
                    .into(imageView);
            holder.setText(R.id.tv_live, "直播中");
            holder.setTextColor(R.id.tv_live, fragment.getResources().getColor(2131099776));
            holder.setText(R.id.tv_look_count, item.getLookCount() + "人正在观看");
            holder.setText(R.id.tv_play, "立即观看");
            holder.setBackgroundResource(R.id.tv_play, R.drawable.newzb01);
            // While live, backImg replaces img. Both other branches show img and hide backImg
            // again, so a recycled row does not keep the live layout.
            holder.setVisibility(R.id.img, View.GONE);
            holder.setVisibility(R.id.backImg, View.VISIBLE);
        } else {
            holder.setImageResource(R.id.iv_live_status, R.mipmap.zbjs);
            holder.setText(R.id.tv_live, "已结束");
            holder.setTextColor(R.id.tv_live,  fragment.getResources().getColor(R.color.price));
            holder.setText(R.id.tv_look_count, item.getLookCount() + "人已学习");
            // Any state other than unstart or publish lands here, including 'publish_done'. Only
            // 'publish_replay' gets the replay label and background; every other state shows the
            // replay-in-progress label.
            if (item.getLiveState().equals("publish_replay")) {
                holder.setText(R.id.tv_play, "查看回放");
                holder.setBackgroundResource(R.id.tv_play, R.drawable.newzb01);
            } else {
                holder.setText(R.id.tv_play, "回放生成中");
                holder.setBackgroundResource(R.id.tv_play, R.drawable.newhfz);
            }

            holder.setVisibility(R.id.img, View.VISIBLE);
            holder.setVisibility(R.id.backImg, View.GONE);
        }
    }

}
