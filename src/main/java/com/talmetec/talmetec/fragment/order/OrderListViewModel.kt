/*
 * Pages orders into LiveData for a list screen. loadOrders and refreshOrders reset the page
 * counter, fire the clear event and fetch page 1. loadMoreOrders fetches the next page only when
 * no request is running and the last page was not empty. Every fetch goes through loadPage, which
 * queues a GetOrdersRequest and, in its callbacks, updates the loading flags, the page counter and
 * the info text. setUpcomingPage must be called before loading, because the flag picks both the
 * request and the empty-list message.
 */
package com.talmetec.talmetec.fragment.order

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talmetec.talmetec.R
import com.talmetec.talmetec.api.request.order.GetOrdersRequest
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.di.Repository
import com.talmetec.talmetec.model.order.FortuneCookie
import com.talmetec.talmetec.model.order.Order
import com.talmetec.talmetec.util.SingleLiveEvent
import javax.inject.Inject

/**
 * The orders list of the orders screen, upcoming or past, loaded a page at a time (page 1 first); an empty page ends
 * the list. A refresh clears the list, reloads it, tells the screen the orders changed and hands over the fortune
 * cookie stored for the order just paid, if any. The info text is a string resource, or View.NO_ID when orders show.
 */
class OrderListViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Filled by the inject call in init and read only in the refresh callback.
     */
    @Inject
    lateinit var repository: Repository

    private var upcomingPage = false
    /**
     * Besides loadPage, setLoading can also change this flag, and loadMoreOrders uses it to avoid
     * asking twice for the same page.
     */
    private var loading = false
    /**
     * Advanced only when a response arrives, so after a failure the next loadMoreOrders asks for
     * the same page again.
     */
    private var nextPage = 1
    /**
     * Turns false on the first empty page and back to true only on a reset.
     */
    private var hasMore = true

    private val loadingMore = MutableLiveData<Boolean>()
    private val clearOrdersEvent = SingleLiveEvent<Void>()
    private val loadingVisible = MutableLiveData<Boolean>()
    private val infoText = MutableLiveData<Int>()
    private val loadedOrders = MutableLiveData<List<Order>>()
    private val fortuneCookieEvent = SingleLiveEvent<FortuneCookie?>()
    private val ordersChangedEvent = SingleLiveEvent<Void>()

    init {
        TalmetecApplication.getInstance().appComponent.inject(this)
    }

    fun setUpcomingPage(upcomingPage: Boolean) {
        this.upcomingPage = upcomingPage
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun isLoading(): Boolean = loading

    fun hasMoreOrders(): Boolean = hasMore

    fun loadingMore(): LiveData<Boolean> = loadingMore
    fun clearOrdersEvent(): LiveData<Void> = clearOrdersEvent
    fun loadingVisible(): LiveData<Boolean> = loadingVisible
    fun infoText(): LiveData<Int> = infoText
    fun loadedOrders(): LiveData<List<Order>> = loadedOrders
    fun fortuneCookieEvent(): LiveData<FortuneCookie?> = fortuneCookieEvent
    fun ordersChangedEvent(): LiveData<Void> = ordersChangedEvent

    /** Loads the list from its first page, replacing what is shown. */
    fun loadOrders() {
        nextPage = 1
        hasMore = true
        clearOrdersEvent.call()
        loadPage(false)
    }

    fun loadMoreOrders() {
        if (loading || !hasMore) {
            return
        }
        loadPage(false)
    }

    fun refreshOrders() {
        nextPage = 1
        hasMore = true
        clearOrdersEvent.call()
        loadPage(true)
    }

    private fun loadPage(refresh: Boolean) {
        // The page is captured here so the callbacks update the page this request asked for, even
        // if a reset changes nextPage before the response comes back.
        val page = nextPage
        loading = true
        // Page 1 shows the full loading indicator; later pages show the footer indicator.
        if (page == 1) loadingVisible.value = true else loadingMore.value = true
        val request = GetOrdersRequest(page, upcomingPage, { response ->
            val orders: List<Order> = response.orders ?: emptyList()
            loading = false
            loadingVisible.value = false
            loadingMore.value = false
            // For example, page 3 with 10 orders gives hasMore true and nextPage 4; an empty page
            // 4 then gives hasMore false.
            hasMore = orders.isNotEmpty()
            nextPage = page + 1
            // Only page 1 decides the info text, so an empty later page leaves the shown orders
            // and their text as they are.
            if (page == 1) {
                infoText.value = if (orders.isEmpty()) {
                    if (upcomingPage) R.string.no_upcoming_orders else R.string.no_past_orders
                } else {
                    View.NO_ID
                }
            }
            // Empty pages are never posted, so observers only receive pages that hold orders.
            if (orders.isNotEmpty()) loadedOrders.value = orders
            if (refresh) {
                ordersChangedEvent.call()
                val fortuneCookie = repository.fortuneCookie
                if (fortuneCookie != null) {
                    // The stored cookie is cleared before it is posted, so a later refresh does
                    // not hand the same cookie over again.
                    repository.setFortuneCookie(null)
                    fortuneCookieEvent.value = fortuneCookie
                }
            }
        }, {
            loading = false
            loadingVisible.value = false
            loadingMore.value = false
            // On a failed later page only the indicators hide; hasMore stays true, so scrolling
            // retries that page.
            if (page == 1) infoText.value = R.string.orders_load_failed
        })
        TalmetecApplication.getRequestQueue().add(request)
    }
}
