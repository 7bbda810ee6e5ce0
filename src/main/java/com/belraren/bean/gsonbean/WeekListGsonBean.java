package com.belraren.bean.gsonbean;

import java.util.List;

public class WeekListGsonBean {

    private String Code;
    private List<DataBean> Data;

    public String getCode() {
        return Code;
    }

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * A week-list entry carries the fields of a home live entry; these name its two flags as the
     * live lists read them.
     */
    public static class DataBean extends HomeLiveListBean.DataBean {

        public boolean isBuy() {
            return isIsBuy();
        }

        public void setBuy(boolean buy) {
            setIsBuy(buy);
        }

        public boolean isReservation() {
            return isIsReservation();
        }

        public void setReservation(boolean reservation) {
            setIsReservation(reservation);
        }
    }
}
