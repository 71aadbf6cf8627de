/*
 * Loads the saved search keywords for the current country code, user id, grid id and cached
 * language from the local database, and hands them to the view as plain strings. queryHistoryDao
 * wraps the DAO query in a DbUtils Rx task and registers its subscription with the base presenter
 * through addSubscription. The result callback passes the entity list through
 * convertHistoryKeywordData before calling the view.
 */
package com.ca.jalvabex.customer.app.p_goods.search.presenter

import android.content.Context

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.dao.AppDatabase
import ca.jalvabex.common.utils.DbUtils

import com.ca.jalvabex.customer.app.p_goods.search.FanDealsGoodsSearchHistoryContact
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.dao.searchHistory.SearchFanDealsGoodsEntity

import java.util.concurrent.Callable

class FanDealsGoodsSearchHistoryPresenter :BasePresenter<FanDealsGoodsSearchHistoryContact.View>(), FanDealsGoodsSearchHistoryContact.Presenter {

    override fun queryHistoryDao(context: Context) {
        this.addSubscription(
            DbUtils.runDbTaskForRxJava<List<SearchFanDealsGoodsEntity>>(DbUtils.IDbTask<List<SearchFanDealsGoodsEntity>> {
                return@IDbTask AppDatabase.getInstance(
                    FTApplication.getApp()
                ).searchFanDealsGoodsHistoryDao().queryHistoryGoodsList(
                    ApplicationMemory.getInstance().getCountryCode(),
                    ApplicationMemory.getInstance().getWechatId().toString(),
                    ApplicationMemory.getInstance().getGridId(),
                    InternationalLanguageManager.instance.getCachedLanguageType(context)
                )
            }, {
                // If the view is null when the query finishes, the safe call drops the result.
                view?.updateHistoryKeyword(convertHistoryKeywordData(it))
            })

        )
    }

    private fun convertHistoryKeywordData(tagsList: List<SearchFanDealsGoodsEntity>?): MutableList<String> {
        val mKeyword = mutableListOf<String>()
        // Null entities and entities whose tag fails isNotNullOrEmptyOrBlank are skipped, and the
        // tags keep the DAO's order. A null list yields an empty list rather than null.
        tagsList?.filterNotNull()?.forEach {
            if(it.tag.isNotNullOrEmptyOrBlank()){
                mKeyword.add(it.tag!!)
            }
        }
        return mKeyword
    }
}
