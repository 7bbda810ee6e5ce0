/*
 * Carries a live session's current status inside a Code, Message and Total envelope, which has no
 * Ext field. One DataBean holds LiveState, OnlineNumber and an optional SubBean of resource data
 * under the lower-case key additional. Under Gson's default naming the field names are the JSON
 * keys, so their casing must match the server exactly.
 */
package com.belraren.bean.gsonbean;

public class LiveStateGsonBean {

    private String Code;
    private String Message;
    private int Total;
    private DataBean Data;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public static class DataBean {
        /**
         * This is the only lower-case mapped key in this class. It is null whenever the response
         * has no additional object, so callers must check it before calling getResourceType.
         */
        private SubBean additional;
        private String LiveState;
        private int OnlineNumber;

        public String getLiveState() {
            return LiveState;
        }

        public void setLiveState(String liveState) {
            LiveState = liveState;
        }

        public int getOnlineNumber() {
            return OnlineNumber;
        }

        public void setOnlineNumber(int onlineNumber) {
            OnlineNumber = onlineNumber;
        }

        public SubBean getAdditional() {
            return additional;
        }

        public void setAdditional(SubBean subBean) {
            this.additional = subBean;
        }

        public static class SubBean {
            private String ResourceType;
            private String Resources;

            /**
             * Appending "" makes this return the text "null" rather than null when ResourceType is
             * absent. Comparing the result against an expected type string then simply fails
             * instead of throwing.
             */
            public String getResourceType() {
                return ResourceType + "";
            }

            public void setResourceType(String resourceType) {
                ResourceType = resourceType;
            }

            public String getResources() {
                return Resources;
            }

            public void setResources(String resources) {
                Resources = resources;
            }
        }
    }
}
