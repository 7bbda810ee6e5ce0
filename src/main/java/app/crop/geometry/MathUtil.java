/*
 * Stateless float helpers for crop geometry: ratios, slopes and linear maps between coordinates
 * and scaled offsets. A zero divisor yields infinity or NaN under float rules rather than an
 * exception.
 */
package app.crop.geometry;

import android.graphics.Rect;

/**
 * 数学工具类
 * 提供几何计算、插值、坐标转换等数学运算
 */
public class MathUtil {

    /**
     * 计算矩形宽高比
     */
    public static float aspectRatio(Rect rect) {
        // A 200x100 rect gives 2.0.
        return (float) rect.width() / (float) rect.height();
    }

    /**
     * 计算两组坐标差值之比：(f3 - f) / (f4 - f2)
     */
    public static float slope(float f, float f2, float f3, float f4) {
        return (f3 - f) / (f4 - f2);
    }

    /**
     * 根据比率映射坐标
     */
    public static float mapFromRatio(float v, float o, float a, float r) {
        // Example: v 10, o 5, a 30, r 4 gives 20/4 + 5 = 10.
        return (a - v) / r + o;
    }

    /**
     * 归一化坐标
     */
    public static float normalize(float v, float a, float r) {
        return (a - v) / r;
    }

    /**
     * 外推值
     */
    public static float extrapolate(float v, float r, float a, float divider) {
        return r - ((a - v) * divider);
    }

    /**
     * 插值计算
     */
    public static float interpolate(float v, float r, float a, float mult) {
        // Example: v 10, r 0, a 20, mult 0.5 gives 20.
        return v + ((a - r) * mult);
    }

    /**
     * 逆向插值计算
     */
    public static float inverseScale(float v, float a, float r, float mult) {
        return r - ((a - v) / mult);
    }

    /**
     * 计算缩放后的delta
     */
    public static float scaledDelta(float v, float a, float mult) {
        return (a - v) * mult;
    }
}
