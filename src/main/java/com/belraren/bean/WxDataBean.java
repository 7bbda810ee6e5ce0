package com.belraren.bean;

/**
 * extMsg of a mini-program launch: {"path":...,"query":{"id":...,"type":...}}.
 */
public class WxDataBean {

    private String path;
    private QueryBean query;

    public String getPath() {
        return path;
    }

    public QueryBean getQuery() {
        return query;
    }

    public static class QueryBean {

        private String id;
        private String type;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }
    }
}
