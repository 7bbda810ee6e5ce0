/*
 * Stand-in for the Aliyun player SDK's error codes: the one the app tests for, and the one the
 * stand-in engine and downloader report when a local file can't be read or written.
 */
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_UNKNOWN(0x20000000),
    ERROR_SERVER_POP_UNKNOWN(0x20010000);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
