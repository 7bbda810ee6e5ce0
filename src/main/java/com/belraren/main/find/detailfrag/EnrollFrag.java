/*
 * Shows one string, read from the "str" argument, in a one-column vertical RecyclerView through
 * EnrollAdapter. setCallback has to run before initViews, since the adapter is built with the
 * callback's context.
 */
package com.belraren.main.find.detailfrag;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.belraren.base.BaseFragment;
import com.belraren.medclass.R;

import app.common.listener.callback.ActivityCallback;
import app.common.main.find.adapter.EnrollAdapter;

import java.util.ArrayList;

public class EnrollFrag extends BaseFragment {
    public ActivityCallback context;
    public RecyclerView recyclerView;
    public EnrollAdapter adapter;
    public ArrayList<String> releaseResources;

    public void lazyLoad() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_recyclerview;
    }

    public void setCallback(ActivityCallback context) {
        this.context = context;
    }

    @Override
    public void initViews() {
        recyclerView = getView().findViewById(R.id.recycler);
        releaseResources = new ArrayList<>();
        // The string is kept as a one-element list because EnrollAdapter takes a list. A missing
        // "str" argument adds null.
        releaseResources.add(getArguments().getString("str"));
        adapter = new EnrollAdapter(context.getContext(),releaseResources);
        // One span in a vertical staggered grid behaves as an ordinary vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }
}
