/*
 * A mutable bean for one message. It holds a query with response_mode, conversation_id,
 * parent_message_id and user strings, an inputs sub-object of three strings, and a list of
 * AIFileItem entries. Every accessor only reads or stores its field; none fills in defaults or
 * checks values, so anything left unset stays null.
 */
package com.belraren.bean.ai;

import com.belraren.bean.AIFileItem;

import java.util.List;

public class BaseJson {

    private InputsDTO inputs;
    private String query;
    private String response_mode;
    private String conversation_id;
    private String parent_message_id;
    private String user;
    /**
     * Held by reference: the list passed to setFiles is the same one getFiles returns, so later
     * edits to it show up here.
     */
    private List<AIFileItem> files;

    public String getConversation_id() {
        return conversation_id;
    }

    public List<AIFileItem> getFiles() {
        return files;
    }

    public InputsDTO getInputs() {
        return inputs;
    }

    public String getParent_message_id() {
        return parent_message_id;
    }

    public String getQuery() {
        return query;
    }

    public String getResponse_mode() {
        return response_mode;
    }

    public String getUser() {
        return user;
    }

    public void setConversation_id(String conversation_id) {
        this.conversation_id = conversation_id;
    }

    public void setFiles(List<AIFileItem> files) {
        this.files = files;
    }

    public void setInputs(InputsDTO inputs) {
        this.inputs = inputs;
    }

    public void setParent_message_id(String parent_message_id) {
        this.parent_message_id = parent_message_id;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setResponse_mode(String response_mode) {
        this.response_mode = response_mode;
    }

    public void setUser(String user) {
        this.user = user;
    }

    /**
     * Built and filled separately, then attached with setInputs; until that call, getInputs
     * returns null.
     */
    public static class InputsDTO {

        private String ocr_questions;
        private String vid;
        private String token;

        public String getOcr_questions() {
            return ocr_questions;
        }

        public String getToken() {
            return token;
        }

        public String getVid() {
            return vid;
        }

        public void setOcr_questions(String ocr_questions) {
            this.ocr_questions = ocr_questions;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }
    }
}
