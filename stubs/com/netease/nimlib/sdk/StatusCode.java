// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry here serves and whose servers
// can't be reached: the login state of the stand-in's local session (see com.netease.nimlib.local.LocalAuth).
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN(0),
    LOGINED(1),
    LOGOUT(2);

    private final int value;

    StatusCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** After a logout no login happens until the app logs in again. */
    public boolean wontAutoLogin() {
        return this == LOGOUT;
    }
}
