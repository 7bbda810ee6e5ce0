/*
 * A Gson-mapped result tree. The top level pairs a task id with one MeetingAssistance object,
 * which holds three classification scores, a list of key sentences and a list of keyword strings.
 * Every field is bound by @SerializedName to a capitalised JSON key, so renaming a Java field is
 * harmless, but changing a key string breaks the mapping. The classes have only the implicit
 * no-arg constructor, so an absent key leaves its field null, 0 or 0.0.
 */
package com.belraren.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MeetingAssistanceGson {

    @SerializedName("TaskId")
    private String taskId;
    @SerializedName("MeetingAssistance")
    private MeetingAssistanceDTO meetingAssistance;

    public MeetingAssistanceDTO getMeetingAssistance() {
        return meetingAssistance;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setMeetingAssistance(MeetingAssistanceDTO meetingAssistance) {
        this.meetingAssistance = meetingAssistance;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public static class MeetingAssistanceDTO {

        /**
         * A single object, not a list; when the key is missing, getClassifications returns null.
         */
        @SerializedName("Classifications")
        private ClassificationsDTO classifications;
        @SerializedName("KeySentences")
        private List<KeySentencesDTO> keySentences;
        /**
         * Plain strings kept in input order; nothing here sorts them or removes duplicates.
         */
        @SerializedName("Keywords")
        private List<String> keywords;

        public ClassificationsDTO getClassifications() {
            return classifications;
        }

        public List<KeySentencesDTO> getKeySentences() {
            return keySentences;
        }

        public List<String> getKeywords() {
            return keywords;
        }

        public void setClassifications(ClassificationsDTO classifications) {
            this.classifications = classifications;
        }

        public void setKeySentences(List<KeySentencesDTO> keySentences) {
            this.keySentences = keySentences;
        }

        public void setKeywords(List<String> keywords) {
            this.keywords = keywords;
        }

        public static class ClassificationsDTO {

            /**
             * The three scores are doubles stored exactly as given. Nothing here requires them to
             * fall in a range or to add up to any total.
             */
            @SerializedName("Interview")
            private double interview;
            @SerializedName("Lecture")
            private double lecture;
            @SerializedName("Meeting")
            private double meeting;

            public double getInterview() {
                return interview;
            }

            public double getLecture() {
                return lecture;
            }

            public double getMeeting() {
                return meeting;
            }

            public void setInterview(double interview) {
                this.interview = interview;
            }

            public void setLecture(double lecture) {
                this.lecture = lecture;
            }

            public void setMeeting(double meeting) {
                this.meeting = meeting;
            }
        }

        public static class KeySentencesDTO {

            /**
             * Id and SentenceId are separate ints, each mapped from its own key; neither is
             * derived from the other.
             */
            @SerializedName("Id")
            private int id;
            @SerializedName("SentenceId")
            private int sentenceId;
            @SerializedName("Text")
            private String text;
            /**
             * Start and End are int here, unlike the long positions in the chapter and key frame
             * classes. Gson therefore rejects a value above 2,147,483,647 for these keys instead
             * of storing it.
             */
            @SerializedName("Start")
            private int start;
            @SerializedName("End")
            private int end;

            public int getEnd() {
                return end;
            }

            public int getId() {
                return id;
            }

            public int getSentenceId() {
                return sentenceId;
            }

            public int getStart() {
                return start;
            }

            public String getText() {
                return text;
            }

            public void setEnd(int end) {
                this.end = end;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setSentenceId(int sentenceId) {
                this.sentenceId = sentenceId;
            }

            public void setStart(int start) {
                this.start = start;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
