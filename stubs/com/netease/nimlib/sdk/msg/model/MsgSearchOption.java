// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry here serves and whose servers
// can't be reached: what a local message search keeps: message kinds, custom sub-types, messages from startTime on, at most limit.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import java.util.List;

public class MsgSearchOption {
    private List<MsgTypeEnum> messageTypes;
    private List<Integer> messageSubTypes;
    private long startTime;
    private int limit;

    public List<MsgTypeEnum> getMessageTypes() {
        return messageTypes;
    }

    public void setMessageTypes(List<MsgTypeEnum> messageTypes) {
        this.messageTypes = messageTypes;
    }

    public List<Integer> getMessageSubTypes() {
        return messageSubTypes;
    }

    public void setMessageSubTypes(List<Integer> messageSubTypes) {
        this.messageSubTypes = messageSubTypes;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
