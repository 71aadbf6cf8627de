/*
 * Renders a rounded white voucher price card with a quantity stepper. initData fills in the price,
 * either a promotion tag or a discount, the dash price, the package name, the service and the rule
 * from the module. The minus and plus buttons change the quantity shown in tvVoucherPriceNumber
 * and report it to the registered listener. That TextView's text is the only quantity state: the
 * buttons and getNumber all parse it, so anything else that writes to it changes what they read.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.toInt2
import com.ca.jalvabex.domain.restaurant.ktx.getEstimatePrice
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.VoucherDetailViewPriceCardLayoutBinding

class VoucherDetailPriceCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : KTXSupportLinearLayoutCompat<VoucherDetailViewPriceCardLayoutBinding, VoucherDetailPriceCardViewModule>(context, attrs) {
    /**
     * Optional and set through setVoucherDetailPriceCardListener; while it is null, quantity
     * changes are not reported.
     */
    private var listener: VoucherDetailPriceCardListener? = null
    /**
     * Built on the first initData call and reused on later calls, as oneReturnDrawable is for the
     * promotion tag.
     */
    private val whiteBgDrawable by lazy {
        shapeDrawable {
            color = ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_FFFFFF)
            shape = GradientDrawable.RECTANGLE
            cornerRadius = dp2px(12f)
        }
    }
    private val oneReturnDrawable by lazy {
        shapeDrawable {
            color = ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_FE6149)
            shape = GradientDrawable.RECTANGLE
            cornerRadius = dp2px(4f)
        }
    }

    override fun createViewBinding() =
        VoucherDetailViewPriceCardLayoutBinding.inflate(LayoutInflater.from(context), this)

    override fun initViews() {
        orientation = VERTICAL
        // Decrements but clamps at 1: text 3 gives 2, while text 1 gives 0, which is coerced back
        // to 1. The listener is called even when the value stays at 1.
        viewBinding.tvVoucherPriceReduce.onNoDoubleClickListener {
            val result = (viewBinding.tvVoucherPriceNumber.text.toString().toInt2(0) - 1).coerceAtLeast(1)
            viewBinding.tvVoucherPriceNumber.text = result.toString()
            listener?.changeNumberCallBack(result)
        }
        viewBinding.tvVoucherPriceAdd.onNoDoubleClickListener {
            // Plus has no upper limit here; the quantity starts at 1 (its layout's text), so the
            // first tap shows 2.
            val result = viewBinding.tvVoucherPriceNumber.text.toString().toInt2(0) + 1
            viewBinding.tvVoucherPriceNumber.text = result.toString()
            listener?.changeNumberCallBack(result)
        }
    }

    /**
     * The background is applied even when data is null; in that case the texts keep whatever they
     * held before.
     */
    override fun initData(data: VoucherDetailPriceCardViewModule?) {
        background = whiteBgDrawable
        data?.let {
            viewBinding.tvVoucherPricePrice.text = getEstimatePrice(ApplicationMemory.getInstance().getPriceUnit(),it.price,14,30)

            // The promotion tag and the discount are mutually exclusive. A non-blank tag is shown
            // and the discount hidden; otherwise the discount is shown and the tag hidden.
            if (it.promotionTag.isNotNullOrEmptyOrBlank()){
                viewBinding.tvVoucherDiscountOneReturn.visibility = View.VISIBLE
                viewBinding.tvVoucherDiscountOneReturn.text = it.promotionTag
                viewBinding.tvVoucherDiscountOneReturn.background = oneReturnDrawable
                viewBinding.tvVoucherPriceDiscount.visibility = View.GONE
            }else{
                viewBinding.tvVoucherPriceDiscount.visibility = View.VISIBLE
                viewBinding.tvVoucherPriceDiscount.text = it.discount
                viewBinding.tvVoucherDiscountOneReturn.visibility = View.GONE
            }
            // The price unit is prefixed; when dashPrice is blank this view is not written, so it
            // keeps its earlier text.
            if (it.dashPrice.isNotNullOrEmptyOrBlank()){
                viewBinding.tvVoucherPriceDashPrice.text = ApplicationMemory.getInstance().getPriceUnit() + it.dashPrice
            }

            viewBinding.tvVoucherPriceInfo.text = it.packageCouponName
            viewBinding.tvVoucherPriceServeInfo.text = it.service
            viewBinding.tvVoucherPriceRuleInfo.text= it.rule
        }
    }

    /**
     * Parses the same text the stepper writes, but passes 1 to toInt2 where the buttons pass 0.
     */
    fun getNumber() = viewBinding.tvVoucherPriceNumber.text.toString().toInt2(1)

    fun setVoucherDetailPriceCardListener(listener: VoucherDetailPriceCardListener) {
        this.listener = listener
    }

}
