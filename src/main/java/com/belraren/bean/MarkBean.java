/*
 * Pairs a PageBean with a boolean mark flag; page stays null and the flag false until their
 * setters are called.
 */
package com.belraren.bean;

import com.belraren.bean.epub.PageBean;

public class MarkBean {
    private PageBean page;
    private boolean isMark;

    public PageBean getPage() {
        return page;
    }

    public boolean isMark() {
        return isMark;
    }

    public void setMark(boolean mark) {
        isMark = mark;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }
}
