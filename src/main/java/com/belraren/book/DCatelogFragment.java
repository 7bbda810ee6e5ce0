/*
 * Shows a book's table of contents as a single-column list, with an empty-state text showing until
 * entries arrive. initViews binds the views, hides the list and creates the adapter over a list
 * this fragment owns. setItems later replaces that list's contents in place, so the adapter keeps
 * its reference to the same list.
 */
package com.belraren.book;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.belraren.base.BaseFragment;
import com.belraren.bean.epub.BookDirEntity;

import app.adapter.BookDirAdapter;

import java.util.ArrayList;

public class DCatelogFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public TextView emptyText;
    public BookDirAdapter adapter;
    public ArrayList<BookDirEntity> items;

    @Override
    public void initViews() {
        recyclerView = getView().findViewById(R.id.recycler_view);
        emptyText = getView().findViewById(R.id.text_empty);

        recyclerView.setVisibility(View.GONE);
        emptyText.setVisibility(View.VISIBLE);

        initAdapter();
    }

    public final void initAdapter() {
        // setItems does nothing while items is null, so any entries passed before initViews runs
        // are dropped.
        items = new ArrayList<BookDirEntity>();
        adapter = new BookDirAdapter(activity, items);

        // A staggered grid with one vertical span lays out as a plain vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    public void setItems(ArrayList<BookDirEntity> items) {
        if (this.items != null) {
            this.items.clear();
            // Copies into the list the adapter holds. Passing null makes addAll throw a
            // NullPointerException.
            this.items.addAll(items);
            adapter.notifyDataSetChanged();
            if (this.items.size() > 0) {
                // INVISIBLE hides the text but keeps its layout space, while the list stays GONE
                // until it has items.
                emptyText.setVisibility(View.INVISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                emptyText.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.recycler_view;
    }

}
