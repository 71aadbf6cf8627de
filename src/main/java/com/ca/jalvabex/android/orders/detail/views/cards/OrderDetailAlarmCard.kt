/*
 * Card that rotates order alarm messages in a MarqueeView, with one item per alarm. Each item has
 * an icon chosen from the alarm's benefit flags and a link marker when the alarm has a
 * question-mark link. initData swaps in a fresh AlarmMarqueeAdapter for the list and starts
 * flipping only when there are two or more alarms; an empty or null list clears the marquee and
 * hides the card. A tap on an item is looked up in the card's viewData and passed to the
 * OrderAlarmListener only when that item has a link. Flipping stops when the view leaves the
 * window.
 */
package com.ca.jalvabex.android.orders.detail.views.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderDetailAlarmCardLayoutBinding
import ca.jalvabex.android.widgets.marqueen.MarqueeView
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayout
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.getInflater
import com.ca.jalvabex.model.order.detail.OrderDetailAlarmInfoBean
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

class OrderDetailAlarmCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportLinearLayout<OrderDetailAlarmCardLayoutBinding, List<OrderDetailAlarmInfoBean>>(
    context,
    attrs,
    defStyleAttr
) {

    fun setAlarmClickListener(orderAlarmListener: OrderAlarmListener){
        this.orderAlarmListener = orderAlarmListener
    }

    /**
     * Null until setAlarmClickListener is called; taps are dropped while it is null.
     */
    private var orderAlarmListener: OrderAlarmListener? = null

    override fun createViewBinding(): OrderDetailAlarmCardLayoutBinding {
        return OrderDetailAlarmCardLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        setPadding(dp2px(16), dp2px(14), dp2px(16), dp2px(14))
        with(viewBinding.mvAlarmView) {
            // it is the tapped item's position, used as an index into viewData; a missing bean or
            // a blank link sends nothing.
            setOnItemClickListener {
                val bean = viewData?.get(it)
                if(!(bean?.questionMarkFtLink.isNullOrEmptyOrBlank())){
                    orderAlarmListener?.onAlarmIconClick(bean?.questionMarkFtLink, bean?.title)
                }
            }
            // Sets the interval the marquee waits between flips to 5000.
            setFlipInterval(5000)
        }
    }

    override fun initData(data: List<OrderDetailAlarmInfoBean>?) {
        data?.takeIf { it.isNotEmpty() }?.let {
            this.visibility = View.VISIBLE
            this.viewBinding.mvAlarmView.setMarqueeAdapter(AlarmMarqueeAdapter(it))
            // A single alarm stays still: two alarms start flipping, while one alarm calls
            // stopFlipping.
            if(it.size > 1){
                this.viewBinding.mvAlarmView.startFlipping()
            } else {
                this.viewBinding.mvAlarmView.stopFlipping()
            }
        } ?: run {
            // An empty adapter is set before hiding, so no stale alarms remain if the card is
            // shown again later.
            this.viewBinding.mvAlarmView.setMarqueeAdapter(AlarmMarqueeAdapter(emptyList()))
            this.viewBinding.mvAlarmView.stopFlipping()
            this.visibility = View.GONE
        }
    }

    private inner class AlarmMarqueeAdapter(private val data: List<OrderDetailAlarmInfoBean>) :
        MarqueeView.MarqueeAdapter() {

        override fun onCreateView(context: Context?, parent: MarqueeView?, position: Int): View {
            // The view is inflated with a null parent, so the inflater does not apply the root's
            // XML layout parameters.
            return LayoutInflater.from(this@OrderDetailAlarmCard.context)
                .inflate(R.layout.order_detail_alarm_item_layout, null)
        }

        override fun onBindView(view: View, position: Int) {
            val info = data[position]
            view.findViewById<AppCompatTextView>(R.id.tv_alarm_content).text =
                info.content.getFTHtmlFormatValue()
            view.findViewById<View>(R.id.ll_track).visibility = if(info.questionMarkFtLink.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
            // Mobile protection takes precedence over privacy packaging when both are set;
            // otherwise the generic prompt icon is used.
            val alarmTypeIcon = when {
                info.isMobileProtection -> R.drawable.order_detail_benefit_mobile_protection_icon
                info.isPrivacyPackaging -> R.drawable.order_detail_benefit_privacy_packaging_icon
                else -> R.drawable.order_detail_icon_prompt
            }
            view.findViewById<AppCompatImageView>(R.id.iv_alarm_type).setImageResource(alarmTypeIcon)
        }

        override fun getCount(): Int {
            return data.size
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops flipping once the card leaves the window, pairing with the startFlipping call in
        // initData.
        viewBinding.mvAlarmView.stopFlipping()
    }

    /**
     * Receives the tapped alarm's link and title; the types allow both to be null.
     */
    fun interface OrderAlarmListener {
        fun onAlarmIconClick(linkUrl: String?, title:String?)
    }
}
