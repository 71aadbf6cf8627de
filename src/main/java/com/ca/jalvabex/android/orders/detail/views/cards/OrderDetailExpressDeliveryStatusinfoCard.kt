package com.ca.jalvabex.android.orders.detail.views.cards

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderDetailExpressDeliveryPackageItemLayoutBinding
import ca.jalvabex.android.order.databinding.OrderDetailExpressDeliveryStatusInfoCardLayoutBinding
import ca.jalvabex.android.utils.ClipboardUtil
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.android.orders.detail.views.adapters.StatusBtnAdapter
import com.ca.jalvabex.domain.providers.FeatureMainProvider
import com.ca.jalvabex.model.order.common.OrderStatusEnums
import com.ca.jalvabex.model.order.detail.OrderDetailBean
import com.ca.jalvabex.model.order.detail.OrderDetailDeliveryImInfoBean
import com.ca.jalvabex.model.order.detail.OrderDetailStatusInfoCardBean
import com.ca.jalvabex.model.order.detail.OrderDetailStatusOptButton
import com.ca.jalvabex.model.order.list.OrderExpressDeliveryInfoModel
import com.ca.jalvabex.model.order.list.OrderExpressDeliveryPackageItemModel
import com.ca.jalvabex.spi.ServiceRegistry
import jalvabex.common.android.prompt.toast.FTToast

/**
 * 快递订单状态信息卡片
 */
class OrderDetailExpressDeliveryStatusinfoCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OrderDetailProcessingStatusCardView<OrderDetailExpressDeliveryStatusInfoCardLayoutBinding>(
    context,
    attrs,
    defStyleAttr
) {

    private var mOptionAdapter: StatusBtnAdapter? = null

    private val mCopyBtnDrawable: GradientDrawable = shapeDrawable {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = dp2px(1f)
        setStroke(dp2px(1), ContextCompat.getColor(context, R.color.common_color_CCCCCC))
    }

    override fun createViewBinding(): OrderDetailExpressDeliveryStatusInfoCardLayoutBinding {
        return OrderDetailExpressDeliveryStatusInfoCardLayoutBinding.inflate(
            context.getInflater(),
            this
        )
    }

    override fun initViews() {
        background = ContextCompat.getDrawable(context, R.drawable.resources_common_white_6_shape)
        orientation = VERTICAL
        setPadding(dp2px(12), dp2px(14), dp2px(12), dp2px(14))
        // Child clipping is turned off, so children such as badges can draw past the padding.
        clipChildren = false
        clipToPadding = false
        //初始化操作
        mOptionAdapter = getOptionButtonAdapter()
        viewBinding.statusOptLayout.apply {
            // Nested scrolling is turned off so the button grid does not scroll on its own inside
            // the card. The grid has 4 columns.
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            isFocusable = false
            layoutManager = GridLayoutManager(context, 4)
            adapter = mOptionAdapter
        }
        viewBinding.clStatus.onNoDoubleClickListener {
            // The tracking dialog opens only when there is at least one tracking node.
            viewData?.trackingNodeList?.takeIf { it.isNotEmpty() }?.let {
                mTrackingStatusClickListener?.onShowTrackDialog(it)
            }
        }

        //设置包裹信息分割线
        viewBinding.llPackagesList.apply {
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            dividerDrawable = shapeDrawable {
                shape = GradientDrawable.RECTANGLE
                // A width of -1 together with a 5dp height leaves a 5dp gap between package rows.
                setSize(-1, dp2px(5))
            }
        }
    }

    /**
     * 设置订单数据
     */
    override fun initData(data: OrderDetailBean?) {
        // A null order hides the whole card. Otherwise every section is rebound from the new data.
        data?.let {
            visibility = VISIBLE
            initStatusString(it.getStatus(), it.orderStatusInfo)
            initStatusDesc(it.orderStatusInfo)
            initExpressDeliveryInfo(it.orderStatusInfo?.expressDelivery)
            initOptionButtonView(it)
        } ?: run {
            visibility = GONE
        }
    }

    /**
     * 初始化状态标题信息
     */
    private fun initStatusString(status: Int, data: OrderDetailStatusInfoCardBean?) {
        // Any running countdown from an earlier bind is stopped first. Without this, a card
        // rebound to a status other than unpaid could keep overwriting tvStatus.
        stopUnPayCountDownTimer()
        if (status == OrderStatusEnums.STATUS_ENUM_M5.value) {
            val countdownTimeInterval = data?.countdownTimeInterval ?: 0L
            // The remaining time is the deadline minus the cached server time. For example, a
            // deadline of 1000 and a server time of 400 give 600. If there is no deadline, the
            // result is negative.
            val countdownTime = countdownTimeInterval - ApplicationMemory.getInstance().serverTimeStamp
            updateUnPayStatusString(countdownTime)
            startUnPayCountDownTimer(countdownTime)
        } else {
            viewBinding.tvStatus.text = data?.statusString
        }
        viewBinding.ivArrow.visibility = if (data?.isShowArrow() == true) VISIBLE else GONE
        // The status row can only be clicked when its arrow is shown.
        viewBinding.clStatus.isClickable = data?.isShowArrow() == true
    }

    /**
     * 设置订单状态描述信息
     */
    private fun initStatusDesc(data: OrderDetailStatusInfoCardBean?) {
        viewBinding.alarmIcon.visibility = if (data?.getShowIcon() == true) VISIBLE else GONE
        viewBinding.tvStatusDesc.text = data?.descString
        // The description row is hidden when the text is null, empty or blank. The icon visibility
        // is set on its own above.
        viewBinding.clStatusDesc.visibility =
            if (data?.descString.isNotNullOrEmptyOrBlank()) VISIBLE else GONE
    }

    /**
     * 初始化快递取件信息
     */
    private fun initExpressDeliveryInfo(data: OrderExpressDeliveryInfoModel?) {
        //data == null 隐藏快递取件信息
        if (data == null) {
            viewBinding.llExpressDelivery.visibility = GONE
            return
        }
        viewBinding.llExpressDelivery.visibility = VISIBLE
        //设置到达时间描述
        viewBinding.tvArrivalTime.text = data.timeDesc
        //设置底部描述信息
        viewBinding.tvBottomDesc.apply {
            text = data.bottomDesc
            visibility = if (data.bottomDesc.isNotNullOrEmptyOrBlank()) VISIBLE else GONE
        }
        //设置运单包裹信息
        //过滤掉包裹单列表里运单号为空或者为null的数据
        val packageList =
            data.packageList?.filter { it.trackingNumber.isNotNullOrEmptyOrBlank() }?.toList()
        // With no usable package, only the update-time text is shown. Both package layouts stay
        // hidden.
        if (packageList.isNullOrEmpty()) {
            viewBinding.clSinglePackageInfo.visibility = GONE
            viewBinding.tvExpressDeliveryUpdateTime.apply {
                text = data.updateTimeDesc
                visibility = VISIBLE
            }
            viewBinding.llPackagesList.visibility = GONE
        } else if (packageList.size == 1) {
            //有运单包裹信息，并且只有一个包裹。
            viewBinding.clSinglePackageInfo.visibility = VISIBLE
            viewBinding.tvExpressDeliveryUpdateTime.visibility = GONE
            viewBinding.tvTrackingInfo.text =
                context.getString(
                    R.string.order_express_delivery_package_item_regex,
                    packageList[0].cep,
                    packageList[0].trackingNumber
                )
                    .getFTHtmlFormatValue()
            viewBinding.llPackagesList.visibility = GONE
            // The copy drawable is one shared instance for the single copy button and for every
            // package row.
            viewBinding.ivCopyButton.apply {
                background = mCopyBtnDrawable
                onNoDoubleClickListener {
                    copyTrackingNumber(packageList[0].trackingNumber)
                }
            }
        } else {
            //有运单包裹信息，并且只有多个包裹。
            viewBinding.llPackagesList.visibility = VISIBLE
            viewBinding.clSinglePackageInfo.visibility = GONE
            viewBinding.tvExpressDeliveryUpdateTime.visibility = GONE
            // Old rows are cleared before adding, so rebinding with new data does not stack
            // duplicate package rows.
            viewBinding.llPackagesList.removeAllViews()
            // Each row shows a 1-based number (index + 1), so the first package is shown as 1.
            packageList.forEachIndexed { index, data ->
                viewBinding.llPackagesList.addView(createExpressDeliveryPackageItemView(index, data))
            }
        }
    }

    /**
     * 构建运单包裹的视图
     */
    private fun createExpressDeliveryPackageItemView(
        index: Int,
        data: OrderExpressDeliveryPackageItemModel
    ): View {
        val itemViewBinding =
            OrderDetailExpressDeliveryPackageItemLayoutBinding.inflate(context.getInflater())
        itemViewBinding.tvPackageNumber.text =
            context.getString(R.string.order_detail_express_delivery_pkg_regex, index + 1)
        itemViewBinding.tvTrackingInfo.text = context.getString(
            R.string.order_express_delivery_package_item_regex,
            data.cep,
            data.trackingNumber
        ).getFTHtmlFormatValue()
        itemViewBinding.ivCopyButton.apply {
            background = mCopyBtnDrawable
            onNoDoubleClickListener {
                copyTrackingNumber(data.trackingNumber)
            }
        }
        return itemViewBinding.root
    }

    /**
     * 复制包裹单号
     */
    private fun copyTrackingNumber(trackingNumber: String?) {
        // Nothing is copied and no toast is shown for a null or blank number.
        if (null != trackingNumber && trackingNumber.isNotNullOrEmptyOrBlank()) {
            ClipboardUtil.copyToClipboard(context, trackingNumber)
            FTToast.showToast(context, R.string.order_copySuccess)
        }
    }

    private fun initOptionButtonView(data: OrderDetailBean) {
        val list = convertButtons(data.orderStatusInfo?.buttons, data.deliveryImInfo)
        if (list.isNullOrEmpty()) {
            viewBinding.statusOptLayout.visibility = GONE
            return
        }
        viewBinding.statusOptLayout.visibility = VISIBLE
        // If the adapter was never created, the grid is hidden again instead of being left empty
        // but visible.
        mOptionAdapter?.setNewData(list) ?: run {
            viewBinding.statusOptLayout.visibility = GONE
        }
    }

    private fun convertButtons(
        list: List<OrderDetailStatusOptButton>?,
        deliveryImInfoBean: OrderDetailDeliveryImInfoBean?
    ): List<OrderDetailStatusOptButton>? {
        // Returns the buttons unchanged when there is no IM session id or no button list. The
        // red-point lookup below only runs when a session exists, so the `!!` on sessionId cannot
        // see null.
        if (deliveryImInfoBean == null || deliveryImInfoBean.sessionId.isNullOrEmptyOrBlank() || list == null) return list
        list.find { it.isContactDelivery }?.let {
            val featureMainProvider = ServiceRegistry
                .findServiceLoader(FeatureMainProvider::class.java)
                .toList()
                .toList()
                .firstOrNull() as? FeatureMainProvider
            val unReadCount =
                featureMainProvider?.getUnreadMessageForSession(deliveryImInfoBean.sessionId!!) ?: 0
            it.isRedPoint = (unReadCount > 0)
        }
        return list
    }

    /**
     * 更新IM未读状态的红点
     */
    fun updateOptionButtonIMUnReadStatus() {
        val optionBtn = viewData?.deliveryImInfo?.let {
            if (!it.sessionId.isNullOrEmptyOrBlank()) {
                val featureMainProvider = ServiceRegistry
                    .findServiceLoader(FeatureMainProvider::class.java)
                    .toList()
                    .toList()
                    .firstOrNull() as? FeatureMainProvider
                val unReadCount = featureMainProvider?.getUnreadMessageForSession(it.sessionId!!) ?: 0
                // The red point is set on the adapter's own button object. notifyItemChanged below
                // is then needed for the change to show on screen.
                mOptionAdapter?.data?.find { it.isContactDelivery }?.apply {
                    isRedPoint = (unReadCount > 0)
                }
            } else null
        }
        // optionBtn is null when there is no session or no contact-delivery button. indexOf(null)
        // then gives -1, so nothing is refreshed. Only the changed button is redrawn, not the
        // whole grid.
        mOptionAdapter?.data?.indexOf(optionBtn).let {
            if (it != null && it >= 0) {
                mOptionAdapter?.notifyItemChanged(it)
            }
        }
    }

    override fun updateUnPayStatusString(time: Long) {
        viewBinding.tvStatus.text = getOrderUnPayCountDownDesc(time)
    }
}
