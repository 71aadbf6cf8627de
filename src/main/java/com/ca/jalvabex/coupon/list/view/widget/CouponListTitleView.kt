/*
 * Shows the coupon list title bar and passes taps on its back, rule and enter-code views to one
 * registered CouponListTitleListener. The binding is inflated into this layout, the click handlers
 * are attached in initViews, and initData does nothing. Any tap that comes before a listener is
 * set is dropped.
 */
package com.ca.jalvabex.coupon.list.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import ca.jalvabex.android.coupon.databinding.CouponListTitleLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.onNoDoubleClickListener

/**
 * description: 优惠券列表页共用标题栏
 */
class CouponListTitleView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<CouponListTitleLayoutBinding, Void>(context, attrs, defStyleAttr) {

    private var listener: CouponListTitleListener? = null

    override fun createViewBinding(): CouponListTitleLayoutBinding {
        return CouponListTitleLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        viewBinding.ivCouponListLeftBack.onNoDoubleClickListener {
            listener?.onClickBack()
        }
        viewBinding.tvCouponListRule.onNoDoubleClickListener {
            listener?. onClickRule()
        }
        viewBinding.tvCouponListEnterCode.onNoDoubleClickListener {
            listener?. onClickEnterCode()
        }
    }

    override fun initData(data: Void?) {
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    fun setCouponListTitleListener(listener: CouponListTitleListener) {
        this.listener = listener
    }
}
