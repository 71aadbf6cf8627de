/*
 * Gson-backed adapter for one data class, and the stored Class tells Gson which type to build when
 * parsing.
 */
package ca.jalvabex.android.im.compat.attachment

import ca.jalvabex.android.im.business.utils.GsonUtils

class GsonAttachmentJsonAdapter<T : AttachmentData>(
    private val clazz: Class<T>
) : AttachmentJsonAdapter<T> {

    override fun toJson(attachmentData: T): String {
        return GsonUtils.toJsonWithNullField(attachmentData)
    }

    override fun fromJson(json: String?): T? {
        // A null json skips Gson and returns null.
        return json?.let {
            GsonUtils.fromJson(json, clazz)
        }
    }

    companion object {
        /**
         * The reified type lets callers write create<Foo>() instead of passing Foo::class.java.
         */
        inline fun <reified T : AttachmentData> create(): GsonAttachmentJsonAdapter<T> {
            return GsonAttachmentJsonAdapter(T::class.java)
        }
    }
}
