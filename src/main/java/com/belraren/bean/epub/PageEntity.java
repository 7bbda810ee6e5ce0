package com.belraren.bean.epub;

public class PageEntity {

    private String chapterDBkey;
    private String pageDBkey;
    private String dirTitle;

    public String getChapterDBkey() {
        return chapterDBkey;
    }

    public void setChapterDBkey(String chapterDBkey) {
        this.chapterDBkey = chapterDBkey;
    }

    public String getPageDBkey() {
        return pageDBkey;
    }

    public void setPageDBkey(String pageDBkey) {
        this.pageDBkey = pageDBkey;
    }

    public String getDirTitle() {
        return dirTitle;
    }

    public void setDirTitle(String dirTitle) {
        this.dirTitle = dirTitle;
    }
}
