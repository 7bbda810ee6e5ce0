package app.core.reader.view;

import android.view.View;

import com.belraren.book.epub.view.EpubPageView;

/**
 * 写笔记对话框“取消”：关闭对话框并放弃选区
 */
public class CancelClickListener implements View.OnClickListener {
    public EpubPageView view;

    public CancelClickListener(EpubPageView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.editDialog.dismiss();
        view.clearSelection();
    }
}
