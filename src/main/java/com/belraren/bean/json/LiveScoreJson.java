/*
 * Rates one live session, given by LiveId, with an int Score, a Suggestion text and a WatchCount.
 * Setters assign directly, so Score and WatchCount hold whatever int the caller passes, with 0 as
 * the default.
 */
package com.belraren.bean.json;

public class LiveScoreJson {
    private int LiveId;
    private int Score;
    private String Suggestion;
    private int WatchCount;

    public int getLiveId() {
        return LiveId;
    }

    public int getScore() {
        return Score;
    }

    public String getSuggestion() {
        return Suggestion;
    }

    public int getWatchCount() {
        return WatchCount;
    }

    public void setLiveId(int liveId) {
        LiveId = liveId;
    }

    public void setScore(int score) {
        Score = score;
    }

    public void setSuggestion(String suggestion) {
        Suggestion = suggestion;
    }

    public void setWatchCount(int watchCount) {
        WatchCount = watchCount;
    }
}
