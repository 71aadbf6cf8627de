/*
 * Shows coupon expiry reminders as a marquee that flips through one child view per coupon, counts
 * down to the latest expiry and stops after a set number of full cycles. bindData resets the cycle
 * state, installs the subclass's adapter, starts flipping and starts a one-second CountDownTimer.
 * Each tick asks the subclass to redraw every live child and drops the children whose coupons have
 * expired, removing them from the bound model's texts list as well. showNext counts wrap-arounds
 * from the last child to the first, and startFlipping refuses to run once that count reaches the
 * model's slideshow count.
 */
package com.ca.jalvabex.other.bottomview.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.android.widgets.marqueen.MarqueeView
import com.ca.jalvabex.model.home.CouponExpireComponentActivityBean
import com.ca.jalvabex.model.home.CouponExpireComponentModel

/**
 * @Description  首页底部 优惠券(多张) 到期提醒View
 */
abstract class HomeBottomBaseCouponExpireMarqueeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MarqueeView(context, attrs), LifecycleEventObserver {

    /**
     * 优惠券过期时间
     */
    private var endTime: Long? = null

    /**
     * 最后一个位置
     */
    private var lastPosition = 0

    /**
     * 循环的次数，默认为0
     */
    private var cycleIndex = 0

    /**
     * 优惠券过期信息
     */
    private var couponExpireDada: CouponExpireComponentModel? = null

    private var onStartFollowing: (() -> Unit)? = null

    private var listener: HomeBottomCouponExpireMarqueeListener? = null

    /**
     * Called once per successful bindData with the null-filtered, non-empty coupon list; child
     * order must match that list, because updateTimeInfo addresses children by the same index.
     */
    abstract fun getMarqueeAdapter(dataList: List<CouponExpireComponentActivityBean>): MarqueeView.MarqueeAdapter

    fun bindData(
        data: CouponExpireComponentModel?,
        onMarqueeItemClick: () -> Unit,
        onStartFollowing: () -> Unit
    ) {
        // Null entries are dropped and an empty result is treated like missing data, so the view
        // hides and returns before touching the adapter or the timer.
        val dataList = data?.texts?.filterNotNull()?.takeUnless(List<CouponExpireComponentActivityBean?>::isEmpty)
        if (dataList == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        cycleIndex = 0
        lastPosition = 0
        this.couponExpireDada = data
        this.onStartFollowing = onStartFollowing
        setAnimDuration(DURATION)
        setMarqueeAdapter(getMarqueeAdapter(dataList))
        startFlipping()
        initCouponExpireTime(dataList)
        setOnItemClickListener {
            onMarqueeItemClick.invoke()
        }
    }

    /**
     * 获取当前展示的数据
     */
    fun getOnDisplayInfo(): CouponExpireComponentActivityBean? {
        return couponExpireDada?.texts?.let { dataList ->
            val size = dataList.size
            val displayPosition = displayedChild
            val dataOut = if (displayPosition in 0 until size) dataList else null
            dataOut?.getOrNull(displayedChild)
        }
    }

    fun setHomeBottomCouponExpireMarqueeListener(listener: HomeBottomCouponExpireMarqueeListener) {
        this.listener = listener
    }

    private fun initCouponExpireTime(dataList: List<CouponExpireComponentActivityBean>) {
        val endTimeList = mutableListOf<Long>()
        dataList.forEach { item ->
            item.expireTime?.let {
                endTimeList.add(it)
            }
        }
        // The countdown runs to the latest expiry among the coupons; for example, expiries at
        // 10:00 and 12:00 give one timer ending at 12:00. With no expiry times, maxOrNull yields
        // null, which counts as zero, and the listener hears countdownFinish at once.
        startCountDownTimer(endTimeList.maxOrNull())
    }

    private fun startCountDownTimer(endTime: Long?) {
        this.endTime = endTime
        val countDownTime = (endTime ?: 0) - System.currentTimeMillis()
        // Cancel the old timer first so repeated binds or resumes do not leave two timers
        // ticking, nor an old one running once the time has passed.
        cancelCountDownTimer()
        if (countDownTime > 0) {
            countDownTimer = SeckillDownTimer(countDownTime)
            countDownTimer?.start()
        } else {
            listener?.countdownFinish()
        }
    }

    private var countDownTimer: SeckillDownTimer? = null

    inner class SeckillDownTimer(millisInFuture: Long) : CountDownTimer(millisInFuture, TIME_INTERVAL) {

        override fun onTick(millisUntilFinished: Long) {
            updateTimeInfo()
        }

        override fun onFinish() {
            listener?.countdownFinish()
        }
    }

    /**
     * 更新时间显示信息
     */
    private fun updateTimeInfo() {
        val currentTime = System.currentTimeMillis()
        val removeIndexList = ArrayList<Int>()
        val dataList = couponExpireDada?.texts?.filterNotNull()
        // Indices are positions in the null-filtered list, used directly as child indices. A
        // coupon with no expiry time counts as expired on the first tick.
        dataList?.forEachIndexed { index, data ->
            if ((data.expireTime ?: 0) < currentTime) {
                removeIndexList.add(index)
            } else {
                updateTimeInfo(getChildAt(index), data)
            }
        }
        // Removing from the highest index down keeps the lower pending indices valid after each
        // removeViewAt. The model entry is found by identity because texts may still hold nulls
        // that shift positions.
        removeIndexList.sortedDescending().forEach { position ->
            val removed = dataList?.getOrNull(position)
            couponExpireDada?.texts?.let { texts -> texts.removeAt(texts.indexOfFirst { it === removed }) }
            removeViewAt(position)
        }

        //如果只剩下一个的话，就取消滚动
        if (couponExpireDada?.texts?.size ?: 0 <= 1) {
            stopFlipping()
        }
    }

    abstract fun updateTimeInfo(childView: View?, data: CouponExpireComponentActivityBean)

    /**
     * Splits milliseconds into hours, minutes and seconds and pads each to two digits; hours do
     * not wrap at 24. For 3,725,000 ms: hour 1, minute 125,000 / 60,000 = 2, second 5, giving
     * 01:02:05.
     */
    protected fun getExpireTime(countDownTime: Long): String {
        var time = ""
        val hour = (countDownTime / (1000 * 60 * 60)).toInt()
        val minute = ((countDownTime - hour * (1000L * 60 * 60)) / (1000 * 60)).toInt()
        val second =
            ((countDownTime - hour * (1000L * 60 * 60) - minute * (1000 * 60)) / 1000).toInt()
        time += if (hour < 10) "0$hour" else hour
        time += ":"
        time += if (minute < 10) "0$minute" else minute
        time += ":"
        time += if (second < 10) "0$second" else second
        return time
    }

    private fun cancelCountDownTimer() {
        countDownTimer?.cancel()
    }

    /**
     * 是否已经全部轮播完
     */
    private fun isExceedSlideshowCount(): Boolean {
        val totalNumber = couponExpireDada?.getSlideshowCount ?: 0
        return cycleIndex >= totalNumber
    }

    /**
     * Pause only stops flipping and leaves the timer ticking. Stop also cancels the timer, and
     * resume restarts it from the stored end time, so the remaining time is recomputed from the
     * clock.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME ->{
                startFlipping()
                startCountDownTimer(endTime)
            }
            Lifecycle.Event.ON_PAUSE -> stopFlipping()
            Lifecycle.Event.ON_STOP -> {
                stopFlipping()
                cancelCountDownTimer()
            }
            else -> {
                //no -op
            }
        }
    }

    override fun startFlipping() {
        if (isExceedSlideshowCount()) return
        super.startFlipping()
    }

    override fun showNext() {
        super.showNext()
        val currentDisplay = displayedChild
        val currentItem = couponExpireDada?.texts?.getOrNull(currentDisplay)
        if (currentItem?.isShowFlowing() == true) {
            onStartFollowing?.invoke()
        }
        //播放完最后一个重新播放第一个
        if (currentDisplay < lastPosition) {
            cycleIndex++
            if (isExceedSlideshowCount()) {
                //播放结束
                stopFlipping()
            }
        }
        lastPosition = currentDisplay
    }

    companion object {
        const val TIME_INTERVAL = 1000L //时间间隔，单位毫秒
        const val DURATION = 300L // 单位毫秒
        const val SECOND = 1000L
        const val MINUTE = SECOND * 60
        const val HOUR = MINUTE * 60
    }

}
