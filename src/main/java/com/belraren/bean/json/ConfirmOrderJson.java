/*
 * Holds one item reference, an Id string and an int Num count, and is Serializable, so Java
 * serialization can carry it.
 */
package com.belraren.bean.json;

import java.io.Serializable;

public class ConfirmOrderJson implements Serializable {
    private String Id;
    private int Num;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public int getNum() {
        return Num;
    }

    public void setNum(int num) {
        Num = num;
    }
}
