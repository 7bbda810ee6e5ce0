/*
 * Lists cached e-books that have notes, each with its note count, and opens the note screen for
 * the tapped book. initViews binds the views and calls setupList, which creates the books list
 * that the adapter draws. reloadBooks refills that list from the cache manager on every onStart
 * and on pull-to-refresh. While books is still null, reloadBooks does nothing.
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
import app.util.CacheManager;

import java.util.ArrayList;

/**
 * 电子书笔记Fragment
 */
public class EleNoteFragment extends BaseFragment {

    //region ========== 控件绑定 ==========

    public ListView listView;
    public SwipeRefreshLayout refreshLayout;
    public RelativeLayout emptyLayout;
    public TextView emptyText;

    //endregion

    public ArrayList<MyEBookGsonBean.DataBean> books;
    public ListBaseAdapter<MyEBookGsonBean.DataBean> adapter;

    //region ========== Fragment生命周期 ==========

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ele_note;
    }

    @Override
    public void initViews() {
        listView = getView().findViewById(R.id.ele_note_list);
        refreshLayout = getView().findViewById(R.id.ele_book_refresh);
        emptyLayout = getView().findViewById(R.id.ele_note_empty);
        emptyText = getView().findViewById(R.id.ele_note_hint);
        emptyText.setText("暂无笔记");
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                books.clear();
                reloadBooks();
            }
        });
        setupList();
    }

    @Override
    public void onStart() {
        // Reloads each time the fragment starts, so note counts changed in EleNoteActivity show up
        // on return.
        reloadBooks();
        super.onStart();
    }

    //endregion

    //region ========== 数据加载 ==========

    public void reloadBooks() {
        // books is null until setupList has run in initViews; a reload before that is skipped.
        if (books != null) {
            books.clear();
            // Creates the application's cache manager on demand if nothing has set it yet.
            if (BaseApplication.cacheHelper == null) {
                BaseApplication.cacheHelper = new CacheManager(BaseApplication.getContext());
            }
            books.addAll(BaseApplication.cacheHelper.getNotedEbooks());
            adapter.notifyDataSetChanged();
            // Shows either the list or the empty hint, never both.
            if (books.size() > 0) {
                emptyLayout.setVisibility(View.INVISIBLE);
                listView.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                listView.setVisibility(View.INVISIBLE);
            }
            if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
        }
    }

    //endregion

    //region ========== 列表设置 ==========

    public final void setupList() {
        listView.setDivider(new ColorDrawable(BaseApplication.getContext().getResources().getColor(R.color.main_line_bg)));
        // The divider colour is set but a height of 0 keeps it from being drawn.
        listView.setDividerHeight(0);
        books = new ArrayList<>();
        adapter = new ListBaseAdapter<MyEBookGsonBean.DataBean>(books, R.layout.item_ele_note_book) {
            @Override
            public void bindView(ViewHolder holder, MyEBookGsonBean.DataBean book) {
                holder.setText2(R.id.title, book.getName());
                // Builds the count label, e.g. a noteNum of 3 gives "共3条笔记".
                holder.setText2(R.id.item_ele_book_note, "共" + book.getNoteNum() + "条笔记");
                holder.setImageUrl(R.id.img, book.getPic());
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(activity, EleNoteActivity.class);
                // Sends the whole book bean as "bean"; EleNoteActivity derives its note store path
                // from that bean's path.
                intent.putExtra("bean", books.get(position));
                activity.startActivity(intent);
            }
        });
    }

    //endregion
}
