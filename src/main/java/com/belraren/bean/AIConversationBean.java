/*
 * Holds a list of conversations, each with a vid, a conversationId and a list of AIGson items.
 */
package com.belraren.bean;

import com.belraren.bean.ai.AIGson;

import java.util.ArrayList;

public class AIConversationBean {
    /**
     * Starts empty, so getConversationList is non-null unless setConversationList is given null.
     */
    private ArrayList<Conversation> conversationList = new ArrayList<>();

    public ArrayList<Conversation> getConversationList() {
        return conversationList;
    }

    public void setConversationList(ArrayList<Conversation> conversationList) {
        this.conversationList = conversationList;
    }

    public static class Conversation {
        private String vid;
        private String conversationId;
        /**
         * No initializer, so getList returns null until setList is called.
         */
        private ArrayList<AIGson> list;

        public String getConversationId() {
            return conversationId;
        }

        public ArrayList<AIGson> getList() {
            return list;
        }

        public String getVid() {
            return vid;
        }

        public void setConversationId(String conversationId) {
            this.conversationId = conversationId;
        }

        public void setList(ArrayList<AIGson> list) {
            this.list = list;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }
    }
}
