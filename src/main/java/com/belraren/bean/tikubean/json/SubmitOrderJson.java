/*
 * Holds the single Id sent with an order submission.
 */
package com.belraren.bean.tikubean.json;

public class SubmitOrderJson {

    private int Id;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }
}
