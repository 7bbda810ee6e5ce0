/*
 * Applies the study-plan reply to StudyFragment's views. A body code of "200" fills the weekly
 * plan list when there is no annual report URL, and otherwise switches to the finish panel that
 * links to the report. A code of "404" shows the finish panel with a prompt to review past plans.
 * Any other code, HTTP status or failed call leaves the views as they were. Each plan in mode 1
 * gets its own PlanDetailAdapter built with this callback, which is how its detail rows reach the
 * fragment.
 */
package com.belraren.main;

import android.text.TextUtils;
import android.view.View;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.StudyPlanGson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.base.http.HttpClient;
import app.base.http.ResponseCallback;
import app.util.TimeUtil;
import app.util.SpanUtil;
import app.util.PrefsUtil;

import java.util.ArrayList;

public class StudyPlanLoadCallback extends ResponseCallback{
    public static ChangeQuickRedirect changeQuickRedirect;
    public StudyPlanLoadCallback(StudyFragment fragment){
        this.fragment = fragment;
    }
    public final StudyFragment fragment;
    @Override
    public void onResponse(HttpClient.HttpResponse response, boolean success) {
        //Patch SDK: Auto Infect Patch Code By Robust
        if (PatchProxy.proxy(new Object[]{response, new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 427, new Class[]{HttpClient.HttpResponse.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

       if(response.getCode()==200&&success){
           StudyPlanGson studyPlanGson = BaseApplication.getGson().fromJson(response.getBody(),StudyPlanGson.class);
           if(studyPlanGson.getCode().equals("200")){//有数据返回
               // The year is saved under "studyplan_year" for every "200" reply, before the report
               // check.
               PrefsUtil.put("studyplan_year",studyPlanGson.getData().getYear());
               if(TextUtils.isEmpty(studyPlanGson.getData().getAnnualReport())){//年报尚未生成
                   StudyFragment.setWeekIndex(fragment,TimeUtil.getInstance().weekNumber(studyPlanGson.getData().getStartTime()));
                   // The week index is colored before the "/total" suffix is joined on, so digits
                   // in the total stay uncolored. For example, index 3 and totalWeek 12 give
                   // "3/12" with only "3" colored.
                   fragment.week.setText(TextUtils.concat(SpanUtil.colorAllMatches(String.valueOf(StudyFragment.getWeekIndex(fragment)),StudyFragment.getFragmentContext(fragment).getResources().getColor(R.color.lv_price),new String[]{String.valueOf(StudyFragment.getWeekIndex(fragment))}),"/"+studyPlanGson.getData().getTotalWeek()));
                   // The list is cleared before refilling, so plans from an earlier reply do not
                   // remain.
                   StudyFragment.getStudyPlans(fragment).clear();
                   StudyFragment.getStudyPlans(fragment).addAll(studyPlanGson.getData().getStudyPlanView());
                   for(int i=0;i<StudyFragment.getStudyPlans(fragment).size();i++){
                       if(((StudyPlanGson.DataBean.StudyPlanViewBean) StudyFragment.getStudyPlans(fragment).get(i)).getMode()==1){//如果是计划
                           // Each mode-1 plan gets a fresh copy of its details for its own
                           // adapter, which is stored on the plan bean, while plans of other modes
                           // get none.
                           ArrayList details = new ArrayList();
                           details.addAll(((StudyPlanGson.DataBean.StudyPlanViewBean) StudyFragment.getStudyPlans(fragment).get(i)).getStudyPlanDetails());
                           PlanDetailAdapter planDetailAdapter = new PlanDetailAdapter(StudyPlanLoadCallback.this,details,R.layout.item_plan_detail);
                           ((StudyPlanGson.DataBean.StudyPlanViewBean) StudyFragment.getStudyPlans(fragment).get(i)).setAdapter(planDetailAdapter);
                       }
                   }
                   // The notify comes only after every mode-1 plan has its adapter, and then
                   // scrollListToToday receives the same plan list from the reply.
                   StudyFragment.getStudyPlanAdapter(fragment).notifyDataSetChanged();
                   fragment.reStudyPlanTop.setVisibility(View.VISIBLE);
                   fragment.rlv.setVisibility(View.VISIBLE);
                   fragment.reFinish.setVisibility(View.GONE);
                   StudyFragment.scrollListToToday(fragment,studyPlanGson.getData().getStudyPlanView());
               }else{//打开年报
                   StudyFragment.setReportUrl(fragment,studyPlanGson.getData().getAnnualReport());
                   fragment.week.setText("");
                   fragment.empty_describe.setText("恭喜您，完成了在示例学堂的学习\n快来查看你的年度学习报告吧！");
                   fragment.tvReport.setText("我的学习报告");
                   fragment.reStudyPlanTop.setVisibility(View.GONE);
                   fragment.rlv.setVisibility(View.GONE);
                   fragment.reFinish.setVisibility(View.VISIBLE);
               }

           }else if(studyPlanGson.getCode().equals("404")){
               fragment.week.setText("");
               fragment.empty_describe.setText("本周暂无学习计划，可以先去复习 过往学习计划哦！");
               fragment.tvReport.setText("查看过往学习计划");
               // Unlike the report case, the top bar stays visible here while the list is hidden.
               fragment.reStudyPlanTop.setVisibility(View.VISIBLE);
               fragment.rlv.setVisibility(View.GONE);
               fragment.reFinish.setVisibility(View.VISIBLE);
           }
       }
    }
}
