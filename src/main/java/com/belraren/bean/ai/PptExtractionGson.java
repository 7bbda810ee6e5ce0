/*
 * A Gson-mapped, Java-serializable result tree. It holds a task id, then one extraction object
 * with a PDF path, an availability flag and a list of key frames. Each key frame carries an id,
 * start and end, a summary, a file URL and an expanded flag. All three classes implement
 * Serializable so a whole tree can be written with Java serialization. The List fields only
 * survive that if the runtime list instance is itself serializable, as ArrayList is.
 */
package com.belraren.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PptExtractionGson implements Serializable {

    @SerializedName("TaskId")
    private String taskId;
    @SerializedName("PptExtraction")
    private PptExtractionDTO pptExtraction;

    public PptExtractionDTO getPptExtraction() {
        return pptExtraction;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setPptExtraction(PptExtractionDTO pptExtraction) {
        this.pptExtraction = pptExtraction;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
    

    /**
     * None of the three classes declares a serialVersionUID, so Java computes one from the class
     * shape. Changing the fields therefore makes previously serialized trees unreadable.
     */
    public static class PptExtractionDTO implements Serializable {

        @SerializedName("PdfPath")
        private String pdfPath;
        /**
         * A primitive boolean, so a missing or null key reads as false.
         */
        @SerializedName("AvailableForSummary")
        private boolean availableForSummary;
        @SerializedName("KeyFrameList")
        private List<KeyFrameListDTO> keyFrameList;

        public List<KeyFrameListDTO> getKeyFrameList() {
            return keyFrameList;
        }

        public String getPdfPath() {
            return pdfPath;
        }

        public boolean isAvailableForSummary() {
            return availableForSummary;
        }

        public void setAvailableForSummary(boolean availableForSummary) {
            this.availableForSummary = availableForSummary;
        }

        public void setKeyFrameList(List<KeyFrameListDTO> keyFrameList) {
            this.keyFrameList = keyFrameList;
        }

        public void setPdfPath(String pdfPath) {
            this.pdfPath = pdfPath;
        }

        public static class KeyFrameListDTO implements Serializable {
            @SerializedName("Id")
            private int id;
            /**
             * Start and End are long, so large positions fit; no rule ties start to end.
             */
            @SerializedName("Start")
            private long start;
            @SerializedName("End")
            private long end;
            @SerializedName("Summary")
            private String summary;
            private boolean isExpand;//是否展开
            @SerializedName("FileUrl")
            private String fileUrl;

            public long getEnd() {
                return end;
            }

            public String getFileUrl() {
                return fileUrl;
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

            public boolean isExpand() {
                return isExpand;
            }

            public void setEnd(long end) {
                this.end = end;
            }

            public void setExpand(boolean expand) {
                isExpand = expand;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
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
}
