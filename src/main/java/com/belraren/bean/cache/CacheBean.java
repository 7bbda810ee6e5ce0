/*
 * Serializable container that pairs a type string and an int index with a list of nested Bean
 * records. Each Bean carries nine display strings, a level, two position indices and three boolean
 * markers. Nothing validates or links these fields, so callers must keep index, the list and each
 * Bean's indices consistent. Every field is a string, a primitive or an ArrayList, so a whole
 * CacheBean with its Beans can be written by Java serialization.
 */
package com.belraren.bean.cache;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so the serialization runtime derives one from the class
 * members. Adding, removing or retyping a field here or in Bean makes earlier serialized copies
 * fail to deserialize.
 */
public class CacheBean implements Serializable {
    public String type;
    /**
     * Starts at 0 and changes only through setIndex; nothing bounds it against beanList's size.
     */
    public int index=0;
    public ArrayList<CacheBean.Bean> beanList;
    public static class Bean implements Serializable {
        public String name;
        public String percent;
        public String vid;
        public String type;
        public String state;
        public String speed;
        public String size;
        public String url;
        public String current;
        /**
         * Beans built with the nine-string constructor keep this default of 2; only the
         * two-argument constructor or setLevel change it.
         */
        public int level=2;
        public boolean restart=false;
        public boolean stopAll=false;
        public int index_parent;
        public int index_self;
        public boolean flag=false;

        /**
         * All nine parameters are Strings, and their order (type, name, percent, speed, size,
         * state, vid, url, current) differs from the field order. A swapped argument therefore
         * compiles and silently lands in the wrong field.
         */
        public Bean(String type,String name,String percent,String speed,String size,String state,String vid,String url,String current){
            this.name=name;
            this.percent=percent;
            this.speed=speed;
            this.size=size;
            this.vid=vid;
            this.type=type;
            this.state=state;
            this.url=url;
            this.current=current;
        }
        /**
         * Sets only level and type; every string field stays null and both indices stay 0 until
         * init or the setters run.
         */
        public Bean(int level,String type){
            this.level=level;
            this.type=type;
        }
        /**
         * Records both indices in one call and overwrites earlier values; nothing checks them
         * against any list.
         */
        public void init(int index_parent,int index_self){
            this.index_parent=index_parent;
            this.index_self=index_self;
        }

        public String getCurrent() {
            return current;
        }

        public int getIndex_parent() {
            return index_parent;
        }

        public int getIndex_self() {
            return index_self;
        }

        public int getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public String getPercent() {
            return percent;
        }

        public String getSize() {
            return size;
        }

        public String getSpeed() {
            return speed;
        }

        public String getState() {
            return state;
        }


        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getVid() {
            return vid;
        }

        public boolean isFlag() {
            return flag;
        }

        public boolean isRestart() {
            return restart;
        }

        public boolean isStopAll() {
            return stopAll;
        }


        public void setCurrent(String current) {
            this.current = current;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public void setIndex_parent(int index_parent) {
            this.index_parent = index_parent;
        }

        public void setIndex_self(int index_self) {
            this.index_self = index_self;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public void setRestart(boolean restart) {
            this.restart = restart;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setStopAll(boolean stopAll) {
            this.stopAll = stopAll;
        }


        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }
    }

    /**
     * Keeps the caller's list reference itself, so changes made through that list or through
     * getBeanList are seen by both; a null list is accepted.
     */
    public CacheBean(String type, ArrayList<Bean> beanList){
        this.type=type;
        this.beanList=beanList;
    }

    public ArrayList<Bean> getBeanList() {
        return beanList;
    }

    public int getIndex() {
        return index;
    }

    public String getType() {
        return type;
    }

    public void setBeanList( ArrayList<Bean> beanList) {
        this.beanList = beanList;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setType(String type) {
        this.type = type;
    }
}
