/*
 * Stand-in for SmartTable: a table given as rows of cells. Each row's cells share the table's width
 * evenly (cell spans are not drawn).
 */
package com.bin.david.form.data.table;

import com.bin.david.form.core.SmartTable;

public class FormTableData {
    public static <T> ArrayTableData<T> create(SmartTable<T> table, String tableName, int spanSize, T[][] data) {
        return new ArrayTableData<>(tableName, data);
    }
}
