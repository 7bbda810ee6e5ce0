/*
 * Mutable, non-serializable holder of seven strings and one boolean flag, exposed through plain
 * getters and setters with no validation.
 */
package com.belraren.bean.cache;

public class CacheVideoBean {
    public String itype;
    public String vtype;
    public String name;
    public String time;
    /**
     * Starts as the string "0" rather than null, so reading progress before any setProgress gives
     * "0"; every other string field starts null.
     */
    public String progress="0";
    public String vid;
    public String state;
    /**
     * Defaults to false and changes only through setFlag.
     */
    public boolean flag=false;

    public String getItype() {
        return itype;
    }

    public String getName() {
        return name;
    }

    public String getProgress() {
        return progress;
    }

    public String getState() {
        return state;
    }

    public String getTime() {
        return time;
    }

    public String getVid() {
        return vid;
    }

    public String getVtype() {
        return vtype;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setItype(String itype) {
        this.itype = itype;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setVtype(String vtype) {
        this.vtype = vtype;
    }
}
