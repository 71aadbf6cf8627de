/*
 * Shows a coupon section: either an empty-state message, or a coupon list handed to multipleView
 * plus a total-count header with the number styled. Callers register three callbacks. The
 * use-coupon and daily-boost callbacks reach multipleView only inside initData, so they must be
 * set before data arrives. The display-coupon callback is read at click time. Tapping the count
 * row does nothing unless initData showed the arrow icon, which happens only for totals above 10.
 */
package com.ca.jalvabex.coupon.supers.widgets

import android.content.Context
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TypefaceSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.coupon.R
import ca.jalvabex.android.coupon.databinding.CouponSuperCouponLandingCouponViewBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ui.VerticalCenterSpan

import com.ca.jalvabex.model.coupon.Coupon
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatHelper

/**
 * 超级券商家相关联的优惠券列表View
 */
class SuperCouponRestaurantLandingCouponView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<CouponSuperCouponLandingCouponViewBinding, SuperCouponLandingCouponViewModel>(context, attrs, defStyleAttr) {

    private var useCouponBlock: ((Int, Coupon) -> Unit)? = null

    private var mStartDisplayCouponBlock: (() -> Unit)? = null

    private var mDailyBoostClickBlock: ((Int, String) -> Unit)? = null

    override fun createViewBinding(): CouponSuperCouponLandingCouponViewBinding {
        return CouponSuperCouponLandingCouponViewBinding.inflate(
            LayoutInflater.from(context), this
        )
    }

    override fun initViews() {
        // This click guard mirrors the icon rule in initData, so with a total of 10 or less, or an
        // empty list, the row ignores taps.
        viewBinding.llMyCouponNum.onNoDoubleClickListener {
            if (viewBinding.ivMyCoupon.isVisible) {
                mStartDisplayCouponBlock?.invoke()
            }
        }
    }

    override fun initData(data: SuperCouponLandingCouponViewModel?) {
        this.isVisible = true
        // A null model, a null list and an empty list all take this branch, which shows the count
        // as 0.
        if (data?.superCouponDataList?.toList().isNullOrEmpty()) {
            viewBinding.tvMyCouponNum.text = initCouponNumContent()
            viewBinding.multipleView.isVisible = false
            viewBinding.tvEmptyCoupon.isVisible = true
            viewBinding.ivMyCoupon.isVisible = false
            return
        }

        val currentCoupons = data?.superCouponDataList?.toList().orEmpty()
        // The callbacks are passed before the list update so the rebuilt items can use them;
        // setting a callback on this view later does not reach multipleView until the next
        // initData.
        viewBinding.multipleView.setCouponUseBlock(useCouponBlock)
        viewBinding.multipleView.setDailyBoostClickBlock(mDailyBoostClickBlock)
        viewBinding.multipleView.updateViewWithData(currentCoupons.toMutableList())

        viewBinding.multipleView.isVisible = true
        viewBinding.tvEmptyCoupon.isVisible = false
        // A null total falls back to the default count here.
        viewBinding.tvMyCouponNum.text = data?.totalCouponsNum?.let { initCouponNumContent(it.toString()) } ?: initCouponNumContent()
        // A total of 11 shows the icon and enables the row click, while 10 or null hides it.
        viewBinding.ivMyCoupon.isVisible = (data?.totalCouponsNum != null && data.totalCouponsNum > 10)

    }

    /**
     * Formats the count into the string resource, finds the first occurrence of the count in the
     * result and spans only those characters with vertical centering and a typeface; for "12" the
     * span runs from that index to index + 2.
     */
    private fun initCouponNumContent(couponNum: String = "0"): CharSequence {
        val content = context.getString(R.string.coupon_super_coupon_landing_num_text, couponNum)
        val spanContent = SpannableString(content)
        val couponNumStartIndex = content.indexOf(couponNum)
        val couponNumEndIndex = couponNumStartIndex + couponNum.length
        spanContent.setSpan(
            VerticalCenterSpan(dp2px(16f)),
            couponNumStartIndex,
            couponNumEndIndex,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        spanContent.setSpan(
            createCustomTypeFace(),
            couponNumStartIndex,
            couponNumEndIndex,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        return spanContent
    }

    /**
     * The TypefaceSpan constructor that takes a Typeface needs API 28, so older devices, or a null
     * bold typeface, fall back to the sans-serif family name.
     */
    private fun createCustomTypeFace(): TypefaceSpan {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TextStyleCompatHelper.typeFaceBold?.let {
                TypefaceSpan(it)
            } ?: TypefaceSpan("sans-serif")
        } else {
            TypefaceSpan("sans-serif")
        }
    }

    fun initUseCouponButtonClickListener(useCouponBlock: (Int, Coupon) -> Unit) {
        this.useCouponBlock = useCouponBlock
    }

    fun setStartDisplayCouponActivityBlock(block: () -> Unit) {
        this.mStartDisplayCouponBlock = block
    }

    fun setDailyBoostClickBlock(block: ((isClick: Int, memberMessage: String) -> Unit)?) {
        this.mDailyBoostClickBlock = block
    }

    fun updateViewData(data: Coupon, position: Int) {
        viewBinding.multipleView.updateViewData(data, position)
    }
}
