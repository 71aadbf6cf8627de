package com.ca.jalvabex.coupon.supers.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import ca.jalvabex.android.coupon.databinding.CouponSuperCouponMultipleViewBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import com.ca.jalvabex.coupon.supers.adapter.SuperCouponListAdapter
import com.ca.jalvabex.model.coupon.Coupon
import com.ca.jalvabex.model.coupon.SuperCouponListItemData

/**
 * The restaurant landing page's list of super coupons and the daily boost card. A tap on a coupon's
 * use area reports its position and coupon; a tap on the boost card reports its position and link.
 */
class SuperCouponMultipleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<CouponSuperCouponMultipleViewBinding, MutableList<SuperCouponListItemData>>(context, attrs, defStyleAttr) {

    // Made in initViews: the base class calls it from its constructor, before this class's fields are set
    private lateinit var couponAdapter: SuperCouponListAdapter

    override fun createViewBinding(): CouponSuperCouponMultipleViewBinding =
        CouponSuperCouponMultipleViewBinding.inflate(context.getInflater(), this)

    override fun initViews() {
        couponAdapter = SuperCouponListAdapter()
        viewBinding.rvCouponView.layoutManager = LinearLayoutManager(context)
        viewBinding.rvCouponView.adapter = couponAdapter
    }

    override fun initData(data: MutableList<SuperCouponListItemData>?) {
        couponAdapter.submitList(data?.toList())
    }

    fun setCouponUseBlock(block: ((Int, Coupon) -> Unit)?) {
        couponAdapter.setUseCouponBlock { position, coupon ->
            coupon?.let { block?.invoke(position, it) }
        }
    }

    fun setDailyBoostClickBlock(block: ((Int, String) -> Unit)?) {
        couponAdapter.setDailyBoostClickBlock { position, link ->
            link?.let { block?.invoke(position, it) }
        }
    }

    /**
     * Replaces one coupon, for example after it was used, and rebinds only that row.
     */
    fun updateViewData(data: Coupon, position: Int) {
        val list = couponAdapter.data.toMutableList()
        if (position !in list.indices) return
        list[position] = SuperCouponListItemData.SuperCouponItemData(data)
        couponAdapter.submitList(list)
    }
}
