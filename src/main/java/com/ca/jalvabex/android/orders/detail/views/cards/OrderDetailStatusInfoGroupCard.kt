/*
 * Shows an order's delivery status by switching between four sub cards: regular or express
 * delivery, each in an in-progress or finished form. If the order data is null, the whole group is
 * hidden. The host registers its listeners on this view, and they are kept in fields. initViews
 * gives each sub card small forwarding objects, and these read those fields only when an event
 * fires, so a host listener set after wiring still receives events. initData picks the one card to
 * show and fills it. updateOptionButtonIMUnReadStatus then refreshes the unread badge on whichever
 * card was left visible.
 */
package com.ca.jalvabex.android.orders.detail.views.cards

import android.content.Context
import android.util.AttributeSet
import ca.jalvabex.android.order.databinding.OrderDetailDeliveryStatusInfoGroupCardLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportFrameLayout
import ca.jalvabex.common.ktx.inflater
import com.ca.jalvabex.android.orders.detail.views.cards.OrderDetailProcessingStatusCardView.OnCountDownTimerListener
import com.ca.jalvabex.android.orders.detail.views.widgets.OrderStatusSlotInfoLayout.OnGuideClickListener
import com.ca.jalvabex.model.order.detail.OrderDetailBean
import com.ca.jalvabex.model.order.detail.OrderDetailStatusTrackBean

/**
 * 整个订单状态卡的入口
 */
class OrderDetailStatusInfoGroupCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    KTXSupportFrameLayout<OrderDetailDeliveryStatusInfoGroupCardLayoutBinding, OrderDetailBean>(
        context,
        attrs,
        defStyleAttr
    ) {


    /**
     * Host listener for opening the tracking dialog; while it is null the forwarder drops the
     * event without error.
     */
    private var mTrackingStatusClickListener: OnTrackingStatusClickListener? = null

    private var mOptBtnClickListener: OnStatusOptButtonClickListener? = null

    private var mNavigationClickListener: OnNavigationClickListener? = null

    /**
     * Host listener notified when a sub card's countdown finishes; only the two in-progress cards
     * are given the forwarder that feeds it.
     */
    private var mCountDownTimerListener: OnCountDownTimerListener? = null

    private var mOnTopUpRedPacketClickListener: OnTopUpRedPacketClickListener? = null

    /**
     * Host listener for the guide click; only the regular finished card is wired to it.
     */
    private var mGuideClickListener: OnGuideClickListener? = null

    /**
     * Each setter replaces the previous listener, so only one host listener per event type is
     * held.
     */
    fun setOnGuideClickListener(onGuideClickListener: OnGuideClickListener) {
        this.mGuideClickListener = onGuideClickListener
    }

    fun setOnNavigationClickListener(onNavigationClickListener: OnNavigationClickListener) {
        this.mNavigationClickListener = onNavigationClickListener
    }

    fun setOnTopUpRedPacketClickListener(listener: OnTopUpRedPacketClickListener) {
        this.mOnTopUpRedPacketClickListener = listener
    }

    fun setOnTrackingStatusClickListener(l: OnTrackingStatusClickListener) {
        mTrackingStatusClickListener = l
    }

    fun setOnStatusOptButtonClickListener(l: OnStatusOptButtonClickListener) {
        mOptBtnClickListener = l
    }

    fun setOnCountDownTimerListener(listener: OnCountDownTimerListener) {
        this.mCountDownTimerListener = listener
    }

    /**
     * Inflates the sub card layout with this frame as parent, which makes the four sub cards
     * children of this view.
     */
    override fun createViewBinding(): OrderDetailDeliveryStatusInfoGroupCardLayoutBinding =
        OrderDetailDeliveryStatusInfoGroupCardLayoutBinding.inflate(context.inflater, this)

    /**
     * Not every sub card gets every listener. Tracking and option-button listeners go to all four
     * cards. Countdown and top-up red packet listeners go to the two in-progress cards. Navigation
     * goes only to the regular in-progress card, and guide goes only to the regular finished card.
     */
    override fun initViews() {
        // One forwarding instance per listener type, shared by all sub cards
        val trackingStatusClickListener = OnTrackingStatusClickListenerImpl()
        val statusOptButtonClickListener = OnStatusOptButtonClickListenerImpl()
        val countDownTimerListener = OnCountDownTimerListenerImpl()
        val topUpRedPacketClickListener = OnTopUpRedPacketClickListenerImpl()
        val navigationClickListener = OnNavigationClickListenerImpl()
        val guideClickListener = OnGuideClickListenerImpl()
        viewBinding.run {
            orderDetailDeliveryStatusInfoCard.run {
                setOnTrackingStatusClickListener(trackingStatusClickListener)
                setOnStatusOptButtonClickListener(statusOptButtonClickListener)
                setOnCountDownTimerListener(countDownTimerListener)
                setOnTopUpRedPacketClickListener(topUpRedPacketClickListener)
                setOnNavigationClickListener(navigationClickListener)
            }

            orderDetailExpressDeliveryStatusInfoCard.run {
                setOnTrackingStatusClickListener(trackingStatusClickListener)
                setOnStatusOptButtonClickListener(statusOptButtonClickListener)
                setOnCountDownTimerListener(countDownTimerListener)
                setOnTopUpRedPacketClickListener(topUpRedPacketClickListener)
            }

            orderDetailDeliveryFinishedStatusCard.run {
                setOnTrackingStatusClickListener(trackingStatusClickListener)
                setOnStatusOptButtonClickListener(statusOptButtonClickListener)
                setOnGuideClickListener(guideClickListener)
            }

            orderDetailExpressDeliveryFinishedStatusCard.run {
                setOnTrackingStatusClickListener(trackingStatusClickListener)
                setOnStatusOptButtonClickListener(statusOptButtonClickListener)
            }

        }
    }

    /**
     * Chooses one of four cards from two flags. For example, express with history shows the
     * express finished card, while non-express without history shows the regular in-progress card.
     */
    override fun initData(data: OrderDetailBean?) {
        data?.run {
            // Reset to visible because an earlier call with null data set the whole group to GONE.
            visibility = VISIBLE
            if (isExpressDelivery()) {
                if (isHistoryOrder()) {
                    displayExpressDeliveryFinishedStatusInfoCard(data)
                } else {
                    displayExpressDeliveryProcessingStatusInfoCard(data)
                }
            } else {
                if (isHistoryOrder()) {
                    displayDeliveryFinishedStatusInfoCard(data)
                } else {
                    displayDeliveryProcessingStatusInfoCard(data)
                }
            }
        } ?: run {
            // Only the group is hidden here; the sub cards keep whatever visibility the last
            // non-null call gave them.
            visibility = GONE
        }
    }

    /**
     * 显示配送 进行中card
     */
    private fun displayDeliveryProcessingStatusInfoCard(data: OrderDetailBean) {
        // Shows the chosen card and hides the other three, so moving between states on a later
        // initData never leaves two cards on screen.
        viewBinding.run {
            orderDetailDeliveryStatusInfoCard.run {
                visibility = VISIBLE
                // Only the shown card receives the new data; the hidden cards keep whatever they
                // were last given.
                updateViewWithData(data)
            }
            orderDetailDeliveryFinishedStatusCard.run {
                visibility = GONE
            }

            orderDetailExpressDeliveryStatusInfoCard.run {
                visibility = GONE
            }

            orderDetailExpressDeliveryFinishedStatusCard.run {
                visibility = GONE
            }
        }
    }

    /**
     * 显示配送 已完成card
     */
    private fun displayDeliveryFinishedStatusInfoCard(data: OrderDetailBean) {
        // Same show-one, hide-three pattern, for the regular finished state.
        viewBinding.run {
            orderDetailDeliveryFinishedStatusCard.run {
                visibility = VISIBLE
                updateViewWithData(data)
            }
            orderDetailDeliveryStatusInfoCard.run {
                visibility = GONE
            }
            orderDetailExpressDeliveryStatusInfoCard.run {
                visibility = GONE
            }

            orderDetailExpressDeliveryFinishedStatusCard.run {
                visibility = GONE
            }
        }
    }

    /**
     * 显示express配送 配送进行中的状态卡信息
     */
    private fun displayExpressDeliveryProcessingStatusInfoCard(data: OrderDetailBean) {
        // Same pattern for an express order that is not yet in history.
        viewBinding.run {
            orderDetailExpressDeliveryStatusInfoCard.run {
                visibility = VISIBLE
                updateViewWithData(data)
            }
            orderDetailDeliveryStatusInfoCard.run {
                visibility = GONE
            }
            orderDetailDeliveryFinishedStatusCard.run {
                visibility = GONE
            }

            orderDetailExpressDeliveryFinishedStatusCard.run {
                visibility = GONE
            }

        }
    }

    /**
     * 显示express配送已完成的卡信息
     */
    private fun displayExpressDeliveryFinishedStatusInfoCard(data: OrderDetailBean) {
        // Same pattern for an express order that is in history.
        viewBinding.run {
            orderDetailExpressDeliveryFinishedStatusCard.run {
                visibility = VISIBLE
                updateViewWithData(data)
            }
            orderDetailDeliveryStatusInfoCard.run {
                visibility = GONE
            }

            orderDetailDeliveryFinishedStatusCard.run {
                visibility = GONE
            }

            orderDetailExpressDeliveryStatusInfoCard.run {
                visibility = GONE
            }
        }
    }

    /**
     * IM消息红点通知显示
     */
    fun updateOptionButtonIMUnReadStatus() {
        // Checks each sub card's own visibility, which the display methods keep to at most one
        // shown card. The group's own visibility is not checked, so after null data the last shown
        // card is still refreshed.
        viewBinding.run {
            if (orderDetailDeliveryStatusInfoCard.visibility == VISIBLE)
                orderDetailDeliveryStatusInfoCard.updateOptionButtonIMUnReadStatus()

            if (orderDetailExpressDeliveryStatusInfoCard.visibility == VISIBLE)
                orderDetailExpressDeliveryStatusInfoCard.updateOptionButtonIMUnReadStatus()

            if (orderDetailDeliveryFinishedStatusCard.visibility == VISIBLE)
                orderDetailDeliveryFinishedStatusCard.updateOptionButtonIMUnReadStatus()

            if (orderDetailExpressDeliveryFinishedStatusCard.visibility == VISIBLE)
                orderDetailExpressDeliveryFinishedStatusCard.updateOptionButtonIMUnReadStatus()
        }
    }

    /**
     * Forwards the guide address, photo list and guide image URL unchanged to the host listener,
     * if one is set.
     */
    private inner class OnGuideClickListenerImpl : OnGuideClickListener {
        override fun onClickGuide(
            address: String?,
            photos: List<String>?,
            openGuideImageUrl: String?
        ) {
            mGuideClickListener?.onClickGuide(address, photos, openGuideImageUrl)
        }
    }

    private inner class OnNavigationClickListenerImpl : OnNavigationClickListener {
        /**
         * Passes the address on to the host's navigation listener; this is reached only from the
         * regular in-progress card.
         */
        override fun onNavigation(address: String) {
            mNavigationClickListener?.onNavigation(address)
        }
    }

    private inner class OnTrackingStatusClickListenerImpl : OnTrackingStatusClickListener {
        /**
         * Hands the sub card's tracking list to the host as is; this forwarder does not filter or
         * copy it.
         */
        override fun onShowTrackDialog(trackingStatusList: List<OrderDetailStatusTrackBean>) {
            mTrackingStatusClickListener?.onShowTrackDialog(trackingStatusList)
        }
    }

    private inner class OnStatusOptButtonClickListenerImpl : OnStatusOptButtonClickListener {
        /**
         * Forwards the action type, enabled flag and title unchanged, so the host decides what
         * each action type means and what to do when the button is disabled.
         */
        override fun onBtnClick(actionType: Int, enable: Boolean, title: String) {
            mOptBtnClickListener?.onBtnClick(actionType, enable, title)
        }
    }

    private inner class OnCountDownTimerListenerImpl : OnCountDownTimerListener {
        /**
         * Shared by both in-progress cards, so the host cannot tell which card's countdown ended.
         */
        override fun onFinish() {
            mCountDownTimerListener?.onFinish()
        }
    }

    /**
     * Both red packet events, top-up and close, go to the same host listener, so one registration
     * covers both.
     */
    private inner class OnTopUpRedPacketClickListenerImpl : OnTopUpRedPacketClickListener {
        override fun onTopUpRedPacketClick() {
            mOnTopUpRedPacketClickListener?.onTopUpRedPacketClick()
        }

        override fun onCloseTopRedPacketClick() {
            mOnTopUpRedPacketClickListener?.onCloseTopRedPacketClick()
        }
    }

}
