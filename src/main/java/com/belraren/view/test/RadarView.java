/*
 * Draws a radar chart with one axis per label and two overlaid value series. setData copies the
 * labels and both series and sets the angle between axes. onDraw then derives the radius from the
 * view size and paddings and, when there are at least three labels, draws the grid rings, spokes
 * with markers, wrapped labels, then the primary and secondary polygons. All drawing methods share
 * the center, radius, angleStep and paint fields that onDraw, setData and initView set.
 */
package com.belraren.view.test;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.util.DisplayUtils;

import com.belraren.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 雷达图
 */
public class RadarView extends View {

    /**
     * 画笔
     */
    public Paint linePaint, dataPaint;

    //宽
    public int viewWidth;

    //高
    public int viewHeight;

    //半径
    public float radius;

    //x轴原点
    public int centerX;

    //y轴原点
    public int centerY;

    //线颜色
    public int lineColor = 0;

    //点填充颜色
    public int pointFillColor = 0;

    public int textColor = 0;

    public int secondaryColor = 0;

    public int primaryColor = 0;

    /**
     * Angle in radians between neighbouring axes. setData replaces it with 2π divided by the label
     * count, so 6 labels give π/3, or 60 degrees.
     */
    public float angleStep = 10.0f;

    public float markerHalfSize = 3;

    public float dotRadius = 3;

    public TextPaint textPaint;

    public ArrayList<String> labels = new ArrayList<>();

    public ArrayList<Double> secondaryValues = new ArrayList<>();

    public ArrayList<Double> primaryValues = new ArrayList<>();

    public float maxValue = 100;

    public int textSize = 11;

    /**
     * In pixels after initView. onDraw keeps this much horizontal room outside the chart for
     * labels, and drawLabels uses it as the width of each label box.
     */
    public int horizontalPadding = 80;

    public int verticalPadding = 50;

    public RadarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Draws a spoke from the center to each axis tip, then a square marker there, filled with
     * pointFillColor and outlined in lineColor. Each spoke uses whatever style and color linePaint
     * was left in. onDraw makes that stroke and lineColor by calling drawGrid first, and after
     * that the loop restores them after every marker.
     */
    public final void drawVertexMarkers(Canvas canvas) {
        Path path = new Path();

        for (int i = 0; i < labels.size(); i++) {
            path.reset();
            path.moveTo(centerX, centerY);
            // Angle 0 points straight up, and angles grow clockwise because screen y grows
            // downward. With 4 labels, axis 1 lands at (centerX + radius, centerY).
            float x = (float) (centerX + radius * Math.sin(angleStep * i));
            float y = (float) (centerY - radius * Math.cos(angleStep * i));
            path.lineTo(x, y);
            canvas.drawPath(path, linePaint);
            RectF rectF = new RectF(x - markerHalfSize, y - markerHalfSize, x + markerHalfSize, y + markerHalfSize);
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(pointFillColor);
            canvas.drawRect(rectF, linePaint);
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(lineColor);
            canvas.drawRect(rectF, linePaint);
        }
    }

    /**
     * Draws five concentric polygons at 2/6 through 6/6 of the radius. The innermost ring
     * therefore sits at one third, the same fraction at which drawDataPolygon's first value
     * segment ends.
     */
    public final void drawGrid(Canvas canvas) {
        Path path = new Path();
        float gridSpacing = radius / 6f;
        for (int i = 2; i < 7; i++) {
            float currentRadius = i * gridSpacing;
            path.reset();
            for (int j = 0; j < labels.size(); j++) {
                if (j == 0) {
                    path.moveTo(centerX, centerY - currentRadius);
                } else {
                    float x = (float) (centerX + currentRadius * Math.sin(angleStep * j));
                    float y = (float) (centerY - currentRadius * Math.cos(angleStep * j));
                    path.lineTo(x, y);
                }
            }
            path.close();
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(lineColor);
            canvas.drawPath(path, linePaint);
        }
    }

    /**
     * Plots one series, in the color the caller set on dataPaint, as a dot on each axis plus an
     * outline and a faint fill. dataPoints is read at every label index, so it needs one value per
     * label.
     */
    public final void drawDataPolygon(Canvas canvas, ArrayList<Double> dataPoints) {
        Path path = new Path();
        dataPaint.setAlpha(255);
        dataPaint.setStyle(Paint.Style.FILL);
        // The scale is piecewise linear: values up to maxValue/5 fill the inner third of the
        // radius, and the rest fill the outer two thirds. With maxValue 100, a value of 10 gives
        // 0.3333*10/20 ≈ 0.167, and 60 gives 0.6667*(40/80)+0.3333 ≈ 0.667.
        float firstSegmentBoundary = maxValue / 5f;

        for (int k = 0; k < labels.size(); k++) {
            double scaleRatio = dataPoints.get(k) > maxValue ? 1.0 :
                    dataPoints.get(k) <= firstSegmentBoundary ?
                            (0.3333 * (dataPoints.get(k) / firstSegmentBoundary)) :
                            ((0.6667000000000001 * ((dataPoints.get(k) - firstSegmentBoundary) / (maxValue - firstSegmentBoundary))) + 0.3333);

            if (scaleRatio < 0) {
                scaleRatio = 0;
            }
            if (scaleRatio > 1) {
                scaleRatio = 1;
            }

            float x = (float) (centerX + radius * Math.sin(angleStep * k) * scaleRatio);
            float y = (float) (centerY - radius * Math.cos(angleStep * k) * scaleRatio);

            if (k == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            canvas.drawCircle(x, y, dotRadius, dataPaint);
        }

        path.close();
        dataPaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, dataPaint);

        // Alpha 51 is one fifth of 255, so this pass fills the area faintly under the opaque
        // outline. Because onDraw draws the primary series first, the secondary series ends up on
        // top.
        dataPaint.setAlpha(51);
        dataPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawPath(path, dataPaint);
    }

    /**
     * Places each label in a horizontalPadding by verticalPadding box just beyond its axis tip,
     * wraps the text to fit that box, and draws it with a StaticLayout.
     */
    public final void drawLabels(Canvas canvas) {
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float textHeight = fontMetrics.bottom - fontMetrics.top;
        int halfVertical = verticalPadding / 2;
        int halfHorizontal = horizontalPadding / 2;
        float labelRadius = radius + halfVertical;

        for (int m = 0; m < labels.size(); m++) {
            // The box center sits radius + halfVertical out vertically but radius + halfHorizontal
            // out horizontally, so side labels clear the chart by half their wider box.
            int labelX = (int) (centerX + (labelRadius + halfHorizontal - halfVertical) * Math.sin(angleStep * m));
            int labelY = (int) (centerY - labelRadius * Math.cos(angleStep * m));

            Rect boundingRect = new Rect(labelX - halfHorizontal, labelY - halfVertical,
                    labelX + halfHorizontal, labelY + halfVertical);

            String labelText = labels.get(m);

            Vector<String> wrappedLines = wrapText(textPaint, labelText, boundingRect.height(), boundingRect.width());

            String combinedText = joinLines(wrappedLines);

            StaticLayout staticLayout = new StaticLayout(combinedText, textPaint, boundingRect.width(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);

            canvas.save();
            textPaint.setTextAlign(Paint.Align.CENTER);
            // Moves the origin to the box's horizontal center, and down far enough that the
            // wrapped lines, counted at textHeight each, are centered vertically. save and restore
            // stop this translation from carrying over to the next label.
            canvas.translate(boundingRect.left + boundingRect.width() / 2,
                    boundingRect.top + (boundingRect.height() - wrappedLines.size() * textHeight) / 2);
            staticLayout.draw(canvas);
            canvas.restore();
        }
    }

    public final float getTextHeight(TextPaint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return fontMetrics.bottom - fontMetrics.top;
    }

    /**
     * Splits text by single characters, not words, so a line can break mid-word. Each character's
     * width is rounded up before adding, and a newline ends a line without being kept. Output
     * stops once maxHeight/textHeight lines exist; for example, a 50 px box with 20 px lines keeps
     * at most 2 lines. Empty text gives no lines.
     */
    public Vector<String> wrapText(TextPaint paint, String text, float maxHeight, float maxWidth) {
        int currentLineCount = 0;
        Vector<String> lines = new Vector<>();
        float textHeight = getTextHeight(paint);
        int maxLines = (int) (maxHeight / textHeight);
        char[] charObjects;
        int startIndex = 0;
        int lineWidth = 0;
        int charCount = text.length();

        for (int i = 0; i < charCount; i++) {
            char currentChar = text.charAt(i);
            float[] charWidthArray = new float[1];
            charObjects = new char[]{currentChar};

            paint.getTextWidths(String.valueOf(charObjects), charWidthArray);

            if (currentChar == '\n') {
                currentLineCount++;
                lines.addElement(text.substring(startIndex, i));
                startIndex = i + 1;
                lineWidth = 0;
            } else {
                lineWidth += (int) Math.ceil(charWidthArray[0]);
                if (lineWidth > maxWidth) {
                    currentLineCount++;
                    // The overflowing character is not part of this line. i-- makes the next pass
                    // measure it again as the first character of the new line.
                    lines.addElement(text.substring(startIndex, i));
                    startIndex = i;
                    i--;
                    lineWidth = 0;
                } else if (i == charCount - 1) {
                    currentLineCount++;
                    lines.addElement(text.substring(startIndex, charCount));
                }
            }

            if (currentLineCount == maxLines) {
                break;
            }
        }

        return lines;
    }

    /**
     * Runs once from the constructor. It converts the dp defaults to pixels in place, so a second
     * call would scale them twice, then loads the colors and builds the three paints.
     */
    public final void initView(Context context) {
        markerHalfSize = DisplayUtils.dpToPx(context, markerHalfSize);
        dotRadius = DisplayUtils.dpToPx(context, dotRadius);
        textSize = DisplayUtils.dpToPx(context, textSize);
        horizontalPadding = DisplayUtils.dpToPx(context, horizontalPadding);
        verticalPadding = DisplayUtils.dpToPx(context, verticalPadding);

        lineColor = ContextCompat.getColor(context, R.color.ethics_line_color);
        pointFillColor = ContextCompat.getColor(context, R.color.ethics_point_fill_color);
        textColor = ContextCompat.getColor(context, R.color.textGrey444);
        primaryColor = ContextCompat.getColor(context, R.color.layout_storke_nd);
        secondaryColor = ContextCompat.getColor(context, R.color.secondary_color);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);

        dataPaint = new Paint();
        dataPaint.setAntiAlias(true);
        dataPaint.setColor(primaryColor);

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        float pixelSize = textSize;
        textPaint.setTextSize(pixelSize);
        textPaint.setColor(textColor);
    }

    /**
     * 设置数据
     */
    public void setData(List<String> titles, ArrayList<Double> mine, ArrayList<Double> myFriend) {
        labels.clear();
        primaryValues.clear();
        secondaryValues.clear();

        labels.addAll(titles);
        primaryValues.addAll(mine);
        secondaryValues.addAll(myFriend);

        // With no labels, angleStep keeps its old value and no division by zero occurs.
        if (labels.size() > 0) {
            angleStep = (float) ((2 * Math.PI) / labels.size());
        }
        invalidate();
    }

    public final String joinLines(Vector<String> words) {
        StringBuilder result = new StringBuilder();
        for (String word : words) {
            result.append(word);
            result.append("\n");
        }

        return result.toString();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (viewWidth == 0 || viewHeight == 0) {
            viewWidth = getWidth();
            viewHeight = getHeight();
        }

        // Integer halves minus the paddings leave room for the labels. For example, a 1080 by 800
        // px view with paddings of 240 and 150 px gives min(300, 250) = 250.
        radius = Math.min(viewWidth / 2 - horizontalPadding, viewHeight / 2 - verticalPadding);
        // A polygon needs at least three axes, and a radius of zero or less means the paddings
        // leave no room for the chart.
        if (radius > 0 && labels.size() > 2) {
            centerX = viewWidth / 2;
            centerY = viewHeight / 2;
            drawGrid(canvas);
            drawVertexMarkers(canvas);
            drawLabels(canvas);
            dataPaint.setColor(primaryColor);
            drawDataPolygon(canvas, primaryValues);
            dataPaint.setColor(secondaryColor);
            drawDataPolygon(canvas, secondaryValues);
        }
    }
}
