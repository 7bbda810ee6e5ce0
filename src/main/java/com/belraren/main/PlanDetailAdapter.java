/*
 * Binds one study-plan detail row. The item is cast to StudyPlanDetailsBean, and bindPlanDetail
 * sets its type, name, state icon and progress text from its lock, type and state. Every row gets
 * a PlanItemClickListener, which reaches the StudyFragment through loadCallback. Each branch sets
 * the visibility of both the icon and the progress view, so a reused row keeps nothing from its
 * previous item.
 */
package com.belraren.main;

import android.text.TextUtils;
import android.view.View;

import com.belraren.bean.gsonbean.StudyPlanGson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.common.adapter.CommonAdapter;
import app.util.SpanUtil;

import java.util.ArrayList;

public class PlanDetailAdapter extends CommonAdapter{
    public static ChangeQuickRedirect changeQuickRedirect;
    public PlanDetailAdapter(StudyPlanLoadCallback loadCallback, ArrayList data, int layoutId) {
        super(data, layoutId);
        this.loadCallback = loadCallback;
    }
    /**
     * This is the StudyPlanLoadCallback that built this adapter, and its fragment supplies the
     * colors used here.
     */
    public final StudyPlanLoadCallback loadCallback;
    @Override
    public void convert(ViewHolder holder, Object data) {
        //Patch SDK: Auto Infect Patch Code By Robust
        if (PatchProxy.proxy(new Object[]{holder, data}, this, changeQuickRedirect, false, 429, new Class[]{ViewHolder.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }

        bindPlanDetail(holder, (StudyPlanGson.DataBean.StudyPlanViewBean.StudyPlanDetailsBean) data);
    }

    public void bindPlanDetail(ViewHolder holder, StudyPlanGson.DataBean.StudyPlanViewBean.StudyPlanDetailsBean data) {
        //Patch SDK: Auto Infect Patch Code By Robust
        if (PatchProxy.proxy(new Object[]{holder, data}, this, changeQuickRedirect, false, 428, new Class[]{ViewHolder.class, StudyPlanGson.DataBean.StudyPlanViewBean.StudyPlanDetailsBean.class}, Void.TYPE).isSupported) {
            return;
        }

        holder.setText(R.id.plan_detail_type,data.getType());
        holder.setText(R.id.live_title,data.getName());
        // A lock of 0 shows only the lock icon, and any other value shows the progress view.
        if(data.getLock()==0){        //锁
            holder.setVisibility(R.id.plan_detail_state_img,View.VISIBLE);
            holder.setImageResource(R.id.plan_detail_state_img,R.mipmap.review_gib_lock);
            holder.setVisibility(R.id.plan_detail_progress,View.GONE);
        }else{//不锁
            holder.setVisibility(R.id.plan_detail_progress,View.VISIBLE);
                // Types are matched here with equals, so a type such as "视频课" falls to the last
                // branch, while the click listener matches "视频" and "习题" with contains.
                if(data.getType().equals("习题")){//类型为习题
                    holder.setVisibility(R.id.plan_detail_state_img,View.GONE);
                    if(data.getState()==0){//未做
                        holder.setTextColor(R.id.plan_detail_progress,loadCallback.fragment.getResources().getColor(R.color.storke_gray));
                        holder.setText(R.id.plan_detail_progress,"未做");
                    }else{//做完
                        holder.setTextColor(R.id.plan_detail_progress,loadCallback.fragment.getResources().getColor(R.color.lv_price));
                        // A finished exercise shows the progress string followed by "正确率", so
                        // progress "80%" gives "80%正确率".
                        holder.setText(R.id.plan_detail_progress,data.getProgress()+"正确率");
                    }
                }else if(data.getType().equals("讲义")){
                    // Handouts show neither the icon nor the progress, which undoes the VISIBLE
                    // set just above.
                    holder.setVisibility(R.id.plan_detail_progress,View.GONE);
                    holder.setVisibility(R.id.plan_detail_state_img,View.GONE);
                }else{//视频等其他类型
                    if(data.getState()==0){//未学习
                        holder.setVisibility(R.id.plan_detail_state_img,View.GONE);
                        // An empty or null progress gives a gray "未完成". Otherwise the row shows
                        // "已学习" plus the progress, with "已学习" recolored gray by
                        // SpanUtil.colorAllMatches against the lv_price text color.
                        if(TextUtils.isEmpty(data.getProgress())){//并且进度为空
                            holder.setTextColor(R.id.plan_detail_progress,loadCallback.fragment.getResources().getColor(R.color.storke_gray));
                            holder.setText(R.id.plan_detail_progress,"未完成");
                        }else{
                            holder.setTextColor(R.id.plan_detail_progress,loadCallback.fragment.getResources().getColor(R.color.lv_price));
                            holder.setText(R.id.plan_detail_progress, SpanUtil.colorAllMatches("已学习"+data.getProgress(),loadCallback.fragment.getResources().getColor(R.color.storke_gray),new String[]{"已学习"}));
                        }
                    }else{//学习完
                        // Any non-zero state counts as finished and shows the check icon with
                        // "已完成".
                        holder.setVisibility(R.id.plan_detail_state_img,View.VISIBLE);
                        holder.setTextColor(R.id.plan_detail_progress,loadCallback.fragment.getResources().getColor(R.color.lv_price));
                        holder.setImageResource(R.id.plan_detail_state_img,R.mipmap.game_icon_checked);
                        holder.setText(R.id.plan_detail_progress,"已完成");
                    }
                }
        }


        // The listener is set even on locked rows, and PlanItemClickListener handles the locked
        // case itself.
        holder.setOnClickListener(R.id.cl_plan_item,new PlanItemClickListener(this,data));

    }
}
