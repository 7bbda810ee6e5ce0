/*
 * A mutable bean that gathers the fields of one message item into a single flat object. It holds
 * snake_case ids and text, camelCase fields such as imgUrl and timeStamp, two boolean flags, and a
 * nested data, process_data and type chain. No method does more than read or store its own field,
 * so nothing is validated or derived. A field that is never set keeps the Java default of null, 0
 * or false. List fields keep whatever reference the caller passed in.
 */
package com.belraren.bean.ai;

import com.belraren.bean.SelectBean;

import java.util.ArrayList;
import java.util.List;

public class AIGson {

    private String event;
    private String task_id;
    private String id;
    private String message_id;
    private String conversation_id;
    private String answer;
    /**
     * Held as an int, so it can only hold values from -2,147,483,648 to 2,147,483,647, unlike
     * timeStamp, which is a long.
     */
    private int created_at;
    private int status;
    private String key;
    /**
     * Declared as ArrayList rather than List, so setList accepts only an ArrayList. The reference
     * is stored, not copied, so later edits through the caller's list, or through the one getList
     * returns, change this object's contents.
     */
    private ArrayList<SelectBean> list;
    /**
     * Both is-prefixed booleans, isSelect and isEnd, use accessors named isSelect()/setSelect()
     * and isEnd()/setEnd(). A tool that reads bean properties therefore sees the names select and
     * end, while one that reads fields sees isSelect and isEnd.
     */
    private boolean isSelect;
    private String message;
    private String ocr_questions;
    /**
     * Read as getData().getProcess_data().getType(). Each step returns null until it has been set,
     * so callers need a null check at every level.
     */
    private DataBean data;
    private String imgUrl;
    /**
     * Stored by reference like list. It is null until set, and empty only when an empty list is
     * passed in.
     */
    private List<String> suggestions;
    private String question;
    private boolean isEnd;
    private long timeStamp;
    private List<String> from_variable_selector;
    /**
     * An int, separate from ProcessDataBean's own type, which is a String; setting one never
     * touches the other.
     */
    private int type;
    private int like;
    private String probe;
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public List<String> getFrom_variable_selector() {
        return from_variable_selector;
    }

    public void setFrom_variable_selector(List<String> from_variable_selector) {
        this.from_variable_selector = from_variable_selector;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public String getProbe() {
        return probe;
    }

    public void setProbe(String probe) {
        this.probe = probe;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public ArrayList<SelectBean> getList() {
        return list;
    }

    public void setList(ArrayList<SelectBean> list) {
        this.list = list;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOcr_questions() {
        return ocr_questions;
    }

    public void setOcr_questions(String ocr_questions) {
        this.ocr_questions = ocr_questions;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public List<String> getSuggestions() {
        return suggestions;
    }

    public void setSuggestions(List<String> suggestions) {
        this.suggestions = suggestions;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessage_id() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public String getConversation_id() {
        return conversation_id;
    }

    public void setConversation_id(String conversation_id) {
        this.conversation_id = conversation_id;
    }


    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getCreated_at() {
        return created_at;
    }

    public void setCreated_at(int created_at) {
        this.created_at = created_at;
    }


    /**
     * A static nested class, so it can be created without an AIGson instance. It only wraps
     * process_data, which stays null until setProcess_data is called.
     */
    public static class DataBean {

        private ProcessDataBean process_data;

        public ProcessDataBean getProcess_data() {
            return process_data;
        }

        public void setProcess_data(ProcessDataBean process_data) {
            this.process_data = process_data;
        }

        public static class ProcessDataBean {

            private String type;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }


}
