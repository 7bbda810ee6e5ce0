package com.belraren.bean.gsonbean;

import java.util.List;

public class SendMsgGsonBean {

    private String Code;
    private DataBean Data;

    public String getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    /**
     * A chat-room message. Type: 消息, 礼物 (Msg is the gift picture), 通知, 点赞, LiveNotice,
     * SysNotice, LiveInterCut, Ad, redPack. Role: 学员 or 讲师.
     */
    public static class DataBean {

        private String Type;
        private String Msg;
        private String Name;
        private String Role;
        private String HeadPortrait;
        private String Sender;
        private String Phone;
        private String GiftName;
        private int Lvid;
        private int Timeline;
        private List<Integer> Status;

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String msg) {
            Msg = msg;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getRole() {
            return Role;
        }

        public void setRole(String role) {
            Role = role;
        }

        public String getHeadPortrait() {
            return HeadPortrait;
        }

        public String getSender() {
            return Sender;
        }

        public void setSender(String sender) {
            Sender = sender;
        }

        public String getPhone() {
            return Phone;
        }

        public String getGiftName() {
            return GiftName;
        }

        public void setLvid(int lvid) {
            Lvid = lvid;
        }

        public int getTimeline() {
            return Timeline;
        }

        public List<Integer> getStatus() {
            return Status;
        }

        public void setStatus(List<Integer> status) {
            Status = status;
        }
    }
}
