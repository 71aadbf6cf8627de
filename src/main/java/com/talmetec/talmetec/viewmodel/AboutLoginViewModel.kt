/*
 * Looks up an account by email or phone number over a Retrofit service and publishes the response
 * through accountLookupResult. The request also carries the current locale string. Each call
 * starts its own coroutine, and an exception handler built around the same StateLiveData handles
 * failures.
 */
package com.talmetec.talmetec.viewmodel

import androidx.lifecycle.viewModelScope
import com.talmetec.talmetec.model.user.FindLoginMethodModel
import com.talmetec.talmetec.model.user.RequestBodyForAccountLookup
import com.talmetec.talmetec.network.services.AboutLoginServices
import com.talmetec.talmetec.service.LocaleManager
import com.talmetec.talmetec.viewmodel.livedata.StateLiveData
import com.github.jasminb.jsonapi.JSONAPIDocument
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class AboutLoginViewModel : BaseViewModel3() {
    private val services: AboutLoginServices = retrofit.create(AboutLoginServices::class.java)
    val accountLookupResult = StateLiveData<JSONAPIDocument<FindLoginMethodModel>>()

    fun accountLookup(email: String?, phoneNumber: String?) {
        val jobExceptionHandler = StateLiveDataExceptionHandler(CoroutineExceptionHandler, accountLookupResult)
        // The coroutine runs on Dispatchers.IO, so the result is posted to the live data rather
        // than set directly.
        viewModelScope.launch(Dispatchers.IO + jobExceptionHandler) {
            val lookup = RequestBodyForAccountLookup(email, phoneNumber)
            // The locale is read at call time, so a locale change takes effect on the next lookup.
            val acToken = services.getAccountLookup(LocaleManager.getLocaleString(), lookup)
            accountLookupResult.postSuccess(acToken)
        }
    }
}
