/*
 * Holds a parsed list of conversation entries, each with a time, an id and a title, inside a Code,
 * Ext, Message and Total envelope that Gson maps through @SerializedName keys. Each entry also has
 * an extra date string that other code can fill through its setter.
 */
package com.belraren.bean.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatHistoryListGson {
    @SerializedName("Code")
    private String code;
    @SerializedName("Data")
    private List<DataDTO> data;
    /**
     * Ext and Message are typed Object, so Gson stores whatever JSON it finds. A string stays a
     * String, a number such as 3 becomes the Double 3.0, and a JSON object becomes a map.
     */
    @SerializedName("Ext")
    private Object ext;
    @SerializedName("Message")
    private Object message;
    @SerializedName("Total")
    private int total;

    public String getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public Object getExt() {
        return ext;
    }

    public Object getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public void setExt(Object ext) {
        this.ext = ext;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class DataDTO {

        @SerializedName("ConversationTime")
        private String conversationTime;
        @SerializedName("Id")
        private int id;
        @SerializedName("Title")
        private String title;

        /**
         * date has no annotation, so Gson matches the lowercase key date if it is present; setDate
         * lets other code fill it after parsing.
         */
        private String date;

        public String getConversationTime() {
           // Calling toString on a String returns that same String object, so the stored value
           // comes back unchanged.
           return conversationTime.toString();
        }

        public String getDate() {
            return date;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setConversationTime(String conversationTime) {
            this.conversationTime = conversationTime;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
