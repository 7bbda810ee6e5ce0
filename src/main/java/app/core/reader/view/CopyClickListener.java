package app.core.reader.view;

import android.content.ClipData;
import android.view.View;
import android.widget.Toast;

import com.belraren.book.epub.view.EpubPageView;

import epub.selection.SelectionHelper;

/**
 * 划线工具栏“复制”：把选中的文字放进剪贴板
 */
public class CopyClickListener implements View.OnClickListener {
    public EpubPageView view;

    public CopyClickListener(EpubPageView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.clipboard.setPrimaryClip(ClipData.newPlainText("epub", selectedText(view)));
        Toast.makeText(view.getContext(), "复制成功", Toast.LENGTH_SHORT).show();
        view.clearSelection();
    }

    /**
     * 选中的文字：首尾两行按选区截取，中间的行整行
     */
    public static String selectedText(EpubPageView view) {
        return new SelectionHelper(view.getContext()).joinSelection(view.selection, view.contentPage);
    }
}
