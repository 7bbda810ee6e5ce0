/*
 * Holds one option: its label, its content as a CharSequence that can carry styled text, and a
 * number, plus select and right flags.
 */
package com.belraren.bean;

public class TestBean {
    private String option;
    private CharSequence Content;
    /**
     * The constructor never touches these flags, so every new option starts unselected and not
     * right until setSelect or setRight is called.
     */
    private boolean isSelect=false;
    private boolean isRight = false;
    private int num;

    public TestBean(String option,CharSequence Content,int num) {
        this.option = option;
        this.Content = Content;
        this.num = num;
    }

    public CharSequence getContent() {
        return Content;
    }

    public int getNum() {
        return num;
    }

    public String getOption() {
        return option;
    }

    public boolean isRight() {
        return isRight;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setContent(CharSequence content) {
        Content = content;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public void setRight(boolean right) {
        isRight = right;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
