/*
 * Lists wallet records of type 2 (withdrawals, per the class comment) in a pull-to-refresh
 * ListView that reuses PurseAFragment's layout. initView sets up the adapter, item clicks, the
 * empty text and the refresh listener, and then requests the first page. reloadList starts over
 * from page 1. parent holds the WithdrawListener that PurseActivity supplies through setListener.
 */
package com.belraren.user;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belraren.base.BaseFragment;
import com.belraren.bean.gsonbean.WalletRecordListGsonBean;

import e.a.C.PurseBAdapter;
import e.a.C.PurseBItemClickListener;
import e.a.C.PurseBRecordRequest;
import e.a.C.PurseBRefreshListener;
import e.a.C.WithdrawListener;
import e.a.a.BaseListAdapter;

import java.util.ArrayList;

/**
 * 记录类型：1 收益；2 提现
 */

public class PurseBFragment extends BaseFragment{
    @Override
    public int getLayout() {
        // Same layout as PurseAFragment, so the same view ids bind in PurseBFragment_ViewBinding.
        return R.layout.fragment_purse_a;
    }

    public RelativeLayout reZero;
    public ImageView imgZero;
    public TextView tvZero;
    public ListView lv;
    public SwipeRefreshLayout srl;
    public int pageIndex = 1;
    public ArrayList<WalletRecordListGsonBean.DataBean> list = new ArrayList<>();
    public BaseListAdapter<WalletRecordListGsonBean.DataBean> adapter;
    public WithdrawListener parent;

    public void reloadList()
    {
        // Resetting the page and emptying the shared list in place means the next load starts from
        // the first page, and the adapter keeps the same list.
        pageIndex=1;
        list.clear();
        getList();
    }

    public final void getList() {//请求记录集合
        // Type 2 picks withdrawal records; PurseAFragment passes 1.
        new PurseBRecordRequest(this).loadPage(2, pageIndex);
    }

    @Override
    public void initView() {
        initAdapter();
        imgZero.setImageResource(R.mipmap.img_shouyi);
        tvZero.setText("暂时没有提现记录");
        srl.setOnRefreshListener(new PurseBRefreshListener(this));
        getList();
    }

    public final void initAdapter() {
        adapter = new PurseBAdapter(this, list, R.layout.item_purse);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new PurseBItemClickListener(this));
    }

    public void setListener(WithdrawListener withdrawListener) {
        // PurseActivity sets this in initTabs, before the fragment is shown.
        parent=withdrawListener;
    }
}
