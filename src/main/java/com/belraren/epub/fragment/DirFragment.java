/*
 * Lists a book's chapters and tracks which chapter holds the current page. initView builds an
 * empty list and its adapter. setChapters later replaces the list's contents in place.
 * updateCurrentPage maps a page number to a chapter index by scanning the entries' page indexes.
 * Both update methods return early until initView has run.
 */
package com.belraren.epub.fragment;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.belraren.base.BaseFragment;
import com.belraren.bean.epub.BookDirEntity;

import app.core.util.DensityUtil;
import app.core.adapter.BaseListAdapter;
import app.core.epub.Callback;
import app.core.epub.adapter.DirAdapter;
import app.core.epub.adapter.DirItemClickListener;

import java.util.ArrayList;

public class DirFragment extends BaseFragment {
    public int currentPage = 0;
    public int currentChapter = 0;
    public int chapterIndentPx;
    @BindView(R.id.chapternum)
    public TextView chapternum;
    @BindView(R.id.lv_chapter)
    public ListView lvChapter;
    public Callback callback;
    public ArrayList<BookDirEntity> list;
    public BaseListAdapter<BookDirEntity> adapter;

    @Override
    public int getLayout() {
        return R.layout.frag_dir;
    }

    /**
     * Example with page indexes [0, 5, 12] and page 7: entry 0 has index 0, but 7 > 0, so the scan
     * continues. 7 > 5 skips entry 1, and 7 <= 12 selects chapter 2. With indexes [3, 0] and page
     * 9, entry 1 has index 0, so chapter 0 is chosen.
     */
    public void updateCurrentPage(final int page) {
        currentPage = page;
        // Before initView only the page is stored.
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            // An entry without a page index after the first one selects the previous chapter
            if (list.get(i).getPageIndex() == 0) {
                if (i == 0) {
                    if (page <= list.get(i).getPageIndex()) {
                        currentChapter = i;
                        break;
                    }
                } else {
                    currentChapter = i - 1;
                    break;
                }

            } else if (page <= list.get(i).getPageIndex()) {
                currentChapter = i;
                break;
            }
        }
        // Runs even when no entry matched, in which case currentChapter keeps its previous value.
        adapter.notifyDataSetChanged();


    }

    public void setChapters(ArrayList<BookDirEntity> list) {
        // The list is null until initView. Without this check, the addAll and adapter calls below
        // would fail.
        if (this.list == null) {
            return;
        }
        this.list.clear();
        this.list.addAll(list);
        chapternum.setText("共" + this.list.size() + "章");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        // Converts 18 dp to pixels once for the screen density.
        chapterIndentPx = DensityUtil.dip2px(activity, 18.0F);
        list = new ArrayList<>();
        chapternum.setText("共" + list.size() + "章");
        adapter = new DirAdapter(DirFragment.this, list, R.layout.item_dir);
        lvChapter.setAdapter(adapter);
        // The listener is given this fragment.
        lvChapter.setOnItemClickListener(new DirItemClickListener(DirFragment.this));
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

}
