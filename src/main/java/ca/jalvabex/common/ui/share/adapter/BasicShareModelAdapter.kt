/*
 * Base for adapters that turn a share payload of type D into a ShareModel, which subclasses supply
 * through createShareModel.
 */
package ca.jalvabex.common.ui.share.adapter

import com.jalvabex.ca.share.model.ShareModel

abstract class BasicShareModelAdapter<D> {

    /**
     * The getter builds a new list on every read, so changes made to a returned list are not kept.
     */
    val normalSharePlatform: MutableList<String>
        get() = mutableListOf(
            "wechat",
            "wechatFriend",
            "whatsApp",
            "messenger",
            "copy",
            "shareMore"
        )

    fun convertWxShareThumbUrl(url: String?): String? {
        return url
    }

    abstract fun createShareModel(shareData: D): ShareModel
}
