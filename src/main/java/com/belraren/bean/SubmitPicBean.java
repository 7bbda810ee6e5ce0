package com.belraren.bean;

import java.io.File;

/**
 * A picture picked for upload: the name put in the text and the file.
 */
public class SubmitPicBean {

    private String name;
    private File file;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
