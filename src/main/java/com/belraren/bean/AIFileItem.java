/*
 * Plain data holder for four string values describing a file; all start null and are read and
 * written through getters and setters.
 */
package com.belraren.bean;

public class AIFileItem {

    /**
     * The snake_case names match their keys if the object is serialized by field name, as Gson
     * does by default.
     */
    private String transfer_method;
    private String type;
    private String mime_type;
    private String url;

    public AIFileItem() {
    }

    public String getMime_type() {
        return mime_type;
    }

    public String getTransfer_method() {
        return transfer_method;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setMime_type(String mime_type) {
        this.mime_type = mime_type;
    }

    public void setTransfer_method(String transfer_method) {
        this.transfer_method = transfer_method;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
