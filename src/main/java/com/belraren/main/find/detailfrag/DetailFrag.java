/*
 * Shows a single detail record in a one-column vertical RecyclerView through DetailAdapter. The
 * record arrives as a Serializable under "bean" in the fragment arguments. setCallback must be
 * called before initViews, because the adapter takes its context from that callback.
 */
package com.belraren.main.find.detailfrag;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.belraren.base.BaseFragment;
import com.belraren.bean.gsonbean.ParDetailGsonBean;
import com.belraren.medclass.R;

import app.common.listener.callback.ActivityCallback;
import app.common.main.find.adapter.DetailAdapter;

import java.util.ArrayList;

public class DetailFrag extends BaseFragment {
    public ActivityCallback context;
    public RecyclerView recyclerView;
    public DetailAdapter adapter;
    public ArrayList<ParDetailGsonBean.DataBean> beans;
    @Override
    public int getLayoutId() {
        return R.layout.frag_recyclerview;
    }

    public void lazyLoad() {

    }

    public void setCallback(ActivityCallback context) {
        this.context = context;
    }

    @Override
    public void initViews() {
        recyclerView = getView().findViewById(R.id.recycler);
        // The record is wrapped in a one-element list because the adapter takes a list. A missing
        // "bean" argument puts a null entry in that list.
        ParDetailGsonBean.DataBean bean = (ParDetailGsonBean.DataBean) getArguments().getSerializable("bean");
        beans = new ArrayList<>();
        beans.add(bean);
        adapter = new DetailAdapter(context.getContext(), beans);
        // A staggered grid with one span lays its items out as a plain vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }
}
