/*
 * Shows a study plan as one flat ListView whose rows have three levels: weeks (level 1), plan
 * items (level 2) and detail entries (level 3). loadData requests every plan, onPlanResponse
 * parses it into planGson and works out how many weeks to show, refreshList picks those weeks in
 * the chosen order, and buildItems turns them into rows in detailList, which backs the adapter.
 * Tapping a row expands or collapses it by inserting rows into detailList or removing them. A week
 * with no loaded items is fetched on demand and stored back into planGson. A broadcast receiver
 * updates the progress of detail entries inside planGson and redraws the list.
 */
package com.belraren.main.study;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.AllStudyPlanItemListGson;
import com.belraren.bean.gsonbean.StudyAllPlanGson;
import com.belraren.main.main.youliao.YouLiaoDetailActivity;
import com.belraren.main.study.test.PlanTestActivity;
import com.belraren.main.user.LoginActivity;
import com.belraren.web.WebActivity;

import app.adapter.ListBaseAdapter;
import app.api.StudyLiveApi;
import app.shell.BaseActivity;
import app.share.LiveVideoNavigator;
import app.share.LoginHelper;
import app.test.answercard.PlaceholderImageHelper;
import app.ui.binding.StudyPlanBinding;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.StatusBarUtil;
import app.util.TimeUtil;
import app.util.ToastUtils;
import app.widget.StudyDialogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习计划
 */
public final class StudyPlanActivity extends BaseActivity implements View.OnClickListener {

    /**
     * View binding for the screen; it is set in loadParams and used by every later method, so
     * loadParams must run before initView.
     */
    public StudyPlanBinding binding;

    /* ---------- 数据 ---------- */
    public final ArrayList<StudyAllPlanGson.DataBean.StudyPlanBean.StudyPlanDetailsBean> detailList = new ArrayList<>();
    /**
     * Holds the weeks chosen by refreshList, in display order; detailList above holds the
     * flattened rows the adapter draws, and both are cleared on every refresh.
     */
    public final List<StudyAllPlanGson.DataBean> dataList = new ArrayList<>();

    /**
     * The last parsed response, which also serves as a cache: toggleExpand stores fetched week
     * items in it, and the receiver marks detail entries done in it.
     */
    public StudyAllPlanGson planGson;
    /**
     * The number of weeks shown, counted from the first week. It starts from the "week" extra,
     * where 0 means "use all weeks", and onPlanResponse may override it or clamp it.
     */
    public int currentWeek;
    /**
     * False by default, so the list opens in reverse order with the newest week first, labelled
     * "倒序".
     */
    public boolean ascending;
    /**
     * Records the id of the last video or test entry that was opened from the list.
     */
    public int selectedId = -1;
    public StudyDialogHelper loadingDialog;
    /**
     * Kept in a field so onDestroy can unregister it.
     */
    public BroadcastReceiver updateReceiver;

    /**
     * Adapter over detailList; any change to detailList must be followed by notifyDataSetChanged
     * to show up.
     */
    public ListBaseAdapter<StudyAllPlanGson.DataBean.StudyPlanBean.StudyPlanDetailsBean> adapter;

    /* ---------- 生命周期 ---------- */
    @Override
    public void loadParams() {
        StatusBarUtil.setTransparent(this);
        binding = StudyPlanBinding.inflate(getLayoutInflater());
        View root = binding.getRoot();
        setContentView(root);
        PlaceholderImageHelper.loadImage(this);
        // Defaults to 0 when the extra is missing, and onPlanResponse then shows every week.
        this.currentWeek = getIntent().getIntExtra("week", 0);
    }

    /**
     * Builds the static UI. setupListView creates the adapter and then calls loadData, so the
     * first request is already in flight when the receiver is registered.
     */
    @Override
    public void initView() {
        PlaceholderImageHelper.show(this);
        // The title is a stored year string followed by "学习计划".
        binding.titleText.setText(PrefsUtil.getPrefString("studyplan_year") + "学习计划");
        loadingDialog = new StudyDialogHelper(this);
        binding.emptyLayout.emptyText.setText("暂无学习计划");
        // The sort label and icon are set from ascending here and again in onClick, so the two
        // places must stay in sync.
        binding.sortText.setText(ascending ? "正序" : "倒序");
        binding.sortIcon.setImageResource(ascending ? R.drawable.ic_cri_left_white
                : R.drawable.ic_rev_right_white);

        setListeners();
        setupListView();
        registerUpdateReceiver();
    }

    /* ---------- 加载数据 ---------- */
    public final void loadData() {
        // Used both for the first load and for swipe-to-refresh; the result arrives in
        // onPlanResponse.
        StudyLiveApi.getInstance().getAllStudyPlans(
                BaseApplication.screenWidth, this::onPlanResponse);
    }

    /**
     * The placeholder and refresh spinner are cleared before any check, so they stop even when the
     * request fails. A transport code other than 200 leaves the current list untouched.
     */
    private void onPlanResponse(String json, int code) {
        PlaceholderImageHelper.hide(this);
        if (binding.swipeRefresh.isRefreshing()) binding.swipeRefresh.setRefreshing(false);
        if (code != 200) return;

        planGson = BaseApplication.getGson().fromJson(json, StudyAllPlanGson.class);
        // The body carries its own code string. "404" shows the empty layout, and any other
        // non-"200" code returns without changing the list.
        if (!"200".equals(planGson.getCode())) {
            if ("404".equals(planGson.getCode())) {
                binding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
                binding.listView.setVisibility(View.INVISIBLE);
            }
            return;
        }
        // With no week passed in, every week is shown; for example, 10 weeks of data gives
        // currentWeek = 10.
        if (currentWeek == 0) currentWeek = planGson.getData().size();
        // A non-empty ext value replaces the week count with the week number TimeUtil derives from
        // it, even if an intent extra was given.
        if (!TextUtils.isEmpty(planGson.getExt())) {
            currentWeek = TimeUtil.getInstance().weekNumber(planGson.getExt());
            LogUtil.logInfo("加载到第" + currentWeek + "周");
        }
        // Clamps the count so refreshList never reads past the data; for example, a computed week
        // 14 against 12 weeks of data becomes 12.
        if (currentWeek > planGson.getData().size()) {
            currentWeek = planGson.getData().size();
        }
        refreshList(ascending);
    }

    /* ========== 点击 ========== */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backButton) {
            onBackPressed();
        } else if (id == R.id.sortText) {
            // Flips the order and rebuilds the whole list. Expanded detail rows are lost, but
            // weeks whose items are cached come back expanded.
            ascending = !ascending;
            binding.sortText.setText(ascending ? "正序" : "倒序");
            binding.sortIcon.setImageResource(ascending ? R.drawable.ic_cri_left_white
                    : R.drawable.ic_rev_right_white);
            refreshList(ascending);
        }
    }

    /* ---------- 列表刷新 ---------- */
    public final void refreshList(boolean asc) {
        // Does nothing before the first successful response.
        if (planGson == null || currentWeek > planGson.getData().size()) return;

        // Both lists are rebuilt from planGson, because buildItems only appends rows.
        detailList.clear();
        dataList.clear();

        // Only the first currentWeek weeks are used in either order; for example, with currentWeek
        // = 3, ascending adds indices 0, 1, 2 and descending adds 2, 1, 0.
        if (asc) {
            for (int i = 0; i < currentWeek; i++) dataList.add(planGson.getData().get(i));
        } else {
            for (int i = 0; i < currentWeek; i++)
                dataList.add(planGson.getData().get(currentWeek - i - 1));
        }

        // An empty selection, for example currentWeek = 0 when the data list is empty, shows the
        // empty layout instead of the list.
        if (dataList.size() > 0) {
            binding.emptyLayout.getRoot().setVisibility(View.INVISIBLE);
            binding.listView.setVisibility(View.VISIBLE);
            buildItems(dataList);
        } else {
            binding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
            binding.listView.setVisibility(View.INVISIBLE);
        }
        // adapter is null only before setupListView runs.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /* ---------- 监听器 ---------- */
    public final void setListeners() {
        binding.backButton.setOnClickListener(this);
        binding.sortText.setOnClickListener(this);
        // The spinner is turned off in onPlanResponse, not here.
        binding.swipeRefresh.setOnRefreshListener(this::loadData);
    }

    /* ---------- 展开 / 收起 ---------- */
    public final void toggleExpand(int index) {
        // Only non-rest week rows can expand or collapse; every other row returns straight away.
        StudyAllPlanGson.DataBean.StudyPlanBean.StudyPlanDetailsBean bean = detailList.get(index);
        int id = bean.getId();
        if (!(bean.getLevel() == 1 && !bean.isRest())) return;

        // Collapsing removes every row after the week up to the next level-1 row, detail rows
        // included; for example, rows [W1, P1, D1, D2, W2] with W1 at index 0 lose P1, D1 and D2.
        if (bean.isExpend()) {                     // 收起
            List<StudyAllPlanGson.DataBean.StudyPlanBean.StudyPlanDetailsBean> remove = new ArrayList<>();
            for (int i = index + 1; i < detailList.size(); i++) {
                if (detailList.get(i).getLevel() == 1) break;
                remove.add(detailList.get(i));
            }
            if (!remove.isEmpty()) detailList.removeAll(remove);
            bean.setExpend(false);
            if (adapter != null) adapter.notifyDataSetChanged();
        } else {                                   // 展开
            // Expanding first looks in planGson for items already loaded for this week id and
            // inserts them without a request.
            boolean cached = false;
            for (int i = 0; i < planGson.getData().size(); i++) {
                if (planGson.getData().get(i).getId() != id) continue;
                if (planGson.getData().get(i).getStudyPlan() != null &&
                        planGson.getData().get(i).getStudyPlan().size() > 0) {
                    addDetails(planGson.getData().get(i).getStudyPlan(), id);
                    cached = true;
                }
                break;
            }
            // Nothing cached, so the items are fetched. The placeholder is hidden in every
            // outcome, and nothing is inserted when either code is not 200.
            if (!cached) {
                PlaceholderImageHelper.show(this);
                StudyLiveApi.getInstance().getNewStudyPlanItem(
                        BaseApplication.screenWidth, id, (s, c) -> {
                            if (c == 200) {
                                AllStudyPlanItemListGson gson = BaseApplication.getGson().fromJson(s, AllStudyPlanItemListGson.class);
                                // The isWeekExpanded check stops a second tap that arrives before
                                // the reply from inserting the same items twice.
                                if ("200".equals(gson.getCode()) && gson.getData() != null && !isWeekExpanded(id)) {
                                    for (int i = 0; i < planGson.getData().size(); i++) {
                                        if (planGson.getData().get(i).getId() != id) continue;
                                        // The fetched items are stored in planGson, either as a
                                        // new list or by replacing the old contents. This lets
                                        // later expansions and onItemClick look them up by
                                        // position.
                                        if (planGson.getData().get(i).getStudyPlan() == null) {
                                            planGson.getData().get(i).setStudyPlan(gson.getData());
                                        } else {
                                            planGson.getData().get(i).getStudyPlan().clear();
                                            planGson.getData().get(i).getStudyPlan().addAll(gson.getData());
                                        }
                                        break;
                                    }
                                    addDetails(gson.getData(), id);
                                }
                            }
                            PlaceholderImageHelper.hide(this);
                        });
            }
        }
    }

    /**
     * Turns a week's plan items into level-2 rows and inserts them right after that week's row.
     * The item's date goes into the type field, father holds the week id, and self holds the
     * item's position in the list, which onItemClick uses to find the plan again.
     */
    public final void addDetails(List<? extends StudyAllPlanGson.DataBean.StudyPlanBean> list,
                                 int parentId) {
        List<StudyAllPlanGson.DataBean.StudyPlanBean.StudyPlanDetailsBean> details = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            StudyAllPlanGson.DataBean.StudyPlanBean.StudyPlanDetailsBean item =
                    new StudyAllPlanGson.DataBean.StudyPlanBean.StudyPlanDetailsBean();
            item.setLevel(2);
            item.setName(list.get(i).getName());
            item.setType(list.get(i).getDate());
            item.setFather(parentId);
            item.setSelf(i);
            item.setMode(list.get(i).getMode());

            // fillTinyItems marks the item's details as level 3 and returns 1 only when all of
            // them are done, which becomes the row's done or not-done state.
            int state = fillTinyItems(list.get(i).getStudyPlanDetails(), 3);
            item.setState(state);
            details.add(item);
        }
        // An empty list inserts nothing and leaves the week marked collapsed.
        if (details.size() == 0) return;

        // If the week row is no longer in detailList, nothing is inserted.
        for (int j = 0; j < detailList.size(); j++) {
            if (detailList.get(j).getLevel() == 1 &&
                    detailList.get(j).getId() == parentId) {
                detailList.get(j).setExpend(true);
                detailList.addAll(j + 1, details);
                if (adapter != null) adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /* ---------- 构建最外层列表 ---------- */
    public final void buildItems(List<? extends StudyAllPlanGson.DataBean> data) {
        // Appends one level-1 row per week. self is the week's position in the given list and id
        // is the week id, which later lookups match against.
        for (int i = 0; i < data.size(); i++) {
            StudyAllPlanGson.DataBean.StudyPlanBean.StudyPlanDetailsBean week =
                    new StudyAllPlanGson.DataBean.StudyPlanBean.StudyPlanDetailsBean();
            week.setLevel(1);
            week.setName(data.get(i).getCycle());
            week.setCycleDate(data.get(i).getCycleDate());
            week.setSelf(i);
            week.setId(data.get(i).getId());
            detailList.add(week);

            // A rest week gets one level-2 row with mode 4 and no father; it shows the rest
            // message and does nothing when tapped.
            if (week.isRest()) {                       // 休息周
                StudyAllPlanGson.DataBean.StudyPlanBean.StudyPlanDetailsBean tag =
                        new StudyAllPlanGson.DataBean.StudyPlanBean.StudyPlanDetailsBean();
                tag.setLevel(2);
                tag.setMode(4);
                detailList.add(tag);
            } else if (data.get(i).getStudyPlan() != null && data.get(i).getStudyPlan().size() > 0) {
                week.setExpend(true);
                for (int j = 0; j < data.get(i).getStudyPlan().size(); j++) {
                    StudyAllPlanGson.DataBean.StudyPlanBean.StudyPlanDetailsBean item =
                            new StudyAllPlanGson.DataBean.StudyPlanBean.StudyPlanDetailsBean();
                    item.setLevel(2);
                    item.setName(data.get(i).getStudyPlan().get(j).getName());
                    item.setType(data.get(i).getStudyPlan().get(j).getDate());
                    item.setFather(week.getId());
                    item.setSelf(j);
                    item.setMode(data.get(i).getStudyPlan().get(j).getMode());

                    int state = fillTinyItems(
                            data.get(i).getStudyPlan().get(j).getStudyPlanDetails(), 3);
                    item.setState(state);
                    detailList.add(item);
                }
            }
        }
    }

    /* ---------- 适配器 ---------- */
    public final void setupListView() {
        // One layout, item_mode2, serves all three levels. Each branch sets which sections are
        // visible because rows are recycled across levels.
        adapter = new ListBaseAdapter<StudyAllPlanGson.DataBean.StudyPlanBean.StudyPlanDetailsBean>(
                detailList, R.layout.item_mode2) {
            @Override
            public void bindView(ViewHolder h, StudyAllPlanGson.DataBean.StudyPlanBean.StudyPlanDetailsBean it) {
                if (it.getLevel() == 1) {
                    h.setVisible(R.id.weekLayout, View.VISIBLE);
                    h.setVisible(R.id.childLayout, View.GONE);
                    h.setVisible(R.id.tinyLayout, View.GONE);

                    h.setText2(R.id.tv_week, it.getName());
                    h.setText2(R.id.tv_weektime, it.getCycleDate());

                    ImageView arrow = h.findView(R.id.iv_week_arrow);
                    // The arrow points down (0°) when the week is expanded and is turned −90° when
                    // it is collapsed.
                    arrow.setRotation(it.isExpend() ? 0 : -90);
                } else if (it.getLevel() == 2) {
                    h.setVisible(R.id.weekLayout, View.GONE);
                    h.setVisible(R.id.signedLayout, View.GONE);
                    h.setVisible(R.id.childLayout, View.VISIBLE);
                    h.setVisible(R.id.tinyLayout, View.GONE);

                    // Mode 4 is the rest-week row. Mode 3 is greyed out with no status. Any other
                    // mode shows the expand icon and the done state.
                    if (it.getMode() == 4) {                     // 休息周
                        h.setVisible(R.id.mode, View.GONE);
                        h.setVisible(R.id.signedLayout, View.GONE);
                        h.setText2(R.id.tv_content,
                                "本周为休息周，去看看其他的学习计划吧~");
                        h.setTextColor2(R.id.tv_content, getResources().getColor(R.color.gray2));
                    } else {
                        h.setVisible(R.id.mode, View.VISIBLE);
                        h.setText2(R.id.mode, it.getType());
                        h.setText2(R.id.tv_content, it.getName());

                        if (it.getMode() == 3) {
                            h.setVisible(R.id.signedLayout, View.GONE);
                            h.setTextColor2(R.id.tv_content, getResources().getColor(R.color.gray2));
                        } else {
                            // For a level-2 row, isExpend means its detail rows are currently
                            // shown, and the icon reflects that.
                            if (it.isExpend()) {
                                h.setImageRes(R.id.iv_expand, R.drawable.ic_shoucang_zi);
                            } else {
                                h.setImageRes(R.id.iv_expand, R.drawable.ic_shoucang_hua_2);
                            }

                            // 状态：未完成 / 已完成
                            if (it.getState() == 0) {
                                h.setText2(R.id.state2, "未完成");
                                h.setTextColor2(R.id.state2, getResources().getColor(R.color.red));
                            } else {
                                h.setText2(R.id.state2, "已完成");
                                h.setTextColor2(R.id.state2, getResources().getColor(R.color.grey));
                            }
                            h.setVisible(R.id.signedLayout, View.VISIBLE);
                            h.setTextColor2(R.id.tv_content, getResources().getColor(R.color.black2));
                        }
                    }
                } else {   // level 3
                    // For a detail row, the type string picks the icon. A lock value of 0 shows a
                    // lock icon and hides the progress text for videos, exercises, exams, handouts
                    // and articles alike.
                    h.setVisible(R.id.weekLayout, View.GONE);
                    h.setVisible(R.id.childLayout, View.GONE);
                    h.setVisible(R.id.tinyLayout, View.VISIBLE);

                    h.setText2(R.id.type, it.getName());

                    if ("视频".equals(it.getType())) {
                        h.setImageRes(R.id.iv_tiny_icon, R.drawable.ic_shipintubiao);
                        if (it.getLock() == 0) {
                            h.setVisible(R.id.iv_state, View.VISIBLE);
                            h.setImageRes(R.id.iv_state, R.drawable.ic_suo);
                            h.setVisible(R.id.tv_tiny_progress, View.GONE);
                        } else {
                            h.setVisible(R.id.tv_tiny_progress, View.VISIBLE);
                            if (it.getState() == 0) {
                                h.setVisible(R.id.iv_state, View.GONE);
                                h.setText2(R.id.tv_tiny_progress, "未学习");
                                h.setTextColor2(R.id.tv_tiny_progress,
                                        ContextCompat.getColor(StudyPlanActivity.this, R.color.gray));
                            } else {
                                // A watched video counts as finished at 85 or more; for example, a
                                // count of 90 shows "已完成", while 60 shows "已学" followed by the
                                // progress string.
                                if (it.getProgressCount() >= 85) {
                                    h.setVisible(R.id.iv_state, View.VISIBLE);
                                    h.setImageRes(R.id.iv_state, R.drawable.ic_rightGrey_fill);
                                    h.setText2(R.id.tv_tiny_progress, "已完成");
                                } else {
                                    h.setVisible(R.id.iv_state, View.GONE);
                                    h.setText2(R.id.tv_tiny_progress, "已学" + it.getProgress());
                                }

                                h.setTextColor2(R.id.tv_tiny_progress,
                                        ContextCompat.getColor(StudyPlanActivity.this, R.color.green));
                            }
                        }
                    } else if ("习题".equals(it.getType()) || "月考".equals(it.getType())) {
                        h.setImageRes(R.id.iv_tiny_icon, R.drawable.ic_tiku);
                        if (it.getLock() == 0) {
                            h.setVisible(R.id.iv_state, View.VISIBLE);
                            h.setImageRes(R.id.iv_state, R.drawable.ic_suo);
                            h.setVisible(R.id.tv_tiny_progress, View.GONE);
                        } else {
                            h.setVisible(R.id.tv_tiny_progress, View.VISIBLE);
                            h.setVisible(R.id.iv_state, View.GONE);
                            if (it.getState() == 0) {
                                h.setText2(R.id.tv_tiny_progress, "未做题");
                                h.setTextColor2(R.id.tv_tiny_progress,
                                        ContextCompat.getColor(StudyPlanActivity.this, R.color.gray));
                            } else {
                                // For exercises and monthly exams, the progress string is shown as
                                // an accuracy figure.
                                h.setText2(R.id.tv_tiny_progress, it.getProgress() + "正确率");
                                h.setTextColor2(R.id.tv_tiny_progress,
                                        ContextCompat.getColor(StudyPlanActivity.this, R.color.green));
                            }
                        }
                    } else if ("讲义".equals(it.getType()) || "有料".equals(it.getType())) {
                        h.setImageRes(R.id.iv_tiny_icon, R.drawable.ic_wenzhangtubiao);
                        if (it.getLock() == 0) {
                            h.setVisible(R.id.iv_state, View.VISIBLE);
                            h.setImageRes(R.id.iv_state, R.drawable.ic_suo);
                            h.setVisible(R.id.tv_tiny_progress, View.GONE);
                        } else {
                            h.setVisible(R.id.tv_tiny_progress, View.VISIBLE);
                            h.setVisible(R.id.iv_state, View.GONE);
                            if (it.getState() == 0) {
                                h.setText2(R.id.tv_tiny_progress, "未学习");
                                h.setTextColor2(R.id.tv_tiny_progress,
                                        ContextCompat.getColor(StudyPlanActivity.this, R.color.gray));
                            } else {
                                h.setVisible(R.id.iv_state, View.VISIBLE);
                                h.setImageRes(R.id.iv_state, R.drawable.ic_rightGrey_fill);
                                h.setText2(R.id.tv_tiny_progress, "已完成");
                                h.setTextColor2(R.id.tv_tiny_progress,
                                        ContextCompat.getColor(StudyPlanActivity.this, R.color.green));
                            }
                        }
                    }
                }
            }
        };
        // The adapter is attached before loadData runs, so the response can refresh it.
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener(this::onItemClick);
        loadData();
    }

    /* ---------- 列表点击 ---------- */
    private void onItemClick(AdapterView<?> parent, View view, int index, long idVal) {
        StudyAllPlanGson.DataBean.StudyPlanBean.StudyPlanDetailsBean bean =
                detailList.get(index);
        LogUtil.logInfo("当前state：" + bean.getState());

        // Week rows toggle through toggleExpand; rest-week rows fall through and do nothing.
        if (bean.getLevel() == 1 && !bean.isRest()) {
            toggleExpand(index);
        } else if (bean.getLevel() == 2) {
            // Greyed (mode 3) and rest (mode 4) rows never expand.
            if (bean.getMode() == 3 || bean.getMode() == 4) return;
            if (planGson == null || planGson.getData() == null) return;
            LogUtil.logInfo("level2:" + bean.getFather() + "_" + bean.getSelf());
            // The owning week is found by father, and the plan by self as a position in that
            // week's cached items. The detail beans inserted are the same objects held in
            // planGson, which is why removeAll can find them on collapse and why receiver updates
            // show up in the list.
            for (StudyAllPlanGson.DataBean d : planGson.getData()) {
                if (d.getId() != bean.getFather()) continue;
                StudyAllPlanGson.DataBean.StudyPlanBean plan =
                        d.getStudyPlan().get(bean.getSelf());
                List<StudyAllPlanGson.DataBean.StudyPlanBean.StudyPlanDetailsBean> details =
                        plan.getStudyPlanDetails();
                // An item with no details has nothing to expand, so the tap is ignored.
                if (details == null || details.size() == 0) {
                    LogUtil.logInfo("detailsBean居然是空的");
                    return;
                }
                if (bean.isExpend()) {
                    bean.setExpend(false);
                    detailList.removeAll(details);
                } else {
                    bean.setExpend(true);
                    detailList.addAll(index + 1, details);
                }
                if (adapter != null) adapter.notifyDataSetChanged();
                break;
            }
        } else if (bean.getLevel() == 3) {
            // Detail rows act only for a logged-in user; otherwise LoginActivity opens with
            // request code 110 and a toast asks the user to log in.
            if (LoginHelper.isLoggedIn()) {
                // A locked entry shows the promo dialog instead of opening anything.
                if (bean.getLock() == 0) {
                    loadingDialog.showPromoDialog();
                } else if (bean.getType().contains("视频")) {
                    selectedId = bean.getId();
                    LiveVideoNavigator.playByVideoId(this, detailList.get(index).getId());
                } else if (bean.getType().contains("习题") || bean.getType().contains("月考")) {
                    selectedId = bean.getId();
                    // An unfinished test opens the test screen with the plan source; a finished
                    // one opens its score page.
                    if (bean.getState() == 0) {
                        Intent i = new Intent(this, PlanTestActivity.class);
                        i.putExtra("id", bean.getId());
                        i.putExtra(PlanTestActivity.Companion.getKeySource(), PlanTestActivity.Companion.getSourcePlan());
                        startActivity(i);
                    } else {
                        LiveVideoNavigator.openStudyPlanScore(bean, this, PlanTestActivity.Companion.getSourcePlan());
                    }
                } else if ("讲义".equals(bean.getType())) {
                    Intent i = new Intent(this, WebActivity.class);
                    i.putExtra("url", bean.getHandoutUrl());
                    startActivity(i);
                } else if ("有料".equals(bean.getType())) {
                    Intent i = new Intent(this, YouLiaoDetailActivity.class);
                    i.putExtra("from", "main");
                    i.putExtra("id", bean.getId());
                    LoginHelper.startIfLoggedIn(this, i);
                }
                // Redraws after any action taken for a logged-in user, even a locked entry.
                if (adapter != null) adapter.notifyDataSetChanged();
            } else {
                startActivityForResult(new Intent(this, LoginActivity.class), 110);
                ToastUtils.showCenterToast(BaseApplication.getContext(), "请先登录");
            }
        }
    }

    /* ---------- 广播 ---------- */
    public final void registerUpdateReceiver() {
        // Reacts only to "test_update_studyplan" broadcasts. A missing or zero id, or an empty
        // plan, is ignored.
        updateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                LogUtil.logInfo("接收BroadcastReceiver");
                if (intent.getAction() == null ||
                        !"test_update_studyplan".equals(intent.getAction())) return;

                int sid = intent.getIntExtra("id", 0);
                int rid = intent.getIntExtra("rid", 0);
                int prog = intent.getIntExtra("percent", 0);
                if (sid == 0 || planGson == null || planGson.getData() == null) return;

                // Searches every cached detail in planGson for the id and updates only the first
                // match. For example, percent 90 sets state 1, progress "90%" and count 90, so a
                // video row then shows "已完成".
                for (StudyAllPlanGson.DataBean d : planGson.getData()) {
                    if (d.getStudyPlan() == null) continue;
                    for (StudyAllPlanGson.DataBean.StudyPlanBean p : d.getStudyPlan()) {
                        if (p.getStudyPlanDetails() == null) continue;
                        for (StudyAllPlanGson.DataBean.StudyPlanBean.StudyPlanDetailsBean di : p.getStudyPlanDetails()) {
                            if (di.getId() != sid) continue;
                            di.setState(1);
                            di.setProgress(prog + "%");
                            di.setProgressCount(prog);
                            di.setRid(rid);
                            // Because expanded rows share these bean objects, a redraw is enough
                            // to show the new state.
                            if (adapter != null) adapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
            }
        };
        // The filter carries the same action string that onReceive checks.
        IntentFilter f = new IntentFilter();
        f.addAction("test_update_studyplan");
        registerReceiver(updateReceiver, f);
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered before the superclass teardown; the null check covers the
        // case where initView never ran.
        if (updateReceiver != null) unregisterReceiver(updateReceiver);
        super.onDestroy();
    }

    /* ---------- 小工具方法 ---------- */
    // Sets the level of every detail item; returns 1 only if all of them are done
    private int fillTinyItems(List<StudyAllPlanGson.DataBean.StudyPlanBean.StudyPlanDetailsBean> list,
                              int level) {
        // An empty or missing list returns 1, so a plan with no details shows as completed.
        int done = 1;
        if (list == null) return done;
        for (StudyAllPlanGson.DataBean.StudyPlanBean.StudyPlanDetailsBean d : list) {
            // Changing the level in place is what makes these beans draw as detail rows once they
            // are inserted into detailList.
            d.setLevel(level);
            if (d.getState() == 0) done = 0;
        }
        return done;
    }

    /**
     * Reports whether the week's row is expanded; it returns false when the week has no row in
     * detailList.
     */
    private boolean isWeekExpanded(int weekId) {
        for (StudyAllPlanGson.DataBean.StudyPlanBean.StudyPlanDetailsBean d : detailList) {
            if (d.getLevel() == 1 && d.getId() == weekId) return d.isExpend();
        }
        return false;
    }
}
