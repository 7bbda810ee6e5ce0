package com.belraren.bean.json;

import java.util.List;

public class QidJson {

    private List<Integer> Ids;

    public void setIds(List<Integer> ids) {
        Ids = ids;
    }
}
