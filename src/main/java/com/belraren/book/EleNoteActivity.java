/*
 * Shows the notes saved for one e-book. They are read from a per-book store whose location is the
 * book's file path with its extension removed. loadParams binds the views and takes the book from
 * the "bean" extra. initView then wires refresh, the back button and the list before the first
 * load. Each load rebuilds the list by parsing every stored JSON value into a NoteBean. A long
 * press deletes a note from the store and writes the new note count to the cache; a tap opens the
 * reader at the note's page and reloads on return.
 */
package com.belraren.book;

import android.content.DialogInterface;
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

import app.adapter.ListBaseAdapter;
import app.reader.note.NoteManager;
import app.shell.BaseActivity;
import app.share.DatabaseHelper;
import app.share.DialogUtils;
import app.util.StatusBarUtil;

import java.util.ArrayList;

import lib.store.BookmarkMap;

/**
 * 电子书笔记列表
 */
public class EleNoteActivity extends BaseActivity {

    //region ========== 控件绑定 ==========

    public ImageView backButton;
    public TextView titleText;
    public SwipeRefreshLayout refreshLayout;
    public ListView listView;
    public RelativeLayout emptyLayout;
    public TextView emptyText;

    //endregion

    public ArrayList<NoteBean> notes;
    /**
     * Stays null until setupList runs, which is why loadNotes checks it before touching the view.
     */
    public ListBaseAdapter<NoteBean> adapter;
    /**
     * Comes from the intent; after a deletion its note count is changed and saved back through the
     * cache manager.
     */
    public MyEBookGsonBean.DataBean book;
    /**
     * The book path minus its last extension, e.g. ".../42.epub" gives ".../42"; every
     * DatabaseHelper in this screen is opened on it.
     */
    public String bookBasePath;

    //region ========== 初始化 ==========

    /**
     * 加载参数.
     */
    @Override
    public void loadParams() {
        StatusBarUtil.setStatusBar(this);
        setContentView(R.layout.activity_ele_note);
        backButton = findViewById(R.id.ele_note_back);
        titleText = findViewById(R.id.ele_note_title);
        refreshLayout = findViewById(R.id.ele_note_refresh);
        listView = findViewById(R.id.ele_note_list);
        emptyLayout = findViewById(R.id.ele_note_empty);
        emptyText = findViewById(R.id.ele_note_hint);
        book = (MyEBookGsonBean.DataBean) getIntent().getSerializableExtra("bean");
        String path = book.getPath();
        // The path must contain a dot: with none, lastIndexOf returns -1 and substring(0, -1)
        // throws.
        bookBasePath = path.substring(0, path.lastIndexOf("."));
        emptyText.setText("目前没有笔记");
    }

    /**
     * 初始化视图.
     */
    @Override
    public void initView() {
        titleText.setText("我的笔记");
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                notes.clear();
                loadNotes();
            }
        });
        setupBackButton();
        // setupList must run before loadNotes, because it creates the notes list that loadNotes
        // clears and fills.
        setupList();
        loadNotes();
    }

    //endregion

    //region ========== 数据加载 ==========

    /**
     * 加载笔记数据.
     */
    public void loadNotes() {
        // A fresh helper is opened for each load and closed after reading, so no connection is
        // kept between loads.
        DatabaseHelper db = new DatabaseHelper(bookBasePath);
        notes.clear();
        // The "note" map may be null, in which case the list stays empty and the empty view is
        // shown.
        BookmarkMap map = db.compileStatement("note");
        if (map != null) {
            for (Object key : map.keySet()) {
                // Each stored value is turned into a string and parsed as NoteBean JSON; the list
                // follows the map's key iteration order.
                NoteBean noteBean = BaseApplication.getGson().fromJson(String.valueOf(map.get(key)), NoteBean.class);
                notes.add(noteBean);
            }
        }
        db.closeDatabase();
        if (adapter != null) {
            updateNotesView();
        }
        // Stops the pull-to-refresh spinner whether the load was started by a swipe or by a direct
        // call.
        if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
    }

    //endregion

    //region ========== UI辅助 ==========

    /**
     * 设置列表.
     */
    public final void setupList() {
        listView.setDivider(new ColorDrawable(BaseApplication.getContext().getResources().getColor(R.color.main_line_bg)));
        // With a height of 0, the coloured divider set just above is not drawn.
        listView.setDividerHeight(0);
        notes = new ArrayList<>();
        // The adapter draws the same notes list that loadNotes fills, so notifyDataSetChanged is
        // enough to refresh the rows.
        adapter = new ListBaseAdapter<NoteBean>(notes, R.layout.item_ele_note) {
            @Override
            public void bindView(ViewHolder holder, NoteBean note) {
                holder.setText2(R.id.item_ele_note_page, note.getTxt());
                holder.setText2(R.id.item_ele_note_time, note.getDate());
                holder.setText2(R.id.item_ele_note_note, note.getUserWrite());
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                DialogUtils.showConfirmDialog(EleNoteActivity.this, "您确定要删除该笔记吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DatabaseHelper db = new DatabaseHelper(bookBasePath);
                        BookmarkMap map = db.compileStatement("note");
                        if (map != null) {
                            // Reads the stored JSON by the note's key id so that a pending request
                            // for that note id can be cancelled before the entry is removed.
                            String noteStr = (String) map.get(notes.get(position).getKeyId());
                            if (noteStr != null) {
                                NoteBean noteBeanDel = BaseApplication.getGson().fromJson(noteStr, NoteBean.class);
                                NoteManager.cancelRequest(noteBeanDel.getId());
                            }
                            map.remove(notes.get(position).getKeyId());
                        }
                        // The transaction is committed and closed even when the map was null, in
                        // which case nothing was removed.
                        db.commitTransaction();
                        db.closeDatabase();

                        // The in-memory row is removed only after the store update, using the
                        // position captured on the long press.
                        notes.remove(position);
                        updateNotesView();
                        // Keeps the book's note count equal to what is left in the list, so the
                        // book list in the notes fragment shows the new count.
                        book.setNoteNum(notes.size());
                        BaseApplication.cacheHelper.updateEbookProgress(book);
                    }
                });
                return true;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(EleNoteActivity.this, EpubActivity.class);
                intent.putExtra("bean", book);
                // The note's page goes to the reader as "index"; request code 1 is the one
                // onActivityResult watches.
                intent.putExtra("index", notes.get(position).getPage());
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * 设置返回按钮.
     */
    public final void setupBackButton() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * 更新笔记视图.
     */
    public final void updateNotesView() {
        adapter.notifyDataSetChanged();
        // Only the empty hint is toggled here; the list itself stays visible.
        if (notes.size() > 0) {
            emptyLayout.setVisibility(View.INVISIBLE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    //endregion

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads after any return from the reader, whatever the result code, because notes may
        // have changed there.
        if (requestCode == 1) loadNotes();
        super.onActivityResult(requestCode, resultCode, data);
    }
}
