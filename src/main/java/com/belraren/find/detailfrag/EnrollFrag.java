/*
 * Shows the single string passed in the arguments under "str" as a one-item vertical list, in the
 * same way DetailFrag shows its bean. setHost must be called before initView, because the adapter
 * needs the host's context.
 */
package com.belraren.find.detailfrag;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.belraren.base.BaseFragment;

import app.core.find.adapter.EnrollAdapter;
import app.core.find.ChildView;

import java.util.ArrayList;

public class EnrollFrag extends BaseFragment {
    public RecyclerView rlv;
    public ArrayList<String> list;
    public EnrollAdapter adapter;
    public ChildView host;

    @Override
    public void initView() {
        list = new ArrayList<>();
        // A missing "str" key gives null, and that null is still added as the list's only item.
        String str = getArguments().getString("str");
        list.add(str);
        adapter = new EnrollAdapter(host.getContext(), list);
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
