/*
 * Holds a parsed reply made of a status envelope (Code, Message, Total, Ext) and a list of
 * DataBean product entries. Neither class validates, derives or links fields. The caller reads
 * Code and Message to decide whether Data is usable. The capitalized field names match the keys
 * that DiscussListGsonBean names explicitly with @SerializedName, so under Gson's default naming
 * each JSON key is the field name exactly as spelled, case included.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class DelCartGsonBean {

    private String Code;
    private String Message;
    private int Total;
    private String Ext;
    /**
     * Stays null when the reply has no Data key, so callers must null-check before iterating. The
     * getter returns this same list object, so edits made through it change the bean.
     */
    private List<DataBean> Data;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        // The parameter differs from the field only by case, and Java treats those as two names,
        // so no this. is needed. Renaming the parameter to Code would make this line assign the
        // parameter to itself.
        Code = code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public String getExt() {
        return Ext;
    }

    public void setExt(String ext) {
        Ext = ext;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    /**
     * One product entry in the list. A key missing from the reply leaves its String fields null,
     * ProduceCount 0, ProducePrice 0.0 and Checkd false, so a parsed entry starts unselected
     * unless the reply carries Checkd true.
     */
    public static class DataBean {

        private String ProduceId;
        private String ProduceName;
        /**
         * Stored as a binary double, so sums of prices can carry rounding error; for example, 0.1
         * + 0.2 yields 0.30000000000000004.
         */
        private double ProducePrice;
        private String ParentId;//课程ID
        private String ParentName;//课程名称
        private String Mode;//购买模式
        private int ProduceCount;
        private String ProduceImage;
        private String ProduceType;//商品类型
        private String ProduceColumn;
        /**
         * The accessor is isCheckd, in boolean getter form. The serialized key is still the field
         * name, Checkd, not a name taken from the accessor.
         */
        private boolean Checkd; //是否选中

        public String getMode() {
            return Mode;
        }

        public void setMode(String mode) {
            Mode = mode;
        }

        public String getProduceId() {
            return ProduceId;
        }

        public void setProduceId(String produceId) {
            ProduceId = produceId;
        }

        public String getProduceName() {
            return ProduceName;
        }

        public void setProduceName(String produceName) {
            ProduceName = produceName;
        }

        public double getProducePrice() {
            return ProducePrice;
        }

        public void setProducePrice(double producePrice) {
            ProducePrice = producePrice;
        }

        public String getParentId() {
            return ParentId;
        }

        public void setParentId(String parentId) {
            ParentId = parentId;
        }

        public String getParentName() {
            return ParentName;
        }

        public void setParentName(String parentName) {
            ParentName = parentName;
        }

        public int getProduceCount() {
            return ProduceCount;
        }

        public void setProduceCount(int produceCount) {
            ProduceCount = produceCount;
        }

        public String getProduceImage() {
            return ProduceImage;
        }

        public void setProduceImage(String produceImage) {
            ProduceImage = produceImage;
        }

        public String getProduceColumn() {
            return ProduceColumn;
        }

        public void setProduceColumn(String produceColumn) {
            ProduceColumn = produceColumn;
        }

        public boolean isCheckd() {
            return Checkd;
        }

        public void setCheckd(boolean checkd) {
            Checkd = checkd;
        }

        public String getProduceType() {
            return ProduceType;
        }

        public void setProduceType(String produceType) {
            ProduceType = produceType;
        }
    }
}
