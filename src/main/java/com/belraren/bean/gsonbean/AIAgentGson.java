/*
 * Holds a parsed server reply whose Data key carries a list of connection entries, each with an
 * API key, an app id and a base URL. Gson fills the lowercase fields through the @SerializedName
 * keys. The JSON keys stay capitalized (Code, Ext, Message, Total, Data) while the Java names do
 * not. Callers read the result through the getters.
 */
package com.belraren.bean.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AIAgentGson {

    /**
     * Renaming a Java field is harmless here because the annotation, not the field name, fixes the
     * JSON key; changing an annotation string stops that key from being read.
     */
    @SerializedName("Code")
    private String code;
    @SerializedName("Ext")
    private String ext;
    @SerializedName("Message")
    private String message;
    @SerializedName("Total")
    private int total;
    @SerializedName("Data")
    private List<DataDTO> data;
    

    public String getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public String getExt() {
        return ext;
    }

    public String getMessage() {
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

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTotal(int total) {
        this.total = total;
    }


    /**
     * One element of the Data array; aPIKey is read from the key APIKey, and all three values are
     * kept as plain strings with no checks.
     */
    public static class DataDTO {

        @SerializedName("APIKey")
        private String aPIKey;
        @SerializedName("AppId")
        private String appId;
        @SerializedName("BaseUrl")
        private String baseUrl;


        public String getAPIKey() {
            return aPIKey;
        }

        public String getAppId() {
            return appId;
        }

        public String getBaseUrl() {
            return baseUrl;
        }

        public void setAPIKey(String aPIKey) {
            this.aPIKey = aPIKey;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
        }
    }
}
