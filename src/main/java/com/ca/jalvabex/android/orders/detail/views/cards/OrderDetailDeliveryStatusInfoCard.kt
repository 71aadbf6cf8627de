/*
 * Binds an order's in-progress status into one card: top-up reward panel, pin code, guide, status
 * text with an unpaid countdown, description, tags, premium delivery line, progress bar, pickup
 * address and a four-column grid of action buttons. initData shows or hides the card and runs the
 * init steps in a fixed order, because later steps read visibility set by earlier ones: the pin
 * code reads the reward panel, and the description styling reads the status row. Click listeners
 * wired once in initViews read viewData when tapped, so they act on the latest bound order. The
 * contact-delivery button's red point comes from the first FeatureMainProvider found through
 * ServiceRegistry, both when buttons are bound and when updateOptionButtonIMUnReadStatus is called
 * later.
 */
package com.ca.jalvabex.android.orders.detail.views.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderDetailStatusInfoCardLayoutBinding
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.android.orders.detail.views.adapters.StatusBtnAdapter
import com.ca.jalvabex.android.orders.detail.views.dialogs.OrderDetailPinCodeDialog
import com.ca.jalvabex.android.orders.detail.views.dialogs.PinCodeDialogModel
import com.ca.jalvabex.android.orders.detail.views.popup.OrderDetailStatusTimePromptPopupWindow
import com.ca.jalvabex.android.orders.detail.views.widgets.OrderPickupMealGuideCardModel
import com.ca.jalvabex.android.orders.detail.views.widgets.OrderPinCodeModel
import com.ca.jalvabex.domain.providers.FeatureMainProvider
import com.ca.jalvabex.model.order.common.ExtraLabelBean
import com.ca.jalvabex.model.order.common.OrderStatusEnums
import com.ca.jalvabex.model.order.detail.OrderDetailAddDeliveryRewardVo
import com.ca.jalvabex.model.order.detail.OrderDetailBean
import com.ca.jalvabex.model.order.detail.OrderDetailDeliveryImInfoBean
import com.ca.jalvabex.model.order.detail.OrderDetailPinCodeEntity
import com.ca.jalvabex.model.order.detail.OrderDetailStatusInfoCardBean
import com.ca.jalvabex.model.order.detail.OrderDetailStatusOptButton
import com.ca.jalvabex.spi.ServiceRegistry

/**
 * 未送达-状态信息卡片
 */
class OrderDetailDeliveryStatusInfoCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    OrderDetailProcessingStatusCardView<OrderDetailStatusInfoCardLayoutBinding>(
        context, attrs, defStyleAttr
    ) {
    /**
     * Adapter for the action button grid; assigned in initViews and reused by each bind and by the
     * unread refresh.
     */
    private var optionAdapter: StatusBtnAdapter? = null
    override fun createViewBinding(): OrderDetailStatusInfoCardLayoutBinding {
        // Inflates the layout with this card as its parent.
        return OrderDetailStatusInfoCardLayoutBinding.inflate(context.inflater, this)
    }

    /**
     * 未读消息更新
     */
    fun updateOptionButtonIMUnReadStatus() {
        // Runs only when the order has a non-blank IM session; otherwise the red point is left as
        // it is.
        val sessionId = viewData?.deliveryImInfo?.sessionId
        if (!sessionId.isNullOrEmptyOrBlank()) {
            val featureMainProvider = ServiceRegistry.findServiceLoader(
                FeatureMainProvider::class.java
            ).toList().toList().firstOrNull()
            val unReadCount =
                featureMainProvider?.getUnreadMessageForSession(sessionId!!) ?: 0 > 0
            val indexData =
                optionAdapter?.data?.firstOrNull { it.isContactDelivery }
            indexData?.isRedPoint = unReadCount
            // When no contact-delivery button exists, indexData is null, the index is -1 and
            // nothing is refreshed; otherwise only that one grid cell is redrawn.
            val index = optionAdapter?.data?.indexOf(indexData) ?: -1
            if (index >= 0) {
                optionAdapter?.notifyItemChanged(index)
            }
        }
    }

    override fun initViews() {
        initCardAttributes()
        // Forwards both the top-up tap and the close tap to the listener held by the base class,
        // if one is set.
        viewBinding.topUpRedPacketView.setOnTopUpRedPacketClickListener(object :
            OrderTopUpRedPacketCardView.OnTopUpRedPacketClickListener {
            override fun onTopUpRedPacket() {
                mOnTopUpRedPacketClickListener?.onTopUpRedPacketClick()
            }

            override fun onClose() {
                mOnTopUpRedPacketClickListener?.onCloseTopRedPacketClick()
            }
        })
        viewBinding.pinCodeView.onNoDoubleClickListener {
            // The dialog data is destructured into title and items; when the order has no dialog,
            // a tap does nothing.
            viewData?.confirmationCode?.dialog?.let { (title, items) ->
                OrderDetailPinCodeDialog.showPinCodeDialog(
                    context, PinCodeDialogModel(title, items)
                )
            }
        }
        viewBinding.orderStatusView.onNoDoubleClickListener {
            // The tracking dialog is requested only when the tracking node list holds at least one
            // node.
            viewData?.trackingNodeList.takeIf {
                !it.isNullOrEmpty()
            }?.apply {
                mTrackingStatusClickListener?.onShowTrackDialog(this)
            }
        }
        optionAdapter = (getOptionButtonAdapter())
        viewBinding.statusOptLayout.apply {
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            isFocusable = false
            // Four buttons per row; a fifth button wraps to a second row.
            layoutManager = GridLayoutManager(context, 4)
            adapter = optionAdapter
        }
        // Rounded 14dp outline with a 1dp grey stroke around the navigation row.
        viewBinding.llNavigation.background = shapeDrawable {
            cornerRadius = 14f.dp2px().toFloat()
            setStroke(
                1.dp2px(),
                ContextCompat.getColor(viewBinding.llNavigation.context, R.color.common_color_C4CACA)
            )
        }
        viewBinding.clPickupRestaurantAddress.apply {
            background = shapeDrawable {
                cornerRadius = 6f.dp2px().toFloat()
                this.setColor(ContextCompat.getColor(context, R.color.common_color_F7F7F7))
            }
            this.onNoDoubleClickListener {
                // Navigation is only requested for a non-blank pickup address.
                viewData?.pickupInfo?.address?.takeIf { it.isNotNullOrEmptyOrBlank() }
                    ?.apply {
                        mNavigationClickListener?.onNavigation(this)
                    }
            }
        }
        // Pairs with the clickable flag set in initStatusDescView, which is true only when a
        // status prompt exists.
        viewBinding.descStrLayout.onNoDoubleClickListener {
            val time = viewData?.orderStatusInfo?.getStatusPrompt()
            if (time.isNotNullOrEmptyOrBlank()) {
                // The prompt popup is anchored to the explanation icon and shows the same prompt
                // text that was just checked as non-blank.
                OrderDetailStatusTimePromptPopupWindow.display(
                    context,
                    viewBinding.ivExplanation,
                    viewData?.orderStatusInfo?.getStatusPrompt() ?: ""
                )
            }
        }
    }

    private fun initCardAttributes() {
        background = ContextCompat.getDrawable(
            context, R.drawable.resources_common_white_6_shape
        )
        orientation = LinearLayout.VERTICAL
        setPadding(0, 0, 0, 20.dp2px())
        // Turning off clipping lets child views draw outside the card's bounds and its 20dp bottom
        // padding.
        clipChildren = false
        clipToPadding = false
    }

    override fun initData(data: OrderDetailBean?) {
        data?.apply {
            // A non-null order shows the card and rebinds every section; a null order only hides
            // it, leaving the old content in place.
            visibility = View.VISIBLE
            updateViews(data)
        } ?: apply {
            visibility = View.GONE
        }
    }

    /**
     * 更新视图
     * @param data OrderDetailBean
     */
    private fun updateViews(data: OrderDetailBean) {
        //满赠红包面板
        initTopUpRedPacketLayout(data.addDeliveryRewardVo)
        //初始化pin code视图
        initPinCodeLayout(data, data.confirmationCode)
        //送餐攻略
        initMealGuideLayout(data.orderStatusInfo?.guideInfo)
        //状态字符串
        initStatusString(data.getStatus(), data.orderStatusInfo)
        //描述字符串
        initStatusDescView(data.getStatus(), data.orderStatusInfo)
        //批次描述
        initBatchDescView(data.orderStatusInfo?.extraLabel)
        //尊享配送
        initPremiumDeliveryDesc(data.orderStatusInfo?.premiumDeliveryDesc)
        //订单状态视图是否可点击
        initProgressDialogEnter(data.orderStatusInfo)
        //状态进度条
        initStatusProgressView(
            data.orderStatusInfo?.progressNodeList,
            data.orderStatusInfo?.getProgressValue()?.toFloat()
        )
        //导航
        initNavigationView()
        //操作按钮
        initOptButtonsView(data.orderStatusInfo?.buttons, data.deliveryImInfo)
    }

    /**
     * 设置导航
     */
    private fun initNavigationView() {
        // Shown only when the address is non-blank and getShippingType() returns 0; this reads
        // viewData rather than the order passed to initData.
        viewBinding.clPickupRestaurantAddress.visibility = if (viewData?.pickupInfo?.address.isNotNullOrEmptyOrBlank() && viewData?.getShippingType() == 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The text is set even when the row is hidden.
        viewBinding.tvPickupRestaurantAddress.text =
            viewData?.pickupInfo?.address

    }

    /**
     * 初始化满赠红包布局
     * @param addDeliveryRewardVo OrderDetailAddDeliveryRewardVo?
     */
    private fun initTopUpRedPacketLayout(addDeliveryRewardVo: OrderDetailAddDeliveryRewardVo?) {
        // The reward's first two components become the top-up bean; a null reward passes null to
        // the view.
        viewBinding.topUpRedPacketView.updateViewWithData(addDeliveryRewardVo?.let { (newCustomerGreatPacket, orderPackageGreatPacket) ->
            OrderTopUpRedPacketBean(
                newCustomerGreatPacket,
                orderPackageGreatPacket
            )
        })
    }


    /**
     * 初始化PinCode
     * @param data OrderDetailBean
     * @param confirmationCode OrderDetailPinCodeEntity?
     */
    private fun initPinCodeLayout(
        data: OrderDetailBean,
        confirmationCode: OrderDetailPinCodeEntity?
    ) {
        // Must run after initTopUpRedPacketLayout, since it passes the reward panel's current
        // visibility into the model.
        viewBinding.pinCodeView.updateViewWithData(
            with(confirmationCode) {
                OrderPinCodeModel(
                    pinCode = this?.code,
                    isHideCode = this?.isHideCode ?: false,
                    isShowPinCodeIcon = this?.dialog != null,
                    isHasTopUpReadPacket = viewBinding.topUpRedPacketView.isVisible,
                    takeNumber = if (data.isPickupOrder() && !data.isHistoryOrder()) {
                        data.orderInfo?.takeNumberItem?.name
                    } else {
                        null
                    }, takeNumberLabel = if (data.isPickupOrder() && !data.isHistoryOrder()) {
                        data.orderInfo?.takeNumberItem?.label
                    } else {
                        null
                    }
                )
            }
        )
    }

    /**
     * 初始化送餐卡片
     * @param extraLabelBean ExtraLabelBean
     */

    private fun initMealGuideLayout(extraLabelBean: ExtraLabelBean?) {
        viewBinding.mealGuideView.updateViewWithData(with(extraLabelBean) {
            // A null guide label gives a null model; otherwise only its content is passed.
            this?.let {
                OrderPickupMealGuideCardModel(this.content)
            }
        })
    }

    /**
     * 状态字符串
     * @param status Int
     * @param statusInfo OrderDetailStatusInfoCardBean?
     */
    private fun initStatusString(status: Int, statusInfo: OrderDetailStatusInfoCardBean?) {
        // Called at the start of every bind, so the unpaid branch starts its countdown from a
        // stopped timer and other statuses start no timer here.
        stopUnPayCountDownTimer()
        if (status == OrderStatusEnums.STATUS_ENUM_M5.value) {
            // Remaining time is the countdown interval minus the current server timestamp, a null
            // interval counting as 0; with an interval of 1000 and a timestamp of 400, both 600
            // and the first text use 600.
            val countDownValue =
                (statusInfo?.countdownTimeInterval ?: 0) - ApplicationMemory.getInstance().serverTimeStamp.toLong()
            updateUnPayStatusString(countDownValue)
            startUnPayCountDownTimer(countDownValue)
        } else {
            viewBinding.statusStrTv.text = statusInfo?.statusString
        }
        // The status row's visibility follows statusString even in the unpaid branch, where the
        // shown text comes from the countdown.
        viewBinding.orderStatusView.isVisible =
            statusInfo?.statusString.isNotNullOrEmptyOrBlank()
    }

    /**
     * 描述字符串
     * @param status Int
     * @param statusInfo OrderDetailStatusInfoCardBean?
     */
    private fun initStatusDescView(status: Int, statusInfo: OrderDetailStatusInfoCardBean?) {

        // takeIf turns a blank description into null, so the check below hides the layout for
        // null, empty and blank alike.
        with(statusInfo?.descString?.takeIf { it.isNotNullOrEmptyOrBlank() }) {
            if (this.isNullOrEmpty()) {
                viewBinding.descStrLayout.visibility = View.GONE
            } else {
                viewBinding.descStrLayout.visibility = View.VISIBLE
                viewBinding.descTv.text = this.getFTHtmlFormatValue()
                // Must run after initStatusString, which sets the status row's visibility read
                // here.
                val hasStatus = viewBinding.orderStatusView.isVisible
                // With the status row shown the description is 14sp, colour 666666 and not bold;
                // without it the description is 16sp, colour 333333 and fake bold.
                val titleSize = if (hasStatus) 14f else 16f
                viewBinding.descTv.textSize = titleSize
                viewBinding.descTv.setTextColor(
                    ContextCompat.getColor(
                        viewBinding.descTv.context, if (hasStatus) {
                            R.color.common_color_666666
                        } else {
                            R.color.common_color_333333
                        }
                    )
                )
                //粗体
                viewBinding.descTv.paint.isFakeBoldText = !hasStatus

                //说明弹窗
                viewBinding.ivExplanation.visibility =
                    if (statusInfo?.getStatusPrompt().isNotNullOrEmptyOrBlank()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                // The layout is clickable only when a status prompt exists, matching the icon's
                // visibility above.
                viewBinding.descStrLayout.isClickable =
                    statusInfo?.getStatusPrompt().isNotNullOrEmptyOrBlank()

                //说明栏
                viewBinding.tvSubDesc.visibility =
                    if (statusInfo?.getSubDescString().isNotNullOrEmptyOrBlank()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                // The sub-description text is set even when the view is hidden.
                viewBinding.tvSubDesc.text =
                    statusInfo?.getSubDescString().getFTHtmlFormatValue()
            }
        }
    }

    /**
     * 批次描述
     * @param extraLabelBeanList List<ExtraLabelBean>?
     */
    private fun initBatchDescView(extraLabelBeanList: List<ExtraLabelBean>?) {
        // A mutable copy of the labels is passed; null stays null.
        viewBinding.orderTagsView.updateExtraLabelView(extraLabelBeanList?.toMutableList())
    }

    /**
     * 尊享配送描述
     * @param premiumDeliveryDesc String?
     */
    private fun initPremiumDeliveryDesc(premiumDeliveryDesc: String?) {
        with(premiumDeliveryDesc?.takeIf { it.isNotNullOrEmptyOrBlank() }) {
            if (this.isNullOrEmpty()) {
                viewBinding.premiumDeliveryLayout.visibility = View.GONE
            } else {
                viewBinding.premiumDeliveryLayout.visibility = View.VISIBLE
                viewBinding.premiumDeliveryDescTv.text = this
            }
        }
    }

    /**
     * 进度dialog enter设置
     * @param statusInfo OrderDetailStatusInfoCardBean?
     */
    private fun initProgressDialogEnter(statusInfo: OrderDetailStatusInfoCardBean?) {
        // The status row is clickable when the arrow flag is set or a status prompt exists; the
        // arrow icon follows the flag alone.
        statusInfo
            ?.takeIf { it.isShowArrow() || it.getStatusPrompt().isNotNullOrEmptyOrBlank() }
            .run {
                if (this == null) {
                    // In this branch the arrow icon's visibility is left unchanged from the
                    // previous bind.
                    viewBinding.orderStatusView.isClickable = false
                } else {
                    viewBinding.orderStatusView.isClickable = true
                    viewBinding.trackingListIv.isVisible = this.isShowArrow()
                }
            }

    }

    /**
     * 状态进度
     * @param icons List<Int>?
     * @param progress Float?
     */
    private fun initStatusProgressView(icons: List<Int>?, progress: Float?) {
        // A null or empty node list hides the progress bar; a null progress value is drawn as 0.
        with(icons?.takeIf { it.isNotEmpty() }) {
            if (this == null) {
                viewBinding.statusProgressView.isVisible = false
            } else {
                viewBinding.statusProgressView.isVisible = true
                viewBinding.statusProgressView.bindData(
                    progress ?: 0f, this
                )
            }
        }
    }


    /**
     * 操作按钮
     * @param buttons List<OrderDetailStatusOptButton>?
     */
    private fun initOptButtonsView(
        buttons: List<OrderDetailStatusOptButton>?,
        deliveryImInfoBean: OrderDetailDeliveryImInfoBean?
    ) {
        // The buttons first get their red point from convertButtons, and the grid is hidden when
        // no buttons remain.
        with(convertButtons(buttons, deliveryImInfoBean)?.takeIf { it.isNotEmpty() }) {
            if (this == null) {
                viewBinding.statusOptLayout.visibility = View.GONE
            } else {
                viewBinding.statusOptLayout.visibility = View.VISIBLE
                // 没有适配器时隐藏按钮栏
                optionAdapter?.setNewData(this) ?: run {
                    viewBinding.statusOptLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 按钮转换
     * @param list List<OrderDetailStatusOptButton>?
     * @return List<OrderDetailStatusOptButton>?
     */
    private fun convertButtons(
        list: List<OrderDetailStatusOptButton>?,
        deliveryImInfoBean: OrderDetailDeliveryImInfoBean?
    ): List<OrderDetailStatusOptButton>? {
        // Without a non-blank IM session, or with a null list, the list is returned untouched.
        if (deliveryImInfoBean == null || deliveryImInfoBean.sessionId.isNullOrEmptyOrBlank() || list == null) {
            return list
        }
        // Only the first contact-delivery button is marked, and the list passed in is changed in
        // place.
        list.firstOrNull { it.isContactDelivery }?.apply {
            val featureMainProvider = ServiceRegistry.findServiceLoader(
                FeatureMainProvider::class.java
            ).toList().toList().firstOrNull()
            val unReadCount =
                featureMainProvider?.getUnreadMessageForSession(deliveryImInfoBean.sessionId!!)
                    ?: 0
            // Any unread count above 0 shows the red point; a missing provider counts as 0.
            isRedPoint = unReadCount > 0
        }
        return list
    }


    /**
     * Statuses 9, M1 and M2 count as history here.
     */
    private fun isHistoryOrder(status: Int) =
        status == OrderStatusEnums.STATUS_ENUM_9.value || status == OrderStatusEnums.STATUS_ENUM_M1.value
                || status == OrderStatusEnums.STATUS_ENUM_M2.value


    /**
     * Writes the countdown description for the remaining time into the status text;
     * initStatusString calls it with the starting value.
     */
    override fun updateUnPayStatusString(time: Long) {
        viewBinding.statusStrTv.text = getOrderUnPayCountDownDesc(time)
    }
}
