/*
 * Shows one detail record, taken from the fragment arguments under "bean", as a single-item
 * vertical list. setHost must be called before initView, because the adapter is built from the
 * host's context. rlv must already be set by its view binding.
 */
package com.belraren.find.detailfrag;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.belraren.base.BaseFragment;
import com.belraren.bean.gsonbean.ParDetailGsonBean;

import app.core.find.adapter.ParDetailAdapter;
import app.core.find.ChildView;

import java.util.ArrayList;

public class DetailFrag extends BaseFragment {
    public RecyclerView rlv;
    public ChildView host;
    public ArrayList<ParDetailGsonBean.DataBean> list;
    public ParDetailAdapter adapter;

    @Override
    public void initView() {
        // The Serializable argument is cast to DataBean. The list always holds exactly this one
        // entry, even if the argument was absent and the value is null.
        ParDetailGsonBean.DataBean data = (ParDetailGsonBean.DataBean) getArguments().getSerializable("bean");
        list = new ArrayList<>();
        list.add(data);
        adapter = new ParDetailAdapter(host.getContext(), list);
        // A staggered grid with a single column lays the items out like a plain vertical list.
        rlv.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rlv.setItemAnimator(new DefaultItemAnimator());
        rlv.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayout() {
        return 2131493100;
    }

    public void setHost(ChildView view) {
        host=view;
    }
}
