package com.belraren.bean.gsonbean;

import java.util.List;

public class TrainingRoomListGsonBean {

    private String Code;
    private String Message;
    private List<DataBean> Data;

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private String Id;
        private String Name;
        private String FullName;
        private String CurriculaTime;
        private String OpenHour;
        private String Address;
        private String Longitude;
        private double DistanceValue;
        private String Tip;
        private String Seat;
        private String SalesVolume;
        private int IsBuy;
        /**
         * 0 closed, 1 open to book, 2 booked, 3 full.
         */
        private int ReservationStatus;

        public String getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public String getFullName() {
            return FullName;
        }

        public String getCurriculaTime() {
            return CurriculaTime;
        }

        public String getOpenHour() {
            return OpenHour;
        }

        public String getAddress() {
            return Address;
        }

        public String getLongitude() {
            return Longitude;
        }

        public double getDistanceValue() {
            return DistanceValue;
        }

        public String getTip() {
            return Tip;
        }

        public String getSeat() {
            return Seat;
        }

        public String getSalesVolume() {
            return SalesVolume;
        }

        public void setSalesVolume(String salesVolume) {
            SalesVolume = salesVolume;
        }

        public int getIsBuy() {
            return IsBuy;
        }

        public int getReservationStatus() {
            return ReservationStatus;
        }

        public void setReservationStatus(int reservationStatus) {
            ReservationStatus = reservationStatus;
        }
    }
}
