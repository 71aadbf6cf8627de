/*
 * Shows order search results for a keyword taken from the fragment arguments. Paging is driven by
 * the adapter's load-more callback, and rows are handled through the shared order helpers. The
 * first request runs in initData. New keywords from the activity-scoped search view model are
 * written back into the arguments and start a fresh request, so every later request, load-more
 * included, uses the latest keyword. The presenter answers through the view methods, which replace
 * or append rows and end or fail the load-more footer. ResultListener routes row, restaurant, link
 * and button taps.
 */
package com.ca.jalvabex.customer.app.p_order.search.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import ca.jalvabex.common.ui.deliveryoptions.OrderSlotGuideDialogFragment
import ca.jalvabex.common.window.FragmentSubmitWindowDelegate
import com.ca.jalvabex.android.orders.list.observer.OrderHistorySearchViewModel
import com.ca.jalvabex.android.orders.search.OrderSearchResultAdapter
import com.ca.jalvabex.android.orders.search.OrderSearchResultListener
import com.ca.jalvabex.customer.app.p_order.common.ktx.OrderButtonsClickCallBack
import com.ca.jalvabex.customer.app.p_order.common.ktx.OrderButtonsClickDelegate
import com.ca.jalvabex.customer.app.p_order.common.ktx.clickOrderListItem
import com.ca.jalvabex.customer.app.p_order.common.ktx.clickOrderListRestaurant
import com.ca.jalvabex.customer.app.p_order.common.ktx.isShowChangeAddressDialog
import com.ca.jalvabex.customer.app.p_order.search.presenter.OrderSearchResultPresenter
import com.ca.jalvabex.customer.databinding.OrderSearchResultFragmentLayoutBinding
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.model.order.common.StatusOptButton
import com.ca.jalvabex.model.order.list.OrderListLocalLifeModel
import com.ca.jalvabex.model.order.list.OrderListTakeOutModel
import com.ca.jalvabex.model.order.list.OrderListUIModel

/**
 * 订单搜索结果：按关键词分页展示订单，行内按钮与订单列表页的按钮做同样的事
 */
class OrderSearchResultFragment :
    KTXSupportBaseFragment<OrderSearchResultFragmentLayoutBinding, OrderSearchResultPresenter>(),
    OrderSearchResultIView {

    /**
     * Read from the arguments on every access rather than cached, so changing the "keyWords"
     * argument changes what every later request sends. With no arguments, the keyword is an empty
     * string.
     */
    private val keyword: String
        get() = arguments?.getString("keyWords") ?: ""

    /**
     * Starts empty; rows come only from the load callbacks.
     */
    private val resultAdapter = OrderSearchResultAdapter(mutableListOf())

    /**
     * Lazy, so it is built on the first button tap and then reused.
     */
    private val orderButtonsClickDelegate: OrderButtonsClickDelegate by lazy {
        OrderButtonsClickDelegate(FragmentSubmitWindowDelegate(this))
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        OrderSearchResultFragmentLayoutBinding.inflate(inflater, container, false)

    override fun createFactory() = IPresenter.Factory { OrderSearchResultPresenter() }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        resultAdapter.setOrderSearchResultListener(ResultListener())
        // Reads keyword when load-more fires, so paging continues the most recent search.
        resultAdapter.setOnLoadMoreListener({
            supportPresenter.loadMoreOrderSearchResultList(keyword)
        }, viewBinding.rvOrderSearchResult)
        viewBinding.rvOrderSearchResult.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = resultAdapter
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        supportPresenter.requestOrderSearchResultList(keyword)
        // Later keywords of the search screen; an empty one only resets the shared keyword before a new page.
        ViewModelProvider(requireActivity())[OrderHistorySearchViewModel::class.java].changeKeywordObserver(this) {
            if (it.isNotEmpty()) {
                // Written into the arguments so the keyword getter, and with it load-more, picks
                // up the new term. With no arguments bundle the write is skipped, and refresh
                // repeats the old keyword.
                arguments?.putString("keyWords", it)
                refresh()
            }
        }
    }

    /**
     * Asks for the first page of the current keyword. Also used after an order button changes an
     * order.
     */
    private fun refresh() {
        supportPresenter.requestOrderSearchResultList(keyword)
    }

    override fun showLoading() {
        // Loading is shown by playing the animation view inside the page. dismissLoading cancels
        // the animation before hiding the view.
        viewBinding.lottOrderSearchResult.visibility = View.VISIBLE
        viewBinding.lottOrderSearchResult.playAnimation()
    }

    override fun dismissLoading() {
        viewBinding.lottOrderSearchResult.cancelAnimation()
        viewBinding.lottOrderSearchResult.visibility = View.GONE
    }

    override fun loadSearchResultListDataComplete(orderSearchResultList: MutableList<OrderListUIModel>, keyword: String) {
        // The keyword is updated before the rows, so the rows bind with the term that produced
        // them.
        resultAdapter.updateKeyword(keyword)
        resultAdapter.setNewData(orderSearchResultList)
    }

    override fun loadMoreSearchResultListDataComplete(orderSearchResultList: MutableList<OrderListUIModel>) {
        resultAdapter.addData(orderSearchResultList)
    }

    override fun loadMoreFinish(hasNext: Boolean) {
        // With more pages, the footer stays ready for the next load; otherwise loadMoreEnd(true)
        // ends paging.
        if (hasNext) resultAdapter.loadMoreComplete() else resultAdapter.loadMoreEnd(true)
    }

    override fun loadMoreFailed() {
        resultAdapter.loadMoreFail()
    }

    override fun showEmptyView() {
        // Empty and error results only end paging. Rows already shown stay, and no separate empty
        // view appears here.
        resultAdapter.loadMoreEnd(true)
    }

    override fun showServiceErrorView() {
        resultAdapter.loadMoreEnd(true)
    }

    private inner class ResultListener : OrderSearchResultListener {
        override fun onSkipLink(link: String) {
            LinkSkipActivityManager.skipActivity(context, link)
        }

        override fun onOrderItemClick(bean: OrderListTakeOutModel, orderType: Int) {
            bean.clickOrderListItem(requireContext(), orderType)
        }

        override fun onRestaurantItemClick(bean: OrderListTakeOutModel, orderType: Int) {
            bean.clickOrderListRestaurant(requireContext(), orderType)
        }

        override fun onOrderTakeOutButtonsClick(orderType: Int, bean: OrderListTakeOutModel, buttonBean: StatusOptButton) {
            // When the address-change check returns true, the button action is skipped.
            if (bean.isShowChangeAddressDialog(context)) return
            orderButtonsClickDelegate.clickOrderTakeOutButtons(
                bean, orderType, buttonBean.actionType, null,
                object : OrderButtonsClickCallBack {
                    override fun onRefreshOrder() {
                        refresh()
                    }
                }, null
            )
        }

        override fun onOrderLocalLifeButtonsClick(orderType: Int, bean: OrderListLocalLifeModel, buttonBean: StatusOptButton) {
            // Local-life buttons get no refresh callback, so the list is not reloaded after them.
            orderButtonsClickDelegate.clickOrderLocalLifeButtons(bean, orderType, buttonBean.actionType, null)
        }

        override fun onDisplaySlotGuide(address: String?, photos: List<String>, openGuideImageUrl: String?) {
            OrderSlotGuideDialogFragment.displayGuideDialog(childFragmentManager, address, photos, openGuideImageUrl)
        }
    }
}
