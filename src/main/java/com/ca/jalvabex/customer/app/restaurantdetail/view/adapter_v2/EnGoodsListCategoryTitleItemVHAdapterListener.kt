/*
 * Binds category title rows, and when a row with non-blank tips is tapped, shows a bubble popup
 * beside the tips icon. The click runs showTipsDialog, which reads the title width on a posted
 * callback and then calls calculateShowPosition. That method stores the placement (centre, right
 * or left) and the offset in listener fields, which showTipsDialog reads back to build the XPopup.
 * The fields are shared by all rows, so each tap overwrites the previous values, and
 * currentTipsPop holds the most recent popup.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.adapter_v2

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.android.restaurant.detail.view.widgets.GoodsTipsPopup
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.databinding.RestaurantGoodsListItemCategoryTitleItemLayoutEnBinding
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/**
 *
 * Description:
 * 分类名字、标签
 *
 */
class EnGoodsListCategoryTitleItemVHAdapterListener:BaseMultiItemAdapter.OnMultiItemAdapterListener<GoodsListViewTypeBean, EnGoodsListCategoryTitleItemVH> {
    // 显示动态气泡提示信息
    var currentTipsPop: BasePopupView? = null
    /**
     * Set by calculateShowPosition. When true, the popup is centred horizontally and the x offset
     * is 0.
     */
    var showCenter: Boolean = false
    /**
     * The x offset in px for left placement; it is computed and read only when canShowRight is
     * false.
     */
    var showOffset: Int = 0

    // 标题文字的宽度
    var titleWidth: Int = 0

    // 气泡框提示的显示宽度
    var popWidth: Int = dp2px(250)

    // 气泡提示是否显示在右边
    var canShowRight: Boolean = true

    override fun onBind(
        holder: EnGoodsListCategoryTitleItemVH,
        position: Int,
        item: GoodsListViewTypeBean?
    ) {
        holder.viewBinding.title.text = item?.titleData?.categoryName
        // The icon shows only for non-blank goodsTips, which matches the click handler ignoring
        // blank tips.
        holder.viewBinding.ivShowTips.isVisible = item?.titleData?.goodsTips.isNotNullOrEmptyOrBlank()
        holder.viewBinding.root.onNoDoubleClickListener {
            // Empty or blank tips become null, so the let block below skips the popup.
            val tips = item?.titleData?.goodsTips.run {
                if (this.isNotNullOrEmptyOrBlank()) this else null
            }
            tips?.let {
                val titleView = holder.viewBinding.title
                val anchorView = holder.viewBinding.ivShowTips
                val contentView = holder.viewBinding.root
                showTipsDialog(titleView, anchorView, contentView, it)
            }
        }
    }

    /**
     * titleView 标题view，计算的时候获取它的宽度,它和anchorView只是位置有所区别
     * anchorView 气泡弹窗显示依附的view，代表容器底部对齐
     * contentContainer 气泡框显示时裁剪宽度依附的view
     * tips 气泡框显示的文字
     */
    private fun showTipsDialog(
        titleView: View,
        anchorView: View,
        contentContainer: View,
        tips: String
    ) {
        // The work is posted to the view's queue so that the width is read after any pending
        // layout.
        titleView.post {
            titleWidth = titleView.measuredWidth
            calculateShowPosition(anchorView, contentContainer, titleWidth)
            // 显示在中间的情况的偏移量传0，右边的话，offset传一个负值，左边传一个正值
            val tempXOffset = if (showCenter) {
                0
            } else {
                // 左上、左下
                if (canShowRight) {
                    // 向左偏移标题的宽度
                    -(titleWidth + dp2px(6)) // 6是自定义的间隔
                } else {
                    // 向右偏移
                    showOffset.coerceAtLeast(30) // 最小offsetX是30
                }
            }
            // The popup takes no focus, passes clicks and touches through and is destroyed on
            // dismiss, so the list keeps receiving taps while it shows.
            currentTipsPop = XPopup.Builder(titleView.context)
                .isCenterHorizontal(showCenter)
                .offsetX(tempXOffset)
                .offsetY(dp2px(3))
                .maxWidth(popWidth)
                .atView(anchorView)
                .hasShadowBg(false)
                .isRequestFocus(false)
                .isDestroyOnDismiss(true)
                .isClickThrough(true)
                .isTouchThrough(true)
                .isViewMode(true)
                .asCustom(GoodsTipsPopup(anchorView.context, tips))
                .show()
        }
    }
    // 气泡框显示计算
    private fun calculateShowPosition(
        anchorView: View,
        contentContainer: View,
        titleWidth: Int
    ) {
        val anchorViewRect = Rect()
        anchorView.getGlobalVisibleRect(anchorViewRect)
        val contentContainerRect = Rect()
        contentContainer.getGlobalVisibleRect(contentContainerRect)
        // leftSpace is the anchor's global left x coordinate. rightSpace is the distance from the
        // anchor's right edge to the container's right edge.
        val leftSpace = anchorViewRect.left
        val rightSpace = contentContainerRect.right - anchorViewRect.right
        // 显示在中间的情况，tips的一半宽度，小于整个区域的左右两边
        val showCenter = leftSpace > popWidth / 2 && rightSpace > popWidth / 2
        this.showCenter = showCenter
        if (showCenter) return
        // 显示在右边还是左边
        // 如果在左边感叹号的左边，最大宽度不足，剩下的空间宽度不足标题宽度（能显示开）
        // 如果在右边，tips宽度不能超过到容器的右边距离
        val canShowRight = if (leftSpace < popWidth / 2) {
            // Example with popWidth 750 px, anchor spanning 300 to 360 px and container right edge
            // at 1080 px: rightSpace is 720. leftSpace 300 is under the half-width of 375, so the
            // popup is not centred. With a title width of 200, 720 + 200 exceeds 750, so the popup
            // shows right with offset -(200 + 6dp).
            !(rightSpace + titleWidth <= popWidth)
        } else {
            !(rightSpace < popWidth)
        }
        this.canShowRight = canShowRight
        // Example: popWidth 750, title 200 and 15dp of 45 px give a showOffset of 505. A 740 px
        // title would give -35, which showTipsDialog raises to 30.
        if (!canShowRight) {
            // 显示在左边，计算offsetX的值
            showOffset = popWidth - titleWidth - dp2px(15)
        }
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): EnGoodsListCategoryTitleItemVH {
        val binding  = RestaurantGoodsListItemCategoryTitleItemLayoutEnBinding.inflate(LayoutInflater.from(context),parent,false)
        return EnGoodsListCategoryTitleItemVH(binding)
    }
}
