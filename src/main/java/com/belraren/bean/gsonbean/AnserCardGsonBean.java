/*
 * Mirrors a question-set reply: Data holds one entry per question, and a Tip string sits at the
 * top level. Each entry carries its stem, up to five option texts (Tab_A to Tab_E), answer,
 * explanation, media, error rate and discussion list. Entries mix fields parsed from JSON with
 * state the app changes while the user works through the set, such as the chosen option, time
 * spent, and the select and collect flags. The outer class, DataBean and IllBean implement
 * Serializable, so a parsed set can go through Java serialization with that local state included.
 */
package com.belraren.bean.gsonbean;

import java.io.Serializable;
import java.util.List;

public class AnserCardGsonBean implements Serializable {

    private String Code;
    private String Ext;
    private String Message;
    private String Tip;
    private int Total;
    private List<DataBean> Data;

    public String getCode() {
        return Code;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public String getExt() {
        return Ext;
    }

    public String getMessage() {
        return Message;
    }

    public String getTip() {
        return Tip;
    }

    public int getTotal() {
        return Total;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public void setExt(String Ext) {
        this.Ext = Ext;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setTip(String Tip) {
        this.Tip = Tip;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    /**
     * One question. Fields are named to match the JSON keys as written, including mixed forms such
     * as Qt_Name, T_QName and TM_QName, so renaming any of them stops that key from being read.
     */
    public static class DataBean implements Serializable{

        private String AuditInfo;
        private String Qt_Name;
        private String Qt_Create;
        private String Qt_EdTime;
        private String T_QName;
        private String Tab_A;
        private String Tab_B;
        private String Tab_C;
        private String Tab_D;
        private String Tab_E;
        private int TS_QID;
        private String T_Anser;
        private String T_Parsing;
        /**
         * MediaType and MediaUrl are plain strings and IsVedio is a separate boolean; nothing in
         * this class ties the three together.
         */
        private String MediaType;
        private String MediaUrl;
        private String T_Author;
        private String ShareUrl;
        /**
         * Parsed as a double, so a value such as 0.35 keeps its fraction; its scale is whatever
         * the server sends.
         */
        private double WrongRate;
        private int T_QID;
        private int MasteryLevel;
        private String TM_QName;
        private int T_ID;
        /**
         * CheatIndex and UserTime are ints read from keys of the same name. Both are also writable
         * through their setters and read 0 when absent.
         */
        private int CheatIndex;
        private boolean isJx;
        private boolean IsVedio;
        /**
         * Starts as "N" when the object is built through its no-argument constructor, so a
         * question with no choice recorded still has a value to compare; setUserSelect overwrites
         * it.
         */
        private String UserSelect="N";
        private int UserTime;
        private int Id;
        private boolean IsRight;
        private boolean Right;
        /**
         * Per-question list of IllBean string pairs; it stays null when the reply omits the key.
         */
        private List<IllBean> IllBeans;
        /**
         * Reuses DiscussListGsonBean.DataDTO, the same type AddDiscussGson returns for a single
         * new post.
         */
        private List<DiscussListGsonBean.DataDTO> Discuss;
        public int getT_ID() {
            return T_ID;
        }

        /**
         * Set through setSelect; it reads a key only if the JSON uses the exact name isSelect, so
         * it normally starts false.
         */
        private boolean isSelect;
        //本地设置当前问题是否为可选项
        private boolean selectAbles=true;

        public void setSelectAbles(boolean selectAbles) {
            this.selectAbles = selectAbles;
        }

        public boolean isSelectAbles() {
            return selectAbles;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public List<DiscussListGsonBean.DataDTO> getDiscuss() {
            return Discuss;
        }

        public void setDiscuss(List<DiscussListGsonBean.DataDTO> discuss) {
            Discuss = discuss;
        }

        public void setT_ID(int t_ID) {
            T_ID = t_ID;
        }

        public double getWrongRate() {
            return WrongRate;
        }

        public void setWrongRate(double wrongRate) {
            WrongRate = wrongRate;
        }

        public List<IllBean> getIllBeans() {
            return IllBeans;
        }

        public void setIllBeans(List<IllBean> illBeans) {
            IllBeans = illBeans;
        }

        /**
         * Backed by the IsRight field, which is filled from an IsRight key.
         */
        public boolean isRight() {
            return IsRight;
        }

        public void setRight(boolean right) {
            IsRight = right;
        }

        public int getId() {
            return Id;
        }

        /**
         * A pair of strings parsed from each element of IllBeans; it is Serializable so the list
         * can be serialized together with its question.
         */
        public static class IllBean implements Serializable{
            private String IllType;
            private String IllAnswer;

            public String getIllType() {
                return IllType;
            }

            public void setIllType(String illType) {
                IllType = illType;
            }

            public String getIllAnswer() {
                return IllAnswer;
            }

            public void setIllAnswer(String illAnswer) {
                IllAnswer = illAnswer;
            }
        }
        public int getMasteryLevel() {
            return MasteryLevel;
        }

        public void setMasteryLevel(int masteryLevel) {
            MasteryLevel = masteryLevel;
        }

        public void setId(int id) {
            Id = id;
        }

        /**
         * Backed by iScollect, which is declared further down; Java lets a method use a field
         * declared later in the class.
         */
        public boolean isCollect() {
            return iScollect;
        }

        public void setCollect(boolean collect) {
            iScollect = collect;
        }

        public boolean isVedio() {
            return IsVedio;
        }

        public void setVedio(boolean vedio) {
            IsVedio = vedio;
        }


        public String getMediaType() {
            return MediaType;
        }

        public void setMediaType(String mediaType) {
            MediaType = mediaType;
        }

        public String getMediaUrl() {
            return MediaUrl;
        }

        public void setMediaUrl(String mediaUrl) {
            MediaUrl = mediaUrl;
        }

        private boolean iScollect;

        public int getUserTime() {
            return UserTime;
        }

        public void setUserTime(int userTime) {
            UserTime = userTime;
        }

        public void setCheatIndex(int cheatIndex) {
            CheatIndex = cheatIndex;
        }
        public int getCheatIndex() {
            return CheatIndex;
        }

        /**
         * Prefixing with an empty string makes a null UserSelect come back as the text "null"
         * rather than null. The "N" default avoids that for newly built objects.
         */
        public String getUserSelect() {
            return ""+UserSelect;
        }

        public String getT_Editer() {
            return T_Editer;
        }

        public boolean isJx() {
            return isJx;
        }

        public void setJx(boolean jx) {
            isJx = jx;
        }

        public void setUserSelect(String userSelect) {
            UserSelect = userSelect;
        }

        public String getAuditInfo() {
            return AuditInfo;
        }

        public String getQt_Name() {
            return Qt_Name;
        }

        public void setT_Editer(String t_Editer) {
            T_Editer = t_Editer;
        }

        public String getQt_Create() {
            return Qt_Create;
        }

        public String getQt_EdTime() {
            return Qt_EdTime;
        }

        public String getShareUrl() {
            return ShareUrl;
        }

        public String getT_QName() {
            return T_QName;
        }

        public void setT_QName(String t_QName) {
            T_QName = t_QName;
        }

        public String getT_Author() {
            return T_Author;
        }

        public void setT_Author(String t_Author) {
            T_Author = t_Author;
        }

        /**
         * Declared after its accessors; Gson matches it to a T_Editer key regardless of where it
         * sits in the class.
         */
        private String T_Editer;

        public String getTM_QName() {
            return TM_QName;
        }

        public void setTM_QName(String TM_QName) {
            this.TM_QName = TM_QName;
        }

        /**
         * TS_QID and T_QID are separate ids with their own keys, and their setters are listed out
         * of pair order, so check the field name before editing either one.
         */
        public int getTS_QID() {
            return TS_QID;
        }

        public void setT_QID(int t_QID) {
            T_QID = t_QID;
        }

        public int getT_QID() {
            return T_QID;
        }

        public void setTS_QID(int TS_QID) {
            this.TS_QID = TS_QID;
        }



        public void setQt_EdTime(String qt_EdTime) {
            Qt_EdTime = qt_EdTime;
        }

        public void setQt_Create(String qt_Create) {
            Qt_Create = qt_Create;
        }

        public void setQt_Name(String qt_Name) {
            Qt_Name = qt_Name;
        }

        public void setAuditInfo(String auditInfo) {
            AuditInfo = auditInfo;
        }

        public void setShareUrl(String shareUrl) {
            ShareUrl = shareUrl;
        }

        public void setT_Anser(String t_Anser) {
            T_Anser = t_Anser;
        }

        public void setT_Parsing(String t_Parsing) {
            T_Parsing = t_Parsing;
        }

        public void setTab_A(String tab_A) {
            Tab_A = tab_A;
        }

        public void setTab_B(String tab_B) {
            Tab_B = tab_B;
        }

        public void setTab_C(String tab_C) {
            Tab_C = tab_C;
        }

        public void setTab_D(String tab_D) {
            Tab_D = tab_D;
        }

        public void setTab_E(String tab_E) {
            this.Tab_E = tab_E;
        }

        /**
         * Uses the same empty-string prefix as getUserSelect, so a missing answer becomes "null"
         * and calling equals on the result never throws.
         */
        public String getT_Anser() {
            return ""+T_Anser;
        }

        public String getT_Parsing() {
            return T_Parsing;
        }

        public String getTab_A() {
            return Tab_A;
        }

        public String getTab_B() {
            return Tab_B;
        }

        public String getTab_C() {
            return Tab_C;
        }

        public String getTab_D() {
            return Tab_D;
        }

        public String getTab_E() {
            return Tab_E;
        }
    }
}
