/*
 * Builds the top section of an order detail screen as a ConstraintLayout that inflates its own
 * binding and hosts many child cards: a status card, a task card, an alarm card, banners, and info
 * cards. Setup draws the top gradient background and routes events from the status card and the
 * task card to an optional OrderDetailHeaderCallback. The host then pushes order data into each
 * card through separate update methods; most of them ignore null input and leave the card as it
 * was. Link clicks from several cards open screens through LinkSkipActivityManager.
 */
package com.ca.jalvabex.customer.app.orderdetail.view.card

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.getInflater
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.utils.CollectionUtils
import ca.jalvabex.common.R
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ui.marketingads.MarketingAdsBannerViewModel
import ca.jalvabex.common.ui.marketingads.enums.MarketingAdsViewType
import ca.jalvabex.common.ui.widgets.ordertask.OrderTaskGetTaskType
import ca.jalvabex.common.ui.widgets.ordertask.OrderTaskStatusListener
import ca.jalvabex.common.ui.widgets.ordertask.OrderTaskStatusModule
import com.ca.jalvabex.android.deliverer.view.DelivererHomeActivity
import com.ca.jalvabex.android.orders.detail.views.cards.OnStatusOptButtonClickListener
import com.ca.jalvabex.android.orders.detail.views.cards.OnTopUpRedPacketClickListener
import com.ca.jalvabex.android.orders.detail.views.cards.OnTrackingStatusClickListener
import com.ca.jalvabex.android.orders.detail.views.cards.OrderDetailGroupInfoCardData
import com.ca.jalvabex.android.orders.detail.views.cards.OrderDetailProcessingStatusCardView
import com.ca.jalvabex.android.orders.detail.views.cards.OrderTipsRefundCardData
import com.ca.jalvabex.coupon.view.widgets.guideredpackage.BaseGuideRedPackageView
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.model.PursuitRestWidgetBean
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.widget.PursuitRestaurantWidget
import com.ca.jalvabex.customer.business.gioTracker.OrderEventTracker
import com.ca.jalvabex.customer.databinding.OrderDetailHeaderLayoutBinding
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.model.common.OrderTaskStatusBean
import com.ca.jalvabex.model.marketingads.MarketingAdsBannerModel
import com.ca.jalvabex.model.order.detail.OrderDetailBean
import com.ca.jalvabex.model.order.detail.OrderDetailStatusTrackBean

/**
 * The base class is typed on OrderDetailBean, but initData is empty, so order data reaches the
 * cards only through the public update methods.
 */
class OrderDetailHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : KTXSupportConstraintLayout<OrderDetailHeaderLayoutBinding, OrderDetailBean>(context, attrs, defStyle) {

    /**
     * Stays null until setCallback; every forward uses a safe call, so card events fired before a
     * callback is set are dropped.
     */
    private var orderDetailHeaderCallback: OrderDetailHeaderCallback? = null

    override fun createViewBinding(): OrderDetailHeaderLayoutBinding {
        // attachToParent is true, so the inflated layout becomes a child of this view rather than
        // a detached tree.
        return OrderDetailHeaderLayoutBinding.inflate(
            context.getInflater(), this@OrderDetailHeaderView, true
        )
    }

    /**
     * Listeners registered here read orderDetailHeaderCallback when an event fires, not when they
     * are registered, so setCallback may be called after this runs.
     */
    override fun initViews() {
        initTopBackgroundView()
        initOrderStatusCardViews()
        initOrderTaskStatusView()
        initPickupInfoCardView()
    }

    fun setCallback(callback: OrderDetailHeaderCallback) {
        this.orderDetailHeaderCallback = callback
    }

    fun setBottomViewVisible(visible: Boolean) {
        viewBinding.bottomPaddingView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun initTopBackgroundView() {

        //设置顶部背景色（渐变色）
        val drawable = GradientDrawable()

        // The first color sits at the top edge and the second at the gradient's end point.
        drawable.colors = intArrayOf(
            ContextCompat.getColor(context, R.color.common_color_FFFFFF), //0%处颜色
            ContextCompat.getColor(context, R.color.common_color_F4F4F4) //100%处颜色
        )

        drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        drawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        // With useLevel on, a linear gradient's length is scaled by level/10000; with level 6000
        // the blend ends at 60% of the height, and below that the second color fills the rest.
        drawable.useLevel = true

        val cornerRadius = dp2px(12.0f)
        // Values are x/y radius pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the top two corners are rounded.
        drawable.cornerRadii = floatArrayOf(
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            0.0f,
            0.0f,
            0.0f,
            0.0f
        )
        drawable.level = 6000
        viewBinding.ivTopBg.setBackgroundDrawable(drawable)
    }

    private fun initOrderStatusCardViews() {
        viewBinding.orderStatusCardView.apply {
            setOnCountDownTimerListener(object : OrderDetailProcessingStatusCardView.OnCountDownTimerListener {
                override fun onFinish() {
                    orderDetailHeaderCallback?.onCountDownFinish()
                }
            })

            setOnStatusOptButtonClickListener(object : OnStatusOptButtonClickListener {
                override fun onBtnClick(actionType: Int, enable: Boolean, title: String) {
                    orderDetailHeaderCallback?.doOnOptBtnClick(actionType, enable, title)
                }
            })

            setOnTrackingStatusClickListener(object : OnTrackingStatusClickListener {
                override fun onShowTrackDialog(trackingStatusList: List<OrderDetailStatusTrackBean>) {
                    // The card supplies a read-only List; the callback takes a mutable list, so a
                    // new mutable copy is passed.
                    orderDetailHeaderCallback?.doShowOrderStatusTrackingDialog(
                        trackingStatusList.toMutableList()
                    )
                }
            })

            setOnTopUpRedPacketClickListener(object : OnTopUpRedPacketClickListener {
                override fun onTopUpRedPacketClick() {
                    orderDetailHeaderCallback?.onTopUpRedPacketClick()
                }

                override fun onCloseTopRedPacketClick() {
                    orderDetailHeaderCallback?.onCloseTopRedPacketClick()
                }
            })

            setOnNavigationClickListener {
                orderDetailHeaderCallback?.doCallNavigation(it)
            }

            // Any null argument from the card becomes an empty value before it reaches the
            // callback, which takes non-null arguments.
            setOnGuideClickListener { link, photos, shopName ->
                orderDetailHeaderCallback?.onDisplaySlotGuide(link.orEmpty(), photos.orEmpty(), shopName.orEmpty())
            }
        }



    }

    private fun initOrderTaskStatusView() {
        viewBinding.orderTaskCardView.apply {
            setOrderTaskStatusListener(object : OrderTaskStatusListener {
                override fun onSkipOrderTaskActivity(data: OrderTaskStatusBean) {
                }

                override fun onSkipLink(link: String) {
                    LinkSkipActivityManager.skipActivity(this@OrderDetailHeaderView.context, link)
                }

                // On failure the task card is hidden, and only if its current data holds an
                // OrderTaskStatusBean does the host get that bean's two order ids.
                override fun onReceivedFailed() {
                    this@OrderDetailHeaderView.viewBinding.orderTaskCardView.apply {
                        visibility = GONE
                        viewData?.orderTaskStatusBean?.let {
                            orderDetailHeaderCallback?.notifyHomePageOrderTaskAutoRefresh(
                                it.taskOrderId,
                                it.canReceiveTaskOrderId
                            )
                        }
                    }
                }

                override fun onChangeData(orderTaskStatusModule: OrderTaskStatusModule) {
                }
            })
        }
    }

    /**
     * 超时订单的预警
     */
    fun updateAlarmCardView(data: OrderDetailBean?) {
        // The alarm shows only when all four hold: data present, mapInfo present, a non-empty
        // alarmInfoList, and not express delivery; failing any one hides both the alarm card and
        // the top background.
        if (data != null && data.mapInfo != null
            && !CollectionUtils.checkCollectionEmpty(data.mapInfo!!.alarmInfoList)
            && !data.isExpressDelivery()
        ) {
            viewBinding.apply {
                orderAlarmCardView.updateViewWithData(data.mapInfo!!.alarmInfoList)
                // The click listener is replaced on each call and captures this call's data, so
                // the tracking event reports the latest order's shipping type, sn and status. The
                // event is sent on every click, even when no link is given.
                orderAlarmCardView.setAlarmClickListener { link, orderSn ->
                    OrderEventTracker.instance
                        .sendOrderDetailLateOrderRulesClick(
                            data.getShippingType().toString(),
                            data.getSn(),
                            data.getStatus().toString()
                        )
                    if (link != null) {
                        LinkSkipActivityManager.skipActivity(context, link)
                    }
                }
                // The gradient background from initTopBackgroundView is visible only while an
                // alarm is being shown.
                ivTopBg.visibility = VISIBLE
            }

        } else {
            viewBinding.apply {
                ivTopBg.visibility = GONE
                orderAlarmCardView.visibility = GONE
            }
        }
    }

    fun updateStatusCardData(data: OrderDetailBean?) {
        viewBinding.orderStatusCardView.updateViewWithData(data)
    }

    fun updateStatusOptButtonsView() {
        viewBinding.orderStatusCardView.updateOptionButtonIMUnReadStatus()
    }

    fun updateOrderTaskStatusView(orderTaskStatusBean: OrderTaskStatusBean?) {
        // A null bean leaves the task card with whatever it showed before.
        orderTaskStatusBean?.let {
            viewBinding.orderTaskCardView.updateViewWithData(
                OrderTaskStatusModule(orderTaskStatusBean, OrderTaskGetTaskType.ORDER_DETAIL)
            )
        }
    }


    /**
     * 更新引导红包
     */
    fun updateGuideRedPackageView(data: OrderDetailBean?) {
        data?.let {
            // Non-null order data with no smartMarketingInfo passes null to the card; null order
            // data skips the update entirely.
            viewBinding.orderGuideRedPackage.updateViewWithData(
                data.smartMarketingInfo?.inviteOrder
            )
        }
    }

    fun setGuideRedPackageListener(callBack: BaseGuideRedPackageView.GuideRedPackageCallBack) {
        viewBinding.orderGuideRedPackage.setGuideRedPackageListener(callBack)
    }

    fun showPursuitCardView(
        data: PursuitRestWidgetBean?,
        orderSn: String?,
        listener: PursuitRestaurantWidget.PursuitWidgetListener
    ) {
        // A null bean or an empty shop list changes nothing, so a previously bound pursuit layout
        // stays as it was.
        if (data != null && !data.shops.isNullOrEmpty()) {
            viewBinding.pursuitLayout.apply {
                setListener(listener)
                bindData(data, orderSn)
            }
        }
    }

    fun getPursuitLayout(): View {
        return viewBinding.pursuitLayout
    }

    fun updateAfterSalesCardView(data: OrderDetailBean?) {
        if (data == null) return
        viewBinding.afterSalesView.apply {
            // The click listener is set before the data and replaced on every non-null call.
            onNoDoubleClickListener {
                orderDetailHeaderCallback?.startAfterSalesDetailActivity()
            }
            updateViewWithData(data.customServiceInfo)
        }
    }

    fun updateDeliveryPersonCardView(data: OrderDetailBean?) {
        viewBinding.deliveryPersonCardView.apply {
            onNoDoubleClickListener {
                // The sn is checked at click time; a null, empty or blank sn makes the click do
                // nothing.
                data?.getSn()?.takeIf { it.isNotNullOrEmptyOrBlank() }?.let {
                    DelivererHomeActivity.startDelivererHomeActivity(this@OrderDetailHeaderView.context, it)
                }
            }
            // Unlike most update methods, null data is still passed on to the card.
            updateViewWithData(data)
        }
    }

    fun updateMarketingAdsBannerView(adsList: List<MarketingAdsBannerModel>?) {
        // Once the banner is visible and holds data, later ad lists are ignored; a new list is
        // applied only while the banner is hidden or still has no data.
        if (viewBinding.marketingAdsBanner.isVisible && viewBinding.marketingAdsBanner.viewData != null) {
            return
        }
        viewBinding.marketingAdsBanner.apply {
            updateViewWithData(
                MarketingAdsBannerViewModel(
                    adsList, MarketingAdsViewType.ORDER_DETAIL_BANNER
                )
            )
            setSkipLinkBlock {
                LinkSkipActivityManager.skipActivity(this@OrderDetailHeaderView.context, it)
            }
        }
    }

    fun updateRewardDelivererCardViews(bean: OrderDetailBean?) {
        bean?.let {
            // A null bean skips the update; a bean without rewardDelivererInfo passes null to the
            // card.
            viewBinding.rewardDelivererCard.updateViewWithData(bean.rewardDelivererInfo)
        }
    }

    fun updateOrderRefundTipCardView(orderTipsData: OrderTipsRefundCardData?) {
        viewBinding.refundTipCardView.updateViewWithData(orderTipsData)
    }

    open fun updateDeliveryInfoCardView(data: OrderDetailBean?) {}

    fun updateOrderInfoCardView(data: OrderDetailBean?) {
        viewBinding.groupInfoCardView.updateViewWithData(
            OrderDetailGroupInfoCardData(
                data?.getShippingType() ?: 1,
                data?.orderInfo,
                data?.deliveryInfo
            )
        )
    }

    fun updateProductPhotoCardView(bean: OrderDetailBean?) {
        bean?.let {
            viewBinding.productPhotoCardView.updateViewWithData(bean.orderPhotos)
        }
    }

    open fun updatePickupInfoCardView(detail: OrderDetailBean?) {}

    open fun initPickupInfoCardView() {}

    open fun updateDeliveryOptionInfoCardView(bean: OrderDetailBean?) {}

    fun updateReceiptInfoCardView(bean: OrderDetailBean?) {
        // Null input returns early and keeps the card's previous content.
        bean ?: return
        viewBinding.receiptInfoCardView.let {
            it.updateViewWithData(bean)
            // The block captures this bean, so a store-title click opens the restaurant for the
            // most recently bound order.
            it.setOnStoreTitleClickBlock {
                orderDetailHeaderCallback?.startRestaurantActivity(bean)
            }
        }
    }

    override fun initData(data: OrderDetailBean?) {

    }
}
