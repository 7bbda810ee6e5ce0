/*
 * Mirrors a nested message record: top-level SdkAppId, MsgTime and ChatType, plus MsgList. Each
 * MsgList entry names its sender in From_Account and holds MsgBody items. Each MsgBody item has a
 * MsgType and a MsgContent that carries Text.
 */
package com.belraren.bean;

import java.util.List;

public class IMTestBean {

    /**
     * Boxed Long, so it is null rather than 0 when never set. Unboxing a null into a long throws
     * NullPointerException.
     */
    private Long SdkAppId;
    private String MsgTime;
    private String ChatType;
    private List<DataBean> MsgList;

    public String getChatType() {
        return ChatType;
    }

    public List<DataBean> getMsgList() {
        return MsgList;
    }

    public String getMsgTime() {
        return MsgTime;
    }

    public Long getSdkAppId() {
        return SdkAppId;
    }

    public void setChatType(String chatType) {
        ChatType = chatType;
    }

    public void setMsgList(List<DataBean> msgList) {
        MsgList = msgList;
    }

    public void setMsgTime(String msgTime) {
        MsgTime = msgTime;
    }

    public void setSdkAppId(Long sdkAppId) {
        SdkAppId = sdkAppId;
    }

    public static class DataBean {

        private String From_Account;
        private List<MsgBodyBean> MsgBody;

        public String getFrom_Account() {
            return From_Account;
        }

        public List<MsgBodyBean> getMsgBody() {
            return MsgBody;
        }

        public void setFrom_Account(String fromAccount) {
            From_Account = fromAccount;
        }

        public void setMsgBody(List<MsgBodyBean> msgBody) {
            MsgBody = msgBody;
        }

        /**
         * Each body item pairs a type string with content; MsgContentBean models a single field,
         * Text.
         */
        public static class MsgBodyBean {

            private String MsgType;
            private MsgContentBean MsgContent;

            public MsgContentBean getMsgContent() {
                return MsgContent;
            }

            public String getMsgType() {
                return MsgType;
            }

            public void setMsgContent(MsgContentBean msgContent) {
                MsgContent = msgContent;
            }

            public void setMsgType(String msgType) {
                MsgType = msgType;
            }

            public static class MsgContentBean {

                private String Text;

                public String getText() {
                    return Text;
                }

                public void setText(String text) {
                    Text = text;
                }
            }
        }
    }
}
