// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry here serves and whose servers
// can't be reached: the key that names one message (its client id).
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class MessageKey implements Serializable {
    private final String uuid;

    public MessageKey(String uuid) {
        this.uuid = uuid;
    }
}
