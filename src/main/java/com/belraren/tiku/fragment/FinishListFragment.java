/*
 * Shows a paged list of finished exam records for one module, with an empty-state placeholder when
 * the list is empty. initView reads the module id from the arguments, then setupViews attaches the
 * adapter, header and list listeners and requests the first page. Changes made elsewhere are
 * queued with setUpdateId and applied only when the fragment next becomes visible: either a full
 * reload from page 1 or removal of one record. Deletions and clears go through refreshListState
 * and are reported to the ActionListener with the module id.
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

import e.a.D.PrefUtil;
import e.a.a.BaseListAdapter;
import e.a.z.ActionListener;
import e.a.z.d.ExamRecordRequest;
import e.a.z.d.FinishItemClickListener;
import e.a.z.d.FinishItemLongClickListener;
import e.a.z.d.FinishListAdapter;
import e.a.z.d.FinishScrollListener;

import java.util.ArrayList;

public class FinishListFragment extends BaseFragment {


    /**
     * Carries headerView as its first row, so ListView positions run one ahead of indexes into
     * list.
     */
    public ListView lv;

    public RelativeLayout re_zero;
    public TextView tv_zero;
    public ImageView img_zero;

    /**
     * Read from the "mid" argument and sent both with every page request and with every removal
     * callback.
     */
    public int moduleId = 0;

    public boolean hasMore = true;

    public View headerView, loadingView;

    public BaseListAdapter<TikuExamRecordGsonBean.DataBean> adapter;
    /**
     * The same instance is handed to FinishListAdapter, so editing it and then calling
     * refreshListState is enough to update the screen.
     */
    public ArrayList<TikuExamRecordGsonBean.DataBean> list = new ArrayList<>();

    public int totalCount = 0;
    /**
     * Page counter passed to each request; a full reload resets it to 1.
     */
    public int index = 1;
    public ActionListener listener;

    @Override
    public int getLayout() {
        return R.layout.fragment_finishlist;
    }

    @Override
    public void initView() {
        // getArguments() must be non-null here; a missing "mid" key yields 0.
        moduleId = getArguments().getInt("mid");

        tv_zero.setText("暂无已完成练习");
        img_zero.setImageResource(R.mipmap.ic_softecg_pic_empty);

        setupViews();


    }

    // -2: nothing pending, -1: reload the whole list, otherwise the record id to remove
    public int updateId = -2;

    /**
     * Only records the request; nothing changes until setUserVisibleHint sees the fragment become
     * visible.
     */
    public void setUpdateId(int id) {
        if (list != null)
            updateId = id;
    }

    /**
     * Index into list of the item removePendingItem deletes; -1 means nothing is pending.
     */
    public int removePosition = -1;

    public void removePendingItem() {
        if (adapter != null && list != null && removePosition != -1) {
            // The record id is read before the removal below, because afterwards the position
            // points at another item or is out of range.
            if (listener != null)
                listener.onRecordRemoved(-1, moduleId, list.get(removePosition).getR_ID());
            list.remove(removePosition);
            refreshListState();
        }
    }

    /**
     * A null list is treated the same as an empty one: the placeholder is shown and the list is
     * hidden. INVISIBLE keeps the hidden view's layout space.
     */
    public final void refreshListState() {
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

    public void clearAll() {
        if (adapter != null && list != null) {
            if (listener != null)
                listener.onRecordRemoved(-1, moduleId, -1);
            list.clear();
            refreshListState();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
            if (updateId != -2) {
                if (updateId == -1) {
                    // The list is cleared and the empty state shown before requesting page 1
                    // again.
                    index = 1;
                    list.clear();
                    refreshListState();
                    getList();
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getR_ID() == updateId) {
                            list.remove(i);
                            refreshListState();
                            break;
                        }
                    }
                }
                updateId = -2;
            }
    }

    public final void setupViews() {
        // Inflated with lv as the parent but not attached, so the views get list layout params
        // without being added to the list yet.
        headerView = LayoutInflater.from(activity).inflate(R.layout.view_comment_tag_header, lv, false);
        loadingView = LayoutInflater.from(activity).inflate(R.layout.view_foot, lv, false);

        adapter = new FinishListAdapter(this, list, R.layout.item_homework);
        lv.setAdapter(adapter);
        lv.addHeaderView(headerView);

        lv.setOnScrollListener(new FinishScrollListener(this));
        lv.setOnItemClickListener(new FinishItemClickListener(this));
        lv.setOnItemLongClickListener(new FinishItemLongClickListener(this));

        getList();
    }

    public final void getList() {
        new ExamRecordRequest(this).request(BaseApplication.ExamId, PrefUtil.getString("uid"), moduleId, 1, index, 10, activity);
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }
}
