// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry here serves and whose servers
// can't be reached: a custom notification pushed by the server and its JSON content; none arrives here.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class CustomNotification implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }
}
