/*
 * Handles two input tasks for the search screen: saving a submitted keyword to the local history
 * table, and turning edits in the search box into a throttled stream of keywords.
 * saveHistoryKeyword runs the DAO update through DbUtils, scoped by country, user id, grid and
 * language, with the current time as the timestamp. monitorInputBoxChanges wraps a TextWatcher in
 * an Rx Observable, samples its output and delivers keywords on the main thread. Both methods
 * register their subscriptions via addSubscription, so the base presenter owns their lifetime.
 */
package com.ca.jalvabex.customer.app.p_goods.search.presenter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.dao.AppDatabase
import ca.jalvabex.common.utils.DbUtils

import com.ca.jalvabex.customer.app.p_goods.search.FanDealsGoodsSearchContact
import com.ca.jalvabex.customer.base.FTApplication

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

class FanDealsGoodsSearchPresenter :BasePresenter<FanDealsGoodsSearchContact.View>(), FanDealsGoodsSearchContact.Presenter{

    override fun saveHistoryKeyword(context: Context, keyword: String) {
        // A keyword that fails the check is ignored, and no database task starts.
        if (keyword.isNotNullOrEmptyOrBlank()) {
            this.addSubscription(
                DbUtils.runDbTaskForRxJava<Void?>(DbUtils.IDbTask<Void?> {
                    AppDatabase.getInstance(FTApplication.getApp())
                        .searchFanDealsGoodsHistoryDao().updateKeyword(
                            ApplicationMemory.getInstance().getCountryCode(),
                            ApplicationMemory.getInstance().getWechatId().toString(),
                            ApplicationMemory.getInstance().getGridId(),
                            InternationalLanguageManager.instance.getCachedLanguageType(context),
                            System.currentTimeMillis(),
                            keyword
                        )
                    // The task is typed Void?, so the lambda must end with null as its result.
                    null
                })
            )
        }
    }

    override fun monitorInputBoxChanges(etSearchRestaurant: EditText, changeListener: (String) -> Unit) {
        Observable.create(ObservableOnSubscribe<String> { emitter ->
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(keyword: Editable) {
                    if (emitter != null) {
                        // Once the subscription is disposed, any further edit calls onComplete
                        // instead of emitting the text.
                        if (emitter.isDisposed) {
                            //completed
                            emitter.onComplete()
                        }else{
                            emitter.onNext(keyword.toString())
                        }
                    }
                }
            }
            // throttleLast emits only the latest text in each 300 ms window. Typing "a", "ab" and
            // "abc" within one window delivers only "abc" to changeListener, on the main thread.
            etSearchRestaurant.addTextChangedListener(watcher)
        }).throttleLast(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers
            .mainThread()).subscribe(
            { keyword: String -> changeListener(keyword) }
            , { throwable -> })?.let { this.addSubscription(it) }
    }
}
