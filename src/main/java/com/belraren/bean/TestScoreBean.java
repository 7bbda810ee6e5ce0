/*
 * Serializable record of a right count and a total alongside index and txing strings; it stores
 * the numbers only and computes no ratio, so right exceeding total, or a total of 0, goes through
 * unchanged.
 */
package com.belraren.bean;

import java.io.Serializable;

public class TestScoreBean implements Serializable {
    private int right;
    private int total;
    private String index;
    private String txing;

    /**
     * The two strings come first and the two ints last, the reverse of the field order.
     */
    public TestScoreBean(String index,String txing,int right, int total) {
        this.right = right;
        this.total = total;
        this.index = index;
        this.txing = txing;
    }

    public String getIndex() {
        return index;
    }

    public int getRight() {
        return right;
    }

    public int getTotal() {
        return total;
    }

    public String getTxing() {
        return txing;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTxing(String txing) {
        this.txing = txing;
    }
}
