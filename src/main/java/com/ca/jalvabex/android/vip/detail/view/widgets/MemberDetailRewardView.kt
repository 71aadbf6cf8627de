/*
 * Shows a reward banner with the title and subtitle of a RetentionClaimInfo. initViews sets its
 * padding and background in code, and the view hides itself when no data is bound.
 */
package com.ca.jalvabex.android.vip.detail.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.MemberDetailRewardViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportRelativeLayout
import com.ca.jalvabex.model.vip.RetentionClaimInfo
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.verticalPadding

class MemberDetailRewardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportRelativeLayout<MemberDetailRewardViewLayoutBinding, RetentionClaimInfo>(
    context, attrs, defStyleAttr
) {

    override fun createViewBinding(): MemberDetailRewardViewLayoutBinding {
        return MemberDetailRewardViewLayoutBinding.inflate(
            LayoutInflater.from(
                context
            ), this
        )
    }

    override fun initViews() {
        // 9 dp left/right and 6 dp top/bottom are converted to pixels. The padding and background
        // are set here, not from layout attributes.
        horizontalPadding = 9.dp2px()
        verticalPadding = 6.dp2px()
        backgroundResource = R.drawable.member_detail_reward_view_shape
    }

    override fun initData(data: RetentionClaimInfo?) {
        // Null data sets GONE so the banner takes no space. Non-null data makes it visible again,
        // which matters if it was hidden before.
        if (data != null) {
            visibility = View.VISIBLE
            viewBinding.tvTitle.text = data.title
            // The subtitle is shown in the description label, tvDesc.
            viewBinding.tvDesc.text = data.subTitle
        } else {
            visibility = View.GONE
        }
    }


}
