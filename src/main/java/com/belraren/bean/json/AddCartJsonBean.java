/*
 * Bundles a Uid and a sign value with a list of cart lines, each line a ListBean naming a Wid and
 * an int quantity Num.
 */
package com.belraren.bean.json;

import java.util.List;

public class AddCartJsonBean {
    private String Uid;
    private String sign;
    /**
     * A field named List does not hide the java.util.List type in declarations such as this one,
     * because Java reads a name in type position as a type.
     */
    private List<ListBean> List;

    public List<ListBean> getList() {
        return List;
    }

    public String getSign() {
        return sign;
    }

    public String getUid() {
        return Uid;
    }

    public void setList(List<ListBean> list) {
        List = list;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUid(String uid) {
        Uid = uid;
    }

    public static class ListBean {
        private String Wid;
        private int Num;

        public int getNum() {
            return Num;
        }

        public String getWid() {
            return Wid;
        }

        public void setNum(int num) {
            Num = num;
        }

        public void setWid(String wid) {
            Wid = wid;
        }
    }
}
