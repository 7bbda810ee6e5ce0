/*
 * Shows the signed-in user's courses as one list grouped by course type, with a header row before
 * each group. onCreate inflates the binding, then initList builds the adapter over courses and
 * starts the first load through refreshBook; pull-to-refresh calls refreshBook again. Each request
 * gets a sequence number, so only the newest reply reaches onCoursesResponse, which rebuilds
 * courses from the JSON body and stops the refresh spinner. Tapping a course row asks for
 * confirmation when not on Wi‑Fi, then opens either the live screen or the course player depending
 * on the course mode.
 */
package com.belraren.main.user;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.media.R;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.MyCourseGsonBean;

import app.adapter.ListBaseAdapter;
import app.api.ServiceApi;
import app.network.NetworkChecker;
import app.share.LiveVideoNavigator;
import app.view.binding.RefreshListBinding;
import app.util.PrefsUtil;
import app.util.StatusBarUtil;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashSet;

public final class MyCourseActivity extends AppCompatActivity {

    public RefreshListBinding binding;
    /**
     * Holds header rows (level 1) and course rows (level 2) together. After initList the adapter
     * wraps this exact list instance, so later code must clear and add to it rather than assign a
     * new list.
     */
    public ArrayList<MyCourseGsonBean.DataBean> courses = new ArrayList<>();
    public ListBaseAdapter<MyCourseGsonBean.DataBean> adapter;

    /**
     * Distinct course types from the latest reply; refreshBook recreates it before each request
     * because onCoursesResponse only adds to it.
     */
    public HashSet<String> typeSet;

    /**
     * Indexed copy of typeSet that fixes the group order; it follows HashSet iteration order,
     * which need not match the order the server sent.
     */
    public ArrayList<String> types;

    /**
     * Incremented by every refreshBook call; a reply is only applied if its captured value still
     * equals this field.
     */
    private int requestSeq;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this);
        // The binding must exist before initViews and bindListeners, which both reach into it.
        binding = RefreshListBinding.inflate(MyCourseActivity.this.getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        bindListeners();
    }

    public final void bindListeners() {
        binding.titleBar.back.setOnClickListener((view) -> onBackClick(this, view));
        binding.refreshLayout.setOnRefreshListener(() -> onRefresh(this));
    }

    public final void initViews() {
        binding.titleBar.title.setText("我的课程");
        binding.empty.hint.setText("您还没有课程");
        this.initList();
    }

    public final void initList() {
        // A fresh list is created here so the adapter below is built over it; refreshBook later
        // clears this same instance.
        courses = new ArrayList<>();
        adapter = new ListBaseAdapter<MyCourseGsonBean.DataBean>(courses, com.belraren.medclass.R.layout.item_bookv2) {
            @Override
            public void bindView(ListBaseAdapter.ViewHolder holder, MyCourseGsonBean.DataBean obj) {
                // Visibility values are View constants: 0 is VISIBLE, 4 is INVISIBLE, 8 is GONE.
                // Header rows show only the "three" block with the type name; course rows show the
                // "one" block instead.
                if (obj.getLevel() == 1) {
                    holder.setVisible(com.belraren.medclass.R.id.three, 0);
                    holder.setVisible(com.belraren.medclass.R.id.one, 8);
                    holder.setText2(com.belraren.medclass.R.id.book1, obj.getName());
                } else {
                    holder.setVisible(com.belraren.medclass.R.id.three, 8);
                    holder.setVisible(com.belraren.medclass.R.id.one, 0);
                    holder.setText2(R.id.title, obj.getName());
                    int surplusDay = obj.getSurplusDay();
                    // Inclusive range: 15 remaining days shows the red countdown, while 16 or a
                    // negative value shows the validity date in the normal color.
                    if (0 <= surplusDay && surplusDay <= 15) {
                        holder.setText2(com.belraren.medclass.R.id.time, "距离课程有效期还有" + obj.getSurplusDay() + "天");
                        holder.setTextColor2(com.belraren.medclass.R.id.time, MyCourseActivity.this.getResources().getColor(com.belraren.medclass.R.color.color_FF5757));
                    } else {
                        holder.setText2(com.belraren.medclass.R.id.time, "有效期: " + obj.getValidityTime());
                        holder.setTextColor2(com.belraren.medclass.R.id.time, MyCourseActivity.this.getResources().getColor(com.belraren.medclass.R.color.color_252831));
                    }

                    String pic = obj.getPic();
                    // Full URLs are used as given; otherwise the value is appended to the image
                    // base, e.g. "/a.png" becomes the base followed by "/images/a.png".
                    if (pic.startsWith("http")) {
                        holder.setImageUrl(com.belraren.medclass.R.id.book_icon, obj.getPic());
                    } else {
                        holder.setImageUrl(com.belraren.medclass.R.id.book_icon, "http://www.course-host.example/images" + obj.getPic());
                    }
                }

                // The divider v2 is hidden on the first row only, so no line appears above the top
                // of the list.
                int position = holder.getPosition();
                if (position == 0) {
                    holder.setVisible(com.belraren.medclass.R.id.v2, 8);
                } else {
                    holder.setVisible(com.belraren.medclass.R.id.v2, 0);
                }
                holder.setText2(com.belraren.medclass.R.id.percent_text, "已学习" + obj.getProgress() + '%');
                if (!TextUtils.isEmpty(obj.getProgress())) {
                    String progress = obj.getProgress();
                    // Progress arrives as text and is rounded to a whole percent, e.g. "42.5"
                    // becomes 43 and "0.4" becomes 0.
                    int percent = (int) Math.round(Double.parseDouble(progress));
                    holder.setProgress2(com.mobile.auth.R.id.percent, percent);
                    // A rounded 0 hides the bar and its text and shows the practice view; any
                    // other value shows the bar. An empty progress string hides all three.
                    if (0 == percent) {
                        holder.setVisible(com.belraren.medclass.R.id.percent_text, 4);
                        holder.setVisible(com.mobile.auth.R.id.percent, 4);
                        holder.setVisible(com.belraren.medclass.R.id.practice, 0);
                    } else {
                        holder.setVisible(com.belraren.medclass.R.id.percent_text, 0);
                        holder.setVisible(com.mobile.auth.R.id.percent, 0);
                        holder.setVisible(com.belraren.medclass.R.id.practice, 4);
                    }
                } else {
                    holder.setVisible(com.belraren.medclass.R.id.percent_text, 4);
                    holder.setVisible(com.mobile.auth.R.id.percent, 4);
                    holder.setVisible(com.belraren.medclass.R.id.practice, 4);
                }
            }
        };
        binding.list.setAdapter(adapter);
        // The position indexes courses directly, header rows included.
        binding.list.setOnItemClickListener((parent, view, position, id) -> onCourseItemClick(this, parent, view, position, id));
        refreshBook();
    }

    public static void onBackClick(MyCourseActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onRefresh(MyCourseActivity activity) {
        activity.refreshBook();
    }

    public final void refreshBook() {
        // The list is emptied and redrawn at once, so old rows disappear while the request is
        // pending.
        courses.clear();
        adapter.notifyDataSetChanged();
        typeSet = new HashSet<>();
        types = new ArrayList<>();

        String uid = PrefsUtil.getPrefString("uid");
        String sign = PrefsUtil.getPrefString("sign");
        MyCourseActivity activity = this;
        // Captured per request: if refreshBook runs again before this reply arrives, requestSeq
        // moves on and this reply is dropped.
        int seq = ++requestSeq;
        ServiceApi.getInstance().getMyCourseV2(uid, sign, this, (s, i) -> {
            // Only the reply to the latest request fills the list.
            if (seq == activity.requestSeq) {
                onCoursesResponse(activity, s, i);
            }
        });
    }

    /**
     * code is the status passed by the API callback; for 200 the body carries its own string code,
     * which is checked again.
     */
    public static void onCoursesResponse(MyCourseActivity activity, String jsonBody, int code) {
        switch (code) {
            case 200:
                MyCourseGsonBean bookBean = BaseApplication.getGson().fromJson(jsonBody, MyCourseGsonBean.class);
                if (bookBean.getCode().equals("200")) {
                    // A "200" reply with an empty data list changes nothing here, so the empty
                    // view keeps its previous state.
                    if (bookBean.getData().size() != 0) {
                        activity.binding.empty.getRoot().setVisibility(View.INVISIBLE);

                        int dataSize = bookBean.getData().size();
                        for (int i = 0; i < dataSize; i++) {
                            // Duplicates collapse, e.g. types A, B, A give the set {A, B}.
                            activity.typeSet.add(bookBean.getData().get(i).getType());
                        }

                        activity.types.addAll(activity.typeSet);
                        int typeCount = activity.types.size();

                        // one header row per course type, followed by the courses of that type
                        for (int typeIndex = 0; typeIndex < typeCount; typeIndex++) {
                            // For data [x(A), y(B), z(A)] and types [A, B] the loop yields [header
                            // A, x, z, header B, y]; every group scans the whole data list again.
                            MyCourseGsonBean.DataBean oneBean = new MyCourseGsonBean.DataBean();
                            oneBean.setName(activity.types.get(typeIndex));
                            // Level 1 marks a header row, which bindView draws as a title and the
                            // click handler ignores.
                            oneBean.setLevel(1);
                            activity.courses.add(oneBean);
                            int courseCount = bookBean.getData().size();

                            for (int courseIndex = 0; courseIndex < courseCount; courseIndex++) {
                                String type = bookBean.getData().get(courseIndex).getType();
                                if (TextUtils.equals(type, activity.types.get(typeIndex))) {
                                    MyCourseGsonBean.DataBean courseBean = bookBean.getData().get(courseIndex);
                                    // Level 2 marks a playable course row for bindView and
                                    // onCourseItemClick.
                                    courseBean.setLevel(2);
                                    activity.courses.add(courseBean);
                                }
                            }
                        }

                        activity.adapter.notifyDataSetChanged();
                    }
                    break;
                } else if (bookBean.getCode().equals("404")) {
                    activity.binding.empty.getRoot().setVisibility(View.VISIBLE);
                    break;
                } else {
                    // Any other inner code shows the server message; concatenating "" turns a null
                    // message into the text "null".
                    ToastUtils.showCenterToast(BaseApplication.getContext(), bookBean.getMessage() + "");
                    break;
                }
            // Only 200, 401 and 404 are handled; other codes skip straight to the cleanup below.
            case 401:
                ToastUtils.showCenterToast(activity, "请登录后重新进入");
                break;
            case 404:
                activity.binding.empty.getRoot().setVisibility(View.VISIBLE);
                break;
        }
        // Runs after every applied reply, whatever its code, so the pull-to-refresh spinner is
        // stopped.
        if (activity.binding.refreshLayout.isRefreshing()) {
            activity.binding.refreshLayout.setRefreshing(false);
        }
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }

    public static void onCourseItemClick(MyCourseActivity activity, AdapterView<?> parent, View view, int position, long id) {
        // Clicks on header rows do nothing.
        if (2 != activity.courses.get(position).getLevel()) return;

        // Off Wi‑Fi the user must confirm first; onPlayConfirm then repeats the same
        // Live-or-player choice made in the branches below.
        if (!NetworkChecker.isWifi(activity)) {
            (new AlertDialog.Builder(activity))
                    .setMessage("您当前不是wifi状态，播放视频将耗损大量流量，您确定继续进入进行播放吗")
                    .setPositiveButton("确定", (dialog, which) -> onPlayConfirm(activity, position, dialog, which))
                    .setNegativeButton("取消", MyCourseActivity::onPlayCancel)
                    .create()
                    .show();
        } else if (activity.courses.get(position).getMode() != null && activity.courses.get(position).getMode().equals("Live")) {
            // Mode "Live" opens the live screen with the course's type id and id; a null or any
            // other mode plays the course by id.
            LiveVideoNavigator.openLDemoWithParent(activity, null, activity.courses.get(position).getTypeId(), activity.courses.get(position).getId());
        } else {
            LiveVideoNavigator.playCourse(activity, activity.courses.get(position).getId());
        }
    }

    public static void onPlayCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * position was captured when the dialog opened and indexes courses as they are when the user
     * confirms.
     */
    public static void onPlayConfirm(MyCourseActivity activity, int position, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (activity.courses.get(position).getMode() != null && activity.courses.get(position).getMode().equals("Live")) {
            LiveVideoNavigator.openLDemoWithParent(activity, null, activity.courses.get(position).getTypeId(), activity.courses.get(position).getId());
        } else {
            LiveVideoNavigator.playCourse(activity, activity.courses.get(position).getId());
        }
    }

}
