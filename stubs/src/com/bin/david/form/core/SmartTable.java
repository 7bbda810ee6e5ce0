/*
 * Stand-in for SmartTable's view (com.bin.david.form), which no registry serves: a plain View that
 * draws its table data as a grid of text cells, one row after another (the table name on top when
 * the config shows titles), each row's cells sharing the width evenly, lines of a cell split at '\n'.
 */
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.bin.david.form.data.format.selected.BaseSelectFormat;
import com.bin.david.form.data.table.ArrayTableData;

import java.util.ArrayList;
import java.util.List;

public class SmartTable<T> extends View {
    private final TableConfig config = new TableConfig();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint grid = new Paint();
    private ArrayTableData<T> tableData;

    public SmartTable(Context context) {
        super(context);
        text.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        text.setColor(Color.BLACK);
        grid.setStyle(Paint.Style.STROKE);
        grid.setColor(Color.GRAY);
    }

    public TableConfig getConfig() {
        return config;
    }

    public ArrayTableData<T> getTableData() {
        return tableData;
    }

    public void setTableData(ArrayTableData<T> tableData) {
        this.tableData = tableData;
        requestLayout();
        invalidate();
    }

    /** The stand-in takes no touches, so no cell is ever selected. */
    public void setSelectFormat(BaseSelectFormat format) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        for (String[] row : rows()) {
            height += rowHeight(row);
        }
        setMeasuredDimension(width, height);
        if (tableData != null) {
            tableData.getTableInfo().getTableRect().set(0, 0, width, height);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = 0;
        for (String[] row : rows()) {
            float height = rowHeight(row);
            float cellWidth = (float) getWidth() / Math.max(1, row.length);
            for (int i = 0; i < row.length; i++) {
                float left = i * cellWidth;
                canvas.drawRect(left, top, left + cellWidth, top + height, grid);
                float y = top + config.horizontalPadding - text.ascent();
                for (String line : row[i].split("\n", -1)) {
                    canvas.drawText(line, left + config.horizontalPadding, y, text);
                    y += text.getFontSpacing();
                }
            }
            top += height;
        }
    }

    private List<String[]> rows() {
        List<String[]> rows = new ArrayList<>();
        if (tableData == null) {
            return rows;
        }
        if (config.showTableTitle) {
            rows.add(new String[]{String.valueOf(tableData.getTableName())});
        }
        for (T[] cells : tableData.getData()) {
            String[] row = new String[cells.length];
            for (int i = 0; i < cells.length; i++) {
                row[i] = String.valueOf(tableData.format(cells[i]));
            }
            rows.add(row);
        }
        return rows;
    }

    private float rowHeight(String[] row) {
        int lines = 1;
        for (String cell : row) {
            lines = Math.max(lines, cell.split("\n", -1).length);
        }
        return lines * text.getFontSpacing() + 2 * config.horizontalPadding;
    }
}
