/*
 * Models a response whose DataDTO holds an expiry time as text, two int codes, three entries that
 * share InvitationDTO, and a list of ModularDTO items, each a picture and a label. Keys for the
 * envelope and DataDTO come from @SerializedName. InvitationDTO takes its keys mostly from field
 * names, and ModularDTO takes them only from field names.
 */
package com.belraren.bean.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VipInfoGson {

    @SerializedName("Code")
    private String  code;
    @SerializedName("Data")
    private DataDTO data;
    /**
     * ext and message are typed Object, so Gson fills them with whatever JSON type arrives. Text
     * gives a String, any number a Double, an object a LinkedTreeMap, an array an ArrayList, true
     * or false a Boolean, and JSON null gives null. A caller must check the runtime type; for
     * example, "Message": 3 yields the Double 3.0, not an Integer.
     */
    @SerializedName("Ext")
    private Object ext;
    @SerializedName("Message")
    private Object message;
    @SerializedName("Total")
    private int     total;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public Object getExt() {
        return ext;
    }

    public Object getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setExt(Object ext) {
        this.ext = ext;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class DataDTO {

        @SerializedName("Invitation")
        private InvitationDTO invitation;
        @SerializedName("ExpTime")
        private String        expTime;
        /**
         * A missing "RenewalTip" or "VipSate" key leaves the int at 0, which cannot be told apart
         * from a sent 0.
         */
        @SerializedName("RenewalTip")
        private int           renewalTip;
        @SerializedName("VipSate")
        private int           vipSate;
        /**
         * WxApp1 and WxApp2 reuse InvitationDTO, so each slot holds an id, a path and a picture.
         * wxApp2 is declared further down, which does not affect parsing, because Gson reads
         * fields in any declaration order.
         */
        @SerializedName("WxApp1")
        private InvitationDTO wxApp1;

        public InvitationDTO getWxApp1() {
            return wxApp1;
        }

        public void setWxApp1(InvitationDTO wxApp1) {
            this.wxApp1 = wxApp1;
        }

        public InvitationDTO getWxApp2() {
            return wxApp2;
        }

        public void setWxApp2(InvitationDTO wxApp2) {
            this.wxApp2 = wxApp2;
        }

        @SerializedName("WxApp2")
        private InvitationDTO wxApp2;
        @SerializedName("Modular")
        private List<ModularDTO> modular;

        public InvitationDTO getInvitation() {
            return invitation;
        }

        public String getExpTime() {
            return expTime;
        }

        public int getRenewalTip() {
            return renewalTip;
        }

        public int getVipSate() {
            return vipSate;
        }

        public List<ModularDTO> getModular() {
            return modular;
        }

        public void setInvitation(InvitationDTO invitation) {
            this.invitation = invitation;
        }

        public void setExpTime(String expTime) {
            this.expTime = expTime;
        }

        public void setRenewalTip(int renewalTip) {
            this.renewalTip = renewalTip;
        }

        public void setVipSate(int vipSate) {
            this.vipSate = vipSate;
        }

        public void setModular(List<ModularDTO> modular) {
            this.modular = modular;
        }

        public static class InvitationDTO {

            /**
             * Only Id is annotated, and its key equals its name. path and Pic bind by their exact
             * names, so a JSON key "Path" in capitals would leave path null.
             */
            @SerializedName("Id")
            private String Id;
            private String path;
            private String Pic;

            public String getId() {
                return Id;
            }

            public String getPath() {
                return path;
            }

            public String getPic() {
                return Pic;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public void setPic(String Pic) {
                this.Pic = Pic;
            }
        }

        public static class ModularDTO {

            private String pic;
            private String label;

            public String getPic() {
                return pic;
            }

            public String getLabel() {
                return label;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setLabel(String label) {
                this.label = label;
            }
        }
    }
}
