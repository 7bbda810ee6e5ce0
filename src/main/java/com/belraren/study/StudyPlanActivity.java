/*
 * Shows the year's study plans as a swipe-refreshable flat list of cycles and their plans.
 * setContentLayout reads the week extra, and initView sets the title from the stored year, sets up
 * the empty-state text, listeners and adapter, and then starts PlanLoader for
 * BaseApplication.typeId. buildPlanList turns the nested plan data into level-1 cycle rows and
 * level-2 plan rows in the list shared with PlanAdapter.
 */
package com.belraren.study;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.StudyAllPlanGson;

import app.core.adapter.BaseListAdapter;
import app.core.base.BaseActivity;
import app.core.study.PlanAdapter;
import app.core.study.PlanHelper;
import app.core.study.PlanItemClickListener;
import app.core.study.PlanLoader;
import app.core.study.PlanRefreshListener;
import app.core.util.PrefUtil;

import java.util.ArrayList;
import java.util.List;

public class StudyPlanActivity extends BaseActivity implements View.OnClickListener {
    public ImageView imgBack;
    public TextView tvTitle;
    public ListView lv;
    public RelativeLayout reZero;

    public TextView tvZero;
    public ImageView imgZero;
    public SwipeRefreshLayout srl;
    /**
     * Backed by the list field, so rows added by buildPlanList show once the adapter is notified.
     */
    public BaseListAdapter<StudyAllPlanGson.DataBean.StudyPlanBean.StudyPlanDetailsBean> adapter;
    public PlanHelper helper;
    public int selectedPosition = -1;
    public StudyAllPlanGson plan;    //计划项目
    /**
     * Defaults to 0 when the intent has no "week" extra.
     */
    public int week = 0;
    public ArrayList<StudyAllPlanGson.DataBean.StudyPlanBean.StudyPlanDetailsBean> list = new ArrayList<>();
    public int pageIndex = 0;
    public List<StudyAllPlanGson.DataBean> plans = new ArrayList<>();


    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_study_plan);
        ButterKnife.bind(this);
        week = getIntent().getIntExtra("week", 0);
    }

    @Override
    public void initView() {
        // If the stored year is missing, the title text comes only from PrefUtil's return value
        // plus the suffix.
        tvTitle.setText(PrefUtil.getString("studyplan_year") + "学习计划");
        helper = new PlanHelper(this);
        tvZero.setText("暂无学习计划");
        setListeners();
        setupList();

    }

    public final void setupList() {
        // The adapter must exist before getStudyPlan runs, so the loaded results have an adapter
        // to fill.
        adapter = new PlanAdapter(this, list, R.layout.item_plan_play_plan);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new PlanItemClickListener(this));
        getStudyPlan();
    }

    public final void getStudyPlan() {
        new PlanLoader(this).loadPlans(BaseApplication.typeId);
    }




    public final void setListeners() {
        imgBack.setOnClickListener(this);
        srl.setOnRefreshListener(new PlanRefreshListener(this));
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
        }
    }

    //把各周期及其学习计划展开成列表项
    public final void buildPlanList(List<StudyAllPlanGson.DataBean> list) {
        for (int i = 0; i < list.size(); i++) {
            StudyAllPlanGson.DataBean.StudyPlanBean.StudyPlanDetailsBean cycleBean = new StudyAllPlanGson.DataBean.StudyPlanBean.StudyPlanDetailsBean();
            // One level-1 row per cycle carries the cycle name and id.
            cycleBean.setLevel(1);
            cycleBean.setName(list.get(i).getCycle());
            cycleBean.setId(list.get(i).getId());
            this.list.add(cycleBean);
            if (list.get(i).getStudyPlan() != null && list.get(i).getStudyPlan().size() != 0) {
                for (int i1 = 0; i1 < list.get(i).getStudyPlan().size(); i1++) {
                    StudyAllPlanGson.DataBean.StudyPlanBean studyPlanBean = list.get(i).getStudyPlan().get(i1);
                    StudyAllPlanGson.DataBean.StudyPlanBean.StudyPlanDetailsBean planBean = new StudyAllPlanGson.DataBean.StudyPlanBean.StudyPlanDetailsBean();
                    planBean.setLevel(2);
                    planBean.setName(studyPlanBean.getName());
                    planBean.setType(studyPlanBean.getDate());
                    // Father and self record the cycle index and the plan index inside that cycle,
                    // so a row can be mapped back to the source data.
                    planBean.setFather(i);
                    planBean.setSelf(i1);
                    planBean.setMode(studyPlanBean.getMode());
                    this.list.add(planBean);
                    // The index of the row just added, used after the detail scan to write its
                    // combined state.
                    int planIndex = this.list.size() - 1;
                    //任一明细的 state 为 0 时，计划的 state 置为 0
                    int state = 1;
                    // Detail items are tagged level 3 but are not added to this.list. For detail
                    // states [1, 0, 1], the plan row's state becomes 0. With no details, it stays
                    // 1.
                    for (int i2 = 0; i2 < studyPlanBean.getStudyPlanDetails().size(); i2++) {
                        StudyAllPlanGson.DataBean.StudyPlanBean.StudyPlanDetailsBean detailsBean = studyPlanBean.getStudyPlanDetails().get(i2);
                        detailsBean.setLevel(3);
                        if (detailsBean.getState() == 0) {
                            state = 0;
                        }
                    }
                    this.list.get(planIndex).setState(state);
                }
            } else {
                //该周期没有学习计划时添加占位项
                StudyAllPlanGson.DataBean.StudyPlanBean.StudyPlanDetailsBean emptyBean = new StudyAllPlanGson.DataBean.StudyPlanBean.StudyPlanDetailsBean();
                // A cycle with no plans still gets one level-2 row with mode 4 and no name, so
                // every cycle has at least two rows.
                emptyBean.setLevel(2);
                emptyBean.setMode(4);
                this.list.add(emptyBean);
            }
        }
    }

}
