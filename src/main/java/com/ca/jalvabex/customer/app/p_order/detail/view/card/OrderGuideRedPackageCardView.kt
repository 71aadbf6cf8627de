/*
 * Renders the order-detail red-package guide card by overriding the hooks of
 * BaseGuideRedPackageView. It inflates OrderActivityGuideRedPackageLayoutBinding into itself and
 * hands back llOrderPackage as the row container. It fills the title text and sets its width by
 * package count. It builds one GuideRedPackageView per package and sizes the divider so that three
 * packages fill the screen width. It paints a rounded background after the base setup and sends a
 * view event to HomeEventTrackerUtils.
 */
package com.ca.jalvabex.customer.app.p_order.detail.view.card

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.getScreenWidthPx
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.coupon.view.widgets.guideredpackage.BaseGuideRedPackageView
import com.ca.jalvabex.coupon.view.widgets.guideredpackage.GuideRedPackageCountDownService
import com.ca.jalvabex.coupon.view.widgets.guideredpackage.GuideRedPackageView
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_main.home.common.HomeEventTrackerUtils
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.OrderActivityGuideRedPackageLayoutBinding
import com.ca.jalvabex.model.common.GuideRedPackageInfo
import com.ca.jalvabex.model.common.ThreeGuideRedPackageInfo

class OrderGuideRedPackageCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseGuideRedPackageView<OrderActivityGuideRedPackageLayoutBinding>(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Sizes in dp that are turned into pixels with dp2px where used. TITLE_WIDTH and
     * GUIDE_PACKAGE_WIDTH must match the layout widths, or the divider math below will not fill
     * the row.
     */
    companion object {
        const val WIDGET_DEFAULT_MARGIN = 10
        const val WIDGET_DEFAULT_MARGIN_END = 8
        const val TITLE_WIDTH = 104
        const val GUIDE_PACKAGE_WIDTH = 54
    }

    /**
     * Read once, on first use, and kept; a later change in screen width is not picked up by this
     * view.
     */
    private val screenWidthPx by lazy { FTApplication.getApp().getScreenWidthPx }

    /**
     * A null info or a null packageDesc sets the title text to null, which leaves the title blank.
     */
    override fun updateTotalRedPackageView(guideRedPackageInfo: ThreeGuideRedPackageInfo?) {
        viewBinding.tvOrderPackageTitle.text = guideRedPackageInfo?.packageDesc
    }

    /**
     * With one package the title widens to 130dp and hugs the package on its right. Any other
     * count keeps TITLE_WIDTH, the width the divider formula subtracts.
     */
    override fun updateLeftPadding(packageNum: Int) {
        if (packageNum == 1) {
            viewBinding.tvOrderPackageTitle.width = 130.dp2px()
            viewBinding.tvOrderPackageTitle.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        } else {
            viewBinding.tvOrderPackageTitle.width = TITLE_WIDTH.dp2px()
            viewBinding.tvOrderPackageTitle.gravity = Gravity.CENTER
        }
    }

    override fun attachRootView(): LinearLayoutCompat {
        return viewBinding.llOrderPackage
    }

    override fun reportViewScanEvent() {
        HomeEventTrackerUtils.detailPageNewComponentViewEvent()
    }

    override fun getThreeDividerDrawable(isOldFriend: Boolean): Drawable {
        val drawable = ContextCompat
            .getDrawable(context, R.drawable.coupon_divider_guide_package_three) as LayerDrawable
        val layerDrawable = drawable.getDrawable(0) as GradientDrawable
        // The space left after the title, the margins on both sides and three packages is split
        // into three gaps. On a 360dp screen: 360 - 104 - 20 - 16 - 162 = 58dp, so each gap is
        // about 19dp in pixels. Integer division drops the remainder.
        val dividerWidth =
            (screenWidthPx - TITLE_WIDTH.dp2px() - (WIDGET_DEFAULT_MARGIN * 2).dp2px() - (WIDGET_DEFAULT_MARGIN_END * 2).dp2px() - (GUIDE_PACKAGE_WIDTH * 3).dp2px()) / 3
        // Sets the size of the first layer only, at a height of 14dp, and returns the whole layer
        // list.
        layerDrawable.setSize(dividerWidth, 14.dp2px())
        return drawable

    }

    override fun getGuideRedPackageView(
        isOldFriend: Boolean, viewMode: GuideRedPackageInfo
    ): GuideRedPackageCountDownService {
        // A new view is built on every call and filled from viewMode before it is returned as the
        // countdown service.
        val reportEvent = GuideRedPackageView(context).apply {
            updateViewWithData(viewMode)
        }
        return reportEvent
    }

    override fun createViewBinding(): OrderActivityGuideRedPackageLayoutBinding {
        // This two-argument inflate puts the layout straight into this view, so the binding's
        // views are children of the card.
        return OrderActivityGuideRedPackageLayoutBinding.inflate(
            LayoutInflater.from(context), this
        )
    }

    override fun initViews() {
        // The super call comes first so the base setup runs before this background is set.
        super.initViews()
        background = shapeDrawable {
            setCornerRadius(12F.dp2px().toFloat())
            setColor(ContextCompat.getColor(context, R.color.common_color_FCDEE2))
        }
    }
}
