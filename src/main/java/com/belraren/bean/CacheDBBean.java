/*
 * Serializable record of download entries. downingBean is a flat list of MainBean entries, and
 * hasBean groups MainBean lists under a name. Each MainBean carries ids, names, paths, a URL,
 * progress values, flags and ordering fields with plain accessors. Every nested type implements
 * Serializable too, which Java serialization needs for each object in the graph.
 */
package com.belraren.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class's members.
 * Changing fields or members here or in the nested classes changes that value, and data written
 * before the change then fails to read with InvalidClassException.
 */
public class CacheDBBean implements Serializable {
    /**
     * Both lists have no initializer and are null until set.
     */
    private List<MainBean> downingBean;
    private List<HasBean> hasBean;

    public List<MainBean> getDowningBean() {
        return downingBean;
    }

    public List<HasBean> getHasBean() {
        return hasBean;
    }

    public void setDowningBean(List<MainBean> downingBean) {
        this.downingBean = downingBean;
    }

    public void setHasBean(List<HasBean> hasBean) {
        this.hasBean = hasBean;
    }


    /**
     * One download entry. Its fields are plain values; the only logic is in the string getters
     * noted below.
     */
    public static class MainBean implements Serializable {
        private int current;
        private long duration;
        private int fid;
        private String name;
        private String father;
        private String path;
        private String url;
        private int downstate;
        private int downId;
        private String total;
        /**
         * progressInt and progress are independent fields; nothing in this class keeps them in
         * step.
         */
        private int progressInt;
        private String progress;
        private boolean isLive;
        private boolean reStart;
        private int sort;
        private int level;
        private String vid;
        private String aliVid;

        public MainBean() {
        }

        /**
         * Concatenating with "" means the result is never null: an unset aliVid returns the text
         * "null". getFather, getName and getVid do the same, while getPath, getUrl, getProgress
         * and getTotal can return null.
         */
        public String getAliVid() {
            return "" + aliVid;
        }

        public int getCurrent() {
            return current;
        }

        public int getDownId() {
            return downId;
        }

        public int getDownstate() {
            return downstate;
        }

        public long getDuration() {
            return duration;
        }

        public String getFather() {
            return "" + father;
        }

        public int getFid() {
            return fid;
        }

        public int getLevel() {
            return level;
        }

        public String getName() {
            return "" + name;
        }

        public String getPath() {
            return path;
        }

        public String getProgress() {
            return progress;
        }

        public int getProgressInt() {
            return progressInt;
        }

        public int getSort() {
            return sort;
        }

        public String getTotal() {
            return total;
        }

        public String getUrl() {
            return url;
        }

        public String getVid() {
            return "" + vid;
        }

        public boolean isLive() {
            return isLive;
        }

        public boolean isReStart() {
            return reStart;
        }

        public void setAliVid(String aliVid) {
            this.aliVid = aliVid;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setDownId(int downId) {
            this.downId = downId;
        }

        public void setDownstate(int downstate) {
            this.downstate = downstate;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setFather(String father) {
            this.father = father;
        }

        public void setFid(int fid) {
            this.fid = fid;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLive(boolean live) {
            isLive = live;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setProgress(String progress) {
            this.progress = progress;
        }

        public void setProgressInt(int progressInt) {
            this.progressInt = progressInt;
        }

        public void setReStart(boolean reStart) {
            this.reStart = reStart;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }
    }

    /**
     * A named group of MainBean entries; bean is null until set.
     */
    public static class HasBean implements Serializable {
        private String name;
        private List<MainBean> bean;

        public List<MainBean> getBean() {
            return bean;
        }

        public String getName() {
            return name;
        }

        public void setBean(List<MainBean> bean) {
            this.bean = bean;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
