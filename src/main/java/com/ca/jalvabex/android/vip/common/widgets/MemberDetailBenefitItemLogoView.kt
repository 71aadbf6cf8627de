/*
 * Shows one round benefit logo whose size, background, start margin and image all come from a
 * MemberDetailBenefitItemLogoViewModel. initData applies the model to ivRoundLogo, and a null
 * model hides the whole view with GONE instead.
 */
package com.ca.jalvabex.android.vip.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import ca.jalvabex.android.login.databinding.VipBenefitItemLogoLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportFrameLayout

class MemberDetailBenefitItemLogoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportFrameLayout<VipBenefitItemLogoLayoutBinding, MemberDetailBenefitItemLogoViewModel>(
    context,
    attrs,
    defStyleAttr
) {

    override fun createViewBinding(): VipBenefitItemLogoLayoutBinding =
        VipBenefitItemLogoLayoutBinding.inflate(LayoutInflater.from(context), this)

    override fun initViews() {
    }

    override fun initData(data: MemberDetailBenefitItemLogoViewModel?) {
        // A non-null model sets the view back to VISIBLE, so a view hidden earlier by a null model
        // shows again.
        data?.apply {
            visibility = VISIBLE
            viewBinding.ivRoundLogo.apply {
                bgResId?.let { setBackgroundResource(it) }
                updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // The margin is negated so the logo shifts toward its start edge; with the
                    // default overlapMargin of dp2px(5) it sits that far over whatever lies before
                    // it.
                    marginStart = -overlapMargin
                    width = iconWidth
                    height = iconHeight
                }
                load(iconUrl)
            }
        } ?: run {
            visibility = GONE
        }
    }
}
