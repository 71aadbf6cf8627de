package com.talmetec.talmetec.view.couponitem

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.talmetec.talmetec.R
import com.talmetec.talmetec.model.coupon.RestaurantPromoInfo
import com.talmetec.talmetec.util.ktExt.dp

/** One of a coupon's restaurant promotion tags (at most two under the coupon): the promotion's label. */
class CouponTagView(context: Context) : AppCompatTextView(context) {

    init {
        gravity = Gravity.CENTER
        val padding = dp(4f)
        setPadding(padding * 2, padding, padding * 2, padding)
        setTextColor(ContextCompat.getColor(context, R.color.chow_primary))
    }

    fun setData(info: RestaurantPromoInfo) {
        text = info.getDisplayLabel()
    }
}
