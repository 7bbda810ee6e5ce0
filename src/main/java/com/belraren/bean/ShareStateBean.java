package com.belraren.bean;

/**
 * Sent to the web page's share callback: the platform shared to and the state (1 = shared).
 */
public class ShareStateBean {

    private String platform;
    private int state;

    public ShareStateBean(String platform, int state) {
        this.platform = platform;
        this.state = state;
    }
}
