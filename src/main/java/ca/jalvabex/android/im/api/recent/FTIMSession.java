package ca.jalvabex.android.im.api.recent;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.Map;

/**
 * Wraps a RecentContact from the NIM SDK so it can carry app-level SessionInfo. A null wrapped
 * contact is allowed.
 */
public class FTIMSession implements RecentContact {
    /**
     * Every delegating method checks this field first. With null, getters return null, 0 or false
     * and setters do nothing.
     */
    protected RecentContact recentContact;
    protected SessionInfo sessionInfo;

    public FTIMSession(RecentContact recentContact){
        this.recentContact = recentContact;
    }

    @Override
    public String getContactId() {
        if(recentContact == null) {
            return null;
        }
        return recentContact.getContactId();
    }

    @Override
    public String getFromAccount() {
        if(recentContact == null) {
            return null;
        }
        return recentContact.getFromAccount();
    }

    @Override
    public String getFromNick() {
        if(recentContact == null) {
            return null;
        }
        return recentContact.getFromNick();
    }

    @Override
    public SessionTypeEnum getSessionType() {
        if(recentContact == null) {
            return null;
        }
        return recentContact.getSessionType();
    }

    @Override
    public String getRecentMessageId() {
        if(recentContact == null) {
            return null;
        }
        return recentContact.getRecentMessageId();
    }

    @Override
    public MsgTypeEnum getMsgType() {
        if(recentContact == null) {
            return null;
        }
        return recentContact.getMsgType();
    }

    @Override
    public MsgStatusEnum getMsgStatus() {
        if(recentContact == null) {
            return null;
        }
        return recentContact.getMsgStatus();
    }

    @Override
    public void setMsgStatus(MsgStatusEnum msgStatusEnum) {
        // Setters on a null contact are silently ignored, so callers get no error when nothing was
        // stored.
        if(recentContact == null) return;
        recentContact.setMsgStatus(msgStatusEnum);
    }

    @Override
    public int getUnreadCount() {
        if(recentContact == null) {
            // Zero here can also mean the wrapper holds no contact. It cannot be told apart from a
            // contact that has no unread messages.
            return 0;
        }
        return recentContact.getUnreadCount();
    }

    @Override
    public String getContent() {
        if(recentContact == null) {
            return null;
        }
        return recentContact.getContent();
    }

    @Override
    public long getTime() {
        if(recentContact == null) {
            // A time of 0 marks a missing contact. Sorting by time puts such sessions at the epoch
            // end.
            return 0;
        }
        return recentContact.getTime();
    }

    @Override
    public MsgAttachment getAttachment() {
        if(recentContact == null) {
            return null;
        }
        return recentContact.getAttachment();
    }

    @Override
    public void setTag(long l) {
        if(recentContact == null) return;
        recentContact.setTag(l);
    }

    @Override
    public long getTag() {
        if(recentContact == null) {
            return 0;
        }
        return recentContact.getTag();
    }

    @Override
    public Map<String, Object> getExtension() {
        if(recentContact == null) {
            return null;
        }
        return recentContact.getExtension();
    }

    @Override
    public void setExtension(Map<String, Object> map) {
        if(recentContact == null) return;
        recentContact.setExtension(map);
    }

    @Override
    public boolean setLastMsg(IMMessage imMessage) {
        if(recentContact == null) {
            return false;
        }
        // Returns false when there is no contact. Otherwise it returns the SDK's own result.
        return recentContact.setLastMsg(imMessage);
    }

    /**
     * Returns the raw SDK object, which may be null.
     */
    public RecentContact getRecentContact() {
        if(recentContact == null) {
            return null;
        }
        return recentContact;
    }

    /**
     * This is set apart from the SDK contact and stays null until setSessionInfo is called.
     */
    public SessionInfo getSessionInfo() {
        return sessionInfo;
    }

    public void setSessionInfo(SessionInfo sessionInfo) {
        this.sessionInfo = sessionInfo;
    }
}
