/*
 * Shows the payment status page for a single order that someone else can pay. The order and a
 * page-source string come from the launch intent. The presenter loads the payment detail on each
 * resume and then calls back either showPageInfo to render it or showErrorView to offer a retry.
 * The detail is also reloaded when the countdown ends, when retry is tapped, or when
 * OrderStatusChangeSubscription reports a new status for this order; that observer is registered
 * in initView and removed in onDestroy. currentOrderStatus, refreshed on each render, goes to the
 * presenter with both button clicks.
 */
package com.ca.jalvabex.customer.app.p_order.create.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.databinding.OrderProxyPaymentActivityLayoutBinding
import ca.jalvabex.android.widgets.emptyview.BlankPageView
import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.android.orders.common.ktx.OrderProxyPaymentPageSource
import com.ca.jalvabex.android.orders.create.view.widgets.OrderProxyPaymentGoodsViewModel
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.create.OrderProxyPaymentContact
import com.ca.jalvabex.customer.app.p_order.create.OrderProxyPaymentTrackUtils
import com.ca.jalvabex.customer.app.p_order.create.OrderStatusChangeSubscription
import com.ca.jalvabex.customer.app.p_order.create.presenter.OrderProxyPaymentPresenter
import com.ca.jalvabex.model.order.create.OrderProxyPaymentModel
import com.ca.jalvabex.model.order.create.OrderProxyPaymentOrderModel
import com.ca.jalvabex.model.order.create.OrderProxyPaymentStatus
import com.ca.jalvabex.model.order.detail.OrderTxnBean

/**
 * 友付页面
 */
class OrderProxyPaymentActivity :
    KTXSupportBaseActivity<OrderProxyPaymentActivityLayoutBinding, OrderProxyPaymentPresenter>(),
    OrderProxyPaymentContact.View {

    /**
     * Holds the last status rendered, starting as the unpaid code until a detail with
     * orderPayStatusInfo arrives. The observer compares against it to skip reloads, and both
     * buttons send it to the presenter.
     */
    private var currentOrderStatus: String = OrderProxyPaymentStatus.ORDER_UNPAID.code.toString()

    private val orderStatusObserverImpl =
        object : OrderStatusChangeSubscription.OrderStatusChangeObserver {
            override fun onUpdateOrderStatus(orderStatus: String?, orderSn: String?) {
                // Reloads only for this page's order and only when the status string differs from
                // the one shown. Two null order numbers also count as a match.
                if (proxyOrderInfo?.orderSn == orderSn && currentOrderStatus != orderStatus) {
                    supportPresenter.getOrderProxyPaymentDetail(
                        proxyOrderInfo?.orderSn,
                        proxyOrderInfo?.orderPatchSn
                    )
                }

            }
        }

    /**
     * Both values are read from the extras written by startActivity below, under the keys in the
     * companion object.
     */
    private val proxyOrderInfo: OrderTxnBean? by IntentParcelableProperty(KEY_PROXY_ORDER_INFO)
    private val pageSource: String? by IntentStringProperty(KEY_PROXY_ORDER_PAGE_SOURCE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with this activity as lifecycle owner ties the callback to the activity's
        // lifecycle, so it is not removed by hand in onDestroy.
        onBackPressedDispatcher.addCallback(this, onBackPress)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the page after the user returns from another screen,
        // not only on first open.
        supportPresenter.getOrderProxyPaymentDetail(
            proxyOrderInfo?.orderSn,
            proxyOrderInfo?.orderPatchSn
        )
    }

    override fun createViewBinding(): OrderProxyPaymentActivityLayoutBinding {
        return OrderProxyPaymentActivityLayoutBinding.inflate(this.getInflater())
    }

    override fun createFactory(): IPresenter.Factory<OrderProxyPaymentPresenter> {
        return IPresenter.Factory { OrderProxyPaymentPresenter() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.toolbar.setTitleClickListener(object : CusToolBar.ClickListener {
            override fun onLeftClickCallback() {
                // Uses the same rule as the system back callback, so both exits behave alike.
                if (OrderProxyPaymentPageSource.PAGE_SOURCE_ORDER_CREATE.value == pageSource) {
                    supportPresenter.startOrderListActivity(this@OrderProxyPaymentActivity)
                }
                finish()
            }

            override fun onRightClickCallback() {

            }
        })
        // The shared subscription keeps this observer, and through it the activity, until
        // onDestroy unregisters it.
        OrderStatusChangeSubscription.instance
            .registerOrderStatusChangeObserver(orderStatusObserverImpl)
    }

    override fun initData(savedInstanceState: Bundle?) {
        //页面访问
        OrderProxyPaymentTrackUtils.friendPayPageView()
    }

    override fun showPageInfo(orderProxyPaymentInfo: OrderProxyPaymentModel) {
        // A successful load hides any error view left by an earlier failure.
        viewBinding.errorLayout.visibility = View.GONE
        // With no orderPayStatusInfo, the status, price and buttons keep their earlier state and
        // currentOrderStatus is unchanged, while the goods list below is still refreshed.
        orderProxyPaymentInfo.orderPayStatusInfo?.let {
            currentOrderStatus = it.orderStatus.toString()
            viewBinding.llOrderPayInfo.visibility = View.VISIBLE
            viewBinding.tvOrderDesc.text = it.orderStatusDesc
            viewBinding.ivCheck.visibility = if (it.isOrderPaySuccess()) View.VISIBLE else View.GONE
            viewBinding.tvOrderPriceUnit.text = it.currency
            viewBinding.tvOrderPrice.text = it.amount
            updatePaymentDesc(it)
            viewBinding.tvOrderNoticeTitle.text = it.noticeTitle
            viewBinding.tvOrderNoticeDesc.text = it.noticeDesc
            updateButtonDesc(it)
            updateSelfPay(it.selfPayDesc)
        }

        // filterNotNull drops null goods entries; a null goods list is passed on as null.
        viewBinding.goodListView.updateViewWithData(
            OrderProxyPaymentGoodsViewModel(
                restaurantName = orderProxyPaymentInfo.restaurant?.restaurantName,
                goods = orderProxyPaymentInfo.goods?.filterNotNull()
            )
        )
    }

    override fun getPageContext(): AppCompatActivity {
        return this
    }

    override fun showErrorView() {
        viewBinding.errorLayout.visibility = View.VISIBLE
        // Clearing first stops repeated failures from stacking several blank pages in the layout.
        viewBinding.errorLayout.removeAllViews()
        viewBinding.errorLayout.addView(BlankPageView.Builder()
            .setIcon(R.drawable.common_server_empty_icon)
            .setContent(
                viewBinding.errorLayout.context.resources
                    .getString(R.string.restaurant_load_fail_v2)
            )
            .setContentTextColor(R.color.common_color_333333)
            .isShowSureBtn(true)
            .setSureBtnContent(
                viewBinding.errorLayout.context.resources
                    .getString(R.string.home_loadAgain)
            ) {
                // The retry button repeats the same detail request that onResume makes.
                supportPresenter.getOrderProxyPaymentDetail(
                    proxyOrderInfo?.orderSn,
                    proxyOrderInfo?.orderPatchSn
                )
            }
            .build(viewBinding.errorLayout.context))
    }

    override fun showLoadingView() {
        showLoadingDialog()
    }

    override fun dismissLoadingView() {
        dismissLoadingDialog()
    }

    /**
     * Picks one of three states for the pay row: a countdown, a plain text description, or hidden
     * when neither applies.
     */
    private fun updatePaymentDesc(orderProxyPaymentInfo: OrderProxyPaymentOrderModel) {

        //当前需要展示倒计时的条件
        if (orderProxyPaymentInfo.needShowCountDown()) {
            viewBinding.rlPayDesc.visibility = View.VISIBLE
            viewBinding.tvPayDesc.visibility = View.GONE
            // When the countdown ends, the page asks the server again so the shown status matches
            // the new state.
            viewBinding.viewPayCountDown.setCountDownTimerFinishBlock {
                supportPresenter.getOrderProxyPaymentDetail(
                    proxyOrderInfo?.orderSn,
                    proxyOrderInfo?.orderPatchSn
                )
            }
            viewBinding.viewPayCountDown.updateViewWithData(orderProxyPaymentInfo.getTimeStamp())
        } else if (orderProxyPaymentInfo.orderPayDesc.isNotNullOrEmptyOrBlank()) {
            viewBinding.rlPayDesc.visibility = View.VISIBLE
            viewBinding.tvPayDesc.visibility = View.VISIBLE
            viewBinding.tvPayDesc.text = orderProxyPaymentInfo.orderPayDesc
            // The countdown view is hidden here; in the countdown branch its updateViewWithData
            // shows it again, as the deadline there is never null.
            viewBinding.viewPayCountDown.visibility = View.GONE
        } else {
            // Hiding the parent row hides both the text and the countdown view inside it.
            viewBinding.rlPayDesc.visibility = View.GONE
        }
    }

    private fun updateButtonDesc(orderProxyPaymentInfo: OrderProxyPaymentOrderModel) {
        viewBinding.tvOrderSure.text = orderProxyPaymentInfo.buttonDesc
        // The listener is set again on every render. Because it reads currentOrderStatus when
        // tapped, a click always sends the most recently shown status.
        viewBinding.tvOrderSure.onNoDoubleClickListener {
            // Along with the order numbers and status, the presenter also gets the goods list's
            // visibility state.
            supportPresenter.checkOrderStatus(
                proxyOrderInfo?.orderSn, proxyOrderInfo?.orderPatchSn, currentOrderStatus,
                viewBinding.goodListView.getGoodsVisibleStatus()
            )
        }
    }

    /**
     * The self-pay entry appears only when the server sends non-blank text for it.
     */
    private fun updateSelfPay(selfPayDesc: String?) {
        if (selfPayDesc.isNotNullOrEmptyOrBlank()) {
            viewBinding.tvOrderSelfPay.visibility = View.VISIBLE
            viewBinding.tvOrderSelfPay.text = selfPayDesc
            viewBinding.tvOrderSelfPay.onNoDoubleClickListener {
                // Unlike the main button, this passes the whole intent order object instead of its
                // two numbers.
                supportPresenter.checkSelfPayOrderStatus(currentOrderStatus, proxyOrderInfo)
            }
        } else {
            viewBinding.tvOrderSelfPay.visibility = View.GONE
        }
    }

    /**
     * This property is set up while the activity is constructed, so it already exists when
     * onCreate adds it to the dispatcher.
     */
    private val onBackPress = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (OrderProxyPaymentPageSource.PAGE_SOURCE_ORDER_CREATE.value == pageSource) {
                supportPresenter.startOrderListActivity(this@OrderProxyPaymentActivity)
            }
            finish()
        }
    }

    companion object {
        const val KEY_PROXY_ORDER_INFO = "key_proxy_order_info"
        const val KEY_PROXY_ORDER_PAGE_SOURCE = "key_proxy_order_page_source"

        /**
         * The default source is the order list, so back simply finishes. A null context opens
         * nothing.
         */
        fun startActivity(
            context: Context?,
            proxyOrderInfo: OrderTxnBean?,
            pageSource: String? = OrderProxyPaymentPageSource.PAGE_SOURCE_ORDER_LIST.value
        ){
            context?.let {
                it.startActivity(
                    Intent(context, OrderProxyPaymentActivity::class.java).createIntent(
                        KEY_PROXY_ORDER_INFO to proxyOrderInfo,
                        KEY_PROXY_ORDER_PAGE_SOURCE to pageSource,
                    )
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the observer here ends its reloads and lets the destroyed activity be freed.
        OrderStatusChangeSubscription.instance
            .unregisterOrderStatusChangeObserver(orderStatusObserverImpl)
    }
}
