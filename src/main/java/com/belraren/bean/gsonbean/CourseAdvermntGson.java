package com.belraren.bean.gsonbean;

import java.util.List;

public class CourseAdvermntGson {

    private String Code;
    private List<DataBean> Data;

    public String getCode() {
        return Code;
    }

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Types: 1 web link, 2 course, 3 page, 4 live; Contents is the link or the id.
     */
    public static class DataBean {

        private int Types;
        private String Contents;
        private String Pic;

        public int getTypes() {
            return Types;
        }

        public String getContents() {
            return Contents;
        }

        public String getPic() {
            return Pic;
        }
    }
}
