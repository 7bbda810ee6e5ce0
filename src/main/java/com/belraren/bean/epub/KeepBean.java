/*
 * Groups private fields for a key, category, directory index and name, percent, user text, source
 * and date.
 */
package com.belraren.bean.epub;

public class KeepBean {
    private String key;
    private int category;
    private int dirIndex;
    private int percent;
    private String dirName;
    private String userWrite;
    private String from;
    private String date;
}
