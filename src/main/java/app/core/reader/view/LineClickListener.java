package app.core.reader.view;

import android.view.View;

import com.belraren.base.BaseApplication;
import com.belraren.bean.epub.NoteBean;
import com.belraren.book.epub.view.EpubPageView;

import app.reader.note.NoteManager;
import app.util.TimeUtil;

/**
 * 划线工具栏“划线 / 取消线”：给选区加红线并记进 "redLine" 表，或去掉点中的那条红线
 */
public class LineClickListener implements View.OnClickListener {
    public EpubPageView view;

    public LineClickListener(EpubPageView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.isRed) {
            String key = view.currentRedKey;
            view.extendRedBackward(view.selectedLine, view.selectedChar);
            view.extendRedForward(view.selectedLine, view.selectedChar);
            String json = view.redLineMap.remove(key);
            if (json != null) {
                NoteManager.cancelRequest(BaseApplication.getGson().fromJson(json, NoteBean.class).getId());
            }
        } else {
            String key = String.valueOf(System.currentTimeMillis());
            NoteBean note = new NoteBean();
            note.setKeyId(key);
            note.setCategory(3);
            note.setTxt(CopyClickListener.selectedText(view));
            note.setDate(TimeUtil.nowDateTimeDash());
            note.setPage(view.contentPage.getPageNumber());
            view.currentNoteKey = key;
            view.applySelectionStyle(false, false);
            if (view.listener != null) {
                note = view.listener.onNoteResolved(note);
            }
            final NoteBean saved = note;
            view.redLineMap.put(key, BaseApplication.getGson().toJson(saved));
            if (saved.getPercents() != -2) {
                NoteManager.requestData(BaseApplication.getGson().toJson(saved), new NoteManager.NoteSyncCallback() {
                    @Override
                    public void onFailure() {
                    }

                    @Override
                    public void onSuccess(int position) {
                        saved.setId(position);
                        if (!view.dbHelper.isClosed()) {
                            view.redLineMap.put(key, BaseApplication.getGson().toJson(saved));
                        }
                    }
                });
            }
        }
        ConfirmClickListener.savePage(view);
        view.clearSelection();
    }
}
