/*
 * A price-and-quantity card for goods attributes. It styles the quantity box and sends add, reduce
 * and add-to-cart clicks to a registered listener, each with the quantity currently shown. The
 * quantity text is both display and state: the update methods write it and the click handlers read
 * it back. updateGoodsPrice stores the totals that getGoodAttributesPriceModel later reads, so it
 * should run first, or both totals stay zero.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.en.view.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.toInt2
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.getFinalPrice
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesPriceModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.databinding.EnGoodsAttributesPriceCardLayoutBinding
import com.ca.jalvabex.model.good.GoodsDetailAttrEntity
import com.ca.jalvabex.model.good.ValuesBean
import java.math.BigDecimal

class EnGoodsAttributesPriceCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    KTXSupportConstraintLayout<EnGoodsAttributesPriceCardLayoutBinding, EnGoodsAttributesPriceCardViewModule>(
        context,
        attrs
    ) {

    private var listener: EnGoodsAttributesPriceCardListener? = null
    /**
     * Kept only for getGoodAttributesPriceModel, and ZERO until updateGoodsPrice is called.
     */
    private var totalPrice: BigDecimal = BigDecimal.ZERO
    private var totalDashPrice: BigDecimal = BigDecimal.ZERO

    override fun createViewBinding(): EnGoodsAttributesPriceCardLayoutBinding =
        EnGoodsAttributesPriceCardLayoutBinding.inflate(LayoutInflater.from(context), this)

    override fun initViews() {
        viewBinding.clGoodsAttributesNumberView.background = shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            color = ContextCompat.getColor(context, R.color.common_color_F7F7F7)
            cornerRadius = 10f.dp2px()
        }
        viewBinding.tvGoodsDetailAddCard.onNoDoubleClickListener {
            // A null viewData blocks the click; a null couldCommitOrder lets it through, matching
            // initData showing the button as enabled for null.
            if (viewData != null && viewData?.couldCommitOrder != false) {
                // The count is parsed from the visible text, so the listener gets exactly what the
                // user sees, not a separate counter.
                val number = viewBinding.tvGoodsAttributesNumber.text.toString().toInt2()
                listener?.onJoinOrUpdateCartClick(number)
            }
        }
        viewBinding.ivGoodsAttributesAddIcon.onNoDoubleClickListener {
            val number = viewBinding.tvGoodsAttributesNumber.text.toString().toInt2()
            listener?.onAddCartClick(number)
        }
        viewBinding.ivGoodsAttributesReduceIcon.onNoDoubleClickListener {
            val number = viewBinding.tvGoodsAttributesNumber.text.toString().toInt2()
            listener?.onReduceCartClick(number)
        }
    }

    override fun initData(data: EnGoodsAttributesPriceCardViewModule?) {
        if (data == null) return
        // A null couldCommitOrder is treated as allowed, so the button is shown selected.
        viewBinding.tvGoodsDetailAddCard.isSelected = data.couldCommitOrder ?: true
        // Only an explicit true counts as a coupon; null or false leave the add icon active.
        val isProductCoupon = data.isProductCoupon == true
        viewBinding.ivGoodsAttributesAddIcon.isSelected =
            !isProductCoupon
        // Only the add icon is disabled for coupon goods; the reduce icon stays clickable.
        viewBinding.ivGoodsAttributesAddIcon.isClickable =
            !isProductCoupon
    }

    /**
     * 更新购物车中商品数
     */
    fun updateGoodsCartCountView(isModify: Boolean, goodsDetailBean: GoodsDetailsBean) {
        // isModify picks minCount; otherwise goodsMin is shown as the starting count.
        if (isModify) {
            viewBinding.tvGoodsAttributesNumber.text = goodsDetailBean.minCount.toString()
        } else {
            viewBinding.tvGoodsAttributesNumber.text = "${goodsDetailBean.goodsMin}"
        }
        // The label changes only for non-blank text, so a blank countLabel keeps the previous
        // label.
        if (goodsDetailBean.countLabel.isNotNullOrEmptyOrBlank()) {
            viewBinding.tvGoodsAttributesLabel.text = goodsDetailBean.countLabel
        }
    }

    fun updateGoodsJoinOrUpdateCartMessage(message: String) {
        // This shares the button text with updateGoodsPrice, and whichever is called last is
        // shown.
        viewBinding.tvGoodsDetailAddCard.text = message
    }

    fun updateGoodsNumber(number: Int) {
        viewBinding.tvGoodsAttributesNumber.text = "$number"
    }

    fun updateGoodsPrice(currency: String?, price: BigDecimal, dashPrice: BigDecimal) {
        totalPrice = price
        totalDashPrice = dashPrice
        // For example, currency "$" and price 12.50 give "$12.50", and a null currency gives
        // "12.50". toPlainString prints 1E+3 as 1000, not in exponent form.
        viewBinding.tvGoodsDetailAddCard.text = context.getString(R.string.good_attributes_add_to_cart,
            "${currency ?: ""}${price.toPlainString()}")
    }

    /**
     * Joins the stored totals with the chosen value and attribute through getFinalPrice.
     */
    fun getGoodAttributesPriceModel(
        valuesData: ValuesBean?,
        attrData: GoodsDetailAttrEntity?,
    ): GoodAttributesPriceModel =
        GoodAttributesPriceModel(totalPrice, totalDashPrice).getFinalPrice(valuesData, attrData)

    fun setEnGoodsAttributesPriceCardListener(listener: EnGoodsAttributesPriceCardListener) {
        this.listener = listener
    }
}
