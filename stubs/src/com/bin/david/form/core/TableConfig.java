/*
 * Stand-in for SmartTable (com.bin.david.form), which no registry serves: how a SmartTable is drawn.
 * The stand-in draws no sequence (row/column number) bars and no count row, so those settings are
 * taken and not used.
 */
package com.bin.david.form.core;

import com.bin.david.form.data.format.bg.BaseBackgroundFormat;

public class TableConfig {
    boolean showTableTitle = true;
    int horizontalPadding = 10;

    public TableConfig setShowTableTitle(boolean show) {
        showTableTitle = show;
        return this;
    }

    public TableConfig setHorizontalPadding(int padding) {
        horizontalPadding = padding;
        return this;
    }

    public TableConfig setCountBackground(BaseBackgroundFormat format) {
        return this;
    }

    public TableConfig setShowXSequence(boolean show) {
        return this;
    }

    public TableConfig setShowYSequence(boolean show) {
        return this;
    }
}
