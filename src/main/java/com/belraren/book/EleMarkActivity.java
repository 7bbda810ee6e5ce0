/*
 * Lists the bookmarks saved for one e-book and opens the reader at a chosen mark. The book arrives
 * as a Serializable "bean" extra, and loadParams derives its path without the extension. loadMarks
 * opens a DatabaseHelper on that path, parses each stored "bookmark" entry from JSON into a
 * NoteBean, and redraws the list. initList must run before the first loadMarks because it creates
 * the marks list that loadMarks clears. Swipe refresh and a return from the reader (request 2)
 * both reload the marks.
 */
package com.belraren.book;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belraren.base.BaseApplication;
import com.belraren.bean.epub.NoteBean;
import com.belraren.bean.gsonbean.MyEBookGsonBean;
import com.belraren.book.epub.EpubActivity;
import com.mobile.auth.R;

import app.adapter.ListBaseAdapter;
import app.shell.BaseActivity;
import app.share.DatabaseHelper;
import app.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.Iterator;

import lib.store.BookmarkMap;

public class EleMarkActivity extends BaseActivity {

    public MyEBookGsonBean.DataBean book;
    public String bookPath;
    public ImageView backButton;
    public TextView titleView;
    public SwipeRefreshLayout refreshLayout;
    public ListView listView;
    public ListBaseAdapter<NoteBean> marksAdapter;
    public ArrayList<NoteBean> marks;
    public RelativeLayout emptyLayout;
    public TextView emptyText;
    public boolean markFlag = false;

    private void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    public void initView() {
        titleView.setText("我的书签");

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                marks.clear();
                loadMarks();
            }
        });

        initListener();
        initList();
        loadMarks();
    }

    @Override
    public void loadParams() {
        StatusBarUtil.setTransparent(this);
        setContentView(R.layout.activity_mark);

        backButton = findViewById(R.id.back);
        titleView = findViewById(R.id.list);
        refreshLayout = findViewById(R.id.refresh_layout);
        listView = findViewById(R.id.list_view);
        emptyLayout = findViewById(R.id.layout_empty);
        emptyText = findViewById(R.id.text_empty);

        // A missing "bean" extra leaves book null, and the next line then throws.
        book = (MyEBookGsonBean.DataBean) getIntent().getSerializableExtra("bean");
        String path = book.getPath();
        // Book path without its file extension
        bookPath = path.substring(0, path.lastIndexOf("."));
        emptyText.setText("目前没有书签");

    }

    public void loadMarks() {
        // A new helper is opened on each load and closed further down once the marks have been
        // read.
        DatabaseHelper dbHelper = new DatabaseHelper(bookPath);
        // Clearing first makes each load replace the list rather than append to it.
        marks.clear();
        BookmarkMap bookmarkMap = dbHelper.compileStatement("bookmark");
        if (bookmarkMap != null) {
            // Marks appear in whatever order the BookmarkMap key set gives.
            Iterator iterator = bookmarkMap.keySet().iterator();
            while (iterator.hasNext()) {
                Object i = iterator.next();
                // Each stored value is turned into text and parsed as a NoteBean JSON object.
                String json = String.valueOf(bookmarkMap.get(i));
                NoteBean bean = BaseApplication.getGson().fromJson(json, NoteBean.class);
                marks.add(bean);
            }
        }
        dbHelper.closeDatabase();
        // refreshEmptyState notifies the adapter and switches the empty layout, so it is skipped
        // until an adapter exists.
        if (marksAdapter != null) {
            refreshEmptyState();
        }
        // Stops the swipe spinner after a pull-to-refresh. On the first load it is not spinning,
        // so nothing changes.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    public final void initList() {
        listView.setDivider(new ColorDrawable(BaseApplication.getContext().getResources().getColor(R.color.line_listview)));
        // A height of 0 hides the divider set just above.
        listView.setDividerHeight(0);
        marks = new ArrayList<NoteBean>();

        marksAdapter = new ListBaseAdapter<NoteBean>(marks, R.layout.item_note) {
            @Override
            public void bindView(ViewHolder holder, NoteBean mark) {
                holder.setText2(R.id.content, mark.getTxt());
                holder.setText2(R.id.time, mark.getDate());
            }
        };
        listView.setAdapter(marksAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(EleMarkActivity.this, EpubActivity.class);
                intent.putExtra("bean", book);
                // The mark's page is sent as "index". markFlag starts false, so by default the
                // whole mark is not attached.
                intent.putExtra("index", marks.get(position).getPage());
                if (markFlag) {
                    intent.putExtra("mark", marks.get(position));
                }
                // Request code 2 is matched in onActivityResult, so marks reload after the reader
                // closes.
                EleMarkActivity.this.startActivityForResult(intent, 2);
            }
        });
    }

    public final void initListener() {
        backButton.setOnClickListener(v -> onBackClick(v));
    }

    public final void refreshEmptyState() {
        marksAdapter.notifyDataSetChanged();
        if (marks.size() > 0) {
            emptyLayout.setVisibility(View.INVISIBLE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 2:
                // Reloads whatever the resultCode is, so marks added or removed in the reader
                // appear here.
                loadMarks();
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
