/*
 * Represents a response envelope with a code, a message, a total and a single DataBean describing
 * one video by its picture, title, url, play and time text, and further text ids. No field has
 * @SerializedName, so Gson binds each JSON key to the field with the identical, case-sensitive
 * name, and the capitalised envelope fields expect keys such as "Code" and "Data".
 */
package com.belraren.bean.gsonbean;

public class VideoGsonBean {

    private DataBean Data;
    private String Code;
    private String Message;
    private int Total;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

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

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    /**
     * Gson reads the fields, not these accessors, so declaring the fields below the methods
     * changes nothing. All eight values are kept as text, including playtime and time.
     */
    public static class DataBean {
        public String getPic() {
            return pic;
        }

        public String getPlaytime() {
            return playtime;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getUu() {
            return uu;
        }

        public String getVdLoad() {
            return VdLoad;
        }

        public String getVu() {
            return vu;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPlaytime(String playtime) {
            this.playtime = playtime;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUu(String uu) {
            this.uu = uu;
        }

        /**
         * The parameter differs from the field only in case, so the plain assignment reaches the
         * field without this. The JSON key bound to this field is "VdLoad" with a capital V,
         * unlike its lowercase neighbours.
         */
        public void setVdLoad(String vdLoad) {
            VdLoad = vdLoad;
        }

        public void setVu(String vu) {
            this.vu = vu;
        }

        private String pic;
        private String playtime;
        private String time;
        private String title;
        private String url;
        private String uu;
        private String VdLoad;
        private String vu;
    }
}
