/*
 * Renders up to two VIP benefit cards side by side with a plus sign between them, and hides itself
 * when there are no cards. initViews gives both card containers the same rounded background.
 * initData splits the list into a left entry and an optional right entry and passes them to
 * helpers that fill titles, subtitles and watermark images. The right entry controls both the
 * right card and the plus sign, so a one-item list shows a single card with no plus.
 */
package com.ca.jalvabex.android.vip.restaurant.view.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.VipRestaurantDialogBenefitListCardLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.model.vip.VipCardInfoData

class VipBenefitsListCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<VipRestaurantDialogBenefitListCardLayoutBinding, List<VipCardInfoData>>(
    context, attrs, defStyleAttr
) {

    override fun initData(data: List<VipCardInfoData>?) {
        // Extra entries are dropped: a list of three cards shows only the first two, while an
        // empty or null list hides the whole view.
        data?.takeIf { it.isNotEmpty() }?.take(2)?.let {
            this.visibility = VISIBLE
            // Indexing is safe here because the empty case was filtered out above.
            val cardLeftData = it[0]
            // getOrNull gives null for a one-item list, and the right-card and plus helpers treat
            // null as hide.
            val cardRightData = it.getOrNull(1)
            initLeftBenefitItemCard(cardLeftData)
            initRightBenefitItemCard(cardRightData)
            initCenterPlusImage(cardRightData)

        } ?: run {
            visibility = GONE
        }
    }

    override fun createViewBinding(): VipRestaurantDialogBenefitListCardLayoutBinding {
        return VipRestaurantDialogBenefitListCardLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        // One drawable instance is assigned to both cards, so both share the same shape and color
        // object.
        val drawableBtnAdd = shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = dp2px(8f).toFloat()
            color = ContextCompat.getColor(context, R.color.common_color_FEE19D)
        }
        viewBinding.llBenefitLeft.background = drawableBtnAdd
        viewBinding.llBenefitRight.background = drawableBtnAdd
    }


    private fun initLeftBenefitItemCard(data: VipCardInfoData) {
        viewBinding.tvLeftBenefitTitle.text = data.cardTitleContent
        viewBinding.tvLeftBenefitSubTitle.text = data.cardSubTitleContent
        viewBinding.ivVipRightsTimesLeft.let {
            it.isVisible = data.cardWatermarkUrl.isNotNullOrEmptyOrBlank()
            it.load(data.cardWatermarkUrl)
        }
        // lineCount is only meaningful after the title has been laid out, so the check is posted
        // to run later. If the title wraps to two lines, the subtitle is hidden even when it has
        // text.
        viewBinding.tvLeftBenefitTitle.post {
            val lineCount = viewBinding.tvLeftBenefitTitle.lineCount
            viewBinding.tvLeftBenefitSubTitle.isVisible =
                lineCount <= 1 && !data.cardSubTitleContent.isNullOrEmptyOrBlank()
        }
    }

    private fun initRightBenefitItemCard(data: VipCardInfoData?) {
        data?.run {
            viewBinding.llBenefitRight.isVisible = true
            viewBinding.ivVipRightsTimesRight.let {
                it.isVisible = data.cardWatermarkUrl.isNotNullOrEmptyOrBlank()
                it.load(data.cardWatermarkUrl)
            }
            viewBinding.tvRightBenefitTitle.text = data.cardTitleContent
            viewBinding.tvRightBenefitSubTitle.text = data.cardSubTitleContent
            viewBinding.tvRightBenefitTitle.post {
                val lineCount = viewBinding.tvRightBenefitTitle.lineCount
                viewBinding.tvRightBenefitSubTitle.isVisible =
                    lineCount <= 1 && !data.cardSubTitleContent.isNullOrEmptyOrBlank()

            }
        } ?: run {
            // Without a second entry, the watermark and the whole right container are hidden.
            viewBinding.ivVipRightsTimesRight.isVisible = false
            viewBinding.llBenefitRight.isVisible = false
        }
    }

    private fun initCenterPlusImage(data: VipCardInfoData?) {
        viewBinding.ivPlus.isVisible = data != null
    }
}
