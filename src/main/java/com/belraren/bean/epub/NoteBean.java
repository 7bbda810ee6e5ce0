/*
 * Records one note entry with numeric ids, a string key and user id, a directory index and name, a
 * percent, a page, a date string, Txt and UserWrite text, a category and a sync flag. Each value
 * is read and written through a plain getter and setter, and the class is Serializable so an
 * instance can be passed or stored as one object.
 */
package com.belraren.bean.epub;

import java.io.Serializable;

public class NoteBean implements Serializable {
    private int Category;
    private String Date;
    private int DirIndex;
    private String DirName;
    private int Id;
    private String KeyId;
    private int MyBookId;
    private int Percents;
    private String Txt;
    private String Uid;
    private String UserWrite;
    /**
     * page and the int ids default to 0 when never set.
     */
    private int page;

    public int getCategory() {
        return Category;
    }

    public String getDate() {
        return Date;
    }

    public int getDirIndex() {
        return DirIndex;
    }

    public String getDirName() {
        return DirName;
    }

    public int getId() {
        return Id;
    }

    public String getKeyId() {
        return KeyId;
    }

    public int getMyBookId() {
        return MyBookId;
    }

    public int getPage() {
        return page;
    }

    public int getPercents() {
        return Percents;
    }

    public String getTxt() {
        return Txt;
    }

    public String getUid() {
        return Uid;
    }

    public String getUserWrite() {
        return UserWrite;
    }

    public boolean isSynchro() {
        return synchro;
    }

    /**
     * Declared after its getter but still false on every new object, since field initializers run
     * at construction whatever their position in the class.
     */
    private boolean synchro = false;// 是否已同步到数据服务器

    public void setCategory(int category) {
        Category = category;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setDirIndex(int dirIndex) {
        DirIndex = dirIndex;
    }

    public void setDirName(String dirName) {
        DirName = dirName;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setKeyId(String keyId) {
        KeyId = keyId;
    }

    public void setMyBookId(int myBookId) {
        MyBookId = myBookId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPercents(int percents) {
        Percents = percents;
    }

    public void setSynchro(boolean synchro) {
        this.synchro = synchro;
    }

    public void setTxt(String txt) {
        Txt = txt;
    }

    public void setUid(String uid) {
        Uid = uid;
    }

    public void setUserWrite(String userWrite) {
        UserWrite = userWrite;
    }
}
