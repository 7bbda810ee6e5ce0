/*
 * Holds a single detail record in an envelope of Code, Message, Total and one DataBean, with plain
 * getters and setters and no logic. Both the envelope and DataBean implement Serializable, so the
 * whole tree, which contains only strings and an int, can go through Java serialization. Neither
 * declares a serialVersionUID, so the default computed one applies. DataBean has the same fields
 * and accessor names as ParListGsonBean's ParentingsBean, without that class's level and
 * constructor.
 */
package com.belraren.bean.gsonbean;

import java.io.Serializable;

public class ParDetailGsonBean implements Serializable {

    private String Code;
    /**
     * Data is a single object here, not a list, while Total is still carried as its own int.
     */
    private DataBean Data;
    private String Message;
    private int Total;

    public String getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public int getTotal() {
        return Total;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setTotal(int total) {
        Total = total;
    }

    /**
     * Because this class is static and Serializable itself, it can be serialized on its own
     * without the outer envelope.
     */
    public static class DataBean implements Serializable{

        /**
         * Id is a String here, unlike the int Id of ParListGsonBean's group entries.
         */
        private String Id;

        private String Name;
        private String Pic;
        private String KeyWord;
        private String Introduce;
        private String Matters;
        private String Crowd;
        private String Schedule;
        private String TeachingTime;
        private String Place;
        /**
         * Price is an int, so it cannot hold fractional amounts; the getter returns it unchanged.
         */
        private int Price;

        public String getCrowd() {
            return Crowd;
        }

        public String getId() {
            return Id;
        }

        public String getIntroduce() {
            return Introduce;
        }

        public String getKeyWord() {
            return KeyWord;
        }

        public String getMatters() {
            return Matters;
        }

        public String getName() {
            return Name;
        }

        public String getPic() {
            return Pic;
        }

        public String getPlace() {
            return Place;
        }


        public int getPrice() {
            return Price;
        }

        public String getSchedule() {
            return Schedule;
        }

        public String getTeachingTime() {
            return TeachingTime;
        }

        public void setCrowd(String crowd) {
            Crowd = crowd;
        }

        public void setId(String id) {
            Id = id;
        }

        public void setIntroduce(String introduce) {
            Introduce = introduce;
        }

        public void setKeyWord(String keyWord) {
            KeyWord = keyWord;
        }

        public void setMatters(String matters) {
            Matters = matters;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setPic(String pic) {
            Pic = pic;
        }

        public void setPlace(String place) {
            Place = place;
        }

        public void setPrice(int price) {
            Price = price;
        }

        public void setSchedule(String schedule) {
            Schedule = schedule;
        }

        public void setTeachingTime(String teachingTime) {
            TeachingTime = teachingTime;
        }
    }
}
