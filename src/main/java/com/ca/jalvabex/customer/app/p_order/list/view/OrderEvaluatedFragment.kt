/*
 * Shows the list of orders still awaiting a review, with paging, an empty state and a server-error
 * state. The presenter is asked for the list when the fragment is resumed while visible, is shown
 * again after being hidden, is refreshed from outside, or the error view's reload button is
 * tapped. Results come back through the OrderEvaluatedIView callbacks. Full loads and the empty
 * and error states replace the adapter data, and load-more results are appended. Row and button
 * clicks go to the order extension helpers and OrderButtonsClickDelegate. A finished refresh is
 * passed on to a parent OrderLoginFragment when there is one.
 */
package com.ca.jalvabex.customer.app.p_order.list.view

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.emptyview.BlankPageView
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import ca.jalvabex.common.ui.deliveryoptions.OrderSlotGuideDialogFragment
import ca.jalvabex.common.window.FragmentSubmitWindowDelegate
import com.ca.jalvabex.android.orders.list.view.adapter.OrderEvaluateAdapter
import com.ca.jalvabex.android.orders.list.view.adapter.OrderEvaluateListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.evaluate.view.EvaluateEntranceSource
import com.ca.jalvabex.customer.app.p_order.common.ktx.OrderButtonsClickDelegate
import com.ca.jalvabex.customer.app.p_order.common.ktx.OrderTakeOutButtonsCallBackDelegate
import com.ca.jalvabex.customer.app.p_order.common.ktx.clickOrderListItem
import com.ca.jalvabex.customer.app.p_order.common.ktx.clickOrderListRestaurant
import com.ca.jalvabex.customer.app.p_order.common.ktx.isShowChangeAddressDialog
import com.ca.jalvabex.customer.app.p_order.list.presenter.OrderEvaluatedPresenter
import com.ca.jalvabex.customer.databinding.OrderListEvaluatedFragmentLayoutBinding
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.domain.orders.request.OrderEvaluateSource
import com.ca.jalvabex.domain.restaurant.evaluate.EvaluateTrackUtils
import com.ca.jalvabex.model.order.common.StatusOptButton
import com.ca.jalvabex.model.order.list.OrderListLocalLifeModel
import com.ca.jalvabex.model.order.list.OrderListTakeOutModel
import com.ca.jalvabex.model.order.list.OrderListUIModel

/**
 * 待评价列表
 */
open class OrderEvaluatedFragment : KTXSupportBaseFragment<OrderListEvaluatedFragmentLayoutBinding, OrderEvaluatedPresenter>(),OrderEvaluatedIView {

    /**
     * Starts with an empty mutable list, and the presenter callbacks below replace or append its
     * contents.
     */
    private val evaluateAdapter: OrderEvaluateAdapter by lazy {
        OrderEvaluateAdapter(mutableListOf())
    }

    /**
     * Runs the actions of take-out and local-life order buttons, and uses a submit-window delegate
     * tied to this fragment.
     */
    private val orderButtonsClickDelegate:OrderButtonsClickDelegate by lazy {
        OrderButtonsClickDelegate(FragmentSubmitWindowDelegate(this))
    }

    /**
     * Built lazily on first use, because it needs resources and a context that only exist once the
     * fragment is attached.
     */
    private val emptyView: BlankPageView by lazy {
        BlankPageView.Builder()
            .setIconBtnMarginTop(125)
            .setContent(resources.getString(R.string.order_list_evaluate_empty))
            .setIcon(R.drawable.common_bg_search_empty)
            .build(context)
    }

    private val serviceErrorView: BlankPageView by lazy {
        BlankPageView.Builder()
            .setIconBtnMarginTop(125)
            .setContent(resources.getString(R.string.common_servers_error_prompt_text))
            .setSureBtnContent(resources.getString(R.string.common_servers_error_reload_text)) {
                // Reload passes true, the same value the first visible resume sends.
                supportPresenter.requestOrderEvaluateList(true)
            }
            .setSureButtonStyle(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.common_color_333333
                ),
                R.drawable.widget_bg_long_btn_stroke_gray
            )
            .isShowSureBtn(true)
            .setIcon(R.drawable.common_server_error_icon)
            .build(context)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initRecyclerView()
    }

    override fun initData(savedInstanceState: Bundle?) = Unit

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): OrderListEvaluatedFragmentLayoutBinding {
        return OrderListEvaluatedFragmentLayoutBinding.inflate(inflater, container, false)
    }


    override fun createFactory(): IPresenter.Factory<OrderEvaluatedPresenter> {
        return IPresenter.Factory {
            OrderEvaluatedPresenter()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        //每次重新进入界面需要刷新数据
        if (!hidden) {
            // Passes no argument, so the presenter's default value applies whenever the tab
            // becomes unhidden.
            supportPresenter.requestOrderEvaluateList()
        }
    }

    /**
     * The un-evaluated source value, which this fragment exposes through OrderEvaluatedIView.
     */
    override val source: Int
        get() = OrderEvaluateSource.UN_EVALUATED.source

    override fun onResume() {
        super.onResume()
        if (isVisible) {
            // The RecyclerView tag acts as a first-load flag. With no tag set, or a tag that is
            // not a Boolean, the call passes true. Once the tag is set to false, later visible
            // resumes pass false.
            supportPresenter.requestOrderEvaluateList(viewBinding.rvEvaluateList.tag as? Boolean?: true)
            viewBinding.rvEvaluateList.tag = false
        }
    }

    /**
     * Used by callers outside this fragment to reload the list, always with false.
     */
    fun refreshOrderEvaluateList() {
        supportPresenter.requestOrderEvaluateList(false)
    }

    private fun initRecyclerView() {
        viewBinding.rvEvaluateList.layoutManager = LinearLayoutManager(viewBinding.rvEvaluateList.context)
        // Finishes adapter setup before the no-more message, the listeners and the load-more
        // handler are configured.
        evaluateAdapter.finishInitialize()
        evaluateAdapter.setCustomNoMoreMessage(true,
            viewBinding.rvEvaluateList.resources.getString(R.string.restaurants_loadEnd)
        )
        evaluateAdapter.setOrderAllListListener(object : OrderEvaluateListener {
            override fun onRestaurantItemClick(bean: OrderListTakeOutModel, orderType: Int) {
                bean.clickOrderListRestaurant(requireContext(), orderType)
            }

            override fun onOrderItemClick(bean: OrderListTakeOutModel, orderType: Int) {
                bean.clickOrderListItem(requireContext(), orderType)
            }

            override fun onOrderTakeOutButtonsClick(
                orderType: Int,
                bean: OrderListTakeOutModel,
                buttonBean: StatusOptButton
            ) {
                // When the change-address check returns true, the button action is dropped.
                // Local-life buttons below skip this check.
                if (bean.isShowChangeAddressDialog(viewBinding.rvEvaluateList.context, "")) {
                    return
                }
                orderButtonsClickDelegate.clickOrderTakeOutButtons(
                    bean,
                    orderType,
                    buttonBean.actionType,
                    OrderButtonsCallBack()
                )
            }

            override fun onOrderLocalLifeButtonsClick(
                orderType: Int,
                bean: OrderListLocalLifeModel,
                buttonBean: StatusOptButton
            ) {
                orderButtonsClickDelegate.clickOrderLocalLifeButtons(bean, orderType, buttonBean.actionType)
            }

            override fun onSkipLink(link: String) {
                LinkSkipActivityManager.skipActivity(viewBinding.rvEvaluateList.context, link)
            }

            override fun onDisplaySlotGuide(
                address: String?,
                photos: MutableList<String>,
                openGuideImageUrl: String?
            ) {
                OrderSlotGuideDialogFragment.displayGuideDialog(childFragmentManager, address, photos, openGuideImageUrl)
            }
        })
        evaluateAdapter.setBannerSkipLinkBlock {
            LinkSkipActivityManager.skipActivity(viewBinding.rvEvaluateList.context, it)
        }
        evaluateAdapter.setEnableLoadMore(true)
        // Load-more asks the presenter for the next page, and the result returns through
        // loadMoreEvaluateListDataComplete and loadMoreFinish or loadMoreFailed.
        evaluateAdapter.setOnLoadMoreListener({
            supportPresenter.loadMoreOrderEvaluateList()
        }, mViewBinding.rvEvaluateList)
        viewBinding.rvEvaluateList.adapter = evaluateAdapter
        viewBinding.rvEvaluateList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View,
                parent: RecyclerView, state: RecyclerView.State
            ) {
                // Positions are zero-based, so this matches the first position after all header,
                // data and footer rows. For example, with 1 header, 10 orders and 0 footers it
                // matches position 11. That row gets a 60dp bottom gap, and every other row gets
                // 6dp.
                if (parent.getChildLayoutPosition(view) == evaluateAdapter.headerLayoutCount + evaluateAdapter.data.size + evaluateAdapter.footerLayoutCount) {
                    outRect.bottom = 60.dp2px()
                } else {
                    outRect.bottom = 6.dp2px()
                }
            }
        })
    }

    /**
     * Wraps the take-out button callbacks so that each review entry started from this list is
     * tracked.
     */
    inner class OrderButtonsCallBack : OrderTakeOutButtonsCallBackDelegate(FragmentSubmitWindowDelegate(this@OrderEvaluatedFragment)) {
        override fun startEvaluateActivity(
            orderSn: String?,
            orderBizType: Int,
            businessType: Int,
            entranceSource: EvaluateEntranceSource?
        ) {
            // Whatever entrance source the caller gives is replaced with ORDER_REVIEW_LIST before
            // the review screen starts. The click is tracked afterwards with the business type as
            // text.
            super.startEvaluateActivity(orderSn, orderBizType, businessType, EvaluateEntranceSource.ORDER_REVIEW_LIST)
            EvaluateTrackUtils.orderListReviewClick("Unreviewed", businessType.toString())
        }

        override fun startMyEvaluateActivity(orderSn: String?, businessType: Int) {
            super.startMyEvaluateActivity(orderSn, businessType)
            // Tracked under a separate event label from the write-review case.
            EvaluateTrackUtils.orderListReviewClick("Unrevieworder", businessType.toString())
        }
    }

    override fun loadEvaluateListDataComplete(orderEvaluateList: MutableList<OrderListUIModel>) {
        evaluateAdapter.setNewData(orderEvaluateList)
    }

    /**
     * A true value keeps load-more active. A false value marks the list as fully loaded, and the
     * adapter shows the custom no-more message.
     */
    override fun loadMoreFinish(hasNext: Boolean) {
        if (hasNext) {
            evaluateAdapter.loadMoreComplete()
        } else {
            evaluateAdapter.loadMoreEnd()
        }
    }

    override fun loadMoreFailed() {
        evaluateAdapter.loadMoreFail()
    }

    override fun loadMoreEvaluateListDataComplete(orderEvaluateList: MutableList<OrderListUIModel>) {
        evaluateAdapter.addData(orderEvaluateList)
    }

    override fun showEmptyView() {
        // Clears old rows first, so that the adapter's empty view can take effect.
        evaluateAdapter.setNewData(mutableListOf())
        evaluateAdapter.emptyView = emptyView
    }

    override fun showServiceErrorView() {
        evaluateAdapter.setNewData(mutableListOf())
        evaluateAdapter.emptyView = serviceErrorView
    }

    /**
     * The fragment only forwards this call, and does nothing when its parent is not an
     * OrderLoginFragment.
     */
    override fun refreshFinish() {
        (parentFragment as? OrderLoginFragment)?.refreshFinish()
    }
}
