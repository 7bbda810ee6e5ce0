/*
 * Lists the weekly coin tasks. Data cached in preferences is shown first, then a fresh request
 * sent on each onStart replaces it and updates the cache. Each row's button claims the reward when
 * the task state is 3, and otherwise opens a screen chosen by the task's sign. After a successful
 * claim the list is fetched again, so the row shows its new state.
 */
package com.belraren.main.main.coinstore;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media.R;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.DefaultGsonBean;
import com.belraren.bean.gsonbean.WeeklyTasksGson;
import com.belraren.main.MainActivity;
import com.belraren.view.MyListView;

import app.adapter.ListBaseAdapter;
import app.api.ServiceApi;
import app.shell.BaseActivity;
import app.share.ActivityNavigator;
import app.util.PrefsUtil;
import app.util.StatusBarUtil;
import app.util.ToastUtils;

import java.util.ArrayList;

public class CoinTaskActivity extends BaseActivity {

    public ServiceApi presenter;
    public MyListView taskList;
    public ListBaseAdapter<WeeklyTasksGson.DataBean> taskAdapter;

    public ImageView backButton;

    public TextView headerText;

    /**
     * Set true only after a load that returns data; reset whenever a claim response arrives.
     */
    public boolean dataLoaded = false;

    /**
     * Extra key and value sent to MainActivity for test-type tasks; they are static and mutable,
     * so every instance shares them.
     */
    public static String taskKey = "cointask";
    public static int tabIndex = 1;

    @Override
    public void initView() {
        presenter = ServiceApi.getInstance();
        // initTaskList needs taskList, which loadParams looks up.
        initTaskList();
    }

    @Override
    public void loadParams() {
        StatusBarUtil.setStatusBar(this);
        setContentView(R.layout.activity_cointask);
        backButton = findViewById(R.id.cointask_close);
        taskList = findViewById(R.id.cointask_list);
        headerText = findViewById(R.id.vgightline_text);
        backButton.setOnClickListener(this::onBackClicked);
    }

    /**
     * Shared by the cache load, the adapter and the network callbacks.
     */
    public ArrayList<WeeklyTasksGson.DataBean> tasks = new ArrayList<>();

    public final void loadWeekTasks() {
        presenter.getWeeklyTasks(this, this::onWeekTasksLoaded);
    }

    public final void initTaskList() {
        //加载缓存数据
        String cacheTaskData = PrefsUtil.getRawString("WeekTask");
        // If the cache fails to parse, or holds no data list so addAll throws, the error is
        // printed and the list starts empty.
        if (!TextUtils.isEmpty(cacheTaskData)) {
            try {
                WeeklyTasksGson response = BaseApplication.getGson().fromJson(cacheTaskData, WeeklyTasksGson.class);
                tasks.addAll(response.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        taskAdapter = new ListBaseAdapter<WeeklyTasksGson.DataBean>(tasks, R.layout.task_week_item) {
            @Override
            public void bindView(ViewHolder holder, final WeeklyTasksGson.DataBean task) {
                holder.setText2(R.id.title, task.getTitle());
                holder.setImageUrl(R.id.img, task.getPic());
                holder.setText2(R.id.task_num, "积分" + task.getIntegral());
                // State 2 uses 12sp text; all other states use 14sp.
                if (task.getState() == 2) {
                    holder.setTextSizeSp(R.id.task_start, 12);
                } else {
                    holder.setTextSizeSp(R.id.task_start, 14);
                }
                holder.setText2(R.id.task_start, "" + task.getSchedule());
                // Only state 1 gets the red text and red button background.
                if (task.getState() != 1) {
                    holder.setTextColor2(R.id.task_start, getResources().getColor(R.color.text_content));
                    holder.setBackgroundRes(R.id.task_start, R.mipmap.task_button);
                } else {
                    holder.setTextColor2(R.id.task_start, getResources().getColor(R.color.text_red_dark));
                    holder.setBackgroundRes(R.id.task_start, R.mipmap.point_button_red);
                }
                holder.setOnClick(R.id.task_start, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // State 3 always means claim; otherwise the sign picks the target, and a
                        // sign that matches none of the branches does nothing.
                        if (task.getState() == 3) {
                            // The holder's position is used as an index into tasks to find the
                            // task to claim.
                            startTask(holder.getPosition());
                        } else if (task.getSign() == WeeklyTasksGson.sign_video) {
                            ActivityNavigator.openCourseX(CoinTaskActivity.this);
                        } else if (task.getSign() == WeeklyTasksGson.sign_test) {
                            Intent intent = new Intent(CoinTaskActivity.this, MainActivity.class);
                            intent.putExtra(taskKey, tabIndex);
                            startActivity(intent);
                        } else if (task.getSign() == WeeklyTasksGson.sign_share) {
                            ActivityNavigator.openSmallPaperList(CoinTaskActivity.this);
                        } else if (task.getSign() == WeeklyTasksGson.sign_share_app) {
                            ToastUtils.showAppToast("快去完成任务，赚取积分吧");
                        } else if (task.getSign() == WeeklyTasksGson.sign_forum) {
                            ActivityNavigator.openForum(CoinTaskActivity.this);
                        }
                    }
                });
            }
        };
        taskList.setAdapter(taskAdapter);
    }

    public final void startTask(int position) {
        WeeklyTasksGson.DataBean task = tasks.get(position);
        // The claim result goes to onRewardClaimed.
        presenter.receiveWeeklyTasks(task.getId(), this, this::onRewardClaimed);
    }

    /**
     * 领取任务，重新刷新积分列表
     */
    private void onRewardClaimed(String response, int code) {
        // Reset before the code checks, so it is false after any claim response.
        dataLoaded = false;
        if (code == 200) {
            DefaultGsonBean result = BaseApplication.getGson().fromJson(response, DefaultGsonBean.class);
            // Only a body code of 200 reloads the list and shows the toast; any other result shows
            // nothing.
            if (result.getCode().equals("200")) {
                loadWeekTasks();
                ToastUtils.showCenterToast(BaseApplication.getContext(), "领取成功");
            }
        }
    }

    private void onWeekTasksLoaded(String response, int code) {
        // Clearing first means a failed request empties the list, even when the cache had filled
        // it.
        tasks.clear();
        if (code == 200) {
            WeeklyTasksGson weeklyTasks = BaseApplication.getGson().fromJson(response, WeeklyTasksGson.class);
            if (weeklyTasks.getCode().equals("200")) {
                if (weeklyTasks.getData() != null) {
                    dataLoaded = true;
                    //存入本地缓存
                    PrefsUtil.putRawString("WeekTask", response);
                    tasks.addAll(weeklyTasks.getData());
                }
                // A non-empty ext replaces the header text; an empty one leaves the header as it
                // was.
                if (!TextUtils.isEmpty(weeklyTasks.getExt())) {
                    headerText.setText(weeklyTasks.getExt());
                }
            }
        }
        if (taskAdapter != null) {
            taskAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        // Runs each time the activity becomes visible, for example after returning from a task
        // screen.
        super.onStart();
        //加载积分数据
        loadWeekTasks();
    }


    private void onBackClicked(View view) {
        onBackPressed();
    }
}
