/*
 * Shows a coupon expiry line, either as plain text or as a formatted countdown whose time part
 * gets its own color. The countdown type is read once from XML attributes during init, and it
 * picks the text colors used by both display paths. initData prefers a non-blank content string.
 * If there is none, it uses CardExpired, showing a live countdown while it is counting down and
 * not overdue, and otherwise its content. The view is hidden when neither source is present.
 */
package ca.jalvabex.common.ui.widgets

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.core.view.isVisible

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ui.R
import ca.jalvabex.common.ui.databinding.UiSuperCouponCountDownViewBinding

import com.ca.jalvabex.model.coupon.CardExpired

class SuperCouponCountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<UiSuperCouponCountDownViewBinding, SuperCouponCountdownDataModel>(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Holds the uiCountDownType attribute, which defaults to 0; isSingleType treats 0 as the
     * single-card style.
     */
    private var countDownType = 0

    //初始化view的时候调用
    init {
        initStyle()
    }

    override fun createViewBinding(): UiSuperCouponCountDownViewBinding {
        return UiSuperCouponCountDownViewBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {

    }

    private fun initStyle() {
        // If getAttrs() yields null, countDownType stays 0 and the single-card colors are used.
        getAttrs()?.let {
            val tpl = context.obtainStyledAttributes(it, R.styleable.uiSuperCouponCountdownView)
            countDownType =
                tpl.getInt(R.styleable.uiSuperCouponCountdownView_uiCountDownType, 0)
            // The TypedArray is recycled once the one value has been read from it.
            tpl.recycle()
        }

        //单个卡状态下的倒计时文案颜色
        viewBinding.tvCountDown.setTextColor(context.getCompatColor(if (isSingleType()) R.color.common_color_FFC2C8 else R.color.common_color_999999))
    }

    override fun initData(data: SuperCouponCountdownDataModel?) {
        // A blank content string combined with a null cardExpired hides the view.
        if (data?.cardExpired != null || data?.content.isNotNullOrEmptyOrBlank()) {
            isVisible = true
            // Content wins even when cardExpired is also set.
            if (data?.content.isNotNullOrEmptyOrBlank()) {//优先使用content展示
                initTimeContent(data?.content)
            } else {
                data?.cardExpired?.run {
                    if (this.isCountDownTime() && !this.isCouponOverdue()) {
                        showCountDownContent(this)
                    } else {
                        // This fallback can be null, in which case the text is cleared while the
                        // view stays visible.
                        initTimeContent(this.content)
                    }
                }
            }
        } else {
            isVisible = false
        }
    }

    /**
     * 普通文案的内容事件展示
     */
    private fun initTimeContent(countDownContent: String?) {
        viewBinding.tvCountDown.text = countDownContent
    }

    /**
     * 倒计时内容展示
     */
    fun showCountDownContent(data: CardExpired) {
        val countDownContent = data.convertCountDownContent()
        viewBinding.tvCountDown.text =
            context.getString(R.string.ui_super_coupon_count_down, countDownContent)

        // The same formatted string is built again here so the countdown substring can be located
        // inside it.
        val unfilledContent = getContext().getString(R.string.ui_super_coupon_count_down, countDownContent)
        //设置倒计时文案不同颜色
        val countDownIndex = unfilledContent.indexOf(countDownContent)
        // The span covers only the first match of the countdown text. For example, if the
        // formatted string were "Ends 02:10" and the countdown "02:10", the span would run from
        // index 5 to 10.
        val endIndex = countDownIndex + countDownContent.length
        viewBinding.tvCountDown.text = SpannableStringBuilder(unfilledContent).also {
            // In single-card mode the span color is the same one initStyle sets for the whole
            // text, so the time only stands out in the other mode.
            it.setSpan(
                ForegroundColorSpan(
                    context.getCompatColor(if (isSingleType()) R.color.common_color_FFC2C8 else R.color.common_color_FE3333)
                ),
                countDownIndex,
                endIndex,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * 是否是单卡状态
     */
    private fun isSingleType(): Boolean {
        return countDownType == 0
    }
}
