/*
 * Renders a selectable premium delivery option card and turns the cached choice into order request
 * fields. initData caches each model's entity by shipping type, then binds the title, prices,
 * prompt icons and selection styling. Once the card is selected it may schedule a one-time bubble
 * popup. Taps on the card go to OnOrderPremiumDeliveryCardClickListener, and taps on the title or
 * experience text open prompt dialogs. toRequest reads the cache by shipping type, so initData
 * must have run for that type before its values reach the request.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.isAvailable
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.android.orders.create.view.IOrderRequestCreator
import com.ca.jalvabex.android.orders.create.view.IRequestParamsChecker
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.order.view.OrderPremiumDeliveryPromptDialog
import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnOrderPremiumDeliveryCardClickListener
import com.ca.jalvabex.customer.app.p_order.create.view.popup.OrderCreateTimePopupWindow
import com.ca.jalvabex.customer.app.p_order.create.view.widgets.attachPromptIcon
import com.ca.jalvabex.customer.app.p_order.create.view.widgets.clearPromptIcon
import com.ca.jalvabex.customer.databinding.OrderCreatePremiumDeliveryCardLayoutBinding
import com.ca.jalvabex.model.order.create.OrderPremiumDeliveryEntity
import com.ca.jalvabex.model.order.create.request.CreateOrderRequestDsl
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum

/**
 * Preferential Delivery 卡片
 */
class OrderPremiumDeliveryCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<OrderCreatePremiumDeliveryCardLayoutBinding, OrderPremiumDeliveryCardModel>(
    context,
    attrs,
    defStyleAttr
),
    IOrderRequestCreator, IRequestParamsChecker {

    // 展示气泡消息
    private var hasDisplayed: Boolean = false
    /**
     * Receives selection changes from card taps; while it is null, card taps do nothing.
     */
    private var mCardViewClickListener: OnOrderPremiumDeliveryCardClickListener? = null

    // 配送方式 : 配送时间 缓存
    private val mShippingTypeTimeCache: SparseArray<OrderPremiumDeliveryEntity> = SparseArray()

    fun setOnOrderPremiumDeliveryCardClickListener(listener: OnOrderPremiumDeliveryCardClickListener?) {
        mCardViewClickListener = listener
    }

    override fun createViewBinding(): OrderCreatePremiumDeliveryCardLayoutBinding {
        return OrderCreatePremiumDeliveryCardLayoutBinding.inflate(getInflater(context), this)
    }

    override fun initViews() {
        setBackgroundResource(R.drawable.order_create_option_card_bg_shape_selector)
        viewBinding.root.onNoDoubleClickListener {
            // Taps are ignored while this card is selected; otherwise the listener gets the
            // negated selection state of the binding root plus the bound entity's amount and start
            // and end timestamps, any of which may be null.
            if (isSelected) {
                return@onNoDoubleClickListener
            }
            mCardViewClickListener?.let {
                it.onPremiumDeliveryChanged(
                    !viewBinding.root.isSelected,
                    viewData?.data?.amount,
                    viewData?.data?.startTimestamp,
                    viewData?.data?.endTimestamp
                )
            }
        }
        viewBinding.premiumDeliveryTitleTv.apply {
            setSingleLine()
            onNoDoubleClickListener {
                // The dialog opens only when the bound entity carries a prompt; with no data or no
                // prompt the tap does nothing.
                viewData?.data?.prompt?.let {
                    OrderPremiumDeliveryPromptDialog(context, it).showDialog()
                }
            }
        }
        viewBinding.premiumDeliveryExperienceTv.onNoDoubleClickListener {
            viewData?.data?.experienceDesPrompt?.let {
                OrderPremiumDeliveryPromptDialog(context, it).showDialog()
            }
        }
        updatePadding(left = dp2px(8), top = dp2px(11), right = dp2px(18), bottom = dp2px(11))
    }

    override fun initData(data: OrderPremiumDeliveryCardModel?) {
        // 按配送方式缓存数据，供 toRequest 取值
        data?.let {
            // Cached before the null check: a model whose entity is null still stores null under
            // its shipping type, replacing any earlier entity, so toRequest later sends -1 for
            // that type.
            mShippingTypeTimeCache.put(it.shippingType, it.data)
        }
        if (data == null || data.data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        data.data?.let {
            viewBinding.apply {
                premiumDeliveryTitleTv.apply {
                    text = it.title
                    // The icon and clickability follow the prompt text: a prompt with blank
                    // content clears the icon and the title stops taking taps.
                    if (it.prompt != null && it.prompt?.content.isNotNullOrEmptyOrBlank()) {
                        attachPromptIcon()
                        isClickable = true
                    } else {
                        clearPromptIcon()
                        isClickable = false
                    }
                    isSelected = it.isSelected ?: false
                }
                premiumDeliveryPriceTv.text = it.getUnitAmount()

                premiumDeliveryExperienceTv.apply {
                    text = it.experienceDes
                    if (it.experienceDesPrompt?.takeIf { prompt -> prompt.content.isNotNullOrEmptyOrBlank() } != null) {
                        attachPromptIcon(drawablePadding = dp2px(3))
                        isClickable = true
                    } else {
                        clearPromptIcon()
                        isClickable = false
                    }
                    // The experience line is hidden when experienceDes is blank, even if its
                    // prompt has content.
                    visibility = if (it.experienceDes.isNotNullOrEmptyOrBlank())
                        View.VISIBLE else View.GONE
                }

                premiumDeliveryDescTv.text = it.descText

                root.isSelected = it.isSelected ?: false
                // Here isSelected is the card view's own state, not the title's, so both texts
                // switch between MIDDLE and NORMAL weight with the card.
                premiumDeliveryTitleTv.setTextStyleCompat(
                    if (isSelected) TextStyleCompatEnum.MIDDLE else TextStyleCompatEnum.NORMAL
                )
                premiumDeliveryDescTv.setTextStyleCompat(
                    if (isSelected) TextStyleCompatEnum.MIDDLE else TextStyleCompatEnum.NORMAL
                )
                premiumDeliveryDashPriceTv.text = it.getUnitDashPrice()
                premiumDeliveryDashPriceTv.visibility = if (it.dashPrice.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
                // A non-blank dashPrice shows the dash price and paints the current price in the
                // highlight color; without it the price uses the color selector, which follows the
                // selected state.
                if (it.dashPrice.isNotNullOrEmptyOrBlank()) {
                    premiumDeliveryPriceTv.setTextColor(ContextCompat.getColor(context, R.color.common_color_FE3810))
                } else {
                    premiumDeliveryPriceTv.setTextColor(ContextCompat.getColor(context, R.color.order_create_option_item_text_color_selector))
                }
            }
            if (isSelected) {
                displayTimePopupWindow(it.bubbleMessage)
            }
        }
    }

    private fun displayTimePopupWindow(bubbleMessage: String?) {
        if (bubbleMessage.isNullOrEmptyOrBlank() || hasDisplayed) {
            return
        }
        // Set before posting, so later initData calls, including those during the 800 ms delay,
        // never schedule a second bubble for this view instance.
        hasDisplayed = true
        postDelayed({
            // If the context became unusable during the delay, the bubble is dropped; hasDisplayed
            // stays true, so it is not retried.
            if (!isAvailable(context)) {
                return@postDelayed
            }
            // 选中时展示气泡消息
            OrderCreateTimePopupWindow(context, bubbleMessage!!)
                .show(viewBinding.premiumDeliveryDescTv, yOffset = dp2px(26))
        }, 800)
    }

    override fun toRequest(shippingType: Int, request: CreateOrderRequestDsl) {
        // Example: a cached entity with isSelected true gives status 1 plus the time window,
        // isExpress(0), timeSlot(true) and bulkSn(null); isSelected false or null gives 0 with
        // only the amount; no entry, or a null one, gives -1 and a null amount.
        val premiumDeliveryEntity = mShippingTypeTimeCache.get(shippingType)
        request.premiumDeliveryInfo(
            if (premiumDeliveryEntity != null)
                (if (premiumDeliveryEntity.isSelected == true) 1 else 0)
            else -1,
            premiumDeliveryEntity?.amount
        )
        premiumDeliveryEntity?.takeIf { it.isSelected == true }?.apply {
            request.orderDeliveryTime(
                startTimestamp,
                endTimestamp
            )
            request.isExpress(0)
            request.timeSlot(true)
            request.bulkSn(null)
        }
    }

    override fun predicate(block: (View) -> Unit, blockParams: Int?): Boolean {
        // Returns true whenever the bound entity is missing or not selected; block and blockParams
        // do not affect the result.
        return !(viewData?.data?.isSelected ?: false)
    }

    override fun priority(): Int {
        // Uses the default priority declared on IRequestParamsChecker.
        return super<IRequestParamsChecker>.priority()
    }
}
