/*
 * Shows the scholarship rule table and lets a logged-in user enroll a course in the scholarship
 * plan. initView finds the views, attaches the adapter to the shared rules list, then sends two
 * requests. The rule request flattens the returned category tree into rules and refreshes the
 * list, and the study nanny request chooses which nanny dialog to show. Tapping enroll checks the
 * saved course list and opens either the course picker or a result dialog. A course chosen in that
 * dialog comes back through the helper's listener into submitCourse, and the stored rule response
 * supplies the tip, product and wid for the result dialogs.
 */
package com.belraren.main.study;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media.R;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.DefaultGsonBean;
import com.belraren.bean.gsonbean.MyCourseGsonBean;
import com.belraren.bean.gsonbean.ScholarshipRuleGson;
import com.belraren.bean.gsonbean.StudyNannyGson;
import com.belraren.main.user.LoginActivity;
import com.belraren.view.MyListView;

import app.adapter.ListBaseAdapter;
import app.api.ApiClient3;
import app.shell.BaseActivity;
import app.share.LoginHelper;
import app.widget.StudyDialogHelper;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.StatusBarUtil;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BonusPlanActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Flat row list shared by the adapter and showRules; each row's level decides which section of
     * the item layout is shown.
     */
    public ArrayList<ScholarshipRuleGson.DataBean.RuleViewsBean.CategoryScholarshipRulesBean.RulesBean> rules = new ArrayList<>();
    public ImageView backImg;
    public TextView title7, remakeTv, enroll;
    public MyListView listView;
    public ListBaseAdapter<ScholarshipRuleGson.DataBean.RuleViewsBean.CategoryScholarshipRulesBean.RulesBean> adapter;
    public ApiClient3 api;
    /**
     * Holds the last parsed rule response and stays null until one arrives; while it is null, the
     * enroll branches that need tip, product and wid do nothing.
     */
    public ScholarshipRuleGson scholarshipRuleGson;
    /**
     * Rebuilt on every enroll tap so it holds only the saved courses whose scholarship flag is 1.
     */
    public List<MyCourseGsonBean.DataBean> courses=new ArrayList<>();
    public boolean clickFlag=false;
    public StudyDialogHelper dialogPresenter;

    @Override
    public void initView() {
        backImg = findViewById(R.id.back_img);
        title7 = findViewById(R.id.title_7);
        listView = findViewById(R.id.listView);
        remakeTv = findViewById(R.id.remake_tv);
        enroll = findViewById(R.id.enroll_tv);
        api = ApiClient3.getInstance();
        dialogPresenter = new StudyDialogHelper(this);

        // The helper reports the chosen id through onAction, which starts enrollment; onCopy needs
        // no handling here.
        dialogPresenter.setListener(new StudyDialogHelper.ContactListener() {
            @Override
            public void onCopy(String wid) {

            }

            @Override
            public void onAction(String wid) {
                submitCourse(wid);
            }
        });

        title7.setText("奖学金制度介绍");
        // setData runs before the requests, so the adapter already wraps rules when the rule
        // callback refreshes it.
        setListener();
        setData();
        requestScholarshipRule();
        requestStudyNanny();
    }

    @Override
    public void loadParams() {
        StatusBarUtil.setTransparent(this);
        setContentView(R.layout.activity_bonus_plan);
    }

    /**
     * Shows the nanny info dialog when the response says the user has a course, and the bind
     * dialog otherwise; a non-200 HTTP or body code, or empty data, shows nothing.
     */
    public final void requestStudyNanny() {
        api.getStudyNanny(BaseApplication.screenWidth, (response, code) -> {
            if (code == 200) {
                StudyNannyGson entity = BaseApplication.getGson().fromJson(response, StudyNannyGson.class);
                // The body carries its own code string, which is checked separately from the HTTP
                // status.
                if (entity.getCode().equals("200")) {
                    if (entity.getData() != null) {
                        if (dialogPresenter != null) {
                            if (entity.getData().isHasCourse()){
                                dialogPresenter.showNannyInfo(entity.getData());
                            }else {
                                dialogPresenter.bindNannyDialog();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * The response is stored in scholarshipRuleGson before its body code is checked, so the field
     * is set even when that code is not 200.
     */
    public void requestScholarshipRule() {
        api.getScholarshipRule(BaseApplication.screenWidth, (response, code) -> {
            if (code == 200) {
                scholarshipRuleGson = BaseApplication.getGson().fromJson(response, ScholarshipRuleGson.class);
                if (scholarshipRuleGson.getCode().equals("200")) {
                    if (scholarshipRuleGson.getData() != null) {
                        showRules(scholarshipRuleGson.getData());
                    }
                }
            }
        });
    }

    /**
     * productId is the wid passed back by the course dialog. On a 200 body code the activity
     * result is set to 8 for the caller and the helper shows result dialog 1; any other outcome
     * shows nothing.
     */
    public final void submitCourse(String productId) {
        api.participateScholarship(productId, BonusPlanActivity.this, (response, code) -> {
            if (code == 200) {
                DefaultGsonBean entity = BaseApplication.getGson().fromJson(response, DefaultGsonBean.class);
                if (entity.getCode().equals("200")) {
                    setResult(8);
                    dialogPresenter.showResultDialog(1);
                }
            }
        });
    }

    public final void setListener() {
        backImg.setOnClickListener(this);
        enroll.setOnClickListener(this);

    }

    // 展开为列表：1 分类标题，2 子分类标题，3 表头，0 规则行
    public final void showRules(ScholarshipRuleGson.DataBean data) {
        LogUtil.logInfo("参与状态" + data.getState());
        // State 1 hides the enroll button with INVISIBLE, so the button keeps its space in the
        // layout.
        if (data.getState() == 1) {
            enroll.setVisibility(View.INVISIBLE);
        } else {
            enroll.setVisibility(View.VISIBLE);
        }
        if (data.getRuleViews() != null) {
            for (int i = 0; i < data.getRuleViews().size(); i++) {
                ScholarshipRuleGson.DataBean.RuleViewsBean entity = data.getRuleViews().get(i);
                // Each category adds a level 1 row, and each of its subcategories adds a level 2
                // row, a level 3 header row, then its rule rows as received. Example: one category
                // with two subcategories of three rules each gives 1 + 2 × (1 + 1 + 3) = 11 rows.
                ScholarshipRuleGson.DataBean.RuleViewsBean.CategoryScholarshipRulesBean.RulesBean rulesBean1 = new ScholarshipRuleGson.DataBean.RuleViewsBean.CategoryScholarshipRulesBean.RulesBean();
                rulesBean1.setCategory(entity.getCategory());
                rulesBean1.setLevel(1);
                rules.add(rulesBean1);
                for (int j = 0; j < entity.getCategoryScholarshipRules().size(); j++) {
                    ScholarshipRuleGson.DataBean.RuleViewsBean.CategoryScholarshipRulesBean item = entity.getCategoryScholarshipRules().get(j);
                    ScholarshipRuleGson.DataBean.RuleViewsBean.CategoryScholarshipRulesBean.RulesBean rulesBean2 = new ScholarshipRuleGson.DataBean.RuleViewsBean.CategoryScholarshipRulesBean.RulesBean();
                    rulesBean2.setCategory(item.getCategory());
                    rulesBean2.setLevel(2);
                    rules.add(rulesBean2);
                    ScholarshipRuleGson.DataBean.RuleViewsBean.CategoryScholarshipRulesBean.RulesBean rulesBean3 = new ScholarshipRuleGson.DataBean.RuleViewsBean.CategoryScholarshipRulesBean.RulesBean();
                    rulesBean3.setLevel(3);
                    rules.add(rulesBean3);
                    rules.addAll(item.getRules());
                }
                // adapter is already set because setData ran first; the guard matters only if
                // rules arrive before that.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
        remakeTv.setText(data.getRemark() + "");
    }

    public final void setData() {
        // One item layout holds all four row kinds, and bindView shows exactly one section per row
        // based on its level.
        adapter = new ListBaseAdapter<ScholarshipRuleGson.DataBean.RuleViewsBean.CategoryScholarshipRulesBean.RulesBean>(rules,R.layout.item_scholrship_rule ) {
            @Override
            public void bindView(ListBaseAdapter.ViewHolder holder, ScholarshipRuleGson.DataBean.RuleViewsBean.CategoryScholarshipRulesBean.RulesBean s) {
                holder.setVisible(R.id.head_bonus, (s.getLevel() == 1) ? View.VISIBLE : View.GONE);
                holder.setVisible(R.id.head, (s.getLevel() == 2) ? View.VISIBLE : View.GONE);
                holder.setVisible(R.id.student, (s.getLevel() == 3) ? View.VISIBLE : View.GONE);
                holder.setVisible(R.id.item, (s.getLevel() == 0) ? View.VISIBLE : View.GONE);
                switch (s.getLevel()) {
                    case 1:
                        holder.setText2(R.id.head_title, s.getCategory());
                        break;
                    case 2:
                        holder.setText2(R.id.title, s.getCategory());
                        break;
                    // The level 3 header row only needs its section made visible; no text is set.
                    case 3:

                        break;
                    // Any level other than 1, 2 or 3, including the 0 of rule rows, fills the five
                    // rule columns.
                    default:
                        holder.setText2(R.id.watch_duration, s.getVideoWatchTime());
                        holder.setText2(R.id.submit_num, s.getQuestionVolume());
                        holder.setText2(R.id.accuary, s.getAccuracy());
                        holder.setText2(R.id.watch_rate, s.getVideoWatchProgress());
                        holder.setText2(R.id.item_tv, "" + s.getBonus());
                        break;
                }
            }
        };
        listView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.enroll_tv:
                // Logged-out users are sent to the login screen with a toast instead.
                if (LoginHelper.isLoggedIn())
                {
                    // The course list comes from a JSON string saved under "courseBean", not from
                    // a fresh request.
                    String courseStr = PrefsUtil.getRawString("courseBean");
                    if (!TextUtils.isEmpty(courseStr)) {
                        // Any parse error or missing data inside this block, such as a null course
                        // list, is caught and shown as a toast.
                        try {
                            MyCourseGsonBean courseGson = BaseApplication.getGson().fromJson(courseStr, MyCourseGsonBean.class);
                            courses.clear();
                            for (int i = 0; i < courseGson.getData().size(); i++) {
                                if (courseGson.getData().get(i).getScholarship() == 1) {
                                    courses.add(courseGson.getData().get(i));
                                }
                            }
                            // With eligible courses the user picks one in the course dialog;
                            // otherwise result dialog 2 shows the rule response's tip, product and
                            // wid.
                            if (courses.size() > 0) {
                                dialogPresenter.showCourseDialog(courses);
                            } else {
                                if (scholarshipRuleGson != null) {
                                    dialogPresenter.showResultDialog(2, scholarshipRuleGson.getData().getTip(), scholarshipRuleGson.getData().getProduct(), scholarshipRuleGson.getData().getWid());
                                }
                            }

                        } catch (Exception e) {
                            ToastUtils.showCenterToast(this, "奖学金计划数据出错，请重试");
                            e.printStackTrace();
                        }
                    } else {
                        // When no course list is saved at all, result dialog 3 is shown with the
                        // same rule data.
                        if (scholarshipRuleGson != null) {
                            dialogPresenter.showResultDialog(3, scholarshipRuleGson.getData().getTip(), scholarshipRuleGson.getData().getProduct(), scholarshipRuleGson.getData().getWid());
                        }
                    }
                }
                else
                {
                    startActivity(new Intent(this, LoginActivity.class));
                    ToastUtils.showCenterToast(BaseApplication.getContext(), "请先登录");
                }
                break;
        }
    }
}
