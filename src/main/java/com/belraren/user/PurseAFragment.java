/*
 * Lists wallet records of type 1 (income, per the class comment) in a pull-to-refresh ListView,
 * with empty-state texts for when there are none. initView sets up the adapter, the empty text and
 * the refresh listener, and then asks for the first page.
 */
package com.belraren.user;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belraren.base.BaseFragment;
import com.belraren.bean.gsonbean.WalletRecordListGsonBean;

import e.a.C.PurseAAdapter;
import e.a.C.PurseARefreshListener;
import e.a.C.PurseRecordRequest;
import e.a.a.BaseListAdapter;

import java.util.ArrayList;

/**
 * 记录类型：1 收益；2 提现
 */

public class PurseAFragment extends BaseFragment{
    @Override
    public int getLayout() {
        return R.layout.fragment_purse_a;
    }

    public RelativeLayout reZero;
    public ImageView imgZero;
    public TextView tvZero;
    public ListView lv;
    public SwipeRefreshLayout srl;
    public int pageIndex = 1;
    /**
     * Created with the field so the adapter built in initAdapter and any later loads share one
     * instance.
     */
    public ArrayList<WalletRecordListGsonBean.DataBean> list = new ArrayList<>();
    public BaseListAdapter<WalletRecordListGsonBean.DataBean> adapter;

    public final void getList() {//请求记录集合
        // The first argument is the record type from the class comment; pageIndex starts at 1 and
        // is not changed here.
        new PurseRecordRequest(this).loadPage(1, pageIndex);
    }

    @Override
    public void initView() {
        initAdapter();
        imgZero.setImageResource(R.mipmap.img_shouyi);
        tvZero.setText("暂时没有收益记录");
        srl.setOnRefreshListener(new PurseARefreshListener(this));
        getList();
    }

    public final void initAdapter() {
        adapter = new PurseAAdapter(this, list, R.layout.item_purse);
        lv.setAdapter(adapter);
    }
}
