/*
 * Holds a title with an array of content strings; the constructor and setContent keep the array
 * reference as given, and getContent hands back that same array.
 */
package com.belraren.bean;

public class PositionBean {

    private String[] content;

    private String Title;

    public PositionBean(String Title,String []content) {
        this.Title = Title;
        this.content = content;
    }

    public String[] getContent() {
        return content;
    }

    public String getTitle() {
        return Title;
    }

    public void setContent(String[] content) {
        this.content = content;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }
}
