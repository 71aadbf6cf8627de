/*
 * Turns the JSON envelope of a custom chat message into a typed attachment. It reads a "type"
 * string and a "data" string and picks a BaseOrderAttachment subclass by comparing the type with
 * CustomMessageTypeEnum codes. The chosen attachment then fills itself from the data string. An
 * unmatched type gives null; an exception is printed, and whatever attachment had been built by
 * then is returned.
 */
package ca.jalvabex.android.im.business.session.parser;

import ca.jalvabex.android.im.business.session.viewholder.attachment.BaseOrderAttachment;
import ca.jalvabex.android.im.business.session.viewholder.attachment.CompleteOrderCustomerAttachment;
import ca.jalvabex.android.im.business.session.viewholder.attachment.OrderCustomerAttachment;
import ca.jalvabex.android.im.business.session.viewholder.attachment.PostsCallCustomerAttachment;
import ca.jalvabex.android.im.business.session.viewholder.attachment.PostsContactsCustomerAttachment;
import ca.jalvabex.android.im.business.session.viewholder.attachment.PostsCustomerAttachment;
import ca.jalvabex.android.im.business.session.viewholder.attachment.TipCustomerAttachment;
import ca.jalvabex.android.im.business.session.viewholder.attachment.UrgeOrderCustomerAttachment;
import ca.jalvabex.android.im.compat.CustomMessageTypeEnum;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import org.json.JSONObject;

public class CustomAttachParser implements MsgAttachmentParser {
    /**
     * The branches are checked in order and the first match wins. UN_READ_TIP and INTERCEPT_TIP
     * both build a TipCustomerAttachment and differ only in the code passed in, while the last
     * three types use constructors that take no code.
     */
    @Override
    public MsgAttachment parse(String json) {
        // Declared outside the try so that the fallback return after the catch can still hand back
        // an attachment created before an exception.
        BaseOrderAttachment attachment = null;
        try {
            JSONObject object = new JSONObject(json);
            // optString does not throw on a missing key; it returns a default string, so a missing
            // type just fails every comparison below.
            String type = object.optString("type");
            // The data field is read as a string; if it holds a nested JSON object, optString
            // returns that object's text form for fromJson to parse.
            String data = object.optString("data");
            if (CustomMessageTypeEnum.ORDER.getCode().equals(type)) {
                //订单消息
                attachment = new OrderCustomerAttachment(CustomMessageTypeEnum.ORDER.getCode());
            } else if (CustomMessageTypeEnum.COMPLETE_ORDER.getCode().equals(type)) {
                //完成订单
                attachment = new CompleteOrderCustomerAttachment(CustomMessageTypeEnum.COMPLETE_ORDER.getCode());
            } else if (CustomMessageTypeEnum.UN_READ_TIP.getCode().equals(type)) {
                //未读提醒
                attachment = new TipCustomerAttachment(CustomMessageTypeEnum.UN_READ_TIP.getCode());
            } else if (CustomMessageTypeEnum.INTERCEPT_TIP.getCode().equals(type)) {
                //拦截消息
                attachment = new TipCustomerAttachment(CustomMessageTypeEnum.INTERCEPT_TIP.getCode());
            } else if (CustomMessageTypeEnum.AD_CARD_INFO.getCode().equals(type)) {
                //帖子
                attachment = new PostsCustomerAttachment(CustomMessageTypeEnum.AD_CARD_INFO.getCode());
            } else if (CustomMessageTypeEnum.URGE_ORDER.getCode().equals(type)) {
                //催单消息
                attachment = new UrgeOrderCustomerAttachment();
            } else if (CustomMessageTypeEnum.AD_CALL_CARD_INFO.getCode().equals(type)) {
                //帖子拨打电话
                attachment = new PostsCallCustomerAttachment();
            } else if (CustomMessageTypeEnum.AD_TIPS_CONTACTS.getCode().equals(type)) {
                //联系方式帖子
                attachment = new PostsContactsCustomerAttachment();
            }
            // Types that matched no branch skip fromJson and return null.
            if (attachment != null) {
                attachment.fromJson(data);
            }
            return attachment;
        } catch (Exception e) {
            // Errors from the JSON constructor or from fromJson end up here, so a half-filled
            // attachment can still reach the return below.
            e.printStackTrace();
        }
        return attachment;
    }
}
