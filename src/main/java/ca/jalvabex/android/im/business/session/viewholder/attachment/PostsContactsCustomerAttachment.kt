/*
 * Declares the business message attachment for the AD_TIPS_CONTACTS message type code. Its payload
 * is a PostContactsAttachData, converted through a GsonAttachmentJsonAdapter built from that
 * class.
 */
package ca.jalvabex.android.im.business.session.viewholder.attachment

import ca.jalvabex.android.im.api.model.PostContactsAttachData
import ca.jalvabex.android.im.compat.CustomMessageTypeEnum
import ca.jalvabex.android.im.compat.attachment.AttachmentJsonAdapter
import ca.jalvabex.android.im.compat.attachment.BusinessMsgAttachment
import ca.jalvabex.android.im.compat.attachment.GsonAttachmentJsonAdapter

class PostsContactsCustomerAttachment : BusinessMsgAttachment<PostContactsAttachData>(
    CustomMessageTypeEnum.AD_TIPS_CONTACTS.code
) {
    /**
     * Builds a new adapter on each call from the PostContactsAttachData class token.
     */
    override fun jsonAdapter(): AttachmentJsonAdapter<PostContactsAttachData> {
        return GsonAttachmentJsonAdapter(PostContactsAttachData::class.java)
    }
}
