/*
 * Shows a floating order card for the logged-in user and keeps it in step with the order data
 * passed to initData. initData decides visibility from the login state, from whether the order's
 * wechatId matches the app's, and from the order status. It then fills in the delivery code and
 * either starts a per-second unpaid countdown or renders the card once. Clicks switch between
 * opening order detail and a collapsed state, which is stored in isSelected and reached by sliding
 * the view right. A login observer, registered only while the view is attached, hides the view and
 * stops the timer on logout.
 */
package com.ca.jalvabex.customer.app.p_order.main.widgets

import android.animation.ObjectAnimator
import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.core.content.ContextCompat
import androidx.lifecycle.findViewTreeLifecycleOwner

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.login.obsever.LoginObserver
import ca.jalvabex.android.login.obsever.LoginSubscription
import ca.jalvabex.common.base.usecase.CountDownTimerUseCase
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.asActivity
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.isHaveValue
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.toInt2
import ca.jalvabex.common.ui.image.getDefaultFloatImageRequestOptions
import ca.jalvabex.common.utils.UserInfoHolder
import ca.jalvabex.common.utils.Utils

import com.bumptech.glide.util.Util
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.orderdetail.view.OrderDetailActivity
import com.ca.jalvabex.customer.app.p_order.main.model.OrderFloatBean
import com.ca.jalvabex.customer.databinding.LayoutOrderFloatViewBinding
import com.ca.jalvabex.model.order.common.OrderStatusEnums

/**
 * 订单浮球显示、隐藏
 */
class OrderFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<LayoutOrderFloatViewBinding, OrderFloatBean>(context, attrs, defStyleAttr) {

    /**
     * 30dp in pixels: the part of the view that stays in its original area when collapsed, because
     * the slide distance is the view width minus this.
     */
    private val moveDistanceX by lazy { Utils.dip2px(context, 30f) }

    /**
     * Created on first use, with whatever lifecycle owner the view tree holds at that moment.
     */
    private val mUnPayTimerCase by lazy { CountDownTimerUseCase(findViewTreeLifecycleOwner()) }

    override fun createViewBinding(): LayoutOrderFloatViewBinding {
        val viewBinding = LayoutOrderFloatViewBinding.inflate(LayoutInflater.from(context), this)
        return viewBinding
    }

    override fun initViews() {
        // A selected (collapsed) view unfolds on click; an unfolded one opens the order detail for
        // the current viewData.
        this.onNoDoubleClickListener {
            if (it?.isSelected == true) {
                showUnfoldAnimation()
            } else {
                goToOrderDetailActivity(viewData)
            }
        }

        viewBinding.orderFloatMore.onNoDoubleClickListener {
            showPackUpAnimation()
        }
    }

    override fun initData(data: OrderFloatBean?) {
        if (!UserInfoHolder.getmInstance().isLogin) {
            hiddenView()
            return
        }
        if (data == null) {
            hiddenView()
            return
        }

        // The data is acted on only when its wechatId parses to the app's stored id; otherwise the
        // view keeps whatever state it already had.
        val wechatId = ApplicationMemory.getInstance().getWechatId()
        if (data.wechatId?.toIntOrNull() == wechatId) {
            // A missing or unparseable status hides the card, as do M1 and M2; status 9 shows only
            // when isShowEntrance() allows it, and every other status falls through to display.
            when (data.orderStatus?.toIntOrNull()) {
                null,
                OrderStatusEnums.STATUS_ENUM_M1.value,
                OrderStatusEnums.STATUS_ENUM_M2.value -> {
                    hiddenView()
                    return
                }
                OrderStatusEnums.STATUS_ENUM_9.value -> {
                    if (!data.isShowEntrance()) {
                        hiddenView()
                        return
                    }
                }
            }
            visibility = View.VISIBLE
            // Any countdown from earlier data is stopped before the new data is drawn, so an old
            // timer does not keep overwriting the card.
            mUnPayTimerCase.stopTimer()
            initDeliveryCode(data)
            // For M5 the card text comes from the countdown ticks instead of a single updateView
            // call.
            if (OrderStatusEnums.STATUS_ENUM_M5.value == data.orderStatus.toInt2()) {
                startUnPayCountDown(data)
            } else {
                updateView(data)
            }
        }
    }

    private fun hiddenView() {
        stopTimer()
        visibility = View.GONE
    }

    /**
     * Only logout is handled; login leaves the view as it is until initData runs again.
     */
    private val mLoginObserver = object : LoginObserver {
        override fun onLoginIn(paramMap: Map<String, String>?) {
        }

        override fun onLoginOut() {
            stopTimer()
            visibility = View.GONE
        }
    }

    /**
     * Registering on attach and unregistering on detach limit logout handling to the time the view
     * is in a window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LoginSubscription.getInstance().registerLoginObserver(mLoginObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LoginSubscription.getInstance().unregisterLoginObserver(mLoginObserver)
    }

    /**
     * 停止倒计时任务
     */
    fun stopTimer() {
        this.mUnPayTimerCase.stopTimer()
    }

    /**
     * 待付款倒计时
     */
    private fun startUnPayCountDown(data: OrderFloatBean) {
        // Remaining ms is the end time minus the server time; e.g. an end of 1000120000 and a
        // server time of 1000000000 give 120000, a two-minute countdown ticking every 1000 ms. A
        // null end time counts as 0.
        val countdownTimeInterval = data.countdownTimeInterval ?: 0L
        //倒计时剩余时间
        val countDown = countdownTimeInterval - ApplicationMemory.getInstance().serverTimeStamp
        if (countDown > 0) {
            this.visibility = VISIBLE
            this.mUnPayTimerCase.stopTimer()
            this.mUnPayTimerCase.execute(countDown, 1000L, object : CountDownTimerUseCase.OnCountDownTimerListener {
                override fun onStart() {

                }

                override fun onTick(millisUntilFinished: Long) {
                    val activity = context.asActivity()
                    // Ticks are skipped while the host activity is missing or finishing, or when
                    // off the main thread, so the views are only touched from the UI thread of a
                    // live screen.
                    if (activity == null || activity.isFinishing || !Util.isOnMainThread()) return
                    val desc = getOrderUnPayCountDownDesc(millisUntilFinished)
                    updateView(data, desc)
                }

                override fun onFinish() {
                    // When the countdown ends, the card is hidden until initData runs again.
                    this@OrderFloatView.visibility = View.GONE
                }

            })
        } else {
            this.visibility = View.GONE
        }
    }

    /**
     * 提货码 是否要显示
     */
    private fun initDeliveryCode(data: OrderFloatBean) {
        // With a delivery code the group is shown. isHideCode hides the number and leaves only the
        // label, padded 4dp top and bottom. A visible number instead gets a label ending in a
        // colon, with 2dp top padding.
        if (data.takeNo.isHaveValue()) {
            viewBinding.orderFloatGroup.visibility = View.VISIBLE
            viewBinding.orderFloatCodeNumber.text = data.takeNo
            viewBinding.orderFloatCodeNumber.visibility = if (data.isHideCode == true) View.GONE else View.VISIBLE

            viewBinding.orderFloatCodeInfo.run {
                if (data.isHideCode == true) {
                    text = context.getString(R.string.order_float_delivery_code)
                    setPadding(0, dp2px(4), 0, dp2px(4))
                } else {
                    text = "${context.getString(R.string.order_float_delivery_code)}: "
                    setPadding(0, dp2px(2), 0, 0)
                }
            }
        } else {
            viewBinding.orderFloatGroup.visibility = View.GONE
        }
    }

    /**
     * 更新UI
     */
    private fun updateView(data: OrderFloatBean, unPayTimeInfo: CharSequence? = null) {
        viewBinding.run {
            // INVISIBLE rather than GONE, so the photo still takes up its space in abnormal
            // weather.
            orderFloatPhoto.visibility = if (data.isAbnormalWeather()) INVISIBLE else VISIBLE
            orderFloatPhoto.loadThumbnail(data.header, options = getDefaultFloatImageRequestOptions())
            val orderWeatherType = data.getOrderWeatherType()
            orderWeatherType?.mainBgDrawable?.let {
                orderFloatBg.setBackgroundResource(it)
            }
            orderWeatherType?.mainTextColor?.let {
                orderFloatInfo.setTextColor(ContextCompat.getColor(context, it))
            }
            orderFloatTitle.text = data.title.getFTHtmlFormatValue()
            orderFloatTitle.visibility = if (data.title.isHaveValue()) View.VISIBLE else View.GONE
            // Order of precedence: countdown text, then getOrderContentInfo, then orderStateTime
            // as HTML; the visibility check below follows the same chain.
            orderFloatDesc.text = unPayTimeInfo ?: (data.getOrderContentInfo(context) ?: data.orderStateTime.getFTHtmlFormatValue())
            orderFloatDesc.visibility =
                if ((unPayTimeInfo != null || data.getOrderContentInfo(context) != null || data.orderStateTime.isHaveValue())) View.VISIBLE else View.GONE
            orderFloatInfo.text = data.weatherPrompt
            orderFloatInfo.visibility = if (data.weatherPrompt.isHaveValue()) View.VISIBLE else View.GONE
            val layoutParams = orderFloatMore.layoutParams
            // Both sizes leave 12dp for the arrow image: 50dp minus 19+19dp of padding in abnormal
            // weather, 40dp minus 14+14dp otherwise.
            layoutParams.height = Utils.dip2px(context, if (data.isAbnormalWeather()) 50f else 40f)
            orderFloatMore.setPadding(
                Utils.dip2px(context, 8f), Utils.dip2px(context, if (data.isAbnormalWeather()) 19f else 14f),
                Utils.dip2px(context, 10f), Utils.dip2px(context, if (data.isAbnormalWeather()) 19f else 14f)
            )
            orderFloatMore.layoutParams = layoutParams
            orderFloatMore.setImageResource(if (data.isAbnormalWeather()) R.mipmap.ic_order_float_arrow_weather else R.mipmap.ic_order_float_arrow_normal)
        }
    }

    /**
     * 收起动画
     */
    private fun showPackUpAnimation() {
        // isSelected records the collapsed state that the click handler in initViews reads.
        isSelected = true
        startAnimation()
    }

    /**
     * 展开动画
     */
    private fun showUnfoldAnimation() {
        isSelected = false
        endAnimation()
    }

    private fun goToOrderDetailActivity(data: OrderFloatBean?) {
        if (data == null) return
        OrderDetailActivity.startOrderDetailActivity(context, data.orderSn)
    }

    /**
     * 获取订单支付倒计时描述内容
     *
     * @param timeInterval 倒计时剩余时间
     */
    private fun getOrderUnPayCountDownDesc(timeInterval: Long): Spanned {
        // Example: 125000 ms gives minutes 2 and seconds 5, shown as "02" through the minutes
        // string; 45000 ms gives minutes 0 and seconds 45, shown as "45" through the seconds
        // string. Seconds appear only when less than a minute remains.
        val minutes = if (timeInterval <= 0) 0 else timeInterval.toInt() / (60 * 1000)
        val seconds = if (timeInterval <= 0) 0 else ((timeInterval % (60 * 1000)) / 1000).toInt()
        var minutesStr = minutes.toString()
        if (minutes < 10) {
            minutesStr = "0$minutes"
        }
        var secondStr = seconds.toString()
        if (seconds < 10) {
            secondStr = "0$seconds"
        }
        if (minutes > 0) {
            return java.lang.String.format(context.getString(R.string.order_float_unpay_time_minutes), minutesStr).getFTHtmlFormatValue()
        } else {
            return java.lang.String.format(context.getString(R.string.order_float_unpay_time_second), secondStr).getFTHtmlFormatValue()
        }
    }

    /**
     * 全展开
     */
    private fun endAnimation() {
        // Slides from the collapsed offset (width minus moveDistanceX) back to 0 over 500 ms.
        val translationX = ObjectAnimator.ofFloat(this, "translationX", (width - moveDistanceX).toFloat(), 0f)
        translationX.duration = 500
        translationX.interpolator = AccelerateDecelerateInterpolator()
        translationX.start()
    }

    /**
     * 收起动画，只留出部分可见
     */
    private fun startAnimation() {
        // Slides right by width minus moveDistanceX over 500 ms; e.g. a 300px-wide view with a
        // 90px moveDistanceX ends 210px to the right, leaving 90px in its original area.
        val translationX = ObjectAnimator.ofFloat(this, "translationX", 0f, (width - moveDistanceX).toFloat())
        translationX.duration = 500
        translationX.interpolator = AccelerateDecelerateInterpolator()
        translationX.start()
    }

}
