/*
 * Draws a three-point weekly study chart: a grid of six columns and three rows, a smoothed curve
 * with a gradient fill under it, ringed point markers, axis and date labels, and a bitmap bubble
 * over the last point. The constructor reads title, unit label and integer mode from XML
 * attributes, then init converts dp sizes and builds the paints. setValues and setDateLabels
 * supply the data. onDraw sizes the plot once through updateViewSize, maps values to pixel points
 * with unit_h, and passes those points to drawBroken for the curve and fill.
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

import com.belraren.medclass.R;

import app.util.DisplayUtils;
import app.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class StudyWeekView extends View {

    public Context context;
    public String title="本周学习";
    public String unitLabel="小时";
    public boolean showInteger=false;
    public int[] gradientColors=new int[]{
            getResources().getColor(R.color.color_2D99FF),
            getResources().getColor(R.color.color_1A65FF),
            getResources().getColor(R.color.color_802DE6FB)
    };
    /**
     * maxValue is the value at the top grid line. It starts at 18 and setValues can only raise it,
     * always to a multiple of 3, so the four row labels divide evenly (18 gives 0, 6, 12, 18).
     */
    public int viewWidth, viewHeight,maxValue=18;
    public int[] padding=new int[4];//内边距，左上右下
    public Paint linePaint, textPaint, pointPaint;
    public Shader gradient;
    public Point origin=new Point();
    /**
     * scale is the pixel size of 1dp; tick, icon and marker sizes are multiples of it, so they
     * follow screen density.
     */
    public int columnWidth, rowHeight, maxLabelWidth, dateTextWidth, textHeight,scale,tickLength,tickOffset;
    public int labelBaseline, yLabelX, yLabelBaseline, dateX;
    public int pointRadius=3;
    public List<Double> values=new ArrayList<>();
    public String[] dateLabels=new String[]{"02.10-02.16","02.17-02.23","02.24-03.01"};
    public int plotWidth, plotHeight;
    public int primaryColor;
    public int[] iconSize=new int[2];
    public Rect iconSrcRect=new Rect(),iconDestRect=new Rect();
    public Bitmap GreatBitmap;
    public List<Point> points=new ArrayList<>();
    /**
     * Fraction of the neighbouring-point difference used to offset Bezier control points; at 0 the
     * curve segments become straight lines.
     */
    public float smoothness = 0.12f;
    public double unit_h;
    /**
     * Full line height is descent minus ascent, with ascent negative; a null paint yields 0
     * instead of throwing.
     */
    public static float getFontHeight(Paint p) {
        if (p==null)return 0;
        Paint.FontMetrics fontMetrics = p.getFontMetrics();
        return fontMetrics.descent - fontMetrics.ascent;
    }


    /**
     * Needs context already set, because every dp conversion reads it. The bubble bitmap's full
     * size becomes the source rectangle, so drawBitmap scales the whole image into iconDestRect.
     */
    public final void init() {
        scale= DisplayUtils.dpToPx(context,1f);
        iconSize[0] = scale *84;
        iconSize[1] = scale*60;
        tickOffset=scale*6;
        tickLength=scale*11;
        // Integer arithmetic truncates: with scale 3 the centre dot radius is 9/2 = 4 px.
        pointRadius=scale*3/2;
        GreatBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.great);
        iconSrcRect = new Rect(0,0, GreatBitmap.getWidth(), GreatBitmap.getHeight());

        padding[0]= DisplayUtils.dpToPx(context,40);
        padding[1]=DisplayUtils.dpToPx(context,55);
        padding[2]=DisplayUtils.dpToPx(context,40);
        padding[3]=DisplayUtils.dpToPx(context,25);
        primaryColor = getResources().getColor(com.mobile.auth.R.color.colorPrimary);
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(2);
        linePaint.setColor(primaryColor);

        pointPaint = new Paint();
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setAntiAlias(true);
        pointPaint.setColor(Color.WHITE);
        pointPaint.setTextAlign(Paint.Align.LEFT);

        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(DisplayUtils.dpToPx(context,12));
        textPaint.setColor(getResources().getColor(R.color.color_333333));
        textPaint.setTextAlign(Paint.Align.LEFT);
        textHeight = (int) getFontHeight(textPaint);
        // Sample strings reserve space: yLabelX places y labels maxLabelWidth left of the axis,
        // and dateX uses half the date width to centre each date under its point.
        maxLabelWidth= (int) textPaint.measureText("1222");
        dateTextWidth= (int)textPaint.measureText("02.10-02.16");

    }

    public StudyWeekView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Indices 0, 1 and 2 of the StudyDayView styleable hold title, unit label and integer mode;
     * missing or empty strings keep the field defaults. init runs last because it depends on
     * context.
     */
    public StudyWeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StudyDayView);
        String title=ta.getString(0);
        String unitLabel=ta.getString(1);
        this.showInteger=ta.getBoolean(2,false);
        if (!TextUtils.isEmpty(title)){
            this.title=title;
        }
        if (!TextUtils.isEmpty(unitLabel)){
            this.unitLabel=unitLabel;
        }
        ta.recycle();
        init();
    }
    /**
     * Does its work only while viewWidth is 0, so sizes, gradient and origin are fixed on the
     * first draw and are not recomputed if the view is resized later. Example with scale 3 on a
     * 1080x600 px view: padding 120/165/120/75 gives plotWidth 840, columnWidth 140, plotHeight
     * 360, rowHeight 120 and origin (120, 525).
     */
    public final void updateViewSize(){
        if (viewWidth==0) {
            viewWidth = getWidth();
            viewHeight = getHeight();
            plotWidth = viewWidth - padding[0] - padding[2];
            plotHeight = viewHeight - padding[1] - padding[3];
            // The gradient runs from the top to the bottom of the whole view, so each part of the
            // fill takes the colour for its own height rather than being stretched to fit the
            // curve.
            gradient=new LinearGradient(0,0,0,viewHeight,gradientColors,null, Shader.TileMode.CLAMP);
            gradientPaint.setShader(gradient);

            columnWidth = plotWidth / 6;
            rowHeight = plotHeight / 3;
            LogUtil.logInfo("height_broken:" + plotHeight);
            origin.x = padding[0];
            origin.y = viewHeight - padding[3];
        }

    }

    /**
     * Builds one path through points using cubic segments whose control points come from each
     * point's neighbours, in the manner of a Catmull-Rom spline. It strokes that path with
     * linePaint's current colour, then closes a copy down to the x axis to draw the gradient fill.
     * Needs at least two points.
     */
    public final void drawBroken(Canvas canvas){
        linePaint.setStrokeWidth(scale);

        // 相邻点：前前点、前点、当前点、后点
        Point p1 = null, p2 = null, p3 = null, p4 = null;
        int length = points.size();
        Path path = new Path();

        // Only the first pass reads p1 to p3 from the list; after that they slide forward from the
        // previous step, so only p4 is fetched fresh. At either end the missing neighbour is the
        // point itself, which flattens the tangent there.
        for (int i = 0; i < length; i++) {
            // 移动点以便访问前后点
            if (null == p3) {
                Point temp = points.get(i);
                p3 = new Point(temp.x, temp.y);
            }
            if (null == p2) {
                if (i > 0) {
                    Point temp = points.get(i - 1);
                    p2 = new Point(temp.x, temp.y);
                } else {
                    p2 = p3;
                }
            }
            if (null == p1) {
                if (i > 1) {
                    Point temp = points.get(i - 2);
                    p1 = new Point(temp.x, temp.y);
                } else {
                    p1 = p2;
                }
            }
            if (i < length - 1) {
                Point temp = points.get(i + 1);
                p4 = new Point(temp.x, temp.y);
            } else {
                p4 = p3;
            }

            // 第一个点移动到起始位置
            if (i == 0) {
                path.moveTo(p3.x, p3.y);
            } else {
                // 计算控制点
                float ctr1x = p2.x + smoothness * (p3.x - p1.x);
                float ctr1y = p2.y + smoothness * (p3.y - p1.y);
                float ctr2x = p3.x - smoothness * (p4.x - p2.x);
                float ctr2y = p3.y - smoothness * (p4.y - p2.y);

                path.cubicTo(ctr1x, ctr1y, ctr2x, ctr2y, p3.x, p3.y);
            }

            p1 = p2;
            p2 = p3;
            p3 = p4;
        }

        PathMeasure pathMeasure = new PathMeasure(path, false);

                canvas.drawPath(path, linePaint);
                // fillPath is a shared field, so it is reset before the curve is copied in. The
                // lines go from the last point to the axis end six columns right, then back to the
                // origin; close returns to the first point.
                fillPath.reset();
                fillPath.addPath(path);
                fillPath.lineTo(origin.x+6*columnWidth,origin.y);
                fillPath.lineTo(origin.x,origin.y);
                fillPath.close();
        canvas.drawPath(fillPath,gradientPaint);
    }
    public final Paint gradientPaint=new Paint();
    public final Path fillPath=new Path();
    /**
     * Copies the first three labels in order. The list must hold at least three entries or get
     * throws; any extra entries are ignored.
     */
    public void setDateLabels(List<String> labels){
        for (int i = 0; i < dateLabels.length; i++) {
            dateLabels[i]=labels.get(i);
        }
    }

    /**
     * Keeps at most three values. A value above maxValue raises it to the value rounded up to a
     * multiple of 3: 19.2 becomes ceil 20, then 21. maxValue never shrinks. Before layout,
     * viewWidth is 0 and no redraw is posted; the first onDraw still reads the stored values.
     */
    public void setValues(List<Double> set) {
        values.clear();
        for (int i = 0; i < set.size(); i++) {
            if (i>=3)
                break;
            double value = set.get(i);
            if (value>maxValue){
                // 向上取整到3的倍数
                int getInt=(int) Math.ceil(value);
                int mod=getInt%3;
                while (mod!=0){
                    mod=getInt%3;
                    if (mod!=0){
                        getInt+=1;
                    }
                }
                maxValue=getInt;
            }
            values.add(value);
        }
        if (viewWidth>0)
            postInvalidate();
    }
    public boolean showValues=true;
    /**
     * Logging out replaces the data with three zeros and hides the number labels, though maxValue
     * stays as it was. Logging in only turns the labels back on and leaves the values unchanged.
     */
    public void setLogin(boolean isLogin){
        showValues=isLogin;
        if (!isLogin){
            List<Double> actions=new ArrayList<>();
            actions.add(0d);
            actions.add(0d);
            actions.add(0d);
            setValues(actions);
        }
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateViewSize();
        // unit_h is pixels per data unit: plotHeight 360 with maxValue 18 gives 20, so a value of
        // 6.5 sits 130 px above origin.y. The guard skips drawing until layout gives a positive
        // plot area.
        unit_h = (double) plotHeight / maxValue;
        LogUtil.logInfo(maxValue+"unit_h:" + unit_h);
        if (plotWidth <= 0 || plotHeight <= 0 || unit_h == 0)
            return;
        // 画网格
        linePaint.setColor(getResources().getColor(R.color.color_333333));
        linePaint.setStrokeWidth(0.2f);
        yLabelX = origin.x - maxLabelWidth - tickOffset;
        yLabelBaseline = origin.y + textHeight/2-2;
        dateX = origin.x - dateTextWidth / 2;
        labelBaseline = origin.y + textHeight + 6;

        points.clear();
        for (int i = 0; i < values.size(); i++) {
            // Point i sits at column 2i+1, the centre of each pair of columns; with columnWidth
            // 140 and origin.x 120 the x values are 260, 540 and 820.
            int x = origin.x + columnWidth * (i * 2 + 1);
            int y = (int) (origin.y - values.get(i) * unit_h);
            points.add(new Point(x, y));
        }
        //垂直网格线
        for (int i = 0; i < dateLabels.length*2; i++) {
            textPaint.setColor(getResources().getColor(R.color.color_4073FF));
            canvas.drawLine(origin.x+i*columnWidth,origin.y,origin.x+i*columnWidth,origin.y-plotHeight-tickLength,linePaint);
            if (i%2!=0){
                canvas.drawText(dateLabels[i / 2], dateX + i * columnWidth, labelBaseline, textPaint);
            }
        }
        textPaint.setColor(getResources().getColor(R.color.color_1A65FF));
        // Four horizontal lines for rows 0 to 3, each starting tickOffset left of the axis and
        // running tickLength past the plot. Labels are i*maxValue/3 in integer division, with "h"
        // appended unless showInteger is set.
        for (int i = 0; i < 4; i++) {
            canvas.drawLine(origin.x-tickOffset,origin.y-i*rowHeight,origin.x+plotWidth+tickLength,origin.y-i*rowHeight,linePaint);
            if (showInteger)
                canvas.drawText(String.valueOf(i*maxValue/3), yLabelX, yLabelBaseline - rowHeight * i, textPaint);
            else{
                canvas.drawText(i*maxValue/3+"h", yLabelX, yLabelBaseline - rowHeight * i, textPaint);
            }
        }

        // 画曲线
        if (points.size() > 1) {
            drawBroken(canvas);

        }

        // 画点
        for (int i = 0; i < points.size(); i++) {
            int x = points.get(i).x;
            int y = points.get(i).y;

            //点
            pointPaint.setColor(getResources().getColor(R.color.color_333333));
            canvas.drawCircle(x, y, scale*3, pointPaint);
            pointPaint.setColor(Color.WHITE);
            canvas.drawCircle(x, y, scale*2+1, pointPaint);
            pointPaint.setColor(getResources().getColor(R.color.color_333333));
            canvas.drawCircle(x, y, pointRadius, pointPaint);
        }

        // 文字标注
        if (showValues) {
            for (int i = 0; i < points.size(); i++) {
                int x = points.get(i).x;
                int y = points.get(i).y;

                // Only index 2, the last date, gets the bubble. It is 84x60dp, centred on x, with
                // its bottom tickOffset below the point.
                if (i == dateLabels.length - 1) {
                    // Draw bubble
                    iconDestRect.left = x - iconSize[0] / 2;
                    iconDestRect.top = y - iconSize[1] + tickOffset;
                    iconDestRect.right = iconSize[0] / 2 + x;
                    iconDestRect.bottom = y + tickOffset;
                    canvas.drawBitmap(GreatBitmap, iconSrcRect, iconDestRect, null);
                    // 图标文字

                    int centerY = (iconDestRect.top + iconDestRect.bottom) / 2;
                    // The title sits 4dp above the bubble centre and the value one line plus 1dp
                    // below it. In integer mode the cast truncates, so 6.9 shows as 6 followed by
                    // unitLabel.
                    int valueBaseline = centerY - scale * 4;
                    int titleTextWidth = (int) textPaint.measureText(title);
                    String unit=String.valueOf(values.get(i))+this.unitLabel;
                    if (showInteger)
                        unit=(int)values.get(i).doubleValue()+this.unitLabel;
                    int unitWidth = (int) textPaint.measureText(unit);
                    textPaint.setColor(getResources().getColor(R.color.color_EBF3FF));
                    canvas.drawText(title, x - titleTextWidth / 2, valueBaseline, textPaint);
                    textPaint.setColor(getResources().getColor(R.color.color_333333));
                    canvas.drawText(unit, x - unitWidth / 2, valueBaseline + textHeight + scale, textPaint);

                } else {
                    textPaint.setColor(getResources().getColor(R.color.color_333333));
                    String value=String.valueOf(values.get(i));
                    if (showInteger)
                        value=String.valueOf((int)values.get(i).doubleValue());
                    // Other values are centred on x, with the baseline textHeight plus a third of
                    // tickOffset above the point.
                    canvas.drawText(value, x - textPaint.measureText(value) / 2f, y - tickOffset / 3 - textHeight, textPaint);

                }
            }

        }
    }
}
