/*
 * Plain mutable holder of two strings, three ints and a selection boolean, with pass-through
 * accessors. Untouched ints start at 0, strings at null and isSelect at false.
 */
package com.belraren.bean.cache;

public class OneBean {
    public String name;
    public String size;
    public int level;
    public int gIndex;
    public int img;
    public boolean isSelect;

    public int getImg() {
        return img;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    public int getgIndex() {
        return gIndex;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The getter shares the field's name isSelect while the setter is setSelect, so under
     * JavaBeans naming the pair forms a property called select.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setgIndex(int gIndex) {
        this.gIndex = gIndex;
    }
}
