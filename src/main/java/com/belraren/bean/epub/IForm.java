package com.belraren.bean.epub;

import android.graphics.Paint;

/**
 * Span sizes and text alignment that a table cell gives for layout.
 */
public interface IForm {
    /**
     * @return 获取表格horizontalSpan属性的宽度
     */
    int getSpanWidthSize();

    /**
     * @return 获取表格verticalSpan属性的高度
     */
    int getSpanHeightSize();

    /**
     * @return 获取文本对齐方式的属性
     */
    Paint.Align getAlign();
}
