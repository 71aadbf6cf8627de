/*
 * Holds whether loading the deliverer info worked: the two setters write false or true into one
 * LiveData, which observers read through the getter.
 */
package com.ca.jalvabex.android.evaluate.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class EvaluateSuccessViewModel : ViewModel() {

    private val loadDelivererInfoState = MutableLiveData<Boolean>()

    fun loadDelivererInfoFailed() {
        loadDelivererInfoState.value = false
    }

    fun loadDelivererInfoSuccess() {
        loadDelivererInfoState.value = true
    }

    fun getLoadDelivererInfoStateLiveData(): MutableLiveData<Boolean> = loadDelivererInfoState
}
