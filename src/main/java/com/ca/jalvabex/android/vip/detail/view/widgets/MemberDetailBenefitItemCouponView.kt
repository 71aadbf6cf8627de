/*
 * Renders a coupon benefit card from a MemberBenefitCouponInfo. updateView shows or hides the
 * card, fills its texts, and passes the coupon list on to the sliding list view. The latest data
 * is kept in dataInfo so that the click handler registered in initViews can read its link when
 * tapped. That link is opened through the first FeatureMainProvider found in ServiceRegistry.
 * drawRootBackground sets the corner radius, a gradient stroke and a gradient fill, all from dp
 * sizes and color resources.
 */
package com.ca.jalvabex.android.vip.detail.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.MemberDetailBenefitItemCouponLayoutBinding
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.domain.providers.FeatureMainProvider
import com.ca.jalvabex.model.vip.MemberBenefitCouponInfo
import com.ca.jalvabex.model.vip.MemberBenefitCouponItemInfo
import com.ca.jalvabex.spi.ServiceRegistry

class MemberDetailBenefitItemCouponView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseMemberDetailBenefitView<MemberDetailBenefitItemCouponLayoutBinding, MemberBenefitCouponInfo>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Holds the latest data so the root click handler can read its link. It is overwritten on
     * every updateView, including with null; a tap after that passes an empty link.
     */
    private var dataInfo: MemberBenefitCouponInfo? = null

    override fun updateView(typeData: MemberBenefitCouponInfo?) {
        dataInfo = typeData
        if (typeData != null) {
            setVisibility(View.VISIBLE)
            viewBinding.apply {
                tvBenefitCouponTitle.text = typeData.title
                tvBenefitCouponIndex.text = typeData.index
                // A null, empty or blank bottomDesc hides the description; the text is still
                // assigned either way.
                tvCouponDesc.visibility =
                    if (typeData.bottomDesc.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
                tvCouponDesc.text = typeData.bottomDesc
                // The right label and the arrow share one rule: both link and rightLabel must be
                // non-blank. A label without a link, or a link without a label, hides both.
                tvBenefitCouponRight.visibility =
                    if (typeData.link.isNotNullOrEmptyOrBlank() && typeData.rightLabel.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
                tvArrow.visibility =
                    if (typeData.link.isNotNullOrEmptyOrBlank() && typeData.rightLabel.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
                tvBenefitCouponRight.text = typeData.rightLabel
                updateCouponView(typeData.coupons)
            }
        } else {
            setVisibility(View.GONE)
        }
    }

    private fun updateCouponView(coupons: List<MemberBenefitCouponItemInfo?>?) {
        // A null or empty list hides the sliding list and skips building its model.
        if (coupons.isNullOrEmpty()) {
            viewBinding.viewBenefitCouponList.visibility = View.GONE
            return
        } else {
            viewBinding.viewBenefitCouponList.visibility = View.VISIBLE
            // Nulls are dropped only after the emptiness check. A list such as [null, null] still
            // makes the list visible, with an empty model.
            viewBinding.viewBenefitCouponList.updateViewWithData(
                MemberDetailBenefitsSlidingViewModel(
                    coupons.filterNotNull()
                )
            )
        }

    }

    override fun createViewBinding(): MemberDetailBenefitItemCouponLayoutBinding {
        // Inflates the layout with this view as its parent.
        return MemberDetailBenefitItemCouponLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        super.initViews()
        // Adds 8dp of bottom padding, converted to pixels by dp2px.
        setPadding(0, 0, 0, dp2px(8))
        // The handler is registered once, but it reads dataInfo at tap time, so it always uses the
        // most recent data. If no FeatureMainProvider is registered, the tap does nothing.
        viewBinding.root.onNoDoubleClickListener {
            val featureMainProvider = ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java).toList().firstOrNull()
            featureMainProvider?.startLinkSkip(context, dataInfo?.link ?: "")
        }
    }

    override fun drawRootBackground() {
        updateRadius(dp2px(12f))
        updateStrokeWidth(dp2px(1f))
        // The stroke runs as a gradient between two resource colors at 45 degrees, and a solid
        // stroke color is also set. The fill gradient below uses 225 degrees.
        updateStrokeGradientColor(
            ContextCompat.getColor(context, R.color.common_color_EFD4AA),
            ContextCompat.getColor(context, R.color.common_color_FAF2E1)
        )
        updateStrokeColor(ContextCompat.getColor(context, R.color.common_color_FAF2E1))
        updateStrokeGradientAngle(45)
        updateGradientColor(
            ContextCompat.getColor(context, R.color.common_color_FFFAF2),
            ContextCompat.getColor(context, R.color.common_color_FFEAC1)
        )
        updateGradientAngle(225)
    }

}
