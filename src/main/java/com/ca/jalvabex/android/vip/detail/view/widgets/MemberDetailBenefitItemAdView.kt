/*
 * Shows the image-ad benefit card. A non-null MemberBenefitAdInfo sets the title and index and
 * passes its ad items to an embedded sliding list; null data hides the whole card.
 * drawRootBackground replaces the root styling with a gradient fill and a gradient stroke.
 */
package com.ca.jalvabex.android.vip.detail.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.MemberDetailBenefitItemAdLayoutBinding
import com.ca.jalvabex.model.vip.MemberBenefitAdInfo
import com.ca.jalvabex.model.vip.MemberBenefitAdItemInfo

/**
 * 会员详情页的会员权益通用 - 图片广告展示视图
 */
class MemberDetailBenefitItemAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseMemberDetailBenefitView<MemberDetailBenefitItemAdLayoutBinding, MemberBenefitAdInfo>(
    context, attrs, defStyleAttr
) {
    override fun createViewBinding(): MemberDetailBenefitItemAdLayoutBinding {
        return MemberDetailBenefitItemAdLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        super.initViews()
        // Only the bottom gets padding, 8dp, to separate this card from whatever follows it.
        setPadding(0, 0, 0, 8.dp2px())
    }

    /**
     * Uses a 12dp corner radius and a 1dp stroke whose gradient runs at 45 degrees. The fill
     * gradient runs at 225 degrees, the opposite diagonal.
     */
    override fun drawRootBackground() {
        updateRadius(12f.dp2px())
        updateStrokeWidth(1f.dp2px())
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

    override fun updateView(typeData: MemberBenefitAdInfo?) {
        if (typeData != null) {
            visibility = View.VISIBLE
            viewBinding.tvBenefitAdTitle.text = typeData.title
            viewBinding.tvBenefitAdIndex.text = typeData.index
            updateAdIconsView(typeData.benefitCardInfo)
        } else {
            visibility = View.GONE
        }
    }

    /**
     * 更新广告图片列表视图
     */
    private fun updateAdIconsView(list: List<MemberBenefitAdItemInfo?>?) {
        // A null or empty list hides the ad list and skips the update entirely.
        if (null == list || list.isEmpty()) {
            viewBinding.viewBenefitAdList.visibility = View.GONE
            return
        }
        viewBinding.viewBenefitAdList.run {
            visibility = View.VISIBLE
            // Null entries are dropped, so [a, null, b] becomes two items. A list holding only
            // nulls passes the emptiness check and yields an empty model.
            updateViewWithData(MemberDetailBenefitsSlidingViewModel(list.filterNotNull()))
        }
    }
}
