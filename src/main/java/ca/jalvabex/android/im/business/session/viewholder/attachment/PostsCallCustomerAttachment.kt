/*
 * Declares the business message attachment for the AD_CALL_CARD_INFO message type code. Its
 * payload is a PostCallAttachData, converted through a GsonAttachmentJsonAdapter built from that
 * class.
 */
package ca.jalvabex.android.im.business.session.viewholder.attachment

import ca.jalvabex.android.im.api.model.PostCallAttachData
import ca.jalvabex.android.im.compat.CustomMessageTypeEnum
import ca.jalvabex.android.im.compat.attachment.AttachmentJsonAdapter
import ca.jalvabex.android.im.compat.attachment.BusinessMsgAttachment
import ca.jalvabex.android.im.compat.attachment.GsonAttachmentJsonAdapter

class PostsCallCustomerAttachment : BusinessMsgAttachment<PostCallAttachData>(
    CustomMessageTypeEnum.AD_CALL_CARD_INFO.code
) {
    /**
     * Builds a new adapter on each call from the PostCallAttachData class token.
     */
    override fun jsonAdapter(): AttachmentJsonAdapter<PostCallAttachData> {
        return GsonAttachmentJsonAdapter(PostCallAttachData::class.java)
    }
}
