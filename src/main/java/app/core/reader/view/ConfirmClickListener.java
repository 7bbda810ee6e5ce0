package app.core.reader.view;

import android.view.View;

import com.belraren.base.BaseApplication;
import com.belraren.bean.epub.NoteBean;
import com.belraren.book.epub.view.EpubPageView;

import app.reader.note.NoteManager;
import app.util.TimeUtil;

import epub.selection.SelectionHelper;

import lib.store.BookmarkMap;

/**
 * 写笔记对话框“确定”：选中的文字（点在划线上时为那条划线）标为笔记，笔记存进书的 "note" 表并同步到服务器，
 * 带标记的本页写回章节表
 */
public class ConfirmClickListener implements View.OnClickListener {
    public EpubPageView view;

    public ConfirmClickListener(EpubPageView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        String key = String.valueOf(System.currentTimeMillis());
        NoteBean note = new NoteBean();
        note.setKeyId(key);
        note.setCategory(2);
        note.setUserWrite(view.editText.getText().toString());
        note.setDate(TimeUtil.nowDateTimeDash());
        note.setPage(view.contentPage.getPageNumber());
        if (view.isRed) {
            note.setTxt(new SelectionHelper(view.getContext()).redText(view.contentPage, view.selectedLine, view.selectedChar, view.currentRedKey));
            view.markNote(view.selectedLine, view.selectedChar, key);
        } else {
            note.setTxt(CopyClickListener.selectedText(view));
            view.currentNoteKey = key;
            view.applySelectionStyle(true, false);
        }
        if (view.listener != null) {
            note = view.listener.onNoteResolved(note);
        }
        final NoteBean saved = note;
        view.noteMap.put(key, BaseApplication.getGson().toJson(saved));
        savePage(view);
        if (saved.getPercents() != -2) {
            NoteManager.requestData(BaseApplication.getGson().toJson(saved), new NoteManager.NoteSyncCallback() {
                @Override
                public void onFailure() {
                }

                @Override
                public void onSuccess(int position) {
                    saved.setId(position);
                    saved.setSynchro(true);
                    if (!view.dbHelper.isClosed()) {
                        view.noteMap.put(key, BaseApplication.getGson().toJson(saved));
                    }
                }
            });
        }
        view.editDialog.dismiss();
        view.clearSelection();
    }

    /**
     * 把本页（连同字上的标记）写回它所在章节的表
     */
    public static void savePage(EpubPageView view) {
        BookmarkMap<String, String> chapter = view.dbHelper.compileStatement(view.contentPage.getMapDBKey());
        if (chapter != null) {
            chapter.put(view.entity.getPageDBkey(), BaseApplication.getGson().toJson(view.contentPage));
            view.dbHelper.commitTransaction();
        }
        view.postInvalidate();
    }
}
