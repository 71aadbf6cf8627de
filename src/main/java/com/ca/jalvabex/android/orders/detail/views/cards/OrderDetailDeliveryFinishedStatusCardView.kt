/*
 * Shows a finished delivery or pickup order's status line, description, slot guide and a grid of
 * action buttons, all taken from the order bean. initViews styles the card and wires the grid,
 * using getOptionButtonAdapter and spanCount from the base class. initData then fills or hides
 * each part. Tapping the status row opens the tracking dialog when tracking nodes exist.
 * updateOptionButtonIMUnReadStatus can be called at any later time to set the contact-delivery
 * button's red point flag from the unread count of the order's IM session.
 */
package com.ca.jalvabex.android.orders.detail.views.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderDetailDeliveryFinishedStatusInfoCardLayoutBinding
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.android.orders.detail.views.adapters.StatusSimpleButtonAdapter
import com.ca.jalvabex.android.orders.detail.views.widgets.OrderStatusSlotInfoLayout
import com.ca.jalvabex.domain.providers.FeatureMainProvider
import com.ca.jalvabex.model.order.detail.OrderDetailBean
import com.ca.jalvabex.spi.ServiceRegistry

/**
 * 配送/自取订单 已完成状态卡：状态、描述、取餐槽位指引和操作按钮
 */
class OrderDetailDeliveryFinishedStatusCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OrderDetailFinishedStatusCardView<OrderDetailDeliveryFinishedStatusInfoCardLayoutBinding>(context, attrs, defStyleAttr) {

    // Built in initViews, which the base class runs before this class's initializers.
    private lateinit var mOptionAdapter: StatusSimpleButtonAdapter

    override fun createViewBinding(): OrderDetailDeliveryFinishedStatusInfoCardLayoutBinding =
        OrderDetailDeliveryFinishedStatusInfoCardLayoutBinding.inflate(context.getInflater(), this)

    override fun initViews() {
        setBackground(ContextCompat.getDrawable(context, R.drawable.resources_common_white_6_shape))
        orientation = VERTICAL
        setPadding(12.dp2px(), 14.dp2px(), 12.dp2px(), 14.dp2px())
        // With both flags off, children can paint past the card's bounds and into its padding.
        clipChildren = false
        clipToPadding = false
        // The adapter comes from the base class, which is given the grid view that the adapter
        // will serve.
        mOptionAdapter = getOptionButtonAdapter(viewBinding.statusOptLayout)
        viewBinding.statusOptLayout.apply {
            // Nested scrolling and focus are turned off, so the grid neither scrolls on its own
            // nor takes focus inside the outer page.
            isNestedScrollingEnabled = false
            isFocusable = false
            layoutManager = GridLayoutManager(context, spanCount)
            adapter = mOptionAdapter
        }
        viewBinding.clStatus.onNoDoubleClickListener {
            // viewData is the bean last bound. When there are no nodes the tap does nothing, and
            // with no tracking listener the tap is dropped.
            viewData?.trackingNodeList?.takeIf { it.isNotEmpty() }?.let {
                mTrackingStatusClickListener?.onShowTrackDialog(it)
            }
        }
    }

    fun setOnGuideClickListener(listener: OrderStatusSlotInfoLayout.OnGuideClickListener) {
        viewBinding.orderStatusSlotInfoLayout.setOnGuideClickListener(listener)
    }

    override fun initData(data: OrderDetailBean?) {
        // Null data hides the whole card and leaves every child showing what it had before.
        if (data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        val statusInfo = data.orderStatusInfo
        viewBinding.tvStatus.text = statusInfo?.statusString
        // The arrow and the row's clickability follow the same flag, so a row without an arrow
        // ignores taps.
        val isShowArrow = statusInfo?.isShowArrow() == true
        viewBinding.ivArrow.visibility = if (isShowArrow) View.VISIBLE else View.GONE
        viewBinding.clStatus.isClickable = isShowArrow
        viewBinding.tvStatusDesc.text = statusInfo?.descString
        viewBinding.tvStatusDesc.visibility =
            if (statusInfo?.descString.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
        // Always called, even when the bean has no slot info.
        viewBinding.orderStatusSlotInfoLayout.updateViewWithData(data.getSlotInfo())
        val buttons = statusInfo?.buttons
        // An empty or missing list hides the grid but does not clear the adapter, so the old
        // buttons stay in it while hidden.
        if (buttons.isNullOrEmpty()) {
            viewBinding.statusOptLayout.visibility = View.GONE
        } else {
            viewBinding.statusOptLayout.visibility = View.VISIBLE
            mOptionAdapter.setNewData(buttons)
        }
    }

    /**
     * 联系配送员按钮的IM未读红点
     */
    fun updateOptionButtonIMUnReadStatus() {
        val sessionId = viewData?.deliveryImInfo?.sessionId
        // Returns unless the session id has non-blank text; this check is also what lets the !!
        // below hold.
        if (!sessionId.isNotNullOrEmptyOrBlank()) return
        // Uses the first provider the service loader finds. With no provider, or a null count, the
        // value falls back to 0, so the flag is cleared.
        val hasUnRead = (ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java)
            .toList().firstOrNull()?.getUnreadMessageForSession(sessionId!!) ?: 0) > 0
        // Only the first contact-delivery button is updated; when there is none, the method ends
        // without change.
        val position = mOptionAdapter.data.indexOfFirst { it.isContactDelivery }
        if (position >= 0) {
            // The model is changed in place and only that one item is rebound.
            mOptionAdapter.data[position].isRedPoint = hasUnRead
            mOptionAdapter.notifyItemChanged(position)
        }
    }
}
