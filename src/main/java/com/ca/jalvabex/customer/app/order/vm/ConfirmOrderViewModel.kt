/*
 * Holds the chosen tip as a LiveData pair of category id and tip; updates use setValue, so they
 * must run on the main thread.
 */
package com.ca.jalvabex.customer.app.order.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ConfirmOrderViewModel : ViewModel() {

    /**
     * tip method select livedata
     * 选中的tip方式livedata
     */
    val tipSelectedLiveData = MutableLiveData<Pair<String?, String?>>()

    fun updateTipSelectedLiveData(categoryId: String?, tip: String?) {
        tipSelectedLiveData.value = categoryId to tip
    }
}
