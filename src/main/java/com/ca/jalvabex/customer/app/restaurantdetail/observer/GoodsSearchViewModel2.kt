/*
 * Holds seven independent LiveData streams, four of String and three of Boolean, for a
 * goods-search flow. No method here writes to them: each getter hands out the MutableLiveData
 * itself, so producers set values on the returned object and observers subscribe to that same
 * object. All streams start without a value, so an observer receives nothing until some holder
 * first sets one.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.observer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class GoodsSearchViewModel2 : ViewModel() {

    private val mKeywordsLiveData = MutableLiveData<String?>()

    private val mNotifySearchLiveData = MutableLiveData<String?>()

    private val mDisplayShopCartLayoutLiveData = MutableLiveData<Boolean?>()

    private val updateHistoryViewLiveDate = MutableLiveData<String?>()

    private val updateResultKeywordLiveDate = MutableLiveData<String?>()

    private val cleanResultGoodsListLiveDate = MutableLiveData<Boolean?>()

    private val changeInputViewFocusLiveDate = MutableLiveData<Boolean?>()

    /**
     * Returns the writable object, so any holder can both observe and change the keywords.
     */
    fun getMKeywordsLiveData(): MutableLiveData<String?> {
        return mKeywordsLiveData
    }

    fun getMNotifySearchLiveData(): MutableLiveData<String?> {
        return mNotifySearchLiveData
    }

    fun getMDisplayShopCartLayoutLiveData(): MutableLiveData<Boolean?> {
        return mDisplayShopCartLayoutLiveData
    }

    fun getUpdateHistoryViewLiveDate(): MutableLiveData<String?> {
        return updateHistoryViewLiveDate
    }

    fun getUpdateResultKeywordLiveDate(): MutableLiveData<String?> {
        return updateResultKeywordLiveDate
    }

    fun getCleanResultGoodsListLiveDate(): MutableLiveData<Boolean?> {
        return cleanResultGoodsListLiveDate
    }

    fun getChangeInputViewFocusLiveDate(): MutableLiveData<Boolean?> {
        return changeInputViewFocusLiveDate
    }

}
