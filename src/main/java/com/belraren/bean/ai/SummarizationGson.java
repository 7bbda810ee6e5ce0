/*
 * A Gson-mapped summarization result: a task id and one Summarization object. That object holds a
 * paragraph title and summary, a per-speaker summary list, and a list of question-answer pairs.
 * Every field is bound by @SerializedName to a capitalised key, and an absent key leaves its field
 * null. The classes only read and store values; nothing checks that lists are non-empty or that
 * the sentence ids they hold are in any order.
 */
package com.belraren.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 自动摘要
 */
public class SummarizationGson {

    @SerializedName("TaskId")
    private String taskId;
    @SerializedName("Summarization")
    private SummarizationDTO summarization;

    public SummarizationDTO getSummarization() {
        return summarization;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setSummarization(SummarizationDTO summarization) {
        this.summarization = summarization;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public static class SummarizationDTO {

        /**
         * Each entry ties a summary to a speaker id and name. The same speaker may appear more
         * than once, since nothing here merges entries.
         */
        @SerializedName("ConversationalSummary")
        private List<ConversationalSummaryDTO> conversationalSummary;
        /**
         * Title and summary are plain strings held as given; each is null when its key is missing.
         */
        @SerializedName("ParagraphSummary")
        private String paragraphSummary;
        @SerializedName("ParagraphTitle")
        private String paragraphTitle;
        /**
         * Each entry pairs question text and answer text with two lists of integer sentence ids,
         * one for each side.
         */
        @SerializedName("QuestionsAnsweringSummary")
        private List<QuestionsAnsweringSummaryDTO> questionsAnsweringSummary;

        public List<ConversationalSummaryDTO> getConversationalSummary() {
            return conversationalSummary;
        }

        public String getParagraphSummary() {
            return paragraphSummary;
        }

        public String getParagraphTitle() {
            return paragraphTitle;
        }

        public List<QuestionsAnsweringSummaryDTO> getQuestionsAnsweringSummary() {
            return questionsAnsweringSummary;
        }

        public void setConversationalSummary(List<ConversationalSummaryDTO> conversationalSummary) {
            this.conversationalSummary = conversationalSummary;
        }

        public void setParagraphSummary(String paragraphSummary) {
            this.paragraphSummary = paragraphSummary;
        }

        public void setParagraphTitle(String paragraphTitle) {
            this.paragraphTitle = paragraphTitle;
        }

        public void setQuestionsAnsweringSummary(List<QuestionsAnsweringSummaryDTO> questionsAnsweringSummary) {
            this.questionsAnsweringSummary = questionsAnsweringSummary;
        }

        public static class ConversationalSummaryDTO {

            /**
             * SpeakerId is a String rather than a number, so ids such as "1" and "01" stay
             * distinct.
             */
            @SerializedName("SpeakerId")
            private String speakerId;
            @SerializedName("SpeakerName")
            private String speakerName;
            @SerializedName("Summary")
            private String summary;

            public String getSpeakerId() {
                return speakerId;
            }

            public String getSpeakerName() {
                return speakerName;
            }

            public String getSummary() {
                return summary;
            }

            public void setSpeakerId(String speakerId) {
                this.speakerId = speakerId;
            }

            public void setSpeakerName(String speakerName) {
                this.speakerName = speakerName;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }
        }

        public static class QuestionsAnsweringSummaryDTO {

            @SerializedName("Answer")
            private String answer;
            @SerializedName("Question")
            private String question;
            /**
             * These are lists of boxed Integer, so a JSON null element is kept as null, and
             * unboxing it to int throws NullPointerException. An empty JSON array gives an empty
             * list; a missing key gives null.
             */
            @SerializedName("SentenceIdsOfAnswer")
            private List<Integer> sentenceIdsOfAnswer;
            @SerializedName("SentenceIdsOfQuestion")
            private List<Integer> sentenceIdsOfQuestion;

            public String getAnswer() {
                return answer;
            }

            public String getQuestion() {
                return question;
            }

            public List<Integer> getSentenceIdsOfAnswer() {
                return sentenceIdsOfAnswer;
            }

            /**
             * Returns the stored list itself, not a copy, so changes made through it change this
             * object.
             */
            public List<Integer> getSentenceIdsOfQuestion() {
                return sentenceIdsOfQuestion;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public void setSentenceIdsOfAnswer(List<Integer> sentenceIdsOfAnswer) {
                this.sentenceIdsOfAnswer = sentenceIdsOfAnswer;
            }

            public void setSentenceIdsOfQuestion(List<Integer> sentenceIdsOfQuestion) {
                this.sentenceIdsOfQuestion = sentenceIdsOfQuestion;
            }
        }
    }
}
