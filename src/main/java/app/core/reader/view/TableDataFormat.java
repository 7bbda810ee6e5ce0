package app.core.reader.view;

import com.belraren.bean.epub.Form;
import com.belraren.book.epub.view.EpubPageView;
import com.bin.david.form.data.format.IFormat;

/**
 * 表格单元格显示的文字
 */
public class TableDataFormat implements IFormat<Form> {
    public EpubPageView view;

    public TableDataFormat(EpubPageView view) {
        this.view = view;
    }

    @Override
    public String format(Form form) {
        return form == null ? "" : form.getName();
    }
}
