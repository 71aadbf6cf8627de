/*
 * Shows the mini shop cart price in one of three layouts, chosen in priority order from a
 * MiniShopCartBean. createViewBinding, initViews and initData override KTXSupportLinearLayout
 * hooks. initData hides the whole view for null data and otherwise hands off to
 * initPriceAndDashPrice. A non-blank estimatePriceV2 wins first. A non-blank totalDiscountPrice
 * comes next, and otherwise the plain price row is used. In both coupon layouts the dash price is
 * hidden whenever the cached language is Chinese.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

import androidx.core.view.isVisible

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayout
import ca.jalvabex.common.ktx.getInflater

import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.MiniShopCardPriceViewLayoutBinding
import com.ca.jalvabex.domain.restaurant.ktx.getEstimatePrice

class MiniShopCartPriceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : KTXSupportLinearLayout<MiniShopCardPriceViewLayoutBinding,
        MiniShopCartBean>(context, attrs, defStyleAttr) {

    override fun createViewBinding(): MiniShopCardPriceViewLayoutBinding {
        return MiniShopCardPriceViewLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * Null hides the view, and non-null data shows it again, so a view reused after empty data
     * recovers.
     */
    override fun initData(data: MiniShopCartBean?) {
        if (data == null) {
            isVisible = false
            return
        }
        isVisible = true
        initPriceAndDashPrice(data)
    }

    private fun initPriceAndDashPrice(data: MiniShopCartBean) {
        // Branch 1: an estimate price shows the coupon layout with its description and the
        // formatted estimatePriceV2. It takes priority even when totalDiscountPrice is also set.
        val isEstimatePriceNotEmpty = data.estimatePriceV2.isNotNullOrEmptyOrBlank()
        viewBinding.apply {
            if (isEstimatePriceNotEmpty) {
                clCouponAppliedLayout.isVisible = true
                llPrice.isVisible = false
                tvCouponAppliedPriceDesc.isVisible = true
                tvCouponAppliedPrice.text =
                    getEstimatePrice(data.currency, data.estimatePriceV2, 16, 22)
                tvCouponAppliedPriceDiscount.text = data.totalDiscountPrice
                //中文语言下要隐藏划线价 其他语言下要显示
                if (!InternationalLanguageManager
                        .instance.isCachedChineseLanguage(
                            FTApplication.getApp() as Context
                        )
                ) {
                    // Outside Chinese, the dash price is shown only when it has text; its text is
                    // assigned regardless.
                    couponAppliedDashPrice.isVisible =
                        data.dashPrice.isNotNullOrEmptyOrBlank()
                    couponAppliedDashPrice.text = data.dashPrice
                } else {
                    couponAppliedDashPrice.isVisible = false
                }
                // Returning here stops the later branches from resetting the visibility just set.
                return
            }
            // Branch 2: with no estimate but a discount, the coupon layout is reused without its
            // description, and it formats data.price instead of estimatePriceV2.
            if (data.totalDiscountPrice.isNotNullOrEmptyOrBlank()) {
                clCouponAppliedLayout.isVisible = true
                llPrice.isVisible = false
                tvCouponAppliedPriceDesc.isVisible = false
                tvCouponAppliedPrice.text =
                    getEstimatePrice(data.currency, data.price, 16, 22)
                tvCouponAppliedPriceDiscount.text = data.totalDiscountPrice
                //中文语言下要隐藏划线价 其他语言下要显示
                if (!InternationalLanguageManager
                        .instance
                        .isCachedChineseLanguage(FTApplication.getApp() as Context)) {
                    couponAppliedDashPrice.isVisible =
                        data.dashPrice.isNotNullOrEmptyOrBlank()
                    couponAppliedDashPrice.text = data.dashPrice
                } else {
                    couponAppliedDashPrice.isVisible = false
                }
                return
            }
            // Branch 3: with both estimate and discount blank, only the plain price row shows, and
            // the dash price appears beside it when present, whatever the language.
            clCouponAppliedLayout.isVisible = false
            llPrice.isVisible = true
            priceTv.text = data.price
            dashPriceTv.isVisible = data.dashPrice.isNotNullOrEmptyOrBlank()
            dashPriceTv.text = data.dashPrice
        }
    }
}
