/*
 * Renders a jump-link benefit card. It shows a title, an index, an HTML-formatted subtitle, an
 * optional right label with an arrow, and either a row of small icons or one large label image.
 * updateView stores the data, and its icon step runs even when the data is null. A tap anywhere on
 * the view opens the stored link through the first FeatureMainProvider in ServiceRegistry.
 */
package com.ca.jalvabex.android.vip.detail.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.MemberDetailBenefitItemJumpLinkLayoutBinding
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.android.vip.common.widgets.MemberDetailBenefitItemLogoView
import com.ca.jalvabex.android.vip.common.widgets.MemberDetailBenefitItemLogoViewModel
import com.ca.jalvabex.domain.providers.FeatureMainProvider
import com.ca.jalvabex.model.vip.MemberBenefitJumpLinkInfo
import com.ca.jalvabex.spi.ServiceRegistry

class MemberDetailBenefitItemJumpLinkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseMemberDetailBenefitView<MemberDetailBenefitItemJumpLinkLayoutBinding, MemberBenefitJumpLinkInfo>(
    context,
    attrs,
    defStyleAttr
) {

    private var dataInfo: MemberBenefitJumpLinkInfo? = null

    override fun updateView(typeData: MemberBenefitJumpLinkInfo?) {
        dataInfo = typeData
        if (typeData != null) {
            setVisibility(View.VISIBLE)
            viewBinding.apply {
                tvBenefitJumpLinkTitle.text = typeData.title
                tvBenefitJumpLinkIndex.text = typeData.index
                // The subtitle goes through getFTHtmlFormatValue instead of being assigned as raw
                // text.
                tvBenefitJumpLinkSubtitle.text =
                    typeData.subTitle.getFTHtmlFormatValue()
                // The arrow and the right label appear only when rightLabel and link are both
                // non-blank.
                ivArrow.visibility =
                    if (typeData.rightLabel.isNotNullOrEmptyOrBlank() && typeData.link.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
                tvBenefitJumpLinkRight.visibility =
                    if (typeData.rightLabel.isNotNullOrEmptyOrBlank() && typeData.link.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
                tvBenefitJumpLinkRight.text = typeData.rightLabel
            }
        } else {
            setVisibility(View.GONE)
        }
        // This call sits outside the null check. With null data the icon row is emptied and the
        // large image is hidden, because its bigIcon is null.
        updateAdIcons(dataInfo?.icons, dataInfo?.bigIcon)
    }

    private fun updateAdIcons(icons: List<String?>?, bigIcon: String?) {
        // Icons are cleared first so repeated updates do not pile up views.
        viewBinding.llIcons.removeAllViews()
        // bigIcon is only used when icons is null or empty; any non-empty list wins. For example,
        // icons [null] hides the large image and adds no small icons.
        if (icons.isNullOrEmpty()) {
            viewBinding.ivBenefitJumpLinkLabel.visibility =
                if (bigIcon.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
            if (bigIcon.isNotNullOrEmptyOrBlank()) {
                viewBinding.ivBenefitJumpLinkLabel.load(bigIcon)
            }
        } else {
            viewBinding.ivBenefitJumpLinkLabel.visibility = View.GONE
            // Icons are added in reverse order, so ["a", "b", "c"] is added as c, b, a.
            icons.filterNotNull().reversed().forEach { icon ->
                viewBinding.llIcons.addView(getAdImageView(icon))
            }
        }
    }

    /**
     * Builds a fresh logo view for each URL. The model's other numeric fields are 0, and it uses
     * the jump-link icon shape drawable.
     */
    private fun getAdImageView(url: String): View {
        return MemberDetailBenefitItemLogoView(context).apply {
            updateViewWithData(
            MemberDetailBenefitItemLogoViewModel(
                0, 0, R.drawable.member_detail_benefit_jump_link_icon_shape, 0,
                url
            )
        )}
    }

    override fun createViewBinding(): MemberDetailBenefitItemJumpLinkLayoutBinding {
        return MemberDetailBenefitItemJumpLinkLayoutBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    override fun initViews() {
        super.initViews()
        onNoDoubleClickListener {
            // If link is null an empty string is passed. If no provider is registered, nothing
            // happens.
            val featureMainProvider = ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java).toList().firstOrNull()
            featureMainProvider?.startLinkSkip(context, dataInfo?.link ?: "")
        }
    }

}
