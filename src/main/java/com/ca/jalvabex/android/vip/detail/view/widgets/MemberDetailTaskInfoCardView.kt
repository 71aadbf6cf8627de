/*
 * Shows one VIP task as a card with a title, rule text, progress description, result text, a 0–100
 * progress bar and an optional status label. initViews styles the fixed parts: the rounded
 * gradient background with its gradient stroke, the label's two-corner background, and the
 * progress bar's drawable and maximum. initData fills these views from a VipTaskDetailInfo, or
 * hides the whole card when given null. The label text comes from labelText, which picks a string
 * resource from the task's completed and nearest flags.
 */
package com.ca.jalvabex.android.vip.detail.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.MemberDetailTaskDetailInfoCardLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportShadowConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.model.vip.VipTaskDetailInfo

class MemberDetailTaskInfoCardView @JvmOverloads constructor(context: Context,
                                                             attrs: AttributeSet? = null,
                                                             defStyleAttr: Int = 0) :
    KTXSupportShadowConstraintLayout<MemberDetailTaskDetailInfoCardLayoutBinding, VipTaskDetailInfo>(
        context,
        attrs,
        defStyleAttr) {

    override fun createViewBinding(): MemberDetailTaskDetailInfoCardLayoutBinding {
        // The two-argument generated inflate attaches the layout's children straight into this
        // view, so the card itself acts as the layout root.
        return MemberDetailTaskDetailInfoCardLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        drawRootBackground()

        viewBinding.tvLabel.background = shapeDrawable {
            // The entries are x/y radius pairs for top-left, top-right, bottom-right and
            // bottom-left, so only the top-right and bottom-left corners are rounded by 12dp.
            cornerRadii = floatArrayOf(0f, 0f,
                dp2px(12f),
                dp2px(12f),
                0f,
                0f,
                dp2px(12f),
                dp2px(12f))

            colors = intArrayOf(
                ContextCompat.getColor(viewBinding.tvLabel.context,
                    R.color.common_color_FFD17F),
                ContextCompat.getColor(viewBinding.tvLabel.context,
                    R.color.common_color_FFECC1))
        }

        viewBinding.mineProgressBarVip.apply {
            // With a maximum of 100, data.progress reads as a percentage: 45 fills 45% of the bar,
            // and ProgressBar clamps values outside 0–100.
            max = 100
            progressDrawable = ContextCompat.getDrawable(context,
                R.drawable.vip_detail_grade_copper_card_progress_bar_drawable)
        }
    }

    override fun initData(data: VipTaskDetailInfo?) {
        if (data != null) {
            // This is set back to VISIBLE because an earlier null bind leaves the card GONE.
            visibility = View.VISIBLE

            viewBinding.tvTitle.text = data.title
            viewBinding.tvRulesText.text = data.ruleText

            viewBinding.tvLabel.run {
                val labelTextRes = this@MemberDetailTaskInfoCardView.labelText(data)

                if (labelTextRes != null) {
                    visibility = View.VISIBLE
                    text = context.getString(labelTextRes)
                } else {
                    visibility = View.GONE
                }

            }

            viewBinding.tvTaskProgress.text = data.progressDesc
            viewBinding.tvTaskProgressResultText.text = data.resultText

            viewBinding.mineProgressBarVip.progress = data.progress

        } else {
            visibility = View.GONE
        }
    }

    @StringRes
    private fun labelText(data: VipTaskDetailInfo): Int? {
        // Completed is checked first, so a task flagged both completed and nearest shows the
        // completed label. Null, when neither flag is set, makes initData hide the label.
        return when {
            data.isCompleted -> {
                R.string.vip_detail_task_info_status_completed
            }
            data.isNearest -> {
                R.string.vip_detail_task_info_status_nearest
            }
            else -> {
                null
            }
        }
    }

    private fun drawRootBackground() {
        updateRadius(dp2px(12f))
        updateStrokeWidth(dp2px(1f))
        updateStrokeGradientColor(ContextCompat.getColor(context, R.color.common_color_FAF2E1),
            ContextCompat.getColor(context, R.color.common_color_EFD4AA))
        updateStrokeColor(ContextCompat.getColor(context, R.color.common_color_EFD4AA))
        updateStrokeGradientAngle(45)

        updateGradientColor(ContextCompat.getColor(context, R.color.common_color_FFEAC1),
            ContextCompat.getColor(context, R.color.common_color_FFFAF2))
        updateGradientAngle(135)
    }
}
