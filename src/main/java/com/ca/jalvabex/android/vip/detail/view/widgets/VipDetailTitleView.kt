/*
 * Renders the VIP detail page header: a back icon, a title and an exchange action, drawn below the
 * status bar on a transparent background. Clicks on the back icon and the exchange text go to one
 * optional listener. initData decides whether the exchange action shows and picks one color
 * resource for all three views, based on VipDetailTitleViewData and the login state.
 * setTitleBarStyle later switches the bar background between white and transparent depending on a
 * flag.
 */
package com.ca.jalvabex.android.vip.detail.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.VipDetailTitleCardViewLayoutBinding
import ca.jalvabex.android.utils.toolbar.StatusBarUtils
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.model.vip.constants.VipLevelEnum

class VipDetailTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<VipDetailTitleCardViewLayoutBinding, VipDetailTitleViewData>(
    context,
    attrs,
    defStyleAttr
) {

    interface OnVipTitleCardViewClickListener {
        fun onBackClick()
        fun onVipExchangeClick()
    }

    /**
     * Only one listener is kept, and a later set call replaces it; clicks that arrive before any
     * listener is set do nothing because of the safe calls.
     */
    private var mOnVipTitleCardViewClickListener: OnVipTitleCardViewClickListener? = null

    fun setOnVipTitleCardViewClickListener(
        onVipTitleCardViewClickListener: OnVipTitleCardViewClickListener
    ) {
        this.mOnVipTitleCardViewClickListener = onVipTitleCardViewClickListener
    }

    override fun createViewBinding(): VipDetailTitleCardViewLayoutBinding =
        VipDetailTitleCardViewLayoutBinding.inflate(context.getInflater(), this)

    override fun initViews() {
        // Top padding equals the status bar height, so the icons sit below the status bar while
        // the transparent background still extends under it.
        setPadding(0, StatusBarUtils.getStatusBarHeight(context), 0, 0)
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))

        viewBinding.ivBack.onNoDoubleClickListener {
            mOnVipTitleCardViewClickListener?.onBackClick()
        }

        viewBinding.tvVipExchange.onNoDoubleClickListener {
            mOnVipTitleCardViewClickListener?.onVipExchangeClick()
        }
    }

    override fun initData(data: VipDetailTitleViewData?) {
        // Hidden when the user already subscribes or is logged out; null data with a logged-in
        // user still shows it, because null == true is false.
        viewBinding.tvVipExchange.visibility =
            if (data?.isVipSubscribed == true || !UserInfoHolder.getmInstance().isLogin) View.GONE else View.VISIBLE
        setTitleTextStyle(data)

    }

    /**
     * Resolves a single color resource and applies it to the back icon tint, the exchange text and
     * the title, so the three always match; initData calls it after setting visibility.
     */
    fun setTitleTextStyle(data: VipDetailTitleViewData?) {
        val gradeLevelStyleColor = getGradeLevelStyleColor(data)
        viewBinding.ivBack.imageTintList =
            ContextCompat.getColorStateList(context, gradeLevelStyleColor)
        viewBinding.tvVipExchange.setTextColor(
            ContextCompat.getColor(
                context,
                gradeLevelStyleColor
            )
        )
        viewBinding.tvTitle.setTextColor(ContextCompat.getColor(context, gradeLevelStyleColor))

    }

    // Graded levels above gold use the blue title color; everything else uses brown.
    private fun getGradeLevelStyleColor(data: VipDetailTitleViewData?): Int {
        return if (data == null) {
            R.color.common_color_672E12
        } else if (data.isOpenGrade && data.vipGrade != VipLevelEnum.NON_VIP_LEVEL.level && data.vipGrade != VipLevelEnum.VIP_GOLD.level) {
            R.color.common_color_325874
        } else {
            R.color.common_color_672E12
        }
    }

    fun setTitleBarStyle(isCeilingState: Boolean) {
        // The ceiling state paints the binding root solid white; any other value returns it to
        // transparent, matching the background set in initViews.
        if (isCeilingState) {
            viewBinding.root.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    android.R.color.white
                )
            )
        } else {
            viewBinding.root.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    android.R.color.transparent
                )
            )
        }
    }
}
