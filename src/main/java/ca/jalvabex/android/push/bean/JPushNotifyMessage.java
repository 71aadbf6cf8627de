/*
 * Holds the fields of one push notification and implements Parcelable, so an instance can be
 * flattened into a Parcel and rebuilt from it. writeToParcel and the Parcel constructor move the
 * eight fields in the same fixed order. CREATOR calls that constructor when the platform unparcels
 * an instance. The getters and setters give plain mutable access with no checks.
 */
package ca.jalvabex.android.push.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class JPushNotifyMessage implements Parcelable {

    private String msgId; //消息id, 唯一标识
    /**
     * Stored as one byte and sent with writeByte, so any platform code must fit in -128 to 127.
     */
    private byte whichPushSDK; // 推送平台
    private String title; //标题
    private String content; //内容

    //自定义扩展字段
    private String extras;
    private int notificationId;//通知栏Id
    private String url;//跳转Url
    //消息类型：IM:极光推送聊天; udesk:在线客服消息;
    // system:系统消息(内嵌跳转、活动列表等)

    private String messageType;

    /**
     * Leaves the strings null and notificationId at 0 until the setters fill them.
     */
    public JPushNotifyMessage() {

    }


    /**
     * Reads must follow writeToParcel's order exactly; a field added to one method but not the
     * other shifts every later value.
     */
    protected JPushNotifyMessage(Parcel in) {
        msgId = in.readString();
        whichPushSDK = in.readByte();
        title = in.readString();
        content = in.readString();
        extras = in.readString();
        notificationId = in.readInt();
        url = in.readString();
        messageType = in.readString();
    }

    /**
     * The platform finds this field by the name CREATOR when unparceling, and newArray backs typed
     * array creation.
     */
    public static final Creator<JPushNotifyMessage> CREATOR = new Creator<JPushNotifyMessage>() {
        @Override
        public JPushNotifyMessage createFromParcel(Parcel in) {
            return new JPushNotifyMessage(in);
        }

        @Override
        public JPushNotifyMessage[] newArray(int size) {
            return new JPushNotifyMessage[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msgId);
        dest.writeByte(whichPushSDK);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(extras);
        // notificationId is the only int field. The strings may be null, and writeString and
        // readString carry null through.
        dest.writeInt(notificationId);
        dest.writeString(url);
        dest.writeString(messageType);
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public byte getWhichPushSDK() {
        return whichPushSDK;
    }

    public void setWhichPushSDK(byte whichPushSDK) {
        this.whichPushSDK = whichPushSDK;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    @Override
    public String toString() {
        return "JPushNotifyMessage{" +
                "msgId='" + msgId + '\'' +
                ", whichPushSDK=" + whichPushSDK +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", extras='" + extras + '\'' +
                ", notificationId='" + notificationId + '\'' +
                ", url='" + url + '\'' +
                ", messageType='" + messageType + '\'' +
                '}';
    }
}
