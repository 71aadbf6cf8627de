/*
 * Inflates a divider layout into itself and configures it from an optional
 * GuideRedPackageDividerViewModel. initViews sets wrap-content width, match-parent height and 28
 * dp horizontal padding. initData replaces that padding with the model's offset on both sides and
 * picks one of two arrow icons, or hides the view when the model is null.
 */
package com.ca.jalvabex.customer.widget.guideredpackage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.coupon.R
import ca.jalvabex.android.coupon.databinding.CouponGuideRedPackageDividerLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout

class GuideRedPackageDividerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    KTXSupportConstraintLayout<CouponGuideRedPackageDividerLayoutBinding, GuideRedPackageDividerViewModel>(context, attrs, defStyleAttr) {

    override fun createViewBinding(): CouponGuideRedPackageDividerLayoutBinding {
        // The two-argument inflate attaches the layout's views directly to this view.
        return CouponGuideRedPackageDividerLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        setPadding(28.dp2px(), 0, 28.dp2px(), 0)
    }

    override fun initData(data: GuideRedPackageDividerViewModel?) {
        data?.let {
            visibility = VISIBLE
            // With the default offset of 9, the padding becomes 9 dp per side instead of 28.
            setPadding(it.offset.dp2px(), 0, it.offset.dp2px(), 0)
            viewBinding.ivSpace.setImageResource(if(it.singleRedPackage) R.drawable.coupon_double_arrow_guide_red_package_icon else R.drawable.coupon_arrow_guide_space_red_package_icon)
        } ?: kotlin.run {
            visibility = GONE
        }
    }
}
