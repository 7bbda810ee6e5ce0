/*
 * Holds one piece of text with its content string, a position index, isKey and isShow flags, start
 * and end offsets and an optional SpannableStringBuilder. Flags default to false and ints to 0
 * until set.
 */
package com.belraren.bean.tikubean;

import android.text.SpannableStringBuilder;

public class SmallPaperBean {
    private String content;
    private boolean isKey;
    private int position;
    private boolean isShow;
    /**
     * Stored by reference; the builder is mutable, so edits made through getSpan change the text
     * seen by every holder.
     */
    private SpannableStringBuilder span;
    /**
     * start and end are not checked against the content or span length here.
     */
    private int start,end;

    public String getContent() {
        return content;
    }

    public int getEnd() {
        return end;
    }

    public int getPosition() {
        return position;
    }

    public SpannableStringBuilder getSpan() {
        return span;
    }

    public int getStart() {
        return start;
    }

    public boolean isKey() {
        return isKey;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setKey(boolean key) {
        isKey = key;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setSpan(SpannableStringBuilder span) {
        this.span = span;
    }

    public void setStart(int start) {
        this.start = start;
    }
}
