/*
 * Finds a chat message's business type: the type string of its order attachment, or the code of
 * other for anything else.
 */
package ca.jalvabex.android.im.business.session.helper;

import ca.jalvabex.android.im.business.session.viewholder.attachment.BaseOrderAttachment;
import ca.jalvabex.android.im.compat.CustomMessageTypeEnum;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 消息工具
 */
public class MessageHelper {

    /**
     * 业务消息类型：自定义消息为其附件的 type，其他消息为 other
     */
    public static String getIMMessageType(IMMessage message) {
        // A null message, a null attachment or any other kind of attachment falls through to
        // other.
        if (message != null && message.getAttachment() instanceof BaseOrderAttachment) {
            return ((BaseOrderAttachment) message.getAttachment()).getType();
        }
        return CustomMessageTypeEnum.other.getCode();
    }
}
