/*
 * A ViewModel exposing one MutableLiveData Boolean, which holds no value until something posts
 * one.
 */
package com.ca.jalvabex.customer.app.splash.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ChoiceAddressViewModel : ViewModel() {

    val loadSearchConfigSuccessState: MutableLiveData<Boolean> = MutableLiveData()

}
