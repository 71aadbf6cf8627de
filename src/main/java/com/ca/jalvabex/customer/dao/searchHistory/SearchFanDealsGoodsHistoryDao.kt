/*
 * Defines the storage of search history tags, each scoped by country code, wechat id, grid id and
 * language type. Subclasses supply the query, count, time update, insert and delete operations.
 * updateKeyword chains the count, update and insert calls as an upsert, so a tag is stored once
 * per scope and a repeat search only refreshes its time.
 */
package com.ca.jalvabex.customer.dao.searchHistory

abstract class SearchFanDealsGoodsHistoryDao {
    abstract fun queryHistoryGoodsList(countryCode: String?,wechatId: String?,gridId: String?,languageType: String?):List<SearchFanDealsGoodsEntity>

    abstract fun getHistoryKeyCount(countryCode: String?,wechatId: String?,gridId: String?,languageType: String?,tag:String?):Int

    abstract fun updateTagTime(countryCode: String?,wechatId: String?,gridId: String?,languageType: String?,updateTime:Long,tag:String?)

    open fun updateKeyword(countryCode: String? ,wechatId: String?,gridId: String?,languageType: String?,updateTime:Long,tag:String?) {
        // The count covers all five values, so the same tag under another grid or language counts
        // as new.
        val historyKeywordCount = getHistoryKeyCount(countryCode, wechatId, gridId, languageType, tag)
        if (historyKeywordCount > 0) {
            updateTagTime(countryCode, wechatId, gridId, languageType, updateTime, tag)
        } else {
            // New rows leave restaurantId and goodId null and _id at 0.
            SearchFanDealsGoodsEntity().apply {
                this.tag = tag
                this.countryCode = countryCode
                this.updateTime = updateTime
                this.languageType = languageType
                this.wechatId = wechatId
                this.gridId = gridId
                insert(this)
            }
        }
    }
    abstract fun insert(history: SearchFanDealsGoodsEntity)

    abstract fun deleteHistoryGoodTag(countryCode: String?,wechatId: String?,gridId: String?,languageType: String?,tag: String?):Int
}
