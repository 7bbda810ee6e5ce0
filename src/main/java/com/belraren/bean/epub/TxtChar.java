/*
 * Represents one drawn character as a String together with its bounding box edges in float
 * coordinates and a set of markers: red, note, remark and bookmark flags, isRedFirst and
 * isNoteFirst flags, and string keys for the red, note and mark entries. It is Serializable, so an
 * instance can be written with Java object serialization.
 */
package com.belraren.bean.epub;

import java.io.Serializable;

public class TxtChar implements Serializable {
    /**
     * Char is a String rather than a char, so one entry can hold more than one UTF-16 unit.
     */
    private String Char;
    private float Left;
    private float Top;
    private float Right;
    private float Bottom;

    private boolean isRed = false;
    /**
     * These first flags have no initializer but still start false, like the flags initialized
     * explicitly.
     */
    private boolean isRedFirst;
    private boolean isNote = false;
    private boolean isNoteFirst;
    private boolean isRemark = false;

    /**
     * redKey starts as an empty string while noteKey and markKey start as null, so on a new
     * instance only getRedKey returns non-null.
     */
    private String redKey = "";
    private String noteKey;
    private String markKey;
    private boolean isBookmark = false;

    public TxtChar() {
    }

    /**
     * Sets only the text; all four edges stay 0 and every flag stays false.
     */
    public TxtChar(String aChar) {
        Char = aChar;
    }

    public float getBottom() {
        return Bottom;
    }

    public String getChar() {
        return Char;
    }

    public float getLeft() {
        return Left;
    }

    public String getMarkKey() {
        return markKey;
    }

    public String getNoteKey() {
        return noteKey;
    }

    public String getRedKey() {
        return redKey;
    }

    public float getRight() {
        return Right;
    }

    public float getTop() {
        return Top;
    }

    public boolean isBookmark() {
        return isBookmark;
    }

    public boolean isNote() {
        return isNote;
    }

    public boolean isNoteFirst() {
        return isNoteFirst;
    }

    public boolean isRed() {
        return isRed;
    }

    public boolean isRedFirst() {
        return isRedFirst;
    }

    public boolean isRemark() {
        return isRemark;
    }

    public void setBookmark(boolean bookmark) {
        isBookmark = bookmark;
    }

    public void setBottom(float bottom) {
        Bottom = bottom;
    }

    public void setChar(String aChar) {
        Char = aChar;
    }

    public void setLeft(float left) {
        Left = left;
    }

    public void setMarkKey(String markKey) {
        this.markKey = markKey;
    }

    public void setNote(boolean note) {
        isNote = note;
    }

    public void setNoteFirst(boolean noteFirst) {
        isNoteFirst = noteFirst;
    }

    public void setNoteKey(String noteKey) {
        this.noteKey = noteKey;
    }

    public void setRed(boolean red) {
        isRed = red;
    }

    public void setRedFirst(boolean redFirst) {
        isRedFirst = redFirst;
    }

    public void setRedKey(String redKey) {
        this.redKey = redKey;
    }

    public void setRemark(boolean remark) {
        isRemark = remark;
    }

    public void setRight(float right) {
        Right = right;
    }

    public void setTop(float top) {
        Top = top;
    }
}
