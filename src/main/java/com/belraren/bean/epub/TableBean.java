/*
 * Models a table as rows (Tr), each holding cells (Td) with a row span, column span and text, plus
 * an edit flag and an int max on the table itself.
 */
package com.belraren.bean.epub;

import java.util.ArrayList;

public class TableBean {

    private boolean canEdit;

    private ArrayList<Tr> trs;

    private int max;

    public int getMax() {
        return max;
    }

    public ArrayList<Tr> getTrs() {
        return trs;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public void setMax(int max) {
        this.max = max;
    }

    /**
     * Stores the list reference as given, so later edits by the caller change this table's rows.
     */
    public void setTrs(ArrayList<Tr> trs) {
        this.trs = trs;
    }

    /**
     * Static nested classes, so rows and cells can be created without a TableBean instance.
     */
    public static class Tr {

        private ArrayList<Td> tds;

        public ArrayList<Td> getTds() {
            return tds;
        }

        public void setTds(ArrayList<Td> tds) {
            this.tds = tds;
        }

        public static class Td {

            /**
             * Spans are plain ints starting at 0, so a cell whose span was never set reports 0,
             * not 1.
             */
            private int rowSpan;//合并的行数
            private int colSpan;//合并的列数
            private String content;//内容

            public int getColSpan() {
                return colSpan;
            }

            public String getContent() {
                return content;
            }

            public int getRowSpan() {
                return rowSpan;
            }

            public void setColSpan(int colSpan) {
                this.colSpan = colSpan;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setRowSpan(int rowSpan) {
                this.rowSpan = rowSpan;
            }
        }
    }
}
