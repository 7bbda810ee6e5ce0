/*
 * Lets the user drag, pinch-zoom and double-tap-zoom an image. On the first touch it reads the
 * FIT_CENTER matrix the view computed and derives the base scale, centring offsets and unscaled
 * image size. It then switches to MATRIX mode with an identical matrix, so nothing jumps. From
 * then on, one touch listener tracks a drag or pinch mode from the pointer events, while a
 * GestureDetector fed the same events handles double taps. Every zoom rebuilds the matrix from
 * baseScale and re-centres the image; drags add translations bounded by the current centring
 * offset.
 */
package com.belraren.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class MatrixImage extends AppCompatImageView {
    private Matrix matrix = new Matrix();
    private float[] matrixValues = new float[9];
    private float zoomLevel = 1f;//图像的放大倍率
    private float baseScale = 0;//位移和缩放的基准值
    private int touchMode = 0;//记录触摸的状态，拖放是1，捏放是2
    private float translateX = 0;//位移基准值
    private float translateY = 0;
    private float imageWidth = 0;
    private float imageHeight = 0;
    private float startDistance = 0;
    private PointF midPoint;//两个触点的中点，用来捏放
    private float startScale = 1;
    PointF lastTouch = new PointF();
    GestureDetector gestureDetector;
    public MatrixImage(Context context,@Nullable AttributeSet attrs) {
        super(context,attrs);
        TouchListener touchListener = new TouchListener();
        gestureDetector = new GestureDetector(context, new GestureListener());
        setScaleType(ScaleType.FIT_CENTER);
        setOnTouchListener(touchListener);
        getImageMatrix().getValues(matrixValues);
    }


    /**
     * Moves the image per axis by the finger's change since lastTouch. A step is dropped whole,
     * not clamped, unless the new translation stays in (2 * translate, 0]; after a zoom, translate
     * is -(scaled - view) / 2, so this keeps the image edges outside the view. Example: scaled
     * width 2160 in a 1080 view gives translateX -540 and allowed x from just above -1080 up to 0.
     * At fit size translate is positive and the range is empty, so no drag happens.
     */
    private void dragBy(MotionEvent event) {
        float dx = event.getX() - lastTouch.x;//计算位移的变化量
        float dy = event.getY() - lastTouch.y;//计算位移的变化量
        lastTouch.set(event.getX(), event.getY());//设置当前坐标
        getImageMatrix().getValues(matrixValues);
        if (!(matrixValues[2] + dx > 0)) {
            if (matrixValues[2] + dx <= translateX * 2) {
                dx = 0;
            }
        } else {
            dx = 0;
        }
        if (!(matrixValues[5] + dy > 0)) {
            if (matrixValues[5] + dy <= translateY * 2) {
                dy = 0;
            }
        } else {
            dy = 0;
        }
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    private class TouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction() & MotionEvent.ACTION_MASK;//选择事件类型
            switch (action) {
                case MotionEvent.ACTION_UP://第一个触点离开屏幕
                    touchMode = 0;
                    break;
                case MotionEvent.ACTION_DOWN://第一个触点触碰屏幕
                    getImageMatrix().getValues(matrixValues);//获取当前矩阵的九个数值
                    if (getScaleType() != ScaleType.MATRIX) {//尚未切换到MATRIX时记录初始缩放与位移
                        translateX = matrixValues[2];
                        translateY = matrixValues[5];
                        baseScale = matrixValues[0];
                        // Inverts FIT_CENTER's layout: the image fills the view minus two equal
                        // margins, so dividing by the scale gives its unscaled size. Example: view
                        // 1080 wide, translateX 40 and baseScale 2 give imageWidth 500.
                        imageWidth = (getWidth() - 2 * translateX) / baseScale;
                        imageHeight = (getHeight() - 2 * translateY) / baseScale;
                        matrix.setScale(baseScale, baseScale);
                        matrix.postTranslate(translateX, translateY);
                        setScaleType(ScaleType.MATRIX);//就将基准值转成手动控制
                        setImageMatrix(matrix);
                    }
                    touchMode = 1;
                    lastTouch.set(event.getX(), event.getY());//记录当前坐标
                    break;
                case MotionEvent.ACTION_MOVE://移动触点
                    if (touchMode == 1) dragBy(event);
                    else if (touchMode == 2) {
                        Log.i("zx",event.getPointerCount()+"数量");
                        if (event.getPointerCount() == 2) {
                            float newDistance = computeDistance(event);//计算两个触点的距离
                            // Zoom is relative to the level when the second finger landed.
                            // Example: startScale 1.5 with distance growing from 200 to 400 gives
                            // 3, then the result is clamped to 1..6.
                            float scale = startScale * (newDistance / startDistance);//计算放大倍率
                            if (scale < 1) zoomLevel = 1;
                            else if (scale > 6) zoomLevel = 6;
                            else zoomLevel = scale;//如果当前的放大倍率大于6，或者小于1，就设置倍率
                            scaleImageBy(zoomLevel);//使用当前的倍率缩放图片
                        }
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN://第二个点触碰屏幕
                    Log.i("zx",event.getPointerCount()+"数ss量");
                    // A pinch starts only when exactly two fingers are down and more than 10
                    // pixels apart.
                    if (event.getPointerCount() == 2) {
                        startDistance = computeDistance(event);
                        if (startDistance > 10f) {
                            midPoint = computeMidPoint(event);
                            startScale = zoomLevel;
                            touchMode = 2;
                        }
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP://非最后一个触点离开屏幕
                    if (event.getPointerCount() == 2) {
                        // With two pointers the indices are 0 and 1, so 1 - index picks the finger
                        // that stays; moving lastTouch there lets the drag continue without a
                        // jump.
                        int remaining = 1 - event.getActionIndex();//剩下的触点
                        lastTouch.set(event.getX(remaining), event.getY(remaining));
                        touchMode = 1;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL://触点被系统取消
                    touchMode = 0;
                    break;
            }
            // GestureListener.onDown returns true, so the detector reports the down as handled and
            // the view keeps receiving the rest of the gesture.
            return gestureDetector.onTouchEvent(event);
        }
    }

    private float computeDistance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * scale is relative to baseScale, so 1 restores the fit size. The translation centres the
     * scaled image, replacing any drag offset, and becomes the new drag bound.
     */
    private void scaleImageBy(float scale) {
        matrix.setScale(baseScale * scale, baseScale * scale);//通过更改matrix里的值更改图片的缩放倍数
        translateX = -(imageWidth * baseScale * scale - getWidth()) / 2;//计算在缩放后让图片仍处于控件中间需要改变的值
        translateY = -(imageHeight * baseScale * scale - getHeight()) / 2;//计算在缩放后让图片仍处于控件中间需要改变的值
        matrix.postTranslate(translateX, translateY);//通过更改matrix里的值更改图片的缩放倍数
        setImageMatrix(matrix);
    }

    class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            zoomOnDoubleTap();
            return true;
        }
    }

    /**
     * Toggles between fit size and double size; from any other zoom level, including a pinched 3,
     * it returns to fit.
     */
    private void zoomOnDoubleTap() {
        if (zoomLevel == 1f) {
            zoomLevel = 2;
            scaleImageBy(2);
        } else {
            zoomLevel = 1;
            scaleImageBy(1);
        }

    }

    private PointF computeMidPoint(MotionEvent event) {
        float midPointX = (event.getX(0) + event.getX(1)) / 2;
        float midPointY = (event.getY(0) + event.getY(1)) / 2;
        return new PointF(midPointX, midPointY);
    }

}
