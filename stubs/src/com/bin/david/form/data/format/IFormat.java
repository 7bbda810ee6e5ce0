/*
 * Stand-in for SmartTable: turns a cell's value into the text drawn for it.
 */
package com.bin.david.form.data.format;

public interface IFormat<T> {
    String format(T t);
}
