/*
 * Holds a recipient's Name, Phone and Address, the same three text fields AddAddressJson has, but
 * without a Uid or a sign value.
 */
package com.belraren.bean.json;

public class ReceiverJson {
    private String Name;
    private String Phone;
    private String Address;

    public String getAddress() {
        return Address;
    }

    public String getName() {
        return Name;
    }

    public String getPhone() {
        return Phone;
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
}
