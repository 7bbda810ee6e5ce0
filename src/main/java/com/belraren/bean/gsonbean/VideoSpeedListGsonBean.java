/*
 * Represents a response whose Data is a list of per-video progress records. Each DataDTO is keyed
 * by a text Vid and carries two completion flags, a right rate, a finished count, an integer total
 * time, and speed and time as text. @SerializedName fixes every JSON key, so fields may be renamed
 * freely, but the quoted keys must match the service. The envelope has the same shape as the other
 * beans here: code, extra text, message and an int total.
 */
package com.belraren.bean.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoSpeedListGsonBean {

    @SerializedName("Code")
    private String code;
    @SerializedName("Ext")
    private String ext;
    @SerializedName("Message")
    private String message;
    @SerializedName("Total")
    private int total;
    /**
     * A response without "Data" leaves this list null, while an empty JSON array gives an empty
     * list.
     */
    @SerializedName("Data")
    private List<DataDTO> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * Both booleans default to false when their keys are missing, which reads the same as an
         * explicit false.
         */
        @SerializedName("PrepareComplete")
        private boolean prepareComplete;
        @SerializedName("RightRate")
        private double rightRate;
        /**
         * Speed and Time arrive as text, while TotalTime and TotalFinished are ints. If a JSON
         * TotalTime is not an integer number, Gson fails the parse rather than leaving the field
         * at 0.
         */
        @SerializedName("Speed")
        private String speed;
        @SerializedName("TaskComplete")
        private boolean taskComplete;
        @SerializedName("Time")
        private String time;
        @SerializedName("TotalFinished")
        private int totalFinished;
        @SerializedName("TotalTime")
        private int totalTime;
        @SerializedName("Vid")
        private String vid;

        public boolean isPrepareComplete() {
            return prepareComplete;
        }

        public void setPrepareComplete(boolean prepareComplete) {
            this.prepareComplete = prepareComplete;
        }

        public double getRightRate() {
            return rightRate;
        }

        public void setRightRate(double rightRate) {
            this.rightRate = rightRate;
        }

        public String getSpeed() {
            return speed;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        public boolean isTaskComplete() {
            return taskComplete;
        }

        public void setTaskComplete(boolean taskComplete) {
            this.taskComplete = taskComplete;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getTotalFinished() {
            return totalFinished;
        }

        public void setTotalFinished(int totalFinished) {
            this.totalFinished = totalFinished;
        }

        public int getTotalTime() {
            return totalTime;
        }

        public void setTotalTime(int totalTime) {
            this.totalTime = totalTime;
        }

        public String getVid() {
            return vid;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }
    }
}
