/*
 * Declares the business message attachment for the URGE_ORDER message type code. Its payload is an
 * UrgeOrderAttachData, converted through a GsonAttachmentJsonAdapter built from that class.
 */
package ca.jalvabex.android.im.business.session.viewholder.attachment

import ca.jalvabex.android.im.api.model.UrgeOrderAttachData
import ca.jalvabex.android.im.compat.CustomMessageTypeEnum
import ca.jalvabex.android.im.compat.attachment.AttachmentJsonAdapter
import ca.jalvabex.android.im.compat.attachment.BusinessMsgAttachment
import ca.jalvabex.android.im.compat.attachment.GsonAttachmentJsonAdapter

class UrgeOrderCustomerAttachment : BusinessMsgAttachment<UrgeOrderAttachData>(
    CustomMessageTypeEnum.URGE_ORDER.code
) {
    /**
     * Builds a new adapter on each call from the UrgeOrderAttachData class token.
     */
    override fun jsonAdapter(): AttachmentJsonAdapter<UrgeOrderAttachData> {
        return GsonAttachmentJsonAdapter(UrgeOrderAttachData::class.java)
    }
}
