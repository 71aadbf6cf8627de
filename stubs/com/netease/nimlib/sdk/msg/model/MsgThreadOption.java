// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry here serves and whose servers
// can't be reached: the reply link of a message: the client id of the message it replies to.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class MsgThreadOption implements Serializable {
    private final String threadMsgIdClient;

    public MsgThreadOption(String threadMsgIdClient) {
        this.threadMsgIdClient = threadMsgIdClient;
    }

    public String getThreadMsgIdClient() {
        return threadMsgIdClient;
    }
}
