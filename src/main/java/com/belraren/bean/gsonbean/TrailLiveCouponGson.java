/*
 * Holds one parsed reply carrying a single coupon record in DataBean, wrapped in the same status
 * envelope as the other replies. Gson binds every field by its exact capitalised name, since none
 * is annotated. Several values that look numeric are typed as String, matching the quoted values
 * in the sample, so callers must parse them before any arithmetic or numeric comparison.
 */
package com.belraren.bean.gsonbean;

public class TrailLiveCouponGson {

    /**
     * Code : 1
     * Message :
     * Ext : null
     * Total : 0
     * Data : {"Id":256095,"G_id":"236c0c9405cc4172a1a6f99d84f8403a","Type":"2","TypeTxt":"直播","O_id":"cd59435926454366a07a34bb1ee29de2","Title":"律师资格证直播提效卡","Tip":"有效提升直播服务","ValidityPeriod":"2021/4/31 14:45:00","State":0,"StateTxt":"待领取","Amount":"100"}
     */

    private String Code;
    private String Message;
    private String Ext;
    private int Total;
    /**
     * A single object, null when the reply omits Data.
     */
    private DataBean Data;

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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        /**
         * Id : 256095
         * G_id : 236c0c9405cc4172a1a6f99d84f8403a
         * Type : 2
         * TypeTxt : 直播
         * O_id : cd59435926454366a07a34bb1ee29de2
         * Title : 律师资格证直播提效卡
         * Tip : 有效提升直播服务
         * ValidityPeriod : 2021/4/31 14:45:00
         * State : 0
         * StateTxt : 待领取
         * Amount : 100
         */

        private int Id;
        /**
         * G_id and O_id are kept as opaque text identifiers; nothing here checks their format.
         */
        private String G_id;
        /**
         * Type is a String because the sample sends it quoted, whereas State is an int. Compare
         * Type as text, for example "2".equals(getType()), not as a number.
         */
        private String Type;
        private String TypeTxt;
        private String O_id;
        private String Title;
        private String Tip;
        /**
         * Plain text in a slash-separated date-time layout; nothing here parses or validates it.
         */
        private String ValidityPeriod;
        /**
         * State defaults to 0 when absent, the same value the sample sends, so a missing key reads
         * like that state.
         */
        private int State;
        private String StateTxt;
        /**
         * Amount arrives as quoted text such as "100", so a parse such as Integer.parseInt is
         * needed before arithmetic, and that parse throws on null or non-numeric text.
         */
        private String Amount;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getG_id() {
            return G_id;
        }

        public void setG_id(String G_id) {
            this.G_id = G_id;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public String getTypeTxt() {
            return TypeTxt;
        }

        public void setTypeTxt(String TypeTxt) {
            this.TypeTxt = TypeTxt;
        }

        public String getO_id() {
            return O_id;
        }

        public void setO_id(String O_id) {
            this.O_id = O_id;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getTip() {
            return Tip;
        }

        public void setTip(String Tip) {
            this.Tip = Tip;
        }

        public String getValidityPeriod() {
            return ValidityPeriod;
        }

        public void setValidityPeriod(String ValidityPeriod) {
            this.ValidityPeriod = ValidityPeriod;
        }



        public int getState() {
            return State;
        }

        /**
         * Uses a lowercase parameter and assigns the capitalised field directly, unlike the
         * this.-style setters around it; both forms behave the same.
         */
        public void setState(int state) {
            State = state;
        }

        public String getStateTxt() {
            return StateTxt;
        }

        public void setStateTxt(String StateTxt) {
            this.StateTxt = StateTxt;
        }

        public String getAmount() {
            return Amount;
        }

        public void setAmount(String Amount) {
            this.Amount = Amount;
        }
    }
}
