/*
 * Renders the quantity stepper, the add-to-cart button and the price and dash price of the
 * attributes sheet, and reports taps to a GoodsAttributesPriceCardListener. Each tap reads the
 * count currently shown in tvGoodsAttributesNumber and hands it over; the view never changes that
 * count itself, so the caller must push new values back through updateGoodsNumber or
 * updateGoodsCartCountView. initData only sets the button and plus-icon states from the view
 * model. updateGoodsPrice stores the latest totals, which getGoodAttributesPriceModel later wraps.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.ch.view.widgets

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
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
import com.ca.jalvabex.customer.app.restaurantdetail.getSmallCurrencyBigPrice
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.databinding.GoodsAttributesPriceCardLayoutBinding
import com.ca.jalvabex.model.good.GoodsDetailAttrEntity
import com.ca.jalvabex.model.good.ValuesBean
import java.math.BigDecimal

/**
 * Tip: 选详 --- 商品计数与加入购物车
 */
class ChGoodsAttributesPriceCardView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : KTXSupportConstraintLayout<GoodsAttributesPriceCardLayoutBinding, GoodsAttributesPriceCardViewModule>(
        context, attrs
) {

    override fun createViewBinding(): GoodsAttributesPriceCardLayoutBinding {
        return GoodsAttributesPriceCardLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Null until setGoodsAttributesTitleCardListener runs; taps before then reach no one.
     */
    private var listener: GoodsAttributesPriceCardListener? = null
    /**
     * Only updateGoodsPrice writes these, and both start at zero, so the price model built before
     * the first price update holds zeros.
     */
    private var totalPrice: BigDecimal = BigDecimal.ZERO
    private var totalDashPrice: BigDecimal = BigDecimal.ZERO

    override fun initViews() {
        // The quantity area gets a filled rectangle with 10dp rounded corners in the common light
        // gray color.
        viewBinding.clGoodsAttributesNumberView.background = shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            color = ContextCompat.getColor(context, R.color.common_color_F7F7F7)
            cornerRadius = 10f.dp2px()
        }
        viewBinding.tvGoodsDetailAddCard.onNoDoubleClickListener {
            // With no view data bound yet, the add-to-cart tap is ignored.
            viewData?.let {
                // The count comes from the displayed text, so it is whatever value the caller last
                // wrote there.
                val currentCount = viewBinding.tvGoodsAttributesNumber.text.toString().toInt2()
                // A null couldCommitOrder lets the click through, matching initData showing the
                // button as selected for null.
                if (it.couldCommitOrder != false) {
                    listener?.onJoinOrUpdateCartClick(currentCount)
                }
            }
        }
        viewBinding.ivGoodsAttributesAddIcon.onNoDoubleClickListener {
            val currentCount = viewBinding.tvGoodsAttributesNumber.text.toString().toInt2()
            // Only the shown count is reported; the listener decides the new quantity and must
            // write it back.
            listener?.onAddCartClick(currentCount)
        }
        viewBinding.ivGoodsAttributesReduceIcon.onNoDoubleClickListener {
            val currentCount = viewBinding.tvGoodsAttributesNumber.text.toString().toInt2()
            listener?.onReduceCartClick(currentCount)
        }
    }

    override fun initData(data: GoodsAttributesPriceCardViewModule?) {
        data?.let {
            // The button shows as selected unless couldCommitOrder is explicitly false.
            viewBinding.tvGoodsDetailAddCard.isSelected = it.couldCommitOrder ?: true
            val isProductCoupon = it.isProductCoupon == true
            // A product coupon (isProductCoupon true) turns the plus icon unselected and
            // unclickable; a null or false value enables it.
            viewBinding.ivGoodsAttributesAddIcon.isSelected = !isProductCoupon
            viewBinding.ivGoodsAttributesAddIcon.isClickable = !isProductCoupon
        }
    }

    /**
     * 更新商品数量
     */
    fun updateGoodsCartCountView(isModify: Boolean, goodsDetailBean: GoodsDetailsBean) {
        // With isModify the field shows minCount, otherwise goodsMin; both come from the same
        // bean.
        viewBinding.tvGoodsAttributesNumber.text = goodsDetailBean.run {
            if (isModify) minCount.toString() else goodsMin.toString()
        }
        // A blank or missing label leaves the previously shown label untouched.
        if (goodsDetailBean.countLabel.isNotNullOrEmptyOrBlank()) {
            viewBinding.tvGoodsAttributesLabel.text = goodsDetailBean.countLabel
        }
    }

    /**
     * 更新加入购物车的提示信息
     */
    fun updateGoodsJoinOrUpdateCartMessage(message: String) {
        viewBinding.tvGoodsDetailAddCard.text = message
    }

    /**
     * 更新商品数量
     */
    fun updateGoodsNumber(number: Int) {
        viewBinding.tvGoodsAttributesNumber.text = number.toString()
    }

    fun updateGoodsPrice(
            currency: String?,
            price: BigDecimal,
            dashPrice: BigDecimal
    ) {
        // Stored before rendering so getGoodAttributesPriceModel sees the same values that are
        // displayed.
        totalPrice = price
        totalDashPrice = dashPrice
        // A price of zero or less clears the text instead of showing a formatted zero.
        viewBinding.tvGoodsAttributesPrice.text = if (price > BigDecimal.ZERO) {
            getSmallCurrencyBigPrice(
                    currency, price.toPlainString(), 12, 20
            )
        } else {
            SpannableStringBuilder("")
        }

        // 划线单价
        val showDashPriceValue =
                if (dashPrice > BigDecimal.ZERO) (currency ?: "") + dashPrice.toPlainString()
                else null
        // A null currency adds no prefix, e.g. a dash price of 8.5 shows as "8.5".
        viewBinding.tvGoodsAttributesDashPrice.text = showDashPriceValue
        // The strikethrough flag is added on every call, even when the view is about to be hidden.
        viewBinding.tvGoodsAttributesDashPrice.paint.flags = viewBinding.tvGoodsAttributesDashPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG

        // 显示/关闭 划线单价
        if (showDashPriceValue.isNullOrBlank())
            // Since the text is built only from a positive number, it is blank only when the dash
            // price is zero or less.
            viewBinding.tvGoodsAttributesDashPrice.visibility = View.GONE
        else
            viewBinding.tvGoodsAttributesDashPrice.visibility = View.VISIBLE
    }

    fun getGoodAttributesPriceModel(
            valuesData: ValuesBean?, attrData: GoodsDetailAttrEntity?
    ): GoodAttributesPriceModel {

        // The stored totals from the last updateGoodsPrice are combined with the given value and
        // attribute through getFinalPrice.
        return GoodAttributesPriceModel(totalPrice, totalDashPrice).getFinalPrice(
                valuesData, attrData
        )
    }

    fun setGoodsAttributesTitleCardListener(listener: GoodsAttributesPriceCardListener) {
        this.listener = listener
    }
}
