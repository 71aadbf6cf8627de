package com.talmetec.talmetec.view.checkout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.talmetec.talmetec.model.coupon.Coupon

/**
 * The old checkout's coupon banner: the coupon the cart's restaurants offer (MenuService.availableCoupon), hidden
 * when there is none.
 */
class CouponBannerView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val name = TextView(context).also { addView(it) }

    fun bind(coupon: Coupon?) {
        name.text = coupon?.displayName
        visibility = if (coupon == null) GONE else VISIBLE
    }
}
