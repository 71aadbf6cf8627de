/*
 * Base for attachments whose payload is a typed AttachmentData. parseData turns the string into
 * data, and packData turns it back, both through the subclass's adapter.
 */
package ca.jalvabex.android.im.compat.attachment

import ca.jalvabex.android.im.business.session.viewholder.attachment.BaseOrderAttachment

abstract class BusinessMsgAttachment<D : AttachmentData> constructor(type: String) :
    BaseOrderAttachment(type) {

    var data: D? = null

    /**
     * This runs during base construction, before subclass fields are initialised, so jsonAdapter()
     * must not rely on them.
     */
    private val jsonAdapter = jsonAdapter()

    override fun parseData(data: String?) {
        this.data = data?.let {
            jsonAdapter.fromJson(it)
        }
    }

    override fun packData(): String? {
        return data?.let { jsonAdapter.toJson(it) }
    }


    abstract fun jsonAdapter(): AttachmentJsonAdapter<D>
}
