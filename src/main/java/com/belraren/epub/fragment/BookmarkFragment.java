/*
 * Shows the reader's saved bookmarks in a list. On view setup it reads every "bookmark" entry from
 * the database helper, parses each stored value as JSON into a NoteBean, and builds the adapter
 * over the same list instance. Reloading clears and refills that list in place, then notifies the
 * adapter. setDbHelper must be called before initView runs.
 */
package com.belraren.epub.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.belraren.base.BaseApplication;
import com.belraren.base.BaseFragment;
import com.belraren.bean.epub.NoteBean;

import app.core.adapter.BaseListAdapter;
import app.core.epub.Callback;
import app.core.epub.adapter.BookmarkAdapter;
import app.core.db.DbHelper;

import j.a.n;

import java.util.ArrayList;

public class BookmarkFragment extends BaseFragment {
    public int currentPage = 0;
    public ArrayList<NoteBean> list;
    public BaseListAdapter<NoteBean> adapter;
    public int currentIndex = 0;
    public DbHelper dbHelper;
    public Callback callback;
    @BindView(R.id.tip)
    public TextView tip;
    @BindView(R.id.num)
    public TextView num;
    @BindView(R.id.lv)
    public ListView lv;

    @Override
    public int getLayout() {
        return R.layout.frag_common;
    }

    @Override
    public void initView() {
        tip.setText("右上角点击能进行书签操作");
        list = new ArrayList<>();
        // Runs before the adapter exists, so the notify at the end is skipped here. The adapter is
        // then built over the already-filled list.
        loadBookmarks();
        adapter = new BookmarkAdapter(this, list, R.layout.item_bookmark);
        lv.setAdapter(adapter);
    }

    public void setDbHelper(DbHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    public void loadBookmarks() {
        // The list is created in initView, so any earlier call does nothing.
        if (list == null) return;
        list.clear();
        // dbHelper is used without a null check, so it must already be set.
        n bookmarks = dbHelper.getEntries("bookmark");
        if (bookmarks != null) {
            for (Object key : bookmarks.keySet()) {

                // Keys are ignored. Each value is turned into a string and parsed by the shared
                // Gson, in the key set's iteration order.
                NoteBean bean = BaseApplication.getGson().fromJson(String.valueOf(bookmarks.get(key)), NoteBean.class);
                list.add(bean);

            }
            // The num text is written only for a non-empty list. An empty result just shows the
            // tip again.
            if (list.size() > 0) {
                num.setText("共" + list.size() + "条书签");
                tip.setVisibility(View.INVISIBLE);
            } else {
                tip.setVisibility(View.VISIBLE);
            }
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }


    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
