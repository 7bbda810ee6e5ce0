package app.core.book.reader.tool;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 阅读设置：外观、翻页模式，以及每本书（按文件路径）的当前页和总页数
 */
public class ReaderSettings {
    public SharedPreferences preferences;

    public ReaderSettings(Context context) {
        preferences = context.getSharedPreferences("epubbook_reader_config", Context.MODE_PRIVATE);
    }

    public boolean isNightStyle() {
        return preferences.getBoolean("nightStyle", false);
    }

    public void setNightStyle(boolean nightStyle) {
        preferences.edit().putBoolean("nightStyle", nightStyle).apply();
    }

    public boolean isEyeCareMode() {
        return preferences.getBoolean("eyeCare", false);
    }

    public void setEyeCareMode(boolean eyeCare) {
        preferences.edit().putBoolean("eyeCare", eyeCare).apply();
    }

    public int getBackgroundIndex() {
        return preferences.getInt("backgroundIndex", 0);
    }

    public void setBackgroundIndex(int index) {
        preferences.edit().putInt("backgroundIndex", index).apply();
    }

    /**
     * 0 仿真、1 覆盖、2 平滑、3 无，默认 3
     */
    public int getPageTurnMode() {
        return preferences.getInt("pageTurnMode", 3);
    }

    public void setPageTurnMode(int mode) {
        preferences.edit().putInt("pageTurnMode", mode).apply();
    }

    public int getCurrentPage(String bookPath) {
        return preferences.getInt("page_" + bookPath, 0);
    }

    public void saveCurrentPage(String bookPath, int page) {
        preferences.edit().putInt("page_" + bookPath, page).apply();
    }

    public int getTotalPages(String bookPath) {
        return preferences.getInt("total_" + bookPath, 0);
    }

    public void saveProgress(String bookPath, int totalPages) {
        preferences.edit().putInt("total_" + bookPath, totalPages).apply();
    }
}
