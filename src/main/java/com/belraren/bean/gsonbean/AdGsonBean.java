/*
 * Mirrors a reply whose Data key holds a single object with an ad image and an ad link, alongside
 * the shared Code, Ext, Message and Total keys. No annotations are used, so under Gson's default
 * naming the capitalized field names themselves must match the JSON keys.
 */
package com.belraren.bean.gsonbean;

public class AdGsonBean {

    private String Code;
    private DataBean Data;
    private String Ext;
    private String Message;
    private int Total;

    public String getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public String getExt() {
        return Ext;
    }

    public String getMessage() {
        return Message;
    }

    public int getTotal() {
        return Total;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setExt(String Ext) {
        this.Ext = Ext;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    /**
     * The single Data object; AdPic and AdUrl are copied as strings with no checking and stay null
     * when their keys are absent.
     */
    public static class DataBean {

        private String AdPic;
        private String AdUrl;

        public String getAdPic() {
            return AdPic;
        }

        public String getAdUrl() {
            return AdUrl;
        }

        public void setAdPic(String AdPic) {
            this.AdPic = AdPic;
        }

        public void setAdUrl(String AdUrl) {
            this.AdUrl = AdUrl;
        }
    }
}
