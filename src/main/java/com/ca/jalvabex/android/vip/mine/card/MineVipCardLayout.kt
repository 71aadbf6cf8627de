/*
 * Shows a user's VIP card from a UserAccountVipBean and hides the whole layout when the bean is
 * null or isShowVipCard() is false. Binding fills the equity card, the button text, an optional
 * activity row with an icon strip, and an optional subtitle, and it passes the task data to the
 * progress area. updateVipThemeStyle recolours this view and passes the MineVipEnum on to the
 * progress area and the equity card. When both the subtitle and the progress area are visible, a
 * looping animator crossfades them. That loop stops when the view is hidden or detached and starts
 * again when it becomes visible. Clicks on the whole card and on the equity card both go to the
 * single registered listener with the current viewData.
 */
package com.ca.jalvabex.android.vip.mine.card

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.VipMineVipCardLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.android.vip.common.widgets.MemberDetailBenefitItemLogoView
import com.ca.jalvabex.android.vip.common.widgets.MemberDetailBenefitItemLogoViewModel
import com.ca.jalvabex.android.vip.mine.MineVipEnum
import com.ca.jalvabex.model.user.UserAccountVipBean

/**
 * 个人资料页面VIP权益UI区
 */
class MineVipCardLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<VipMineVipCardLayoutBinding, UserAccountVipBean>(
    context, attrs, defStyleAttr
) {

    /**
     * Length of one fade step; a full loop has four steps run in sequence, so one cycle lasts 4 ×
     * 2000 = 8000 ms.
     */
    companion object {
        /**
         * 信息和进度条LOGO间隔动画的时间
         */
        const val DURATION_TIME = 2000L
    }

    /**
     * VipCard 点击回调
     */
    private var onVipCardViewClickListener: OnVipCardViewClickListener? = null

    /**
     * 视图信息文本和进度条切换时，信息文本和进度条晕染动画的处理
     */
    private var fadeAnimator: AnimatorSet? = null

    /**
     * 创建视图绑定
     */
    override fun createViewBinding(): VipMineVipCardLayoutBinding {
        // Inflates the binding with this layout as the parent, so the card's child views belong
        // directly to this ConstraintLayout.
        return VipMineVipCardLayoutBinding.inflate(context.getInflater(), this)
    }

    /**
     * 监听整体和权益卡片的点击事件，回调给外部
     */
    override fun initViews() {
        // Passes viewData as it is at click time, which is null if no data has been bound yet.
        onNoDoubleClickListener {
            onVipCardViewClickListener?.onViewVipInterestButtonClick(viewData)
        }

        // Equity card clicks go to the same callback as whole-card clicks, so the listener cannot
        // tell which of the two was tapped.
        viewBinding.vVipCardEquities.setMineVipEquitiesCardListener(object :
            MineVipEquitiesCardListener {
            override fun onViewClick() {
                onVipCardViewClickListener?.onViewVipInterestButtonClick(viewData)
            }
        })
    }

    /**
     * 根据数据展示或隐藏 VIP 卡片
     */
    override fun initData(data: UserAccountVipBean?) {
        // Only an explicit true shows the card; when it is hidden, child views keep whatever
        // content an earlier bind put in them.
        if (data?.isShowVipCard() == true) {
            visibility = VISIBLE
            displayVipCardViews(data)
        } else {
            visibility = GONE
        }
    }

    /**
     * 更改 Vip 主题
     */
    fun updateVipThemeStyle(mineVipEnum: MineVipEnum) {
        // top 下划线
        viewBinding.vVipCardTopLine.background = mineVipEnum.vipCardTopLineDrawable

        //  查看权益背景色
        viewBinding.tvViewInterest.background = shapeDrawable {
            // When memberBgColor is null, no colour is set on the shape and only the corner radius
            // applies.
            mineVipEnum.memberBgColor?.let { color = ContextCompat.getColor(viewBinding.tvViewInterest.context, it) }
            cornerRadius = dp2px(13f).toFloat()
        }

        // 查看权益文字色
        mineVipEnum.memberTextColor?.let { textColorId ->
            viewBinding.tvViewInterest.setTextColor(ContextCompat.getColor(viewBinding.tvViewInterest.context, textColorId))
            // The arrow icon is only replaced and tinted when the theme defines a text colour, so
            // it always matches the label text.
            val rightDrawable =
                ContextCompat.getDrawable(viewBinding.tvViewInterest.context, R.drawable.common_icon_grey_bold_right_arrow)
            // Mutating first gives this drawable its own state, so the tint does not spread to
            // other users of the same resource drawable.
            rightDrawable?.mutate()
            rightDrawable?.setTint(ContextCompat.getColor(viewBinding.tvViewInterest.context, textColorId))
            // The end slot puts the arrow on the right in left-to-right layouts and on the left in
            // right-to-left layouts.
            viewBinding.tvViewInterest.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                rightDrawable,
                null
            )
        }

        // VIP 权益文字色
        viewBinding.tvVipInterestLabel.setTextColor(
            ContextCompat.getColor(
                context,
                mineVipEnum.themeColors
            )
        )
        // The activity label and its description share the theme colour.
        viewBinding.tvVipInterest.setTextColor(
            ContextCompat.getColor(
                context,
                mineVipEnum.themeColors
            )
        )

        // VIP Logo
        mineVipEnum.vipCrown?.let {
            // A null crown or logo leaves the image from the previous theme in place.
            viewBinding.ivVipLevelLogo.setImageResource(it)
        }
        mineVipEnum.vipLogo?.let {
            viewBinding.ivVipLevel.setImageResource(it)
        }

        // 进度条区域
        viewBinding.progressBardLayout.updateVipThemeStyle(mineVipEnum)

        // 会员权益卡片
        viewBinding.vVipCardEquities.updateVipThemeStyle(mineVipEnum)
        // VIP 下方大提示语
        viewBinding.tvVipInfo.setTextColor(
            ContextCompat.getColor(
                context,
                mineVipEnum.themeColors
            )
        )
    }

    /**
     * 设置 VipCard 点击回调
     */
    fun setOnVipCardViewClickListener(listener: OnVipCardViewClickListener) {
        // Only one listener is kept; a later call replaces the earlier one.
        this.onVipCardViewClickListener = listener
    }

    /**
     * 展示 Vip 卡片区域的 views
     */
    private fun displayVipCardViews(data: UserAccountVipBean) {
        // 会员权益卡片
        displayVipEquitiesCardView(data)
        // 按钮:查看全部权益
        displayVipViewInterestButton(data)
        // 活动或其他说明信息区域
        displayVipInterestInfoViews(data)
        // 任务进度和说明信息区域
        displayVipProgressAndInfoViews(data)
    }

    /**
     * 会员权益卡片
     */
    private fun displayVipEquitiesCardView(data: UserAccountVipBean) {
        viewBinding.vVipCardEquities.updateData(data)
    }

    /**
     * 展示 Vip 查看全部权益
     */
    private fun displayVipViewInterestButton(data: UserAccountVipBean) {
        viewBinding.tvViewInterest.text = data.buttonName.getFTHtmlFormatValue()
    }

    /**
     * 展示 Vip 活动或其他说明信息区域
     */
    private fun displayVipInterestInfoViews(data: UserAccountVipBean) {
        // An empty or blank title counts as absent and hides the whole activity group, including
        // its icons.
        val activityTitle =
            if (data.activityTitle?.isNotNullOrEmptyOrBlank() == true) data.activityTitle else null
        activityTitle?.let {
            // 设置数据
            viewBinding.groupVipInterest.visibility = VISIBLE
            viewBinding.tvVipInterestLabel.text = data.activityTitle
            viewBinding.tvVipInterest.text = data.activityDesc
            // 设置图标
            displayVipInterestIcons(data.activityIcons)
        } ?: run { viewBinding.groupVipInterest.visibility = GONE }
    }

    /**
     * 展示 Vip 活动或其他说明信息区域 Logo 图标
     */
    private fun displayVipInterestIcons(icones: List<String>?) {
        // Blank URLs are dropped before the emptiness check, so a list made only of blanks hides
        // the icon frame.
        val iconList = icones?.filter { it.isNotNullOrEmptyOrBlank() }
        if (iconList.isNullOrEmpty()) {
            viewBinding.frVipInterest.visibility = GONE
            return
        }
        viewBinding.frVipInterest.visibility = VISIBLE
        // Clearing first is needed because each rebind would otherwise add the same icons again.
        viewBinding.frVipInterest.removeAllViews()

        iconList.forEachIndexed { index, inc ->
            viewBinding.frVipInterest.addView(getVipInterestIconView(index, inc))
        }
    }

    /**
     * 单个 Logo 图标的 View
     */
    private fun getVipInterestIconView(index: Int, inc: String): View {
        // Each icon is 18 dp; the first has a 0 overlap margin and the rest 3 dp, so three icons
        // get 0, 3 and 3 dp.
        return MemberDetailBenefitItemLogoView(context).apply {
            updateViewWithData(
                MemberDetailBenefitItemLogoViewModel(
                    iconWidth = dp2px(18),
                    iconHeight = dp2px(18),
                    bgResId = R.drawable.vip_mine_fragment_member_logo_icon_shape,
                    overlapMargin = dp2px(if (index == 0) 0 else 3),
                    iconUrl = inc,
                )
            )
        }
    }

    /**
     * 展示 Vip 任务进度和优惠权益区域
     */
    private fun displayVipProgressAndInfoViews(data: UserAccountVipBean) {
        // 展示优惠信息区域
        val hasValue = data.subTitle?.isNotNullOrEmptyOrBlank() == true
        // This visibility also decides, further down, whether the crossfade loop may run.
        if (hasValue) {
            viewBinding.tvVipInfo.visibility = VISIBLE
            viewBinding.tvVipInfo.text = data.subTitle.getFTHtmlFormatValue()
        } else {
            viewBinding.tvVipInfo.visibility = GONE
        }
        // 展示 VIP 任务进度区域
        viewBinding.progressBardLayout.updateViewWithData(
            MineVipProgressData(
                data.taskDetail?.title,
                data.currentTask
            )
        )
        // 优惠信息区域和 VIP 任务进度区域执行交替动画
        if (viewBinding.tvVipInfo.visibility == VISIBLE && viewBinding.progressBardLayout.visibility == VISIBLE) {
            // The alternating fade only runs when both areas are visible; with only one of them,
            // the loop is ended and both alphas go back to 1.
            startVipInfoAlphaAnimation()
        } else {
            // Cancelling can stop a fade midway, so both alphas are reset; otherwise the one area
            // left showing could stay partly or fully transparent.
            endVipInfoAlphaAnimation()
            viewBinding.tvVipInfo.alpha = 1f
            viewBinding.progressBardLayout.alpha = 1f
        }
    }

    /**
     * 优惠信息区域和 VIP 任务进度区域执行交替动画
     */
    private fun startVipInfoAlphaAnimation() {
        // 判断正在动画中
        if (fadeAnimator?.isRunning == true) {
            // Rebinding while the loop is running does not restart it, so the fade keeps its
            // current phase.
            return
        }
        // 结束之前的动画并做动画的准备工作
        endVipInfoAlphaAnimation()

        // 优惠信息区域和 VIP 任务进度区域
        val tvVipInfo = viewBinding.tvVipInfo
        // Both views are read from the binding here and reused by all four animators.
        val progressBardLayout = viewBinding.progressBardLayout
        // 初始值给定
        tvVipInfo.alpha = 1f
        // The progress area starts hidden because the first step fades the info text out before
        // the progress fades in.
        progressBardLayout.alpha = 0f

        // 晕染到消失动画
        // VIP信息区域消失
        val fadeOutAnimator = ObjectAnimator.ofFloat(tvVipInfo, "alpha", 1f, 0f)
        fadeOutAnimator.duration = DURATION_TIME
        fadeOutAnimator.interpolator = AccelerateInterpolator()
        // VIP任务进度显示
        val fadeInAnimator = ObjectAnimator.ofFloat(progressBardLayout, "alpha", 0f, 1f)
        fadeInAnimator.duration = DURATION_TIME
        fadeInAnimator.interpolator = DecelerateInterpolator()
        val fadeSet = AnimatorSet()
        // First half: the info text fades out over 2 s, then the progress area fades in over 2 s,
        // so one area is fully hidden before the other appears.
        fadeSet.playSequentially(fadeOutAnimator, fadeInAnimator)

        // 消失到晕染动画
        // VIP任务进度消失
        val fadeInAnimator2 = ObjectAnimator.ofFloat(progressBardLayout, "alpha", 1f, 0f)
        fadeInAnimator2.duration = DURATION_TIME
        fadeInAnimator2.interpolator = AccelerateInterpolator()
        // VIP信息区域显示
        val fadeOutAnimator2 = ObjectAnimator.ofFloat(tvVipInfo, "alpha", 0f, 1f)
        fadeOutAnimator2.duration = DURATION_TIME
        fadeOutAnimator2.interpolator = DecelerateInterpolator()
        val fadeOutSet = AnimatorSet()
        // Second half is the mirror image: the progress area fades out, then the info text fades
        // back in, ending where the cycle began.
        fadeOutSet.playSequentially(fadeInAnimator2, fadeOutAnimator2)

        // 整体动画
        this.fadeAnimator = AnimatorSet().apply {
            // Looping is done by restarting this set from its end listener, because AnimatorSet
            // has no repeat count of its own.
            playSequentially(fadeSet, fadeOutSet)
            addListener(object : AnimatorListenerAdapter() {
                // Before restarting, the listener checks again that the view and both areas are
                // still visible, so the loop ends by itself if either area was hidden meanwhile.
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // 判断数据和当前是否显示状态
                    if (fadeAnimator != null
                        && visibility == View.VISIBLE
                        && viewBinding.tvVipInfo.visibility == VISIBLE
                        && viewBinding.progressBardLayout.visibility == VISIBLE
                    ) {
                        fadeAnimator?.start()
                    }
                }
            })
            start()
        }
    }

    /**
     * 停止动画
     */
    private fun endVipInfoAlphaAnimation() {
        fadeAnimator?.let {
            // Listeners are removed before cancel, because cancel calls onAnimationEnd and the
            // restart logic would otherwise run again.
            it.removeAllListeners()
            it.cancel()
        }
        // Setting this to null lets the next start call build a fresh animator instead of
        // returning early.
        fadeAnimator = null
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // This also runs when an ancestor's visibility changes, so hiding a parent stops the loop
        // too.
        if (visibility != VISIBLE) {
            endVipInfoAlphaAnimation()
        } else {
            // 根据当前数据判断是否需要启动动画
            viewData?.let {
                // The loop is restarted only when the data still wants the card and both areas are
                // visible; the running check in startVipInfoAlphaAnimation prevents a second loop.
                if (it.isShowVipCard()
                    && viewBinding.tvVipInfo.visibility == VISIBLE
                    && viewBinding.progressBardLayout.visibility == VISIBLE
                ) {
                    startVipInfoAlphaAnimation()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling on detach stops the endless loop from running on a view that is off screen.
        endVipInfoAlphaAnimation()
    }

    /**
     * 个人资料页面VIP权益UI区点击监听
     */
    fun interface OnVipCardViewClickListener {
        /**
         * 点击查看权益
         */
        fun onViewVipInterestButtonClick(data: UserAccountVipBean?)
    }

}
