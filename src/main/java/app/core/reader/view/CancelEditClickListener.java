package app.core.reader.view;

import android.view.View;

import com.belraren.book.epub.view.EpubPageView;

/**
 * 查看笔记对话框“确定”：关闭对话框，未保存的编辑作废
 */
public class CancelEditClickListener implements View.OnClickListener {
    public EpubPageView view;

    public CancelEditClickListener(EpubPageView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.noteEditing = false;
        view.noteDialog.dismiss();
    }
}
