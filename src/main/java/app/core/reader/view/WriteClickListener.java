package app.core.reader.view;

import android.view.View;

import com.belraren.book.epub.view.EpubPageView;

/**
 * 划线工具栏“笔记”：打开写笔记的对话框，确定时由 ConfirmClickListener 保存
 */
public class WriteClickListener implements View.OnClickListener {
    public EpubPageView view;

    public WriteClickListener(EpubPageView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.pw.dismiss();
        view.editText.setText("");
        view.editDialog.show();
    }
}
