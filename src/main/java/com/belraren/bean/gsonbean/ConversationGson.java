package com.belraren.bean.gsonbean;

import java.util.List;

public class ConversationGson {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private String id;
        private String conversation_id;
        private String query;
        private String answer;
        private List<MessageFilesDTO> message_files;

        public String getId() {
            return id;
        }

        public String getConversation_id() {
            return conversation_id;
        }

        public String getQuery() {
            return query;
        }

        public String getAnswer() {
            return answer;
        }

        public List<MessageFilesDTO> getMessage_files() {
            return message_files;
        }

        public static class MessageFilesDTO {

            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
