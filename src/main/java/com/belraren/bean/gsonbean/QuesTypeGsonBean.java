package com.belraren.bean.gsonbean;

public class QuesTypeGsonBean {

    public static class DataBean {

        private int Id;
        private String Name;
        private String Pic;

        public int getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public String getPic() {
            return Pic;
        }
    }
}
