/*
 * Models a payment result: a resultStatus string and a nested ResultBean that carries seller id,
 * total amount, trade number and out trade number. The field names use lower case and underscores,
 * and a field-based mapper would read or write them as is.
 */
package com.belraren.bean.json;

public class PayVerifyJson {
    /**
     * Null until setResult runs, so a chained call such as getResult().getTrade_no() needs a null
     * check first.
     */
    private ResultBean result;
    private String resultStatus;

    public ResultBean getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    public static class ResultBean {
        private String seller_id;
        /**
         * The amount stays a String, so any numeric comparison needs an explicit parse.
         */
        private String total_amount;
        private String trade_no;
        private String out_trade_no;

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public String getSeller_id() {
            return seller_id;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }

        public void setSeller_id(String seller_id) {
            this.seller_id = seller_id;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }
    }
}
