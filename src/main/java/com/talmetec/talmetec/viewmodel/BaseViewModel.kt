package com.talmetec.talmetec.viewmodel

import android.app.Application
import android.content.res.Resources
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.util.SingleLiveEvent
import retrofit2.Retrofit

/**
 * Base of the screens' view models that run on the application: the application, its resources (or the ones the
 * screen hands over), the app's Retrofit, and the loading state and error message a screen shows (the error once);
 * subclasses that keep their own loading or error value override these.
 */
abstract class BaseViewModel(
    application: Application,
    val resources: Resources = application.resources
) : AndroidViewModel(application) {

    val talmetecApplication: TalmetecApplication
        get() = getApplication()

    open val loading = MutableLiveData<Boolean>()

    open val errorMessage: MutableLiveData<String> = SingleLiveEvent()

    fun loading(): MutableLiveData<Boolean> = loading

    fun errorMessage(): MutableLiveData<String> = errorMessage

    fun retrofit(): Retrofit = talmetecApplication.appComponent.provideRetrofit()
}
