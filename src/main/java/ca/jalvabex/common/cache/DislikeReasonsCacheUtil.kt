/*
 * Caches the dislike reason list per app language, in memory and in a preference file keyed by the
 * value from getGeneralVersionKeyLanguage. The setter writes to both. The getter serves memory
 * while its recorded language still matches, and otherwise reloads the file entry for the current
 * language.
 */
package ca.jalvabex.common.cache

import ca.jalvabex.android.cache.sp.CacheUtils
import ca.jalvabex.android.json.JsonParseUtils
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.utils.getGeneralVersionKeyLanguage
import com.ca.jalvabex.model.restaurant.list.FeedbackDislikeReasonsBean
import kotlin.LazyThreadSafetyMode

/**
 * function:Dislike原因列表的本地缓存
 */
class DislikeReasonsCacheUtil private constructor() {
    companion object {
        val instance: DislikeReasonsCacheUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DislikeReasonsCacheUtil()
        }
        private const val DISLIKE_REASONS_CACHE_DATA = "DISLIKE_REASONS_CACHE_DATA"

    }

    private var reasonsList: MutableList<FeedbackDislikeReasonsBean>? = null
    private var reasonsLanguage: String? = null

    fun setDislikeReasonsCacheData(reasonsList: MutableList<FeedbackDislikeReasonsBean>) {
        this.reasonsList = reasonsList
        // The language is recorded with the list so the getter can tell whether memory still
        // belongs to the active language.
        this.reasonsLanguage = BaseApplication.getApplication().getGeneralVersionKeyLanguage()
        if (reasonsList != null) {
            // Stored as JSON under the current language key, so lists for different languages sit
            // side by side in one file.
            CacheUtils.getCache(DISLIKE_REASONS_CACHE_DATA).put(
                BaseApplication.getApplication().getGeneralVersionKeyLanguage(),
                JsonParseUtils.parseObjectToJson(reasonsList)
            )
        }
    }

    fun getDislikeReasonsCacheData(): List<FeedbackDislikeReasonsBean>? {
        val language = BaseApplication.getApplication().getGeneralVersionKeyLanguage()
        if (reasonsList == null || language != reasonsLanguage) {
            // Loaded while memory is null or holds the list of another language.
            reasonsList = JsonParseUtils.parseArrayJson(
                CacheUtils.getCache(DISLIKE_REASONS_CACHE_DATA)
                    .getString(language),
                FeedbackDislikeReasonsBean::class.java
            )
            // If nothing was stored for this language, the list stays null, so the file is read
            // again on the next call and the caller gets an empty list instead of null.
            reasonsLanguage = language
        }
        // ---过滤ArrayList中包含的null元素--------
        return reasonsList?.filterNotNull() ?: arrayListOf()
    }
}
