/*
 * Renders the take-out delivery address card on the order-create screen. initData fills a map view
 * and the address text from the bound card model. Clicks on the card or the map go to a listener
 * that must be set beforehand. updateAddressErrorLayout rebuilds a list of warning rows from a
 * distance comparison response, or hides the list when no message is present. As a request creator
 * and checker, the card writes the address id and the call-on-arrival flag into the order request,
 * and it blocks submission when no address id is set.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.showToast

import com.ca.jalvabex.android.orders.create.view.IOrderRequestCreator
import com.ca.jalvabex.android.orders.create.view.IRequestParamsChecker
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.order.usecase.request.OrderDistanceCompareResponse
import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnTakeOutAddressChangeClickListener
import com.ca.jalvabex.customer.databinding.OrderCreateTakeOutAddressCardLayoutBinding
import com.ca.jalvabex.customer.databinding.OrderCreateTakeOutAddressErrorItemLayoutBinding
import com.ca.jalvabex.model.order.create.PreOrderAddressEntity
import com.ca.jalvabex.model.order.create.request.CreateOrderRequestDsl

class OrderTakeOutAddressCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : KTXSupportConstraintLayout<OrderCreateTakeOutAddressCardLayoutBinding, TakeOutAddressCardModel>(context, attrs, defStyleAttr),
    IOrderRequestCreator, IRequestParamsChecker {

    /**
     * Resolves priority() to the checker interface's implementation instead of another
     * supertype's.
     */
    override fun priority(): Int {
        return super<IRequestParamsChecker>.priority()
    }

    private var mCardViewClickListener: OnTakeOutAddressChangeClickListener? = null

    fun setOnTakeOutAddressChangeClickListener(listener: OnTakeOutAddressChangeClickListener?) {
        mCardViewClickListener = listener
    }

    override fun createViewBinding(): OrderCreateTakeOutAddressCardLayoutBinding {
        return OrderCreateTakeOutAddressCardLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        onNoDoubleClickListener {
            // The whole card is the click target, and nothing happens until a listener is set. The
            // last argument tells the listener whether error rows are currently shown.
            mCardViewClickListener?.onChangeAddress(viewData?.shippingType, viewData?.address?.id, viewData?.bulkSn, viewData?.batchCode, viewBinding.addressErrorLayout.isVisible)
        }
        viewBinding.addressErrorLayout.background = shapeDrawable {
            cornerRadius = dp2px(6F).toFloat()
            setColor(ContextCompat.getColor(context, R.color.common_color_EDFFFF))
        }

        // Map clicks are throttled to one per 300 ms and logged to analytics before they are
        // forwarded. A null entity is still logged but is not forwarded.
        viewBinding.addressMapView.setOnMapClickBlock(NoDoubleClickListenerImpl(300L) {
            AnalyticsManager.getGrowingIOServer().event("preOrderMapClick", null)
            if (it != null) {
                mCardViewClickListener?.onTakeOutMapClick(viewData?.shippingType, viewData?.bulkSn, viewData?.batchCode, it)
            }
        })
    }

    override fun initData(data: TakeOutAddressCardModel?) {
        // Without an address, the views keep whatever they showed before.
        if (data?.address == null) return
        viewBinding.addressMapView.updateViewWithData(data.address)
        displayUserAddressView(data.address, data.addressModifyEnable)
    }

    /**
     * 外卖类型地址错误时候的text
     */
    fun updateAddressErrorLayout(data: OrderDistanceCompareResponse?) {
        // Maps the response to null when all three messages are null, empty or blank, so the elvis
        // branch hides the layout. A null response is hidden the same way.
        data?.run {
            if (!addressAccuracyMsg.isNotNullOrEmptyOrBlank() && !distanceMsg.isNotNullOrEmptyOrBlank() && !phoneMsg.isNotNullOrEmptyOrBlank()) {
                return@run null
            } else {
                return@run this
            }
        }?.run {
            viewBinding.addressErrorLayout.visibility = View.VISIBLE
            // Old rows are cleared first so repeated calls don't stack duplicates. Rows are added
            // in distance, phone, accuracy order; for example, a response with only phoneMsg set
            // yields a single row.
            viewBinding.addressErrorLayout.removeAllViews()
            if (distanceMsg.isNotNullOrEmptyOrBlank()) {
                viewBinding.addressErrorLayout.addView(getAddressErrorLayout(distanceMsg!!))
            }
            if (phoneMsg.isNotNullOrEmptyOrBlank()) {
                viewBinding.addressErrorLayout.addView(getAddressErrorLayout(phoneMsg!!))
            }
            if (addressAccuracyMsg.isNotNullOrEmptyOrBlank()) {
                viewBinding.addressErrorLayout.addView(getAddressErrorLayout(addressAccuracyMsg!!))
            }
        } ?: run {
            viewBinding.addressErrorLayout.removeAllViews()
            viewBinding.addressErrorLayout.visibility = View.GONE
        }
    }

    private fun getAddressErrorLayout(message: String): View {
        val binding = OrderCreateTakeOutAddressErrorItemLayoutBinding.inflate(
            context.getInflater()
        )
        binding.messageTv.text = message
        val view = binding.root
        // Each row fills the container's width and wraps its height.
        view.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        return view
    }

    private fun displayUserAddressView(data: PreOrderAddressEntity, editable: Boolean) {
        val enableClick = editable
        // When editing is disabled, the card stops taking clicks and the arrow is hidden.
        isClickable = enableClick
        viewBinding.arrowIcon.isVisible = enableClick

        // 此处会有一种情况，businessAddressV2 为空，full_address 不为空；对此要兼容显示
        data.businessAddressV2.takeIf { it.isNotNullOrEmptyOrBlank() }?.let {
            viewBinding.addressTitleTv.text = it
            viewBinding.fullAddressTv.run {
                text = data.detail_address
                isVisible = data.detail_address.isNotNullOrEmptyOrBlank()
            }
            viewBinding.tvAddressUserName.text = data.name
            viewBinding.tvAddressUserMobile.text = data.mobile
        } ?: run {
            // In the fallback, full_address becomes the title and the detail line is hidden.
            viewBinding.addressTitleTv.text = data.full_address
            viewBinding.fullAddressTv.isVisible = false
            viewBinding.tvAddressUserName.text = data.name
            viewBinding.tvAddressUserMobile.text = data.mobile
        }
    }

    override fun toRequest(shippingType: Int, request: CreateOrderRequestDsl) {
        viewData?.run {
            // Does nothing when no model is bound. A null address writes a null id and a null
            // flag.
            request.addressId(address?.id)
            request.isNeedCallPhone(address?.isArriveCallUp)
        }
    }

    /**
     * Returns true when the check fails. A blank or missing address id shows a toast and passes
     * this card to block; a present id returns false and does nothing else.
     */
    override fun predicate(block: (View) -> Unit, blockParams: Int?): Boolean {
        //外卖也要检测地址没有选择的情况
        return viewData?.address?.id.isNotNullOrEmptyOrBlank()
            .run {
                 if (this) {
                    false
                 } else {
                     showToast(R.string.address_create_detail_error_toast_miss_address)
                     block.invoke(this@OrderTakeOutAddressCardView)
                     true
                 }
            }
    }

    /**
     * Map click handler that drops clicks arriving within [interval] ms of the last accepted one.
     */
    class NoDoubleClickListenerImpl(
        private val interval: Long,
        private val clickBlock: ((PreOrderAddressEntity?) -> Unit)?
    ) : (PreOrderAddressEntity?) -> Unit {
        /**
         * Starting at zero lets the first click through.
         */
        private var lastClickTime: Long = 0

        override fun invoke(entity: PreOrderAddressEntity?) {
            val currentTimeMillis = System.currentTimeMillis()
            // For example, with interval 300, clicks at 1000 and 1200 ms forward only the first. A
            // click at 1300 is accepted and becomes the new reference time.
            if (currentTimeMillis - lastClickTime >= interval) {
                lastClickTime = currentTimeMillis
                clickBlock?.invoke(entity)
            }
        }
    }
}
