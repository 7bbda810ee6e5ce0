/*
 * Stand-in for SmartTable: how a selected cell is marked. The stand-in table takes no touches, so
 * nothing is selected.
 */
package com.bin.david.form.data.format.selected;

public class BaseSelectFormat {
}
