/*
 * Supplies the concrete coupon expiry marquee: an adapter that inflates one text row per coupon,
 * and the per-tick refresh that rewrites a row's text. Both paths build the text through
 * getCouponExpireInfo, so the first bind and every one-second update look the same.
 */
package com.ca.jalvabex.other.bottomview.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.other.R
import ca.jalvabex.android.widgets.marqueen.MarqueeView
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import com.ca.jalvabex.model.home.CouponExpireComponentActivityBean

/**
 * @Description  首页底部 优惠券(多张) 到期提醒View
 */
class HomeBottomChCouponExpireMarqueeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HomeBottomBaseCouponExpireMarqueeView(context, attrs) {

    override fun getMarqueeAdapter(dataList: List<CouponExpireComponentActivityBean>): MarqueeAdapter {
        return ChCouponExpireMarqueeAdapter(dataList)
    }

    /**
     * Called by the base class on each timer tick; a null child, or a child without
     * tv_expire_info, is left unchanged.
     */
    override fun updateTimeInfo(childView: View?, data: CouponExpireComponentActivityBean) {
        val expireInfoView = childView?.findViewById<TextView>(R.id.tv_expire_info)
        expireInfoView?.text = getCouponExpireInfo(data)
    }

    private fun getCouponExpireInfo(data: CouponExpireComponentActivityBean): SpannedString{
        val countDownText= SpannableStringBuilder()
        if (data.content.isNotNullOrEmptyOrBlank()){
            countDownText.append(data.content.getFTHtmlFormatValue())
        }
        // The remaining time is recomputed from the clock on every call. Once it reaches zero, or
        // the expiry is missing, only the content text is shown. For example, 90,000 ms left
        // appends the label and 00:01:30 in a color span.
        val countDownTime = (data.expireTime ?: 0) - System.currentTimeMillis()
        val endEpTime = countDownTime > 0
        if(endEpTime){
            countDownText.append("，")
            countDownText.append(context.getString(R.string.ui_expiry_discount_time_left))
            val colorSpan = ForegroundColorSpan(getCompatColor(
                    context,
                    R.color.common_color_FE3810
            ))
            countDownText.append(getExpireTime(countDownTime), colorSpan, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return SpannedString(countDownText)
    }

    inner class ChCouponExpireMarqueeAdapter(val dataList: List<CouponExpireComponentActivityBean>) :
        MarqueeAdapter() {

        override fun onCreateView(context: Context, mParent: MarqueeView, position: Int): View {
            // Inflated without a parent view; the text is set separately in onBindView.
            return LayoutInflater.from(context).inflate(
                    R.layout.home_bottom_ch_coupon_expire_marquee_layout,
                    null
            )
        }

        override fun onBindView(view: View, position: Int) {
            val expireInfoView = view.findViewById<TextView>(R.id.tv_expire_info)
            // Positions past the list leave the inflated row's text unchanged.
            val data = dataList.getOrNull(position)
            if (data != null){
                expireInfoView.text = getCouponExpireInfo(data)
            }
        }

        override fun getCount(): Int = dataList.size
    }
}
