/*
 * Maps the reply that lists the VIP plans on offer. It has the envelope keys Code, Data, Ext,
 * Message and Total, and Data holds a list of question types and a list of plan rows. The envelope
 * and most plan fields name their JSON keys with @SerializedName. The fields without one
 * (questionTypes, y_VIPTableDtos, DisCountStr, g_id) rely on Gson's default naming, where the
 * field name is the key. Gson fills fields by reflection, and any key the server omits leaves null
 * for strings and lists and 0 or 0.0 for numbers, which reads the same as a real zero.
 */
package com.belraren.bean.tikubean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VipListGson {
    /**
     * Code : OK
     * Data : {"questionTypes":[{"Img":"1","Name":"国考行测"}],"y_VIPTableDtos":[{"ClassType":1,"DisCount":0.83,"DisCountStr":"33","FirstAmont":0,"Id":12,"Month":3,"Name":"年卡","NewAmont":0},{"ClassType":1,"DisCount":0.83,"DisCountStr":"17","FirstAmont":0,"Id":3,"Month":1,"Name":"月卡","NewAmont":0}]}
     * Ext :
     * Message : OK
     * Total : 0
     */

    @SerializedName("Code")
    private String code;
    /**
     * Null when the reply has no Data key, so guard getData() before reaching either list.
     */
    @SerializedName("Data")
    private DataBean data;
    @SerializedName("Ext")
    private String ext;
    @SerializedName("Message")
    private String message;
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
     * Holds two independent lists. Each is null rather than empty when its key is missing, so
     * check both before iterating.
     */
    public static class DataBean {
        private List<QuestionTypesBean> questionTypes;
        /**
         * The key must be exactly "y_VIPTableDtos". The element class is named YVIPTableDtosBean
         * without the underscore, which does not affect parsing because only field names and
         * annotations are matched.
         */
        private List<YVIPTableDtosBean> y_VIPTableDtos;

        public List<QuestionTypesBean> getQuestionTypes() {
            return questionTypes;
        }

        public List<YVIPTableDtosBean> getY_VIPTableDtos() {
            return y_VIPTableDtos;
        }

        public void setQuestionTypes(List<QuestionTypesBean> questionTypes) {
            this.questionTypes = questionTypes;
        }

        public void setY_VIPTableDtos(List<YVIPTableDtosBean> y_VIPTableDtos) {
            this.y_VIPTableDtos = y_VIPTableDtos;
        }

        /**
         * Has the same shape as the question-type entry in VIPStateGson but is a separate class,
         * so an instance of one cannot be passed where the other is expected.
         */
        public static class QuestionTypesBean {
            /**
             * Img : 1
             * Name : 国考行测
             */

            @SerializedName("Img")
            private String img;
            @SerializedName("Name")
            private String name;

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * One plan row. ClassType and Month are ints, the amounts and DisCount are doubles, and
         * CreateTime is kept as text.
         */
        public static class YVIPTableDtosBean {
            /**
             * ClassType : 1
             * CreateTime : 2021-04-28 10:29:13
             * DisCount : 0.83
             * DisCountStr : 33
             * FirstAmont : 0.0
             * Id : 12
             * Month : 3
             * Name : 年卡
             * NewAmont : 0.0
             */

            @SerializedName("ClassType")
            private int classType;
            @SerializedName("CreateTime")
            private String createTime;
            /**
             * DisCount is a number, and DisCountStr is a separate string sent beside it. Neither
             * is computed from the other in this class.
             */
            @SerializedName("DisCount")
            private double disCount;
            /**
             * FirstAmont, NewAmont and OldAmont are doubles, so amounts sit in binary floating
             * point and need formatting before display.
             */
            @SerializedName("FirstAmont")
            private double firstAmont;
            @SerializedName("Id")
            private int id;
            @SerializedName("Month")
            private int month;
            @SerializedName("Name")
            private String name;
            @SerializedName("NewAmont")
            private double newAmont;
            /**
             * Without an annotation this field reads the key "DisCountStr", spelled exactly like
             * the capitalised field name.
             */
            private String DisCountStr;
            /**
             * Reads the key "g_id" through default naming and is null whenever the reply omits it.
             */
            private String g_id;
            /**
             * A row without OldAmont gives 0.0 here, the same value as a real zero amount.
             */
            @SerializedName("OldAmont")
            private double oldAmont;


            public int getClassType() {
                return classType;
            }

            public String getCreateTime() {
                return createTime;
            }

            public double getDisCount() {
                return disCount;
            }

            public String getDisCountStr() {
                return DisCountStr;
            }

            public double getFirstAmont() {
                return firstAmont;
            }

            public String getG_id() {
                return g_id;
            }

            public int getId() {
                return id;
            }

            public int getMonth() {
                return month;
            }

            public String getName() {
                return name;
            }

            public double getNewAmont() {
                return newAmont;
            }

            public double getOldAmont() {
                return oldAmont;
            }

            public void setClassType(int classType) {
                this.classType = classType;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDisCount(double disCount) {
                this.disCount = disCount;
            }

            public void setDisCountStr(String disCountStr) {
                DisCountStr = disCountStr;
            }

            public void setFirstAmont(double firstAmont) {
                this.firstAmont = firstAmont;
            }

            public void setG_id(String g_id) {
                this.g_id = g_id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMonth(int month) {
                this.month = month;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNewAmont(double newAmont) {
                this.newAmont = newAmont;
            }

            public void setOldAmont(double oldAmont) {
                this.oldAmont = oldAmont;
            }
        }
    }
}
