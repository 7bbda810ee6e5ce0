package com.belraren.bean.epub;

import android.graphics.Paint;

/**
 * 表格的一个单元格：横向、纵向合并的格数和文字，默认居中
 */
public class Form implements IForm {
    private int spanWidthSize;
    private int spanHeightSize;
    private String name;
    private Paint.Align align = Paint.Align.CENTER;

    public Form(int spanWidthSize, int spanHeightSize, String name) {
        this.spanWidthSize = spanWidthSize;
        this.spanHeightSize = spanHeightSize;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public int getSpanWidthSize() {
        return spanWidthSize;
    }

    @Override
    public int getSpanHeightSize() {
        return spanHeightSize;
    }

    @Override
    public Paint.Align getAlign() {
        return align;
    }

    public void setAlign(Paint.Align align) {
        this.align = align;
    }
}
