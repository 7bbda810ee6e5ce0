/*
 * Stand-in for SmartTable: a table's name, its rows of cells and how cells become text.
 */
package com.bin.david.form.data.table;

import com.bin.david.form.data.TableInfo;
import com.bin.david.form.data.format.IFormat;

public class ArrayTableData<T> {
    private final String tableName;
    private final T[][] data;
    private final TableInfo tableInfo = new TableInfo();
    private IFormat<T> format;

    ArrayTableData(String tableName, T[][] data) {
        this.tableName = tableName;
        this.data = data;
    }

    public String getTableName() {
        return tableName;
    }

    public T[][] getData() {
        return data;
    }

    public void setFormat(IFormat<T> format) {
        this.format = format;
    }

    public String format(T cell) {
        return format != null ? format.format(cell) : String.valueOf(cell);
    }

    public TableInfo getTableInfo() {
        return tableInfo;
    }
}
