/*
 * Renders a VIP status card from EffectiveData: a rounded background, a status icon, an optional
 * cancel-auto-renewal button and a list of detail rows. initData is the entry point and shows the
 * card only when details is non-empty. It then sets the button from cancelType and the icon from
 * iconType, and rebuilds the rows. Each row is inflated from its own binding and appended to
 * llVipRecordsLayout.
 */
package com.ca.jalvabex.android.vip.manager.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.VipManagerStatusCardDetailsItemLayoutBinding
import ca.jalvabex.android.login.databinding.VipManagerStatusCardViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.android.vip.manager.constant.VipCancelType
import com.ca.jalvabex.android.vip.manager.constant.VipStatueIconType
import com.ca.jalvabex.customer.app.p_user.vip.model.EffectiveData
import com.ca.jalvabex.customer.app.p_user.vip.model.VipDetailsItemData

/**
 * VIP 管理状态卡片
 */
class VipManagerStatusCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    KTXSupportConstraintLayout<VipManagerStatusCardViewLayoutBinding, EffectiveData>(
        context,
        attrs,
        defStyleAttr
    ) {
    override fun createViewBinding(): VipManagerStatusCardViewLayoutBinding {
        return VipManagerStatusCardViewLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        background = shapeDrawable {
            setColor(context.getCompatColor(R.color.common_color_FFFBF6))
            setCornerRadius(dp2px(10f))
            setStroke(dp2px(1), context.getCompatColor(R.color.common_color_F1C785))
        }
        viewBinding.llStatusTitleLayout.background = shapeDrawable {
            setColor(context.getCompatColor(R.color.common_color_FFDA85))
            setCornerRadius(dp2px(10f))
            // The eight floats are four x/y radius pairs. The first and third pairs are dp2px(10f)
            // and the other two are 0, so only two opposite corners of the title strip are
            // rounded.
            setCornerRadii(
                floatArrayOf(
                    dp2px(10f),
                    dp2px(10f),
                    0f,
                    0f,
                    dp2px(10f),
                    dp2px(10f),
                    0f,
                    0f
                )
            )
        }
    }

    /**
     * [data] 卡片内容数据
     */
    override fun initData(data: EffectiveData?) {
        // Null data and a null or empty details list both lead to the GONE branch. A list whose
        // titles are all blank still shows the card, but with no rows.
        data?.takeIf {
            !it.details.isNullOrEmpty()
        }?.run {
            this@VipManagerStatusCardView.visibility = View.VISIBLE
            initActionBtn(cancelType)
            updateStatusIcon(iconType)
            initRecordsDetailsLayout(data.details)
        } ?: run {
            // The card is made visible again when later data has details.
            visibility = View.GONE
        }
    }

    /**
     * 更新 icon
     */
    private fun updateStatusIcon(iconType: String?) {
        val status =
            if (iconType == "EXPIRED") {
                // Only the exact string EXPIRED picks the expired icon; null, any other value and
                // a different letter case all fall through to ENABLE.
                VipStatueIconType.EXPIRED.resId
            } else {
                VipStatueIconType.ENABLE.resId
            }
        viewBinding.ivStatus.setImageResource(status)
    }

    /**
     * VIP 记录
     */
    private fun initRecordsDetailsLayout(recordDetails: List<VipDetailsItemData>?) {
        // Clearing first means each initData call replaces the rows instead of adding to those
        // from an earlier call.
        viewBinding.llVipRecordsLayout.removeAllViews()
        recordDetails?.forEach {
            // Items that fail the isNotNullOrEmptyOrBlank check are skipped, and the title!! below
            // relies on this check rejecting null. desc may still be null and is passed on to
            // getFTHtmlFormatValue as is.
            if (it.title.isNotNullOrEmptyOrBlank()) {
                viewBinding.llVipRecordsLayout.addView(
                    getRecordsDetailsView(context, it.title!!, it.desc)
                )
            }
        }
    }

    /**
     * 构建item view
     */
    private fun getRecordsDetailsView(context: Context, title: String, desc: String?): View {
        // The item is inflated without a parent, so its layout params are set here in code: full
        // width, content height and a dp2px(6) top margin that separates the rows.
        return VipManagerStatusCardDetailsItemLayoutBinding.inflate(context.getInflater()).apply {
            tvTitle.text = title
            tvDesc.text = desc.getFTHtmlFormatValue()
        }.root.apply {
            layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = dp2px(6)
            }
        }
    }

    /**
     * 取消自动续费按钮
     */
    private fun initActionBtn(cancelType: String?) {
        // The button appears only when cancelType equals VipCancelType.CANCEL_RENEW.type, and its
        // text is set from a string resource on each call. Any other value, including null, hides
        // it.
        if (cancelType != null && cancelType == VipCancelType.CANCEL_RENEW.type) {
            viewBinding.tvActionBtn.visibility = View.VISIBLE
            viewBinding.tvActionBtn.text = context.getString(R.string.vip_manager_cancel_auto_renewal)
        } else {
            viewBinding.tvActionBtn.visibility = View.GONE
        }
    }
}
