/*
 * Fetches search suggestions for a keyword and keeps only the latest request alive. Each execute
 * disposes the previous subscription before starting. The network work runs on one dedicated named
 * thread, and results arrive on the main thread. Errors become an empty success response, and an
 * empty result gets one fallback entry built from the keyword, so a failed or empty lookup still
 * yields an entry.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.presenter

import android.text.SpannableString

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.module.SearchSuggestGoodsBean
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QuerySuggestGoodsUseCase
import com.ca.jalvabex.customer.base.FTApplication

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Executors

class QuerySuggestGoodsUseCaseWrapper(lifecycleOwner: LifecycleOwner) :
    QuerySuggestGoodsUseCase(lifecycleOwner) {

    /**
     * A single named thread, so suggestion requests run off the main thread in the order they were
     * submitted.
     */
    private val executor =
        Executors.newSingleThreadExecutor { r -> Thread(r).apply { name = "query suggest thread" } }

    override fun execute(
        request: SuggestGoodsRequest?, observer: BizResultObserver<List<SearchSuggestGoodsBean>, ExtraData>?
    ) {
        // Cancels an in-flight lookup so that results for an earlier keyword cannot arrive after
        // the newer request has started.
        if (mDisposable != null && !mDisposable.isDisposed) {
            mDisposable.dispose()
        }
        super.execute(request, observer)
    }

    override fun getObserver(request: SuggestGoodsRequest?): Observable<BaseResponse2<List<
            SearchSuggestGoodsBean>, ExtraData>> {
        return super.getObserver(request)
            .onErrorReturn {
                // The fallback response has null data and the success code, so the map step below
                // treats it as an empty result.
                val baseRsp = BaseResponse2<List<SearchSuggestGoodsBean>, ExtraData>()
                baseRsp.code = ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode
                baseRsp
            }
            .map {
                if (it.data == null) {
                    it.data = ArrayList()
                }

                if (it.data.isNullOrEmpty()) {
                    val searchKeywords = request?.keyword
                    val searchName = FTApplication.getApp().getString(
                        R.string.home_search_v2,
                        request?.keyword
                    )
                    (it.data as MutableList).add(
                        SearchSuggestGoodsBean(
                            "",
                            searchKeywords,
                            SpannableString(searchName),
                        )
                    )
                }

                it
            }
    }

    override fun create(
        request: SuggestGoodsRequest?,
        observer: BizResultObserver<List<SearchSuggestGoodsBean>, ExtraData>?
    ): Disposable {
        return FTRetrofitClientV3.doHttpRequest(
            lifecycleOwner,
            getObserver(request),
            Schedulers.from(executor),
            AndroidSchedulers.mainThread(),
            observer
        )
    }
}
