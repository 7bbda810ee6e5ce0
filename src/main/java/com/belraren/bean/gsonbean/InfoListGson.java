/*
 * Holds a parsed list of grouped content entries. The response envelope wraps a list of groups,
 * each with a key, a title and its own list of items carrying content, type, key, purpose,
 * scenarios and title text. Each field is bound to a capitalized JSON key through a Gson
 * SerializedName annotation, so the Java fields stay lower-case without changing which key is
 * read. Every class in the tree implements Serializable, so a whole parsed response can be written
 * with Java object serialization.
 */
package com.belraren.bean.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InfoListGson implements Serializable {

    @SerializedName("Code")
    private String code;
    /**
     * Typed as Object, so Gson builds whatever the JSON holds here, such as a map, list, string,
     * number or boolean, and any JSON number arrives as a Double. For Java serialization to
     * succeed, that value must itself be Serializable, or writing throws NotSerializableException.
     */
    @SerializedName("Ext")
    private Object ext;
    @SerializedName("Message")
    private String message;
    @SerializedName("Total")
    private int total;
    /**
     * Null when the response omits Data. An empty JSON array gives an empty list instead.
     */
    @SerializedName("Data")
    private List<DataDTO> data;

    public String getCode() {
        return code;
    }

    public Object getExt() {
        return ext;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExt(Object ext) {
        this.ext = ext;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }


    public static class DataDTO implements Serializable {
        /**
         * GroupKey labels the group and Items holds its entries. Nothing here checks that group
         * keys are unique across the list.
         */
        @SerializedName("GroupKey")
        private String groupKey;
        @SerializedName("GroupTitle")
        private String groupTitle;
        @SerializedName("Items")
        private List<ItemsDTO> items;

        public String getGroupKey() {
            return groupKey;
        }

        public String getGroupTitle() {
            return groupTitle;
        }

        public List<ItemsDTO> getItems() {
            return items;
        }

        public void setGroupKey(String groupKey) {
            this.groupKey = groupKey;
        }

        public void setGroupTitle(String groupTitle) {
            this.groupTitle = groupTitle;
        }

        public void setItems(List<ItemsDTO> items) {
            this.items = items;
        }

        /**
         * Every item value is kept as a string, including contentType, so callers interpret the
         * type themselves.
         */
        public static class ItemsDTO implements Serializable {
            @SerializedName("Content")
            private String content;
            @SerializedName("ContentType")
            private String contentType;
            @SerializedName("Key")
            private String key;
            @SerializedName("Purpose")
            private String purpose;
            @SerializedName("Scenarios")
            private String scenarios;
            @SerializedName("Title")
            private String title;

            public String getContent() {
                return content;
            }

            public String getContentType() {
                return contentType;
            }

            public String getKey() {
                return key;
            }

            public String getPurpose() {
                return purpose;
            }

            public String getScenarios() {
                return scenarios;
            }

            public String getTitle() {
                return title;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setContentType(String contentType) {
                this.contentType = contentType;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setPurpose(String purpose) {
                this.purpose = purpose;
            }

            public void setScenarios(String scenarios) {
                this.scenarios = scenarios;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
