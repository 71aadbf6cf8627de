/*
 * Shows a numeric score next to a star icon, and hides the whole row when there is no score or the
 * score is not above zero. initData decides visibility, writes the number and applies the optional
 * color, icon and text size. Scores of 4.5 or more put both the icon and the number into the
 * selected state, so selector resources can show a highlighted look.
 */
package ca.jalvabex.common.ui.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater

import androidx.annotation.DrawableRes
import androidx.core.view.isVisible

import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayout
import ca.jalvabex.common.ui.databinding.UiStarLevelLayoutBinding
import ca.jalvabex.common.utils.Utils

import com.ca.jalvabex.model.common.StarLevelModule

class StarLevelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportLinearLayout<UiStarLevelLayoutBinding, StarLevelModule>(context, attrs, defStyleAttr) {
    override fun createViewBinding(): UiStarLevelLayoutBinding {
        return UiStarLevelLayoutBinding.inflate(
            LayoutInflater.from(context),
            this, true
        )
    }

    override fun initViews() {
        gravity = Gravity.CENTER_VERTICAL
    }

    override fun initData(data: StarLevelModule?) {
        // A null model and a null score both count as 0.0, so either one hides the view. For
        // example, a score of 0.0 or -1.0 leads to the else branch.
        if ((data?.score ?: 0.0) > 0.0) {
            isVisible = true
            // This branch only runs after data and score were seen as non-null in the check above.
            setScoreNumber(data!!.score!!)
            // The optional fields only override the look when they are present. When they are
            // absent, the icon, color and size set earlier or by the layout stay as they are.
            data.color?.run {
                setScoreNumberColor(this)
            }
            data.resDrawable?.run {
                setStartIconDrawable(this)
            }
            data.scoreTestSize?.run {
                setTextSize(this)
            }
        } else {
            isVisible = false
        }
    }

    private fun setScoreNumberColor(color: ColorStateList) {
        viewBinding.tvStartLevelNumber.setTextColor(color)
    }

    private fun setStartIconDrawable(@DrawableRes resDrawable: Int) {
        viewBinding.ivStartLevelIcon.setImageResource(resDrawable)
    }

    private fun setScoreNumber(score: Double) {
        // The threshold is inclusive: 4.5 turns the highlight on, while 4.4 leaves it off.
        setScoreNumber(score, score >= SCORE)
    }

    private fun setScoreNumber(score: Double, isHighLight: Boolean) {
        with(viewBinding) {
            ivStartLevelIcon.isSelected = isHighLight
            tvStartLevelNumber.isSelected = isHighLight
            tvStartLevelNumber.text = Utils.doubleKeepDecimal(score, "0.0").toString()
        }
    }

    private fun setTextSize(textSize: Float) {
        // TextView.textSize takes the value in sp.
        viewBinding.tvStartLevelNumber.textSize = textSize
    }

    companion object {
        private const val SCORE = 4.5
    }
}
