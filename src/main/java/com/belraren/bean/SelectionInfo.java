/*
 * Public mutable fields hold selected text with its mStart and mEnd positions.
 */
package com.belraren.bean;

public class SelectionInfo {
    public String mSelectionContent;
    public int mStart;
    public int mEnd;
}
