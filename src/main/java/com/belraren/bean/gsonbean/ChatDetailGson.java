/*
 * Holds a parsed response whose only payload is one History string inside DataDTO, wrapped by
 * Code, Message and Total.
 */
package com.belraren.bean.gsonbean;

public class ChatDetailGson {

    private String Code;
    private DataDTO Data;
    private String Message;
    private int Total;

    public String getCode() {
        return Code;
    }

    public DataDTO getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public int getTotal() {
        return Total;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setData(DataDTO Data) {
        this.Data = Data;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public static class DataDTO {

        /**
         * History is kept as one raw string. Any structure inside it is left for callers to parse,
         * and it is null when the key is absent.
         */
        private String History;

        public String getHistory() {
            return History;
        }

        public void setHistory(String History) {
            this.History = History;
        }
    }
}
