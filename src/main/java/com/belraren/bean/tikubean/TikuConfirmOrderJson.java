/*
 * Serializable holder of a String Id, an int Package and a boolean Exchange, each a bare get/set
 * pair; unset values read null, 0 and false.
 */
package com.belraren.bean.tikubean;

import java.io.Serializable;

public class TikuConfirmOrderJson implements Serializable {

    private String Id;
    private int Package;
    private boolean Exchange;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public int getPackage() {
        return Package;
    }

    public void setPackage(int Package) {
        this.Package = Package;
    }

    public boolean isExchange() {
        return Exchange;
    }

    public void setExchange(boolean Exchange) {
        this.Exchange = Exchange;
    }
}
