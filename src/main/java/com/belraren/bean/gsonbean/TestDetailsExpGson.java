/*
 * Models a detail response whose single DataBean holds a price, a question count, two flags, a
 * description and two lists. One list holds ModelBean entries with an id, name, picture and
 * description. The other holds StrBean entries, each pairing a list of strings with a colour
 * string. None of the types contains logic; every method reads or replaces one field.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class TestDetailsExpGson {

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

    public static class DataBean {

        /**
         * Null until set, so callers count or loop only after a null check. QuestionCount is
         * stored separately and is not derived from this list's size.
         */
        private List<ModelBean> ModelList;
        private int QuestionCount;
        private String SpecialId;
        private String SpecialName;
        /**
         * A double here, unlike the int prices in the other response types. It can hold a value
         * such as 19.9 but carries binary rounding; for example, 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double SpecialPrice;
        private boolean UVIP;
        /**
         * IsVIP and UVIP are separate flags that both start false. Setting one never changes the
         * other.
         */
        private boolean IsVIP;
        private String Des;
        /**
         * Null until setStrBeans is called. Each StrBean holds its own list, which may itself be
         * null.
         */
        private List<StrBean> StrBeans;
        public List<StrBean> getStrBeans() {
            return StrBeans;
        }

        public void setStrBeans(List<StrBean> strBeans) {
            StrBeans = strBeans;
        }



        public String getDes() {
            return Des;
        }

        public void setDes(String des) {
            Des = des;
        }



        /**
         * The accessors isVIP and setVIP drop the Is from the field IsVIP. Anything that maps by
         * accessor name, such as JavaBeans introspection, therefore sees a property named VIP.
         */
        public boolean isVIP() {
            return IsVIP;
        }

        public void setVIP(boolean VIP) {
            IsVIP = VIP;
        }

        public List<ModelBean> getModelList() {
            return ModelList;
        }

        public int getQuestionCount() {
            return QuestionCount;
        }

        public String getSpecialId() {
            return SpecialId;
        }

        public String getSpecialName() {
            return SpecialName;
        }

        public double getSpecialPrice() {
            return SpecialPrice;
        }

        public boolean isUVIP() {
            return UVIP;
        }

        public void setModelList(List<ModelBean> ModelList) {
            this.ModelList = ModelList;
        }

        public void setQuestionCount(int QuestionCount) {
            this.QuestionCount = QuestionCount;
        }

        public void setSpecialId(String SpecialId) {
            this.SpecialId = SpecialId;
        }

        public void setSpecialName(String SpecialName) {
            this.SpecialName = SpecialName;
        }

        public void setSpecialPrice(double SpecialPrice) {
            this.SpecialPrice = SpecialPrice;
        }

        public void setUVIP(boolean UVIP) {
            this.UVIP = UVIP;
        }

        public static class ModelBean {

            private String Des;
            private int Id;
            private String Name;
            private String Pic;

            public String getDes() {
                return Des;
            }

            public int getId() {
                return Id;
            }

            public String getName() {
                return Name;
            }

            public String getPic() {
                return Pic;
            }

            public void setDes(String Des) {
                this.Des = Des;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setPic(String Pic) {
                this.Pic = Pic;
            }
        }


        public static class StrBean{
            /**
             * Color holds one value for the whole entry, not one per string in AlterString.
             */
            private List<String> AlterString;
            private String Color;

            public List<String> getAlterString() {
                return AlterString;
            }

            public void setAlterString(List<String> alterString) {
                AlterString = alterString;
            }

            public String getColor() {
                return Color;
            }

            public void setColor(String color) {
                Color = color;
            }
        }
    }
}
