/*
 * Supplies an English marquee whose rows show HTML-formatted coupon text and a countdown to
 * expiry. The inner adapter inflates one row per list item and binds it. updateTimeInfo rewrites
 * an existing row with the same formatting. Both paths build the countdown with
 * getCutdownTimeInfo, which gives empty text once expireTime has passed.
 */
package com.ca.jalvabex.other.bottomview.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import ca.jalvabex.android.other.R
import ca.jalvabex.android.widgets.marqueen.MarqueeView
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getFTHtmlFormatValue

import com.ca.jalvabex.model.home.CouponExpireComponentActivityBean

class HomeBottomEnCouponExpireMarqueeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    HomeBottomBaseCouponExpireMarqueeView(context, attrs) {

    /**
     * It is inner so it can call the outer getCutdownTimeInfo.
     */
    inner class EnCouponExpireMarqueeAdapter(val dataList: List<CouponExpireComponentActivityBean>) :
        MarqueeView.MarqueeAdapter() {
        override fun onCreateView(context: Context?, mParent: MarqueeView?, position: Int): View {
            // With a null parent, the layout_ attributes on the row's root in the XML are not
            // applied.
            return LayoutInflater.from(context)
                .inflate(R.layout.home_bottom_en_coupon_expire_marquee_layout, null)
        }

        override fun onBindView(view: View, position: Int) {
            val tvExpireInfo = view.findViewById<TextView>(R.id.tv_expire_info)
            val tvExpireTime = view.findViewById<TextView>(R.id.tv_expire_time)
            // An out-of-range position leaves the row as it was, keeping any earlier text.
            dataList.getOrNull(position)?.let {
                tvExpireInfo.text = it.content.getFTHtmlFormatValue()
                tvExpireTime.text = getCutdownTimeInfo(it)
            }
        }

        override fun getCount(): Int = dataList.size

    }

    override fun updateTimeInfo(childView: View?, data: CouponExpireComponentActivityBean) {
        val tvExpireInfo = childView?.findViewById<TextView>(R.id.tv_expire_info)
        tvExpireInfo?.text = data.content.getFTHtmlFormatValue()
        val tvExpireTime = childView?.findViewById<TextView>(R.id.tv_expire_time)
        tvExpireTime?.text = getCutdownTimeInfo(data)
    }

    private fun getCutdownTimeInfo(data: CouponExpireComponentActivityBean): SpannedString {
        val spannableStringBuilder = SpannableStringBuilder();
        // A null expireTime counts as 0, so the interval is negative and the result is empty.
        // Example: expireTime = now + 90000 gives interval 90000, so the text is built.
        val interval = (data.expireTime ?: 0L) - System.currentTimeMillis()
        if (interval > 0) {
            spannableStringBuilder.append(context.getString(R.string.ui_expiry_discount_time_left))
            // Non-breaking spaces keep the label, the time and the trailing text from being split
            // across lines.
            spannableStringBuilder.append("\u00A0")
            val alertColorSpan =
                ForegroundColorSpan(
                    context.getCompatColor(R.color.common_color_FE3810)
                )
            // Only the time is colored. For example, with a 9-character label plus the space,
            // parseStart is 10 and parseEnd is 10 plus the length of the time text.
            val parseStart = spannableStringBuilder.length
            spannableStringBuilder.append(getExpireTime(interval))
            val parseEnd = spannableStringBuilder.length
            // INCLUSIVE_EXCLUSIVE colors text inserted at parseStart but not text appended at
            // parseEnd, so the trailing label stays uncolored.
            spannableStringBuilder.setSpan(
                alertColorSpan,
                parseStart,
                parseEnd,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.append("\u00A0")
            spannableStringBuilder.append(context.getString(R.string.ui_expiry_discount_time_right))
        }
        // Returns an immutable copy, which is empty when the coupon has expired.
        return SpannedString(spannableStringBuilder)
    }

    override fun getMarqueeAdapter(dataList: List<CouponExpireComponentActivityBean>): MarqueeView.MarqueeAdapter {
        return EnCouponExpireMarqueeAdapter(dataList = dataList)
    }
}
