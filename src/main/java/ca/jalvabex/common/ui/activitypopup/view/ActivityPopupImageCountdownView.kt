/*
 * Shows a popup with a title, an optional image and a primary button that stays dimmed and
 * disabled while a countdown runs. initViews styles and disables the button, and initData fills
 * the text and either starts a CountDownTimer or enables the button at once. Each tick of the
 * timer rewrites the button text with the seconds left, and its finish enables the button. Tapping
 * the button or the close button reports the popup's behaviorCode through a use case before the
 * popup closes. The timer is cancelled and dropped when the view leaves the window.
 */
package ca.jalvabex.common.ui.activitypopup.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.image.ImageLoadView
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.ktxSilentExecute2
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.R
import ca.jalvabex.common.ui.activitypopup.parser.ActivityPopupImageCountdownData
import ca.jalvabex.common.ui.databinding.UiActivityPopupImageCountdownViewLayoutBinding

import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.ca.jalvabex.datasource.hybrid.repository.HybridApiRepository
import com.ca.jalvabex.domain.hybrid.ReportRedPackageShowUseCase
import com.ca.jalvabex.model.hybrid.request.ReportRedPackageShowRequest

/**
 * Description: 倒计时弹框
 */
class ActivityPopupImageCountdownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseActivityPopupTypeView<UiActivityPopupImageCountdownViewLayoutBinding, ActivityPopupImageCountdownData>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * At most one timer is held here; startCountDownTimer cancels the old one before it replaces
     * it.
     */
    private var countDownTimer: BtnCountDownTimer? = null

    // 倒计时的文案
    private var countDownLabel: String = ""

    override fun createViewBinding(): UiActivityPopupImageCountdownViewLayoutBinding {
        return UiActivityPopupImageCountdownViewLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        viewBinding.activityPopupCountdownContent.background = shapeDrawable {
            setColor(context.getCompatColor(R.color.common_color_FFFFFF))
            cornerRadius = dp2px(16f)
        }
        viewBinding.activityPopupPrimaryBtn.apply {
            background = shapeDrawable {
                setColor(context.getCompatColor(R.color.common_color_13C2C2))
                cornerRadius = dp2px(8f)
            }
            // The button starts dimmed and disabled; the timer's onFinish enables it, or initData
            // enables it at once when no countdown is shown.
            alpha = 0.5f
            isClickable = false
            isEnabled = false
        }
        // Reporting and dismissing both run only when viewData is set, and the report is always
        // sent before the dismiss.
        viewBinding.activityPopupPrimaryBtn.onNoDoubleClickListener {
            viewData?.apply {
                reportDialogShow()
                dismissDialog()
            }
        }
    }

    private fun enableSureBtn() {
        viewBinding.activityPopupPrimaryBtn.apply {
            alpha = 1F
            isClickable = true
            isEnabled = true
        }
    }

    /**
     * Closing by the close button also reports the behaviorCode, then falls through to the base
     * close handling.
     */
    override fun onDialogCloseBtnClickImpl() {
        reportDialogShow()
        super.onDialogCloseBtnClickImpl()
    }

    /**
     * Created on first use, so a popup that is never closed builds no use case or repository.
     */
    private val reportRedPackageShowUseCase by lazy {
        ReportRedPackageShowUseCase(null, HybridApiRepository())
    }

    /**
     * 关闭弹框的时候调用了上报弹框曝光
     */
    private fun reportDialogShow() {
        // Nothing is reported when viewData or its behaviorCode is null.
        viewData?.behaviorCode?.also { code ->
            reportRedPackageShowUseCase.ktxSilentExecute2 { request = ReportRedPackageShowRequest(code) }
        }
    }

    override fun initData(data: ActivityPopupImageCountdownData?) {
        data?.apply {
            // A null countdownMsg keeps the previous label, which is the empty string on first
            // bind.
            countdownMsg?.also {
                countDownLabel = it
            }
            viewBinding.apply {
                activityPopupTitle.text = title.getFTHtmlFormatValue()
                activityPopupPrimaryBtn.text = countDownLabel
                if (data.needShowCountDownTime()) {
                    // Seconds become milliseconds, for example 5 becomes 5000 ms, ticking once a
                    // second.
                    startCountDownTimer(data.countdownSecond!! * 1000L)
                } else {
                    enableSureBtn()
                }
                if (data.imageUrl.isNotNullOrEmptyOrBlank()) {
                    // The image is shown only for a non-blank URL and loaded at 240 dp wide with
                    // its original height, fitted to centre; otherwise it is removed from layout.
                    activityPopupImage.visibility = View.VISIBLE
                    (viewBinding.activityPopupImage as ImageLoadView).load(data.imageUrl, RequestOptions().override(dp2px(240), Target.SIZE_ORIGINAL)
                            .fitCenter())
                } else {
                    activityPopupImage.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 开始倒计时
     *
     * @param initTime 初始化时间 ms
     */
    private fun startCountDownTimer(initTime: Long) {
        // Cancelling first keeps a second initData call from leaving two timers writing to the
        // same button.
        cancelCountDownTimer()
        countDownTimer = BtnCountDownTimer(initTime, 1000L)
        countDownTimer!!.start()
    }

    private fun cancelCountDownTimer() {
        countDownTimer?.cancel()
    }

    /**
     * Stopping the timer here keeps ticks and onFinish from touching a view that is no longer
     * attached.
     */
    override fun onDetachedFromWindow() {
        cancelCountDownTimer()
        countDownTimer = null
        super.onDetachedFromWindow()
    }

    /**
     * A positive count appends the seconds, so label "OK" with 3 gives "OK(3s)"; zero or less
     * shows the bare label.
     */
    private fun updateBtnCountdownContent(time: Int) {
        if (time > 0) {
            viewBinding.activityPopupPrimaryBtn.text = "$countDownLabel(${time}s)"
        } else {
            viewBinding.activityPopupPrimaryBtn.text = countDownLabel
        }
    }

    private inner class BtnCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
            CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            // Integer division floors the remaining time, so 2999 ms shows 2 seconds.
            val time = (millisUntilFinished / 1000).toInt()
            updateBtnCountdownContent(time)
        }

        /**
         * The button becomes tappable only here, once the full countdown has run.
         */
        override fun onFinish() {
            enableSureBtn()
        }
    }

    companion object {
        const val BTN_TIME_INTERVAL = 1000L
    }
}
