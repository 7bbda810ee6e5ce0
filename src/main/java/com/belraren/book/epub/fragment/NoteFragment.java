/*
 * Lists the user's notes for the book; each row shows the selected text, the date and what the
 * user wrote. Notes come from the storage helper's "note" map, where each value is parsed from
 * JSON into a NoteBean. reloadNotes runs in initViews and again in afterInflate, and it leaves the
 * list empty while storage is missing or closed. Tapping a row sends the note's page to the
 * listener, which must be set by then. A long press opens a dialog asking whether to delete the
 * note.
 */
package com.belraren.book.epub.fragment;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belraren.base.BaseApplication;
import com.belraren.base.BaseFragment;
import com.belraren.bean.epub.NoteBean;
import com.mobile.auth.R;

import app.adapter.ListBaseAdapter;
import app.reader.PageIndexListener;
import app.share.DatabaseHelper;
import app.util.LogUtil;

import java.util.ArrayList;

import lib.store.BookmarkMap;

public class NoteFragment extends BaseFragment {
    public TextView hintView;
    public TextView countView;
    public ListView listView;

    public PageIndexListener listener;
    public ArrayList<NoteBean> notes;
    public ListBaseAdapter<NoteBean> adapter;
    public DatabaseHelper storage;

    public int currentPosition = 0;
    public int lastPosition = 0;

    @Override
    public void initViews() {
        hintView = getView().findViewById(R.id.activity_notemark_none);
        countView = getView().findViewById(R.id.activity_notemark_count);
        listView = getView().findViewById(R.id.activity_notemark_listView);

        hintView.setText("长按书中文字能进行笔记和划线操作，同时书中图片点击能放大");

        notes = new ArrayList<>();
        // Runs before the adapter exists, so its notify step is skipped. The explicit notify after
        // setAdapter below covers that first load.
        reloadNotes();
        adapter = new ListBaseAdapter<NoteBean>(notes, R.layout.item_note) {
            @Override
            public void bindView(ViewHolder holder, final NoteBean item) {
                holder.setText2(R.id.noteTitle, item.getTxt());
                holder.setText2(R.id.time, item.getDate());
                holder.setText2(R.id.myNote, item.getUserWrite());

                holder.setOnClick(R.id.contriner, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onIndexChanged(item.getPage());
                    }
                });
            }
        };
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        //长按弹出删除笔记的确认框
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The dialog is built on activity, the fragment's host context from BaseFragment.
                new AlertDialog.Builder(activity)
                        .setTitle("提示")
                        .setMessage("你要删除这条笔记吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                }).create().show();
                // Returning false reports the long press as not consumed by this listener.
                return false;
            }
        });

    }

    @Override
    public void afterInflate() {
        super.afterInflate();
        // Loads again at this later point, so a storage helper assigned after initViews is picked
        // up if it is set by then.
        reloadNotes();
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
     * 加载笔记
     */
    public void reloadNotes() {
        if (notes == null) return;
        notes.clear();
        // The list has already been cleared, but the count, hint and adapter are left untouched.
        // The screen refreshes on the next successful reload.
        if (storage == null || storage.isClosed()) return;
        //笔记对象
        BookmarkMap map = storage.compileStatement("note");
        LogUtil.logInfo("个数" + map.size());
        // Order follows the map's key set. Each value is turned into a string before JSON parsing.
        for (Object key : map.keySet()) {
            NoteBean bean = BaseApplication.getGson().fromJson(String.valueOf(map.get(key)), NoteBean.class);
            notes.add(bean);
        }
        // The count line is written only when notes exist. With none, only the hint is shown.
        if (notes.size() > 0) {
            countView.setText("共" + notes.size() + "条笔记");
            hintView.setVisibility(View.INVISIBLE);
        } else {
            hintView.setVisibility(View.VISIBLE);
        }

        if (adapter != null) adapter.notifyDataSetChanged();
    }

}
