/*
 * Shows a marketing banner carousel inside a member benefit card, and hides the whole card when
 * there is nothing to show. updateView cleans the banner list and feeds it to the embedded banner
 * view with the member-detail view type. It also routes banner taps to the first registered
 * FeatureMainProvider, which opens the tapped link.
 */
package com.ca.jalvabex.android.vip.detail.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import ca.jalvabex.android.login.databinding.MemberDetailBenefitAdBannerLayoutBinding
import ca.jalvabex.common.ui.marketingads.MarketingAdsBannerViewModel
import ca.jalvabex.common.ui.marketingads.enums.MarketingAdsViewType
import com.ca.jalvabex.domain.providers.FeatureMainProvider
import com.ca.jalvabex.model.vip.MemberBenefitAdBannerInfo
import com.ca.jalvabex.spi.ServiceRegistry

class MemberDetailBenefitAdBannerView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseMemberDetailBenefitView<MemberDetailBenefitAdBannerLayoutBinding, MemberBenefitAdBannerInfo>(
    context,
    attrs,
    defStyleAttr
) {
    override fun createViewBinding(): MemberDetailBenefitAdBannerLayoutBinding {
        return MemberDetailBenefitAdBannerLayoutBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    override fun updateView(typeData: MemberBenefitAdBannerInfo?) {


        // Null entries are dropped first, so a list like [null, b] shows only b, while a null
        // list, an empty one or one holding only nulls takes the GONE branch.
        typeData?.bannerList?.filterNotNull()?.takeIf { it.isNotEmpty() }
            ?.let {
                this.visibility = View.VISIBLE
                viewBinding.marketingAdsBannerView.apply {
                    this.updateViewWithData(
                        MarketingAdsBannerViewModel(
                            bannerList = it,
                            viewType = MarketingAdsViewType.MEMBER_DETAIL_BANNER
                        )
                    )
                    // The tap handler is set again on each update; with no provider registered a
                    // tap does nothing, and a null link is passed as an empty string.
                    setSkipLinkBlock { link ->
                        val featureMainProvider =
                            ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java)
                                .toList().firstOrNull { true }

                        featureMainProvider?.startLinkSkip(
                            this.context, link.orEmpty()
                        )
                    }
                }
            } ?: kotlin.run {
            this.visibility = View.GONE
        }


    }
}
