/*
 * Stand-in for SmartTable: where the table lies in its view, once measured.
 */
package com.bin.david.form.data;

import android.graphics.Rect;

public class TableInfo {
    private final Rect tableRect = new Rect();

    public Rect getTableRect() {
        return tableRect;
    }
}
