/*
 * Drives a restaurant list screen: it loads filter options, loads the first page of restaurants
 * (with banners), appends further pages, and reports which restaurants are visible to the tracker.
 * The page counter and session id are shared between the first-page and load-more calls.
 * requestRestaurantsList resets them, and each successful non-empty response advances the page by
 * one, so loadMoreRestaurantList depends on a first load having run. Responses go to the attached
 * view, and failures turn into an error page or an ended load-more.
 */
package com.ca.jalvabex.customer.app.p_restaurant.listpage.en.presenter

import ca.jalvabex.android.tracker.FTTracker
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.ktxExecute2
import com.ca.jalvabex.customer.app.main.view.model.EnHomeInformationModuleBean
import com.ca.jalvabex.customer.app.p_restaurant.common.api.RestaurantCommonApiRepository
import com.ca.jalvabex.customer.app.p_restaurant.common.usecase.EnRestaurantListBannerZipUseCase
import com.ca.jalvabex.customer.app.p_restaurant.common.usecase.EnRestaurantListUseCase
import com.ca.jalvabex.customer.app.p_restaurant.listpage.en.EnRestaurantsListFragmentContact
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.en.usecase.RestaurantFilterUseCase
import com.ca.jalvabex.domain.restaurant.request.RestaurantListRequestEntity
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.Objects
import java.util.stream.Collectors

open class EnRestaurantListFragmentPresenter : BasePresenter<EnRestaurantsListFragmentContact.View>(),
    EnRestaurantsListFragmentContact.Presenter {

    companion object {
        /**
         * First page number; the counter returns to it on every full reload.
         */
        private const val PAGE_NUM = 1
        /**
         * Tag paired with every tracking map built in convertAndReportTrackerEvent.
         */
        const val RESTAURANT_LIST_PAGE_KEY = "RESTAURANT_LIST_PAGE"
    }

    private val enRestaurantFilterUseCase by lazy {
        RestaurantFilterUseCase(lifecycleOwnerCompat)
    }

    private val restaurantCommonApiRepository by lazy {
        RestaurantCommonApiRepository()
    }
    private val mEnRestaurantListUseCase by lazy {
        EnRestaurantListUseCase(lifecycleOwnerCompat, restaurantCommonApiRepository)
    }
    private val mEnRestaurantListBannerZipUseCase by lazy {
        EnRestaurantListBannerZipUseCase(lifecycleOwnerCompat, restaurantCommonApiRepository)
    }

    /**
     * Next page to request; it is copied into each request entity as a string.
     */
    private var page = PAGE_NUM
    private var sessionId: String? = null


    /**
     * Runs without a loading indicator and drops null filter entries; both error kinds pass null,
     * so the view handles "no filters" the same way for either failure.
     */
    override fun requestFilter(link: String?, shippingType: String?) {
        enRestaurantFilterUseCase.setShowLoading(false)
        enRestaurantFilterUseCase.ktxExecute2 {
            request = run { RestaurantFilterUseCase.Request(link, "", shippingType) }
            onSuccess {
                view?.initEnFilter(it?.data?.filterNotNull())
            }
            businessError { _, _, _ ->
                view?.initEnFilter(null)
            }
            apiError { _, _, _ ->
                view?.initEnFilter(null)
            }
        }
    }

    /**
     * Full reload: the counter is reset first, so this call always requests page 1, and a
     * successful non-empty result leaves the counter at 2 for the next load-more.
     */
    override fun requestRestaurantsList(mRequest: RestaurantListRequestEntity, isShowLoading: Boolean) {
        resetRequestInfo()
        mEnRestaurantListBannerZipUseCase.setShowLoading(isShowLoading)
        mEnRestaurantListBannerZipUseCase.ktxExecute2 {
            request = run {
                // apply writes the paging fields into the caller's entity itself, so that object
                // keeps them after the call.
                mRequest.apply {
                    sessionId = this@EnRestaurantListFragmentPresenter.sessionId
                    page = this@EnRestaurantListFragmentPresenter.page.toString()
                }
            }
            onSuccess {
                val data = it?.data
                // A null or empty list shows the empty page and leaves the counter at 1.
                if (data?.dataList.isNullOrEmpty()) {
                    view?.showEmptyPage()
                } else {
                    view?.let {
                        it.updateRestaurantListView(data!!.dataList!!.toMutableList())
                    }
                    // A missing hasNext is treated as no further pages.
                    view?.loadMoreFinish(it?.data?.hasNext ?: false)
                    updateRequestInfo(page + 1, sessionId)
                }
            }
            businessError { _, _, _ ->
                view?.showServerErrorPage()
            }
            apiError { _, _, _ ->
                view?.showServerErrorPage()
            }
        }
    }

    /**
     * Requests the current counter value, for example page 2 after the first load; a non-empty
     * success moves it to 3.
     */
    override fun loadMoreRestaurantList(mRequest: RestaurantListRequestEntity) {

        mEnRestaurantListUseCase.setShowLoading(false)
        mEnRestaurantListUseCase.ktxExecute2 {
            request = run {
                mRequest.apply {
                    sessionId = this@EnRestaurantListFragmentPresenter.sessionId
                    page = this@EnRestaurantListFragmentPresenter.page.toString()
                }
            }
            onSuccess {
                val data = it?.data
                // An empty page only ends the load-more, and the counter stays where it was.
                if (data?.dataList.isNullOrEmpty()) {
                    view?.let {
                        it.loadMoreFinish(false)
                    }
                } else {
                    view?.let {
                        it.appendRestaurantList(data!!.dataList!!.toMutableList())
                    }
                    view?.loadMoreFinish(it?.data?.hasNext ?: false)
                    updateRequestInfo(page + 1, sessionId)
                }
            }
            // Failures end the load-more without touching the counter, so the next attempt asks
            // for the same page again.
            businessError { _, _, _ ->
                view?.let {
                    it.loadMoreFinish(false)
                }

            }
            apiError { _, _, _ ->
                view?.let {
                    it.loadMoreFinish(false)
                }

            }
        }
    }

    /**
     * Runs on the io scheduler and emits the list once. It keeps only beans that have an
     * enRestaurantNormalModel and turns each one into a string map, with missing ids, link, source
     * and store type stored as empty strings. Each map is paired with RESTAURANT_LIST_PAGE_KEY,
     * and all of them go to the tracker in a single call.
     */
    override fun convertAndReportTrackerEvent(visibleList: MutableList<EnHomeInformationModuleBean>, link: String?, source: String?) {
        Observable.create<List<EnHomeInformationModuleBean>> {
            it.onNext(visibleList)
        }.map { uIModuleBeans ->
            uIModuleBeans.stream().filter {
                it.enRestaurantNormalModel != null
            }.filter(Objects::nonNull)
                .map {
                    val enRestaurantBean = it?.enRestaurantNormalModel
                    // packaging data
                    HashMap<String, String>().apply {
                        this["restaurantId"] = enRestaurantBean?.restaurantId ?: ""
                        this["rTraceId"] = it?.originalData?.restaurantData?.rTraceId ?: ""
                        this["shippingType"] = enRestaurantBean?.shippingType.toString()
                        this["link"] = link ?: ""
                        this["source"] = source ?: ""
                        this["storeType"] = it?.originalData?.restaurantData?.exposureStoreType ?: ""
                    }
                }
            // Create Reportable Object
                    .map { Pair(RESTAURANT_LIST_PAGE_KEY, it) }
                    .collect(Collectors.toList())
        }.subscribeOn(Schedulers.io())
            .subscribe({
                // If no bean qualified, nothing is sent to the tracker.
                if (it.isEmpty()) {
                    return@subscribe
                }
                FTTracker.instance.trackEvent(it)
            }, {

            }).also {
                // Registers the subscription with the presenter's other subscriptions.
                addSubscription(it)
            }
    }

    /**
     * The session id is cleared together with the page so that a reload starts a fresh paging
     * sequence.
     */
    private fun resetRequestInfo() {
        this.page = PAGE_NUM
        this.sessionId = ""
    }

    private fun updateRequestInfo(page: Int, sessionId: String? = "") {
        this.page = page
        this.sessionId = sessionId
    }
}
