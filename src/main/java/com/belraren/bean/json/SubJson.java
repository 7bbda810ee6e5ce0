/*
 * Wraps the order items for one submission in a single list, which the getter and setter hand over
 * by reference without copying or checking.
 */
package com.belraren.bean.json;

import java.util.List;

/**
 * 提交订单接口json类
 * 存储提交订单数据
 */
public class SubJson {
    private List<ConfirmOrderJson> buy;

    public List<ConfirmOrderJson> getBuy() {
        return buy;
    }

    public void setBuy(List<ConfirmOrderJson> buy) {
        this.buy = buy;
    }
}
