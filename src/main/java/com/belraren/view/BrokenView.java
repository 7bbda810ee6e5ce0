/*
 * Draws a line chart of up to seven values over seven x labels, with grid lines, y-axis labels, a
 * smoothed curve with a gradient fill below it, and a ring at each point. setData, setValues or
 * setLogin supply values and labels; onDraw computes the layout once on the first draw with a real
 * size, maps values to pixels by the plot height divided by mTopHeight, and hands the point list
 * to drawCurve. When login is true, each point also gets an icon chosen by score band and a value
 * label, and today's value is shown white in a filled rounded box.
 */
package com.belraren.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.belraren.bean.gsonbean.StudyIndexGson;
import com.belraren.medclass.R;

import app.util.DisplayUtils;
import app.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class BrokenView extends View {
    public Context mContext;
    public Paint ptText, ptLine, ptPoint, ptPlot;

    /**
     * Gradient colors for the fill under the curve, top to bottom of the whole view, set on ptPlot
     * in initLayout.
     */
    public int[] mColors = new int[]{
            getResources().getColor(R.color.item_score_provincial),
            getResources().getColor(R.color.mainColor),
            getResources().getColor(R.color.eat),
    };
    public Shader mShadwer;
    //字体大小
    public int textHeight;

    //线的颜色
    public int lineColors;

    //最大高度
    public int mTopHeight = 180;

    //内边界
    public int[] mPadding = new int[4];

    //整个视图的大小宽
    public int viewWidth;
    //整个视图的大小高
    public int viewHeight;

    //绘图虚拟宽度
    public int mPlotWidth;
    //绘图虚拟高度
    public int mPlotHeight;

    //图的缩放率
    public double unit_h;

    /**
     * Pixel distance between adjacent x positions, a sixth of the plot width, so positions 0 to 6
     * span the plot.
     */
    public int stepX;

    public int stepY;
    public int yValueWidth;
    public int xValueWidth;
    public int xValueX;
    public int xValueY;
    public int yValueX;
    public int yValueH;

    public Bitmap bitmap;
    public int icon_size;
    public Point origin = new Point();
    public int unit;
    public int h_unit;
    /**
     * Value i is drawn at x = origin.x + stepX * i, so only the first seven fit the labelled
     * positions.
     */
    public List<Integer> values = new ArrayList<>();
    /**
     * initialized overwrites this with 1.5 dp; it is the radius of the inner dot of each point
     * marker.
     */
    public int unitpx = 3;
    public Rect srcRect = new Rect();
    public Rect dstRect = new Rect();
    /**
     * onDraw reads indices 0 to 6, so this must keep seven entries; the entry "今日" gets its own
     * text color and, when logged in, the boxed value.
     */
    public String[] xText = new String[]{"02.16", "02.17", "02.18", "02.19", "02.20", "02.21", "今日"};
    /**
     * Point icons, picked by score band in onDraw: below 30, below 60, below 120, and 120 or more.
     */
    public Bitmap[] bitmaps = new Bitmap[4];
    //曲线下方的填充区域
    public Path curvePath;

    public boolean login = false;

    public BrokenView(Context context) {
        this(context, null);
    }

    public BrokenView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrokenView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initialized();
    }

    public final void initialized() {
        // All sizes derive from 1 dp in pixels; at density 3, h_unit is 3, unit 18, icon_size 33
        // and unitpx 4.
        h_unit = DisplayUtils.dpToPx(mContext, 1);
        unit = h_unit * 6;
        icon_size = h_unit * 11;
        unitpx = h_unit * 3 / 2;
        bitmaps[0] = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_point_happy);
        bitmaps[1] = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_point_smile);
        bitmaps[2] = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_point_grey);
        bitmaps[3] = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_point_eat);

        mPadding[0] = DisplayUtils.dpToPx(mContext, 40);
        mPadding[1] = DisplayUtils.dpToPx(mContext, 40);
        mPadding[2] = DisplayUtils.dpToPx(mContext, 40);
        mPadding[3] = DisplayUtils.dpToPx(mContext, 40);
        //坐标轴的线条正常的颜色
        lineColors = getResources().getColor(R.color.lineColor);
        //坐标线的画笔
        ptLine = new Paint();
        //空心
        ptLine.setStyle(Paint.Style.STROKE);
        //设置抗锯齿
        ptLine.setAntiAlias(true);
        //设置线宽(默认宽)
        ptLine.setStrokeWidth(2);
        //默认颜色
        ptLine.setColor(lineColors);

        ptPoint = new Paint();
        //填充
        ptPoint.setStyle(Paint.Style.FILL);
        ptPoint.setAntiAlias(true);
        ptPoint.setColor(Color.WHITE);
        ptPoint.setTextAlign(Paint.Align.LEFT);

        ptText = new Paint();
        ptText.setStyle(Paint.Style.FILL);
        ptText.setAntiAlias(true);
        ptText.setTextSize(DisplayUtils.dpToPx(mContext, 12));
        ptText.setColor(getResources().getColor(R.color.text_color));
        ptText.setTextAlign(Paint.Align.LEFT);
        // Label widths come from sample strings, not from the real labels: the y labels sit
        // yValueWidth plus unit left of the axis, and each x label is shifted left by half of
        // xValueWidth.
        textHeight = (int) getTextHeight(ptText);
        yValueWidth = (int) ptText.measureText("120");
        xValueWidth = (int) ptText.measureText("02.20");

        ptPlot = new Paint();
        new Path();
        curvePath = new Path();
    }

    /**
     * Copies the first seven labels; a list of fewer than seven throws, and extra entries are
     * ignored. No redraw is requested here.
     */
    public void setLabels(List<String> xLabels) {
        for (int i = 0; i < xText.length; i++) {
            xText[i] = xLabels.get(i);
        }
    }

    //设置数值集合
    public void setValues(List<Integer> values) {
        // Rebuilds the value list and takes its maximum as the top of the scale, with a floor of
        // 180; for example [30, 200, 90] gives 200, and [50] or all zeros give 180.
        this.values.clear();
        mTopHeight = 0;
        for (int i = 0; i < values.size(); i++) {
            if (values.get(i) > mTopHeight)
                mTopHeight = values.get(i);
            this.values.add(values.get(i));
        }
        if (mTopHeight == 0 || mTopHeight < 180)
            mTopHeight = 180;
        // A redraw is requested only after the first layout; before that, the first draw will pick
        // up the values anyway.
        if (viewWidth > 0)
            postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //在这个方法初始化布局
        initLayout();

        // Pixels per value unit; for example a plot height of 540 with mTopHeight 180 gives 3, so
        // a value of 90 is drawn 270 px above the origin.
        unit_h = (double) mPlotHeight / mTopHeight;
        LogUtil.log(mTopHeight + "unit_h:" + unit_h);
        // Skips all drawing while the view has no usable plot area.
        if (mPlotWidth > 0 && mPlotHeight > 0 && unit_h != 0) {

            ptLine.setColor(getResources().getColor(R.color.text_color));
            ptLine.setStrokeWidth(0.2f);

            yValueX = origin.x - yValueWidth - unit;
            yValueH = origin.y + textHeight / 2 - 2;
            xValueX = (int) (origin.x - xValueWidth / 2);
            xValueY = origin.y + textHeight * 2 + 6;
            // The point list is rebuilt from values on every draw; drawCurve reads it.
            points.clear();
            for (int i = 0; i < values.size(); i++) {
                points.add(new Point(origin.x + stepX * i, (int) (origin.y - (values.get(i) * unit_h))));
            }

            // Always seven vertical grid lines and x labels, whatever the number of values.
            for (int i = 0; i < 7; i++) {
                if (xText[i].equals("今日")) {
                    ptText.setColor(getResources().getColor(R.color.txet));
                } else {
                    ptText.setColor(getResources().getColor(R.color.text3));
                }
                canvas.drawLine(origin.x + stepX * i, origin.y, origin.x + stepX * i, (origin.y - mPlotHeight - icon_size), ptLine);
                canvas.drawText(xText[i], xValueX + stepX * i, xValueY, ptText);
            }
            ptText.setColor(getResources().getColor(R.color.mainColor));
            for (int i = 0; i < 4; i++) {
                canvas.drawLine(origin.x - unit, origin.y - i * stepY, origin.x + mPlotWidth + icon_size, origin.y - stepY * i, ptLine);
                // Y labels split mTopHeight into thirds by integer division; for example 200 gives
                // 0, 66, 133 and 200.
                canvas.drawText(String.valueOf(mTopHeight * i / 3), yValueX, yValueH - stepY * i, ptText);
            }
            // 画分数曲线
            if (points.size() > 1) {
                drawCurve(canvas);
            }
            for (int i = 0; i < values.size(); i++) {
                int px = (int) (origin.x + stepX * i);
                int py = (int) (origin.y - (values.get(i) * unit_h));
                ptPoint.setColor(getResources().getColor(R.color.text_color));
                // Three concentric circles form each marker: an outer 3 dp disc, a white disc of 2
                // dp plus 1 px over it, then the inner unitpx dot, which leaves a ring.
                canvas.drawCircle(px, py, h_unit * 3, ptPoint);
                ptPoint.setColor(Color.WHITE);
                canvas.drawCircle(px, py, h_unit * 2 + 1, ptPoint);
                ptPoint.setColor(getResources().getColor(R.color.text_color));
                canvas.drawCircle(px, py, unitpx, ptPoint);
            }
            if (login) {
                for (int i = 0; i < values.size(); i++) {
                    int px = (int) (origin.x + stepX * i);
                    int py = (int) (origin.y - (values.get(i) * unit_h));
                    int score = values.get(i);
                    // Score bands pick the icon; for example 75 is not below 60 but is below 120,
                    // so it gets bitmaps[2].
                    if (score < 30) {
                        bitmap = bitmaps[0];
                    } else if (score < 60) {
                        bitmap = bitmaps[1];
                    } else if (score < 120) {
                        bitmap = bitmaps[2];
                    } else {
                        bitmap = bitmaps[3];
                    }

                    srcRect.left = 0;
                    srcRect.top = 0;
                    srcRect.right = bitmap.getWidth();
                    srcRect.bottom = bitmap.getHeight();
                    // The icon is drawn in an icon_size square centered on the point, with its
                    // bottom edge unit pixels above the point.
                    dstRect.left = px - icon_size / 2;
                    dstRect.top = py - icon_size - unit;
                    dstRect.right = px + icon_size / 2;
                    dstRect.bottom = py - unit;
                    canvas.drawBitmap(bitmap, srcRect, dstRect, null);
                    // 分数提示框
                    int textWidth = (int) ptText.measureText(String.valueOf(values.get(i)));
                    // Today's value gets a text_color rounded box starting h_unit * 4 below the
                    // point, with the text in white; other values are drawn as plain text centered
                    // under their point.
                    if (xText[i].equals("今日")) {
                        float x = px - textWidth / (float) 2;
                        RectF rectF = new RectF();
                        rectF.left = (int) x - h_unit * 3;
                        rectF.bottom = py + h_unit * 4 + textHeight;
                        rectF.right = rectF.left + unit + textWidth + 1f;
                        rectF.top = py + h_unit * 4;
                        // Corner radius is half the text height minus one.
                        float rx = textHeight / 2 - 1;
                        float ry = textHeight / 2 - 1;
                        ptText.setColor(getResources().getColor(R.color.text_color));
                        canvas.drawRoundRect(rectF, rx, ry, ptText);
                        ptText.setColor(getResources().getColor(R.color.white));
                        canvas.drawText(String.valueOf(values.get(i)), x, py + unit / 3 + textHeight, ptText);
                    } else {
                        ptText.setColor(getResources().getColor(R.color.text_color));
                        canvas.drawText(String.valueOf(values.get(i)), px - textWidth / (float) 2, py + unit / 3 + textHeight, ptText);
                    }

                }
            }

        }
    }

    /**
     * Logging out replaces the values with seven zeros, so the curve lies on the baseline and no
     * icons are drawn. Logging in keeps the current values and does not request a redraw here.
     */
    public void setLogin(boolean login) {
        this.login = login;
        if (!login) {
            ArrayList<Integer> integers = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                integers.add(0);
            }
            setValues(integers);
        }
    }

    //初始化布局
    public final void initLayout() {
        // Layout is fixed once a nonzero width is seen; while getWidth is still 0, the next draw
        // tries again.
        if (viewWidth == 0) {
            viewWidth = getWidth();
            viewHeight = getHeight();
            // Plot area is the view minus 40 dp of padding on each side.
            mPlotWidth = viewWidth - mPadding[0] - mPadding[2];
            mPlotHeight = viewHeight - mPadding[1] - mPadding[3];
            //设置渐变
            mShadwer = new LinearGradient(0, 0, 0, viewHeight, mColors, null, Shader.TileMode.CLAMP);
            //把渐变色绘制给画笔
            ptPlot.setShader(mShadwer);
            // Integer division; for example a plot width of 605 gives a stepX of 100.
            stepX = (int) (mPlotWidth / 6);
            stepY = (int) (mPlotHeight / 3);
            LogUtil.log("height_broken:" + mPlotHeight);
            // Origin is the bottom-left corner of the plot area, and y values go upward from it.
            origin.x = mPadding[0];
            origin.y = viewHeight - mPadding[3];
        }

    }

    //获取文本高度
    public static float getTextHeight(Paint paint) {
        // Text height is descent minus ascent of the paint's font.
        if (paint == null) return 0f;
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return fontMetrics.descent - fontMetrics.ascent;
    }

    /*
     * @describe 设置数据
     * @param datas 数据列表
     */
    public void setData(List<StudyIndexGson.DataBean.LineChartDataBean> datas) {
        List<String> labels = new ArrayList<>();
        List<Integer> values = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            labels.add(datas.get(i).getDate());
            if (datas.get(i).isShow()) {
                values.add(datas.get(i).getValue() / 60);
            }

        }
        setLabels(labels);
        setValues(values);
    }

    //画渐变曲线
    public List<Point> points = new ArrayList<>();
    /**
     * Scales how far each control point sits from its anchor; 0 would give straight segments.
     */
    public float smoothness = 0.12f;

    /**
     * Builds a cubic segment into each point after the first. The left control point is the
     * previous point plus (current minus the one before it) times smoothness, and the right
     * control point is the current point minus (next minus previous) times smoothness; missing
     * neighbours at either end fall back to the nearer point. For example, with (0,100), (100,50),
     * (200,100), the segment into (100,50) uses controls (12,94) and (76,50). It then strokes the
     * curve and fills the area under it.
     */
    public final void drawCurve(Canvas canvas) {
        // This stroke width stays on ptLine until onDraw sets it to 0.2 again at the start of the
        // next draw.
        ptLine.setStrokeWidth(h_unit);
        //绘制平滑曲线path
        Path linePath = new Path();

        //计算path,数学贝塞尔曲线算法
        int pSize = points.size();
        float x0 = Float.NaN;
        float y0 = Float.NaN;
        float x1 = Float.NaN;
        float y1 = Float.NaN;
        float x2 = Float.NaN;
        float y2 = Float.NaN;
        for (int i = 0; i < pSize; i++) {
            float x3;
            float y3;
            if (Float.isNaN(x1)) {
                x3 = points.get(i).x;
                y3 = points.get(i).y;
            } else {
                x3 = x1;
                y3 = y1;
            }

            float x4;
            float y4;
            if (Float.isNaN(x2)) {
                if (i > 0) {
                    x4 = points.get(i - 1).x;
                    y4 = points.get(i - 1).y;
                } else {

                    x4 = x3;
                    y4 = y3;
                }
            } else {
                x4 = x2;
                y4 = y2;
            }

            float x5;
            float y5;
            if (Float.isNaN(x0)) {
                if (i > 1) {
                    x5 = points.get(i - 2).x;
                    y5 = points.get(i - 2).y;
                } else {

                    x5 = x4;
                    y5 = y4;
                }
            } else {
                x5 = x0;
                y5 = y0;
            }

            float x6;
            float y6;
            if (i < pSize - 1) {
                x6 = points.get(i + 1).x;
                y6 = points.get(i + 1).y;
            } else {
                x6 = x3;
                y6 = y3;
            }

            if (i == 0) {
                // Move to start point.
                linePath.moveTo(x3, y3);
            } else {
                float controlPointLeftX = x4 + (x3 - x5) * smoothness;
                float controlPointLeftY = y4 + (y3 - y5) * smoothness;
                float controlPointRightX = x3 - (x6 - x4) * smoothness;
                float controlPointRightY = y3 - (y6 - y4) * smoothness;
                linePath.cubicTo(controlPointLeftX,
                        controlPointLeftY,
                        controlPointRightX,
                        controlPointRightY,
                        x3,
                        y3);
            }

            // Carries this step's previous, current and next points into the next step, where they
            // become the point two back, the previous point and the current point.
            x0 = x4;
            y0 = y4;

            x1 = x6;
            y1 = y6;

            x2 = x3;
            y2 = y3;
        }
        new PathMeasure(linePath, false);
        canvas.drawPath(linePath, ptLine);
        // The fill path is the curve, then straight down to the baseline under the last value,
        // back to the origin and closed, filled with the gradient paint.
        curvePath.reset();
        curvePath.addPath(linePath);
        curvePath.lineTo(origin.x + stepX * (values.size() - 1), origin.y);
        curvePath.lineTo(origin.x, origin.y);
        curvePath.close();
        canvas.drawPath(curvePath, ptPlot);
    }
}
