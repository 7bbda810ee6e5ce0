/*
 * Shows the bookmarks saved for the current book as a tappable list. initViews finds the views,
 * fills the list through reloadBookmarks and binds an adapter over that same list. reloadBookmarks
 * reads the storage helper's "bookmark" map and parses each value from JSON into a NoteBean.
 * Tapping a row sends that bookmark's page to the listener. setStorage must run before initViews
 * because reloadBookmarks uses storage with no null check, and setListener must run before any row
 * is tapped.
 */
package com.belraren.book.epub.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belraren.base.BaseApplication;
import com.belraren.base.BaseFragment;
import com.belraren.bean.epub.NoteBean;
import com.mobile.auth.R;

import app.adapter.ListBaseAdapter;
import app.reader.PageIndexListener;
import app.share.DatabaseHelper;

import java.util.ArrayList;

import lib.store.BookmarkMap;

public class BookmarkFragment extends BaseFragment {
    public TextView hintView;
    public TextView countView;
    public ListView listView;

    public PageIndexListener listener;
    public ArrayList<NoteBean> bookmarks;
    public ListBaseAdapter<NoteBean> adapter;
    public DatabaseHelper storage;

    public int currentPosition = 0;
    public int lastPosition = 0;

    @Override
    public void initViews() {
        hintView = getView().findViewById(R.id.activity_notemark_none);
        countView = getView().findViewById(R.id.activity_notemark_count);
        listView = getView().findViewById(R.id.activity_notemark_listView);

        hintView.setText("右上角点击能进行书签操作");

        bookmarks = new ArrayList<>();
        // The reload runs while adapter is still null, so its notify step is skipped. The adapter
        // built next wraps this same list, so it already sees the loaded items.
        reloadBookmarks();
        adapter = new ListBaseAdapter<NoteBean>(bookmarks, R.layout.item_notemark) {
            @Override
            public void bindView(ViewHolder holder, final NoteBean item) {
                holder.setText2(R.id.content, item.getTxt());
                holder.setText2(R.id.time, item.getDate());

                holder.setOnClick(R.id.contriner, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onIndexChanged(item.getPage());
                    }
                });
            }
        };
        listView.setAdapter(adapter);
    }

    public void setStorage(DatabaseHelper storage) {
        this.storage = storage;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notemark;
    }


    public void setListener(PageIndexListener listener) {
        this.listener = listener;
    }


    /**
     * 加载书签
     */
    public void reloadBookmarks() {
        // bookmarks exists only after initViews, so a call made before the views are built does
        // nothing.
        if (bookmarks == null) return;
        bookmarks.clear();
        //书签对象
        BookmarkMap map = storage.compileStatement("bookmark");
        if(map == null) return;
        // The list follows whatever order the map's key set yields. Each stored value is turned
        // into a string and parsed as NoteBean JSON.
        for (Object key : map.keySet()) {
            NoteBean bean = BaseApplication.getGson().fromJson(String.valueOf(map.get(key)),NoteBean.class);
            bookmarks.add(bean);
        }
        // The count line is written only when there is at least one bookmark. With none, only the
        // hint is shown.
        if (bookmarks.size() > 0) {
            countView.setText("共" + bookmarks.size() + "条书签");
            hintView.setVisibility(View.INVISIBLE);
        } else {
            hintView.setVisibility(View.VISIBLE);
        }
        // Skipped during the first load from initViews, because the adapter does not exist yet.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

}
