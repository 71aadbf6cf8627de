/*
 * Manages the order-search keyword history kept in the local AppDatabase, scoped by the current
 * country code and the cached language. Each operation runs as a database task built by DbUtils
 * and registered through addSubscription. A read is turned into a plain list of tags for the view,
 * and a delete notifies the view when done. A save writes the trimmed keyword with the current
 * time and reports nothing back.
 */
package com.ca.jalvabex.customer.app.p_order.search.presenter

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.cache.IAppConfig
import ca.jalvabex.common.dao.AppDatabase
import ca.jalvabex.common.utils.DbUtils

import com.ca.jalvabex.customer.app.p_order.search.view.OrderSearchRecommendIView
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.dao.searchHistory.SearchOrderKeywordsEntity

class OrderSearchRecommendPresenter : BasePresenter<OrderSearchRecommendIView>(),
    OrderSearchRecommendIPresenter {

    //语言
    private val language: String by lazy {
        // The language is read once on first use and then kept. The view must be attached with a
        // context at that moment, since the !! throws otherwise.
        InternationalLanguageManager.instance.getCachedLanguageType(view?.getMContext()!!)
    }

    /**
     * 查询搜索记录
     */
    override fun queryHistoryDao() {
        addSubscription(DbUtils.runDbTaskForRxJava({
            AppDatabase.getInstance(FTApplication.app)
                .searchOrderKeywordsHistoryDao()
                .queryOrderHistoryKeywordsList(
                    (ApplicationMemory.getInstance() as IAppConfig).getCountryCode(),
                    language
                )
        }, { result ->
            view?.updateHistoryKeyword(transitionHistoryKeyword(result))
        }))
    }

    /**
     * Maps entities to their tags in the same order, skipping null entities and any tag that fails
     * isNotNullOrEmptyOrBlank; a null list yields an empty list.
     */
    private fun transitionHistoryKeyword(list: List<SearchOrderKeywordsEntity>?): List<String> =
        if (list != null) {
            val resultList = mutableListOf<String>()
            list.filterNotNull().forEach {
                if (it.tag.isNotNullOrEmptyOrBlank()) {
                    resultList.add(it.tag!!)
                }
            }
            resultList
        } else {
            mutableListOf()
        }

    /**
     * 删除所有
     */
    override fun deleteHistoryDao() {
        addSubscription(DbUtils.runDbTaskForRxJava({
            AppDatabase.getInstance(FTApplication.app)
                .searchOrderKeywordsHistoryDao()
                .deleteAllHistoryKeywords(
                    (ApplicationMemory.getInstance() as IAppConfig).getCountryCode(),
                    language
                )
        }, {
            view?.deleteHistorySuccess()
        }))
    }

    /**
     * save
     */
    override fun saveHistoryKeyword(keyword: String) {
        // Only an exactly empty keyword is skipped. The check runs before trimming, so trim
        // affects only the stored value.
        if (keyword.isEmpty()) return
        addSubscription(DbUtils.runDbTaskForRxJava({
            AppDatabase.getInstance(FTApplication.app)
                .searchOrderKeywordsHistoryDao()
                .updateKeyword(
                    (ApplicationMemory.getInstance() as IAppConfig).getCountryCode(),
                    language,
                    System.currentTimeMillis(),
                    keyword.trim()
                )
            // The task returns null and no result callback is passed, so the view hears nothing
            // after a save.
            null
        }))
    }

}
