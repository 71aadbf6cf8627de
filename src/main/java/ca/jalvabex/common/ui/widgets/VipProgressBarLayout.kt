/*
 * Draws a progress bar with a "current/end" label and two optional bottom captions, and hides
 * itself when the data is null. The fill is current divided by (max - min), clamped to between 4%
 * and 100% and scaled to 0–100. The same value is passed to the data's onProgressChanged callback
 * together with a completion flag. Public getters expose the child views so callers can style
 * them, for example inside configProgressBarView.
 */
package ca.jalvabex.common.ui.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.core.view.isVisible

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ui.databinding.UiVipProgressBarLayoutBinding

import com.jalvabex.ca.common.widgets.basic.FontStyleCompatEnum

class VipProgressBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<UiVipProgressBarLayoutBinding, VipProgressData>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * This floor means even a current of 0 shows a sliver: with current 1 and a range of 100, 0.01
     * is raised to 0.04, so the bar shows 4.
     */
    private val minProgress = 0.04f

    override fun createViewBinding(): UiVipProgressBarLayoutBinding {
        return UiVipProgressBarLayoutBinding.inflate(getInflater(context), this)
    }

    override fun initViews() {
        // A max of 100 matches the percentage values that setProgress writes.
        viewBinding.progressBarUiVip.max = 100
    }

    override fun initData(data: VipProgressData?) {
        if (data != null) {
            isVisible = true
            // The current value is passed as it is; setProgress divides it by (max - min) without
            // subtracting min.
            setProgress(data, data.current, data.onProgressChanged)
            // For example, a current of 30 with endText "100" shows "30/100".
            getEndTextView().text = "${data.current}/${data.endText}"
            getBottomStartTextView().text = data.bottomStartText
            getBottomEndTextView().text = data.bottomEndText

            getBottomStartTextView().isVisible = data.bottomStartText.isNotNullOrEmptyOrBlank()
            getBottomEndTextView().isVisible = data.bottomEndText.isNotNullOrEmptyOrBlank()

        } else {
            isVisible = false
        }
    }

    /**
     * 开启自适应语言字体
     */
    fun openAutoLanguageFont() {
        viewBinding.tvEndText.setFontStyleCompat(FontStyleCompatEnum.AUTO_LANGUAGE_FONT)
        viewBinding.tvBottomStartText.setFontStyleCompat(FontStyleCompatEnum.AUTO_LANGUAGE_FONT)
        viewBinding.tvBottomEndText.setFontStyleCompat(FontStyleCompatEnum.AUTO_LANGUAGE_FONT)
    }

    private fun setProgress(
        data: VipProgressData, progress: Int,
        onProgressChanged: ((Int, Boolean) -> Unit)? = null
    ) {

        val max = data.max - data.min
        // A range of zero or less is treated as complete: the bar is full and the callback gets
        // (100, true).
        if (max <= 0) {
            viewBinding.progressBarUiVip.progress = 100
            onProgressChanged?.invoke(100, true)
            return
        }
        // The value is converted to float first so the division is not done in integers. For
        // example, current 30 with min 0 and max 120 gives 0.25, so the bar shows 25.
        var progressResult = progress.toFloat() / max

        if (progressResult < minProgress) {
            progressResult = minProgress
        } else if (progressResult >= 1.0f) {
            progressResult = 1.0f
        }
        viewBinding.progressBarUiVip.progress = (progressResult * 100).toInt()
        // The flag is true only when the ratio reached or passed 1.0. A ratio of 0.999 gives 99
        // and false.
        onProgressChanged?.invoke((progressResult * 100).toInt(), progressResult == 1.0f)
    }

    fun getProgressBar() = viewBinding.progressBarUiVip

    fun getEndTextView() = viewBinding.tvEndText
    fun getBottomStartTextView() = viewBinding.tvBottomStartText

    fun getBottomEndTextView() = viewBinding.tvBottomEndText

    public fun configProgressBarView(block: VipProgressBarLayout.() -> Unit) {
        // Runs the block with this layout as the receiver, so the caller can reach the getters
        // directly.
        block.invoke(this)
    }
}
