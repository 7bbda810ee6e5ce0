/*
 * Holds a JSON response parsed with Gson: a top-level envelope of code, ext, message and total
 * around a DataBean payload, which carries a QR code string, a type number and two lists of
 * statistics records. Gson fills the private fields by reflection, so the getters and setters
 * serve the rest of the app and are not needed for parsing. Annotated fields read capitalized keys
 * such as Code, while unannotated ones must match their JSON key exactly, including case and
 * underscores.
 */
package com.belraren.bean.tikubean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModuleSituationGson {

    /**
     * Code and Ext are kept as strings whatever form the server sends; Gson accepts a JSON number
     * for a String field and stores its text.
     */
    @SerializedName("Code")
    private String code;
    @SerializedName("Data")
    private DataBean data;
    @SerializedName("Ext")
    private String ext;
    @SerializedName("Message")
    private String message;
    /**
     * Primitive int, so a missing or null Total key leaves it at 0 rather than null.
     */
    @SerializedName("Total")
    private int total;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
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

    public void setData(DataBean data) {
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
     * Payload object; each list stays null when its key is absent, so callers must check before
     * iterating.
     */
    public static class DataBean {

        private String QR_Code;
        private int type;
        private List<StatisticsMoudle2sBean> statisticsMoudle2s;
        private List<StatisticsMoudle3sBean> statisticsMoudle3s;

        public String getQR_Code() {
            return QR_Code;
        }

        public int getType() {
            return type;
        }

        public List<StatisticsMoudle2sBean> getStatisticsMoudle2s() {
            return statisticsMoudle2s;
        }

        public List<StatisticsMoudle3sBean> getStatisticsMoudle3s() {
            return statisticsMoudle3s;
        }

        public void setQR_Code(String QR_Code) {
            this.QR_Code = QR_Code;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setStatisticsMoudle2s(List<StatisticsMoudle2sBean> statisticsMoudle2s) {
            this.statisticsMoudle2s = statisticsMoudle2s;
        }

        public void setStatisticsMoudle3s(List<StatisticsMoudle3sBean> statisticsMoudle3s) {
            this.statisticsMoudle3s = statisticsMoudle3s;
        }

        /**
         * One entry of the first statistics list: a name with Success and Count figures next to
         * CountrySuccess and CountryCount figures, all ints that default to 0 when missing.
         */
        public static class StatisticsMoudle2sBean {

            @SerializedName("Name")
            private String name;
            @SerializedName("Success")
            private int success;
            @SerializedName("Count")
            private int count;
            @SerializedName("CountrySuccess")
            private int countrySuccess;
            @SerializedName("CountryCount")
            private int countryCount;
            /**
             * Unannotated, so these two read the keys s_Id and q_id verbatim; a key spelled
             * differently, such as S_Id, is ignored by Gson and leaves the field at 0.
             */
            private int s_Id;
            private int q_id;

            public String getName() {
                return name;
            }

            public int getSuccess() {
                return success;
            }

            public int getCount() {
                return count;
            }

            public int getCountrySuccess() {
                return countrySuccess;
            }

            public int getCountryCount() {
                return countryCount;
            }

            public int getS_Id() {
                return s_Id;
            }

            public int getQ_id() {
                return q_id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSuccess(int success) {
                this.success = success;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setCountrySuccess(int countrySuccess) {
                this.countrySuccess = countrySuccess;
            }

            public void setCountryCount(int countryCount) {
                this.countryCount = countryCount;
            }

            public void setS_Id(int s_Id) {
                this.s_Id = s_Id;
            }

            public void setQ_id(int q_id) {
                this.q_id = q_id;
            }
        }

        /**
         * One entry of the second statistics list: a name with MyAvg and CountryAvg values, both
         * read as doubles so fractional values survive, and both 0.0 when absent.
         */
        public static class StatisticsMoudle3sBean {

            @SerializedName("Name")
            private String name;
            @SerializedName("MyAvg")
            private double myAvg;
            @SerializedName("CountryAvg")
            private double countryAvg;

            public String getName() {
                return name;
            }

            public double getMyAvg() {
                return myAvg;
            }

            public double getCountryAvg() {
                return countryAvg;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setMyAvg(double myAvg) {
                this.myAvg = myAvg;
            }

            public void setCountryAvg(double countryAvg) {
                this.countryAvg = countryAvg;
            }
        }
    }
}
