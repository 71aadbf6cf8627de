/*
 * Shows a take-out order card for when the delivery address is missing, and forwards taps to an
 * OnTakeOutAddressChangeClickListener set from outside. initViews wires two tap targets: the whole
 * card asks to change the address using fields of the bound viewData, and the suggestion block
 * asks to apply the suggested address by its id. initData only shows or hides and fills the
 * suggestion block, so that block always follows the model bound last.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnTakeOutAddressChangeClickListener
import com.ca.jalvabex.customer.databinding.OrderCreateTakeOutMissAddressCardLayoutBinding
import com.ca.jalvabex.model.order.create.SuggestAddressEntity

class OrderTakeOutMissAddressCardView @JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<OrderCreateTakeOutMissAddressCardLayoutBinding, OrderTakeOutMissAddressCardModel>(
    context,
    attrs,
    defStyleAttr
) {

    // 点击事件监听
    private var mCardViewClickListener: OnTakeOutAddressChangeClickListener? = null

    /**
     * 设置点击事件监听
     *
     * @param listener 监听
     */
    fun setOnTakeOutAddressChangeClickListener(listener: OnTakeOutAddressChangeClickListener?) {
        // Passing null detaches the listener; taps then do nothing, since both handlers call it
        // through a safe call.
        mCardViewClickListener = listener
    }

    override fun createViewBinding() =
        OrderCreateTakeOutMissAddressCardLayoutBinding.inflate(context.inflater, this)

    override fun initViews() {

        // 外卖缺失地址
        viewBinding.root.onNoDoubleClickListener {
            // The second argument is always null and the last always false here; if no model is
            // bound yet, the three viewData fields are null as well.
            mCardViewClickListener?.onChangeAddress(
                viewData?.shippingType,
                null,
                viewData?.bulkSn,
                viewData?.batchCode,
                false
            )
        }

        // 建议地址
        viewBinding.suggestAddressLayout.onNoDoubleClickListener {
            // Sends null as the id when no model is bound or the model carries no suggestion.
            mCardViewClickListener?.onApplySuggestAddress(viewData?.suggestAddress?.id)
        }

        viewBinding.addressSelectButton.background = shapeDrawable {
            cornerRadius = dp2px(15f)
            setStroke(dp2px(1), ContextCompat.getColor(context, R.color.common_color_FFFFFF))
        }
    }

    override fun initData(data: OrderTakeOutMissAddressCardModel?) {
        // 缺失时，建议地址存在，则显示
        val suggestAddress = data?.suggestAddress
        displaySuggestAddressPopupWindow(suggestAddress)
    }

    /**
     * 有建议地址时显示 suggest address layout，否则隐藏
     *
     * @param data 数据
     */
    private fun displaySuggestAddressPopupWindow(data: SuggestAddressEntity?) {
        // The let block ends in an assignment and so yields Unit, which keeps the elvis branch for
        // the null case only; a last line that returned null would make both branches run.
        data?.let {
            viewBinding.suggestAddressLayout.visibility = View.VISIBLE
            viewBinding.suggestAddressInfo.text = it.fullAddress
            viewBinding.suggestUserInfo.text = it.getNameAndMobile()
        } ?: let {
            viewBinding.suggestAddressLayout.visibility = View.GONE
        }
    }
}
