// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry here serves and whose servers
// can't be reached: a session's entry in the in-memory recent list, following the session's last kept message.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import java.util.Map;

final class LocalRecentContact implements RecentContact {
    private final String contactId;
    private final SessionTypeEnum sessionType;
    private String fromAccount;
    private String fromNick;
    private String recentMessageId;
    private MsgTypeEnum msgType;
    private MsgStatusEnum msgStatus;
    private String content;
    private long time;
    private MsgAttachment attachment;
    private long tag;
    private Map<String, Object> extension;
    int unreadCount;

    LocalRecentContact(String contactId, SessionTypeEnum sessionType) {
        this.contactId = contactId;
        this.sessionType = sessionType;
    }

    @Override public String getContactId() { return contactId; }
    @Override public SessionTypeEnum getSessionType() { return sessionType; }
    @Override public String getFromAccount() { return fromAccount; }
    @Override public String getFromNick() { return fromNick; }
    @Override public String getRecentMessageId() { return recentMessageId; }
    @Override public MsgTypeEnum getMsgType() { return msgType; }
    @Override public MsgStatusEnum getMsgStatus() { return msgStatus; }
    @Override public void setMsgStatus(MsgStatusEnum status) { this.msgStatus = status; }
    @Override public int getUnreadCount() { return unreadCount; }
    @Override public String getContent() { return content; }
    @Override public long getTime() { return time; }
    @Override public MsgAttachment getAttachment() { return attachment; }
    @Override public void setTag(long tag) { this.tag = tag; }
    @Override public long getTag() { return tag; }
    @Override public Map<String, Object> getExtension() { return extension; }
    @Override public void setExtension(Map<String, Object> extension) { this.extension = extension; }

    @Override
    public boolean setLastMsg(IMMessage message) {
        if (message == null || !contactId.equals(message.getSessionId()) || sessionType != message.getSessionType()) {
            return false;
        }
        fromAccount = message.getFromAccount();
        fromNick = message.getFromNick();
        recentMessageId = message.getUuid();
        msgType = message.getMsgType();
        msgStatus = message.getStatus();
        content = message.getContent();
        time = message.getTime();
        attachment = message.getAttachment();
        return true;
    }
}
