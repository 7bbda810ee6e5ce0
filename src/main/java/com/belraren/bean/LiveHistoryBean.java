/*
 * Groups chat messages by live session: liveBean is a list of Bean entries, each pairing an int
 * liveId with a list of SendMsgGsonBean.DataBean messages.
 */
package com.belraren.bean;

import com.belraren.bean.gsonbean.SendMsgGsonBean;

import java.util.List;

public class LiveHistoryBean {

    private List<Bean> liveBean;

    public List<Bean> getLiveBean() {
        return liveBean;
    }

    public void setLiveBean(List<Bean> liveBean) {
        this.liveBean = liveBean;
    }

    public static class Bean {
        /**
         * liveId is a primitive int, so an unset id reads 0; msgList and liveBean stay null until
         * set.
         */
        private int liveId;
        private List<SendMsgGsonBean.DataBean> msgList;

        public int getLiveId() {
            return liveId;
        }

        public List<SendMsgGsonBean.DataBean> getMsgList() {
            return msgList;
        }

        public void setLiveId(int liveId) {
            this.liveId = liveId;
        }

        public void setMsgList(List<SendMsgGsonBean.DataBean> msgList) {
            this.msgList = msgList;
        }
    }
}
