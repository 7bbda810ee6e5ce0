/*
 * Hit-testing and drag math for a rectangular crop window. findHandle maps a touch point to a
 * Handle: it tests corners first, then edges and the interior in an order that depends on whether
 * CropOverlayView currently shows guidelines. getHandleDelta then gives the offset from the touch
 * to the point that handle controls. dpToPx supplies a 24dp pixel value for use as the touch
 * tolerance; all methods are static and keep no state of their own.
 */
package app.crop.geometry;

import android.content.Context;
import android.util.Pair;
import android.util.TypedValue;

import com.edmodo.cropper.cropwindow.CropOverlayView;

import com.edmodo.cropper.cropwindow.handle.Handle;

/**
 * 裁剪触摸辅助类
 * 提供触摸位置检测、手柄选择等逻辑
 */
public class CropTouchHelper {

    /**
     * 获取当前处理点的坐标增量
     * @param touchedHandle 当前触摸的裁剪手柄
     * @param inputX 触摸点X
     * @param inputY 触摸点Y
     * @param leftBound 裁剪框左边界
     * @param topBound 裁剪框上边界
     * @param rightBound 裁剪框右边界
     * @param bottomBound 裁剪框下边界
     * @return 包含X、Y方向增量的Pair，如果handle为null则返回null
     */
    public static Pair<Float, Float> getHandleDelta(Handle touchedHandle, float inputX, float inputY,
                                                    float leftBound, float topBound, float rightBound, float bottomBound) {
        // 检查手柄是否为空
        if (touchedHandle == null) {
            return null;
        }
        // Axes the handle does not control stay 0; for example, LEFT returns (left - x, 0).
        float deltaX = 0f;
        float deltaY = 0f;
        switch (touchedHandle) {
            case TOP_LEFT: // 左上角手柄
                // Offset from the touch to the handle's point: left 10 and touch x 14 give deltaX
                // -4.
                deltaX = leftBound - inputX;
                deltaY = topBound - inputY;
                break;
            case TOP_RIGHT: // 右上角手柄
                deltaX = rightBound - inputX;
                deltaY = topBound - inputY;
                break;
            case BOTTOM_LEFT: // 左下角手柄
                deltaX = leftBound - inputX;
                deltaY = bottomBound - inputY;
                break;
            case BOTTOM_RIGHT: // 右下角手柄
                deltaX = rightBound - inputX;
                deltaY = bottomBound - inputY;
                break;
            case LEFT: // 左侧手柄
                deltaX = leftBound - inputX;
                break;
            case TOP: // 顶部手柄
                deltaY = topBound - inputY;
                break;
            case RIGHT: // 右侧手柄
                deltaX = rightBound - inputX;
                break;
            case BOTTOM: // 底部手柄
                deltaY = bottomBound - inputY;
                break;
            case CENTER: // 中心手柄
                // CENTER measures to the rectangle's middle; for example, left 0, right 100 and
                // touch x 30 give deltaX 20.
                deltaX = ((rightBound + leftBound) / 2.0f) - inputX;
                deltaY = ((topBound + bottomBound) / 2.0f) - inputY;
                break;
            default:
                break;
        }
        return new Pair<>(deltaX, deltaY);
    }

    /**
     * 查找触摸点对应的裁剪手柄
     * @param inputX 触摸点X坐标
     * @param inputY 触摸点Y坐标
     * @param leftBound 裁剪框左边界
     * @param topBound 裁剪框上边界
     * @param rightBound 裁剪框右边界
     * @param bottomBound 裁剪框下边界
     * @param bestEffort 触摸容差
     * @return 触摸到的裁剪手柄，如果无触摸则返回null
     */
    public static Handle findHandle(float inputX, float inputY, float leftBound, float topBound,
                                        float rightBound, float bottomBound, float bestEffort) {
        // 判断是否靠近左上角手柄
        if (isNearCorner(inputX, inputY, leftBound, topBound, bestEffort)) {
            // Corners are tested first, so a touch near a corner picks the corner even though it
            // is also near two edges.
            return Handle.TOP_LEFT;
        }
        // 判断是否靠近右上角手柄
        if (isNearCorner(inputX, inputY, rightBound, topBound, bestEffort)) {
            return Handle.TOP_RIGHT;
        }
        // 判断是否靠近左下角手柄
        if (isNearCorner(inputX, inputY, leftBound, bottomBound, bestEffort)) {
            return Handle.BOTTOM_LEFT;
        }
        // 判断是否靠近右下角手柄
        if (isNearCorner(inputX, inputY, rightBound, bottomBound, bestEffort)) {
            return Handle.BOTTOM_RIGHT;
        }
        // 判断是否在裁剪框内（中心区域优先于边缘时）
        if (isInsideRect(inputX, inputY, leftBound, topBound, rightBound, bottomBound) && isCropFree()) {
            // Without guidelines, any touch strictly inside becomes CENTER, so edges are reached
            // only from outside the rect within tolerance. With rect 0..100 and tolerance 10, (50,
            // 95) is CENTER here but BOTTOM when guidelines are shown, and (50, 105) is BOTTOM
            // either way.
            return Handle.CENTER;
        }
        // 判断是否靠近顶部边缘
        if (isNearHorizontalEdge(inputX, inputY, leftBound, rightBound, topBound, bestEffort)) {
            // Edge tests exclude the end coordinates themselves, and top is tried before bottom,
            // so in a rect thinner than twice the tolerance a touch near both edges picks TOP.
            return Handle.TOP;
        }
        // 判断是否靠近底部边缘
        if (isNearHorizontalEdge(inputX, inputY, leftBound, rightBound, bottomBound, bestEffort)) {
            return Handle.BOTTOM;
        }
        // 判断是否靠近左侧边缘
        if (isNearVerticalEdge(inputX, inputY, leftBound, topBound, bottomBound, bestEffort)) {
            return Handle.LEFT;
        }
        // 判断是否靠近右侧边缘
        if (isNearVerticalEdge(inputX, inputY, rightBound, topBound, bottomBound, bestEffort)) {
            return Handle.RIGHT;
        }
        // 判断是否在裁剪框内（中心区域不优先时）
        if (isInsideRect(inputX, inputY, leftBound, topBound, rightBound, bottomBound) && !isCropFree()) {
            // With guidelines shown, the interior is tried only after all edges.
            return Handle.CENTER;
        }

        // The touch is outside the rect and beyond tolerance of every corner and edge.
        return null;
    }

    /**
     * 将 24dp 转换为像素
     * @param context 上下文
     * @return 像素尺寸
     */
    public static float dpToPx(Context context) {
        // Scales 24 by display density; for example, density 2 gives 48 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0f, context.getResources().getDisplayMetrics());
    }

    /**
     * 返回 CropOverlayView.showGuidelines() 的取反，决定中心区域是否优先于边缘判定
     * @return 中心区域是否优先
     */
    public static boolean isCropFree(){
        // Reads CropOverlayView's static state on each call, so the result can change between
        // touches.
        return !CropOverlayView.showGuidelines();
    }

    // ---------- 辅助方法 ----------
    /**
     * 判断触摸点是否靠近角落
     */
    public static boolean isNearCorner(float x, float y, float targetX, float targetY, float tolerance) {
        // Tolerance is inclusive: a distance of exactly tolerance still counts.
        return Math.abs(x - targetX) <= tolerance && Math.abs(y - targetY) <= tolerance;
    }

    /**
     * 判断触摸点是否靠近水平边缘
     */
    public static boolean isNearHorizontalEdge(float x, float y, float left, float right, float edgeY, float tolerance) {
        return x > left && x < right && Math.abs(y - edgeY) <= tolerance;
    }

    /**
     * 判断触摸点是否靠近垂直边缘
     */
    public static boolean isNearVerticalEdge(float x, float y, float edgeX, float top, float bottom, float tolerance) {
        return Math.abs(x - edgeX) <= tolerance && y > top && y < bottom;
    }

    /**
     * 判断点是否在矩形内
     */
    public static boolean isInsideRect(float x, float y, float left, float top, float right, float bottom) {
        // Bounds are strict: points on the border are not inside.
        return x > left && x < right && y > top && y < bottom;
    }
}
