/*
 * Models a three-level course tree: the envelope's Data list holds DataBean sections, each section
 * holds TypeListBean groups, and each group holds CourListBean items. Nothing is annotated, so
 * Gson binds every field by its exact name. That includes extra fields such as the expansion flags
 * and position indexes, which stay at their defaults unless the JSON carries keys with the same
 * names. CourListBean can also be built by two constructors that fill different field sets, and
 * both of them set level and Name. Every level implements Serializable, so Java serialization of a
 * tree also writes these extra fields, and their types must serialize too.
 */
package com.belraren.bean.gsonbean;

import app.adapter.ListBaseAdapter;

import java.io.Serializable;
import java.util.List;

public class VideoListBeanCopy implements Serializable{

    private String Code;
    private String Message;
    private int Total;
    private List<DataBean> Data;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable{
        /**
         * index sits beside the JSON fields. A JSON key "index" would fill it; otherwise it stays
         * 0 until setIndex is called.
         */
        private int index;

        private int Sort;
        private int Tid;
        private String Title;
        private List<TypeListBean> TypeList;

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public int getTid() {
            return Tid;
        }

        public void setTid(int Tid) {
            this.Tid = Tid;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public List<TypeListBean> getTypeList() {
            return TypeList;
        }

        public void setTypeList(List<TypeListBean> TypeList) {
            this.TypeList = TypeList;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public static class TypeListBean implements Serializable{
            /**
             * isExpand starts false and is changed in this class only by setExpand. Gson builds
             * this class through its implicit no-arg constructor, so the initializer has already
             * run before any field is read from JSON.
             */
            private boolean isExpand = false;

            /**
             * The accessors drop the Is prefix and are named isNew and setNew, while Gson still
             * reads the key "IsNew" through this field's name.
             */
            private boolean IsNew;
            private int Sort;
            private int Tid;
            private String Title;
            private List<CourListBean> CourList;

            public boolean isExpand() {
                return isExpand;
            }

            public void setExpand(boolean expand) {
                isExpand = expand;
            }

            public List<CourListBean> getCourList() {
                return CourList;
            }

            public void setCourList(List<CourListBean> CourList) {
                this.CourList = CourList;
            }

            public int getSort() {
                return Sort;
            }
            public void setSort(int Sort) {
                this.Sort = Sort;
            }

            public int getTid() {
                return Tid;
            }

            public void setTid(int Tid) {
                this.Tid = Tid;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public boolean isNew() {
                return IsNew;
            }

            public void setNew(boolean aNew) {
                IsNew = aNew;
            }
            /**
             * The fields fall into three groups. First are index-like ints: level, index, parent,
             * index_self, index_item, fidIndex and location. Second are ids and sort keys from the
             * constructors: Tid, Sort1, Tid2 and Sort2. Third are item data such as Speed,
             * TotalFinished, VideoTime, RightRate, TotalTime and Vid. Only the field names decide
             * which of these a JSON item fills.
             */
            public static class CourListBean implements Serializable{
                private int level;
                private int Tid;
                private String Name;
                private int index;
                private int Sort1;
                private int Tid2;
                private int Sort2;
                private boolean isExpand = false;
                private int parent;
                private boolean IsNew;
                private int index_self;
                private int index_item;
                private int fidIndex;
                private int location = 0;

                /**
                 * Speed and state start at 0, which is the int default anyway. Speed is an int
                 * here but text in VideoSpeedListGsonBean.DataDTO, while TotalTime is the reverse,
                 * so copying values between the two needs a conversion each way.
                 */
                private int Speed = 0;
                private int TotalFinished;
                private int state = 0;
                private int LookCount ;
                private String VideoTime;
                private double RightRate ;
                private String TotalTime;
                private String Vid;
                private String Source;
                private String Author;
                private String FuName;
                private boolean isFlag = false;
                private String Date;
                private String VdLoad;
                /**
                 * adapter is typed on VdTypeGsonBean.DataBean and held per item. Because it is
                 * neither transient nor static, both Gson and Java serialization include it along
                 * with the data fields.
                 */
                private ListBaseAdapter<VdTypeGsonBean.DataBean> adapter;
                private String time;
                private String Url;
                private String aliVid;
                private int num;
                private int Sort;
                /**
                 * testStudyBean holds a TrailNoticeGson.DataBean attached to this item; within
                 * this class, only its getter reads it.
                 */
                private TrailNoticeGson.DataBean testStudyBean;

                public TrailNoticeGson.DataBean getTestStudyBean() {
                    return testStudyBean;
                }

                public void setTestStudyBean(TrailNoticeGson.DataBean testStudyBean) {
                    this.testStudyBean = testStudyBean;
                }

               /**
                * The no-arg constructor leaves every field at its default or initializer. Gson
                * calls it when building items from JSON, because the other constructors take
                * arguments.
                */
               public  CourListBean(){

               }
               /**
                * Builds one kind of row by setting level, Tid, Name, index and Sort1, and leaves
                * Tid2, Sort2, parent, index_self and the flags at their defaults. Tid, index and
                * Sort1 have getters but no setters, so in this class only this constructor assigns
                * them.
                */
               public  CourListBean(int level,int Tid,String Name,int index,int Sort1){
                   this.level = level;
                   this.Tid = Tid;
                   this.Name = Name;
                   this.index = index;
                   this.Sort1 = Sort1;
               }
               /**
                * Builds the other kind of row by filling level, Tid2, Name, Sort2, the expansion
                * and new flags, parent and index_self, while Tid, index and Sort1 stay 0. For
                * example, new CourListBean(2, 15, "A", 3, false, 0, 1, true) gives getTid2() 15,
                * getSort2() 3, getParent() 0, getIndex_self() 1 and getTid() 0.
                */
               public  CourListBean(int level,int Tid2,String Name,int Sort2,
                                    boolean isExpand,int parent,int index_self,boolean IsNew){
                   this.level = level;
                   this.Tid2 = Tid2;
                   this.Name = Name;
                   this.Sort2 = Sort2;
                   this.isExpand = isExpand;
                   this.parent = parent;
                   this.index_self = index_self;
                   this.IsNew = IsNew;
               }

                public int getParent() {
                    return parent;
                }

                /**
                 * init overwrites parent, index_self and index_item in one call. Unlike the
                 * constructors it touches no ids or names, so calling it on an existing row
                 * changes only these three positions.
                 */
                public void init(int parent,int index_self,int index_item){
                    this.parent = parent;
                    this.index_self = index_self;
                    this.index_item = index_item;
                }
                public int getIndex_self() {
                    return index_self;
                }

                public void setIndex_self(int index_self) {
                    this.index_self = index_self;
                }

                public double getRightRate() {
                    return RightRate;
                }

                public void setRightRate(double rightRate) {
                    RightRate = rightRate;
                }

                public void setParent(int parent) {
                    this.parent = parent;
                }

                public int getTid2() {
                    return Tid2;
                }

                public int getSort2() {
                    return Sort2;
                }

                public boolean isExpand() {
                    return isExpand;
                }

                public void setExpand(boolean expand) {
                    isExpand = expand;
                }

                public int getSort1() {
                    return Sort1;
                }

                public boolean isNew() {
                    return IsNew;
                }

                public void setNew(boolean aNew) {
                    IsNew = aNew;
                }
            /**
             * Like Name, level is set by both constructors, and it also has a setter, unlike Tid,
             * index and Sort1 next to it.
             */
            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public int getTid() {
                return Tid;
            }

            public String getName() {
                return Name;
            }

            public void setName(String name) {
                Name = name;
            }

            public int getIndex() {
                return index;
            }
                public int getSort() {
                    return Sort;
                }
                public void setSort(int Sort) {
                    this.Sort = Sort;
                }
                public int getNum() {
                    return num;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                public int getLocation() {
                    return location;
                }

                public void setLocation(int location) {
                    this.location = location;
                }

                public int getState() {
                    return state;
                }

                public String getAliVid() {
                    return aliVid;
                }

                public void setAliVid(String aliVid) {
                    this.aliVid = aliVid;
                }

                public void setState(int state) {
                    this.state = state;
                }

                public String getUrl() {
                    return Url;
                }

                public void setUrl(String url) {
                    Url = url;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public ListBaseAdapter<VdTypeGsonBean.DataBean> getAdapter() {
                    return adapter;
                }

                public void setAdapter(ListBaseAdapter<VdTypeGsonBean.DataBean> adapter) {
                    this.adapter = adapter;
                }

                public int getIndex_item() {
                    return index_item;
                }

                public void setIndex_item(int index_item) {
                    this.index_item = index_item;
                }

                public int getFidIndex() {
                    return fidIndex;
                }

                public void setFidIndex(int fidIndex) {
                    this.fidIndex = fidIndex;
                }

                public String getVdLoad() {
                    return VdLoad;
                }

                public void setVdLoad(String vdLoad) {
                    VdLoad = vdLoad;
                }

                public String getDate() {
                    return Date;
                }

                public void setDate(String date) {
                    Date = date;
                }

                public String getFuName() {
                    return FuName;
                }

                public void setFuName(String fuName) {
                    FuName = fuName;
                }

                public boolean isFlag() {
                    return isFlag;
                }

                public void setFlag(boolean flag) {
                    isFlag = flag;
                }

                public boolean isLoad() {
                    return IsLoad;
                }

                public void setLoad(boolean load) {
                    IsLoad = load;
                }

                private boolean IsLoad;

                public int getSpeed() {
                    return Speed;
                }

                public void setSpeed(int speed) {
                    Speed = speed;
                }

                public int getTotalFinished() {
                    return TotalFinished;
                }

                public void setTotalFinished(int totalFinished) {
                    TotalFinished = totalFinished;
                }

                /**
                 * Concatenating with "" turns a null TotalTime into the four-letter text "null",
                 * so this getter never returns null. An item parsed without "TotalTime" yields
                 * "null", and a non-null value comes back unchanged.
                 */
                public String getTotalTime() {
                    return TotalTime+"";
                }

                public void setTotalTime(String totalTime) {
                    TotalTime = totalTime;
                }

                /**
                 * Works like getTotalTime: a missing Vid comes back as the text "null", never as
                 * null. The separate aliVid field is returned exactly as stored.
                 */
                public String getVid() {
                    return Vid+"";
                }

                public void setVid(String vid) {
                    Vid = vid;
                }

                public String getSource() {
                    return Source;
                }

                public void setSource(String Source) {
                    this.Source = Source;
                }

                public String getAuthor() {
                    return Author;
                }

                public void setAuthor(String Author) {
                    this.Author = Author;
                }

                public String getVideoTime() {
                    return VideoTime;
                }

                public void setVideoTime(String videoTime) {
                    VideoTime = videoTime;
                }

                public int getLookCount() {
                    return LookCount;
                }

                public void setLookCount(int lookCount) {
                    LookCount = lookCount;
                }
            }
        }
    }
}
