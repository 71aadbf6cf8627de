/*
 * Shows a clickable strip listing VIP benefits, with each benefit's text preceded by a 14dp icon
 * chosen by its favorable type. initData hides the strip for null or empty data. Otherwise it
 * wires the root click to the supplied callback and fills the text that getInfo builds as one
 * spanned string.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.util.AttributeSet
import android.view.LayoutInflater
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.imageSpan.CustomImageSpan
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.LayoutRestaurantJoinVipBinding
import com.ca.jalvabex.model.common.FavorableType
import com.ca.jalvabex.model.restaurant.detail.RestaurantJoinVipEntity

class JoinVipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    KTXSupportConstraintLayout<LayoutRestaurantJoinVipBinding, JoinVipViewModule>(context, attrs) {
    /**
     * Icon for each benefit type; a type missing from this map falls back to the shipping-fee
     * icon.
     */
    private val favorableTypeMap = mapOf(
        FavorableType.GOODS_DISCOUNT to R.drawable.ic_vip_good,
        FavorableType.SHIPPING_FEE to R.drawable.ic_shipping_fee,
        FavorableType.CARDS_PACKAGE to R.drawable.ic_favorable,
        FavorableType.CHARGE_FEE to R.drawable.ic_charge_fee,
        FavorableType.CASH_BACK to R.drawable.ic_cash_back
    )

    override fun createViewBinding(): LayoutRestaurantJoinVipBinding {
        return LayoutRestaurantJoinVipBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {

    }

    override fun initData(data: JoinVipViewModule?) {
        if (data == null || data.vipList.isEmpty()) {
            visibility = GONE
            return
        }

        visibility = VISIBLE

        viewBinding.root.onNoDoubleClickListener{
            data.clickJoinVipBtn.invoke()
        }

        viewBinding.joinVipInfo.text = getInfo(data.vipList)

    }

    private fun getInfo(vipList: List<RestaurantJoinVipEntity>): SpannedString {
        val spannable = SpannableStringBuilder()

        vipList.forEachIndexed { index, restaurantJoinVipEntity ->
            val drawableRes = favorableTypeMap[restaurantJoinVipEntity.favorableType]
                ?: R.drawable.ic_shipping_fee
            val span = CustomImageSpan(
                context,
                drawableRes,
                14.dp2px(),
                14.dp2px()
            )
            // An en space is the placeholder that each icon span covers. Example with texts A and
            // B: A gives icon, space, A (length 3, span 0..1). B appends space, bar, space,
            // placeholder (length 7, span 6..7), then space and B.
            if (index == 0) {
                spannable.append("\u2002\u2002${restaurantJoinVipEntity.vipText}")
                spannable.setSpan(span, 0, 1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            } else {
                spannable.append("\u2002|\u2002\u2002")
                // The span covers only the last appended character, the placeholder en space just
                // before the next benefit's text.
                spannable.setSpan(span, spannable.length-1, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.append("\u2002${restaurantJoinVipEntity.vipText}")
            }
        }

        // Returns an immutable copy of the built text with its icon spans.
        return SpannedString(spannable)
    }


}
