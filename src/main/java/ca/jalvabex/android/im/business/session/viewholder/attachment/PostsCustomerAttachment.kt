/*
 * Keeps a posts payload as a PostsInfoModel for an attachment whose type string the caller
 * supplies. parseData fills the model from JSON, and packData serialises it back.
 */
package ca.jalvabex.android.im.business.session.viewholder.attachment

import ca.jalvabex.android.im.business.model.PostsInfoModel
import ca.jalvabex.android.im.business.utils.GsonUtils
import com.google.gson.reflect.TypeToken

/**
 * 招帖的PostsAttachment
 */
class PostsCustomerAttachment(type: String) : BaseOrderAttachment(type) {

    /**
     * Stays null until parseData runs, and getPostsInfoModel returns whatever it holds.
     */
    private var postsInfoModel: PostsInfoModel? = null

    override fun parseData(data: String) {
        // The anonymous TypeToken subclass carries the nullable PostsInfoModel type into
        // GsonUtils.fromJson.
        postsInfoModel = GsonUtils.fromJson(data, object : TypeToken<PostsInfoModel?>() {})
    }

    override fun packData(): String {
        return GsonUtils.toJsonWithNullField(postsInfoModel)
    }

    fun getPostsInfoModel(): PostsInfoModel? {
        return postsInfoModel
    }
}
