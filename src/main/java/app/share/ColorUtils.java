package app.share;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * 颜色操作工具类
 * 提供颜色解析、透明度设置等功能
 */
public class ColorUtils {
    /**
     * 安全地解析颜色十六进制字符串
     * @param defaultHexColor 以 "#" 开头的十六进制颜色字符串，如 "#FF0000"
     * @param color 无法解析时返回的颜色值
     */
    public static int parseColorOr(String defaultHexColor, int color) {
        try {
            // A null or empty string, or one without "#", returns the fallback without parsing. A
            // malformed hex string also returns it.
            return !TextUtils.isEmpty(defaultHexColor) && defaultHexColor.startsWith("#")
                    ? Color.parseColor(defaultHexColor) : color;
        } catch (Exception e) {
            return color;
        }
    }

    /**
     * 设置颜色的透明度
     * @param alpha 透明度值，范围 0-1
     * @param color 原始颜色值
     * @return 带透明度的颜色值
     */
    public static int withAlpha(float alpha, int color) {
        // Alpha is truncated and then clamped to 0..255 before replacing the top byte. For
        // example, 0.5 with 0xFF0000 gives 127, so the result is 0x7FFF0000.
        int alphaInt = (int) (alpha * 255);
        if (alphaInt < 0) alphaInt = 0;
        if (alphaInt > 255) alphaInt = 255;
        alphaInt <<= 24;
        color &= 0x00ffffff;
        alphaInt |= color;
        return alphaInt;
    }

}
