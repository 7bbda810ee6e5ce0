/*
 * Holds an option label, its content as a CharSequence so styled text can be kept, and two flags,
 * isSelect and isRight, that the constructor leaves false until the setters change them.
 */
package com.belraren.bean.tikubean;

public class OptionBean {
    private String option;
    private CharSequence Content;
    private boolean isSelect=false;
    private boolean isRight=false;

    public OptionBean(String option,CharSequence content){
        this.option=option;
        this.Content=content;
    }

    public CharSequence getContent() {
        return Content;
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

    /**
     * Overload for String arguments; it stores into the same field as the CharSequence version, so
     * either call gives identical getContent results.
     */
    public void setContent(String content) {
        Content = content;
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
