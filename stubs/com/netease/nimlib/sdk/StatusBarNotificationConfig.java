// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry here serves and whose servers
// can't be reached: notification settings, kept as given; no message arrives to be notified.
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
    public StatusBarNotificationFilter notificationFilter;
}
