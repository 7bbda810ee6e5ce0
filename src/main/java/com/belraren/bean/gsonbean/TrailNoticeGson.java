/*
 * Holds one parsed reply with a single DataBean of trial notice content: a day count, several
 * descriptive texts, two handout fields and a list of key phrases. Gson fills each field by its
 * exact capitalised name, as none is annotated. The sample shows the text fields containing HTML
 * line-break tags, so displaying them needs an HTML-aware renderer; shown as plain text, the tags
 * appear literally.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class TrailNoticeGson {

    /**
     * Code : 1
     * Message :
     * Ext : null
     * Total : 0
     */

    private String Code;
    private String Message;
    private String Ext;
    private int Total;
    /**
     * Null when Data is missing from the reply.
     */
    private DataBean Data;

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

    public String getExt() {
        return Ext;
    }

    public void setExt(String Ext) {
        this.Ext = Ext;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        /**
         * TrailDay : 3
         * CouponDescription : ①在规定时间内领取<br/>②领取后，在「免费领取」—「优惠券」查看领取情况，在规定有效期内使用<br/>③已下单老学员并非试听生或非试听有效期内可以挑选下列课程任意一门，首单免费领取优惠券<br/>1.全套、密训、特色密训、预科情况下超过3个老生、身份ID为0或者501的老生可用于购买试听课<br/>2.转课换课不累计转课换课后低于原有价格的课，按照正常课和活动课扣除原价<br/>
         * GroupDescription : 扫码领取老学员给您的福利：每位同学领取3个免费申请名额（分享朋友圈后领取），成功邀请到1位新同学加入试听课，所获优惠券立即到账，满3人后成功获得老同学推荐可再可获赠1张免费信提- 免卷卷 -押题押密，每添加1位同学赠送1张，最高可获赠3张
         * Consultation : 「老同学」将一对一为您提供备考建议，咨询后方可享受试听优惠哦，<br/>点击免费咨询立即联系「老同学」
         * SpecialKey : ["确定老学员职关","在老学员课程试听有效期内","老学员在购课的有效期内","老学员在匹配指定的试听课的学科年份类型","老学员可以申请不给陌生人且未超过3个名额","申请成功后，立即发送优惠券","陌生人下单后并完成支付","自动确认关系，老学员每成交"]
         */

        private int TrailDay;
        /**
         * A single string that may hold <br/> tags and several numbered items; nothing here splits
         * or strips them.
         */
        private String CouponDescription;
        private String GroupDescription;
        private String Consultation;
        /**
         * HandoutImg and HandoutLog are not in the sample and stay null when omitted.
         */
        private String HandoutImg;
        private String HandoutLog;
        /**
         * Gson builds this from a JSON array of strings, one element per array entry in order
         * (eight in the sample). It is null when SpecialKey is absent.
         */
        private List<String> SpecialKey;

        public int getTrailDay() {
            return TrailDay;
        }

        public void setTrailDay(int TrailDay) {
            this.TrailDay = TrailDay;
        }

        public String getCouponDescription() {
            return CouponDescription;
        }

        public void setCouponDescription(String CouponDescription) {
            this.CouponDescription = CouponDescription;
        }

        public String getGroupDescription() {
            return GroupDescription;
        }

        public void setGroupDescription(String GroupDescription) {
            this.GroupDescription = GroupDescription;
        }

        public String getConsultation() {
            return Consultation;
        }

        public void setConsultation(String Consultation) {
            this.Consultation = Consultation;
        }

        public String getHandoutImg() {
            return HandoutImg;
        }

        public void setHandoutImg(String HandoutImg) {
            this.HandoutImg = HandoutImg;
        }

        public String getHandoutLog() {
            return HandoutLog;
        }

        public void setHandoutLog(String HandoutLog) {
            this.HandoutLog = HandoutLog;
        }

        public List<String> getSpecialKey() {
            return SpecialKey;
        }

        /**
         * Stores the given list reference without copying, so later changes to that list show
         * through getSpecialKey.
         */
        public void setSpecialKey(List<String> SpecialKey) {
            this.SpecialKey = SpecialKey;
        }
    }
}
