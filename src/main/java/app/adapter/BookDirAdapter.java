/*
 * Shows a book's table-of-contents entries as a list, one title per row, indented to match each
 * entry's nesting level. The indent unit is computed once in the constructor and applied when each
 * row is bound.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belraren.bean.epub.BookDirEntity;

import app.util.DisplayUtils;

import java.util.ArrayList;

public class BookDirAdapter extends RecyclerView.Adapter<BookDirAdapter.DirViewHolder> {
    public Context context;
    public ArrayList<BookDirEntity> dirs;
    public int indentWidth = 0;

    public BookDirAdapter(Context context, ArrayList<BookDirEntity> dirs) {
        this.context = context;
        this.dirs = dirs;
        // One indent step of 18 dp, converted to pixels and multiplied by (level - 1) when a row
        // is bound.
        this.indentWidth = DisplayUtils.dpToPx(context, 18.0F);
    }

    @NonNull
    @Override
    public DirViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DirViewHolder(LayoutInflater.from(context).inflate(2131558946, null));
    }

    @Override
    public void onBindViewHolder(@NonNull DirViewHolder holder, int position) {
        holder.getTitleView().setText(dirs.get(position).getDirName());
        // Indent each entry by its nesting level
        holder.getTitleView().setPadding((dirs.get(position).getLevel() - 1) * indentWidth, 0, 0, 0);
    }

    @Override
    public int getItemCount() {
        return dirs.size();
    }

    public class DirViewHolder extends RecyclerView.ViewHolder {
        public TextView pageView, titleView;

        public DirViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(2131364281);
            pageView = itemView.findViewById(2131363357);
        }

        public TextView getTitleView() {
            return titleView;
        }
    }
}
