package com.belraren.bean.gsonbean;

/**
 * Markdown message for a chat-robot webhook: {"msgtype":"markdown","markdown":{"content":...}}.
 */
public class MarkdownGson {

    private String msgtype;
    private MarkdownBean markdown;

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }

    public void setMarkdown(MarkdownBean markdown) {
        this.markdown = markdown;
    }

    public static class MarkdownBean {

        private String content;

        public void setContent(String content) {
            this.content = content;
        }
    }
}
