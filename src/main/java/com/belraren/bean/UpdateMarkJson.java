/*
 * Mutable holder for a string Date, an int Id and the strings Txt and UserWrite, with pass-through
 * accessors and no validation.
 */
package com.belraren.bean;

public class UpdateMarkJson {
    /**
     * Date stays a raw string, and nothing here parses or checks its format.
     */
    public String Date;

    public int Id;

    public String Txt;

    public String UserWrite;

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getTxt() {
        return Txt;
    }

    public void setTxt(String Txt) {
        this.Txt = Txt;
    }

    public String getUserWrite() {
        return UserWrite;
    }

    public void setUserWrite(String UserWrite) {
        this.UserWrite = UserWrite;
    }

}
