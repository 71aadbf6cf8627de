/*
 * Shows a tappable banner image for a free-charge benefit. updateView loads the banner and stores
 * the data. The click handler set in initViews reads that stored data: a non-blank link is opened
 * through the first FeatureMainProvider in ServiceRegistry, otherwise the tips text is shown as a
 * toast. drawRootBackground is left empty, so this card sets no background of its own here.
 */
package com.ca.jalvabex.android.vip.detail.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.MemberDetailBenefitItemFreeChargeBannerLayoutBinding
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.domain.providers.FeatureMainProvider
import com.ca.jalvabex.model.vip.MemberBenefitFreeChargeBannerInfo
import com.ca.jalvabex.spi.ServiceRegistry
import jalvabex.common.android.prompt.toast.FTToast

class MemberDetailBenefitItemFreeChargeBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseMemberDetailBenefitView<MemberDetailBenefitItemFreeChargeBannerLayoutBinding, MemberBenefitFreeChargeBannerInfo>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Only assigned when updateView receives non-null data. After a null update the view is hidden
     * but the previous data stays here.
     */
    private var typeData: MemberBenefitFreeChargeBannerInfo? = null

    override fun createViewBinding(): MemberDetailBenefitItemFreeChargeBannerLayoutBinding {
        return MemberDetailBenefitItemFreeChargeBannerLayoutBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    override fun initViews() {
        super.initViews()
        // The listener sits on this view itself, so a tap anywhere on the card triggers it.
        onNoDoubleClickListener {
            if (typeData?.link.isNotNullOrEmptyOrBlank()) {
                val featureMainProvider = ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java).toList().firstOrNull()
                featureMainProvider?.startLinkSkip(context, typeData?.link.orEmpty())
            } else {
                // With no link and null tips, or no data at all, a tap does nothing.
                typeData?.tips?.let {
                    FTToast.showToast(context, it)
                }
            }

        }
    }

    override fun updateView(typeData: MemberBenefitFreeChargeBannerInfo?) {
        if (typeData != null) {
            setVisibility(View.VISIBLE)
            this.typeData = typeData
            // The same placeholder drawable is passed for both extra arguments of load.
            viewBinding.ivFreeChargeBanner.load(
                typeData.banner,
                R.drawable.middle_placeholder,
                R.drawable.middle_placeholder
            )
        } else {
            setVisibility(View.GONE)
        }
    }

    override fun drawRootBackground() {

    }
}
