/*
 * Picks the view-holder class that renders each chat message on the customer side, adding
 * customer-only custom message types on top of MsgViewHolderAdapterImpl. findViewHolderClassByType
 * asks the base class first. The local attachment lookup runs only when the base returns null.
 * supportViewHolderTypes adds to the base list every holder this lookup can return beyond the base
 * set.
 */
package ca.jalvabex.android.im.compat.viewholders.adapter

import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.im.business.session.viewholder.MsgViewHolderBase
import ca.jalvabex.android.im.business.session.viewholder.MsgViewHolderCustomerOrder
import ca.jalvabex.android.im.business.session.viewholder.MsgViewHolderCustomerPosts
import ca.jalvabex.android.im.business.session.viewholder.MsgViewHolderCustomerUrgeOrder
import ca.jalvabex.android.im.business.session.viewholder.MsgViewHolderPostCall
import ca.jalvabex.android.im.business.session.viewholder.MsgViewHolderPostContacts
import ca.jalvabex.android.im.business.session.viewholder.MsgViewHolderUnknown
import ca.jalvabex.android.im.business.session.viewholder.attachment.BaseOrderAttachment
import ca.jalvabex.android.im.compat.CustomMessageTypeEnum

import com.netease.nimlib.sdk.msg.model.IMMessage

class CustomerMsgViewHolderAdapter : MsgViewHolderAdapterImpl() {

    override fun findViewHolderClassByType(message: IMMessage): Class<out MsgViewHolderBase>? {
        // The base returns null for custom messages whose type code it does not know, and for
        // other messages without an image, audio or video attachment. Only those messages reach
        // the customer lookup.
        return super.findViewHolderClassByType(message) ?: findViewHolderClass(message)
    }

    private fun findViewHolderClass(message: IMMessage): Class<out MsgViewHolderBase> {
        // A missing attachment, one that is not a BaseOrderAttachment, or a blank type code all
        // render as unknown.
        val attachment = message.attachment ?: return MsgViewHolderUnknown::class.java
        if (attachment !is BaseOrderAttachment) {
            return MsgViewHolderUnknown::class.java
        }
        val type = attachment.type
        if (type.isNullOrEmptyOrBlank()) {
            return MsgViewHolderUnknown::class.java
        }
        // Example: a type equal to CustomMessageTypeEnum.ORDER.code maps to
        // MsgViewHolderCustomerOrder. Codes that match nothing fall to MsgViewHolderUnknown, so
        // this method never returns null.
        return when (type) {
            CustomMessageTypeEnum.AD_CARD_INFO.code -> {
                MsgViewHolderCustomerPosts::class.java
            }
            CustomMessageTypeEnum.AD_CALL_CARD_INFO.code -> {
                MsgViewHolderPostCall::class.java
            }
            CustomMessageTypeEnum.AD_TIPS_CONTACTS.code -> {
                MsgViewHolderPostContacts::class.java
            }
            CustomMessageTypeEnum.ORDER.code -> {
                MsgViewHolderCustomerOrder::class.java
            }
            CustomMessageTypeEnum.URGE_ORDER.code -> {
                MsgViewHolderCustomerUrgeOrder::class.java
            }

            else -> {
                MsgViewHolderUnknown::class.java
            }
        }
    }

    override fun supportViewHolderTypes(): MutableList<Class<out MsgViewHolderBase>> {
        // Appends the five customer holders to the fresh base list, so the result covers every
        // class findViewHolderClass can return.
        return super.supportViewHolderTypes().apply {
            add(MsgViewHolderCustomerPosts::class.java)
            add(MsgViewHolderCustomerOrder::class.java)
            add(MsgViewHolderCustomerUrgeOrder::class.java)
            add(MsgViewHolderPostCall::class.java)
            add(MsgViewHolderPostContacts::class.java)
        }
    }
}
