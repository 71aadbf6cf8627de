// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry here serves and whose servers
// can't be reached: the app's say on whether an arriving message is notified; none arrives here.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface StatusBarNotificationFilter {
    FilterPolicy filter(IMMessage message);

    enum FilterPolicy {
        DEFAULT,
        DENY
    }
}
