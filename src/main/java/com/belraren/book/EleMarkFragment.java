/*
 * Lists the e-books that have bookmarks, each showing its cover, name and bookmark count, taken
 * from BaseApplication.cacheHelper.getMarkedEbooks(). Tapping a book opens EleMarkActivity for
 * that book. The list reloads after initViews, on swipe refresh, on every onStart, and when
 * EleListActivity's textbook fragment calls loadBooks through its refresh callback.
 */
package com.belraren.book;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.media.R;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belraren.base.BaseApplication;
import com.belraren.base.BaseFragment;
import com.belraren.bean.gsonbean.MyEBookGsonBean;

import app.adapter.ListBaseAdapter;

import java.util.ArrayList;

public class EleMarkFragment extends BaseFragment {

    public ArrayList<MyEBookGsonBean.DataBean> books;
    public ListView listView;
    public ListBaseAdapter<MyEBookGsonBean.DataBean> bookAdapter;
    public SwipeRefreshLayout refreshLayout;
    public TextView emptyText;
    public RelativeLayout emptyLayout;

    @Override
    public void initViews() {

        listView = getView().findViewById(R.id.list_view);
        refreshLayout = getView().findViewById(R.id.swipe);
        emptyLayout = getView().findViewById(R.id.layout_empty);
        emptyText = getView().findViewById(R.id.text_empty);

        emptyText.setText("暂无书签");

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                books.clear();
                loadBooks();
            }
        });

        initList();
        loadBooks();
    }

    public void loadBooks() {
        // books is null until initList runs, so a refresh request that arrives before the views
        // exist is ignored.
        if (books != null) {
            books.clear();
            // Clear then addAll replaces the list with the current cache contents instead of
            // adding to the old ones.
            books.addAll(BaseApplication.cacheHelper.getMarkedEbooks());
            bookAdapter.notifyDataSetChanged();

            if (books.size() > 0) {
                emptyLayout.setVisibility(View.INVISIBLE);
                listView.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                listView.setVisibility(View.INVISIBLE);
            }
            // Ends the swipe spinner only if a pull-to-refresh started this load.
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
        }
    }

    public final void initList() {
        listView.setDivider(new ColorDrawable(BaseApplication.getContext().getResources().getColor(R.color.line_listview)));
        listView.setDividerHeight(0);
        // The adapter is built on this list, which loadBooks later refills in place.
        books = new ArrayList<MyEBookGsonBean.DataBean>();

        bookAdapter = new ListBaseAdapter<MyEBookGsonBean.DataBean>(books, R.layout.item_mark_title) {
            @Override
            public void bindView(ViewHolder holder, MyEBookGsonBean.DataBean book) {
                holder.setText2(R.id.title, book.getName());
                // A markNum of 3 shows as "共3个书签".
                holder.setText2(R.id.mark_num, "共" + book.getMarkNum() + "个书签");
                holder.setImageUrl(R.id.iv, book.getPic());
            }
        };
        listView.setAdapter(bookAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(activity, EleMarkActivity.class);
                // The book goes in as the "bean" extra, which EleMarkActivity reads with
                // getSerializableExtra and casts back to DataBean.
                intent.putExtra("bean", books.get(position));
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_swipe_list;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads each time the fragment is started again, such as after returning from
        // EleMarkActivity, so the shown counts match the current cache.
        loadBooks();
    }

}
