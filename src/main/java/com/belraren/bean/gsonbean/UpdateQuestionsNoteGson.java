package com.belraren.bean.gsonbean;

import com.google.gson.annotations.SerializedName;

public class UpdateQuestionsNoteGson {

    @SerializedName("Code")
    private String code;
    @SerializedName("Message")
    private String message;
    @SerializedName("Data")
    private QuestionsNoteGson.DataDTO data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public QuestionsNoteGson.DataDTO getData() {
        return data;
    }
}
