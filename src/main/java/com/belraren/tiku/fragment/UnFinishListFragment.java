/*
 * Drives the list of unfinished practice records for one category, whose id `mid` comes from the
 * fragment arguments. initView reads `mid`, builds the list through setupListView and requests the
 * first page. updateViews switches between the list and an empty placeholder. Removals go through
 * clearAll or removeSelectedItem, each of which tells `listener` before changing `list`. When the
 * fragment becomes visible, a change queued through setUpdateId is applied once: either a full
 * reload or the removal of a single record.
 */
package com.belraren.tiku.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belraren.base.BaseApplication;
import com.belraren.base.BaseFragment;
import com.belraren.bean.tikubean.TikuExamRecordGsonBean;

import app.core.adapter.BaseListAdapter;
import app.core.tiku.ActionListener;
import app.core.tiku.TaskRunner;
import app.core.tiku.unfinish.UnFinishItemClickListener;
import app.core.tiku.unfinish.UnFinishItemLongClickListener;
import app.core.tiku.unfinish.UnFinishListAdapter;
import app.core.tiku.unfinish.UnFinishListRequest;
import app.core.tiku.unfinish.UnFinishListTask;
import app.core.tiku.unfinish.UnFinishScrollListener;
import app.core.util.PrefUtil;

import java.util.ArrayList;

public class UnFinishListFragment extends BaseFragment {
    public ListView lv;
    public RelativeLayout re_zero;
    public TextView tv_zero;
    public ImageView img_zero;
    public BaseListAdapter<TikuExamRecordGsonBean.DataBean> adapter;
    /**
     * Category id read from the fragment arguments and sent with every page request and listener
     * notification.
     */
    public int mid = 0;
    public View headerView, footerView;
    public boolean hasMore = true;
    /**
     * Shared with the adapter built in setupListView, so notifyDataSetChanged shows edits made to
     * this list in place.
     */
    public ArrayList<TikuExamRecordGsonBean.DataBean> list = new ArrayList<>();
    public ActionListener listener;
    public int offset = 0;
    /**
     * Page number sent by getList; it is set back to 1 before a full reload.
     */
    public int index = 1;
    public int updateId = -2;
    /**
     * Position inside `list` for removeSelectedItem; -1 means nothing is selected and makes that
     * method do nothing.
     */
    public int selectedPosition = -1;

    /**
     * The listener is told first, with record id -1, and then every item is removed; nothing
     * happens until the adapter exists.
     */
    public void clearAll() {
        if (adapter != null && list != null) {
            if (listener != null) listener.onRecordChanged(-1, mid, -1);
            list.clear();
            updateViews();
        }
    }

    /**
     * Requests page `index` in pages of 10 for the current exam, user and category, starting from
     * offset 0.
     */
    public final void getList() {
        new UnFinishListRequest(this).load(BaseApplication.ExamId, PrefUtil.getString("uid"), mid, 0, index, 10, activity);
    }

    @Override
    public int getLayout() {
        return 2131493112;
    }

    @Override
    public void initView() {
        img_zero.setImageResource(2131624091);
        tv_zero.setText("暂无未完成练习");
        // `mid` must be read before setupListView, because setupListView calls getList, which
        // sends `mid`.
        mid = getArguments().getInt("mid");
        setupListView();
        TaskRunner.run(new UnFinishListTask(this));
    }

    /**
     * Only queues the change; setUserVisibleHint applies it the next time the fragment is shown.
     */
    public void setUpdateId(int updateId) {
        if (list != null) this.updateId = updateId;
    }

    /**
     * selectedPosition must be a valid index into `list`. The listener receives that record's id
     * before the item is removed.
     */
    public void removeSelectedItem() {
        if (adapter != null && list != null && selectedPosition != -1) {
            if (listener != null) listener.onRecordChanged(-1, mid, list.get(selectedPosition).getR_ID());
            list.remove(selectedPosition);
            updateViews();
        }
    }

    /**
     * A null list and an empty list both show the placeholder and hide the ListView; only a
     * non-empty list reverses this.
     */
    public final void updateViews() {
        if (adapter != null) adapter.notifyDataSetChanged();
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
        // -2: nothing pending, -1: reload the whole list, otherwise the record id to drop
        if (isVisibleToUser && updateId != -2) {
            // The list is cleared and index reset so that the reload starts again from page 1.
            if (updateId == -1) {
                index = 1;
                list.clear();
                getList();
            } else
                for (int i = 0; i < list.size(); i++)
                    if (list.get(i).getR_ID() == updateId) {
                        list.remove(i);
                        updateViews();
                        break;
                    }
            // Resetting to -2 makes the queued change run exactly once per setUpdateId call.
            updateId = -2;
        }
    }

    /**
     * The adapter shares `list`, and the scroll, click and long-click listeners each receive this
     * fragment so they can use its state. The first page is requested once everything is wired.
     */
    public final void setupListView() {
        headerView = LayoutInflater.from(activity).inflate(2131493505, lv, false);
        footerView = LayoutInflater.from(activity).inflate(2131493066, lv, false);
        adapter = new UnFinishListAdapter(this, list, 2131493254);
        lv.setAdapter(adapter);
        lv.addHeaderView(headerView);
        lv.setOnScrollListener(new UnFinishScrollListener(this));
        lv.setOnItemClickListener(new UnFinishItemClickListener(this));
        lv.setOnItemLongClickListener(new UnFinishItemLongClickListener(this));
        getList();
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }
}
