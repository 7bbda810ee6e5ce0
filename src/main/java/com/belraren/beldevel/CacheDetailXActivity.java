/*
 * Shows a download-management screen for one course, identified by the "wid" intent extra, split
 * into an in-progress list and a completed list grouped under chapter headers. loadCacheData reads
 * the shared BaseApplication.dbHelper, fills downingList and rebuilds hasdownList, in which
 * level-0 rows are chapter headers and level-1 rows are videos ordered by sort. A
 * DownloadController listener, a Handler routed to HandlerCallback and a background
 * RefreshRunnable thread are set up with this activity, and refreshProgress turns per-video
 * percentages in hashMap into time-based progress text. The start button toggles in-progress items
 * between state 0 (restart) and state 2 (paused), and updateEmptyState recomputes counters,
 * section visibility and the result sent back to the caller.
 */
package com.belraren.beldevel;

import android.support.v7.app.AlertDialog;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.R;
import com.belraren.base.BaseApplication;
import com.belraren.bean.CacheDBBean;
import com.belraren.bean.json.VerificationCourseJson;
import com.belraren.view.MyListView;
import com.liulishuo.filedownloader.FileDownloader;

import core.app.util.DownloadDbHelper;
import core.app.util.LogUtil;
import core.app.util.PrefUtil;
import core.app.adapter.BaseListAdapter;
import core.app.cache.DeleteAllNegativeListener;
import core.app.cache.DeleteAllPositiveListener;
import core.app.cache.DeleteOneNegativeListener;
import core.app.cache.DeleteOnePositiveListener;
import core.app.cache.DownloadController;
import core.app.cache.DowningAdapter;
import core.app.cache.DowningItemClickListener;
import core.app.cache.DownloaderListener;
import core.app.cache.HandlerCallback;
import core.app.cache.HasdownAdapter;
import core.app.cache.HasdownItemClickListener;
import core.app.cache.RefreshRunnable;
import core.app.cache.StateView;
import core.app.cache.VerifyRequest;
import core.app.base.BaseActivity;
import core.app.course.CourseHelper;
import core.app.format.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CacheDetailXActivity extends BaseActivity implements View.OnClickListener {
    public ImageView imgBack;
    public RelativeLayout more;
    public TextView downing;
    public TextView start;
    public RelativeLayout reDowning;
    public MyListView rlvDowning;
    public TextView hasdown;
    public TextView delete;
    public RelativeLayout reHasdown;
    public MyListView rlvHasdown;
    public TextView tvTitle;

    public DownloadController downloader;
    /**
     * Rows for items still downloading; the same list object is handed to downingAdapter, so it is
     * cleared and refilled in place rather than replaced.
     */
    public ArrayList<CacheDBBean.MainBean> downingList = new ArrayList<>();
    /**
     * Flattened completed list: each level-0 row is a chapter header carrying only a name,
     * followed by its level-1 video rows; it is shared with hasdownAdapter like downingList.
     */
    public ArrayList<CacheDBBean.MainBean> hasdownList = new ArrayList<>();
    public CacheDBBean cacheBean;
    public Thread refreshThread;
    public String wid;
    public BaseListAdapter<CacheDBBean.MainBean> downingAdapter;
    public BaseListAdapter<CacheDBBean.MainBean> hasdownAdapter;
    /**
     * Result code passed to setResult each time the completed count is recomputed.
     */
    public final int resultCode = 1;
    /**
     * Progress per video id, read by refreshProgress as a percentage; it is created in initView,
     * which is why refreshProgress checks it for null.
     */
    public Map<String, Integer> hashMap;
    public StateView stateView;

    public Handler handler = new Handler(new HandlerCallback(this));

    @Override
    public void initListener() {
        // All four clickable views dispatch to onClick below.
        imgBack.setOnClickListener(this);
        more.setOnClickListener(this);
        start.setOnClickListener(this);
        delete.setOnClickListener(this);
        super.initListener();
    }

    @Override
    public void initContent() {
        setContentView(2131492907);
        // Binding must follow setContentView so the views it looks up already exist.
        ButterKnife.bind(this);
        wid = getIntent().getStringExtra("wid");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(2131099775));
        }
        // Without a course id the screen shows a toast ("wid is empty") and finishes.
        if (TextUtils.isEmpty(wid)) {
            Toast.makeText(this, "wid为空", Toast.LENGTH_SHORT).show();
            finish();
        }
        // The helper is created lazily and shared through BaseApplication; the course id is passed
        // to it before loadCacheData queries it.
        if (BaseApplication.dbHelper == null)
            BaseApplication.dbHelper = new DownloadDbHelper(BaseApplication.getContext());
        BaseApplication.dbHelper.setWid(wid);
        downloader = DownloadController.getInstance(this);
        stateView = new StateView(this);
    }

    @Override
    public void initView() {
        // Order matters: both adapters must exist before loadCacheData calls notifyDataSetChanged
        // on them, and hashMap is created before the refresh thread starts.
        tvTitle.setText("下载管理");
        // The label becomes "Start all" when the global flag says downloads are not all started;
        // otherwise the layout's own text stays.
        if (!BaseApplication.allStarted) {
            start.setText("全部开始");
        }
        hashMap = new HashMap<>();
        bindDownloader();
        initDowningList();
        initHasdownList();
        loadCacheData(wid);
        startRefreshThread();
    }

    /**
     * 绑定下载监听
     */
    public final void bindDownloader() {
        // A fresh listener wrapping this activity is set each call; onResume calls this again so
        // the controller reports to this screen.
        DownloaderListener listener = new DownloaderListener(this);
        downloader.setListener(listener);
    }

    /**
     * 刷新下载进度
     */
    public final void refreshProgress() {
        for (int i = 0; i < downingList.size(); i++) {
            String proti = downingList.get(i).getAliVid();
            // A duration of 0 means it is not known yet; it is filled from the database, and stays
            // 0 if the database also returns 0.
            if (downingList.get(i).getDuration() == 0) {
                LogUtil.i("赋值");
                int time = BaseApplication.dbHelper.queryDuration(proti);
                if (time != 0)
                    downingList.get(i).setDuration(time);
            }
            // Only items in state 1 with a recorded percentage get new progress text.
            if (hashMap != null)
                if (hashMap.size() > 0)
                    if (hashMap.get(proti) != null)
                        if (downingList.get(i).getDownstate() == 1) {
                            int ti = hashMap.get(proti);
                            LogUtil.i(downingList.get(i).getDuration() + "变化" + ti);
                            // Example: duration 600 and ti 25 give 600*25/100 = 150, so the text
                            // is formatTime(150)/formatTime(600); the cast to long keeps the
                            // product from overflowing int. A zero duration or percentage keeps
                            // the previous text.
                            if (downingList.get(i).getDuration() != 0 && ti != 0) {
                                String p = TimeUtil.formatTime((long) downingList.get(i).getDuration() * ti / 100L) + "/" + TimeUtil.formatTime(downingList.get(i).getDuration());
                                downingList.get(i).setProgress(p);
                                downingList.get(i).setProgressInt(ti);
                            }
                        }
        }
        downingAdapter.notifyDataSetChanged();
    }


    public final void initDowningList() {
        downingList.clear();
        downingAdapter = new DowningAdapter(this, downingList, 2131493205);
        rlvDowning.setOnItemClickListener(new DowningItemClickListener(this));
        rlvDowning.setAdapter(downingAdapter);
    }

    public final void loadCacheData(final String wid) {
        cacheBean = BaseApplication.dbHelper.queryCache("" + wid);
        if (cacheBean != null) {
            downingList.clear();
            if (cacheBean.getDowningBean() != null) {
                for (int i = 0; i < cacheBean.getDowningBean().size(); i++) {
                    downingList.add(cacheBean.getDowningBean().get(i));
                    // When the global flag says all started but any item is paused (state 2), the
                    // button falls back to "Start all".
                    if (BaseApplication.allStarted)
                    {
                        if (cacheBean.getDowningBean().get(i).getDownstate() == 2)
                            start.setText("全部开始");
                    }
                }
            }
            LogUtil.i("list_downing个数：" + downingList.size());
            downingAdapter.notifyDataSetChanged();
            hasdownList.clear();
            if (cacheBean.getHasBean() != null) {//包含下载完成的视频
                List<CacheDBBean.HasBean> data;
                data = cacheBean.getHasBean();
                for (int i = 0; i < data.size(); i++) {
                    // Header row for the chapter: only level 0 and the name are set.
                    CacheDBBean.MainBean father = new CacheDBBean.MainBean();
                    father.setLevel(0);
                    father.setName(data.get(i).getName());
                    hasdownList.add(father);
                    ArrayList<CacheDBBean.MainBean> sonList = new ArrayList<>();
                    // Insertion sort by sort value: each video goes before the first row with a
                    // larger sort, so equal values keep arrival order. Example: arrivals 3, 1, 2
                    // give [3], then [1,3], then 2 is placed before 3, giving [1,2,3].
                    for (int j = 0; j < data.get(i).getBean().size(); j++) {
                        CacheDBBean.MainBean son = data.get(i).getBean().get(j);
                        son.setLevel(1);
                        if (sonList.size() != 0) {
                            for (int k = 0; k < sonList.size(); k++) {
                                if (sonList.get(k).getSort() > son.getSort()) {
                                    sonList.add(k, son);
                                    break;
                                }
                                // No larger sort was found, so the video is appended at the end.
                                if (k == sonList.size() - 1) {
                                    sonList.add(son);//最后一个加上
                                    break;
                                }
                            }
                        } else {
                            sonList.add(son);
                        }
                    }
                    hasdownList.addAll(sonList);
                }
            }
            hasdownAdapter.notifyDataSetChanged();
        }
        // Runs even when the query returns null, so counters reflect whatever the lists already
        // hold.
        updateEmptyState();
    }

    public final void initHasdownList() {
        hasdownAdapter = new HasdownAdapter(this, hasdownList, 2131493206);
        rlvHasdown.setOnItemClickListener(new HasdownItemClickListener(this));
        rlvHasdown.setAdapter(hasdownAdapter);
    }

    public final void startRefreshThread() {
        // The thread is created once per activity and started only if not already running;
        // onDestroy interrupts it and drops the reference.
        if (refreshThread == null)
            refreshThread = new Thread(new RefreshRunnable(this));
        if (!refreshThread.isAlive())
            refreshThread.start();
    }

    /**
     * 更新全部开始/暂停
     */
    public final void updateStartText(boolean isStart) {
        // Passing true always shows "Start all"; passing false shows "Pause all" only when no item
        // is paused. Example: states [1,2] give "Start all".
        if (!isStart) {
            boolean noPaused = true;
            for (int i = 0; i < downingList.size(); i++) {
                if (downingList.get(i).getDownstate() == 2) {
                    noPaused = false;
                    break;
                }
            }
            if (noPaused) {
                start.setText("全部暂停");
                return;
            }
            start.setText("全部开始");
            return;
        }
        start.setText("全部开始");
    }

    /**
     * 获取正在下载的个数
     */
    public final int updateDowningCount() {
        int num = downingList.size();
        downing.setText("正在下载(" + num + ")");
        // The whole section is hidden when there is nothing in progress.
        if (num == 0) {
            reDowning.setVisibility(View.GONE);
        } else {
            reDowning.setVisibility(View.VISIBLE);
        }
        return num;
    }

    public final int updateHasdownCount() {
        int has = 0;
        // Only level-1 rows are counted, so chapter headers are excluded. Example: [header, video,
        // video, header, video] gives 3.
        for (int i = 0; i < hasdownList.size(); i++)
            if (hasdownList.get(i).getLevel() != 0)
                has = has + 1;
        hasdown.setText("已下载(" + has + ")");
        if (has == 0) {
            reHasdown.setVisibility(View.GONE);
        } else {
            reHasdown.setVisibility(View.VISIBLE);
        }
        // The caller receives the latest count under "num"; each call overwrites the previous
        // result.
        Intent in = new Intent();
        in.putExtra("num", has);
        //通知页面更新已往下载的个数
        setResult(resultCode, in);
        return has;
    }

    public void updateEmptyState() {
        int downingCount = updateDowningCount();
        int hasdownCount = updateHasdownCount();
        int sum = downingCount + hasdownCount;
        // The empty view appears only when both sections are empty.
        if (sum == 0) {
            stateView.showEmpty();
        } else {
            stateView.showContent();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Same id that the binding assigns to imgBack.
            case 2131296683:
                onBackPressed();
                break;
            // Same id that the binding assigns to more.
            case 2131296958:
                CourseHelper.showMore(this, wid);
                break;
            case R.id.start:
                // The branch is chosen by the current label text, so every path that changes state
                // must also keep this label in sync.
                if (start.getText().toString().equals("全部开始")) {
                    BaseApplication.dbHelper.setAllStarted(true);
                    // Each item is flagged for restart and reset to state 0 before the controller
                    // starts them all.
                    for (int i = 0; i < downingList.size(); i++) {
                        downingList.get(i).setReStart(true);
                        downingList.get(i).setDownstate(0);
                    }
                    downloader.startAll();
                    downingAdapter.notifyDataSetChanged();
                    start.setText("全部暂停");
                } else {
                    BaseApplication.dbHelper.setAllStarted(false);
                    downloader.pauseAll();
                    for (int i = 0; i < downingList.size(); i++) {
                        // Besides the controller's pauseAll, each task with a non-zero download id
                        // is paused directly in FileDownloader, and every row is marked paused
                        // (state 2).
                        if (downingList.get(i).getDownId() != 0)
                            FileDownloader.getImpl().pause(downingList.get(i).getDownId());
                        downingList.get(i).setDownstate(2);
                    }
                    downingAdapter.notifyDataSetChanged();
                    start.setText("全部开始");
                }
                break;
            // Same id that the binding assigns to delete; the actual deletion happens in
            // DeleteAllPositiveListener only after confirmation.
            case 2131296460:
                AlertDialog.Builder br = new AlertDialog.Builder(this);
                br.setTitle("提示");
                br.setMessage("你确定要删除该课程下的所有视频?");
                br.setPositiveButton("确定", new DeleteAllPositiveListener(this));
                br.setNegativeButton("取消", new DeleteAllNegativeListener(this));
                AlertDialog alertDialog = br.create();
                alertDialog.show();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (refreshThread != null) {
            refreshThread.interrupt();
            refreshThread = null;
        }
    }

    @Override
    public void onResume() {
        // Rebinds the listener and reloads from the database so changes made while away appear;
        // downloader is set in initContent, hence the null check.
        if (downloader != null) {
            bindDownloader();
            if (!TextUtils.isEmpty(wid))
                loadCacheData(wid);
        }
        super.onResume();
    }

    /**
     * 删除单个视频的确认框
     */
    public final void showDeleteDialog(String vid, CacheDBBean.MainBean bean) {
        AlertDialog.Builder br = new AlertDialog.Builder(this);
        br.setTitle("提示");
        br.setMessage("您确定要删除该视频吗？");
        // The bean and vid are handed to the positive listener, which performs the deletion after
        // confirmation.
        br.setPositiveButton("确定", new DeleteOnePositiveListener(this, bean, vid));
        br.setNegativeButton("取消", new DeleteOneNegativeListener(this));
        br.create().show();
    }

    /**
     * 提交视频校验请求
     */
    public final void verifyCourse(String vid, CacheDBBean.MainBean bean) {
        // Builds the request body from the stored uid and the video id, serializes it with the
        // shared Gson and sends it through a VerifyRequest tied to this bean.
        VerificationCourseJson json = new VerificationCourseJson();
        json.setUid(PrefUtil.getString("uid"));
        json.setVid(vid);
        String body = BaseApplication.getGson().toJson(json);
        new VerifyRequest(this, bean).send(body, this);
    }

    /**
     * 按章节和排序把视频插入已下载列表
     */
    public final void addToHasdown(CacheDBBean.MainBean bean) {
        // Nothing is inserted while cacheBean is null. The walk first finds the header whose name
        // equals bean.getFather(), then inserts before the next header, before the first sibling
        // with a larger sort, or at the end. Example: [A, a1(1), a3(3), B] with a new A video of
        // sort 2 goes at index 2.
        bean.setLevel(1);
        if (cacheBean != null) {
            boolean found = false;
            for (int i = 0; i < hasdownList.size(); i++) {
                if (!found) {
                    if (hasdownList.get(i).getLevel() == 0 && bean.getFather().equals(hasdownList.get(i).getName())) {
                        found = true;
                        // The matching header is the last row, so the video is appended right
                        // after it.
                        if (i == hasdownList.size() - 1) {
                            hasdownList.add(bean);
                            break;
                        }
                    }
                } else {
                    if (hasdownList.get(i).getLevel() == 0) {
                        LogUtil.i("又到了下一级，直接加在上一级最后，直接结束");
                        hasdownList.add(i, bean);
                        break;
                    }
                    if (hasdownList.get(i).getLevel() == 1) {
                        if (hasdownList.get(i).getSort() > bean.getSort()) {
                            LogUtil.i("已经满足条件，加进去，结束");
                            hasdownList.add(i, bean);
                            break;
                        }
                        // The last row is a sibling with a sort no larger than the new one, so the
                        // video is appended.
                        if (i == hasdownList.size() - 1) {
                            LogUtil.i("能到这一步表示最后一个也没满足条件，所以直接添加");
                            hasdownList.add(bean);
                            break;
                        }
                    }
                }
            }
            // No header matched, so a new chapter header and the video are appended at the end.
            if (!found) {
                CacheDBBean.MainBean father = new CacheDBBean.MainBean();
                father.setLevel(0);
                father.setName(bean.getFather());
                hasdownList.add(father);
                hasdownList.add(bean);
            }
            hasdownAdapter.notifyDataSetChanged();
        }
    }
}
