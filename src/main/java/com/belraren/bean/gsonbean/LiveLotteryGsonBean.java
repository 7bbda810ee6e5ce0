/*
 * Holds a prize-draw result inside the usual Code, Message, Total and Ext envelope, with one
 * DataBean carrying the prize details and a list of LuckyUsersBean winners. There are no
 * @SerializedName annotations, so under Gson's default naming each capitalised field name must
 * match its JSON key exactly. Absent keys leave fields null, 0 or false.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class LiveLotteryGsonBean {
    private String Code;
    private String Message;
    private int Total;
    private String Ext;
    /**
     * Data is a single object here, not a list, so a JSON array under Data makes Gson fail to
     * parse the response.
     */
    private DataBean Data;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public String getExt() {
        return Ext;
    }

    public void setExt(String ext) {
        Ext = ext;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public static class DataBean {

        private String Tip;
        private String PrizeType;
        private String PrizePic;
        private String Prize;
        private int Amount;
        /**
         * Lucky and LuckyUsers are read as separate keys and nothing here derives one from the
         * other. Lucky can be false while LuckyUsers is non-empty if the server sends it that way.
         */
        private boolean Lucky;
        private List<LuckyUsersBean> LuckyUsers;

        public String getTip() {
            return Tip;
        }

        public void setTip(String tip) {
            Tip = tip;
        }

        public String getPrizeType() {
            return PrizeType;
        }

        public void setPrizeType(String prizeType) {
            PrizeType = prizeType;
        }

        /**
         * Appending "" turns a null PrizePic into the four-character text "null", so this never
         * returns null. With no PrizePic key it returns "null", and with "a.png" it returns
         * "a.png".
         */
        public String getPrizePic() {
            return PrizePic + "";
        }

        public void setPrizePic(String prizePic) {
            PrizePic = prizePic;
        }

        public String getPrize() {
            return Prize;
        }

        public void setPrize(String prize) {
            Prize = prize;
        }

        public int getAmount() {
            return Amount;
        }

        public void setAmount(int amount) {
            Amount = amount;
        }

        public boolean isLucky() {
            return Lucky;
        }

        public void setLucky(boolean lucky) {
            Lucky = lucky;
        }

        public List<LuckyUsersBean> getLuckyUsers() {
            return LuckyUsers;
        }

        public void setLuckyUsers(List<LuckyUsersBean> luckyUsers) {
            LuckyUsers = luckyUsers;
        }

        public static class LuckyUsersBean {

            private String User;
            private String HeadPortrait;
            /**
             * Each winner's Prize is its own field, independent of DataBean's Prize.
             */
            private String Prize;

            public String getUser() {
                return User;
            }

            public void setUser(String user) {
                User = user;
            }

            public String getHeadPortrait() {
                return HeadPortrait;
            }

            public void setHeadPortrait(String headPortrait) {
                HeadPortrait = headPortrait;
            }

            public String getPrize() {
                return Prize;
            }

            public void setPrize(String prize) {
                Prize = prize;
            }
        }
    }
}
