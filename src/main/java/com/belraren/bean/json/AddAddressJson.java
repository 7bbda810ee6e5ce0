/*
 * Holds an address entry (Name, Phone and Address text) together with a Uid and a sign value, all
 * as strings with plain getters and setters and no checks. It implements Serializable, and every
 * field is a String, so Java serialization can write an instance as is.
 */
package com.belraren.bean.json;

import java.io.Serializable;

public class AddAddressJson implements Serializable {
    private String Uid;
    private String Name;
    private String Phone;
    private String Address;
    private String sign;

    public String getAddress() {
        return Address;
    }

    public String getName() {
        return Name;
    }

    public String getPhone() {
        return Phone;
    }

    public String getSign() {
        return sign;
    }

    public String getUid() {
        return Uid;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUid(String uid) {
        Uid = uid;
    }
}
