/*
 * Models a parsed response whose Data is an array of question rows. Each row is a DataBean with
 * fields keyed TM_QName, T_QID, T_QName, T_Anser, T_Parsing and Tab_A through Tab_E. The Code,
 * Ext, Message and Total envelope matches the other response beans in this package. Gson writes
 * the fields directly, so the setters play no part in parsing.
 */
package com.belraren.bean.tikubean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FindQuestionGson {

    @SerializedName("Code")
    private String code;
    @SerializedName("Ext")
    private String ext;
    @SerializedName("Message")
    private String message;
    @SerializedName("Total")
    private int total;
    @SerializedName("Data")
    private List<DataBean> data;

    public String getCode() {
        return code;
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

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(String Code) {
        this.code = Code;
    }

    public void setExt(String Ext) {
        this.ext = Ext;
    }

    public void setMessage(String Message) {
        this.message = Message;
    }

    public void setTotal(int Total) {
        this.total = Total;
    }

    public void setData(List<DataBean> Data) {
        this.data = Data;
    }

    public static class DataBean {
        /**
         * TM_QName is the only unannotated field in the row. It binds to a key spelled exactly
         * TM_QName and stays null when the response lacks that key.
         */
        private String TM_QName;
        @SerializedName("T_Anser")
        private String t_Anser;
        @SerializedName("T_Parsing")
        private String t_Parsing;
        @SerializedName("T_QID")
        private int t_QID;
        @SerializedName("T_QName")
        private String t_QName;
        @SerializedName("Tab_A")
        private String tab_A;
        @SerializedName("Tab_B")
        private String tab_B;
        @SerializedName("Tab_C")
        private String tab_C;
        /**
         * The options are five fixed fields rather than a list. A row that sends fewer keys leaves
         * the unused Tab fields null. Gson ignores unknown keys by default, so a sixth option key
         * would be dropped unless a field is added for it.
         */
        @SerializedName("Tab_D")
        private String tab_D;
        @SerializedName("Tab_E")
        private String tab_E;

        public String getTM_QName() {
            return TM_QName;
        }

        public String getT_Anser() {
            return t_Anser;
        }

        public String getT_Parsing() {
            return t_Parsing;
        }

        public int getT_QID() {
            return t_QID;
        }

        public String getT_QName() {
            return t_QName;
        }

        public String getTab_A() {
            return tab_A;
        }

        public String getTab_B() {
            return tab_B;
        }

        public String getTab_C() {
            return tab_C;
        }

        public String getTab_D() {
            return tab_D;
        }

        public String getTab_E() {
            return tab_E;
        }

        public void setTM_QName(String TMQName) {
            this.TM_QName = TMQName;
        }

        public void setT_Anser(String TAnser) {
            this.t_Anser = TAnser;
        }

        /**
         * The parameter name differs from the field, but the value is stored unchanged into
         * t_Parsing.
         */
        public void setT_Parsing(String AnswerScore) {
            this.t_Parsing = AnswerScore;
        }

        public void setT_QID(int QID) {
            this.t_QID = QID;
        }

        public void setT_QName(String QName) {
            this.t_QName = QName;
        }

        public void setTab_A(String TabA) {
            this.tab_A = TabA;
        }

        public void setTab_B(String TabB) {
            this.tab_B = TabB;
        }

        public void setTab_C(String TabC) {
            this.tab_C = TabC;
        }

        public void setTab_D(String TabD) {
            this.tab_D = TabD;
        }

        public void setTab_E(String TabE) {
            this.tab_E = TabE;
        }
    }
}
