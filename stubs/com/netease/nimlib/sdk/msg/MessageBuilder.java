// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry here serves and whose servers
// can't be reached: builds messages from the logged-in account (com.netease.nimlib.local.LocalIMMessage), not yet sent.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.local.LocalIMMessage;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import java.io.File;

public class MessageBuilder {
    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        LocalIMMessage message = new LocalIMMessage(sessionId, sessionType, MsgTypeEnum.text, System.currentTimeMillis());
        message.setContent(text);
        return message;
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file) {
        LocalIMMessage message = new LocalIMMessage(sessionId, sessionType, MsgTypeEnum.image, System.currentTimeMillis());
        message.setAttachment(new ImageAttachment(file));
        return message;
    }

    public static IMMessage createTipMessage(String sessionId, SessionTypeEnum sessionType) {
        return new LocalIMMessage(sessionId, sessionType, MsgTypeEnum.tip, System.currentTimeMillis());
    }

    /** A message that is only a place in a session's history (the anchor of a query at the given time). */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        return new LocalIMMessage(sessionId, sessionType, null, time);
    }

    public static IMMessage createVideoMessage(String sessionId, SessionTypeEnum sessionType, File file, String displayName) {
        LocalIMMessage message = new LocalIMMessage(sessionId, sessionType, MsgTypeEnum.video, System.currentTimeMillis());
        message.setAttachment(new VideoAttachment(file, displayName));
        return message;
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, MsgAttachment attachment) {
        LocalIMMessage message = new LocalIMMessage(sessionId, sessionType, MsgTypeEnum.custom, System.currentTimeMillis());
        message.setAttachment(attachment);
        return message;
    }
}
