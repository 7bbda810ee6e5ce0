/*
 * Maps a response in the common Code, Data, Ext, Message and Total envelope, whose Data describes
 * one drawn item: amount, category, countdown, id, picture, title and word. Field names double as
 * the JSON keys, since nothing is annotated. Every accessor is a plain get or set except getWord.
 */
package com.belraren.bean.gsonbean;

public class LuckDrawGsonBean {

    private String Code;
    private DataBean Data;
    private String Ext;
    private String Message;
    private int Total;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public String getExt() {
        return Ext;
    }

    public void setExt(String Ext) {
        this.Ext = Ext;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public static class DataBean {

        private int Amount;
        private String Category;
        private int CountDown;
        /**
         * Id is an int here, while the other response types in this package hold Id as a String. A
         * JSON number parses directly.
         */
        private int Id;
        private String Pic;
        private String Title;
        private String Word;
        private String WordCategory;

        public int getAmount() {
            return Amount;
        }

        public void setAmount(int Amount) {
            this.Amount = Amount;
        }

        public String getCategory() {
            return Category;
        }

        public void setCategory(String Category) {
            this.Category = Category;
        }

        public int getCountDown() {
            return CountDown;
        }

        public void setCountDown(int CountDown) {
            this.CountDown = CountDown;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getPic() {
            return Pic;
        }

        public void setPic(String Pic) {
            this.Pic = Pic;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        /**
         * String concatenation means this never returns null. For example, Word "abc" gives "abc",
         * while a missing Word gives the four-letter text "null". Callers comparing against an
         * empty value should expect that.
         */
        public String getWord() {
            return "" + Word;
        }

        public void setWord(String Word) {
            this.Word = Word;
        }

        public String getWordCategory() {
            return WordCategory;
        }

        public void setWordCategory(String WordCategory) {
            this.WordCategory = WordCategory;
        }
    }
}
