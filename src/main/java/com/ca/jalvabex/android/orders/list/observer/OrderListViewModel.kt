/*
 * Declares a ViewModel that holds three private Boolean LiveData fields and has no public members.
 */
package com.ca.jalvabex.android.orders.list.observer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class OrderListViewModel : ViewModel() {

    private var refreshOrderListLiveDate = MutableLiveData<Boolean>()
    private var refreshEvaluateListLiveDate = MutableLiveData<Boolean>()
    private var refreshFinishLiveDate = MutableLiveData<Boolean>()
}
