package com.belraren.bean.json;

public class SubRoomJson {

    private String Id;
    private String Name;
    private String Phone;

    public void setId(String id) {
        Id = id;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }
}
