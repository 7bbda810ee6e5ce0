/*
 * Table-of-contents panel for the book. It starts with an empty entry list and is filled through
 * setEntries, which swaps the contents in place so the adapter keeps the same list. Each row shows
 * the title indented by level and a 1-based page number. The row at currentIndex is highlighted,
 * and setCurrentPage derives that index from the reader's page. A row after the first whose page
 * index is 0 is treated as a volume head: its page number is hidden and its title is grey. Row
 * taps become codes for the listener: -1 for the row already selected, -2 for a volume head, and
 * the entry's page index otherwise.
 */
package com.belraren.book.epub.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.belraren.base.BaseApplication;
import com.belraren.base.BaseFragment;
import com.belraren.bean.epub.BookDirEntity;
import com.mobile.auth.R;

import app.adapter.ListBaseAdapter;
import app.reader.PageIndexListener;
import app.util.DisplayUtils;

import java.util.ArrayList;

/**
 * 图书目录组件
 */
public class DirFragment extends BaseFragment {


    public ListBaseAdapter<BookDirEntity> adapter;
    public ArrayList<BookDirEntity> entries;
    public TextView titleView;
    public ListView listView;
    /**
     * Padding in pixels per level below the top. Level 1 gets none, and level 3 gets twice this
     * width, about 36dp.
     */
    public int indentWidth;
    public int currentPage = 0;
    /**
     * Position in entries of the highlighted row. The click handler also compares against it to
     * spot a tap on the row already selected.
     */
    public int currentIndex = 0;
    public PageIndexListener listener;
    @Override
    public int getLayoutId() {
        return R.layout.activity_dir;
    }

    @Override
    public void initViews() {
        titleView = getView().findViewById(R.id.activity_dir_sum);
        listView = getView().findViewById(R.id.activity_dir_listView);
        indentWidth = DisplayUtils.dpToPx(activity, 18);
        entries = new ArrayList<>();
        titleView.setText("共" + entries.size() + "章");
        adapter = new ListBaseAdapter<BookDirEntity>(entries,R.layout.item_dir) {
            @Override
            public void bindView(ViewHolder holder, BookDirEntity entity) {
                holder.setText2(R.id.title, entity.getDirName());
                // The first row keeps its page number even when its index is 0. Only later rows
                // with index 0 count as volume heads.
                if (holder.getPosition() > 0 && entity.getPageIndex() == 0) {
                    holder.setVisible(R.id.page, View.INVISIBLE);
                } else {
                    holder.setVisible(R.id.page, View.VISIBLE);
                }
                // Page indexes are 0-based, so index 0 is shown as "1".
                holder.setText2(R.id.page, String.valueOf(entity.getPageIndex() + 1));

//                    子级字体缩进处理
                holder.setPadding2(R.id.title, (entity.getLevel() - 1) * indentWidth, 0, 0, 0);

//                    高亮显示当前选择中
                if (holder.getPosition() > 0 && entity.getPageIndex() == 0) {
                    // The volume-head grey takes priority, so a volume head is never shown in the
                    // highlight colour.
                    holder.setTextColor2(R.id.title, getResources().getColor(R.color.gray3));
                } else if (holder.getPosition() == currentIndex) {
                    holder.setTextColor2(R.id.title, getResources().getColor(R.color.orange2));
                    holder.setTextColor2(R.id.page, getResources().getColor(R.color.orange2));
                } else {
                    holder.setTextColor2(R.id.title, getResources().getColor(R.color.gray1));
                    holder.setTextColor2(R.id.page, getResources().getColor(R.color.gray1));
                }
            }
        };
        listView.setAdapter(adapter);

        //目录跳转
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Tapping a position beyond the loaded entries shows a toast saying the book is
                // still being parsed.
                if(position >= entries.size()){
                    Toast.makeText(BaseApplication.getContext(),"图书还未解析完成，请稍后",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (listener != null) {
                    // A repeat tap on the highlighted row sends -1 rather than the page again.
                    if (currentIndex != position) {
//                            卷首目录
                        if (position > 0 && entries.get(position).getPageIndex() == 0) {
                            listener.onIndexChanged(-2);
                        } else {
                            listener.onIndexChanged(entries.get(position).getPageIndex());
                        }
                    } else {
                        listener.onIndexChanged(-1);
                    }
                }
            }
        });
    }
    /**
     * 传入最新的页数
     *
     * @param position 当前的page（Page Number）
     */
    public void setCurrentPage(int position) {
        // The page is stored even before the adapter exists, but currentIndex is only recomputed
        // once it does.
        currentPage = position;
        if (adapter != null) {
            // Picks the first entry whose page index is at least position. A volume head has no
            // page: the scan goes on past it, and the entry before it (when that one has a page)
            // is chosen only if no later entry matches. With indexes 0, 3, 7, 0: position 5
            // selects index 2, and position 9 falls back to index 2; with 0, 3, 0, 10, position 9
            // selects index 3. If nothing matches, currentIndex keeps its old value.
            for (int i = 0; i < entries.size(); i++) {
                if (entries.get(i).getPageIndex() == 0) {
                    if (i != 0) {
                        if (i == 1 || entries.get(i - 1).getPageIndex() != 0) {
                            currentIndex = i - 1;
                        }
                    } else if (position <= entries.get(i).getPageIndex()) {
                        currentIndex = i;
                        break;
                    }
                } else if (position <= entries.get(i).getPageIndex()) {
                    currentIndex = i;
                    break;
                }
            }
            // Redraws the rows so the highlight moves to the new currentIndex.
            adapter.notifyDataSetChanged();
        }
    }


    public void setListener(PageIndexListener listener) {
        this.listener = listener;
    }

    public void setEntries(ArrayList<BookDirEntity> entities){
        // entries is created in initViews, so a call made before then is ignored.
        if(this.entries ==null){
            return;
        }
        entries.clear();
        // Copies the elements into the list the adapter already holds, instead of replacing it, so
        // the refresh below shows the new rows.
        entries.addAll(entities);
        titleView.setText("共" + entries.size() + "章");
        adapter.notifyDataSetChanged();
    }
}
