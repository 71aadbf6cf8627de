/*
 * Renders a membership pay panel from a MembershipPayInfoBean. initData hides the whole view when
 * memberPayInfo is null; otherwise it fills the title, rule check, pay button, package list,
 * limited-time countdown and pay-method row. Taps on a package, the pay-method row and the pay
 * button are passed to an optional MemberPayBottomViewClickListener together with the current
 * viewData. The countdown stores the coupon end time so that a lifecycle ON_RESUME can restart it
 * from the clock. ON_STOP and detaching from the window cancel it.
 */
package com.ca.jalvabex.android.vip.restaurant.view.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.MemberDetailPayBottomViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportShadowConstraintLayout
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ui.horizoncheckview.HorizonCheckViewItemClickListener

import com.ca.jalvabex.android.vip.detail.view.widgets.MemberDetailPayRuleCheckView
import com.ca.jalvabex.android.vip.detail.view.widgets.MemberDetailPayRuleCheckViewModel
import com.ca.jalvabex.domain.providers.FeatureMainProvider
import com.ca.jalvabex.model.vip.MemberDetailPayButtonInfo
import com.ca.jalvabex.model.vip.MemberDetailPayInfo
import com.ca.jalvabex.model.vip.MembershipPayInfoBean
import com.ca.jalvabex.model.vip.PayMethodData
import com.ca.jalvabex.model.vip.PrimePackage
import com.ca.jalvabex.spi.ServiceRegistry

/**
 * Also observes a lifecycle, so host resume and stop events pause and restart the countdown.
 */
class MemberDetailPayBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportShadowConstraintLayout<MemberDetailPayBottomViewLayoutBinding, MembershipPayInfoBean>(
    context,
    attrs,
    defStyleAttr
), LifecycleEventObserver {
    /**
     * Holds at most one live timer, because startCountDownTimer cancels the old one before
     * creating a new one.
     */
    private var countDownTimer: FreeTimeDownTimer? = null
    private var payViewClickListener: MemberPayBottomViewClickListener? = null
    /**
     * Coupon end time in epoch milliseconds, compared against System.currentTimeMillis. It may be
     * null, and then no timer starts.
     */
    private var endTime: Long? = null

    /**
     * With a null listener, every tap below is dropped.
     */
    fun setMemberPayBottomViewClickListener(memberPayBottomViewClickListener: MemberPayBottomViewClickListener?) {
        payViewClickListener = memberPayBottomViewClickListener
    }

    override fun createViewBinding(): MemberDetailPayBottomViewLayoutBinding {
        // Passing this as the parent adds the inflated layout's views directly into this layout.
        return MemberDetailPayBottomViewLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        setPadding(12.dp2px(), 14.dp2px(), 12.dp2px(), 15.dp2px())
        viewBinding.payPackageView.setPackageItemClickListener(object :
            HorizonCheckViewItemClickListener {
            override fun onItemClick(position: Int, isSelected: Boolean) {
                // Turns the tapped position into a PrimePackage. Nothing is sent unless both the
                // package and viewData exist, and isSelected is not passed on.
                val packageInfo = viewBinding.payPackageView.getSelectItemValue(position)
                val data = viewData
                if (packageInfo != null && data != null) {
                    payViewClickListener?.onPackageItemClick(data, packageInfo)
                }
            }
        })

        viewBinding.clPayMethodView.onNoDoubleClickListener {
            val data = viewData
            if (data != null) {
                payViewClickListener?.onExpandClick(data)
            }
        }

        viewBinding.clPayButton.setOnPayButtonClickBlock {
            // Payment is only reported when the rule check view returns true from
            // checkRuleViewStatus.
            if (viewBinding.ruleCheckView.checkRuleViewStatus()) {
                val data = viewData
                if (data != null) {
                    payViewClickListener?.onPayButtonClick(data)
                }
            }
        }

        viewBinding.ruleCheckView.setMemberDetailPayRuleViewClickListener(object :
            MemberDetailPayRuleCheckView.MemberDetailPayRuleClickListener {
            override fun onRuleViewClick(link: String?) {
                // Uses the first registered FeatureMainProvider to open the link. If none is
                // registered the tap does nothing, and a null link is sent as an empty string.
                ServiceRegistry.findServiceLoader(
                    FeatureMainProvider::class.java
                )
                    .toList()
                    .firstOrNull()?.startLinkSkip(context, link ?: "")
            }

            override fun onRuleCheckClick(isChecked: Boolean) {
                // Only calls the interface's own implementation; this view keeps no state for the
                // check.
                super.onRuleCheckClick(isChecked)
            }
        })
        // Badge background. GradientDrawable reads the eight radii as x/y pairs for top-left,
        // top-right, bottom-right and bottom-left, so only the bottom-left corner stays square.
        viewBinding.tvFreeTime.background = shapeDrawable {
            setColor(
                ContextCompat.getColor(
                    context,
                    R.color.common_color_FE3810
                )
            )
            shape = GradientDrawable.RECTANGLE
            cornerRadii = floatArrayOf(
                8f.dp2px(),
                8f.dp2px(),
                8f.dp2px(),
                8f.dp2px(),
                8f.dp2px(),
                8f.dp2px(),
                0f,
                0f
            )
        }
    }

    override fun initData(result: MembershipPayInfoBean?) {
        val payInfo = result?.memberPayInfo
        if (payInfo != null) {
            visibility = View.VISIBLE
            viewBinding.tvPayTitle.text = payInfo.title
            viewBinding.ruleCheckView.updateViewWithData(
                MemberDetailPayRuleCheckViewModel(
                    payInfo.desc,
                    payInfo.ruleLink,
                    payInfo.ruleCheckFlag
                )
            )
            updateButtonView(payInfo.button)
            // filterNotNull drops null entries, so a list holding only nulls hides the package
            // view just like an empty one.
            updatePrimePackageView(payInfo.vipConfigPrices?.filterNotNull())
            showFreeTimeView(payInfo)
            // The pay-method data comes from the bean itself, not from memberPayInfo.
            updatePayMethodData(result.payMethodData)
        } else {
            visibility = View.GONE
        }
    }

    /**
     * With null data the empty-state label is shown and the name, icon and discount views are all
     * hidden.
     */
    private fun updatePayMethodData(data: PayMethodData?) {
        if (data != null) {
            viewBinding.tvPayMethodLabel.setText(R.string.vip_pay_method_label)

            viewBinding.tvPayMethodName.run {
                visibility = View.VISIBLE
                text = data.name
            }
            viewBinding.ivPayMethodIcon.run {
                visibility = View.VISIBLE
                loadThumbnail(data.icon)
            }

            viewBinding.tvPayMethodDesc.run {
                // The discount line is visible only for non-blank text, though its formatted text
                // is set either way.
                visibility = if (data.discount?.isNotNullOrEmptyOrBlank() == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                text = data.discount.getFTHtmlFormatValue()
            }
        } else {
            viewBinding.tvPayMethodLabel.setText(R.string.vip_buy_pay_method_label_empty)
            viewBinding.tvPayMethodName.visibility = View.GONE
            viewBinding.ivPayMethodIcon.visibility = View.GONE
            viewBinding.tvPayMethodDesc.visibility = View.GONE
        }
    }

    fun getRuleCheckFlag(): Boolean {
        // Reads the checkbox state kept inside ruleCheckView.
        return viewBinding.ruleCheckView.getRuleCheckValue()
    }

    fun setRuleCheckViewStatus(checked: Boolean) {
        viewBinding.ruleCheckView.setRuleCheckFlagStatus(checked)
    }

    private fun updateButtonView(buttonData: MemberDetailPayButtonInfo?) {
        viewBinding.clPayButton.updateViewWithData(buttonData)
    }

    /**
     * 展示限时优惠部分
     */
    private fun showFreeTimeView(payInfo: MemberDetailPayInfo) {
        // A null useCouponInfo counts as false and hides the badge.
        if (payInfo.useCouponInfo?.isShowEndTime == true) {
            viewBinding.tvFreeTime.visibility = View.VISIBLE
            startCountDownTimer(payInfo.useCouponInfo?.endTime)
        } else {
            viewBinding.tvFreeTime.visibility = View.GONE
        }
    }


    /**
     * 会员价格选择
     */
    private fun updatePrimePackageView(packageInfo: List<PrimePackage>?) {
        // Null and empty lists both hide the selector.
        if (packageInfo.isNullOrEmpty()) {
            viewBinding.payPackageView.visibility = View.GONE
        } else {
            viewBinding.payPackageView.visibility = View.VISIBLE
            viewBinding.payPackageView.setData(packageInfo)
        }
    }

    /**
     * 更新倒计时数据
     */
    private fun updateTimeInfo(remainTime: Long) {
        // Breaks the milliseconds into days, hours, minutes and seconds. For example, 90,061,000
        // ms gives 1 day (86,400,000), then 1 hour from the remaining 3,661,000, then 1 minute,
        // then 1 second, so the badge shows "01" and "01:01:01".
        val day = (remainTime / DAY).toInt()
        val hour = ((remainTime - day * DAY) / HOUR).toInt()
        val minute =
            ((remainTime - day * DAY - hour * HOUR) / MINUTE).toInt()
        val second =
            ((remainTime - day * DAY - hour * HOUR - minute * MINUTE) / SECOND).toInt()
        // Each part is zero-padded to two digits. Hours stay below 24 because whole days were
        // taken out first.
        val strTime =
            "${if (hour < 10) "0$hour" else hour.toString()}:${if (minute < 10) "0$minute" else minute.toString()}:${if (second < 10) "0$second" else second.toString()}"
        // Under a day, the shorter string resource without a day field is used.
        if (day <= 0) {
            viewBinding.tvFreeTime.text =
                context.getString(R.string.vip_coupon_personal_free_time_v2, strTime)
        } else {
            val strDay = if (day < 10) "0$day" else day.toString()
            viewBinding.tvFreeTime.text =
                context.getString(R.string.vip_coupon_personal_free_time, strDay, strTime)
        }
    }

    private fun startCountDownTimer(endTime: Long?) {
        this.endTime = endTime
        // A null end time counts as 0, so the remaining time is negative. When the time is already
        // up, nothing starts and any running timer keeps going.
        val remainTime: Long = (endTime ?: 0L) - System.currentTimeMillis()
        if (remainTime > 0) {
            // Cancelling first stops two timers from writing to the same badge.
            cancelCountDownTimer()
            countDownTimer = FreeTimeDownTimer(remainTime, TIME_INTERVAL)
            countDownTimer?.start()
        }
    }

    private fun cancelCountDownTimer() {
        countDownTimer?.cancel()
    }


    /**
     * On resume the remaining time is worked out again from the stored endTime, so time spent
     * stopped is not shown.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            startCountDownTimer(endTime)
        } else if (event == Lifecycle.Event.ON_STOP) {
            cancelCountDownTimer()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the ticks that would otherwise keep updating a detached view.
        cancelCountDownTimer()
        lifecycleOwner?.lifecycle?.removeObserver(this)
    }

    /**
     * Inner, so that each tick can call updateTimeInfo on this view about once every TIME_INTERVAL
     * ms.
     */
    private inner class FreeTimeDownTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            updateTimeInfo(millisUntilFinished)
        }

        /**
         * When the timer finishes, the last tick's text stays on the badge.
         */
        override fun onFinish() {}
    }

    /**
     * Each callback receives the bean last bound through initData.
     */
    interface MemberPayBottomViewClickListener {
        fun onPayButtonClick(data: MembershipPayInfoBean)
        fun onPackageItemClick(data: MembershipPayInfoBean, packageItem: PrimePackage)
        fun onExpandClick(data: MembershipPayInfoBean)
    }

    companion object {
        /**
         * All durations are in milliseconds.
         */
        const val MINUTE = 60 * 1000L
        const val HOUR = 60 * MINUTE
        const val DAY = 24 * HOUR
        const val SECOND = 1000L
        /**
         * Tick period for the countdown, so the seconds field changes once per tick.
         */
        const val TIME_INTERVAL = 1000L
    }


}
