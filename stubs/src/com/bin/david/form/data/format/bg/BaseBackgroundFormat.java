/*
 * Stand-in for SmartTable: a plain background colour.
 */
package com.bin.david.form.data.format.bg;

public class BaseBackgroundFormat {
    public final int color;

    public BaseBackgroundFormat(int color) {
        this.color = color;
    }
}
