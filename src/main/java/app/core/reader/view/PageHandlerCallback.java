package app.core.reader.view;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.belraren.bean.epub.LineBean;
import com.belraren.book.epub.view.EpubPageView;

/**
 * 页面消息：1 表示 createTable 建好了表格，把它放到该行的位置上
 */
public class PageHandlerCallback implements Handler.Callback {
    public EpubPageView view;

    public PageHandlerCallback(EpubPageView view) {
        this.view = view;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1 && view.table != null) {
            LineBean line = (LineBean) msg.obj;
            if (view.table.getParent() != null) {
                ((ViewGroup) view.table.getParent()).removeView(view.table);
            }
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = (int) line.getX();
            lp.topMargin = (int) line.getY();
            view.addView(view.table, lp);
            return true;
        }
        return false;
    }
}
