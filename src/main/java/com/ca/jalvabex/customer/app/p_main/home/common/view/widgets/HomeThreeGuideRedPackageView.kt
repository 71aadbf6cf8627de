/*
 * Renders the home screen's three-package guide red-package card by overriding hooks of
 * BaseGuideRedPackageView. initViews sets a rounded background, a top margin and click handlers,
 * and the handlers read viewData at click time. The other overrides fill in the total summary, set
 * the left padding from the package count, build each package view by the old-friend flag, and
 * size the divider drawable between packages. The divider width is derived from the screen width
 * minus fixed dp widths, split three ways.
 */
package com.ca.jalvabex.customer.app.p_main.home.common.view.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.getScreenWidthPx
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.coupon.view.widgets.guideredpackage.BaseGuideRedPackageView
import com.ca.jalvabex.coupon.view.widgets.guideredpackage.GuideRedPackageCountDownService
import com.ca.jalvabex.coupon.view.widgets.guideredpackage.GuideRedPackageView
import com.ca.jalvabex.coupon.view.widgets.guideredpackage.OldFriendGuideRedPackageView
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_main.home.common.HomeEventTrackerUtils
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.HomeFragmentThreeGuideRedPackageLayoutBinding
import com.ca.jalvabex.domain.formatRedPackageAmount
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.model.common.GuideRedPackageInfo
import com.ca.jalvabex.model.common.ThreeGuideRedPackageInfo

/**
 * 首页3包引导红包卡片
 */
class HomeThreeGuideRedPackageView : BaseGuideRedPackageView<HomeFragmentThreeGuideRedPackageLayoutBinding> {

    companion object {
        /**
         * All size constants here are in dp and are converted with dp2px where they are used.
         */
        const val WIDGET_DEFAULT_MARGIN = 10

        const val GUIDE_PACKAGE_TOTAL_WIDTH = 90//单位：dp
        const val GUIDE_PACKAGE_WIDTH = 54
        const val OLD_FRIEND_GUIDE_PACKAGE_WIDTH = 60
        const val GUIDE_PACKAGE_DIVIDER_HEIGHT = 14
        const val GUIDE_PACKAGE_DEFAULT_PADDING = 7
        const val GUIDE_PACKAGE_DEFAULT_MARGIN = 2
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    /**
     * Read once from the application the first time a divider is sized, then reused.
     */
    private val screenWidthPx: Int by lazy { FTApplication.getApp().getScreenWidthPx }

    override fun createViewBinding(): HomeFragmentThreeGuideRedPackageLayoutBinding {
        return HomeFragmentThreeGuideRedPackageLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        super.initViews()
        // A rounded 12dp rectangle with a 1dp light stroke and a white fill.
        background = shapeDrawable {
            cornerRadius = dp2px(12f).toFloat()
            setStroke(dp2px(1), context.getCompatColor(R.color.common_color_F3F3F3))
            color = ContextCompat.getColor(context, R.color.common_color_FFFFFF)
        }
        //设置整体距离顶部margin
        with(viewBinding.llPackage) {
            // Only the top margin changes to 4dp; the params are reassigned so the change is
            // applied.
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = dp2px(4)
            layoutParams = params
        }
        with(viewBinding) {
            // Clicks go through onNoDoubleClickListener, and the callback may be null, in which
            // case only the tracking event fires.
            clToUse.onNoDoubleClickListener {
                callback?.onCardClick()
                HomeEventTrackerUtils.newComponentClickUseEvent()
            }
            rlTotalPackage.onNoDoubleClickListener {
                // A null or blank link does nothing: no tracking event and no navigation.
                viewData?.totalPackage?.link?.let { link ->
                    if (link.isNotNullOrEmptyOrBlank()) {
                        HomeEventTrackerUtils.newComponentClickVipEvent()
                        LinkSkipActivityManager.skipActivity(context, link)
                    }
                }
            }
        }
    }

    /**
     * 实现更新红包统计的UI
     */
    override fun updateTotalRedPackageView(guideRedPackageInfo: ThreeGuideRedPackageInfo?) {
        // The subtitle image is set even when the info is null, falling back to the non-old-friend
        // image.
        viewBinding.ivSubtitle.setImageResource(if (guideRedPackageInfo?.isOldFriend() == true) R.drawable.ic_old_friend_guide_red_package_sub_title else R.drawable.ic_guide_red_package_sub_title)
        // A null totalPackage leaves the previous texts and arrow untouched.
        guideRedPackageInfo?.totalPackage?.let { totalPackage ->
            with(viewBinding) {
                tvUnit.text = totalPackage.unit
                tvAmount.text = totalPackage.amount.formatRedPackageAmount()
                tvTotal.text = totalPackage.countStr
                tvDes.text = totalPackage.packageDesc
                // The arrow shows only when there is a link for the rlTotalPackage click to
                // follow.
                ivArrow.isVisible = totalPackage.link.isNotNullOrEmptyOrBlank()
            }
        }
    }

    /**
     * 根据不同的packageNum的展示，调整左侧padding
     */
    override fun updateLeftPadding(packageNum: Int) {
        with(viewBinding.llPackage) {
            // A count of 1 gets 43dp; every other count, including 0, gets 7dp. Top, right and
            // bottom padding are reset to 0.
            val paddingSize = if (packageNum == 1) dp2px(43) else dp2px(GUIDE_PACKAGE_DEFAULT_PADDING)
            setPadding(paddingSize, 0, 0, 0)
        }
    }

    override fun attachRootView(): LinearLayoutCompat = viewBinding.llPackage

    override fun reportViewScanEvent() {
        HomeEventTrackerUtils.newComponentViewEvent()
    }

    override fun getThreeDividerDrawable(isOldFriend: Boolean): Drawable {
        // Old-friend packages are 60dp wide and the others 54dp, and each width counts three times
        // in the divider width.
        val packageWidth = if (isOldFriend) OLD_FRIEND_GUIDE_PACKAGE_WIDTH else GUIDE_PACKAGE_WIDTH
        val layerDrawable = ContextCompat.getDrawable(
            context,
            R.drawable.coupon_divider_guide_package_three
        ) as LayerDrawable
        val layerDrawableTemp = layerDrawable.getDrawable(0) as GradientDrawable
        // Each dp term is converted separately before the subtraction, and integer division
        // truncates the result. Assuming dp2px multiplies by 3 on a 1080px screen, the
        // non-old-friend case gives (1080-60-6-42-270-486)/3 = 72px, and the old-friend case gives
        // (1080-918)/3 = 54px.
        layerDrawableTemp.setSize(
            (screenWidthPx - dp2px(WIDGET_DEFAULT_MARGIN * 2) - dp2px(GUIDE_PACKAGE_DEFAULT_MARGIN) - dp2px(
                GUIDE_PACKAGE_DIVIDER_HEIGHT
            ) - dp2px(GUIDE_PACKAGE_TOTAL_WIDTH) - dp2px(packageWidth * 3)) / 3,
            dp2px(
                GUIDE_PACKAGE_DIVIDER_HEIGHT
            )
        )
        // Layer 0 is resized on the drawable returned by getDrawable, and that same drawable is
        // returned.
        return layerDrawable
    }

    /**
     * Every call builds a fresh view with the data already applied.
     */
    override fun getGuideRedPackageView(isOldFriend: Boolean, viewMode: GuideRedPackageInfo): GuideRedPackageCountDownService =
        if (isOldFriend) {
            OldFriendGuideRedPackageView(context).also { it.updateViewWithData(viewMode) }
        } else {
            GuideRedPackageView(context).also { it.updateViewWithData(viewMode) }
        }
}
