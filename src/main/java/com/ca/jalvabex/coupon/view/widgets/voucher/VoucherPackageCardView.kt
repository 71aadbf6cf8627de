/*
 * Fills a voucher-package card from VoucherPackagesBean, or hides it with GONE when the data is
 * null. The headline is a title template with a placeholder that is replaced by the estimated
 * discount price in red. Description, total, overlay text and a surprise-discount badge are filled
 * next, and the bean is then passed to the nested voucher view.
 */
package com.ca.jalvabex.coupon.view.widgets.voucher

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.coupon.R
import ca.jalvabex.android.coupon.databinding.CouponVoucherPackageCardViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.domain.restaurant.ktx.getEstimatePrice
import com.ca.jalvabex.model.coupon.VoucherPackagesBean

class VoucherPackageCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<CouponVoucherPackageCardViewLayoutBinding, VoucherPackagesBean>(
    context,
    attrs,
    defStyleAttr
) {

    override fun createViewBinding(): CouponVoucherPackageCardViewLayoutBinding {
        return CouponVoucherPackageCardViewLayoutBinding.inflate(
            LayoutInflater.from(context), this
        )
    }

    override fun initViews() {

    }

    override fun initData(data: VoucherPackagesBean?) {
        data?.let { bean ->
            visibility = View.VISIBLE
            viewBinding.apply {
                // This is a SpannableStringBuilder; getDiscountTitleString colours it and puts it
                // into the headline.
                val totalDiscountPriceStr = getEstimatePrice(
                    bean.currency,
                    bean.orderDiscountPrice,
                    14,
                    24
                )

                tvTitleDiscount.apply {
                    // If the bean has no formatPurchaseTitle, the module's default discount-title
                    // string is used as the template.
                    val placeHolderStr = bean.formatPurchaseTitle
                        ?: context.getString(R.string.coupon_voucher_package_discount_title)

                    text = getDiscountTitleString(
                        placeHolderStr,
                        R.string.vip_logo_place_holder,
                        totalDiscountPriceStr
                    )
                }

                tvVoucherPackageDesc.text = bean.packageExplainV2
                tvVoucherTotalPrice.text = bean.packageTotalAmountTitle

                tvVoucherPackageSurpriseDiscount.apply {
                    // The badge shows only when surpriseDiscount has non-blank text. Its 4dp
                    // rounded background is rebuilt on every bind.
                    visibility =
                        bean.surpriseDiscount.takeIf { it.isNotNullOrEmptyOrBlank() }?.let { View.VISIBLE } ?: View.GONE

                    background = shapeDrawable {
                        setColor(ContextCompat.getColor(context, R.color.common_color_FFEEEB))
                        cornerRadius = dp2px(4f)
                    }
                    text = bean.surpriseDiscount
                }

                tvVoucherPackageOverlayExplain.text = bean.overlayExplain
                viewVoucherPackage.updateViewWithData(bean)
            }
        } ?: run {
            visibility = View.GONE
        }
    }

    /**
     * A null or blank formatString gives the plain price text with no colour. Otherwise, every
     * occurrence of the placeholder resource's text in the template becomes the coloured price. If
     * the template has no placeholder, it comes back unchanged and the price does not appear.
     */
    private fun getDiscountTitleString(
        formatString: String?, placeHolderStr: Int, priceString: SpannableStringBuilder
    ): CharSequence {

        return formatString?.let {

            formatString.takeIf { it.isNotNullOrEmptyOrBlank() }?.let {
                // setSpan changes the caller's builder in place and covers it from 0 to its
                // length, so the whole price is coloured.
                priceString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.common_color_FE3810)),
                    0,
                    priceString.length,
                    SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                TextUtils.replace(
                    it, arrayOf(context.getString(placeHolderStr)), arrayOf<CharSequence>(
                        priceString
                    )
                )
            }
        } ?: kotlin.run {
            priceString.toString()
        }
    }
}
