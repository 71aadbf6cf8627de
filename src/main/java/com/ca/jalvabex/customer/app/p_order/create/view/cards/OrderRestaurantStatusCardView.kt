/*
 * Shows a restaurant status banner on the order creation screen, either as a fixed title or as a
 * live countdown. initData chooses visibility and the display mode from the
 * RestaurantStatusEntity. The countdown mode starts an RxJava interval, and formatTime turns each
 * tick into HH:MM:SS text. mCountDownTimerDispose holds the running subscription, so a later
 * initData call can cancel it before starting a new timer or showing a static title.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.isShowCountDown
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.getTimeInterval
import com.ca.jalvabex.customer.databinding.OrderCreateRestaurantStatusCardLayoutBinding
import com.ca.jalvabex.model.restaurant.detail.RestaurantStatusEntity
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class OrderRestaurantStatusCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    KTXSupportConstraintLayout<OrderCreateRestaurantStatusCardLayoutBinding, RestaurantStatusEntity>(
        context,
        attrs,
        defStyleAttr
    ) {
    /**
     * Millisecond durations used to split a remaining time into hours, minutes and seconds.
     */
    private companion object {
        const val HOUR = 3600 * 1000L

        const val MINUTE = 60 * 1000L

        const val SECOND = 1000L
    }

    /**
     * The current countdown subscription, or null before any countdown has started.
     */
    private var mCountDownTimerDispose: Disposable? = null

    override fun createViewBinding(): OrderCreateRestaurantStatusCardLayoutBinding {
        return OrderCreateRestaurantStatusCardLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        background = shapeDrawable {
            color = ContextCompat.getColor(context, R.color.common_color_C8F9F9)
            cornerRadius = dp2px(4f)
        }
        setPadding(
            dp2px(10),
            dp2px(4),
            dp2px(10),
            dp2px(4)
        )
    }

    /**
     * The banner is shown only when shouldCommitOrder is true and the title is non-blank; a null
     * entity hides it.
     */
    override fun initData(data: RestaurantStatusEntity?) {
        if (data?.shouldCommitOrder == true && data.title.isNotNullOrEmptyOrBlank()) {
            isVisible = true
            if (data.isShowCountDown()) {
                displayCountDownTimeViews(data)
            } else {
                // Stops any running countdown so its ticks cannot overwrite the static title set
                // next.
                mCountDownTimerDispose?.dispose()
                displayStatusViews(data)
            }
        } else {
            isVisible = false
        }
    }

    private fun displayCountDownTimeViews(data: RestaurantStatusEntity) {
        viewBinding.statusIcon.loadThumbnail(data.restaurantStatusIcon)
        startCountDownTimer(data.getTimeInterval())
    }

    private fun updateCountDownStatusText(displayCountDownTime: String) {
        viewBinding.statusTextTv.text = context.getString(
            R.string.restaurant_detail_prompt_text_regex,
            displayCountDownTime
        )
    }

    /**
     * A subscription that is still active is disposed first, so two timers never write the same
     * TextView.
     */
    private fun startCountDownTimer(timeInterval: Long) {
        if (mCountDownTimerDispose != null && !mCountDownTimerDispose!!.isDisposed) {
            mCountDownTimerDispose!!.dispose()
        }
        // The interval ticks every second, and the time-based take ends the stream after
        // timeInterval plus one second. The lifecycle scope from getLifecycleOwner disposes the
        // stream with its lifecycle. Tick n (starting at 0) shows timeInterval minus (n+1)
        // seconds: with timeInterval 5000 the first tick shows 00:00:04. Values at or below zero
        // show 00:00:00, and so does an error.
        mCountDownTimerDispose = Observable.interval(SECOND, TimeUnit.MILLISECONDS)
            .take(timeInterval + SECOND, TimeUnit.MILLISECONDS)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycleOwner())))
            .subscribe({ times ->
                updateCountDownStatusText(formatTime(timeInterval - (times + 1) * SECOND))
            }, { _ ->
                updateCountDownStatusText(formatTime(0))
            })

    }

    /**
     * Anything at or below zero becomes 00:00:00. Otherwise the value is split by integer
     * division: 3723000 ms gives 1 hour, then 123000 ms gives 2 minutes, then 3000 ms gives 3
     * seconds, so the result is "01:02:03". Each part is zero-padded to two digits, and 100 or
     * more hours print all their digits.
     */
    private fun formatTime(time: Long): String {
        if (time <= 0) {
            return "00:00:00"
        } else {
            val hours = (time / HOUR).toInt()
            val minutes = ((time - hours * HOUR) / MINUTE).toInt()
            val second = ((time - hours * HOUR - minutes * MINUTE) / SECOND).toInt()

            val hoursRes = if (hours < 10) "0$hours" else hours.toString()
            val minutesRes = if (minutes < 10) "0$minutes" else minutes.toString()
            val secondRes = if (second < 10) "0$second" else second.toString()

            return "$hoursRes:$minutesRes:$secondRes"
        }
    }

    private fun displayStatusViews(data: RestaurantStatusEntity) {
        viewBinding.statusIcon.loadThumbnail(data.restaurantStatusIcon)
        viewBinding.statusTextTv.text = data.title
    }
}
