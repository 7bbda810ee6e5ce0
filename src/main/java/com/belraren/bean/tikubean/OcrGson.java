package com.belraren.bean.tikubean;

import java.util.List;

/**
 * Reply of the OCR service: one entry per recognised line.
 */
public class OcrGson {

    private List<Bean> ret;

    public List<Bean> getRet() {
        return ret;
    }

    public static class Bean {

        private String word;

        public String getWord() {
            return word;
        }
    }
}
