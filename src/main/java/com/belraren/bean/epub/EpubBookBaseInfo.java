/*
 * Carries a book's descriptive text fields (name, creator, ISBN, language, date and publisher) as
 * plain strings that are set and read one by one, and toString renders all six on one line.
 */
package com.belraren.bean.epub;

import java.io.Serializable;

/**
 * Serializable so instances can go through Java object serialization; every field is a String,
 * which is serializable as well.
 */
public class EpubBookBaseInfo implements Serializable {
    private String epubName;

    private String creator;
    private String ISBN;
    private String language;
    /**
     * The date is kept as free text; nothing here parses or checks its format.
     */
    private String date;
    private String publisher;

    public String getCreator() {
        return creator;
    }

    public String getDate() {
        return date;
    }

    public String getEpubName() {
        return epubName;
    }

    public String getISBN() {
        return ISBN;
    }

    public String getLanguage() {
        return language;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEpubName(String epubName) {
        this.epubName = epubName;
    }

    public void setISBN(String ISBN) {
        this.ISBN = ISBN;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes and an unset field prints as null, for example
        // creator='null'.
        return "EpubBookBaseInfo{" +
                "epubName='" + epubName + '\'' +
                ", creator='" + creator + '\'' +
                ", ISBN='" + ISBN + '\'' +
                ", language='" + language + '\'' +
                ", date='" + date + '\'' +
                ", publisher='" + publisher + '\'' +
                '}';
    }
}
