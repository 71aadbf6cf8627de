/*
 * Base view that binds a ThreeGuideRedPackageInfo into a row of red-packet child views. When no
 * deadline text is given, it runs a one-second countdown whose text is shown on the first card.
 * initData drops null cards, hides the panel and cleans up on empty input, and registers the view
 * as a lifecycle observer. It then asks the subclass for the total view, the padding, one view per
 * card and the three-card divider. The countdown starts on ON_RESUME, is cancelled on ON_STOP, can
 * be switched through updateCountDownTimer, and is cancelled on detach, when the observer is also
 * removed.
 */
package com.ca.jalvabex.coupon.view.widgets.guideredpackage

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.util.AttributeSet

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.coupon.R
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout

import com.ca.jalvabex.model.common.GuideRedPackageInfo
import com.ca.jalvabex.model.common.ThreeGuideRedPackageInfo

abstract class BaseGuideRedPackageView<V : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : KTXSupportConstraintLayout<V, ThreeGuideRedPackageInfo>(
    context, attrs, defStyleAttr), LifecycleEventObserver {


    /**
     * Supplied by attachRootView in initViews. Its first child is kept on every refresh, and card
     * views are appended after it.
     */
    private lateinit var rootView: LinearLayoutCompat
    private var guideRedPackages: List<GuideRedPackageInfo>? = null
    /**
     * At most one timer runs at a time, because startCountDownTimer cancels the previous timer
     * before creating a new one.
     */
    private var countDownTimer: DeliveryCountDownTimer? = null
    /**
     * The first card's view, the only target of countdown text and of hiding the timer.
     */
    private var countDownTimerGuideRedPackage: GuideRedPackageCountDownService? = null
    protected var callback: GuideRedPackageCallBack? = null

    /**
     * Cancelling here keeps the timer from updating a detached card or calling onDownTimerComplete
     * after the view has left the window.
     */
    override fun onDetachedFromWindow() {
        destroy()
        super.onDetachedFromWindow()
    }

    /**
     * 销毁前的处理，移除观察者，回收计数器
     */
    private fun destroy() {
        // getLifecycleOwner may return null. initData makes the same call, so in that case no
        // observer was added either.
        getLifecycleOwner()?.lifecycle?.removeObserver(this)
        cancelCountDownTimer()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Both branches act only while VISIBLE, so a panel hidden by empty data neither
                // reports exposure nor restarts the timer.
                if (visibility == VISIBLE) {
                    callback?.reportEvent()
                    startCountDownTimer()
                }
            }
            Lifecycle.Event.ON_STOP -> {
                if (visibility == VISIBLE)
                    cancelCountDownTimer()

            }
            else -> {
            }
        }
    }


    override fun initViews() {
        rootView = attachRootView()
    }

    /**
     * 数据加载
     *
     * @param data
     */
    override fun initData(data: ThreeGuideRedPackageInfo?) {
        // Null data, null cards and a list of only nulls all reach the empty branch below. For
        // example, [null, a] gives one card and the panel is shown, while [null] gives an empty
        // list and hides it.
        val realGuideRedPackages = data?.cards?.filterNotNull()
        guideRedPackages = realGuideRedPackages
        if (data == null || realGuideRedPackages.isNullOrEmpty()) {
            destroy()
            visibility = GONE
            return
        }
        // Observing the lifecycle lets the timer stop on ON_STOP and restart on ON_RESUME.
        // Kept GONE while registering so a replayed ON_RESUME stays silent; exposure is reported below.
        visibility = GONE
        getLifecycleOwner()?.lifecycle?.addObserver(this)
        visibility = VISIBLE
        // 1.左边图标文本更新
        updateTotalRedPackageView(data)
        // 2.左边面板填充
        updateLeftPadding(realGuideRedPackages.size)
        // 3.更新引单红包
        updateRedPackageView(realGuideRedPackages, data.isOldFriend())
        // 4.更新引单红包过期时间
        updateRedPackageExpiration(data)
        // 5.曝光埋点
        callback?.reportEvent()
        // Exposure is reported twice: once to the callback and once through the subclass hook.
        reportViewScanEvent()
    }

    /**
     * 更新引单红包
     */
    private fun updateRedPackageView(
        guideRedPackages: List<GuideRedPackageInfo>,
        isOldFriend: Boolean,
    ) {
        val packageSize = guideRedPackages.size
        // 1.先移除所有childview,除第一个图片外
        removeGuideRedPackages()
        // 2.刷新分割线
        setDivider(packageSize, isOldFriend)
        //3.重新添加循环添加布码红包视图
        for ((index, guideRedPackageInfo) in guideRedPackages.withIndex()) {
            // Only index 0 is kept as the countdown target. Later card views are added but not
            // referenced again.
            if (index == 0) {
                countDownTimerGuideRedPackage = getGuideRedPackageView(
                    isOldFriend,
                    guideRedPackageInfo
                )
                rootView.addView(
                    countDownTimerGuideRedPackage?.getRedPackageView()
                )
            } else {
                rootView.addView(
                    getGuideRedPackageView(isOldFriend, guideRedPackageInfo).getRedPackageView()
                )
            }
        }
    }

    /**
     * 更新引单红包过期
     */
    private fun updateRedPackageExpiration(data: ThreeGuideRedPackageInfo) {
        // A deadline string is shown as static text on the first card and any running timer is
        // stopped. Otherwise a positive remaining time starts the ticking countdown, and zero or
        // less hides the timer text.
        if(data.deadLineTime.isNotNullOrEmptyOrBlank()){
            cancelCountDownTimer()
            countDownTimerGuideRedPackage?.updateDownTimerView(data.deadLineTime)
        }else{
            val timeDiff = data.getTimeDiff()
            if (timeDiff > 0) {
                // startCountDownTimer re-reads the remaining time from viewData, not from data,
                // and also needs countDowntimeStamp to be non-null.
                startCountDownTimer()
            } else {
                countDownTimerGuideRedPackage?.inVisibleTimerView()
            }
        }
    }


    /**
     * 添加布码视图并添加数据回掉
     */
    abstract fun getGuideRedPackageView(
        isOldFriend: Boolean,
        viewMode: GuideRedPackageInfo,
    ): GuideRedPackageCountDownService


    /**
     * 更新动态面板
     *
     * @param packageNum
     */
    abstract fun updateLeftPadding(packageNum: Int)

    /**
     * 刷新红包总额
     *
     * @param guideRedPackageInfo
     */
    abstract fun updateTotalRedPackageView(guideRedPackageInfo: ThreeGuideRedPackageInfo?)

    /**
     * 挂载视图
     *
     * @return
     */
    abstract fun attachRootView(): LinearLayoutCompat
    /**
     * 更新倒计时状态
     */
    fun updateCountDownTimer(isOpen: Boolean) {
        if (isOpen) {
            startCountDownTimer()
        } else {
            cancelCountDownTimer()
        }
    }

    /**
     * 开始计时
     */
    private fun startCountDownTimer() {
        // Cancelling first means a repeated ON_RESUME or updateCountDownTimer(true) never leaves
        // two timers ticking.
        cancelCountDownTimer()
        if (isShowCountDown()) {
            // isShowCountDown has already returned true, so viewData is non-null here. A remaining
            // time of zero or less calls onDownTimerComplete right away, and does so again on each
            // later resume.
            val timeDiff = viewData?.getTimeDiff() ?: 0L
            if (timeDiff > 0) {
                countDownTimer = DeliveryCountDownTimer(timeDiff, TIME_INTERVAL)
                countDownTimer?.start()
            } else {
                callback?.onDownTimerComplete()
            }
        }
    }

    /**
     * 取消计时
     */
    private fun cancelCountDownTimer() {
        // The cancelled timer object stays referenced until the next start replaces it.
        countDownTimer?.cancel()
    }


    /**
     * 移除所有布码红包view
     */
    private fun removeGuideRedPackages() {
        // Keeps child 0 and removes the rest. For example, with 4 children, removeViews(1, 3)
        // leaves 1 child.
        if (rootView.childCount > 0) {
            rootView.removeViews(1, rootView.childCount - 1)
        }
    }

    /**
     * 动态更新分割线
     *
     * @param packageNum
     * @param isOldFriend
     */
    private fun setDivider(packageNum: Int, isOldFriend: Boolean) {
        // The drawable depends only on the card count. Counts 2 and 3 have their own drawables,
        // and 1 or more than 3 share the single-card one.
        rootView.dividerDrawable = when (packageNum) {
            2 -> ContextCompat.getDrawable(rootView.context, R.drawable.coupon_divider_guide_package_two)
            3 -> getThreeDividerDrawable(isOldFriend)
            else -> ContextCompat.getDrawable(rootView.context, R.drawable.coupon_divider_guide_package_one)
        }
        // Middle dividers are drawn between every pair of children, including between the kept
        // first child and the first card.
        rootView.showDividers = LinearLayoutCompat.SHOW_DIVIDER_MIDDLE
    }

    /**
     * 三分界面背景
     *
     * @param isOldFriend
     * @return
     */
    abstract fun getThreeDividerDrawable(isOldFriend: Boolean): Drawable

    /**
     * 初始化监听回调
     *
     * @param listener
     */
    fun setGuideRedPackageListener(listener: GuideRedPackageCallBack?) {
        this.callback = listener
    }

    /**
     * 倒计时，转换成时分秒
     *
     * @param time ms
     * @return
     */
    private fun formatCountTime(time: Long): String {
        if (time <= 0) {
            // An empty result makes GuideRedPackageView hide the countdown text rather than show
            // zeros.
            return ""
        }
        // Example: 3,725,000 ms gives hour 1, minute 2 and second 5, which formats as "01:02:05".
        // Hours are not split into days, so 100 or more hours shows three digits.
        val hour = (time / HOUR).toInt()
        val minute = ((time - hour * HOUR) / MINUTE).toInt()
        // Any remainder under one second is dropped, so 1,999 ms shows 00:00:01.
        val second = ((time - hour * HOUR - minute * MINUTE) / SECOND).toInt()
        var hourS = hour.toString()
        var minuteS = minute.toString()
        var secondS = second.toString()
        if (hour < 10) {
            hourS = "0$hour"
        }
        if (minute < 10) {
            minuteS = "0$minute"
        }
        if (second < 10) {
            secondS = "0$second"
        }
        // The string resource is a format template whose single placeholder receives the hh:mm:ss
        // text.
        return String.format(
            context.getString(R.string.coupon_guide_red_package_count_down_timer_text),
            "$hourS:$minuteS:$secondS"
        )
    }

    private fun isShowCountDown(): Boolean {
        // The countdown is used only when there is no deadline text and a timestamp exists. A null
        // viewData gives false, because the timestamp check fails.
        return viewData?.deadLineTime.isNullOrEmpty() && viewData?.countDowntimeStamp != null
    }

    /**
     * 倒计时基础类
     */
    private inner class DeliveryCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            val redPackageExpTip = formatCountTime(millisUntilFinished)
            // The text goes to the first card only. If that card view is null, the tick is dropped
            // silently.
            countDownTimerGuideRedPackage?.updateDownTimerView(redPackageExpTip)
        }

        override fun onFinish() {
            // The last tick text is left on screen. The callback decides what happens next.
            callback?.onDownTimerComplete()
        }
    }

    abstract fun reportViewScanEvent()


    /**
     * Only onDownTimerComplete must be implemented; reportEvent and onCardClick default to doing
     * nothing.
     */
    abstract class GuideRedPackageCallBack {
        abstract fun onDownTimerComplete()
        open fun reportEvent(){}
        open fun onCardClick(){}
    }

    companion object {
        /**
         * 时分秒
         */
        const val SECOND = 1000L
        /**
         * MINUTE is 60,000 ms and HOUR is 3,600,000 ms.
         */
        const val MINUTE = 60 * SECOND
        const val HOUR = 60 * MINUTE
        /**
         * 倒计时间隔
         */
        const val TIME_INTERVAL = 1000L
    }

}
