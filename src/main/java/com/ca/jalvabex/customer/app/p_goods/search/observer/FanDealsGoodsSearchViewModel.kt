/*
 * Acts as an event relay for the search screens that share this ViewModel, through four
 * MutableLiveData channels: keyword edits, keyword saves, history-keyword clicks and history-view
 * refreshes. Each channel has a pair of methods: the *Observable method sets the value, and
 * LiveData requires that call on the main thread. The matching *Observer method registers a
 * lifecycle-bound callback. LiveData keeps the last value, so an observer registered later gets
 * the most recent keyword at once.
 */
package com.ca.jalvabex.customer.app.p_goods.search.observer

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class FanDealsGoodsSearchViewModel : ViewModel() {

    //The keyword in the input field changed
    private val changeKeyWordLiveDate = MutableLiveData<String>()
    //Save keyword to database
    private val saveKeyWordLiveDate = MutableLiveData<String>()
    //Click on keyword
    private val clickHistoryKeyWordLiveDate = MutableLiveData<String>()
    //Update recently search keyword view
    private val updateHistoryKeyWordViewLiveDate = MutableLiveData<String>()

    fun changeKeyWordObservable(keyword:String){
        changeKeyWordLiveDate.value = keyword
    }

    fun changeKeyWordObserver(owner: LifecycleOwner,observer: (String) -> Unit){
        changeKeyWordLiveDate.observe(owner) {
            // The non-null assertion holds because the setters only accept a non-null String.
            observer(it!!)
        }
    }

    fun saveKeyWordObservable(keyword:String){
        saveKeyWordLiveDate.value = keyword
    }

    fun saveKeyWordObserver(owner: LifecycleOwner,observer: (String) -> Unit){
        saveKeyWordLiveDate.observe(owner) {
            observer(it!!)
        }
    }

    fun clickHistoryKeyWordObservable(keyword:String){
        clickHistoryKeyWordLiveDate.value = keyword
    }

    fun clickHistoryKeyWordObserver(owner: LifecycleOwner,observer: (String) -> Unit){
        clickHistoryKeyWordLiveDate.observe(owner) {
            observer(it!!)
        }
    }

    fun updateHistoryKeyWordViewObservable(keyword:String){
        updateHistoryKeyWordViewLiveDate.value = keyword
    }

    fun updateHistoryKeyWordViewObserver(owner: LifecycleOwner,observer: (String) -> Unit){
        updateHistoryKeyWordViewLiveDate.observe(owner) {
            observer(it!!)
        }
    }

}
