/*
 * Holds a listing reply: an envelope of Code, Message and Total, and one DataBean that carries two
 * lists, ad banners and groups. Each group (ParentingsBeanX) has an int Id, a name, a picture and
 * its own list of entries (ParentingsBean). Callers reach the entries by going from getData
 * through getParentings twice. Entries carry the same detail fields as ParDetailGsonBean.DataBean
 * plus a level number. Only ParentingsBean has a constructor with arguments; the rest is plain
 * fields with getters and setters.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class ParListGsonBean {

    private String Code;
    private DataBean Data;
    private String Message;
    private int Total;

    public String getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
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

    public void setMessage(String message) {
        Message = message;
    }

    public void setTotal(int total) {
        Total = total;
    }

    /**
     * Holds the two lists side by side; their lengths are independent of each other and of Total.
     */
    public static class DataBean {
        private List<AdBean> Ad;
        private List<ParentingsBeanX> Parentings;

        public List<AdBean> getAd() {
            return Ad;
        }

        public List<ParentingsBeanX> getParentings() {
            return Parentings;
        }

        public void setAd(List<AdBean> ad) {
            Ad = ad;
        }

        public void setParentings(List<ParentingsBeanX> parentings) {
            Parentings = parentings;
        }

        /**
         * One banner: picture and link strings, stored and returned unchanged.
         */
        public static class AdBean {

            private String Pic;
            private String Url;

            public String getPic() {
                return Pic;
            }

            public String getUrl() {
                return Url;
            }

            public void setPic(String pic) {
                Pic = pic;
            }

            public void setUrl(String url) {
                Url = url;
            }
        }

        /**
         * One group. Both it and DataBean expose a getParentings, but with different element
         * types: DataBean's returns groups and this one returns entries.
         */
        public static class ParentingsBeanX {

            /**
             * The group Id is an int, while the entry Id in ParentingsBean is a String.
             */
            private int Id;
            private String Name;
            private String Pic;
            /**
             * Entries of this group; null until setParentings runs, and the getter returns this
             * same list reference.
             */
            private List<ParentingsBean> Parentings;

            public int getId() {
                return Id;
            }

            public String getName() {
                return Name;
            }

            public List<ParentingsBean> getParentings() {
                return Parentings;
            }

            public String getPic() {
                return Pic;
            }

            public void setId(int id) {
                Id = id;
            }

            public void setName(String name) {
                Name = name;
            }

            public void setParentings(List<ParentingsBean> parentings) {
                Parentings = parentings;
            }

            public void setPic(String pic) {
                Pic = pic;
            }

            /**
             * One entry; it can be built directly from a name, a picture and a level, without any
             * of the detail fields.
             */
            public static class ParentingsBean {

                private String Name;
                /**
                 * Starts at 2, but the only constructor overwrites it, so an instance built
                 * through it holds the level passed in. For example, new ParentingsBean("a", "p",
                 * 1) ends with level 1, not 2.
                 */
                private int level = 2;

                /**
                 * Sets only Name, Pic and level; Id, Price and the text fields stay null or 0
                 * until their setters run. Declaring this constructor also removes the implicit
                 * no-argument one.
                 */
                public ParentingsBean(String name, String p, int level) {
                    Name = name;
                    Pic = p;
                    this.level = level;
                }

                public int getLevel() {
                    return level;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                /**
                 * From here on, the fields match ParDetailGsonBean.DataBean one for one, with the
                 * same types.
                 */
                private String Id;

                private String Pic;
                private String KeyWord;
                private String Introduce;
                private String Matters;
                private String Crowd;
                private String Schedule;
                private String TeachingTime;
                private String Place;
                /**
                 * Price is an int, as in ParDetailGsonBean.DataBean, so it cannot hold fractions.
                 */
                private int Price;

                public String getCrowd() {
                    return Crowd;
                }

                public void setCrowd(String crowd) {
                    Crowd = crowd;
                }

                public String getId() {
                    return Id;
                }

                public void setId(String id) {
                    Id = id;
                }

                public String getIntroduce() {
                    return Introduce;
                }

                public void setIntroduce(String introduce) {
                    Introduce = introduce;
                }

                public String getKeyWord() {
                    return KeyWord;
                }

                public void setKeyWord(String keyWord) {
                    KeyWord = keyWord;
                }

                public String getMatters() {
                    return Matters;
                }

                public void setMatters(String matters) {
                    Matters = matters;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String name) {
                    Name = name;
                }

                public String getPic() {
                    return Pic;
                }

                public void setPic(String pic) {
                    Pic = pic;
                }

                public String getPlace() {
                    return Place;
                }

                public void setPlace(String place) {
                    Place = place;
                }

                public int getPrice() {
                    return Price;
                }

                public void setPrice(int price) {
                    Price = price;
                }

                public String getSchedule() {
                    return Schedule;
                }

                public void setSchedule(String schedule) {
                    Schedule = schedule;
                }

                public String getTeachingTime() {
                    return TeachingTime;
                }

                public void setTeachingTime(String teachingTime) {
                    TeachingTime = teachingTime;
                }


            }
        }
    }
}
