/*
 * Shows book detail entries in a single-column list and appends them one at a time, either
 * directly through addItem or by posting a Message to handler. Both paths add to the list the
 * adapter was built on and then notify it. Both need initViews to have run first, because items
 * and adapter are created there.
 */
package com.belraren.book;

import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.belraren.base.BaseFragment;
import com.belraren.bean.gsonbean.BookDetailGsonBean;

import app.adapter.BookDetailAdapter;
import app.html.HtmlRenderer;

import java.util.ArrayList;

public class DIntroduceFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public HtmlRenderer helper;
    public BookDetailAdapter adapter;
    public ArrayList<BookDetailGsonBean.DataBean> items;

    @Override
    public void initViews() {
        recyclerView = getView().findViewById(R.id.recycler_view);
        helper = new HtmlRenderer(activity);

        initList();
    }

    /**
     * Ignores a null bean, and also any call made before initList has created items.
     */
    public void addItem(BookDetailGsonBean.DataBean bean) {
        if (items != null && bean != null) {
            items.add(bean);
            adapter.notifyDataSetChanged();
        }
    }

    public final void initList() {
        items = new ArrayList<BookDetailGsonBean.DataBean>();
        adapter = new BookDetailAdapter(items, activity);

        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.recycler_view;
    }

    /**
     * A Handler built without a Looper uses the Looper of the thread that constructs this
     * fragment, so handleMessage runs on that thread.
     */
    public Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // msg.obj must be a BookDetailGsonBean.DataBean or the cast throws ClassCastException.
            // This path has no null or initialization check, unlike addItem.
            BookDetailGsonBean.DataBean bean = (BookDetailGsonBean.DataBean) msg.obj;
            items.add(bean);
            adapter.notifyDataSetChanged();
            // Returning false lets the Handler go on to its own handleMessage, which does nothing
            // in a plain Handler.
            return false;
        }
    });

}
