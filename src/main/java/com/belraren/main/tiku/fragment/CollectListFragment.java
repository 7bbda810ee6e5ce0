/*
 * Shows a paged list of collected items for one subject id (mid), which comes from the fragment
 * arguments. requestData asks ApiClient2 for the current page, ten rows at a time, and
 * onLoadResult replaces the rows on page 1 or appends them on later pages. updateViews then
 * switches between the list and the empty layout. Progress broadcasts, long-press selection,
 * deleteSelected and clearAll all change dataList in place and report to deleteCallback.
 * setPendingRemoveTid stores a removal or a full reload that runs once, when the fragment next
 * becomes visible to the user.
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
import com.belraren.bean.tikubean.CollectGsonBean;
import com.belraren.main.tiku.content.TKTestActivity;

import app.adapter.ListBaseAdapter;
import app.api.ApiClient2;
import app.test.answercard.ProgressBroadcaster;
import app.test.answercard.ProgressListener;
import app.test.answercard.TestProgressListener;
import app.util.LogUtil;
import app.util.PrefsUtil;

import java.util.ArrayList;

/**
 * 练习收藏列表
 */
public class CollectListFragment extends BaseFragment{
    private SwipeRefreshLayout swipeRefreshLayout;                         // 刷新
    private ListView listView;
    private RelativeLayout emptyLayout;
    private TextView emptyText;
    private ImageView emptyImage;
    private View headerView, footerView;
    /**
     * Gets onAllFinished after every load result, onPageSelected with the row's tid on long-press,
     * and onProgressUpdated before a local delete or clear.
     */
    private TestProgressListener deleteCallback;
    /**
     * Kept in a field so onDestroy can remove this exact instance from
     * ProgressBroadcaster.listeners.
     */
    private ProgressListener progressListener;
    private ListBaseAdapter<CollectGsonBean.DataBean> adapter;               // 适配器
    private int mid = 0;                                                   // 所属科目
    private int type = 0;                                                  // 测试类型
    private boolean hasMore = true;                                        // 是否可加载
    private ArrayList<CollectGsonBean.DataBean> dataList = new ArrayList<>();                     // 保存请求数据的集合
    /**
     * Zero means no scroll-triggered request is in flight. The scroll listener sets it to
     * dataList.size() before loading, and onLoadResult resets it to zero.
     */
    private int loadingPosition = 0;                                       // 索引
    /**
     * The next page to request. When it is 1, results replace the list instead of being appended.
     */
    private int page = 1;                                                  // 当前页码
    // 待处理的 tid：-2 表示无，-1 表示重新加载全部
    private int pendingRemoveTid = -2;
    /**
     * An index into dataList, not a ListView position, which is offset by the header. -1 means
     * nothing has been selected.
     */
    private int selectedPosition = -1;
    /**
     * 处理收藏列表请求结果
     */
    private void onLoadResult(String response, int statusCode) {
        // The spinner and the loading lock are reset for every status, including failures, so
        // paging can start again.
        swipeRefreshLayout.setRefreshing(false);
        if (deleteCallback != null) deleteCallback.onAllFinished();
        loadingPosition = 0;
        // Only 401 and 200 are handled. Any other status just refreshes the views with the
        // existing rows.
        if (statusCode == 401) {
            activity.finish();
            Toast.makeText(activity, "请重新登录", Toast.LENGTH_SHORT).show();
        } else if (statusCode == 200) {
            CollectGsonBean c = BaseApplication.getGson().fromJson(response, CollectGsonBean.class);
            // The code field in the body is checked separately from the HTTP status.
            if (c.getCode().equals("200")) {
                if (page == 1) {
                    dataList.clear();
                }
                if (c.getData() != null && c.getData().size() > 0) { //有数据，展示数据，页码加一
                    dataList.addAll(c.getData());
                    // The page number advances only when rows came back.
                    page++;
                } else if (page != 1) {                                  //非第一页且无数据，添加底部视图
                    hasMore = false;
                    listView.addFooterView(footerView);
                }
            } else {             //返回码非200
                // A failing body code also stops paging. The footer appears only if earlier pages
                // were loaded.
                hasMore = false;
                if (page != 1) listView.addFooterView(footerView);
            }
        }
        updateViews();
    }


    private void resetAndLoad() {
        page = 1;
        hasMore = true;
        // Removes the footer added when paging ended, so the reloaded list can page again.
        listView.removeFooterView(footerView);
        requestData();
    }

    /**
     * Pass -1 to request a full reload, or a tid to remove that row. setUserVisibleHint acts on it
     * later.
     */
    public void setPendingRemoveTid(int tid) {
        if (this.dataList != null) this.pendingRemoveTid = tid;
    }

    private void updateViews() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
        if (dataList != null) {
            // INVISIBLE hides the list but keeps its space in the layout.
            if (dataList.size() == 0) {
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

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collect_list;
    }

    @Override
    public void initViews() {
        swipeRefreshLayout = getView().findViewById(R.id.srl_tk_collect_list);
        listView = getView().findViewById(R.id.lv_tk_collect_list);
        emptyLayout = getView().findViewById(R.id.rl_tk_collectlist_empty);
        emptyText = getView().findViewById(R.id.tv_tk_online_empty);
        emptyImage = getView().findViewById(R.id.emptyimage);
        emptyText.setText("暂无收藏记录");
        // mid is sent with every request and is passed to onProgressUpdated.
        mid = getArguments().getInt("mid", 0);
        type = getArguments().getInt(TKTestActivity.Companion.getTestTypeKey(), 0);
        emptyImage.setImageResource(R.drawable.zwsc2);
        LogUtil.logInfo("mid:" + mid);
        initListViews(); //初始化列表界面

        // When correctCount is zero, the first row with a matching tid is removed. Otherwise that
        // row's count is updated. Only the first match is changed.
        ProgressBroadcaster.addListener(progressListener = new ProgressListener() {
            @Override
            public void onProgressChanged(int tid, int correctCount) {
                // 更新本地 dataList 与 UI
                if (dataList != null) {
                    for (int i = 0; i < dataList.size(); i++) {
                        if (dataList.get(i).getTid() == tid) {
                            if (correctCount == 0) {
                                dataList.remove(i);
                            }else {
                                dataList.get(i).setCount(correctCount);
                            }
                            updateViews();
                            break;
                        }
                    }
                }
            }
        });

        //刷新操作
        swipeRefreshLayout.setOnRefreshListener(() -> resetAndLoad());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ProgressBroadcaster.listeners.remove(progressListener);
    }


    /**
     * 初始化 列表与监听
     */
    private void initListViews() {
        headerView = LayoutInflater.from(activity).inflate(R.layout.header_common_list, listView, false);
        footerView = LayoutInflater.from(activity).inflate(R.layout.footer_common_list, listView, false);

        adapter = new ListBaseAdapter<CollectGsonBean.DataBean>(dataList, R.layout.item_collect_list) {
            @Override
            public void bindView(ViewHolder holder, CollectGsonBean.DataBean obj) {
                holder.setText2(R.id.tv_durnament_name, obj.getTitle() + "");
                holder.setText2(R.id.tv_info, obj.getCount() + "题");
            }
        };
        listView.setAdapter(adapter);
        // The header takes position 0, so data rows sit at positions 1 to n. This is why the click
        // handlers subtract 1.
        listView.addHeaderView(headerView);

        //滚动监听 ，判断页面滚动到底部，进行加载下一页数据
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                //判断是否滚动到底部
                if (view.getLastVisiblePosition() == dataList.size()) {
                    if (loadingPosition == 0) { //列表加载索引,当位置为0时才可加载
                        // 如果没有更多数据或者数据不足则不需要加载
                        if (hasMore&&dataList.size()>=10) {
                            loadingPosition = dataList.size();
                            requestData();
                        }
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
                // Converts the ListView position to a dataList index. A click on the header (-1)
                // or the footer (size) is ignored.
                int idx = position - 1;
                if (idx >= 0 && idx < dataList.size()) {
                    CollectGsonBean.DataBean bean = dataList.get(idx);
                    Intent intent = new Intent(activity, TKTestActivity.class);
                    intent.putExtra("name", bean.getTitle());
                    intent.putExtra("tid", bean.getTid());
                    intent.putExtra("mid", bean.getMid());
                    intent.putExtra("type", 2);
                    intent.putExtra(TKTestActivity.Companion.getFromCollectKey(), true);
                    intent.putExtra(TKTestActivity.Companion.getTestTypeKey(),type);
                    activity.startActivity(intent);
                }
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning true consumes the long-press, so no item click fires after it.
                if(deleteCallback!=null && position - 1 >= 0 && position - 1 < dataList.size()) {
                    selectedPosition= position-1;
                    deleteCallback.onPageSelected(dataList.get(selectedPosition).getTid());
                }
                return true;
            }
        });
        // Runs the first load as soon as the list and its listeners are in place.
        requestData(); // 加载数据
    }

    public void setCallback(TestProgressListener listener) {
        this.deleteCallback = listener;
    }

    /**
     * The callback receives -1 as the tid to mean all rows. Here the rows are only cleared
     * locally.
     */
    public void clearAll(){
        if (adapter != null&&dataList!=null) {
            if(deleteCallback!=null)deleteCallback.onProgressUpdated(-1,mid,-1);
            dataList.clear();
            updateViews();
        }
    }

    public void deleteSelected(){
        if (adapter != null&&dataList!=null&&selectedPosition!=-1) {
            // The callback is read before the remove call, while selectedPosition still points at
            // the chosen row.
            if(deleteCallback!=null)deleteCallback.onProgressUpdated(-1,mid, dataList.get(selectedPosition).getTid());
            dataList.remove(selectedPosition);
            updateViews();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Any pending action runs once, then is reset to -2. -1 reloads from page 1, and any other
        // value removes the first row with that tid.
        if (isVisibleToUser) {
            // 若有待处理的删除或刷新请求则执行一次
            if (pendingRemoveTid != -2) {
                if (pendingRemoveTid != -1) {
                    for (int i = 0; i < dataList.size(); i++) {
                        if (dataList.get(i).getTid() == pendingRemoveTid) {
                            dataList.remove(i);
                            updateViews();
                            break;
                        }
                    }
                } else {
                    LogUtil.logInfo("当前mid:"+mid);
                    page = 1;
                    dataList.clear();
                    // A tab never shown yet has no views; its own first load fills it.
                    if (listView != null) updateViews();
                    requestData();
                }
                pendingRemoveTid = -2;
            }
        }
    }

    /**
     * Sends the uid from preferences, the screen height, mid, the current page and a page size of
     * 10. The response goes to onLoadResult.
     */
    private void requestData() { //请求网络数据
        ApiClient2.getInstance().getCollections(PrefsUtil.getPrefString("uid"), String.valueOf(BaseApplication.screenHeight), mid, page, 10, activity, (response, statusCode) -> {
            onLoadResult(response, statusCode);
        });
    }
}
