/*
 * Renders the birthday gift benefit card with a title, a subtitle, an optional index badge, a
 * large logo and an optional tappable label area. initViews first draws the shared card
 * background, then styles the label area and makes it open a link through the first registered
 * FeatureMainProvider. updateView fills in the texts and shows or hides the badge and the label
 * from the data.
 */
package com.ca.jalvabex.android.vip.detail.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.VipDetailBenefitBirthdayGiftViewLayoutBinding
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.domain.providers.FeatureMainProvider
import com.ca.jalvabex.model.vip.MemberBenefitBirthdayGiftInfo
import com.ca.jalvabex.spi.ServiceRegistry

class MemberDetailBenefitBirthdayGiftView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseMemberDetailBenefitView<VipDetailBenefitBirthdayGiftViewLayoutBinding, MemberBenefitBirthdayGiftInfo>(
    context,
    attrs,
    defStyleAttr
) {
    override fun createViewBinding(): VipDetailBenefitBirthdayGiftViewLayoutBinding {
        return VipDetailBenefitBirthdayGiftViewLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        super.initViews()


        viewBinding.llViewBenefit.apply {
            // The link is read from viewData at tap time rather than when the listener is set, so
            // it follows the latest bound data. A missing provider makes the tap a no-op, and a
            // null link becomes an empty string.
            this.onNoDoubleClickListener {
                val featureMainProvider =
                    ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java)
                        .toList().firstOrNull { true }

                featureMainProvider?.startLinkSkip(
                    this.context, viewData?.link ?: ""
                )

            }

            // The label area gets its own filled, stroked shape with 6dp corners, smaller than the
            // card's 12dp ones.
            this.background = shapeDrawable {
                setColor(ContextCompat.getColor(this@apply.context, R.color.common_color_FFEAC1))
                cornerRadius = dp2px(6f)
                setStroke(
                    dp2px(1),
                    ContextCompat.getColor(this@apply.context, R.color.common_color_EFD4AA)
                )
            }
        }
    }

    override fun updateView(typeData: MemberBenefitBirthdayGiftInfo?) {
        viewBinding.tvBenefitTitle.text = typeData?.title
        viewBinding.tvBenefitSubtitle.text = typeData?.subTitle

        // takeIf { true } never filters, so the badge is hidden only when index is null; an index
        // of 0 still shows "0".
        typeData?.index?.takeIf { true }
            ?.let {
                viewBinding.tvBenefitIndex.text = it.toString()
                viewBinding.tvBenefitIndex.visibility = View.VISIBLE
            } ?: kotlin.run {
            viewBinding.tvBenefitIndex.visibility = View.GONE
        }

        // The label area, and with it the tap target, is shown only when rightLabel has non-blank
        // text.
        viewBinding.llViewBenefit.visibility =
            if (typeData?.rightLabel.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE

        viewBinding.tvViewBenefitLabel.text = typeData?.rightLabel


        viewBinding.ivBenefitBigLogo.loadThumbnail(typeData?.bigIcon)
    }
}
