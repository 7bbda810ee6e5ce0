/*
 * Shows one category's collected items as a paged list, with an empty-state panel when there are
 * no rows. initView reads the category id from the arguments and calls setupListView, which wires
 * the ListView and requests the first page; initView then runs a load callback through TaskRunner.
 * Each helper object (request, adapter, scroll, click and long-click listeners) is built with this
 * fragment, and the fields are public, so list, index, hasMore, scrollState, footerView and
 * selectedPosition are state those helpers can reach. Changes made elsewhere are stored with
 * setUpdateId and applied only once the page becomes visible to the user.
 */
package com.belraren.tiku.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belraren.base.BaseApplication;
import com.belraren.base.BaseFragment;
import com.belraren.bean.tikubean.CollectGsonBean;

import app.lib.util.LogUtil;
import app.lib.util.PrefUtil;
import app.lib.adapter.BaseListAdapter;
import app.lib.tiku.ActionListener;
import app.lib.tiku.TaskRunner;
import app.lib.tiku.page.CollectAdapter;
import app.lib.tiku.page.CollectItemClickListener;
import app.lib.tiku.page.CollectItemLongClickListener;
import app.lib.tiku.page.CollectLoadCallback;
import app.lib.tiku.page.CollectRequest;
import app.lib.tiku.page.CollectScrollListener;

import java.util.ArrayList;

public class CollectListFragment extends BaseFragment {

    public int categoryId = 0;//大类ID
    public RelativeLayout re_zero;
    public TextView tv_zero;
    public ImageView img_zero;
    public ListView lv;
    public boolean hasMore = true;//有无更多
    public ArrayList<CollectGsonBean.DataBean> list = new ArrayList<>();
    public View headerView;
    public BaseListAdapter<CollectGsonBean.DataBean> adapter;//收藏适配器
    public int scrollState = 0;//滑动状态
    public View footerView;//加载更多View
    /**
     * Page number for the next request. It starts at 1, and setUserVisibleHint resets it to 1
     * before a full reload.
     */
    public int index = 1;//分页索引
    /**
     * A value of -2 means no change is pending and -1 means clear and reload. Any other value is
     * the tid of one row to drop. setUserVisibleHint applies the change and resets this to -2.
     */
    public int updateId = -2;//更新操作tid
    /**
     * A value of -1 means no row is selected, and removeSelected then does nothing.
     */
    public int selectedPosition = -1;//选中item的Position
    public ActionListener listener;//回调监听器

    @Override
    public int getLayout() {
        return 2131493112;
    }

    /**
     * 回调监听器
     */
    public void setListener(ActionListener listener){
        this.listener=listener;
    }

    /**
     * 清空记录
     */
    public void clearAll() {
        // Does nothing until setupListView has created the adapter. The listener gets -1 as its
        // last argument to signal "all". refreshView then shows the empty panel.
        if(adapter!=null&&list!=null){
            if(listener!=null){
                listener.onChange(-1,categoryId,-1);
            }
            list.clear();
            refreshView();
        }
    }

    /**
     * 请求数据
     */
    public final void getList() {
        // Asks for page `index` with a page size of 10. It uses the stored uid, the current ExamId
        // and categoryId.
        new CollectRequest(CollectListFragment.this).request(PrefUtil.getString("uid"), String.valueOf(BaseApplication.ExamId),categoryId,index, 10, activity);
    }

    @Override
    public void initView() {
        tv_zero.setText("暂无收藏记录");
        Bundle bundle = getArguments();
        // categoryId stays 0 when the arguments have no "mid".
        categoryId = bundle.getInt("mid", 0);
        img_zero.setImageResource(2131624095);
        LogUtil.i("mid:" + categoryId);
        // This must come after the views are bound because it dereferences lv. It also sends the
        // first page request.
        setupListView();
        TaskRunner.run(new CollectLoadCallback(CollectListFragment.this));
    }

    /**
     * 设置updateId
     */
    public void setUpdateId(int updateId) {
        // Only records the change. No row is removed until the fragment next becomes visible.
        if (list!=null)
            this.updateId = updateId;
    }

    /**
     * 移除选中Item
     */
    public void removeSelected() {
        // The tid is read before list.remove, because after removal selectedPosition would point
        // at a different row or past the end.
        if (adapter != null && list != null && selectedPosition != -1) {
            if(listener!=null){
                listener.onChange(-1,categoryId,list.get(selectedPosition).getTid());
            }
            list.remove(selectedPosition);
           refreshView();
        }
    }

    /**
     * 刷新View
     */
    public final void refreshView() {
        // A null or empty list shows re_zero and hides lv. INVISIBLE keeps the list's layout
        // space. For example, removing the only row leaves size 0, so the empty panel appears.
        if (adapter != null)
            adapter.notifyDataSetChanged();
        if (list != null) {
            if (list.size() == 0) {
                re_zero.setVisibility(View.VISIBLE);
                lv.setVisibility(View.INVISIBLE);
            } else {
                re_zero.setVisibility(View.INVISIBLE);
                lv.setVisibility(View.VISIBLE);
            }
        } else {
            re_zero.setVisibility(View.VISIBLE);
            lv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {//用户可见
            // For example, with updateId 42 the first row whose tid is 42 is removed and the view
            // refreshed. If no row matches, nothing changes, but the flag is still reset.
            if (updateId != -2) {//收集过更新命令
                if (updateId != -1) {//单条移除
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getTid() == updateId) {//找到并移除
                            list.remove(i);
                            refreshView();//更新View
                            break;
                        }
                    }
                } else {//清空更新
                    LogUtil.i("当前mid:"+categoryId);
                    // index must be reset before getList, which reads it, so that the reload
                    // starts at page 1.
                    index=1;
                    list.clear();//清空集合
                    getList();//重新请求
                }
                updateId = -2;//更新后更新ID标志位重置
            }
        }
    }

    /**
     * setup listview 加载header 设置适配器  监听点击、长按事件和滚动事件。
     */
    public final void setupListView() {
        // Both views are inflated with lv as parent but not attached (false), so their layout
        // params fit a ListView. The footer is only created here, not added.
        headerView = LayoutInflater.from(activity).inflate(2131493505, lv, false);
        footerView = LayoutInflater.from(activity).inflate(2131493066, lv, false);
        adapter = new CollectAdapter(CollectListFragment.this, list, 2131493194);
        lv.setAdapter(adapter);
        // The header takes position 0 of the ListView, so positions passed to the click and
        // long-click listeners include it.
        lv.addHeaderView(headerView);
        lv.setOnScrollListener(new CollectScrollListener(CollectListFragment.this));
        lv.setOnItemClickListener(new CollectItemClickListener(CollectListFragment.this));
        lv.setOnItemLongClickListener(new CollectItemLongClickListener(CollectListFragment.this));
        getList();
    }

}
