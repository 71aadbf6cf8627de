package com.ca.jalvabex.coupon.supers.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import ca.jalvabex.android.coupon.databinding.CouponSuperCouponMultipleViewBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import com.ca.jalvabex.model.coupon.Coupon

/**
 * The restaurant landing page's list of super coupons. A tap on a coupon's use area reports its
 * position and coupon.
 */
class SuperCouponMultipleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<CouponSuperCouponMultipleViewBinding, MutableList<Coupon>>(context, attrs, defStyleAttr) {

    private val couponAdapter by lazy { SuperCouponNormalAdapter() }
    private var useCouponBlock: ((Int, Coupon) -> Unit)? = null

    // Kept for the landing page's boost entry; this list holds coupons only, so nothing calls it.
    private var dailyBoostClickBlock: ((Int, String) -> Unit)? = null

    override fun createViewBinding(): CouponSuperCouponMultipleViewBinding =
        CouponSuperCouponMultipleViewBinding.inflate(context.getInflater(), this)

    override fun initViews() {
        viewBinding.rvCouponView.layoutManager = LinearLayoutManager(context)
        viewBinding.rvCouponView.adapter = couponAdapter
        couponAdapter.setUseCouponBlock { position ->
            couponAdapter.getData().getOrNull(position)?.let { useCouponBlock?.invoke(position, it) }
        }
    }

    override fun initData(data: MutableList<Coupon>?) {
        couponAdapter.submitList(data?.toList())
    }

    fun setCouponUseBlock(block: ((Int, Coupon) -> Unit)?) {
        useCouponBlock = block
    }

    fun setDailyBoostClickBlock(block: ((Int, String) -> Unit)?) {
        dailyBoostClickBlock = block
    }

    /**
     * Replaces one coupon, for example after it was used, and rebinds only that row.
     */
    fun updateViewData(data: Coupon, position: Int) {
        val list = couponAdapter.getData().toMutableList()
        if (position !in list.indices) return
        list[position] = data
        couponAdapter.submitList(list)
    }
}
