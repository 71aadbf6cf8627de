/*
 * Shows one benefit row built from a MemberBenefitShowLabelInfo, with the layout inflated straight
 * into this view. Null data hides the whole view. Otherwise the view becomes visible and shows the
 * title and index as given, while the subtitle and right label go through getFTHtmlFormatValue
 * first. initViews adds nothing beyond the base setup.
 */
package com.ca.jalvabex.android.vip.detail.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.login.databinding.MemberDetailBenefitItemShowLabelLayoutBinding
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import com.ca.jalvabex.model.vip.MemberBenefitShowLabelInfo

class MemberDetailBenefitItemShowLabelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    BaseMemberDetailBenefitView<MemberDetailBenefitItemShowLabelLayoutBinding, MemberBenefitShowLabelInfo>(context, attrs, defStyleAttr) {
    override fun createViewBinding(): MemberDetailBenefitItemShowLabelLayoutBinding {
        val viewBinding = MemberDetailBenefitItemShowLabelLayoutBinding.inflate(LayoutInflater.from(context), this)
        return viewBinding
    }

    override fun initViews() {
        super.initViews()
    }

    override fun updateView(typeData: MemberBenefitShowLabelInfo?) {
        if(typeData!=null){
            visibility = VISIBLE
            viewBinding.tvBenefitShowLabelTitle.text = typeData.title
            viewBinding.tvBenefitShowLabelIndex.text = typeData.index
            viewBinding.tvBenefitShowLabelSubtitle.text = typeData.subTitle.getFTHtmlFormatValue()
            viewBinding.tvBenefitShowLabelRight.text = typeData.rightLabel.getFTHtmlFormatValue()
            // The icon is loaded only when bigIcon has visible text. Otherwise the ImageView is
            // left alone, so a rebound row keeps whatever image it showed before.
            if(typeData.bigIcon.isNotNullOrEmptyOrBlank()){
                viewBinding.ivBenefitShowLabel.load(typeData.bigIcon)
            }
        } else {
            visibility = GONE
        }
    }

}
