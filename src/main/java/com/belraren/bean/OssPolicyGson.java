/*
 * Gson binds the capitalised keys Code, Data, Ext, Message and Total to lowercase fields through
 * SerializedName, while the nested DataDTO carries dir, host, OSSAccessKeyId, policy and
 * signature. Getters and setters only store and return values.
 */
package com.belraren.bean;

import com.google.gson.annotations.SerializedName;

public class OssPolicyGson {

    @SerializedName("Code")
    private String code;
    @SerializedName("Data")
    private DataDTO data;
    /**
     * Ext and Message are typed Object, so Gson fills them with whatever JSON type arrives, such
     * as a string, number, map, list or null; callers must check the runtime type before casting.
     */
    @SerializedName("Ext")
    private Object ext;
    @SerializedName("Message")
    private Object message;
    /**
     * An absent Total key leaves this int at 0 rather than null.
     */
    @SerializedName("Total")
    private int total;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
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

    public void setData(DataDTO data) {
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

    /**
     * Without SerializedName, these fields bind to keys spelled exactly as the field names,
     * including the capitalised OSSAccessKeyId.
     */
    public static class DataDTO {
        private String dir;
        private String host;
        private String OSSAccessKeyId;
        private String policy;
        private String signature;

        public String getDir() {
            return dir;
        }

        public String getHost() {
            return host;
        }

        public String getOSSAccessKeyId() {
            return OSSAccessKeyId;
        }

        public String getPolicy() {
            return policy;
        }

        public String getSignature() {
            return signature;
        }

        public void setDir(String dir) {
            this.dir = dir;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public void setOSSAccessKeyId(String OSSAccessKeyId) {
            this.OSSAccessKeyId = OSSAccessKeyId;
        }

        public void setPolicy(String policy) {
            this.policy = policy;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }
    }

}
