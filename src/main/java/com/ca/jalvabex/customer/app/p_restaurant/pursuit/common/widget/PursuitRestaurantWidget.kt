/*
 * Order page card with a title, an optional "more" link, a horizontal shop list and a countdown.
 * bindData stores the bean, so every click callback reports that bean's type. The "more" link and
 * the adapter's more item both go to onMoreClick. A new countdown timer is created on each bind,
 * and the timer is cancelled when the view is detached.
 */
package com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.adapter.PursuitRestaurantWidgetAdapter
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.model.PursuitRestWidgetBean
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean
import com.ca.jalvabex.customer.databinding.PursuitRestaurantWidgetLayoutBinding
import com.jalvabex.utils.DateUtils

/**
 * @Description: 订单页找回走失的店铺卡片：倒计时、店铺横向列表和"更多"
 */
class PursuitRestaurantWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * In both callbacks, type is the type of the bean bound when the click happens, not when the
     * listener was set.
     */
    interface PursuitWidgetListener {
        fun onMoreClick(type: String?)
        fun restItemClick(data: RestaurantListItemBean, type: String?)
    }

    private val viewBinding = PursuitRestaurantWidgetLayoutBinding.inflate(LayoutInflater.from(context), this)
    private val adapter = PursuitRestaurantWidgetAdapter()
    private var listener: PursuitWidgetListener? = null
    private var data: PursuitRestWidgetBean? = null
    private var countDownTimer: CountDownTimer? = null

    init {
        viewBinding.rvRestaurant.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvRestaurant.adapter = adapter
        // A more item or a null item is treated as a click on "more". Only a real shop item
        // reaches restItemClick.
        adapter.setItemClickListener { item, isMore ->
            if (isMore || item == null) {
                listener?.onMoreClick(data?.type)
            } else {
                listener?.restItemClick(item, data?.type)
            }
        }
        viewBinding.tvWidgetMore.onNoDoubleClickListener {
            listener?.onMoreClick(data?.type)
        }
    }

    fun setListener(listener: PursuitWidgetListener?) {
        this.listener = listener
    }

    /**
     * The card shows only with shops; the countdown runs to the bean's timestamp by the server clock.
     */
    fun bindData(data: PursuitRestWidgetBean?, orderSn: String?) {
        // The bean is stored before the empty check, so clicks made after the card is hidden read
        // the newest bean.
        this.data = data
        val shops = data?.shops
        if (shops.isNullOrEmpty()) {
            isVisible = false
            return
        }
        isVisible = true
        viewBinding.tvWidgetTitle.text = context.getString(
            if (data.isPursuit()) R.string.pursuit_rest_landing_title else R.string.pursuit_rest_again_title
        )
        // The more link is hidden when its title is null or blank.
        viewBinding.tvWidgetMore.isVisible = !data.more?.title.isNullOrBlank()
        viewBinding.tvWidgetMore.text = data.more?.title
        adapter.setNewData(shops, data.more)
        // Cancels the earlier timer so that two timers never update the same countdown view.
        countDownTimer?.cancel()
        // Remaining time is the bean's timestamp, passed through DateUtils.getThirteenTimeStamp,
        // minus the server clock, or the device clock when there is no server time. Example: a
        // target 60,000 ms past the server time gives a 60-second countdown that ticks each
        // second. A null timestamp is passed in as 0.
        val pastTime = DateUtils.getThirteenTimeStamp(data.timestamp ?: 0L) -
                (ApplicationMemory.getInstance().serverTimeStamp ?: System.currentTimeMillis())
        // When no time is left, the countdown view is hidden and no timer starts. Any earlier
        // timer was already cancelled above.
        viewBinding.countDownView.isVisible = pastTime > 0
        if (pastTime > 0) {
            countDownTimer = object : CountDownTimer(pastTime, TIME_INTERVAL) {
                override fun onTick(millisUntilFinished: Long) {
                    viewBinding.countDownView.updateData(millisUntilFinished)
                }

                // Nothing happens on finish, so the view keeps its last tick value.
                override fun onFinish() {
                }
            }.start()
        }
    }

    /**
     * A white rounded card behind the widget.
     */
    fun setBackageView() {
        background = shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = 8f.dp2px()
            setColor(ContextCompat.getColor(context, R.color.common_color_FFFFFF))
        }
    }

    /**
     * Stops ticks into a detached view. Attaching again does not restart the timer; only a new
     * bindData call does.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.cancel()
    }

    companion object {
        private const val TIME_INTERVAL = 1000L
    }
}
