/*
 * Loads the opinion feedback options for the user's cached language. The language type is read
 * from InternationalLanguageManager with the application context. It goes to queryOpinionList
 * together with a fixed data id, and the request argument is ignored.
 */
package com.ca.jalvabex.domain.orders

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.orders.repository.IOrderApiRepository
import com.ca.jalvabex.model.order.evaluate.AppOpinionFeedbackBean

import io.reactivex.Observable

class AppOpinionFeedbackUseCase(
    owner: LifecycleOwner,
    private val repository: IOrderApiRepository
) : LoadingNetUseCase<Any?, List<AppOpinionFeedbackBean>, ExtraData>(owner) {

    companion object {
        /**
         * A constant id sent on every query; no caller input changes it.
         */
        private const val DATA_ID = "app_rate_config.properties"
    }

    override fun getObserver(request: Any?): Observable<BaseResponse2<List<AppOpinionFeedbackBean>, ExtraData>> {
        val languageType = InternationalLanguageManager.instance
            .getCachedLanguageType(BaseApplication.getApplication())
        return repository.queryOpinionList(languageType, DATA_ID)
    }
}
