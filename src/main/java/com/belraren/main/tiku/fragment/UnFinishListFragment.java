/*
 * Shows a pull-to-refresh list of unfinished exam records for one module, fetched ten per request
 * from getExamRecord with the fourth argument set to 0, and reopens a tapped record in
 * TKTestActivity so it can be continued. initViews finds the views and runs initViews4, which sets
 * up the adapter, paging and click handlers and loads page 1. It also registers a
 * ProgressBroadcaster listener that removes a record by test id, and onDestroy unregisters it.
 * Records are cleared, removed and reloaded through the same removeRid, selectedPos and
 * updateViews mechanics as the finished list.
 */
package com.belraren.main.tiku.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belraren.base.BaseApplication;
import com.belraren.base.BaseFragment;
import com.belraren.bean.tikubean.TikuExamRecordGsonBean;
import com.belraren.main.tiku.content.TKTestActivity;

import app.adapter.ListBaseAdapter;
import app.api.ApiClient2;
import app.test.answercard.ProgressBroadcaster;
import app.test.answercard.ProgressListener;
import app.test.answercard.TestProgressListener;
import app.util.LogUtil;
import app.util.PrefsUtil;

import java.util.ArrayList;

public class UnFinishListFragment extends BaseFragment {
    public SwipeRefreshLayout refreshLayout;
    public ListView listView;
    public RelativeLayout emptyLayout;
    public TextView emptyText;
    public ImageView emptyImage;
    public View headerView, footerView;
    /**
     * moduleId is read from "mid" and examType from the TKTestActivity type key, with 0 as the
     * default.
     */
    public int moduleId=0, examType;
    /**
     * Cleared when a page returns no data or a non-200 body code; after that only a refresh loads
     * more.
     */
    public boolean hasMore = true;
    /**
     * Shared with the adapter; call updateViews after each mutation.
     */
    public ArrayList<TikuExamRecordGsonBean.DataBean> records = new ArrayList();
    /**
     * loading holds the record count at the moment a scroll-triggered request starts, and 0 when
     * idle. page is the next page number to fetch.
     */
    public int loading = 0, page = 1;
    public ListBaseAdapter<TikuExamRecordGsonBean.DataBean> adapter;
    /**
     * -2 means no pending action, -1 means reload from page 1, and any other value is the R_ID of
     * a record to drop on next visibility.
     */
    public int removeRid=-2;
    public TestProgressListener listener;
    /**
     * Kept in a field so onDestroy can unregister the same instance.
     */
    public ProgressListener progressListener;
    /**
     * Index into records (not the list position) of the last long-pressed row; -1 until a long
     * press.
     */
    public int selectedPos = -1;

    public void setListener(TestProgressListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored before initViews4 creates the adapter; -1 is sent as the record id to cover the
     * whole module.
     */
    public void clearAllRecords() {
        if (adapter != null && records != null) {
            if (listener != null) {
                listener.onProgressUpdated(-1, moduleId, -1);
            }
            records.clear();
            updateViews();
        }
    }

    /**
     * Reports the R_ID first because the record is gone after the removal.
     */
    public void removeSelectedRecord() {
        if (adapter != null && records != null && selectedPos != -1) {
            if (listener != null) {
                listener.onProgressUpdated(-1, moduleId, records.get(selectedPos).getR_ID());
            }
            records.remove(selectedPos);
            updateViews();
        }
    }



    @Override
    public void initViews() {
        refreshLayout = getView().findViewById(R.id.refresh);
        listView = getView().findViewById(R.id.list_view);
        emptyLayout = getView().findViewById(R.id.load_empty);
        emptyText = getView().findViewById(R.id.empty_text);
        emptyImage = getView().findViewById(R.id.empty_image);
        emptyImage.setImageResource(R.drawable.paper);
        emptyText.setText("暂无未完成练习");
        moduleId = getArguments().getInt("mid");
        examType = getArguments().getInt(TKTestActivity.Companion.getTypeKey(), 0);
        initViews4();
        // Drop the record of a test once it has been finished elsewhere
        ProgressBroadcaster.addListener(progressListener = new ProgressListener() {
            @Override
            public void onProgressChanged(int tid, int progress) {
                // Matches by comparing the string T_ID with tid turned into a string; the progress
                // value is not used, and only the first match is removed.
                if (records != null) {
                    for (int i=0;i<records.size();i++) {
                        if (records.get(i).getT_ID().equals(String.valueOf(tid))) {
                            records.remove(i);
                            updateViews();
                            break;
                        }
                    }
                }
            }
        });
        refreshLayout.setOnRefreshListener(() -> resetAndReload());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, the broadcaster would keep calling a listener whose fragment and views
        // have been destroyed.
        ProgressBroadcaster.listeners.remove(progressListener);
    }

    /**
     * Removes the end footer so a later end can add it again; the page 1 response then replaces
     * the current rows.
     */
    private void resetAndReload() {
        page = 1;
        hasMore = true;
        listView.removeFooterView(footerView);
        loadPage();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_tester_list;
    }

    /**
     * Fetches page `page`, ten per page. The callback always ends the refresh spinner, calls
     * onAllFinished and resets loading. A 401 finishes the host activity and shows a "please log
     * in again" toast.
     */
    public final void loadPage() {
        ApiClient2.getInstance().getExamRecord(BaseApplication.screenHeight, PrefsUtil.getPrefString("uid"), moduleId, 0, page, 10, activity, (response, code) -> {
            refreshLayout.setRefreshing(false);
            if (listener != null) listener.onAllFinished();
            loading = 0;
            if (code == 401) {
                activity.finish();
                Toast.makeText(activity, "请重新登录", Toast.LENGTH_SHORT).show();
            } else if (code == 200) {
                TikuExamRecordGsonBean res = BaseApplication.getGson().fromJson(response, TikuExamRecordGsonBean.class);
                if (res.getCode().equals("200")) {
                    // Page 1 overwrites the list instead of appending to it, so refreshing does
                    // not leave old rows behind.
                    if (page==1)records.clear();
                    if (res.getData() != null && res.getData().size() > 0) {
                        records.addAll(res.getData());
                        page++;
                    } else {
                        hasMore = false;
                        // No footer on an empty first page, where the empty layout already says
                        // there is nothing.
                        if (page!=1)listView.addFooterView(footerView);
                    }
                } else {
                    // A body code other than "200" ends paging in the same way as an empty page.
                    hasMore = false;
                    if (page!=1) {
                        listView.addFooterView(footerView);
                        LogUtil.logInfo("提示到底了");
                    }
                }
            }

            // Called for every outcome, so the empty layout tracks the current records even after
            // an error.
            updateViews();
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Applies the queued removeRid when the fragment becomes visible and then resets it to -2.
        if (isVisibleToUser && removeRid != -2) {
            if (removeRid != -1) {
                int i = 0;
                while (i < records.size()) {
                    if (records.get(i).getR_ID() == removeRid) {
                        records.remove(i);
                        updateViews();
                        break;
                    }
                    i++;
                }
            } else {
                page = 1;
                records.clear();
                // The views may not be bound yet when this runs, so they are touched only if
                // listView exists.
                if (listView != null) updateViews();
                loadPage();
            }
            removeRid = -2;
        }
    }

    /**
     * The empty layout shows when records is null or empty; the list is hidden with INVISIBLE, so
     * it still takes up space.
     */
    public final void updateViews() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (records != null) {
            if (records.size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                listView.setVisibility(View.INVISIBLE);
            } else {
                emptyLayout.setVisibility(View.INVISIBLE);
                listView.setVisibility(View.VISIBLE);
            }
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only queues the id; setUserVisibleHint acts on it later.
     */
    public void setRemoveRid(int rid) {
        if (records != null) {
            removeRid = rid;
        }
    }

    public final void initViews4() {
        headerView = LayoutInflater.from(activity).inflate(R.layout.main_header_tiku, listView, false);
        footerView = LayoutInflater.from(activity).inflate(R.layout.layout_footer_load, listView, false);
        adapter = new ListBaseAdapter<TikuExamRecordGsonBean.DataBean>(records, R.layout.item_sub_update) {
            @Override
            public void bindView(ViewHolder holder, TikuExamRecordGsonBean.DataBean record) {
                holder.setText2(R.id.tiku_item_title, record.getTitle() + "");
                // ReCount minus NoSum gives the done count: ReCount 12 and NoSum 4 show 8 done and
                // 4 not done.
                holder.setText2(R.id.done, "已做： " + (record.getReCount() - record.getNoSum()) + "题");
                holder.setText2(R.id.undo, "未做： " + record.getNoSum() + "题");
            }
        };
        listView.setAdapter(adapter);
        // With the header at position 0, record i appears at list position i + 1.
        listView.addHeaderView(headerView);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The last record's list position equals records.size() because of the header, so
                // 10 loaded records trigger at position 10. Short first pages (under 10) never
                // page, and setting loading prevents another request until the callback runs.
                if (view.getLastVisiblePosition() == records.size() && loading == 0 && hasMore) {
                    if (records.size() >= 10) {
                        loading = records.size();
                        loadPage();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header view
                position--;
                if (position >= 0 && position < records.size()) {
                    TikuExamRecordGsonBean.DataBean data = records.get(position);
                    // Resumes the test with its title, record id, module and the time used so far.
                    Intent intent = new Intent(activity, TKTestActivity.class);
                    intent.putExtra("name", data.getTitle());
                    // A T_ID that is not numeric leaves "tid" unset and only prints the stack
                    // trace.
                    try {
                        intent.putExtra("tid", Integer.parseInt(data.getT_ID()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    intent.putExtra("rid", data.getR_ID());
                    intent.putExtra("mid", data.getMid());
                    LogUtil.logInfo("未完成练习时间："+data.getUseTime());
                    intent.putExtra("userTime", data.getUseTime());
                    intent.putExtra("type", 1);
                    intent.putExtra("keep", "");
                    intent.putExtra(TKTestActivity.Companion.getTypeKey(), examType);
                    // "mode" is true for a null ExamMode or "do", and false for anything else.
                    if (data.getExamMode()==null) {
                        intent.putExtra("mode", true);
                    }else {
                        if (data.getExamMode().equals("do")) {
                            intent.putExtra("mode", true);
                        } else {
                            intent.putExtra("mode", false);
                        }
                    }
                    activity.startActivity(intent);
                }
            }
        });
        // Records the index and forwards the R_ID to onPageSelected; returning true stops a click
        // from also firing, and a long press on the header is ignored.
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            if (listener != null && position - 1 >= 0 && position - 1 < records.size()) {
                selectedPos = position - 1;
                listener.onPageSelected(records.get(selectedPos).getR_ID());
            }
            return true;
        });
        loadPage();
    }

}
