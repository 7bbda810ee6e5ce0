package com.belraren.bean.gsonbean;

import java.io.Serializable;
import java.util.List;

public class VdTypeGsonBean implements Serializable {

    private String Code;
    private String Message;
    private List<DataBean> Data;

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements Serializable {

        private int TP_ID;
        private String TP_TYPE;
        private long FirstUpdateTime;
        private boolean IsDefault;
        private List<SListBean> SList;
        /**
         * Set on the client: position in the server list, and whether the type has videos newer than
         * the last visit.
         */
        private int typeIndex;
        private boolean isNew;

        public int getTP_ID() {
            return TP_ID;
        }

        public String getTP_TYPE() {
            return TP_TYPE;
        }

        public long getFirstUpdateTime() {
            return FirstUpdateTime;
        }

        public boolean isDefault() {
            return IsDefault;
        }

        public List<SListBean> getSList() {
            return SList;
        }

        public int getTypeIndex() {
            return typeIndex;
        }

        public void setTypeIndex(int typeIndex) {
            this.typeIndex = typeIndex;
        }

        public boolean isNew() {
            return isNew;
        }

        public void setNew(boolean isNew) {
            this.isNew = isNew;
        }

        public static class SListBean implements Serializable {

            private int Count;

            public int getCount() {
                return Count;
            }
        }
    }
}
