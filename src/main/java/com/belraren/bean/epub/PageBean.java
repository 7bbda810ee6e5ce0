/*
 * Represents one rendered page: its title key, page number, raw text, the LineBean rows it shows
 * and the total page count, plus a separately stored map key.
 */
package com.belraren.bean.epub;

import java.io.Serializable;
import java.util.List;

public class PageBean implements Serializable {
    private String mapDBKey;
    private String pageTitle;//章/节/XHTMLkey
    private int pageNumber;//第几页
    private String pageContent;//本页内容
    /**
     * Holds the caller's list directly; no copy is made.
     */
    private List<LineBean> contents;//本页具体内容
    private int PageCount;//总页数
    /**
     * Builds a key from the title and number, so title "ch1" on page 3 gives "ch1_3" and a null
     * title gives "null_3"; it does not read mapDBKey.
     */
    public String getDBKey() {
        return pageTitle + "_" + pageNumber;
    }
    public List<LineBean> getContents() {
        return contents;
    }

    public String getMapDBKey() {
        return mapDBKey;
    }

    public String getPageContent() {
        return pageContent;
    }

    public int getPageCount() {
        return PageCount;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public String getPageTitle() {
        return pageTitle;
    }
    public void setContents(List<LineBean> contents) {
        this.contents = contents;
    }

    public void setMapDBKey(String mapDBKey) {
        this.mapDBKey = mapDBKey;
    }

    public void setPageContent(String pageContent) {
        this.pageContent = pageContent;
    }

    public void setPageCount(int pageCount) {
        PageCount = pageCount;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }
}
