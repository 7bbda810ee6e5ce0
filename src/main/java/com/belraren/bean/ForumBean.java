/*
 * Serializable value holder for a count, a starNum and a Descripe text. All three are set through
 * the constructor and can be changed through the setters.
 */
package com.belraren.bean;

import java.io.Serializable;

public class ForumBean implements Serializable {
    private int count;
    private int starNum;
    private String Descripe;

    /**
     * This is the only constructor, and it takes all three values; there is no no-arg constructor.
     */
    public ForumBean(int count, int starNum, String descripe) {
        this.count = count;
        this.starNum = starNum;
        Descripe = descripe;
    }

    public int getCount() {
        return count;
    }

    public String getDescripe() {
        return Descripe;
    }

    public int getStarNum() {
        return starNum;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDescripe(String descripe) {
        Descripe = descripe;
    }

    public void setStarNum(int starNum) {
        this.starNum = starNum;
    }
}
