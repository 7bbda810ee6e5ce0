/*
 * A Gson-mapped result holding a task id and a list of chapters, each with an id, headline,
 * summary and start/end positions. Every field carries a @SerializedName with a capitalised key
 * such as "TaskId" or "AutoChapters", so Java fields can be renamed without touching the JSON. A
 * key missing from the input leaves its field null or 0.
 */
package com.belraren.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 自动章节
 */
public class AutoChaptersGson {

    @SerializedName("TaskId")
    private String taskId;
    @SerializedName("AutoChapters")
    private List<AutoChaptersDTO> autoChapters;

    public List<AutoChaptersDTO> getAutoChapters() {
        return autoChapters;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setAutoChapters(List<AutoChaptersDTO> autoChapters) {
        this.autoChapters = autoChapters;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public static class AutoChaptersDTO {

        @SerializedName("Id")
        private int id;
        @SerializedName("Headline")
        private String headline;
        @SerializedName("Summary")
        private String summary;
        /**
         * Start and End are long, so positions beyond the int range still fit. Nothing here
         * requires start to be at most end.
         */
        @SerializedName("Start")
        private long start;
        @SerializedName("End")
        private long end;

        public long getEnd() {
            return end;
        }

        public String getHeadline() {
            return headline;
        }

        public int getId() {
            return id;
        }

        public long getStart() {
            return start;
        }

        public String getSummary() {
            return summary;
        }

        public void setEnd(long end) {
            this.end = end;
        }

        public void setHeadline(String headline) {
            this.headline = headline;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStart(long start) {
            this.start = start;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }
    }
}
