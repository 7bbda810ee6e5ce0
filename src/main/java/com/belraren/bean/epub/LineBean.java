/*
 * Describes one laid-out line of text: the TxtChar list and string content that make it up, its
 * starting x and y, alignment, height, whether it ends a paragraph, and the tag name, class, size
 * and color it was styled with. TextColor starts as Color.BLACK while every other field starts at
 * its Java default.
 */
package com.belraren.bean.epub;

import android.graphics.Color;

import java.util.List;

public class LineBean {
    private List<TxtChar> chars;//一行的字
    private String content;//内容
    private float x;//行起始X
    private float y;//行起始Y
    private int Gravity;// 该行的排版对齐方式
    private int lineHeight;
    /**
     * isEnd starts false, so a line does not count as a paragraph end until setEnd(true) is
     * called.
     */
    private boolean isEnd;//是否段尾

    private String dirKey;//DIR 的key
    private String tagName;
    private String tagClass;
    private int textSize;
    /**
     * Defaults to Color.BLACK, so a line whose color is never set still reports black.
     */
    private int TextColor = Color.BLACK;

    /**
     * Concatenates onto content; when content is still null the result begins with the text null.
     */
    public void appendContent(String append) {
        content += append;
    }

    public List<TxtChar> getChars() {
        return chars;
    }

    public String getContent() {
        return content;
    }

    public String getDirKey() {
        return dirKey;
    }

    public int getGravity() {
        return Gravity;
    }

    public int getLineHeight() {
        return lineHeight;
    }

    public String getTagClass() {
        return tagClass;
    }

    public String getTagName() {
        return tagName;
    }

    public int getTextColor() {
        return TextColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public boolean isEnd() {
        return isEnd;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up in this line.
     */
    public void setChars(List<TxtChar> chars) {
        this.chars = chars;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDirKey(String dirKey) {
        this.dirKey = dirKey;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setGravity(int gravity) {
        Gravity = gravity;
    }

    public void setLineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setTagClass(String tagClass) {
        this.tagClass = tagClass;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTextColor(int textColor) {
        TextColor = textColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }
}
