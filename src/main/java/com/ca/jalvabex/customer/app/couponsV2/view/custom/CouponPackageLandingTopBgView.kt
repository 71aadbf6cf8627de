/*
 * A header block that shows a package's title and subtitle and marks the background container as
 * selected for VIP packages. It keeps no data of its own; each non-null updateView call rewrites
 * all three values.
 */
package com.ca.jalvabex.customer.app.couponsV2.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.ca.jalvabex.customer.databinding.CouponPackageTopBgLayoutBinding
import com.ca.jalvabex.model.coupon.CouponPackageDetailBean
import com.ca.jalvabex.model.coupon.isVipPackage

class CouponPackageLandingTopBgView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {
    private lateinit var viewBinding: CouponPackageTopBgLayoutBinding

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        viewBinding = CouponPackageTopBgLayoutBinding.inflate(
                LayoutInflater.from(context), this, true
        )
    }

    fun updateView(data: CouponPackageDetailBean?) {
        // A null bean leaves the previous texts and selected state in place rather than clearing
        // them.
        if (data == null) return
        viewBinding.tvPackageTitle.text = data.title
        viewBinding.tvPackageDesc.text = data.subTitle
        // The selected state lets the container's background switch to its VIP variant.
        viewBinding.clBgContent.isSelected = data.isVipPackage()
    }

}
