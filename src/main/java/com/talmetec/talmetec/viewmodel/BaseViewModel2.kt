package com.talmetec.talmetec.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.util.SingleLiveEvent

/**
 * Base of the newer screens' view models: the application (as a property or a function), the loading state (also
 * `loading()`/`loadingLiveData()`), the error to show once — its text or its string id — (also `errorMessage()`/
 * `errorEvent()`; a screen may keep its own in their place), and a message (a string id) or an error text to show
 * once.
 */
abstract class BaseViewModel2(application: Application) : AndroidViewModel(application) {

    val talmetecApplication: TalmetecApplication
        get() = getApplication()

    fun talmetecApplication(): TalmetecApplication = getApplication()

    open val loading = MutableLiveData<Boolean>()

    fun loading(): MutableLiveData<Boolean> = loading

    fun loadingLiveData(): MutableLiveData<Boolean> = loading

    open val errorMessage: MutableLiveData<Any?> = SingleLiveEvent()

    fun errorMessage(): MutableLiveData<Any?> = errorMessage

    fun errorEvent(): MutableLiveData<Any?> = errorMessage

    private val messageRes = MutableLiveData<Int>()

    fun messageResEvent(): MutableLiveData<Int> = messageRes

    private val errorText = MutableLiveData<String>()

    fun errorMessageEvent(): MutableLiveData<String> = errorText
}
