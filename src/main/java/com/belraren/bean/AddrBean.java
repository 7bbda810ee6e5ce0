/*
 * Holds a three-level nested list. address is a list of AddressBean; each has a string n and a
 * list c of CBean. Each CBean has its own string n and a list a of strings.
 */
package com.belraren.bean;

import java.util.List;

public class AddrBean {

    /**
     * No initializer, so getAddress returns null until set; the same holds for c and a below.
     */
    private List<AddressBean> address;

    public List<AddressBean> getAddress() {
        return address;
    }

    public void setAddress(List<AddressBean> address) {
        this.address = address;
    }

    public static class AddressBean {
        private String n;
        private List<CBean> c;

        public List<CBean> getC() {
            return c;
        }

        public String getN() {
            return n;
        }

        public void setC(List<CBean> c) {
            this.c = c;
        }

        public void setN(String n) {
            this.n = n;
        }

        public static class CBean {
            private String n;
            private List<String> a;

            public List<String> getA() {
                return a;
            }

            public String getN() {
                return n;
            }

            public void setA(List<String> a) {
                this.a = a;
            }

            public void setN(String n) {
                this.n = n;
            }
        }
    }
}
