/*
 * Defines the storage of search history tags, each scoped by country code, restaurant id and
 * language type. Subclasses supply the query, count, time update, insert and delete operations.
 * updateKeyword joins the count, update and insert calls, so that each tag is inserted once per
 * scope and only its update time changes later.
 */
package com.ca.jalvabex.customer.dao.searchHistory

abstract class SearchGoodsHistoryDao {
    abstract fun queryHistoryWithRestaurantId(countryCode: String?,restaurantId: String?,languageType: String?):List<SearchGoodsEntity>

    abstract fun getHistoryKeyCount(countryCode: String?,restaurantId: String?,languageType: String?,tag:String?):Int

    abstract fun updateTagTime(countryCode: String?,restaurantId: String?,languageType: String?,updateTime:Long,tag:String?)

    abstract fun deleteHistoryWithRestaurantId(countryCode: String?,restaurantId: String?,languageType: String?):Int
    open fun updateKeyword(countryCode: String? ,restaurantId: String?,languageType: String?,updateTime:Long,tag:String?) {
        // A count above zero means the tag already exists in this scope, so only its time is
        // updated.
        val historyKeywordCount = getHistoryKeyCount(countryCode, restaurantId, languageType, tag)
        if (historyKeywordCount > 0) {
            updateTagTime(countryCode, restaurantId, languageType, updateTime, tag)
        } else {
            // New rows keep _id at 0 and take every other field from the arguments.
            SearchGoodsEntity().apply {
                this.tag = tag
                this.countryCode = countryCode
                this.updateTime = updateTime
                this.restaurantId = restaurantId
                this.languageType = languageType
                insert(this)
            }
        }
    }
    abstract fun insert(history: SearchGoodsEntity)

}
