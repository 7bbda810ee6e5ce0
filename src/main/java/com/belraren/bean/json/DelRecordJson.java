package com.belraren.bean.json;

import java.util.List;

public class DelRecordJson {

    private List<Integer> Id;

    public void setId(List<Integer> id) {
        Id = id;
    }
}
