package app.core.reader.view;

import android.view.View;

import com.belraren.base.BaseApplication;
import com.belraren.bean.epub.NoteBean;
import com.belraren.book.epub.view.EpubPageView;

/**
 * 查看笔记对话框的“编辑 / 保存”：第一次点切到编辑框，再点把改过的内容存回 "note" 表
 */
public class EditClickListener implements View.OnClickListener {
    public EpubPageView view;

    public EditClickListener(EpubPageView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (!view.noteEditing) {
            view.noteEditing = true;
            view.noteText.setVisibility(View.GONE);
            view.noteEdit.setVisibility(View.VISIBLE);
            view.noteTitle.setText("保存");
            return;
        }
        String json = view.noteMap.get(view.currentNoteKey);
        if (json != null) {
            NoteBean note = BaseApplication.getGson().fromJson(json, NoteBean.class);
            note.setUserWrite(view.noteEdit.getText().toString());
            view.noteMap.put(view.currentNoteKey, BaseApplication.getGson().toJson(note));
            view.dbHelper.commitTransaction();
        }
        view.noteText.setText(view.noteEdit.getText());
        view.noteEditing = false;
        view.noteText.setVisibility(View.VISIBLE);
        view.noteEdit.setVisibility(View.GONE);
        view.noteTitle.setText("编辑");
    }
}
