/*
 * Binds the title row of a points-redeem list and, when the row is tapped, shows a tips popup
 * anchored to the row's info icon. The popup width, the measured subtitle width and the fallback
 * offset all live on the adapter, so every title holder of one adapter reads and writes the same
 * values. A tap posts to the subtitle view and stores its measured width. It then asks
 * canShowOnRight whether the popup fits to the icon's right, builds the popup with the matching
 * horizontal offset and keeps it in currentTipsPop.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter

import android.graphics.Rect
import android.view.View
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.restaurant.databinding.RestaurantPointsRedeemItemTitleLayoutBinding
import com.ca.jalvabex.android.restaurant.detail.view.widgets.GoodsTipsPopup
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantPointsRedeemUIModuleBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRestaurantPointsRedeemAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // 当前展示的tips弹窗
    var currentTipsPop: BasePopupView? = null

    /**
     * Upper bound for the popup's width. canShowOnRight may lower it to half the container's right
     * edge, and the lowered value stays in place for later taps on any row.
     */
    var popWidth = dp2px(200)
    var titleWidth = 0
    /**
     * Written only when canShowOnRight returns false, and then used as the popup's x offset.
     */
    var showOffset = 0

    companion object {
        const val OFFSET_LEFT_ANCHOR = 6
        const val OFFSET_RIGHT_ANCHOR = 15
    }

    inner class RestaurantPointsRedeemTitleHolder(
        private val viewBinding: RestaurantPointsRedeemItemTitleLayoutBinding
    ) : RecyclerView.ViewHolder(viewBinding.root), RestaurantPointsRedeemViewHolderImpl {
        override fun onBindViewHolder(data: RestaurantPointsRedeemUIModuleBean, position: Int) {
            data.title?.let {
                viewBinding.tvTitle.text = it.getTitleValue(viewBinding.root.context)
                // The subtitle is hidden when its text is null, empty or blank.
                viewBinding.tvSubtitle.visibility = if ((it.getSubTitleValue(viewBinding.root.context)).isNotNullOrEmptyOrBlank()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                viewBinding.tvSubtitle.text = it.getSubTitleValue(viewBinding.root.context)
                if (it.tips.isNotNullOrEmptyOrBlank()) {

                    viewBinding.ivShowTips.visibility = View.VISIBLE

                    viewBinding.root.onNoDoubleClickListener{
                        showTipsDialog(data.title?.tips!!)
                    }
                } else {
                    viewBinding.ivShowTips.visibility = View.GONE
                    // Holders are recycled, so the click handler left by an earlier row that had
                    // tips is cleared here; otherwise a row without tips could still open a popup.
                    viewBinding.root.setOnClickListener(null)
                }
            }
        }

        private fun showTipsDialog(content: String) {
            // Posting defers the work until the subtitle view's queued layout has run, so
            // measuredWidth reflects the text just bound.
            viewBinding.tvSubtitle.post {
                this@BaseRestaurantPointsRedeemAdapter.titleWidth =
                    viewBinding.tvSubtitle.measuredWidth
                // When the popup fits on the right, the x offset is minus (subtitle width +
                // dp2px(6)); otherwise it is showOffset, raised to 30 if smaller.
                if (canShowOnRight(viewBinding.ivShowTips, viewBinding.root)) {
                    showDialog(
                        content,
                        -(this@BaseRestaurantPointsRedeemAdapter.titleWidth + dp2px(
                            OFFSET_LEFT_ANCHOR
                        ))
                    )
                } else {
                    // 显示tips的时候距离右边边间距15dp
                    showDialog(
                        content,
                        kotlin.math.max(30, this@BaseRestaurantPointsRedeemAdapter.showOffset)
                    )
                }
            }

        }

        private fun showDialog(content: String, offset: Int) {
            // The popup does not take focus, lets clicks and touches pass through and is destroyed
            // on dismiss; its reference stays on the adapter.
            this@BaseRestaurantPointsRedeemAdapter.currentTipsPop = XPopup.Builder(viewBinding.root.context)
                .atView(viewBinding.ivShowTips)
                .hasShadowBg(false)
                .offsetX(offset)
                .offsetY(dp2px(3))
                .maxWidth(this@BaseRestaurantPointsRedeemAdapter.popWidth)
                .isRequestFocus(false)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .isClickThrough(true)
                .isTouchThrough(true)
                .asCustom(GoodsTipsPopup(viewBinding.root.context, content))
                .show()
        }

        private fun canShowOnRight(anchorView: View, contentContainer: View): Boolean {
            val anchorRect = Rect()
            anchorView.getGlobalVisibleRect(anchorRect)
            val parentRect = Rect()
            contentContainer.getGlobalVisibleRect(parentRect)

            val rightDistance = parentRect.right - anchorRect.right

            // Example: with a container right edge of 1080 and popWidth 600, popWidth drops to
            // 540; an icon ending at 900 leaves rightDistance 180, so showOnRight is false.
            if (this@BaseRestaurantPointsRedeemAdapter.popWidth > parentRect.right / 2) {
                this@BaseRestaurantPointsRedeemAdapter.popWidth = parentRect.right / 2
            }

            val showOnRight = rightDistance >= this@BaseRestaurantPointsRedeemAdapter.popWidth

            if (!showOnRight) {
                // Continuing the example with titleWidth 200 and dp2px(15) equal to 45, showOffset
                // becomes 540 - 200 - 45 = 295.
                this@BaseRestaurantPointsRedeemAdapter.showOffset =
                    this@BaseRestaurantPointsRedeemAdapter.popWidth - this@BaseRestaurantPointsRedeemAdapter.titleWidth - dp2px(
                        OFFSET_RIGHT_ANCHOR
                    )
            }
            return showOnRight
        }

    }

}
