/*
 * Lists the stores the user has bought from. initData loads the first page, and the refresh
 * layout's load-more asks for each further page. The presenter calls back into this view: a first
 * page replaces the adapter data and shows the list, and later pages are appended. An empty or
 * failed result hides the list behind the empty view. Tapping a store, or one of its goods, opens
 * that store as either the market home or the restaurant detail page.
 */
package com.ca.jalvabex.customer.app.p_order.purchased.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.android.orders.purchased.OrderStoresPurchasedAdapter
import com.ca.jalvabex.android.orders.purchased.OrderStoresPurchasedListener
import com.ca.jalvabex.customer.app.market.home.view.MarketHomeActivity
import com.ca.jalvabex.customer.app.market.home.view.MarketHomePageModel
import com.ca.jalvabex.customer.app.p_order.purchased.presenter.OrderStoresPurchasedPresenter
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantDetailRoute
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantDetailPageModel
import com.ca.jalvabex.customer.databinding.OrderStoresPurchasedActivityLayoutBinding
import com.ca.jalvabex.model.order.purchased.GoodsListBean
import com.ca.jalvabex.model.order.purchased.OrderStorePurchasedBean
import com.jalvabex.ca.refresh_layout.CustomRefreshLayout
import com.jalvabex.ca.refresh_layout.FTRefreshListener

/**
 * 已购门店：the stores the user has ordered from, page by page; a store or one of its goods opens
 * the store.
 */
class OrderStoresPurchasedActivity :
    KTXSupportBaseActivity<OrderStoresPurchasedActivityLayoutBinding, OrderStoresPurchasedPresenter>(),
    OrderStoresPurchasedIView {

    companion object {
        @JvmStatic
        fun startOrderStoresPurchasedActivity(context: Context?) {
            // A null context means no activity starts. No extras are passed, since the screen
            // fetches its own data.
            context?.startActivity(Intent(context, OrderStoresPurchasedActivity::class.java))
        }
    }

    /**
     * Created with the activity and attached in initView; the load callbacks below replace or
     * append its data.
     */
    private val storesAdapter = OrderStoresPurchasedAdapter()

    override fun createViewBinding() = OrderStoresPurchasedActivityLayoutBinding.inflate(layoutInflater)

    override fun createFactory() = IPresenter.Factory { OrderStoresPurchasedPresenter() }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.ivStoresPurchasedBack.onNoDoubleClickListener { finish() }
        storesAdapter.setOrderStoresPurchasedListener(object : OrderStoresPurchasedListener {
            override fun onRestaurantItemClick(restaurantBean: OrderStorePurchasedBean) {
                startRestaurant(restaurantBean)
            }

            // The tapped goods item is not used; the whole store opens, the same as tapping the
            // store row.
            override fun onGoodItemClick(restaurantBean: OrderStorePurchasedBean, goodBean: GoodsListBean) {
                startRestaurant(restaurantBean)
            }
        })
        viewBinding.rvStoresPurchasedList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = storesAdapter
        }
        viewBinding.crStoresPurchasedList.apply {
            // Pull-to-refresh is off, which is why onRefreshListener is empty; only load-more
            // triggers further requests.
            enableRefresh(false)
            enableLoadMore(true)
            setRefreshListener(object : FTRefreshListener {
                override fun onRefreshListener(refreshLayout: CustomRefreshLayout) {
                }

                override fun onLoadMoreListener(refreshLayout: CustomRefreshLayout) {
                    supportPresenter.loadMoreStoresPurchasedList()
                }
            })
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        supportPresenter.requestStoresPurchasedList()
    }

    private fun startRestaurant(data: OrderStorePurchasedBean) {
        // Supermarkets open market home and other stores open restaurant detail. Both pages get
        // the store ID, shipping type and trace ID.
        if (data.isSuperMarket()) {
            MarketHomePageModel.Builder().apply {
                restId = data.restaurantId
                // Market home takes the shipping type as a String and restaurant detail takes it
                // as an Int. Both default to 1: a null value becomes "1" here and 1 below.
                currentShippingType = data.currentShippingType?.toString() ?: "1"
                rTraceId = data.rTraceId
                // Started inside apply, so build() sees the fields set just above.
                MarketHomeActivity.startMarketHome(this@OrderStoresPurchasedActivity, build())
            }
        } else {
            RestaurantDetailPageModel.Builder().apply {
                restaurantId = data.restaurantId
                shippingType = data.currentShippingType ?: 1
                rTraceId = data.rTraceId
                RestaurantDetailRoute.instance
                    .startRestaurantDetailActivity(this@OrderStoresPurchasedActivity, build())
            }
        }
    }

    override fun loadStoresPurchasedListDataComplete(storesPurchasedList: List<OrderStorePurchasedBean>) {
        // Switches visibility back in case an earlier empty result hid the list.
        viewBinding.flStoresPurchasedEmptyView.visibility = View.GONE
        viewBinding.rvStoresPurchasedList.visibility = View.VISIBLE
        // Replaces all rows; this is used for the first page.
        storesAdapter.setNewData(storesPurchasedList)
    }

    override fun loadMoreStoresPurchasedListDataComplete(storesPurchasedList: List<OrderStorePurchasedBean>) {
        // Appends after the rows already shown.
        storesAdapter.addData(storesPurchasedList)
    }

    override fun showEmptyView() {
        viewBinding.rvStoresPurchasedList.visibility = View.GONE
        viewBinding.flStoresPurchasedEmptyView.visibility = View.VISIBLE
    }

    override fun loadMoreFinish(hasNext: Boolean) {
        // hasNext=true gives noMoreData=false, so load-more stays available. hasNext=false marks
        // the end of the list.
        viewBinding.crStoresPurchasedList.loadMoreFinish(noMoreData = !hasNext)
    }

    override fun showServiceErrorView() {
        // To the user, a service error looks the same as an empty result.
        showEmptyView()
    }
}
