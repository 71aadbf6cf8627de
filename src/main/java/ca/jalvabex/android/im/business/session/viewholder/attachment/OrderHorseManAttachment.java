/*
 * Attachment whose JSON is a ready-made string given to the constructor and returned unchanged by
 * toJson, whatever the send flag.
 */
package ca.jalvabex.android.im.business.session.viewholder.attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class OrderHorseManAttachment implements MsgAttachment {

    private String orderJson;

    public OrderHorseManAttachment(String orderJson) {
        this.orderJson = orderJson;
    }

    @Override
    public String toJson(boolean send) {
        return orderJson;
    }

}
