/*
 * Shows the reader's saved notes in a list. Notes are loaded on view setup and again on every
 * resume. Each "note" entry from the database helper is parsed from JSON into a NoteBean and added
 * to the list the adapter reads. The list is cleared before each load. A missing or closed helper
 * leaves it empty. A long press on a row goes to a listener that is given this fragment.
 */
package com.belraren.epub.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.belraren.base.BaseApplication;
import com.belraren.base.BaseFragment;
import com.belraren.bean.epub.NoteBean;

import app.core.util.LogUtil;
import app.core.adapter.BaseListAdapter;
import app.core.epub.Callback;
import app.core.epub.adapter.NoteAdapter;
import app.core.epub.adapter.NoteLongClickListener;
import app.core.db.DbHelper;

import j.a.n;

import java.util.ArrayList;

public class NoteFragment extends BaseFragment {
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
    public void onResume() {
        super.onResume();
        // Reloads on each resume so the list reflects the current notes. Before initView the list
        // is null and nothing happens.
        loadNotes();
    }

    @Override
    public int getLayout() {
        return R.layout.frag_common;
    }

    @Override
    public void initView() {
        tip.setText("长按书中文字能进行笔记和划线操作，同时书中图片点击能放大");
        list = new ArrayList<>();
        // Runs before the adapter exists, so loadNotes skips its own notify here.
        loadNotes();
        adapter = new NoteAdapter(this, list, R.layout.item_note);
        lv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        lv.setOnItemLongClickListener(new NoteLongClickListener(this));
    }

    public void setDbHelper(DbHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    public void loadNotes() {
        if (list == null) return;
        list.clear();
        // The list has already been cleared, so without an open helper it stays empty.
        if (dbHelper == null || dbHelper.isClosed()) {
            return;
        }
        n notes = dbHelper.getEntries("note");
        if (notes != null) {
            // Logs how many note entries are stored.
            LogUtil.i("个数" + notes.size());
            for (Object key : notes.keySet()) {

                // Each value is turned into a string and parsed by the shared Gson. Keys are
                // ignored.
                NoteBean bean = BaseApplication.getGson().fromJson(String.valueOf(notes.get(key)), NoteBean.class);
                list.add(bean);

            }
            // The count text is written only when there are notes. Otherwise only the tip is
            // shown.
            if (list.size() > 0) {
                num.setText("共" + list.size() + "条笔记");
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
