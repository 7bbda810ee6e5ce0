/*
 * Weekly task screen that shows cached tasks at once and then asks TaskListLoader for fresh ones.
 * initView runs loadCachedTasks and then getData. loadCachedTasks parses JSON saved under the
 * "WeekTask" preference into list and attaches a TaskAdapter. claimTask passes the id of the task
 * at a list position to ClaimTaskLoader, which is also built with that position.
 */
package com.belraren.coinstore;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.WeeklyTasksGson;
import com.belraren.view.MyListView;

import app.common.util.PrefUtil;
import app.common.adapter.BaseListAdapter;
import app.common.base.BaseActivity;
import app.common.coin.TaskAdapter;
import app.common.coin.TaskListLoader;
import app.common.coin.ClaimTaskLoader;

import java.util.ArrayList;

public class CoinTaskActivity extends BaseActivity {

    public ImageView imgBack;
    public MyListView lvTask;
    public TextView tvDecribe;
    public boolean requesting = false;
    public BaseListAdapter<WeeklyTasksGson.DataBean> adapter;
    public ArrayList<WeeklyTasksGson.DataBean> list = new ArrayList<>();

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_coin_task);
        ButterKnife.bind(this);
    }

    //先显示本地缓存的每周任务
    public final void loadCachedTasks() {
        String json = PrefUtil.getString("WeekTask");
        // A null or empty cache skips parsing, and the adapter is still created over the empty
        // list.
        if (!TextUtils.isEmpty(json)) {
            WeeklyTasksGson weeklyTasksGson = BaseApplication.getGson().fromJson(json, WeeklyTasksGson.class);
            list.addAll(weeklyTasksGson.getData());
        }
        // The adapter is built over list, so it holds the cached entries added above.
        adapter = new TaskAdapter(this, list, R.layout.item_task);
        lvTask.setAdapter(adapter);
    }

    @Override
    public void initView() {
        loadCachedTasks();
        getData();
    }

    public void onViewClicked() {
        onBackPressed();
    }

    public final void getData() {
        TaskListLoader taskListLoader = new TaskListLoader(this);
        taskListLoader.getWeeklyTasks(this);
    }

    public final void claimTask(int position) {
        // position must be a valid index into list, or get throws IndexOutOfBoundsException.
        WeeklyTasksGson.DataBean dataBean = list.get(position);

        ClaimTaskLoader claimTaskLoader = new ClaimTaskLoader(this,position);
        claimTaskLoader.claimTask(dataBean.getId(), this);
    }
}
