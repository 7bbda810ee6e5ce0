package com.belraren.bean.epub;

public class EpubBook {

    public static class ChapterEntity {

        public String chapter_shortPath;
        public String chapter_Title;
    }
}
