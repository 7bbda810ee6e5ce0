/*
 * Keeps the last reading position for each book in a private preferences file, keyed by the book
 * tag, so a reopened book can jump back to it.
 */
package app.epub.book;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * 用于记录中断的阅读页面，方便重新进入图书时快速定位
 *
 */
public class LostPageStore {
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public Context context;
    public LostPageStore(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(
                "epubbook_lostpage_config",
                Context.MODE_PRIVATE);
        // One editor is created here and reused by every save.
        editor = preferences.edit();
    }

    /**
     * 获取中断的页面的标签名字
     *
     * @param epubTag 图书标签
     * @return 中断的页面，没有时为空字符串
     */
    public String getLostPage(String epubTag) {
        Log.d("qq", "getLostPageByPageKey:"+ epubTag);
        return preferences.getString(epubTag, "");
    }

    /**
     * 保存中断时阅读的页面tag名字
     *
     * @param epubTag 图书标签
     * @param lostPage 中断的页面
     */
    public void saveLostPage(String epubTag, String lostPage) {
        Log.d("qq", "saveLostPage:"+ epubTag);
        editor.putString(epubTag, lostPage);
        // commit writes synchronously, so the value is on disk when saveLostPage returns.
        editor.commit();
    }
}
