/*
 * Picks view-holder classes on the deliverer side, mapping order and urge-order messages to
 * deliverer holders once MsgViewHolderAdapterImpl has no answer. The base class resolves first.
 * Only when it returns null is the attachment's type code matched here. supportViewHolderTypes
 * extends the base list with the two holders this lookup adds.
 */
package ca.jalvabex.android.im.compat.viewholders.adapter

import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.im.business.session.viewholder.MsgViewHolderBase
import ca.jalvabex.android.im.business.session.viewholder.MsgViewHolderCustomerDelivererUrgeOrder
import ca.jalvabex.android.im.business.session.viewholder.MsgViewHolderHorsemanOrder
import ca.jalvabex.android.im.business.session.viewholder.MsgViewHolderUnknown
import ca.jalvabex.android.im.business.session.viewholder.attachment.BaseOrderAttachment
import ca.jalvabex.android.im.compat.CustomMessageTypeEnum

import com.netease.nimlib.sdk.msg.model.IMMessage

class DelivererMsgViewHolderAdapter : MsgViewHolderAdapterImpl() {

    override fun findViewHolderClassByType(message: IMMessage): Class<out MsgViewHolderBase>? {
        // The local lookup runs only when the base class returns null, so any shared type it
        // resolves cannot be overridden here.
        return super.findViewHolderClassByType(message) ?: findViewHolderClass(message)
    }

    private fun findViewHolderClass(message: IMMessage): Class<out MsgViewHolderBase> {
        val attachment = message.attachment ?: return MsgViewHolderUnknown::class.java
        if (attachment !is BaseOrderAttachment) {
            return MsgViewHolderUnknown::class.java
        }
        val type = attachment?.type
        if (type.isNullOrEmptyOrBlank()) {
            return MsgViewHolderUnknown::class.java
        }
        // ORDER.code maps to MsgViewHolderHorsemanOrder here, while the customer adapter maps the
        // same code to MsgViewHolderCustomerOrder. The same message therefore renders differently
        // on each side. Every other code falls to unknown.
        return when (type) {
            CustomMessageTypeEnum.ORDER.code -> {
                MsgViewHolderHorsemanOrder::class.java
            }
            CustomMessageTypeEnum.URGE_ORDER.code -> {
                MsgViewHolderCustomerDelivererUrgeOrder::class.java
            }
            else -> {
                MsgViewHolderUnknown::class.java
            }
        }
    }

    override fun supportViewHolderTypes(): MutableList<Class<out MsgViewHolderBase>> {
        // The base list is newly built on each call, so appending here changes only this adapter's
        // result.
        return super.supportViewHolderTypes().apply {
            add(MsgViewHolderHorsemanOrder::class.java)
            add(MsgViewHolderCustomerDelivererUrgeOrder::class.java)
        }
    }
}
