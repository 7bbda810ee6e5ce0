/*
 * Computes where an image sits inside a view when it is centered and scaled down to fit, never up.
 * Both public entry points feed computeFitRect, which returns the image rectangle in view
 * coordinates.
 */
package app.crop.geometry;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

/**
 * 图片适配工具类
 * 计算图片在视图中的适配位置和尺寸
 */
public class ImageFitHelper {

    /**
     * 计算图片适配到视图的Rect
     * @param intrinsicWidth 图片实际宽度
     * @param intrinsicHeight 图片实际高度
     * @param viewWidth 视图宽度
     * @param viewHeight 视图高度
     * @return 适配后的图片矩形区域
     */
    public static Rect fitRect(int intrinsicWidth, int intrinsicHeight,int viewWidth, int viewHeight) {
        return computeFitRect(intrinsicWidth, intrinsicHeight, viewWidth, viewHeight);
    }

    /**
     * 计算图片适配到视图的Rect
     * @param bitmap 图片Bitmap对象
     * @param view 目标视图
     * @return 适配后的图片矩形区域
     */
    public static Rect fitBitmapToView(Bitmap bitmap, View view) {
        return computeFitRect(bitmap.getWidth(), bitmap.getHeight(), view.getWidth(), view.getHeight());
    }

    /**
     * 核心适配计算算法
     * @return 适配后的图片矩形区域
     */
    public static Rect computeFitRect(int imgWidth, int imgHeight,int viewWidth, int viewHeight) {


        // 步骤1：计算宽度缩放因子
        double scaleW = (viewWidth < imgWidth) ? (viewWidth / (double)imgWidth) : Double.POSITIVE_INFINITY;

        // 步骤2：计算高度缩放因子
        double scaleH = (viewHeight < imgHeight) ? (viewHeight / (double)imgHeight) : Double.POSITIVE_INFINITY;

        // 步骤3：选择较小的缩放因子作为等比缩放参考
        double scaleMin = Math.min(scaleW, scaleH);

        // 步骤4：计算缩放后的显示尺寸
        double dispWidth, dispHeight;
        // Each scale is infinite when that dimension already fits, so both being infinite means no
        // shrinking; for example, 800x600 in 1000x1000 stays 800x600 and is centered to (100, 200,
        // 900, 800).
        if (scaleMin == Double.POSITIVE_INFINITY) {
            // 图片尺寸不大于视图尺寸，保持原尺寸
            dispWidth = imgWidth;
            dispHeight = imgHeight;
        } else if (scaleW <= scaleH) {
            // 以宽度为基准缩放
            dispWidth = viewWidth;
            // Width is the limit: 2000x1000 in 1000x1000 gives scaleW 0.5 and scaleH infinite, so
            // the display size is 1000x500.
            dispHeight = dispWidth * imgHeight / imgWidth;
        } else {
            // 以高度为基准缩放
            dispHeight = viewHeight;
            dispWidth = dispHeight * imgWidth / imgHeight;
        }

        // 步骤5：计算适配后的左坐标（居中对齐）
        int left;
        // That 1000x500 result fills the width and gets top (1000-500)/2 = 250, giving Rect(0,
        // 250, 1000, 750); offsets are rounded and sizes rounded up.
        if (dispWidth == viewWidth) {
            // 宽度填满视图，垂直居中
            left = 0;
            int top = (int) Math.round((viewHeight - dispHeight) / 2.0);

            return new Rect(left, top,
                    left + (int)Math.ceil(dispWidth),
                    top + (int)Math.ceil(dispHeight));
        } else if (dispHeight == viewHeight) {
            // 高度填满视图，水平居中
            left = (int) Math.round((viewWidth - dispWidth) / 2.0);
            // Height-filled case: left centers the width and top is 0.
            return new Rect(left, 0,
                    left + (int)Math.ceil(dispWidth),
                    (int)Math.ceil(dispHeight));
        } else {
            // 双向居中
            left = (int) Math.round((viewWidth - dispWidth) / 2.0);
            int top = (int) Math.round((viewHeight - dispHeight) / 2.0);

            return new Rect(left, top,
                    left + (int)Math.ceil(dispWidth),
                    top + (int)Math.ceil(dispHeight));
        }
    }
}
