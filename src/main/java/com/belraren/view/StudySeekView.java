/*
 * Draws a pill-shaped track with up to three milestone ticks, a filled progress part and a white
 * bubble showing value plus unit. Each tick whose tickValues entry is positive gets a divider, two
 * small triangles, its value and unit above, and its label below, colored by whether value has
 * reached it. The bubble's center comes from a piecewise-linear map: value between neighbouring
 * positive ticks is placed by tickPositions over scaleMax, with one segment from zero to the first
 * tick and one from the last tick to 1.1 times its value. Track geometry is set on the first
 * onDraw. setValue is the only setter that requests a redraw.
 */
package com.belraren.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import app.util.DisplayUtils;
import app.util.LogUtil;

public class StudySeekView extends View {
    // 状态与配置
    public Context context;  // 上下文
    /**
     * Written by onDraw while scanning ticks. It is read only when value is past every tick
     * scanned, in which case it holds the last positive tick.
     */
    public int maxIndex = 0; // 最大有效刻度索引
    public String unit = "h"; // 单位显示文本
    public int value = 0; // 当前进度值
    public int unitPx; // 单位像素值（用于尺寸计算）
    /**
     * Same scan as maxIndex: the value of the last positive tick seen.
     */
    public int maxTickValue = 100; // 最大刻度值
    public int padding;
    public int trackThickness;  // 轨道粗细
    public int thumbOffset;     // 滑块偏移量
    public int barHeight;           // 滑动条高度
    public int bubbleWidth;         // 气泡宽度
    public int textHeight;          //绘图文字高度
    /**
     * Denominator for tickPositions, giving x = viewWidth * position / scaleMax. For example,
     * width 480 and position 20 give x = 200.
     */
    public int scaleMax = 48;  //刻度总长
    /**
     * tickPositions, tickValues and tickLabels are parallel arrays of three, addressed by the same
     * index. A tickValues entry of 0 hides that tick and leaves it out of the bubble mapping.
     */
    public int[] tickPositions = new int[]{20, 30, 40}; //刻度放置位置
    public int[] tickValues = new int[]{180, 250, 300}; //刻度值
    //文字标签
    public String[] tickLabels = new String[]{"￥200", "￥400", "￥500"};
    // 坐标与区域定义
    public int viewWidth;           // 视图宽度
    public int viewHeight;          // 视图高度
    public Point trackOrigin = new Point(); // 轨道左上角坐标
    // RectF：矩形（支持浮点精度的圆角设计）
    public RectF trackRect = new RectF(); // 轨道矩形区域
    public RectF progressRect = new RectF(); // 已填充区域
    public RectF thumbRect = new RectF(); // 滑块矩形区域
    // Path：自定义绘图路径（用于绘制顶部/底部三角形）
    public android.graphics.Path topMarkerPath = new android.graphics.Path();    // 顶部三角
    public android.graphics.Path bottomMarkerPath = new android.graphics.Path(); // 底部三角
    //绘图工具
    public Paint fillPaint;      //轨道填充
    public Paint linePaint;      //刻度线
    public Paint textPaint;      //文字

    public StudySeekView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StudySeekView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        unitPx = DisplayUtils.dpToPx(context, 1);

        // padding is 6 dp on each side of the bubble text, and barHeight is 16 dp. onDraw
        // recomputes trackThickness and thumbOffset from the thumb rect.
        padding = 3 * 2 * unitPx;
        trackThickness = 7 * 2 * unitPx; // 滑块高度
        thumbOffset = 7 * unitPx; // 滑块半高
        barHeight = 8 * 2 * unitPx;
        //画笔初始化
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeCap(Paint.Cap.ROUND); // 圆角端点
        fillPaint.setAntiAlias(true);
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(1);
        linePaint.setColor(Color.WHITE);
        textPaint = new Paint();
        textPaint.setTextSize(DisplayUtils.dpToPx(context, 10));
        textPaint.setColor(Color.RED);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        // Ascent-to-descent height of the 10 dp text, used to place the bottom labels and the
        // bubble text.
        textHeight = (int) textHeight(textPaint);//计算文字高度
    }

    public static float textHeight(Paint paint) {
        if (paint == null)
            return 0;
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return (fontMetrics.descent - fontMetrics.ascent);
    }

    //设置标签内容 文字（标签内容,下标）
    public void setTickLabel(String label, int i) {
        // i must be 0, 1 or 2. The new label shows at the next draw.
        tickLabels[i] = label;
    }

    //设置刻度值（负数按0处理）
    public void setTickValue(int v, int i) {
        // Setting 0, or any negative value, hides tick i.
        v = v < 0 ? 0 : v;
        tickValues[i] = v;
    }

    //绘制（画布）
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Geometry is fixed by the first draw that sees a nonzero width.
        if (viewWidth == 0) { // 首次绘制时初始化布局参数
            viewWidth = getWidth();
            viewHeight = getHeight();
            // 垂直居中滑动条（y轴位置）
            trackOrigin.x = 0;
            trackOrigin.y = (viewHeight - barHeight) / 2;
            // 轨道区域
            trackRect.left = 0;
            trackRect.top = trackOrigin.y;
            trackRect.right = viewWidth;
            trackRect.bottom = trackOrigin.y + barHeight;
            // 填充区域（初始为0，后续动态绘制）
            progressRect.top = trackRect.top;
            progressRect.left = 0;
            progressRect.bottom = trackRect.bottom;
            // 滑块初始位置
            thumbRect.top = trackRect.top + unitPx;
            thumbRect.bottom = trackRect.bottom - unitPx;
            trackThickness = (int) (thumbRect.bottom - thumbRect.top);
            thumbOffset = trackThickness / 2;
        }
        fillPaint.setColor(getResources().getColor(2131099795));
        // A radius of half the bar height gives fully rounded ends.
        int radius = barHeight / 2;
        canvas.drawRoundRect(trackRect, radius, radius, fillPaint);
        // 计算标签基准线位置
        int topTextY = trackOrigin.y - 3 * unitPx;
        int bottomTextY = trackOrigin.y + barHeight + textHeight + 2 * unitPx;
        textPaint.setTypeface(Typeface.DEFAULT);
        for (int i = 0; i < tickPositions.length; i++) {
            if (tickValues[i] > 0) {
                //刻度线基准位置（轨道全长、刻度百分比位置）
                int tickX = viewWidth * tickPositions[i] / scaleMax;
                int tickEndY = trackOrigin.y + barHeight;
                canvas.drawLine(tickX, trackOrigin.y + 2 * unitPx,
                        tickX, tickEndY - 2 * unitPx, linePaint);
                //值文字基准位置
                int topTickWidth = (int) textPaint.measureText(tickValues[i] + unit);
                int topTextX = tickX - topTickWidth / 2;
                //标签文字基准位置
                int bottomTickWidth = (int) textPaint.measureText(tickLabels[i]);
                int bottomTextX = viewWidth * tickPositions[i] / scaleMax - bottomTickWidth / 2;
                //顶部刻度标志三角
                topMarkerPath.reset();
                // Each marker is a 3 dp wide, 2 dp tall triangle pointing away from the track.
                topMarkerPath.moveTo((float) (tickX - 1.5 * unitPx), trackOrigin.y);
                topMarkerPath.lineTo((float) (tickX + 1.5 * unitPx), trackOrigin.y);
                topMarkerPath.lineTo(tickX, trackOrigin.y - 2 * unitPx);
                topMarkerPath.close();
                //底部刻度标志三角
                bottomMarkerPath.reset();
                bottomMarkerPath.moveTo((float) (tickX - 1.5 * unitPx), tickEndY);
                bottomMarkerPath.lineTo((float) (tickX + 1.5 * unitPx), tickEndY);
                bottomMarkerPath.lineTo(tickX, tickEndY + 2 * unitPx);
                bottomMarkerPath.close();
                // A tick counts as reached once value is greater than or equal to its tickValues
                // entry. Unreached ticks draw both texts in the same color.
                if (tickValues[i] > value) {
                    //顶部刻度线、三角（未达成）
                    fillPaint.setColor(getResources().getColor(2131099795));
                    //顶部文字（未达成）
                    textPaint.setColor(getResources().getColor(2131099783));
                    canvas.drawText(tickValues[i] + unit, topTextX, topTextY, textPaint);
                    //底部文字位置（未达成）
                    canvas.drawText(tickLabels[i], bottomTextX, bottomTextY, textPaint);
                } else {
                    //顶部刻度线、三角（已达成）
                    fillPaint.setColor(getResources().getColor(2131099950));
                    //顶部文字（已达成）
                    textPaint.setColor(getResources().getColor(2131099700));
                    canvas.drawText(tickValues[i] + unit, topTextX, topTextY, textPaint);
                    //底部文字（已达成）
                    textPaint.setColor(getResources().getColor(2131099805));
                    canvas.drawText(tickLabels[i], bottomTextX, bottomTextY, textPaint);
                }
                //画三角
                canvas.drawPath(topMarkerPath, fillPaint);
                canvas.drawPath(bottomMarkerPath, fillPaint);
            }
        }
        //绘制气泡
        String bubbleText = value + unit;
        //气泡宽度
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        // Bubble width is the bold text width plus padding on both sides.
        bubbleWidth = (int) textPaint.measureText(bubbleText) + padding * 2;
        //计算气泡左右边界
        int topValue = 0;
        int minus = 0;
        int bubbleHalfWidth = bubbleWidth / 2;
        boolean findMax = true;
        // Stops at the first positive tick that value does not exceed, then places the bubble
        // center bx in that tick's segment.
        for (int i = 0; i < tickValues.length; i++) {
            if (tickValues[i] > 0) {
                maxTickValue = tickValues[i];
                maxIndex = i;
            }
            if (tickValues[i] != 0 && tickValues[i] >= value) {
                findMax = false;
                // Maps 0 to tickValues[0] onto a bubble center running from half width plus 1 dp
                // to tickX. For example, with width 480, bubble 60, unitPx 3, first tick 180 and
                // value 90: a = 200 - 33 = 167, bx = 167*90/180 + 33 = 116.
                if (i == 0) {
                    //气泡宽度消耗轨道长度基准值（0~tickX）
                    int a = viewWidth * tickPositions[0] / scaleMax
                            - bubbleHalfWidth - unitPx;
                    int b = bubbleHalfWidth + unitPx; //气泡半宽+边距
                    int bx = a * value / tickValues[0] + b;
                    thumbRect.left = bx - bubbleHalfWidth;
                    thumbRect.right = bx + bubbleHalfWidth;
                } else {
                    // Uses the nearest earlier positive tick as the segment start, stepping back
                    // past zero entries.
                    int minIndex = -1;
                    // 判断前一个tickValues有效性，无效时向前查找
                    boolean hasNonZeroTickValue = tickValues[i - 1] > 0;
                    if (!hasNonZeroTickValue && i - 1 > 0) {
                        for (int j = i - 2; j >= 0; j--) {
                            if (tickValues[j] > 0) {
                                hasNonZeroTickValue = true;
                                minIndex = j;
                                break;
                            }
                        }
                    } else {
                        minIndex = i - 1;
                    }
                    if (hasNonZeroTickValue) {
                        // 计算数值和位置差
                        int valueDiff = tickValues[i] - tickValues[minIndex];
                        minus = this.value - tickValues[minIndex];
                        int positionDiff = tickPositions[i] - tickPositions[minIndex];
                        // 计算像素宽度
                        int pixelWidth = viewWidth * positionDiff / scaleMax;
                        int startX = viewWidth * tickPositions[minIndex] / scaleMax;
                        // 计算气泡中心位置
                        int bx = startX + pixelWidth * minus / valueDiff;
                        // 设置气泡边界
                        thumbRect.left = bx - bubbleHalfWidth;
                        thumbRect.right = bx + bubbleHalfWidth;
                    } else {
                        // With no earlier positive tick, the mapping runs from the left edge to
                        // tick i, as for the first tick.
                        int a = viewWidth * tickPositions[i] / scaleMax - bubbleHalfWidth - unitPx;
                        int b = bubbleHalfWidth + unitPx;
                        int bx = a * value / tickValues[i] + b;
                        thumbRect.left = bx - bubbleHalfWidth;
                        thumbRect.right = bx + bubbleHalfWidth;
                    }
                }
                break;
            }
        }
        // value is past every positive tick. The last segment runs to 1.1 times the last tick's
        // value. For example, 300 at x 400 gives top 330, and value 315 gives bx = 400 + 47*15/30
        // = 423. At or above the top value, the bubble is pinned 1 dp from the right edge.
        if (findMax) {
            topValue = (int) (maxTickValue * 1.1);
            if (value >= topValue) {
                thumbRect.right = viewWidth - unitPx;
                thumbRect.left = thumbRect.right - bubbleWidth;
            } else {
                minus = value - maxTickValue;
                int valueDiff = topValue - tickValues[maxIndex];
                int positionDiff = scaleMax - tickPositions[maxIndex];
                int pixelWidth = viewWidth * positionDiff / scaleMax - bubbleHalfWidth - unitPx;
                int startX = viewWidth * tickPositions[maxIndex] / scaleMax;
                int bx = startX + pixelWidth * minus / valueDiff;
                thumbRect.left = bx - bubbleHalfWidth;
                thumbRect.right = bx + bubbleHalfWidth;
            }
        }
        // 更新已填充区域的右边界并绘制
        progressRect.right = thumbRect.right + 1;
        fillPaint.setColor(getResources().getColor(2131099950));
        canvas.drawRoundRect(progressRect, radius, radius, fillPaint);
        // 绘制滑块
        fillPaint.setColor(Color.WHITE);
        LogUtil.logInfo(thumbRect.left + "滑块" + thumbRect.right);
        canvas.drawRoundRect(thumbRect, trackThickness / 2, trackThickness / 2, fillPaint);
        //绘制气泡内容
        int textX = (int) (thumbRect.left + padding);
        // Baseline that centers the bold text vertically in the view, raised 1.5 dp.
        int textY = (viewHeight + textHeight - 3 * unitPx) / 2;
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setColor(getResources().getColor(2131099950));
        canvas.drawText(bubbleText, textX, textY, textPaint);
    }

    //设置顶部刻度标尺单位
    public void setUnit(String unit) {
        // Takes effect at the next draw; this setter requests no redraw.
        this.unit = unit;
    }

    //设置当前数值
    public void setValue(int value) {
        // Negative values are ignored and cause no redraw.
        if (value >= 0) {
            this.value = value;
            postInvalidate();
        }
    }
}
