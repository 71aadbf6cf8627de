/*
 * Maps an IMMessage to the view-holder class that renders it, and lists the holder classes that
 * can be produced. getViewHolderByType is the entry point. It calls the overridable
 * findViewHolderClassByType, which branches on message kind: text, tip, custom (by attachment type
 * code) or media (by attachment runtime type). Subclasses call super first and fill gaps only
 * where this returns null. Null finally becomes MsgViewHolderUnknown, so callers always get a
 * class.
 */
package ca.jalvabex.android.im.compat.viewholders.adapter

import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.im.business.session.viewholder.MsgViewHolderAudio
import ca.jalvabex.android.im.business.session.viewholder.MsgViewHolderBase
import ca.jalvabex.android.im.business.session.viewholder.MsgViewHolderCustomerCompleteOrder
import ca.jalvabex.android.im.business.session.viewholder.MsgViewHolderCustomerTip
import ca.jalvabex.android.im.business.session.viewholder.MsgViewHolderPicture
import ca.jalvabex.android.im.business.session.viewholder.MsgViewHolderText
import ca.jalvabex.android.im.business.session.viewholder.MsgViewHolderTip
import ca.jalvabex.android.im.business.session.viewholder.MsgViewHolderUnknown
import ca.jalvabex.android.im.business.session.viewholder.MsgViewHolderVideo
import ca.jalvabex.android.im.business.session.viewholder.attachment.BaseOrderAttachment
import ca.jalvabex.android.im.compat.CustomMessageTypeEnum
import ca.jalvabex.android.im.compat.isCustomMsg
import ca.jalvabex.android.im.compat.isTextMsg
import ca.jalvabex.android.im.compat.isTipMsg
import ca.jalvabex.android.im.compat.viewholders.MsgViewHolderAdapter

import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage

open class MsgViewHolderAdapterImpl : MsgViewHolderAdapter {

    /**
     * Turns a null lookup result into MsgViewHolderUnknown, so the result is never null.
     */
    override fun getViewHolderByType(message: IMMessage): Class<out MsgViewHolderBase> {
        return findViewHolderClassByType(message) ?: MsgViewHolderUnknown::class.java
    }

    /**
     * mutableListOf builds a new list on each call. Subclasses append to it with apply without
     * changing what other adapters get.
     */
    override fun supportViewHolderTypes(): MutableList<Class<out MsgViewHolderBase>> {
        return mutableListOf(
            MsgViewHolderPicture::class.java,
            MsgViewHolderAudio::class.java,
            MsgViewHolderVideo::class.java,
            MsgViewHolderTip::class.java,
            MsgViewHolderUnknown::class.java,
            MsgViewHolderText::class.java,
            MsgViewHolderCustomerCompleteOrder::class.java,
            MsgViewHolderCustomerTip::class.java,
        )
    }

    /**
     * Checks run in order: text, then tip, then custom, then media. A null return means no holder
     * matched, and subclasses treat it as their cue to try their own mapping.
     */
    protected open fun findViewHolderClassByType(message: IMMessage): Class<out MsgViewHolderBase>? {
        return when {
            message.isTextMsg() -> {
                MsgViewHolderText::class.java
            }
            message.isTipMsg() -> {
                MsgViewHolderTip::class.java
            }
            message.isCustomMsg() -> {
                getCustomViewHolderClass(message)
            }
            else -> {
                getOtherViewHolderClass(message)
            }
        }
    }

    /**
     * Returns null only for an order-style attachment with an unrecognised type code. A missing
     * attachment, a foreign attachment class or a blank code returns MsgViewHolderUnknown instead,
     * so subclass fallbacks never see those messages.
     */
    private fun getCustomViewHolderClass(message: IMMessage): Class<out MsgViewHolderBase>? {
        val attachment = message.attachment ?: return MsgViewHolderUnknown::class.java
        if (attachment !is BaseOrderAttachment) {
            return MsgViewHolderUnknown::class.java
        }
        val type = attachment.type
        if (type.isNullOrEmptyOrBlank()) {
            return MsgViewHolderUnknown::class.java
        }
        return when (type) {
            CustomMessageTypeEnum.COMPLETE_ORDER.code -> {
                MsgViewHolderCustomerCompleteOrder::class.java
            }
            // Unread tips and intercept tips share MsgViewHolderCustomerTip. Both codes must keep
            // mapping to the same holder unless a new holder is added to supportViewHolderTypes.
            CustomMessageTypeEnum.UN_READ_TIP.code -> {
                MsgViewHolderCustomerTip::class.java
            }
            CustomMessageTypeEnum.INTERCEPT_TIP.code -> {
                MsgViewHolderCustomerTip::class.java
            }
            else -> {
                null
            }
        }
    }

    /**
     * Matches media by the attachment's runtime class. Anything else, including a null attachment,
     * yields null and is left to subclasses or to getViewHolderByType's unknown fallback.
     */
    private fun getOtherViewHolderClass(message: IMMessage): Class<out MsgViewHolderBase>? {
        return when (val attachment = message.attachment) {
            is ImageAttachment -> {
                MsgViewHolderPicture::class.java
            }
            is AudioAttachment -> {
                MsgViewHolderAudio::class.java
            }
            is VideoAttachment -> {
                MsgViewHolderVideo::class.java
            }
            else -> {
                null
            }
        }
    }
}
