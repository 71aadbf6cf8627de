// Stand-in for JPush's NotificationMessage (cn.jiguang.sdk:jpush), which no registry here serves: the fields of
// a notification that the app reads.
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId;
    public byte platform;
    public int notificationId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{msgId='" + msgId + "', platform=" + platform + ", notificationId=" + notificationId
                + ", notificationTitle='" + notificationTitle + "', notificationContent='" + notificationContent
                + "', notificationExtras='" + notificationExtras + "'}";
    }
}
