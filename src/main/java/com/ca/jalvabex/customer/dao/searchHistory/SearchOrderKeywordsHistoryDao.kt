/*
 * Stores and reads keyword history rows, and every query here filters by country code and
 * language. Callers record a search through updateKeyword, which counts rows with the same tag and
 * then either refreshes that row's time or inserts a new one. As a result, a tag recorded this way
 * is not stored twice for one country and language. The list query returns rows newest first.
 */
package com.ca.jalvabex.customer.dao.searchHistory

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
abstract class SearchOrderKeywordsHistoryDao {

    /**
     * A null countryCode or languageType matches no rows here, because SQL equality with NULL is
     * never true.
     */
    @Query("select * from order_keywords_history where countryCode = :countryCode and languageType = :languageType order by updateTime desc")
    abstract fun queryOrderHistoryKeywordsList(
        countryCode: String?,
        languageType: String?
    ): List<SearchOrderKeywordsEntity>?


    @Query("select count(*) from order_keywords_history where countryCode = :countryCode and languageType = :languageType and  tag = :tag")
    abstract fun getHistoryKeyCount(countryCode: String?, languageType: String?, tag: String?): Int


    @Query("update order_keywords_history set  updateTime= :updateTime where countryCode = :countryCode and languageType = :languageType and  tag = :tag")
    abstract fun updateTagTime(
        countryCode: String?,
        languageType: String?,
        updateTime: Long,
        tag: String?
    )


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(history: SearchOrderKeywordsEntity)


    @Query("delete from order_keywords_history where countryCode= :countryCode and languageType = :languageType")
    abstract fun deleteAllHistoryKeywords(countryCode: String?, languageType: String?): Int



    /**
     * Runs the count and the write that follows it in one database transaction, so they succeed or
     * fail together.
     */
    @Transaction
    open fun updateKeyword(
        countryCode: String?,
        languageType: String?,
        updateTime: Long, tag: String?
    ) {
        val historyKeyCount = getHistoryKeyCount(countryCode, languageType, tag)
        // Example: if "milk" is already saved for this country and language, the count is 1 and
        // only its updateTime moves; a first search gives 0 and creates a new row.
        if (historyKeyCount > 0) {
            updateTagTime(countryCode, languageType, updateTime, tag)
        } else {
            val historyEntity = SearchOrderKeywordsEntity()
            historyEntity.tag = tag
            historyEntity.countryCode = countryCode
            historyEntity.updateTime = updateTime
            historyEntity.languageType = languageType
            insert(historyEntity)
        }
    }
}
