/*
 * Reads the screen size and converts a few dp spacings to pixels once, in the constructor, so
 * callers can read plain int fields instead of converting each time. Nothing refreshes these
 * values later, so they keep the size from construction after a rotation or configuration change.
 */
package app.share;

import android.content.Context;

import app.util.DisplayUtils;

/**
 * 屏幕尺寸信息类，提供常用的屏幕尺寸和间距参数
 */
public class ScreenSizes {
    // 屏幕尺寸
    public int screenWidth;
    public int screenHeight;
    
    // 间距参数
    public int smallSpacing;   // 小间距
    public int mediumSpacing;  // 中间距
    public int textSpacing;    // 较大间距
    /**
     * Converted with the same dpToPx helper as the spacings, so it follows the same rounding.
     */
    public int scale;          // 1dp 的像素数
    
    /**
     * 构造函数，初始化屏幕尺寸信息
     * @param context 上下文
     */
    public ScreenSizes(Context context) {
        // 获取屏幕尺寸信息
        this.screenHeight = DisplayUtils.getScreenHeight(context);
        this.screenWidth = DisplayUtils.getScreenWidth(context);
        
        // 计算常用间距
        this.smallSpacing = DisplayUtils.dpToPx(context, 2);
        this.mediumSpacing = DisplayUtils.dpToPx(context, 3);
        // All three spacings are pixel counts for the current display density, not dp.
        this.textSpacing = DisplayUtils.dpToPx(context, 11);
        this.scale = DisplayUtils.dpToPx(context, 1);
    }
    
    /**
     * 获取小间距尺寸
     * @return 小间距像素值
     */
    public int getSmallSpacing() {
        return smallSpacing;
    }

    public int getScale() {
        return scale;
    }
}
