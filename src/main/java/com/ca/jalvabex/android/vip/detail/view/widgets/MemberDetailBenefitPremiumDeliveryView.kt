/*
 * Shows a premium delivery benefit card with a title, a subtitle, an optional index, a thumbnail
 * and a tappable right-hand label. initViews adds bottom padding and gives the label container a
 * rounded, stroked background. It also sets a click handler on that container, and the handler
 * runs only when tapped. updateView accepts null data: the texts become null and both the index
 * and the label container are hidden.
 */
package com.ca.jalvabex.android.vip.detail.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.VipDetailBenefitPremiumDeliveryViewLayoutBinding
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.domain.providers.FeatureMainProvider
import com.ca.jalvabex.model.vip.MemberBenefitPremiumDeliveryInfo
import com.ca.jalvabex.spi.ServiceRegistry

class MemberDetailBenefitPremiumDeliveryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseMemberDetailBenefitView<VipDetailBenefitPremiumDeliveryViewLayoutBinding, MemberBenefitPremiumDeliveryInfo>(
        context,
        attrs,
        defStyleAttr
    ) {

    override fun initViews() {
        super.initViews()
        setPadding(0, 0, 0, 10.dp2px())
        viewBinding.llViewBenefit.onNoDoubleClickListener {
            // The provider is looked up on every tap, and the first registered FeatureMainProvider
            // is used. If none is registered, the tap does nothing. A missing link is passed on as
            // an empty string.
            val mainProvider =
                ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java).firstOrNull() as FeatureMainProvider?
            mainProvider?.startLinkSkip(viewBinding.llViewBenefit.context, viewData?.link ?: "")
        }
        viewBinding.llViewBenefit.background = shapeDrawable {
            setColor(ContextCompat.getColor(viewBinding.llViewBenefit.context, R.color.common_color_FFEAC1))
            setCornerRadius(6f.dp2px().toFloat())
            setStroke(1.dp2px(), ContextCompat.getColor(viewBinding.llViewBenefit.context, R.color.common_color_EFD4AA))
        }
    }

    override fun updateView(typeData: MemberBenefitPremiumDeliveryInfo?) {
        viewBinding.tvBenefitTitle.text = typeData?.title
        viewBinding.tvBenefitSubtitle.text = typeData?.subTitle
        // The run block ends in an assignment, so it returns Unit and never null. The elvis branch
        // therefore runs only when typeData or index is null, and in that case it hides the index.
        typeData?.index?.toInt()?.run {
            viewBinding.tvBenefitIndex.text = "${this}"
            viewBinding.tvBenefitIndex.visibility = View.VISIBLE
        } ?: run {
            viewBinding.tvBenefitIndex.visibility = View.GONE
        }
        // A null or blank rightLabel hides the whole container, which also removes the tap target
        // set in initViews.
        viewBinding.llViewBenefit.visibility = if (typeData?.rightLabel.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
        viewBinding.tvViewBenefitLabel.text = typeData?.rightLabel
        viewBinding.ivBenefitBigLogo.loadThumbnail(typeData?.bigIcon ?: null)
    }

    override fun createViewBinding(): VipDetailBenefitPremiumDeliveryViewLayoutBinding =
        VipDetailBenefitPremiumDeliveryViewLayoutBinding.inflate(context.getInflater(), this)

}
