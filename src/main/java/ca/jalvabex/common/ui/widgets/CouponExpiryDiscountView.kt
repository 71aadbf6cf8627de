/*
 * Shows a coupon expiry block and runs its countdown, while subclasses supply the layout and
 * rendering through abstract hooks. initData hides the view when the data is missing or the title
 * is blank. Otherwise it registers the view as a lifecycle observer, resolves an icon and starts a
 * CountDownTimer toward the bean's expireTime. Each tick passes padded hours, minutes and seconds
 * to updateTimeInfo, and at the end the timer is cleared and the listener is called. The timer is
 * cancelled on ON_STOP and rebuilt from the stored end time on ON_RESUME. Detaching cancels it and
 * unregisters the observer.
 */
package ca.jalvabex.common.ui.widgets

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ui.R

import com.ca.jalvabex.model.restaurant.detail.CouponExpireComponentBean
import com.ca.jalvabex.model.restaurant.detail.CouponType

/**
 * 优惠券到期倒计时组件
 * 用于优惠券到期的倒计时，计时完成后通过CouponExpiryDiscountListener回调
 */
abstract class CouponExpiryDiscountView<V:ViewBinding>@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    KTXSupportConstraintLayout<V, CouponExpireComponentBean>(context, attrs, defStyle), LifecycleEventObserver {


    /**
     * Non-null while a countdown is running or paused by ON_STOP, and null after it finishes or is
     * replaced. onStateChanged reads it to tell whether an expiry was missed while stopped.
     */
    private var countDownTimer: SeckillDownTimer? = null
    //倒计时结束时间
    private var endTime: Long? = null
    private var listener: CouponExpiryDiscountListener? = null

    /**
     * The binding comes from the subclass through getMViewBinding.
     */
    override fun createViewBinding(): V  = getMViewBinding()

    abstract fun getMViewBinding(): V

    override fun initData(data: CouponExpireComponentBean?) {
        // A null bean or a blank expireComponentTitle hides the whole view, and neither the
        // observer nor the timer is set up.
        data?.takeIf { it.expireComponentTitle.isNotNullOrEmptyOrBlank() }
            ?: kotlin.run {
                this.visibility = GONE
                return
            }
        this.visibility = View.VISIBLE
        // Without a lifecycle owner there is no observer, so the timer is never paused on stop.
        getLifecycleOwner()?.lifecycle?.addObserver(this)
        initCouponIcon(getCouponIcon(data))
        initCouponInfo(data)
        initCouponExpireTime(data)
    }

    private fun initCouponExpireTime(data: CouponExpireComponentBean){

        startCountDownTimer(data.expireTime)

    }

    private fun startCountDownTimer(endTime: Long?){
        this.endTime = endTime
        // Milliseconds left until endTime, which is compared with the wall clock in epoch
        // milliseconds. A null endTime gives a negative value, so no timer starts and
        // updateTimeView(false) is called.
        val startTime = (endTime ?: 0L) - System.currentTimeMillis()
        val isStart = startTime > 0
        // Any earlier timer is cancelled, whether or not a new one replaces it.
        cancelCountDownTimer()
        // The cancelled reference is dropped, so an end time already passed leaves countDownTimer
        // null. ON_RESUME relies on this to detect a missed finish.
        countDownTimer = null
        if (isStart) {
            countDownTimer = SeckillDownTimer(startTime)
            countDownTimer?.start()
        }
        // The time view is shown only when some time remains.
        updateTimeView(isStart)
    }

    private fun cancelCountDownTimer(){
        countDownTimer?.cancel()
    }

    fun setCouponExpiryDiscountListener(listener: CouponExpiryDiscountListener) {
        this.listener = listener
    }

    /**
     * Inner, so it can reach the enclosing view's hooks and fields. It ticks every TIME_INTERVAL
     * milliseconds.
     */
    inner class SeckillDownTimer(millisInFuture: Long) : CountDownTimer(millisInFuture, TIME_INTERVAL) {
        override fun onTick(millisUntilFinished: Long) {
            updateTimeInfo(getExpireTime(millisUntilFinished))
        }

        override fun onFinish() {
            // Clearing the reference keeps a later ON_RESUME from reporting the same expiry a
            // second time.
            countDownTimer = null
            listener?.countdownFinish()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event) {
            Lifecycle.Event.ON_RESUME -> {
                // A timer paused by ON_STOP is still referenced here. If restarting finds no time
                // left, that timer's onFinish never ran, so the listener is told now. A countdown
                // that had already finished, or never started, does not trigger this.
                val pending = countDownTimer != null
                startCountDownTimer(endTime)
                if (pending && countDownTimer == null) listener?.countdownFinish()
            }
            // Cancels without clearing the reference, which lets ON_RESUME detect an expiry that
            // happened during the pause.
            Lifecycle.Event.ON_STOP -> cancelCountDownTimer()
            else -> {}
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelCountDownTimer()
        // Removing the observer stops a later ON_RESUME from restarting the timer for a detached
        // view.
        getLifecycleOwner()?.lifecycle?.removeObserver(this)
    }

    /**
     * Durations in milliseconds: SECOND equals the tick length, MINUTE is 60,000 and HOUR is
     * 3,600,000.
     */
    companion object {
        const val TIME_INTERVAL = 1000L
        const val SECOND = TIME_INTERVAL
        const val MINUTE = 60 * SECOND
        const val HOUR = 60 * MINUTE
    }

    //根据优惠券类型返回icon资源及宽高
    private fun getCouponIcon(data: CouponExpireComponentBean): Triple<Int, Int, Int>? {
        // Returns the drawable resource, width and height in pixels, with getDimension's float
        // truncated by toInt. Types without a case give null, which initCouponIcon receives as is.
        return when(data.getCouponType()) {
            CouponType.NEW_USER ->
                Triple(R.drawable.ui_new_user_icon,context.resources.getDimension(R.dimen.new_user_icon_width).toInt(),
                    context.resources.getDimension(R.dimen.new_user_icon_height).toInt())
            CouponType.OLD_FRIEND ->
                Triple(R.drawable.ui_old_friend_icon, context.resources.getDimension(R.dimen.old_friend_icon_width).toInt(),
                context.resources.getDimension(R.dimen.old_friend_icon_height).toInt())
            CouponType.LARGE ->
                Triple(R.drawable.ui_large_icon, context.resources.getDimension(R.dimen.large_icon_width).toInt(),
                context.resources.getDimension(R.dimen.large_icon_height).toInt())
            CouponType.LARGE_SWELL ->
                Triple(R.drawable.ui_large_swell_icon, context.resources.getDimension(R.dimen.large_swell_icon_width).toInt(),
                context.resources.getDimension(R.dimen.large_swell_icon_height).toInt())
            CouponType.LARGE_VIP ->
                Triple(R.drawable.ui_large_vip_icon, context.resources.getDimension(R.dimen.large_vip_icon_width).toInt(),
                context.resources.getDimension(R.dimen.large_vip_icon_height).toInt())
            CouponType.LARGE_VIP_SWELL ->
                Triple(R.drawable.ui_large_vip_swell_icon,  context.resources.getDimension(R.dimen.large_vip_swell_icon_width).toInt(),
                context.resources.getDimension(R.dimen.large_vip_swell_icon_height).toInt())
            CouponType.UPGRADE_SUPER_CARD ->
                Triple(R.drawable.ui_upgrade_super_card_icon, context.resources.getDimension(R.dimen.upgrade_super_card_icon_width).toInt(),
                context.resources.getDimension(R.dimen.upgrade_super_card_icon_height).toInt())
            CouponType.UPGRADE_SUPER_CARD_SWELL ->
                Triple(R.drawable.ui_upgrade_super_card_swell_icon, context.resources.getDimension(R.dimen.upgrade_super_card_swell_icon_width).toInt(),
                    context.resources.getDimension(R.dimen.upgrade_super_card_swell_icon_height).toInt())
            CouponType.UPGRADE_SUPER_CARD_VIP ->
                Triple(R.drawable.ui_upgrade_super_card_vip_icon, context.resources.getDimension(R.dimen.upgrade_super_card_vip_icon_width).toInt(),
                    context.resources.getDimension(R.dimen.upgrade_super_card_vip_icon_height).toInt())
            CouponType.UPGRADE_SUPER_CARD_VIP_SWELL ->
                Triple(R.drawable.ui_upgrade_super_card_vip_swell_icon, context.resources.getDimension(R.dimen.upgrade_super_card_vip_swell_icon_width).toInt(),
                context.resources.getDimension(R.dimen.upgrade_super_card_vip_swell_icon_height).toInt())
            CouponType.MERCHANT_VOUCHER ->
                Triple(R.drawable.ui_merchant_voucher_icon, context.resources.getDimension(R.dimen.merchant_voucher_icon_width).toInt(),
                context.resources.getDimension(R.dimen.merchant_voucher_icon_height).toInt())
            else -> null
        }
    }

    /**
     * Splits the remaining milliseconds into whole hours, minutes and seconds, rounding down. For
     * 3,725,000 ms: hour is 1, minute is 125,000 / 60,000 = 2 and second is 5,000 / 1,000 = 5,
     * giving "01", "02", "05". Hours have no upper cap, so 100 hours shows "100".
     */
    private fun getExpireTime(milliSeconds: Long): Triple<String, String, String>{
        val hour = (milliSeconds / HOUR).toInt()
        val minute = ((milliSeconds - hour * HOUR) / MINUTE).toInt()
        val second = ((milliSeconds - hour * HOUR - minute * MINUTE) / SECOND).toInt()
        // Values under 10 get a leading zero, so each part shows at least two digits.
        val time = Triple(
            if (hour < 10) "0$hour" else hour.toString(),
            if (minute < 10) "0$minute" else minute.toString(),
            if (second < 10) "0$second" else second.toString()
        )
        return time
    }

    //更新倒计时View
    abstract fun updateTimeView(isVisible: Boolean)

    //更新倒计时
    abstract fun updateTimeInfo(time: Triple<String, String, String>)

    //初始化优惠券等级icon
    abstract fun initCouponIcon(couponIcon: Triple<Int, Int, Int>?)

    //初始化优惠券描述
    abstract fun initCouponInfo(data: CouponExpireComponentBean)
}
