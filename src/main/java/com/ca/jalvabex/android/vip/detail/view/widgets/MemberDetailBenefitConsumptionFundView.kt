/*
 * Shows the consumption-fund benefit card on the member detail page. The base class inflates the
 * layout through createViewBinding. initViews sets up padding, styling and tap handlers once, and
 * updateView fills the texts and visibility from a MemberBenefitConsumptionFundInfo. The tap
 * handlers read viewData when the user taps rather than at setup, so they act on whatever data the
 * base view holds at that moment.
 */
package com.ca.jalvabex.android.vip.detail.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.VipDetailBenefitConsumptionFundViewLayoutBinding
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.widgets.CommonBottomListTipsDialog
import com.ca.jalvabex.domain.providers.FeatureMainProvider
import com.ca.jalvabex.model.vip.MemberBenefitConsumptionFundInfo
import com.ca.jalvabex.spi.ServiceRegistry

/**
 * 会员详情页的会员权益消费基金视图
 */
class MemberDetailBenefitConsumptionFundView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseMemberDetailBenefitView<VipDetailBenefitConsumptionFundViewLayoutBinding, MemberBenefitConsumptionFundInfo>(
    context, attrs, defStyleAttr
) {

    override fun createViewBinding(): VipDetailBenefitConsumptionFundViewLayoutBinding {
        return VipDetailBenefitConsumptionFundViewLayoutBinding.inflate(getInflater(context), this)
    }

    override fun initViews() {
        super.initViews()
        // Converts 10dp to pixels once and applies it to all four sides.
        val padding = 10.dp2px()
        setPadding(padding, padding, padding, padding)
        viewBinding.llViewBenefit.run {
            onNoDoubleClickListener {
                // Uses the first FeatureMainProvider the registry returns, and does nothing if
                // none is registered. A missing link is passed as an empty string.
                ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java).toList().toList()
                    .firstOrNull()?.startLinkSkip(context, viewData?.link ?: "")
            }
            // Gives the view-benefit button a light fill with 6dp rounded corners and a 1dp
            // border.
            background = shapeDrawable {
                setColor(ContextCompat.getColor(context, R.color.common_color_FFEAC1))
                setCornerRadius(6f.dp2px())
                setStroke(1.dp2px(), ContextCompat.getColor(context, R.color.common_color_EFD4AA))
            }
        }
        viewBinding.clBenefitTitle.run {
            onNoDoubleClickListener {
                // The rule dialog opens only when prompt is non-null. updateView also turns off
                // clickability in that case.
                viewData?.prompt?.let { ruleInfos ->
                    CommonBottomListTipsDialog(context, ruleInfos).showDialog()
                }
            }
        }
    }

    override fun updateView(typeData: MemberBenefitConsumptionFundInfo?) {
        viewBinding.tvBenefitTitle.text = typeData?.title.getFTHtmlFormatValue()
        viewBinding.tvBenefitSubtitle.text = typeData?.subTitle.getFTHtmlFormatValue()
        viewBinding.tvBenefitIndex.run {
            val index = typeData?.index
            // A null index hides the badge; otherwise, for example, index 3 is shown as "3".
            if (index != null) {
                text = index.toString()
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        // The button area appears only when rightLabel has non-blank text. The label text is still
        // assigned when the area is hidden.
        viewBinding.llViewBenefit.visibility =
            if (typeData?.rightLabel.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
        viewBinding.tvViewBenefitLabel.text = typeData?.rightLabel
        viewBinding.tvConsumptionFundTitle.run {
            visibility = if (typeData?.rightBottomDesc.isNotNullOrEmptyOrBlank())
                View.VISIBLE else View.GONE
            text = typeData?.rightBottomDesc.getFTHtmlFormatValue()
        }
        // The tip icon and the title's clickability both follow whether prompt exists, matching
        // the null check in the title's tap handler.
        viewBinding.ivBenefitShowLabelTips.visibility =
            if (typeData?.prompt != null) View.VISIBLE else View.GONE
        viewBinding.clBenefitTitle.isClickable = typeData?.prompt != null
    }
}
