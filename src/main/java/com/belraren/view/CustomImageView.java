/*
 * Shows a bitmap scaled to fit and centred in the view, darkens it with a mask colour everywhere
 * except rounded boxes around each subject's position, and marks each box with corner lines.
 * setBitmap must run once the view has a size, because it derives displayScale, the centring
 * offset and the scaled, hole and mask bitmaps that onDraw needs. onDraw draws nothing while
 * scaledBitmap is null. setSubjectList swaps the box list under a lock and requests a redraw, so
 * it may be called off the UI thread. Each frame stacks the image, then an offscreen layer holding
 * the mask with holes, then the corner lines above it.
 */
package com.belraren.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.belraren.bean.AnalyzeQuestionGson;

import app.common.paint.util.PaintUtil;
import app.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片展示自定义类
 */
public class CustomImageView extends View {

    public float coordScale = 1.6f;                     // 试题坐标缩放比

    /**
     * Set by setBitmap to the smaller of the width and height fit ratios. setScale can change it,
     * but the scaled bitmaps keep the size chosen in setBitmap.
     */
    public float displayScale = 1.0f;                   // 图片缩放尺度

    public Bitmap sourceBitmap;                         // 图片

    public Bitmap scaledBitmap;                         // 缩放后的位图

    public Bitmap maskBitmap;                           // 要蒙上去的位图

    public Bitmap holeBitmap;                           // 要掏个洞的位图

    public int scaledWidth;                             // 缩放后的位图的宽

    public int scaledHeight;                            // 缩放后的位图的高

    public float cornerLength = 40;                     // 当前笔记亮色框角标线段长

    public float cornerPadding = 5;                     // 当前笔记亮色框角标偏移距离

    public float borderMargin = 5;                      // 亮色框边界偏移距离

    /**
     * Reused for every subject in onDraw, so each finished box is copied into the corner list
     * before the next pass resets it.
     */
    public RectF highlightRect = new RectF();           // 亮色框区域

    public float cornerRadius = 8;                      // 亮色框圆角半径

    public Paint bitmapPaint;                           // 绘制位图使用的画笔

    public Paint cornerPaint;                           // 绘制四个角标使用的画笔

    public int maskColor = 0;                           // 遮罩颜色值

    /**
     * Top-left position of the scaled bitmap inside the view. The hole and mask bitmaps are drawn
     * at the same point so they line up with it.
     */
    public Point imageOffset = new Point();

    /**
     * Also serves as the lock shared by setSubjectList and onDraw.
     */
    public final ArrayList<AnalyzeQuestionGson.DataDTO.PageListDTO.SubjectListDTO> subjectList = new ArrayList<>();

    public CustomImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 初始化画笔
        initPaints();
    }

    /**
     * 绘制亮色框的四个角标
     */
    public final void drawCorners(Canvas canvas, RectF rect) {
        // Each corner is two lines of cornerLength running inward along the box edges. With left
        // 100, top 50 and length 40, the top-left corner runs to (100, 90) and to (140, 50).
        float l = rect.left;
        float t = rect.top;
        float r = rect.right;
        float b = rect.bottom;

        // 左上角 ↖
        canvas.drawLine(l, t, l, t + cornerLength, cornerPaint);
        canvas.drawLine(l, t, l + cornerLength, t, cornerPaint);

        // 右上角 ↗
        canvas.drawLine(r, t, r, t + cornerLength, cornerPaint);
        canvas.drawLine(r, t, r - cornerLength, t, cornerPaint);

        // 左下角 ↙
        canvas.drawLine(l, b, l, b - cornerLength, cornerPaint);
        canvas.drawLine(l, b, l + cornerLength, b, cornerPaint);

        // 右下角 ↘
        canvas.drawLine(r, b, r, b - cornerLength, cornerPaint);
        canvas.drawLine(r, b, r - cornerLength, b, cornerPaint);
    }

    /**
     * Called from the constructor, so both paints and the mask colour exist before any draw.
     */
    public final void initPaints() {
        // 获取自定义的遮罩颜色
        maskColor = ContextCompat.getColor(getContext(), 2131099698);
        // 获取亮色框角标画笔
        cornerPaint = PaintUtil.createCornerPaint(getContext());
        // 初始化位图填充画笔
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 填充颜色设为黑色
        bitmapPaint.setColor(Color.BLACK);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // A zero size or a missing scaled bitmap means setBitmap has not yet produced anything to
        // draw.
        if (viewWidth == 0 || viewHeight == 0 || scaledBitmap == null) {
            return;
        }

        // 绘制展示位图
        canvas.drawBitmap(scaledBitmap, imageOffset.x, imageOffset.y, bitmapPaint);

        // 创建离屏画布（关键）
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);

        // 绘制遮罩位图和洞洞位图
        Canvas left = new Canvas(holeBitmap);
        // The hole bitmap is reused across draws, so clearing it drops boxes from the previous
        // frame.
        left.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        ArrayList<RectF> cornerRects = new ArrayList<>();
        synchronized (subjectList) {
        if (subjectList.size() > 0) {
            for (AnalyzeQuestionGson.DataDTO.PageListDTO.SubjectListDTO subjectListDTO : subjectList) {
                // Only the first content entry of each subject is used, and its position list
                // needs at least three points.
                List<AnalyzeQuestionGson.DataDTO.PageListDTO.SubjectListDTO.ContentListInfoDTO.PosDTO> posDTOList = subjectListDTO.getContent_list_info().get(0).getPos();

                // Points 0 and 2 are taken as opposite corners of the box. coordScale takes a
                // coordinate to the source bitmap (x 100 becomes 160) and displayScale on to the
                // scaled bitmap that holeBitmap matches.
                highlightRect.set(
                        posDTOList.get(0).getX() * coordScale * displayScale,
                        posDTOList.get(0).getY() * coordScale * displayScale,
                        posDTOList.get(2).getX() * coordScale * displayScale,
                        posDTOList.get(2).getY() * coordScale * displayScale);

                // 绘制洞洞
                left.drawRoundRect(highlightRect, cornerRadius, cornerRadius, bitmapPaint);
                // 记录四个角标区域 (drawn in view coordinates after the layer is restored)
                highlightRect.offset(imageOffset.x, imageOffset.y);
                cornerRects.add(new RectF(highlightRect));
            }
        }
        }
        // 将洞洞位图绘制到当前画布
        canvas.drawBitmap(holeBitmap, imageOffset.x, imageOffset.y, bitmapPaint);

        // 设置混合模式
        bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        // 创建遮罩画布
        Canvas mask = new Canvas(maskBitmap);
        // 绘制遮罩位图
        mask.drawColor(maskColor);
        // 将遮罩位图绘制到当前画布
        canvas.drawBitmap(maskBitmap, imageOffset.x, imageOffset.y, bitmapPaint);
        // SRC_OUT keeps mask pixels only where the layer is still transparent, that is outside the
        // black boxes copied from holeBitmap, so the boxes let the image show through. Clearing
        // the mode keeps the paint plain for the next frame's first drawBitmap.
        bitmapPaint.setXfermode(null);

        // 恢复状态（必然调用）
        canvas.restoreToCount(saveCount);

        // 绘制四个角标
        for (RectF rect : cornerRects) {
            // Corners are drawn after the layer is restored so the mask cannot cover them.
            drawCorners(canvas, rect);
        }
    }

    /**
     * 加载原图（予以处理）
     *
     * @param bitmap 原图
     */
    public void setBitmap(Bitmap bitmap) {
        // A null bitmap leaves the previous image, scale and offset untouched.
        if (bitmap == null) {
            return;
        }

        // 记录原图
        sourceBitmap = bitmap;
        // 横屏宽度比
        float horizontalRatio = getWidth() * 1.0f / sourceBitmap.getWidth();
        // 纵屏高度比
        float verticalRatio = getHeight() * 1.0f / sourceBitmap.getHeight();
        LogUtil.print("宽度不会为0" + getWidth() + ":" + sourceBitmap.getWidth() + ":" + horizontalRatio + "高" + getHeight() + ":" + sourceBitmap.getHeight());

        // 应用最小的缩放比到图片
        displayScale = Math.min(horizontalRatio, verticalRatio);
        // 计算出可以容纳的宽
        scaledWidth = (int) (sourceBitmap.getWidth() * displayScale);
        // 计算出可以容纳的高
        scaledHeight = (int) (sourceBitmap.getHeight() * displayScale);

        // 显示到View正中
        imageOffset.x = getWidth() / 2 - scaledWidth / 2;
        // With a 1080 x 1920 view and a 2000 x 1000 source, the ratios are 0.54 and 1.92, so
        // displayScale is 0.54, the scaled size is 1080 x 540 and the offset is (0, 690).
        imageOffset.y = getHeight() / 2 - scaledHeight / 2;
        // 创建缩放图
        if (scaledHeight != 0 && scaledWidth != 0) {
            // 缩放原图
            scaledBitmap = Bitmap.createScaledBitmap(sourceBitmap, scaledWidth, scaledHeight, true);
            // 为“挖洞”过程创建一个临时位图
            holeBitmap = Bitmap.createBitmap(scaledBitmap.getWidth(), scaledBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            // 为遮罩层创建一个临时位图
            maskBitmap = Bitmap.createBitmap(scaledBitmap.getWidth(), scaledBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }
    }

    /**
     * 设置scale而不刷新（setBitmap时会置为最小比）
     */
    public void setScale(float scale) {
        // Affects only where boxes land on the next draw. The next setBitmap overwrites it.
        displayScale = scale;
    }

    public void setSubjectList(List<AnalyzeQuestionGson.DataDTO.PageListDTO.SubjectListDTO> subjectList) {
        synchronized (this.subjectList) {
            // Copies the given entries, so later changes to the caller's list do not reach onDraw.
            this.subjectList.clear();
            this.subjectList.addAll(subjectList);
        }
        // postInvalidate rather than invalidate lets this run from a worker thread.
        postInvalidate();
    }
}
