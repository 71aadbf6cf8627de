/*
 * Builds the top card of the errand pre-order page, which holds a combined pickup and drop-off
 * address view plus cards for remark, pickup time, goods attributes and tips. initData sends each
 * part of ErrandPreOrderData to its own card. One listener passed to
 * setOnOrderTopGroupCardViewClickListener is wired to every card and is also kept for address
 * exchange callbacks. predicate checks the address view first, then the checker cards inside
 * clErrandTimeGoodsLayout, and stops at the first one that fails.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.core.view.children

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.errand.interfaces.OnErrandAddressExchangeListener
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandOrderTimeData
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandPreOrderData
import com.ca.jalvabex.customer.databinding.ErrandOrderTopGroupCardViewLayoutBinding

import kotlin.Pair

class ErrandOrderTopGroupCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportLinearLayoutCompat<ErrandOrderTopGroupCardViewLayoutBinding, ErrandPreOrderData>(context, attrs, defStyleAttr),
    IRequestErrandParamsChecker {
    private var errandAddressExchangeListener: OnErrandAddressExchangeListener? = null

    override fun createViewBinding(): ErrandOrderTopGroupCardViewLayoutBinding {
        return ErrandOrderTopGroupCardViewLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // Gives the card a white background with 12dp rounded corners, converted to pixels by
        // dp2px.
        background = shapeDrawable {
            setColor(getCompatColor(context, R.color.common_color_FFFFFF))
            cornerRadius = dp2px(12f)
        }

        viewBinding.vDrag.background = shapeDrawable {
            setColor(getCompatColor(context, R.color.common_color_E0E0E0))
            cornerRadius = dp2px(2f)
        }

        // The callback sends the address pair read after the exchange. The call is null-safe, so
        // an exchange made before a listener is set is dropped silently.
        viewBinding.errandCombineAddressView.setChangeErrandTypeBlock {
            errandAddressExchangeListener?.onAddressExchange(viewBinding.errandCombineAddressView.getCombinedAddressData())
        }

        viewBinding.errandCombineAddressView.setFromPreOrderPage()
    }

    /**
     * When data is null, every card keeps whatever it showed before.
     */
    override fun initData(data: ErrandPreOrderData?) {
        data?.apply {
            viewBinding.apply {
                errandRemarkCardView.updateViewWithData(data.remarkInfo)
                errandSelectTimeCardView.updateViewWithData(data.pickupTimes)
                errandGoodsAttrCardView.updateViewWithData(data.itemInfo)
                // The tips list is wrapped in ErrandTipsFeeViewModel because the tips card expects
                // that model rather than the raw list.
                errandTipsFeeCardView.updateViewWithData(ErrandTipsFeeViewModel(data.tipsList))

                // A null address skips this update, so that side of the address view keeps its
                // previous value.
                data.pickupAddress?.let {
                    errandCombineAddressView.updateViewWithData(ErrandAddressViewData(ErrandAddressType.PICKUP_ADDRESS, it))
                }

                data.dropOffAddress?.let {
                    errandCombineAddressView.updateViewWithData(ErrandAddressViewData(ErrandAddressType.DELIVERY_ADDRESS, it))
                }
            }
        }
    }

    /**
     * Updates one side of the address view, either pickup or delivery, depending on the type
     * inside addressViewData.
     */
    fun setAddressViewData(addressViewData: ErrandAddressViewData) {
        viewBinding.errandCombineAddressView.updateViewWithData(addressViewData)
    }

    fun getCombinedAddressData(): Pair<ErrandAddressViewData, ErrandAddressViewData> {
        return viewBinding.errandCombineAddressView.getCombinedAddressData()
    }

    /**
     * The same listener object must implement the click interfaces of all five cards and
     * OnErrandAddressExchangeListener. It is stored so that address exchanges can reach it later.
     */
    fun setOnOrderTopGroupCardViewClickListener(listener: OnErrandOrderTopGroupCardViewClickListener) {
        viewBinding.errandSelectTimeCardView.setOnErrandOrderTimeChangeClickListener(listener)
        viewBinding.errandGoodsAttrCardView.setOnErrandOrderGoodsAttrClickListener(listener)
        viewBinding.errandRemarkCardView.setOnErrandOrderRemarkClickListener(listener)
        viewBinding.errandTipsFeeCardView.setOnErrandOrderTipsClickListener(listener)
        viewBinding.errandCombineAddressView.setOnErrandAddressClickListener(listener)
        errandAddressExchangeListener = listener
    }

    /**
     * Refreshes the time card with the new pickup times, then triggers its click handling so the
     * card reacts to the refreshed data.
     */
    fun onPickupTimeExpired(pickupTimes: ErrandOrderTimeData) {
        viewBinding.errandSelectTimeCardView.apply {
            updateViewWithData(pickupTimes)
            performClick()
        }
    }

    /**
     * Triggers the goods attribute card's click handling from code, so it behaves as if the user
     * had tapped it.
     */
    fun showErrandGoodsAttrDialogFragment(){
        viewBinding.errandGoodsAttrCardView.performClick()
    }


    /**
     * 检查View的必填项是否填写
     *
     * @param block 检查不通过时回调
     * @return 是否存在未通过的检查项
     */
    override fun predicate(block: (View) -> Unit): Boolean {
        // 地址选择检查
        if (viewBinding.errandCombineAddressView.predicate(block)) return true

        // 外部卡片的检查
        val findFirstFailedView = viewBinding.clErrandTimeGoodsLayout.children.filter { view ->
            view is IRequestErrandParamsChecker
        }.map { view ->
            view as IRequestErrandParamsChecker
        }.sortedBy { checker ->
            checker.priority()
        }.firstOrNull { checker ->
            checker.predicate(block)
        }

        // Returns true when any check fails. Cards are sorted by ascending priority() and
        // firstOrNull stops at the first failure, so only that card calls block. For example,
        // cards with priorities 2, 0 and 1 are checked in the order 0, 1, 2.
        return null != findFirstFailedView
    }
}
