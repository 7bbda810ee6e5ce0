/*
 * Maps a response whose Data key holds one DataBean with a name, a price, a times value, share
 * text, a VIP flag with VIP name and text, and a nested NotesDialogBean with note, group and share
 * strings. @SerializedName ties most lower camel fields to capitalised JSON keys. notesDialog and
 * GroupId have no annotation and are matched by their exact field names under Gson's default
 * naming policy. The classes only store and return values, and each nested level is null when its
 * key is absent. Reading a dialog field therefore goes through getData() then getNotesDialog(),
 * checking both for null.
 */
package com.belraren.bean.tikubean;

import com.google.gson.annotations.SerializedName;

public class TypeStudyGson {

    @SerializedName("Code")
    private String code;
    @SerializedName("Message")
    private String message;
    @SerializedName("Total")
    private int total;
    @SerializedName("Ext")
    private String ext;
    /**
     * A single object, not a list.
     */
    @SerializedName("Data")
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so Gson can build it without a TypeStudyGson around it.
     */
    public static class DataBean {

        @SerializedName("NotesName")
        private String notesName;
        /**
         * price is a double that reads 0 when the key is absent.
         */
        @SerializedName("Price")
        private double price;
        /**
         * times is a double, while NotesDialogBean.shareTimes is a String, so moving a value
         * between them needs parsing or formatting.
         */
        @SerializedName("Times")
        private double times;
        @SerializedName("ShareContext")
        private String shareContext;
        /**
         * The key IsVIP maps to this field; its accessors are isIsVIP and setIsVIP, and it reads
         * false when absent.
         */
        @SerializedName("IsVIP")
        private boolean isVIP;
        /**
         * The fields start with a lower-case v, yet the annotations still expect the keys VIPName
         * and VIPContext.
         */
        @SerializedName("VIPName")
        private String vIPName;
        @SerializedName("VIPContext")
        private String vIPContext;
        /**
         * No annotation, so the key must be notesDialog in this exact lower camel spelling.
         */
        private NotesDialogBean notesDialog;

        public String getNotesName() {
            return notesName;
        }

        public void setNotesName(String notesName) {
            this.notesName = notesName;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getTimes() {
            return times;
        }

        public void setTimes(double times) {
            this.times = times;
        }

        public String getShareContext() {
            return shareContext;
        }

        public void setShareContext(String shareContext) {
            this.shareContext = shareContext;
        }

        public boolean isIsVIP() {
            return isVIP;
        }

        public void setIsVIP(boolean isVIP) {
            this.isVIP = isVIP;
        }

        public String getVIPName() {
            return vIPName;
        }

        public void setVIPName(String vIPName) {
            this.vIPName = vIPName;
        }

        public String getVIPContext() {
            return vIPContext;
        }

        public void setVIPContext(String vIPContext) {
            this.vIPContext = vIPContext;
        }

        public NotesDialogBean getNotesDialog() {
            return notesDialog;
        }

        public void setNotesDialog(NotesDialogBean notesDialog) {
            this.notesDialog = notesDialog;
        }

        /**
         * Nested one level below DataBean and static, so it can be created on its own.
         */
        public static class NotesDialogBean {

            @SerializedName("NotesName")
            private String notesName;
            @SerializedName("NotesContent")
            private String notesContent;
            @SerializedName("NotesPriceContent")
            private String notesPriceContent;
            /**
             * notesPrice is a double, while groupPrice below is a String holding the group price
             * as text exactly as received.
             */
            @SerializedName("NotesPrice")
            private double notesPrice;
            @SerializedName("GroupName")
            private String groupName;
            @SerializedName("GroupContent")
            private String groupContent;
            @SerializedName("GroupPrice")
            private String groupPrice;
            /**
             * groupUrl is a plain string; nothing here checks that it is a well-formed address.
             */
            @SerializedName("GroupUrl")
            private String groupUrl;
            /**
             * The only unannotated field of the twelve here, so its key is GroupId exactly as
             * spelled; the other eleven use annotations.
             */
            private String GroupId;
            @SerializedName("ShareName")
            private String shareName;
            @SerializedName("ShareContent")
            private String shareContent;
            /**
             * shareTimes is text as well, so a numeric value arrives as its string form.
             */
            @SerializedName("ShareTimes")
            private String shareTimes;

            public String getNotesName() {
                return notesName;
            }

            public void setNotesName(String notesName) {
                this.notesName = notesName;
            }

            public String getNotesContent() {
                return notesContent;
            }

            public void setNotesContent(String notesContent) {
                this.notesContent = notesContent;
            }

            public String getNotesPriceContent() {
                return notesPriceContent;
            }

            public void setNotesPriceContent(String notesPriceContent) {
                this.notesPriceContent = notesPriceContent;
            }

            public double getNotesPrice() {
                return notesPrice;
            }

            public void setNotesPrice(double notesPrice) {
                this.notesPrice = notesPrice;
            }

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public String getGroupContent() {
                return groupContent;
            }

            public void setGroupContent(String groupContent) {
                this.groupContent = groupContent;
            }

            public String getGroupPrice() {
                return groupPrice;
            }

            public void setGroupPrice(String groupPrice) {
                this.groupPrice = groupPrice;
            }

            public String getGroupUrl() {
                return groupUrl;
            }

            public void setGroupUrl(String groupUrl) {
                this.groupUrl = groupUrl;
            }

            public String getGroupId() {
                return GroupId;
            }

            public void setGroupId(String GroupId) {
                this.GroupId = GroupId;
            }

            public String getShareName() {
                return shareName;
            }

            public void setShareName(String shareName) {
                this.shareName = shareName;
            }

            public String getShareContent() {
                return shareContent;
            }

            public void setShareContent(String shareContent) {
                this.shareContent = shareContent;
            }

            public String getShareTimes() {
                return shareTimes;
            }

            public void setShareTimes(String shareTimes) {
                this.shareTimes = shareTimes;
            }
        }
    }
}
