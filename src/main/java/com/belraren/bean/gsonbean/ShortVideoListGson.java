package com.belraren.bean.gsonbean;

import java.io.Serializable;
import java.util.List;

public class ShortVideoListGson {

    private String Code;
    private List<DataBean> Data;

    public String getCode() {
        return Code;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements Serializable {

        private int Video_Id;
        private String Title;
        private String Video_PIC;
        private String Video_URL;
        private String Video_Time;
        private int Look_Count;
        private int Praise_Count;
        private int DiscussCount;
        private boolean IsPraise;
        private String ShareTitle;
        private String ShareDescription;
        private String SharePic;
        private String ShareLink;
        /**
         * Next comment page to load, kept on the client.
         */
        private int pageIndex;

        public int getVideo_Id() {
            return Video_Id;
        }

        public String getTitle() {
            return Title;
        }

        public String getVideo_PIC() {
            return Video_PIC;
        }

        public String getVideo_URL() {
            return Video_URL;
        }

        public String getVideo_Time() {
            return Video_Time;
        }

        public int getLook_Count() {
            return Look_Count;
        }

        public void setLook_Count(int look_Count) {
            Look_Count = look_Count;
        }

        public int getPraise_Count() {
            return Praise_Count;
        }

        public void setPraise_Count(int praise_Count) {
            Praise_Count = praise_Count;
        }

        public int getDiscussCount() {
            return DiscussCount;
        }

        public boolean isPraise() {
            return IsPraise;
        }

        public void setPraise(boolean isPraise) {
            IsPraise = isPraise;
        }

        public String getShareTitle() {
            return ShareTitle;
        }

        public String getShareDescription() {
            return ShareDescription;
        }

        public String getSharePic() {
            return SharePic;
        }

        public String getShareLink() {
            return ShareLink;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }
    }
}
