/*
 * Routes a tap on a study-plan row by its lock and type. A locked row shows the helper from
 * StudyFragment.getNurseHelper, and a video plays by id. An exercise opens PlanTestActivity or
 * fetches its record, and a handout opens WebActivity at its handout URL. The checks run in this
 * order, so a type containing both "视频" and "习题" is treated as a video, and a type matching none
 * does nothing.
 */
package com.belraren.main;

import android.content.Intent;
import android.view.View;

import com.belraren.bean.gsonbean.StudyPlanGson;
import com.belraren.main.study.test.PlanTestActivity;
import com.belraren.web.WebActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.share.LiveVideoNavigator;
import app.share.LoginHelper;

public class PlanItemClickListener implements View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * PlanTestSubmitCallback reaches the fragment through this field and the plan id through
     * planDetail.
     */
    public final PlanDetailAdapter adapter;
    public final StudyPlanGson.DataBean.StudyPlanViewBean.StudyPlanDetailsBean planDetail;
    public PlanItemClickListener(PlanDetailAdapter adapter, StudyPlanGson.DataBean.StudyPlanViewBean.StudyPlanDetailsBean planDetail){
        this.adapter = adapter;
        this.planDetail = planDetail;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 430, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        if(planDetail.getLock()==0){//已锁定
            StudyFragment.getNurseHelper(adapter.loadCallback.fragment).show();
        }else if(planDetail.getType().contains("视频")){
            LiveVideoNavigator.playByVideoId(StudyFragment.getVideoContext(adapter.loadCallback.fragment),planDetail.getId());
        }else if(planDetail.getType().contains("习题")){
            // A state of 0 means not done yet, so the test opens in "do" mode. Otherwise the
            // stored record is fetched, but only when LoginHelper.isLoggedIn() is true; if not,
            // the click does nothing.
            if(planDetail.getState()==0){
                Intent intent = new Intent(StudyFragment.getPlanTestContext(adapter.loadCallback.fragment), PlanTestActivity.class);
                intent.putExtra("mode","do");
                intent.putExtra("id",planDetail.getId());
                adapter.loadCallback.fragment.startActivity(intent);
            }else{
                if(LoginHelper.isLoggedIn()){
                    new PlanTestSubmitCallback(this).getPlanRecord(planDetail.getId(), StudyFragment.getSubmitContext(adapter.loadCallback.fragment));
                }
            }
        }else if(planDetail.getType().equals("讲义")){
            // The handout intent is built with one context helper but started from the host
            // activity, while the test intent above is started by the fragment itself.
            Intent intent = new Intent(StudyFragment.getWebContext(adapter.loadCallback.fragment), WebActivity.class);
            intent.putExtra("url",planDetail.getHandoutUrl());
            StudyFragment.getHostActivity(adapter.loadCallback.fragment).startActivity(intent);
        }
    }
}
