/*
 * Shows a bottom dialog that presents one exclusive discount coupon from a
 * VoucherExclusiveDiscountModule: title, optional subtitle, price, conditions and an expiry
 * display. When less than one whole day is left before expireTime, the expiry shows as a live
 * hours, minutes and seconds countdown; otherwise it shows an "expires in N days" label. The
 * continue button passes the coupon's cardId to continueToDo without closing the dialog. The
 * cancel button closes the dialog and then calls the optional cancel callback. The dialog observes
 * its view-tree lifecycle so the countdown restarts on resume and stops on stop, and detaching
 * cancels the timer and removes the observer.
 */
package com.ca.jalvabex.customer.app.p_order.common.dialog

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.dialog.CustomBottomDialog
import ca.jalvabex.common.ktx.getHtmlFormatValue
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.detail.widget.CouponLineView
import com.ca.jalvabex.customer.app.p_restaurant.detail.widget.RestaurantDetailCouponLineModel
import com.ca.jalvabex.domain.restaurant.ktx.getEstimatePrice
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

/*
 * Description: 提交订单券区域的专享优惠券弹窗
 */
class VoucherExclusiveDiscountDialog(
    context: Context,
    private val data: VoucherExclusiveDiscountModule,
    private val cancel: (() -> Unit)? = null,
    private val continueToDo: (cardId: String) -> Unit
) : CustomBottomDialog(context), LifecycleEventObserver {

    /**
     * All values are milliseconds, so the countdown ticks once per second and getExpireTime splits
     * a remainder by these units.
     */
    companion object {
        const val TIME_INTERVAL = 1 * 1000L
        const val SECOND = 1 * 1000L
        const val MINUTE = 60 * 1000L
        const val HOUR = 3600 * 1000L
    }

    private lateinit var tvTimeSecond: AppCompatTextView
    private lateinit var tvTimeMinute: AppCompatTextView
    private lateinit var tvTimeHour: AppCompatTextView

    /**
     * The timer is replaced on each restart. endTime is remembered for ON_RESUME and is set only
     * when the countdown branch ran, so in the days-label case it stays null and resuming does
     * nothing.
     */
    private var countDownTimer: SeckillDownTimer? = null
    private var endTime: Long? = null

    override fun getLayoutId(): Int {
        return R.layout.order_create_voucher_exclusive_discount_dialog_layout
    }

    override fun initView() {
        initBgView()
        initCloseView()
        initTitleView()
        initCouponView()
        initContinueBtn()
        initCancelBtn()
        initExplanation()

        // If the lifecycle is already resumed when the observer is added, the observer is replayed
        // up to ON_RESUME, so the timer started in initCouponView is cancelled and started again.
        // With no lifecycle owner, the timer only stops on detach.
        findViewTreeLifecycleOwner()?.lifecycle?.addObserver(this)
    }

    private fun initBgView() {
        findViewById<ConstraintLayout>(R.id.cl_voucher_exclusive_discount_view).background =
            shapeDrawable {
                color = ContextCompat.getColor(context, R.color.common_color_F2F2F2)
                // The radii are x/y pairs for top-left, top-right, bottom-right and bottom-left,
                // so only the top two corners are rounded by 16 dp.
                cornerRadii = floatArrayOf(
                    dp2px(16F).toFloat(),
                    dp2px(16F).toFloat(),
                    dp2px(16F).toFloat(),
                    dp2px(16F).toFloat(),
                    0F, 0F, 0F, 0F
                )
            }
    }

    private fun initCloseView() {
        val closeView = findViewById<AppCompatImageView>(R.id.iv_exclusive_discount_close)
        closeView.onNoDoubleClickListener {
            dismissDialog()
        }
    }

    private fun initTitleView() {
        val title = findViewById<AppCompatTextView>(R.id.tv_exclusive_discount_title)
        title.text = data.title.getHtmlFormatValue()

        val subTitle = findViewById<AppCompatTextView>(R.id.tv_exclusive_discount_sub_title)
        val subTitleValue = data.subTitle
        if (subTitleValue.isNotNullOrEmptyOrBlank()) {
            subTitle.visibility = View.VISIBLE
            subTitle.text = subTitleValue
        } else {
            subTitle.visibility = View.GONE
        }
    }

    private fun initCouponView() {
        findViewById<ConstraintLayout>(R.id.cl_exclusive_discount_coupon).background =
            shapeDrawable {
                color = ContextCompat.getColor(context, R.color.common_color_FFFFFF)
                cornerRadius = dp2px(16F).toFloat()
            }

        val priceTextView = findViewById<AppCompatTextView>(R.id.tv_coupon_price)
        val price = getEstimatePrice(
            data.discountCoupon.currency,
            data.discountCoupon.price,
            18,
            24
        )
        priceTextView.text = price

        val description = findViewById<AppCompatTextView>(R.id.tv_coupon_discount_rule)
        val descriptionValue = data.discountCoupon.discountConditions
        if (descriptionValue.isNotNullOrEmptyOrBlank()) {
            description.visibility = View.VISIBLE
            description.text = descriptionValue
        } else {
            description.visibility = View.GONE
        }

        val couponLineView = findViewById<CouponLineView>(R.id.coupon_line_view)
        couponLineView.updateViewWithData(
            RestaurantDetailCouponLineModel(0)
        )

        val discountText = findViewById<AppCompatTextView>(R.id.tv_coupon_discount_info)
        discountText.text = data.discountCoupon.couponConditions

        val countdownLayout = findViewById<LinearLayoutCompat>(R.id.ll_coupon_time)
        val bottomDayTextView = findViewById<AppCompatTextView>(R.id.tv_coupon_day)
        // Example: with 20 hours left, getRemainingDays gives 0, so the countdown is shown. With
        // 30 hours left it gives 1, and the label reads 1 day. A null expireTime also counts as 0
        // days, but then startCountDownTimer does nothing and the digits keep their layout text.
        if (isDisplayCountdownTimer(data.discountCoupon.expireTime)) {
            countdownLayout.visibility = View.VISIBLE
            bottomDayTextView.visibility = View.GONE
            initCountdownTimerView()
        } else {
            countdownLayout.visibility = View.GONE
            bottomDayTextView.visibility = View.VISIBLE
            bottomDayTextView.text = context.getString(
                R.string.order_create_expires_in_days,
                getRemainingDays(data.discountCoupon.expireTime).toInt()
            )
        }
    }

    /**
     * The three lateinit digit views are assigned only here. startCountDownTimer must come after
     * them because ticks and the expired case write into them.
     */
    private fun initCountdownTimerView() {
        tvTimeHour = findViewById(R.id.tv_time_hour)
        tvTimeHour.background = shapeDrawable {
            color = ContextCompat.getColor(context, R.color.common_color_F64545)
            shape = GradientDrawable.RECTANGLE
            cornerRadius = dp2px(4F).toFloat()
        }

        tvTimeMinute = findViewById(R.id.tv_time_minute)
        tvTimeMinute.background = shapeDrawable {
            color = ContextCompat.getColor(context, R.color.common_color_F64545)
            shape = GradientDrawable.RECTANGLE
            cornerRadius = dp2px(4F).toFloat()
        }

        tvTimeSecond = findViewById(R.id.tv_time_second)
        tvTimeSecond.background = shapeDrawable {
            color = ContextCompat.getColor(context, R.color.common_color_F64545)
            shape = GradientDrawable.RECTANGLE
            cornerRadius = dp2px(4F).toFloat()
        }
        startCountDownTimer(data.discountCoupon.expireTime)
    }

    /**
     * 是否显示倒计时：过期时间 - 当前时间 小于1天时显示倒计时
     * @param endTime 过期时间
     */
    private fun isDisplayCountdownTimer(endTime: Long?): Boolean {
        return (getRemainingDays(endTime) < 1L)
    }

    /**
     * Integer division truncates toward zero. For example, 47 hours gives 1, and anything already
     * expired gives zero or a negative number, which also selects the countdown branch.
     */
    private fun getRemainingDays(endTime: Long?): Long {
        return if (endTime == null) {
            0L
        } else {
            val timeRemaining = endTime - System.currentTimeMillis()
            timeRemaining / (24 * 60 * 60 * 1000L)
        }
    }

    private fun initContinueBtn() {
        val continueTextView =
            findViewById<AppCompatTextView>(R.id.tv_exclusive_discount_continue)
        continueTextView.background = shapeDrawable {
            color =
                ContextCompat.getColor(continueTextView.context, R.color.common_color_13C2C2)
            shape = GradientDrawable.RECTANGLE
            cornerRadius = dp2px(22F).toFloat()
        }
        continueTextView.text = data.sureBtnName
        continueTextView.onNoDoubleClickListener {
            // A null cardId is sent as an empty string. The dialog stays open, so closing it is
            // left to continueToDo.
            continueToDo.invoke(data.discountCoupon.cardId.orEmpty())
        }
    }

    private fun initCancelBtn() {
        val cancelTextView =
            findViewById<AppCompatTextView>(R.id.tv_exclusive_discount_cancel)
        cancelTextView.background = shapeDrawable {
            color = ContextCompat.getColor(cancelTextView.context, R.color.common_color_DBDBDB)
            shape = GradientDrawable.RECTANGLE
            cornerRadius = dp2px(22F).toFloat()
        }
        cancelTextView.text = data.cancelBtnName
        cancelTextView.onNoDoubleClickListener {
            // The dialog is dismissed before the cancel callback runs. Closing with the top-right
            // icon does not call cancel.
            dismissDialog()
            cancel?.invoke()
        }
    }

    private fun initExplanation() {
        val explanation = findViewById<AppCompatTextView>(R.id.tv_exclusive_discount_explanation)
        if (data.explanation.isNotNullOrEmptyOrBlank()) {
            explanation.visibility = View.VISIBLE
            explanation.text = data.explanation
        } else {
            explanation.visibility = View.GONE
        }
    }

    private fun updateTimeInfo(time: Triple<String, String, String>) {
        tvTimeHour.text = time.first
        tvTimeMinute.text = time.second
        tvTimeSecond.text = time.third
    }

    /**
     * The remaining time and the under-one-day check are worked out again on each call, so a
     * restart on resume shows the true remaining time. Any running timer is cancelled first, so
     * restarts never stack timers.
     */
    private fun startCountDownTimer(endTime: Long?) {
        this.endTime = endTime

        if (endTime != null) {
            if (isDisplayCountdownTimer(endTime)) {
                val remainTime = endTime - System.currentTimeMillis()
                if (remainTime > 0) {
                    cancelCountDownTimer()
                    countDownTimer = SeckillDownTimer(remainTime)
                    countDownTimer?.start()
                } else {
                    // A deadline that has already passed shows zeros in all three fields without
                    // starting a timer.
                    updateTimeInfo(Triple("0", "0", "0"))
                }
            }
        }
    }

    /**
     * The timer is an inner class so that each tick can write into this dialog's digit views
     * through updateTimeInfo. onFinish does nothing, so the last value shown by a tick stays on
     * screen.
     */
    inner class SeckillDownTimer(millisInFuture: Long) :
        CountDownTimer(millisInFuture, TIME_INTERVAL) {

        override fun onTick(millisUntilFinished: Long) {
            updateTimeInfo(getExpireTime(millisUntilFinished))
        }

        override fun onFinish() {
        }
    }

    /**
     * Example: 3,725,000 ms splits into 1 hour, then 125,000 ms into 2 minutes, then 5,000 ms into
     * 5 seconds, giving "01", "02" and "05". Values under 10 are zero-padded, and partial seconds
     * are truncated.
     */
    private fun getExpireTime(remainTime: Long): Triple<String, String, String> {
        val hour = (remainTime / HOUR).toInt()
        val msg1 = (remainTime - hour * HOUR)
        val minute = (msg1 / MINUTE).toInt()
        val msg2 = (msg1 - minute * MINUTE)
        val second = ((msg2 / SECOND)).toInt()

        val finalHour = if (hour < 10) "0$hour" else "$hour"
        val finalMinute = if (minute < 10) "0$minute" else "$minute"
        val finalSecond = if (second < 10) "0$second" else "$second"
        return Triple(finalHour, finalMinute, finalSecond)
    }

    private fun cancelCountDownTimer() {
        countDownTimer?.cancel()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The countdown ticks only while the owner is between resume and stop, so the timer does
        // not run in the background. Resuming rebuilds it from endTime instead of from where it
        // stopped.
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                startCountDownTimer(endTime)
            }
            Lifecycle.Event.ON_STOP -> {
                cancelCountDownTimer()
            }
            else -> {}
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The timer is cancelled and the observer removed here, so a later lifecycle event cannot
        // restart a timer for a dialog that has left the window.
        cancelCountDownTimer()
        findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(this)
    }
}
