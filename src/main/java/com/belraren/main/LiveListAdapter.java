/*
 * Binds one live-lesson card per list item. convert casts the item to HomeLiveListBean.DataBean,
 * and bindLiveItem fills in the title, time, price, type badge, teacher, pictures and a button
 * that depends on the live state. That state string picks one of three layouts: not started, on
 * air, or ended. Only a card that has not started and is not yet reserved gets a
 * LiveReserveClickListener. The listener carries this adapter so the reservation flow can reach
 * the StudyFragment kept in fragment.
 */
package com.belraren.main;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.HomeLiveListBean;
import com.belraren.utils.cardutil.CardUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.common.adapter.CommonAdapter;
import app.util.TextFormatUtil;

import java.util.ArrayList;

public class LiveListAdapter extends CommonAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public LiveListAdapter(StudyFragment fragment, ArrayList data, int layoutId) {
        super(data, layoutId);
        this.fragment = fragment;
    }
    /**
     * Gives colors to the binding code here, and LiveReserveClickListener and its callbacks reach
     * the fragment through this field.
     */
    public final StudyFragment fragment;
    @Override
    public void convert(ViewHolder holder, Object data) {
        //Patch SDK: Auto Infect Patch Code By Robust
        if (PatchProxy.proxy(new Object[]{holder, data}, this, changeQuickRedirect, false, 411, new Class[]{ViewHolder.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }

        // Every item in the data list must be a HomeLiveListBean.DataBean, or this cast fails.
        bindLiveItem(holder, (HomeLiveListBean.DataBean) data);
    }

    public void bindLiveItem(ViewHolder holder, HomeLiveListBean.DataBean data) {
        //Patch SDK: Auto Infect Patch Code By Robust
        if (PatchProxy.proxy(new Object[]{holder, data}, this, changeQuickRedirect, false, 410, new Class[]{ViewHolder.class, HomeLiveListBean.DataBean.class}, Void.TYPE).isSupported) {
            return;
        }

        holder.setText(R.id.live_title,data.getTitle());
        holder.setText(R.id.live_time,"时间："+data.getLiveTime());
        holder.setVisibility(R.id.live_base_board,View.VISIBLE);
        CardUtils.setCardShadowColor((CardView) holder.getView(R.id.cv_live_info),fragment.getResources().getColor(R.color.transparent),fragment.getResources().getColor(R.color.glb_textColor_hint_973));
        // A positive price shows "￥" plus the price at size 20 in the primary color, with 0.6f and
        // the "￥" marker passed to TextFormatUtil.resizeAll. A zero or negative price shows "免费"
        // at size 18.
        if(data.getPrice()>0){
            holder.setTextColor(R.id.live_ware_price,fragment.getResources().getColor(R.color.colorPrimary));
            holder.setTextSize(R.id.live_ware_price,20);
            holder.setText(R.id.live_ware_price,TextFormatUtil.resizeAll("￥"+data.getPrice(),0.6f,new String[]{"￥"}));
        }else{
            holder.setTextColor(R.id.live_ware_price,fragment.getResources().getColor(R.color.lv_price));
            holder.setText(R.id.live_ware_price,"免费");
            holder.setTextSize(R.id.live_ware_price,18);
        }
        holder.setText(R.id.live_base_board,data.getLiveType());
        // "精品" items never show the cart view. Other types show it unless the item is paid and
        // already bought: price 30 with isIsBuy true hides it, while price 0 keeps it visible
        // whatever isIsBuy says.
        if(data.getLiveType().equals("精品")){
            holder.setVisibility(R.id.live_base_cart,View.GONE);
            holder.setBackgroundResource(R.id.live_base_board, R.drawable.shape_bg_live_top_carefully);
        }else{
            holder.setVisibility(R.id.live_base_cart,View.VISIBLE);
            if(data.getPrice()>0&&data.isIsBuy()){//付费且已购买
                holder.setVisibility(R.id.live_base_cart,View.GONE);
            }
            // Among non-"精品" types only "活动" gets its own badge background, and any other value
            // falls back to the study background.
            if(data.getLiveType().equals("活动")){
                holder.setBackgroundResource(R.id.live_base_board, R.drawable.shape_bg_live_top_activity);
            }else{
                holder.setBackgroundResource(R.id.live_base_board, R.drawable.shape_bg_live_top_study);
            }
        }

        holder.setText(R.id.live_teacher,"讲师："+data.getTeacher());
        // The same picture URL goes into both image views, and the state branches below decide
        // which one is visible; live_kit_img is shown only while on air.
        holder.setImageUrl(R.id.live_img,data.getPicture());
        holder.setImageUrl(R.id.live_kit_img,data.getPicture());

        // Clears any listener left from a reused row, so only the branch below that sets one makes
        // the button react; on-air and ended items get none.
        holder.getView(R.id.live_est_btn).setOnClickListener(null);
        if(data.getLiveState().equals("publish_unstart")){//未直播（展示预约）
            holder.setImageResource(R.id.live_state_img,R.mipmap.gif_live_state_prepare);
            holder.setText(R.id.live_state,"预约中");
            if(data.isIsReservation()){//已预约
                holder.setText(R.id.live_est_btn,"已预约");
            }else{
                holder.setText(R.id.live_est_btn,"预约提醒");
                holder.setOnClickListener(R.id.live_est_btn,new LiveReserveClickListener(this,data,holder));
            }
            holder.setTextColor(R.id.live_state,fragment.getResources().getColor(R.color.colorPrimary));
            holder.setText(R.id.live_state_left,data.getReservationCount()+"人已预约");//预约人数
            holder.setBackgroundResource(R.id.live_est_btn,R.drawable.shape_radio_purple_20_order);
            holder.setVisibility(R.id.live_img,View.VISIBLE);
            holder.setVisibility(R.id.live_kit_img,View.GONE);
        }else if(data.getLiveState().equals("publish")){//正在直播
            ImageView liveStateView = (ImageView) holder.getView(R.id.live_state_img);
            // The on-air icon is loaded as an animated GIF through Glide with the application
            // context, while the other states set a static image resource.
            Glide.with(BaseApplication.getContext()).asGif().load(R.drawable.gif_live_state_living).into(liveStateView);
            holder.setText(R.id.live_state,"直播中");
            holder.setTextColor(R.id.live_state,fragment.getResources().getColor(R.color.lv_price));
            holder.setText(R.id.live_state_left,data.getLookCount()+"人正在观看");//观看人数
            holder.setText(R.id.live_est_btn,"立即观看");
            holder.setBackgroundResource(R.id.live_est_btn,R.drawable.shape_bg_btn_green_20);
            holder.setVisibility(R.id.live_img,View.GONE);
            holder.setVisibility(R.id.live_kit_img,View.VISIBLE);

        }else{//已结束
            holder.setImageResource(R.id.live_state_img, R.mipmap.game_gib_image_live_over);
            holder.setText(R.id.live_state,"已结束");
            holder.setTextColor(R.id.live_state, fragment.getResources().getColor(R.color.storke_gray));
            holder.setText(R.id.live_state_left,data.getLookCount()+"人已学习");//学习人数
            // Any state that is neither "publish_unstart" nor "publish" lands in this ended
            // layout, and only "publish_replay" offers the replay text.
            if(data.getLiveState().equals("publish_replay")){//可查看回放
                holder.setText(R.id.live_est_btn,"查看回放");
                holder.setBackgroundResource(R.id.live_est_btn,R.drawable.shape_bg_btn_green_20);
            }else{//回放尚未生成
                holder.setText(R.id.live_est_btn,"回放生成中");
                holder.setBackgroundResource(R.id.live_est_btn,R.drawable.shape_bg_btn_yellow_20);
            }
            holder.setVisibility(R.id.live_img,View.VISIBLE);
            holder.setVisibility(R.id.live_kit_img,View.GONE);
        }

    }
}
