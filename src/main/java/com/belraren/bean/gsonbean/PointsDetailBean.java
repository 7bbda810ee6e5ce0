/*
 * Holds one point's detail in an envelope of Code, Ext, Message, Total and a single DataBean.
 * DataBean groups text, counters for notes, praise and clocks, open and clock flags, price labels,
 * share strings and a list of head-portrait strings. Beyond plain storage, the only thing to watch
 * is naming: the two setPraise overloads write different fields, and the boolean getters use the
 * is prefix. The share fields have the same names and types as those of PointsTypeGsonBean's
 * PointsBean.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class PointsDetailBean {

    private String Code;
    private DataBean Data;
    /**
     * Ext is an extra string kept beside Code and Message; nothing here parses it.
     */
    private String Ext;
    private String Message;
    private int Total;

    public String getCode() {
        return Code;
    }

    public DataBean getData() {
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

    public void setCode(String code) {
        Code = code;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public void setExt(String ext) {
        Ext = ext;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public static class DataBean {

        private String Name;
        private String Content;
        /**
         * IsPraise is a flag while Praise is a count; they are separate fields, and no code keeps
         * them in step.
         */
        private boolean IsPraise;
        private int NotesNumber;
        /**
         * ClockNumber is never compared with the size of ClockHeadPortrait.
         */
        private int ClockNumber;
        private String Author;
        private String ShareTitle;
        private String ShareDescription;
        private String ShareLink;
        private String ShareThumbnail;
        private int Id;
        private int Praise;
        /**
         * Open and Clock are independent flags, read directly by isOpen and isClock.
         */
        private boolean Open;
        private int TypeId;
        /**
         * Price is a double, paired with the display strings PriceTip and PriceTitle.
         */
        private double Price;
        private boolean Clock;
        private String PriceTip;
        private String PriceTitle;
        /**
         * Null until setClockHeadPortrait runs; the getter returns this same list reference.
         */
        private List<String> ClockHeadPortrait;

        public String getAuthor() {
            return Author;
        }

        public List<String> getClockHeadPortrait() {
            return ClockHeadPortrait;
        }

        public int getClockNumber() {
            return ClockNumber;
        }

        public String getContent() {
            return Content;
        }

        public int getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public int getNotesNumber() {
            return NotesNumber;
        }

        public int getPraise() {
            return Praise;
        }

        public double getPrice() {
            return Price;
        }

        public String getPriceTip() {
            return PriceTip;
        }

        public String getPriceTitle() {
            return PriceTitle;
        }

        public String getShareDescription() {
            return ShareDescription;
        }

        public String getShareLink() {
            return ShareLink;
        }

        public String getShareThumbnail() {
            return ShareThumbnail;
        }

        public String getShareTitle() {
            return ShareTitle;
        }

        public int getTypeId() {
            return TypeId;
        }

        public boolean isClock() {
            return Clock;
        }

        public boolean isOpen() {
            return Open;
        }

        /**
         * Reads IsPraise, the flag, not the Praise count.
         */
        public boolean isPraise() {
            return IsPraise;
        }

        public void setAuthor(String author) {
            Author = author;
        }

        public void setClock(boolean clock) {
            Clock = clock;
        }

        public void setClockHeadPortrait(List<String> clockHeadPortrait) {
            ClockHeadPortrait = clockHeadPortrait;
        }

        public void setClockNumber(int clockNumber) {
            ClockNumber = clockNumber;
        }

        public void setContent(String content) {
            Content = content;
        }

        public void setId(int id) {
            Id = id;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setNotesNumber(int notesNumber) {
            NotesNumber = notesNumber;
        }

        public void setOpen(boolean open) {
            Open = open;
        }

        /**
         * Overloaded with setPraise(boolean): an int argument lands here in Praise, and a boolean
         * goes to IsPraise. So setPraise(5) and setPraise(true) change different fields.
         */
        public void setPraise(int praise) {
            Praise = praise;
        }

        public void setPrice(double price) {
            Price = price;
        }

        public void setPriceTip(String priceTip) {
            PriceTip = priceTip;
        }

        public void setPriceTitle(String priceTitle) {
            PriceTitle = priceTitle;
        }

        /**
         * Writes IsPraise, the flag read by isPraise; the int overload above writes the count
         * instead.
         */
        public void setPraise(boolean praise) {
            IsPraise = praise;
        }

        public void setShareDescription(String shareDescription) {
            ShareDescription = shareDescription;
        }

        public void setShareLink(String shareLink) {
            ShareLink = shareLink;
        }

        public void setShareThumbnail(String shareThumbnail) {
            ShareThumbnail = shareThumbnail;
        }

        public void setShareTitle(String shareTitle) {
            ShareTitle = shareTitle;
        }

        public void setTypeId(int typeId) {
            TypeId = typeId;
        }
    }
}
