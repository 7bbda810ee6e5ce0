/*
 * Holds one parsed server reply: a status envelope and a list of DataBean entries, each with a
 * name, description, picture and URL. No field carries SerializedName, so Gson binds each one by
 * its exact field name. That is why the names are capitalised to match the JSON keys, and renaming
 * a field silently stops it from being filled.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class TikuDownGsonBean {

    /**
     * Code : 1
     * Message :
     * Ext : null
     * Total : 5
     */

    private String Code;
    private String Message;
    private String Ext;
    private int Total;
    /**
     * Null when the reply omits Data; an empty JSON array gives an empty list instead.
     */
    private List<DataBean> Data;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getExt() {
        return Ext;
    }

    public void setExt(String Ext) {
        this.Ext = Ext;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Entries are plain holders whose getters return the stored value, or null when the key was
     * absent, with no defaults applied.
     */
    public static class DataBean {
        /**
         * Description : 考试形式为闭卷，时间60分钟，考试题型分别为是非题、单项选择题和填空题。
         * Name : 2017年中级会计实务真题
         */

        private String Description;
        private String Name;
        private String Pic;
        /**
         * Url is kept as plain text; nothing here checks that it is well formed.
         */
        private String Url;

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getPic() {
            return Pic;
        }

        public void setPic(String Pic) {
            this.Pic = Pic;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }
    }
}
