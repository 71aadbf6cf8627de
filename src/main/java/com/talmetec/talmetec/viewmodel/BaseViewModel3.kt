package com.talmetec.talmetec.viewmodel

import androidx.lifecycle.ViewModel
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.viewmodel.livedata.StateLiveData
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import retrofit2.Retrofit

/**
 * Base of the view models that call the app's Retrofit services from coroutines; a coroutine started with a
 * [StateLiveDataExceptionHandler] (also named [CoroutineErrorHandler]) reports its failure as that value's error.
 */
open class BaseViewModel3 : ViewModel() {

    val retrofit: Retrofit
        get() = TalmetecApplication.getInstance().appComponent.provideRetrofit()

    /**
     * Made with the handler's key (`CoroutineExceptionHandler`) and the value whose error a failure becomes.
     */
    open class StateLiveDataExceptionHandler(key: CoroutineContext.Key<*>, private val liveData: StateLiveData<*>) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            liveData.postError(exception)
        }
    }

    class CoroutineErrorHandler(key: CoroutineContext.Key<*>, liveData: StateLiveData<*>) :
        StateLiveDataExceptionHandler(key, liveData)
}
