package com.belraren.bean.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HandoutListGson {

    @SerializedName("Code")
    private String code;
    @SerializedName("Data")
    private List<DataDTO> data;

    public String getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        @SerializedName("Title")
        private String title;
        @SerializedName("Children")
        private List<ChildrenDTO> children;

        public String getTitle() {
            return title;
        }

        public List<ChildrenDTO> getChildren() {
            return children;
        }

        public static class ChildrenDTO {

            @SerializedName("Title")
            private String title;
            @SerializedName("Children")
            private List<SubChildrenDTO> children;

            public String getTitle() {
                return title;
            }

            public List<SubChildrenDTO> getChildren() {
                return children;
            }

            public static class SubChildrenDTO {

                @SerializedName("Id")
                private String id;
                @SerializedName("Title")
                private String title;
                @SerializedName("Value")
                private String value;
                /**
                 * Position in the tree and row state, set on the client.
                 */
                private int oneIndex;
                private int twoIndex;
                private int threeIndex;
                private int level;
                private boolean expand;

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getValue() {
                    return value;
                }

                public int getOneIndex() {
                    return oneIndex;
                }

                public void setOneIndex(int oneIndex) {
                    this.oneIndex = oneIndex;
                }

                public int getTwoIndex() {
                    return twoIndex;
                }

                public void setTwoIndex(int twoIndex) {
                    this.twoIndex = twoIndex;
                }

                public void setThreeIndex(int threeIndex) {
                    this.threeIndex = threeIndex;
                }

                public int getLevel() {
                    return level;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public boolean isExpand() {
                    return expand;
                }

                public void setExpand(boolean expand) {
                    this.expand = expand;
                }
            }
        }
    }
}
