/*
 * Shows the scholarship rules for the current course type as a flattened, indented list and
 * handles the join button. initView sets up the PlanHelper with any cached profile JSON, binds the
 * adapter to the shared rules list, then starts RuleLoader for BaseApplication.typeId.
 * bindRuleData turns the nested rule data into rows of levels 1 to 3 in that same list. The join
 * click checks login, filters the cached courses, and then either lists courses or opens a helper
 * dialog built from the rule field.
 */
package com.belraren.study;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.MyCourseGsonBean;
import com.belraren.bean.gsonbean.ScholarshipRuleGson;
import com.belraren.bean.gsonbean.StudyNannyGson;
import com.belraren.user.LoginActivity;
import com.belraren.view.MyListView;

import app.core.adapter.BaseListAdapter;
import app.core.base.BaseActivity;
import app.core.study.PlanHelper;
import app.core.study.RuleAdapter;
import app.core.study.RuleListener;
import app.core.study.RuleLoader;
import app.core.study.RulePopup;
import app.core.user.IntentUtil;
import app.core.util.LogUtil;
import app.core.util.PrefUtil;
import app.core.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class BonusPlanActivity extends BaseActivity implements View.OnClickListener {
    public ImageView imgBack;
    public TextView tvTitle;
    public MyListView lvPlan;
    public TextView tvTip;
    public TextView tvJoin;
    /**
     * Shares the rules list with RuleAdapter, so rows appended to rules show up after
     * notifyDataSetChanged without a new adapter.
     */
    public BaseListAdapter<ScholarshipRuleGson.DataBean.RuleViewsBean.CategoryScholarshipRulesBean.RulesBean> adapter;
    /**
     * While this is null, onClick opens no dialog on the paths that need it.
     */
    public ScholarshipRuleGson rule;
    public ArrayList<ScholarshipRuleGson.DataBean.RuleViewsBean.CategoryScholarshipRulesBean.RulesBean> rules = new ArrayList<>();

    /**
     * Appends to rules without clearing it first, so each call adds further rows after the
     * existing ones.
     */
    public final void bindRuleData(ScholarshipRuleGson.DataBean data) {
        LogUtil.i("参与状态" + data.getState());
        // State 1 hides the join button. INVISIBLE keeps its layout space, so the rest of the
        // screen does not shift.
        if (data.getState() == 1) {
            tvJoin.setVisibility(View.INVISIBLE);
        } else {
            tvJoin.setVisibility(View.VISIBLE);
        }
        if (data.getRuleViews() != null) {
            for (int i = 0; i < data.getRuleViews().size(); i++) {
                ScholarshipRuleGson.DataBean.RuleViewsBean ruleViewsBean = data.getRuleViews().get(i);
                // A level-1 header row that carries only the rule view's category.
                ScholarshipRuleGson.DataBean.RuleViewsBean.CategoryScholarshipRulesBean.RulesBean rulesBeanc = new ScholarshipRuleGson.DataBean.RuleViewsBean.CategoryScholarshipRulesBean.RulesBean();
                rulesBeanc.setCategory(ruleViewsBean.getCategory());
                rulesBeanc.setLevel(1);
                rules.add(rulesBeanc);
                // Each category adds a level-2 category row, an empty level-3 row and then its
                // rules as returned. One rule view with 2 categories of 3 rules each gives 1 + 2 ×
                // (1 + 1 + 3) = 11 rows.
                for (int i1 = 0; i1 < ruleViewsBean.getCategoryScholarshipRules().size(); i1++) {
                    ScholarshipRuleGson.DataBean.RuleViewsBean.CategoryScholarshipRulesBean categoryScholarshipRulesBean = ruleViewsBean.getCategoryScholarshipRules().get(i1);
                    ScholarshipRuleGson.DataBean.RuleViewsBean.CategoryScholarshipRulesBean.RulesBean rulesBean = new ScholarshipRuleGson.DataBean.RuleViewsBean.CategoryScholarshipRulesBean.RulesBean();
                    rulesBean.setCategory(categoryScholarshipRulesBean.getCategory());
                    rulesBean.setLevel(2);
                    rules.add(rulesBean);
                    ScholarshipRuleGson.DataBean.RuleViewsBean.CategoryScholarshipRulesBean.RulesBean rulesBean1 = new ScholarshipRuleGson.DataBean.RuleViewsBean.CategoryScholarshipRulesBean.RulesBean();
                    rulesBean1.setLevel(3);
                    rules.add(rulesBean1);
                    rules.addAll(categoryScholarshipRulesBean.getRules());
                }
                // Guards against the data arriving before setupAdapter has run.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
        // Concatenating with "" turns a null remark into the text "null" rather than passing null.
        tvTip.setText(data.getRemark() + "");
    }

    public PlanHelper helper;
    public List<MyCourseGsonBean.DataBean> newList = new ArrayList<>();
    public boolean flag = false;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_bonus_plan);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        helper = new PlanHelper(this);
        helper.setListener(new RuleListener(this));
        // Cached JSON under "Nurse" is parsed only when present, so a first run starts the helper
        // with no data.
        String sharedPreferences = PrefUtil.getString("Nurse");
        if (!TextUtils.isEmpty(sharedPreferences)) {
            StudyNannyGson studyNannyGson = BaseApplication.getGson().fromJson(sharedPreferences, StudyNannyGson.class);
            helper.setData(studyNannyGson.getData());
        }
        tvTitle.setText("奖学金制度介绍");
        // The adapter is attached before loadRules starts, so the loaded data finds it ready for
        // refresh.
        setListeners();
        setupAdapter();
        loadRules();
    }

    public void loadRules() {
        new RuleLoader(this).load(BaseApplication.typeId);
    }

    public final void setupAdapter() {
        adapter = new RuleAdapter(this, rules, R.layout.item_plan_bonus);
        lvPlan.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvJoin:
                if (IntentUtil.isLogin()) {
                    // Courses come from a JSON cache in preferences rather than a fresh request.
                    // With no cached value, the code goes straight to dialog mode 3.
                    String courseBean = PrefUtil.getString("courseBean");
                    if (!TextUtils.isEmpty(courseBean)) {
                        MyCourseGsonBean myCourseGsonBean = BaseApplication.getGson().fromJson(courseBean, MyCourseGsonBean.class);
                        // Cleared on each click so repeated taps do not pile up duplicates.
                        newList.clear();
                        for (int i = 0; i < myCourseGsonBean.getData().size(); i++) {
                            // Only courses whose scholarship flag is 1 qualify. With none, the
                            // code falls back to dialog mode 2.
                            if (myCourseGsonBean.getData().get(i).getScholarship() == 1) {
                                newList.add(myCourseGsonBean.getData().get(i));
                            }
                        }
                        if (newList.size() > 0) {

                            helper.showCourses(newList);
                        } else {
                            if(rule!=null) {
                                helper.showDialog(2, rule.getData().getTip(), rule.getData().getProduct(), rule.getData().getWid());
                            }

                        }
                    } else {
                        if(rule!=null) {
                            helper.showDialog(3, rule.getData().getTip(), rule.getData().getProduct(), rule.getData().getWid());
                        }
                    }
                } else {
                    // Logged-out users are sent to the login screen and also shown a toast.
                    startActivity(new Intent(this, LoginActivity.class));
                    ToastUtil.show(BaseApplication.getContext(), "请先登录");
                }
                break;
            case R.id.imgBack:
                onBackPressed();
                break;
        }
    }

    /**
     * Passes both the remark and this activity to RulePopup.
     */
    public final void showPopup(String remark) {
        new RulePopup(this).show(remark,this);
    }

    public final void setListeners() {
        imgBack.setOnClickListener(this);
        tvJoin.setOnClickListener(this);
    }
}
