/*
 * Describes a nested listing response: the envelope holds a DataDTO with two lists, List of
 * ListDTO groups and NowList of videos. Each ListDTO group carries an id, a title, a count and its
 * own LiveVideoTypeDTO subgroups. Each subgroup holds a list of videos plus counts and an
 * expansion flag that JSON does not set. Every level implements Serializable, so a parsed tree can
 * go through Java serialization as a whole, provided its element types serialize too.
 * @SerializedName fixes most JSON keys, so the Java names may differ in case from the keys.
 */
package com.belraren.bean.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VideoListBean implements Serializable {

    @SerializedName("Code")
    private String  Code;
    @SerializedName("Data")
    private DataDTO Data;
    @SerializedName("Ext")
    private String  Ext;
    @SerializedName("Message")
    private String  Message;
    @SerializedName("Total")
    private int     Total;

    public String getCode() {
        return Code;
    }

    public DataDTO getData() {
        return Data;
    }

    public String getExt() {
        return Ext;
    }

    public String getMessage() {
        return Message;
    }

    public int getTotal() {
        return Total;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setData(DataDTO Data) {
        this.Data = Data;
    }

    public void setExt(String Ext) {
        this.Ext = Ext;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    /**
     * Both lists stay null when their keys are absent, so callers must check for null before
     * iterating. An empty JSON array gives an empty list instead.
     */
    public static class DataDTO implements Serializable {

        /**
         * In type positions such as List<ListDTO>, the name List still means java.util.List. In an
         * expression such as List.of(...) inside this class, however, Java resolves the simple
         * name List to this field first.
         */
        @SerializedName("List")
        private List<ListDTO> List;
        @SerializedName("NowList")
        private List<LiveVideoDTO> NowList;

        public List<ListDTO> getList() {
            return List;
        }

        public List<LiveVideoDTO> getNowList() {
            return NowList;
        }

        public void setList(List<ListDTO> List) {
            this.List = List;
        }

        public void setNowList(List<LiveVideoDTO> NowList) {
            this.NowList = NowList;
        }

        public static class ListDTO implements Serializable {

            @SerializedName("Id")
            private int id;
            @SerializedName("LiveVideoType")
            private List<LiveVideoTypeDTO> liveVideoType;
            @SerializedName("Quantity")
            private int quantity;
            @SerializedName("Title")
            private String title;

            public int getId() {
                return id;
            }

            public List<LiveVideoTypeDTO> getLiveVideoType() {
                return liveVideoType;
            }

            public int getQuantity() {
                return quantity;
            }

            public String getTitle() {
                return title;
            }

            public void setId(int Id) {
                this.id = Id;
            }

            public void setLiveVideoType(List<LiveVideoTypeDTO> LiveVideoType) {
                this.liveVideoType = LiveVideoType;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public void setTitle(String Title) {
                this.title = Title;
            }

            private boolean isExpand;

            public static class LiveVideoTypeDTO implements Serializable  {

                @SerializedName("Id")
                private int id;
                @SerializedName("LiveVideo")
                private List<LiveVideoDTO> liveVideo;
                @SerializedName("Quantity")
                private int quantity;
                private int NewMark;
                @SerializedName("RenewCount")
                private int renewCount;
                @SerializedName("Title")
                private String title;

                public int getId() {
                    return id;
                }

                public List<LiveVideoDTO> getLiveVideo() {
                    return liveVideo;
                }

                public int getNewMark() {
                    return NewMark;
                }

                public int getQuantity() {
                    return quantity;
                }

                public int getRenewCount() {
                    return renewCount;
                }

                public String getTitle() {
                    return title;
                }

                public void setId(int Id) {
                    this.id = Id;
                }

                public void setLiveVideo(List<LiveVideoDTO> LiveVideo) {
                    this.liveVideo = LiveVideo;
                }

                public void setNewMark(int NewMark) {
                    this.NewMark = NewMark;
                }

                public void setQuantity(int Quantity) {
                    this.quantity = Quantity;
                }

                public void setRenewCount(int RenewCount) {
                    this.renewCount = RenewCount;
                }

                public void setTitle(String Title) {
                    this.title = Title;
                }

                /**
                 * isExpand has no annotation, so it binds only to a JSON key named "isExpand".
                 * Without such a key it stays false after parsing until setExpand is called, and
                 * Java serialization carries it along with the data fields.
                 */
                private boolean isExpand = false;

                public boolean isExpand() {
                    return isExpand;
                }

                public void setExpand(boolean expand) {
                    isExpand = expand;
                }
            }
        }
    }
}
