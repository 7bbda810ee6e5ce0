/*
 * Holds one Money amount as a double, which is 0.0 until set.
 */
package com.belraren.bean.json;

public class CashOutJson {
    private double Money;

    public double getMoney() {
        return Money;
    }

    public void setMoney(double money) {
        Money = money;
    }
}
