/*
 * Base fragment for restaurant list pages. On its first visibility it builds the list view,
 * attaches to a view model scoped to the activity, then asks the presenter for the filters and the
 * first page of restaurants. Intent extras are read through delegated properties, and
 * getShippingType, getLink and getSource hand them to the presenter with defaults when they are
 * absent. Analytics are reported on resume, when the fragment is un-hidden, and once after the
 * next layout pass following a successful load.
 */
package com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.view

import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ca.jalvabex.common.base.view.KTXSupportBaseLazyFragment
import ca.jalvabex.common.ktx.IntentBooleanProperty
import ca.jalvabex.common.ktx.IntentIntProperty
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.IntentStringProperty
import com.ca.jalvabex.customer.app.analytics.growingio.GrowingIOUtils
import com.ca.jalvabex.customer.app.analytics.growingio.event.GioBaseEventTrackerV2
import com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.RestaurantsListFragmentContact
import com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.presenter.RestaurantsListFragmentPresenter
import com.ca.jalvabex.customer.app.restaurants.model.GoodsDetailModuleBean
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean
import com.ca.jalvabex.customer.app.restaurants.view.InformalFlowItemClickListener
import com.ca.jalvabex.customer.app.restaurantssearch.model.ItemsBean
import unnamed.RestaurantsListViewModel

/**
 * Subclasses supply the binding and presenter types, and must implement initRestaurantListView,
 * getRecyclerView and reportTrackerEvent.
 */
abstract class BaseRestaurantsListFragment<V : ViewBinding, P : RestaurantsListFragmentPresenter> :
    KTXSupportBaseLazyFragment<V, P>(), RestaurantsListFragmentContact.View {

    /**
     * Assigned only in initViewModel, so reading it before onVisibleFirst throws
     * UninitializedPropertyAccessException.
     */
    lateinit var restaurantsListViewModule: RestaurantsListViewModel

    /**
     * Each override calls super first so the default click handling still runs, then logs an
     * analytics event only when the clicked bean is non-null.
     */
    protected val restaurantInformalFlowItemClickListener = object : InformalFlowItemClickListener(this) {
        override fun onRestaurantItemClick(
            position: Int,
            data: RestaurantListItemBean?,
        ) {
            super.onRestaurantItemClick(position, data)
            data?.apply {
                GrowingIOUtils.initGrowingIo(
                    GioBaseEventTrackerV2.restListClick(
                        "5", "",
                        shippingType.toString(),
                        restaurantId,
                        position.toString()
                    )
                )
            }
        }
        override fun onRestaurantGoodsItemClick(
            position: Int,
            restaurant: RestaurantListItemBean?,
            goods: GoodsDetailModuleBean?
        ) {
            super.onRestaurantGoodsItemClick(position, restaurant, goods)
            restaurant?.apply {
                // Unlike the plain restaurant click, this event adds the goods id, or an empty
                // string when the goods or its id is null.
                GrowingIOUtils.initGrowingIo(
                    GioBaseEventTrackerV2.restListClick(
                        "5", "",
                        shippingType.toString(),
                        restaurantId,
                        goods?.goodsId?:"",
                        position.toString()
                    )
                )
            }
        }

        override fun onRecommendGoodsItemClick(
            position: Int,
            data: GoodsDetailModuleBean?,
            restId: String
        ) {
            super.onRecommendGoodsItemClick(position, data, restId)
            // The restaurant id comes from the caller's restId argument, not from the goods bean.
            data?.apply {
                GrowingIOUtils.initGrowingIo(
                    GioBaseEventTrackerV2.restsListRecGoodsClick(
                        restId,
                        data.goodsId,
                        data.sourceType
                    )
                )
            }
        }

    }

    companion object {
        const val KEY_PARAMS_FILTER_ID = "key_filter_id"

        const val SHIPPING_TYPE = "shippingType"

        const val LINK = "link"

        const val SOURCE = "source"

        const val ITEM_BEAN = "itemBean"

        const val IS_SHOW_LOADING = "isShowLoading"
    }

    /**
     * These read the intent extras under the companion keys and are null when an extra is missing.
     */
    protected val intentShippingType: Int? by IntentIntProperty(SHIPPING_TYPE)
    protected val intentLink: String? by IntentStringProperty(LINK)
    private val intentSource: String? by IntentStringProperty(SOURCE)

    protected val intentSelectedFilterBean: ItemsBean? by IntentParcelableProperty(ITEM_BEAN)

    private val intentIsShowLoading: Boolean? by IntentBooleanProperty(IS_SHOW_LOADING)


    /**
     * Runs once. The list view is built before the view model, then the filters and the first page
     * are requested with the refresh flag true; the loading indicator shows only if the extra is
     * explicitly true.
     */
    override fun onVisibleFirst() {
        initRestaurantListView()
        initViewModel()
        supportPresenter.requestFilter()
        supportPresenter.requestRestaurantsList(true, isShowLoading = intentIsShowLoading ?: false)
    }

    abstract fun initRestaurantListView()

    abstract fun getRecyclerView(): RecyclerView

    open fun initViewModel() {
        // Using the activity as the owner shares one instance among fragments in that activity, so
        // a move-to-top click raised elsewhere scrolls this list back to item 0.
        restaurantsListViewModule = ViewModelProvider(requireActivity()).get(RestaurantsListViewModel::class.java)
        restaurantsListViewModule.clickMoveToTopObserver(this) {
            getRecyclerView().scrollToPosition(0)
        }
    }

    // Estimates the scroll offset assuming every item has the height of the first visible one.
    protected fun getScrollYDistance(): Int {
        // Stays 0 for non-linear layout managers, and returns 0 when the first visible position
        // has no view. Example: first visible item 3, height 200 and top -50 give 3*200+50 = 650.
        var position = 0
        if (getRecyclerView().layoutManager is LinearLayoutManager) {
            val linearLayoutManager =
                getRecyclerView().layoutManager as LinearLayoutManager
            val firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
            val firstVisibleItemView =
                linearLayoutManager.findViewByPosition(firstVisibleItem) ?: return 0
            val itemHeight: Int = firstVisibleItemView.getHeight()
            position = firstVisibleItem * itemHeight - firstVisibleItemView.getTop()
        }
        return position
    }

    /**
     * Falls back to shipping type 1 when the extra is missing.
     */
    override fun getShippingType(): Int = intentShippingType ?: 1

    override fun getLink() = intentLink ?: ""

    override fun getSource() = intentSource ?: ""

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reporting happens only when the fragment becomes visible again, not when it is hidden.
        if (hidden) return
        reportTrackerEvent(getRecyclerView())
    }

    override fun onResume() {
        super.onResume()
        reportTrackerEvent(getRecyclerView())
    }

    abstract fun reportTrackerEvent(targetView: RecyclerView)

    /**
     * Reporting is deferred to the next layout pass, so the tracker sees items already laid out
     * after new data arrives.
     */
    fun reportTrackerEventWhenLoadSuccess() {
        getRecyclerView().viewTreeObserver
            .addOnGlobalLayoutListener(globalLayoutListenerImpl)
    }

    /**
     * The same instance is registered and then removed inside onGlobalLayout, so each registration
     * reports exactly once.
     */
    private val globalLayoutListenerImpl = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            reportTrackerEvent(getRecyclerView())
            getRecyclerView().viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}
