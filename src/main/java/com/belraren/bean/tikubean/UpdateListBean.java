/*
 * Holds one progress entry: two identifiers, a completion flag, counts of right and done items, a
 * total and a rate kept as text, all through bare get/set pairs. Nothing here links the counts, so
 * rate is not recomputed when rightNum, doNum or total change.
 */
package com.belraren.bean.tikubean;

public class UpdateListBean {
    private int  rid;
    /**
     * The field is named isComplete, but the accessors are isComplete and setComplete, so
     * bean-style tools see a boolean property named complete.
     */
    private boolean isComplete;
    private int rightNum;
    private int doNum;
    private int tid;
    private int total;
    /**
     * rate is a String, not a number, so any formatting such as a percent sign is whatever the
     * caller stored.
     */
    private String rate;

    public int getDoNum() {
        return doNum;
    }

    public String getRate() {
        return rate;
    }


    public int getRid() {
        return rid;
    }


    public int getRightNum() {
        return rightNum;
    }


    public int getTid() {
        return tid;
    }

    public int getTotal() {
        return total;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public void setDoNum(int doNum) {
        this.doNum = doNum;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public void setRightNum(int rightNum) {
        this.rightNum = rightNum;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
