/*
 * Draws a seven-column chart of daily values: dates along the bottom, four horizontal grid lines
 * with value labels, a smoothed curve over a gradient-filled area, ringed dots, and optional value
 * labels, where the last label sits on an icon with the today and unit texts. The constructor
 * reads two optional strings and calls initPaints, which sets dp-based sizes, paints and label
 * metrics. The chart geometry is set by initLayout during the first onDraw that sees a nonzero
 * width. setValues, setDemoData and setLogin replace the data and keep maxValue at 180 or more.
 * Each onDraw rescales to maxValue and rebuilds points, which drawCurve reads together with
 * values, origin and stepX.
 */
package com.belraren.view;

import android.content.Context;
import android.content.res.TypedArray;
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
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.mobile.auth.R;

import app.util.DisplayUtils;
import app.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class StudyDayView extends View {
    public Context context;
    /**
     * chartWidth and chartHeight are the area inside padding; stepX is the gap between the seven
     * columns and stepY the gap between the four grid lines. initLayout fills all of these.
     */
    public int chartWidth, chartHeight, viewWidth, viewHeight, stepX, stepY;
    public int labelHeight, yLabelWidth, dateLabelWidth, dateLabelX;
    /**
     * The gradient has no stop positions, so these three colors spread evenly from the top of the
     * view to its bottom.
     */
    public int[] gradientColors = new int[]{getResources().getColor(2131099809),
            getResources().getColor(2131099808),
            getResources().getColor(2131099975)};
    /**
     * Pixels per value unit, recomputed in every onDraw as chartHeight / maxValue.
     */
    public double scaleY;
    /**
     * Top of the y axis; setValues never lets it fall below 180.
     */
    public int maxValue = 180;
    public Shader areaShader; // 多色渐染器
    /**
     * Indices are left, top, right and bottom: initLayout subtracts 0 and 2 from the width,
     * subtracts 1 and 3 from the height, and places origin at left 0 and bottom 3.
     */
    public int[] padding = new int[4];
    public int lineColor; // 折线颜色
    public Paint linePaint; // 折线画笔
    public Paint areaPaint; // 折线面积画笔
    public Paint textPaint; // 文字画笔
    public Paint dotPaint; // 数据记录点画笔

    /**
     * Bottom-left corner of the chart, where the baseline meets the first column.
     */
    public Point origin = new Point();
    public Path linePath; // 折线路径
    public Path areaPath; // 面积路径
    public int tickLength; // 刻度线长度
    public int spacing; // 间距尺寸
    public int dateLabelY, valueLabelX, valueLabelY;
    public int unitPx;
    /**
     * Replaced in initPaints by 1.5 dp rounded down to whole pixels.
     */
    public int dotRadius = 3;
    public String todayText = "今日学习", unitText = "分钟";
    /**
     * onDraw reads exactly indices 0 to 6; the entry equal to "今日" is drawn in its own color.
     */
    public String[] dateLabels = new String[]{"02.16", "02.17", "02.18", "02.19", "02.20", "02.21", "今日"};
    public int[] iconSize = new int[2];
    public Bitmap iconBitmap;
    public Rect iconSrc = new Rect();
    public Rect iconDst = new Rect();
    /**
     * Values are truncated to int by setValues; points is rebuilt from them on every draw.
     */
    public List<Integer> values = new ArrayList<>();
    public boolean showValues = true;
    public List<Point> points = new ArrayList<>();
    /**
     * This is the fraction of the neighbour distance used to offset the Bezier control points. For
     * example, with 0.12 and a 100 px gap the offset is 12 px.
     */
    public float smoothness = 0.12f; // 控制曲线平滑程度，值越小越尖锐

    public StudyDayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StudyDayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attribute index 0 is the today text and index 1 is the unit text; an empty or missing
        // value keeps the default.
        TypedArray a = context.obtainStyledAttributes(attrs, com.belraren.medclass.R.styleable.StudyDayView);
        String todayText = a.getString(0);
        String unitText = a.getString(1);
        if (!TextUtils.isEmpty(todayText))
            this.todayText = todayText;
        if (!TextUtils.isEmpty(unitText))
            this.unitText = unitText;
        // The array is recycled only after both strings have been read.
        a.recycle();
        this.context = context;
        initPaints(); // 初始化画笔等工具类
    }

    // 初始化尺寸、图标、画笔与路径
    public final void initPaints() {
        // unitPx is pixels per dp, and the sizes below are dp multiples: the icon is 84 by 60 dp,
        // spacing is 6 dp, the tick overhang is 11 dp, and dotRadius is 1.5 dp with integer
        // rounding (unitPx 3 gives 4 px).
        unitPx = DisplayUtils.dpToPx(context, 1);
        iconSize[0] = 42 * 2 * unitPx;
        iconSize[1] = 30 * 2 * unitPx;
        spacing = 3 * 2 * unitPx;
        tickLength = (int) (5.5 * 2 * unitPx);
        dotRadius = unitPx * 3 / 2;
        iconBitmap = BitmapFactory.decodeResource(getResources(), 2131690033);
        // The source rect covers the whole bitmap, so drawBitmap scales it into iconDst.
        iconSrc = new Rect(0, 0, iconBitmap.getWidth(), iconBitmap.getHeight());
        //填充间距
        padding[0] = DisplayUtils.dpToPx(context, 40);
        padding[1] = DisplayUtils.dpToPx(context, 55);
        padding[2] = DisplayUtils.dpToPx(context, 40);
        padding[3] = DisplayUtils.dpToPx(context, 25);
        lineColor = getResources().getColor(R.color.colorPrimary);
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(2f);
        linePaint.setColor(lineColor);
        dotPaint = new Paint();
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(Color.WHITE);
        dotPaint.setTextAlign(Paint.Align.LEFT);
        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(DisplayUtils.dpToPx(context, 12));
        textPaint.setColor(getResources().getColor(2131099805));
        textPaint.setTextAlign(Paint.Align.LEFT);
        // labelHeight spans ascent to descent. The two widths are measured on fixed sample strings
        // and used as offsets for every y label and date label, whatever each label's own width.
        labelHeight = (int) textHeight(textPaint);
        yLabelWidth = (int) textPaint.measureText("120");
        dateLabelWidth = (int) textPaint.measureText("02.20");
        areaPaint = new Paint();
        linePath = new Path();
        areaPath = new Path();
    }

    //填充图表坐标
    public final void initLayout() {
        // Runs only while viewWidth is still 0, so the first nonzero size sets the geometry for
        // all later draws.
        if (viewWidth == 0) {
            viewWidth = getWidth(); // 获取视图的宽度
            viewHeight = getHeight(); // 获取视图的高度
            chartWidth = viewWidth - padding[0] - padding[2]; // 图表宽度
            chartHeight = viewHeight - padding[1] - padding[3]; // 图表高度
            // 初始化折线面积渐变器
            areaShader = new LinearGradient(0, 0, 0, viewHeight, gradientColors, null, Shader.TileMode.CLAMP);
            areaPaint.setShader(areaShader); // 设置画笔渐变器
            // 计算每个数据点的宽度
            stepX = chartWidth / 6;
            stepY = chartHeight / 3;
            LogUtil.logInfo("height_broken:" + chartHeight);
            // 计算x轴原点坐标
            origin.x = padding[0];
            origin.y = viewHeight - padding[3];
        }
    }

    // 绘制文字高度，用来居中显示
    public static float textHeight(Paint paint) {
        // A null paint gives height 0.
        if (paint == null)
            return 0;
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return (fontMetrics.descent - fontMetrics.ascent);
    }

    // 绘制平滑曲线以及填充区域
    public final void drawCurve(Canvas canvas) {
        // The curve is one dp wide. onDraw set the thinner grid stroke and the color, and the
        // color is left unchanged here.
        linePaint.setStrokeWidth(unitPx);
        Path path = new Path();
        // onDraw calls this only when there are at least two points.
        int n = points.size();
        // 用于存储前一个点的坐标
        float prevX = Float.NaN;
        float prevY = Float.NaN;
        // 用于存储前前一个点的坐标
        float prevXPrev = Float.NaN;
        float prevYPrev = Float.NaN;
        // 用于存储当前点的坐标
        float curX = Float.NaN;
        float curY = Float.NaN;
        // 用于存储下一个点的坐标
        float nextX = Float.NaN;
        float nextY = Float.NaN;
        // A sliding window: curX is read from points only on the first pass and then carried in
        // from nextX, and the NaN checks for prev and prevPrev only fire on the first pass too. At
        // i = 0 both equal the first point.
        for (int i = 0; i < n; i++) {
            if (Float.isNaN(curX)) {
                Point point = points.get(i);
                curX = point.x;
                curY = point.y;
            }
            if (Float.isNaN(prevX)) {
                if (i > 0) {
                    Point point = points.get(i - 1);
                    prevX = point.x;
                    prevY = point.y;
                } else {
                    // 前一个点是当前点
                    prevX = curX;
                    prevY = curY;
                }
            }
            if (Float.isNaN(prevXPrev)) {
                if (i > 1) {
                    Point point = points.get(i - 2);
                    prevXPrev = point.x;
                    prevYPrev = point.y;
                } else {
                    // 前前一个点是前一个点
                    prevXPrev = prevX;
                    prevYPrev = prevY;
                }
            }
            // 预判下一个点，保证不会超出边界
            if (i < n - 1) {
                Point point = points.get(i + 1);
                nextX = point.x;
                nextY = point.y;
            } else {
                // 下一个点等于当前点
                nextX = curX;
                nextY = curY;
            }
            // Trace for (0,100), (100,50), (200,80) with 0.12. At i = 1, prev and prevPrev are
            // both (0,100). Control 1 is (0+12, 100-6) = (12,94). Control 2 is (100-24, 50+2.4) =
            // (76,52.4).
            if (i == 0) {
                // 将Path移动到开始点
                path.moveTo(curX, curY);
            } else {
                // 计算控制点1（基于前一个点）
                float controlPointPrevX = prevX + smoothness * (curX - prevXPrev);
                float controlPointPrevY = prevY + smoothness * (curY - prevYPrev);
                // 计算控制点2（基于后一个点）
                float controlPointNextX = curX - smoothness * (nextX - prevX);
                float controlPointNextY = curY - smoothness * (nextY - prevY);
                // 使用三次贝塞尔曲线绘制平滑线
                path.cubicTo(controlPointPrevX, controlPointPrevY,
                        controlPointNextX, controlPointNextY, curX, curY);
            }
            // 更新点的坐标
            prevXPrev = prevX;
            prevYPrev = prevY;
            prevX = curX;
            prevY = curY;
            curX = nextX;
            curY = nextY;
        }
        new PathMeasure(path, false);
        // 绘制线条
        canvas.drawPath(path, linePaint);
        // areaPath is a reused field, so it is cleared before each frame. The copied curve starts
        // with its own moveTo, and close returns to that first point.
        areaPath.reset();
        areaPath.addPath(path);
        // 底部x轴多点路径，底边闭合
        areaPath.lineTo(origin.x + stepX * (values.size() - 1), origin.y); // 添加底边
        areaPath.lineTo(origin.x, origin.y); // 回到原点
        areaPath.close();
        // 绘制填充区域
        canvas.drawPath(areaPath, areaPaint);
    }

    /**
     * Seven fixed values whose largest is 150, so maxValue stays 180.
     */
    public void setDemoData() {
        showValues = true;
        ArrayList<Double> values = new ArrayList<>();
        values.add(98D);
        values.add(5D);
        values.add(0D);
        values.add(0D);
        values.add(60D);
        values.add(108D);
        values.add(150D);
        setValues(values);
    }

    /**
     * Copies exactly dateLabels.length (seven) entries. labels must have at least that many, and
     * any extra entries are ignored.
     */
    public void setDateLabels(List<String> labels) {
        for (int i = 0; i < dateLabels.length; i++) {
            dateLabels[i] = labels.get(i);
        }
    }

    /**
     * maxValue tracks the integer part of the largest value. For example, 250.7 gives 250, and
     * inputs that are all below 180 give 180. Each value is truncated, so 59.9 is stored as 59.
     */
    public void setValues(List<Double> values) {
        this.values.clear();
        maxValue = 0;
        for (int i = 0; i < values.size(); i++) {
            double value = values.get(i);
            if (value > (double) maxValue)
                maxValue = (int) value;
            this.values.add((int) value);
        }
        if (maxValue == 0 || maxValue < 180) maxValue = 180;
        // Before the view has a width, no redraw is requested; the first onDraw reads the new
        // values.
        if (viewWidth > 0) postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // initLayout must run first because everything below uses chartHeight, stepX and origin.
        initLayout();
        // For example, chartHeight 300 and maxValue 180 give about 1.667 px per unit, so a value
        // of 90 sits 150 px above the baseline.
        scaleY = (double) chartHeight / (double) maxValue;
        LogUtil.logInfo(maxValue + "unit_h:" + scaleY);
        if (chartWidth <= 0 || chartHeight <= 0 || scaleY == 0)
            return;
        // This color and the 0.2 px stroke are for the grid lines.
        linePaint.setColor(getResources().getColor(2131099805));
        linePaint.setStrokeWidth(0.2f * 1);
        // Value labels end spacing px left of the axis. Each date label is centered on its column
        // using the fixed dateLabelWidth, with its baseline one label height plus 6 px below the
        // chart baseline.
        valueLabelX = origin.x - yLabelWidth - spacing;
        valueLabelY = origin.y + labelHeight / 2 - 2;
        dateLabelX = origin.x - dateLabelWidth / 2;
        dateLabelY = origin.y + labelHeight + 6;
        // 计算记录点并保存到集合中
        points.clear();
        for (int i = 0; i < values.size(); i++) {
            int x = origin.x + stepX * i;
            int y = (int) (origin.y - values.get(i) * scaleY);
            points.add(new Point(x, y));
        }
        // 绘制x轴标签和分割线
        for (int i = 0; i < 7; i++) {
            if (dateLabels[i].equals("今日")) {
                textPaint.setColor(getResources().getColor(2131099700));
            } else {
                textPaint.setColor(getResources().getColor(2131099713));
            }
            canvas.drawLine(origin.x + stepX * i, origin.y,
                    origin.x + stepX * i, origin.y - chartHeight - tickLength, linePaint);
            canvas.drawText(dateLabels[i], dateLabelX + stepX * i,
                    dateLabelY, textPaint);
        }
        // 绘制y轴标签以及x轴平行线
        textPaint.setColor(getResources().getColor(2131099808));
        // Lines sit at 0, 1/3, 2/3 and the full height, with integer labels maxValue*i/3. For
        // example, 180 gives 0, 60, 120, 180, and 250 gives 0, 83, 166, 250.
        for (int i = 0; i < 4; i++) {
            canvas.drawLine(origin.x - spacing, origin.y - stepY * i,
                    origin.x + chartWidth + tickLength, origin.y - stepY * i, linePaint);
            canvas.drawText(String.valueOf(maxValue * i / 3), valueLabelX, valueLabelY - stepY * i, textPaint);
        }
        if (points.size() > 1)
            drawCurve(canvas);
        // 绘制数据点
        for (int i = 0; i < values.size(); i++) {
            int valueX = origin.x + stepX * i;
            int valueY = (int) (origin.y - values.get(i) * scaleY);
            dotPaint.setColor(getResources().getColor(2131099805));
            canvas.drawCircle(valueX, valueY, 3 * unitPx, dotPaint);
            dotPaint.setColor(Color.WHITE);
            canvas.drawCircle(valueX, valueY, 2 * unitPx + 1, dotPaint);
            dotPaint.setColor(getResources().getColor(2131099805));
            canvas.drawCircle(valueX, valueY, dotRadius, dotPaint);
        }
        if (showValues) {
            for (int i = 0; i < values.size(); i++) {
                int valueX = origin.x + stepX * i;
                int valueY = (int) (origin.y - values.get(i) * scaleY);
                int textWidth = (int) textPaint.measureText(String.valueOf(values.get(i)));
                // The last value gets the icon with two text lines; the others get their number
                // centered above the point, raised by spacing/3 plus one label height.
                if (i == values.size() - 1) {
                    // 最后一个点特殊绘制（含图标和特殊文字）
                    iconDst.left = valueX - iconSize[0] / 2;
                    iconDst.top = valueY - iconSize[1] + spacing;
                    iconDst.right = valueX + iconSize[0] / 2;
                    iconDst.bottom = valueY + spacing;
                    canvas.drawBitmap(iconBitmap, iconSrc, iconDst, null);
                    // 绘制文字居中
                    int startY = (iconDst.top + iconDst.bottom) / 2 - unitPx * 2 * 2;
                    int todayWidth = (int) textPaint.measureText(todayText);
                    String text = String.valueOf(values.get(i)) + unitText;
                    int vWidth = (int) textPaint.measureText(text);
                    textPaint.setColor(getResources().getColor(2131099700));
                    canvas.drawText(todayText, valueX - todayWidth / 2, startY, textPaint);
                    textPaint.setColor(getResources().getColor(2131099805));
                    // 计算分钟文字位置
                    canvas.drawText(text, valueX - vWidth / 2, startY + labelHeight + unitPx, textPaint);
                } else {
                    textPaint.setColor(getResources().getColor(2131099805));
                    canvas.drawText(String.valueOf(values.get(i)), valueX - textWidth / 2f, valueY - spacing / 3 - labelHeight, textPaint);
                }
            }
        }
    }

    /**
     * true loads the demo data with labels shown. false loads seven zeros with labels hidden. Both
     * go through setValues, so maxValue becomes 180.
     */
    public void setLogin(boolean isLogin) {
        this.showValues = isLogin;
        if (isLogin) {
            setDemoData();
        } else {
            ArrayList<Double> values = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                double e = 0D;
                values.add(e);
            }
            setValues(values);
        }
    }
}
