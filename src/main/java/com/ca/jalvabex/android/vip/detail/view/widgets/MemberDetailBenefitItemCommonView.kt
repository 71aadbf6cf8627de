/*
 * Shows a general benefit card with a title, index, subtitle and an optional large icon.
 * updateView fills these from a MemberBenefitCommonInfo, and null data hides the card.
 */
package com.ca.jalvabex.android.vip.detail.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.MemberDetailBenefitItemCommonLayoutBinding
import com.ca.jalvabex.model.vip.MemberBenefitCommonInfo

/**
 * 会员详情页的会员权益通用 - 通用权益
 */
class MemberDetailBenefitItemCommonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseMemberDetailBenefitView<MemberDetailBenefitItemCommonLayoutBinding, MemberBenefitCommonInfo>(
    context, attrs, defStyleAttr
) {
    override fun createViewBinding(): MemberDetailBenefitItemCommonLayoutBinding {
        return MemberDetailBenefitItemCommonLayoutBinding.inflate(
            LayoutInflater.from(context), this
        )
    }

    override fun initViews() {
        super.initViews()
    }

    override fun updateView(typeData: MemberBenefitCommonInfo?) {
        if (typeData != null) {
            visibility = View.VISIBLE
            viewBinding.run {
                tvBenefitJumpLinkTitle.text = typeData.title
                tvBenefitJumpLinkIndex.text = typeData.index
                tvBenefitJumpLinkSubtitle.text = typeData.subTitle
                // 更新大图标
                if (typeData.bigIcon.isNotNullOrEmptyOrBlank()) {
                    ivBenefitCommon.load(
                        typeData.bigIcon, placeHolder = R.mipmap.ic_launcher
                    )
                }
            }
        } else {
            // GONE rather than INVISIBLE, so a card without data takes no space in the list.
            visibility = View.GONE
        }
    }
}
