package com.belraren.bean;

/**
 * Extras of a push message. View names the screen (CourseDetails, news, notice, book, specialLive,
 * web, live, noticeCenter); Value holds its arguments. Read and Mid are kept for saved notices.
 */
public class JGBean {

    private String View;
    private ValueBean Value;
    private boolean Read;
    private int Mid;

    public String getView() {
        return View;
    }

    public ValueBean getValue() {
        return Value;
    }

    public boolean isRead() {
        return Read;
    }

    public void setRead(boolean read) {
        Read = read;
    }

    public void setMid(int mid) {
        Mid = mid;
    }

    public static class ValueBean {

        private String Wid;
        private String Id;
        private String Url;

        public String getWid() {
            return Wid;
        }

        public String getId() {
            return Id;
        }

        public String getUrl() {
            return Url;
        }
    }
}
