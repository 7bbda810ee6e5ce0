package com.belraren.bean.tikubean;

/**
 * One entry of a test's analysis table: questions whose type name contains K get the sub-types
 * listed in V (comma separated).
 */
public class TestAnalyseBean {

    private String K;
    private String V;

    public String getK() {
        return K;
    }

    public String getV() {
        return V;
    }
}
