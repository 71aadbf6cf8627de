/*
 * Sticky header row that shows an HTML-formatted category title and, when tips exist, a tips icon.
 * Tapping the row opens an XPopup attached to that icon with the tips text. showTipsDialog waits
 * until the title has been measured. canShowOnRight then decides whether the popup fits to the
 * right of the icon, and along the way it may shrink popWidth and set showOffset. showDialog
 * builds the popup with the chosen horizontal offset. The popup reference is kept so
 * dismissTipsDialog can close it.
 */
package com.ca.jalvabex.android.restaurant.detail.view.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.RestaurantDetailGoodsTitleStickyHeaderViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.model.restaurant.detail.GoodsTitleBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import kotlin.math.max

/**
 * Sticky header showing a goods category title, with an optional tips popup.
 */
class RestaurantGoodsTitleStickyHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : KTXSupportConstraintLayout<RestaurantDetailGoodsTitleStickyHeaderViewLayoutBinding, GoodsTitleBean>(
    context, attrs
) {

    /**
     * Holds the last popup shown and is replaced each time one is shown.
     */
    var currentTipsPop: BasePopupView? = null

    /**
     * Title width from the latest measurement, read by canShowOnRight and the offset math.
     */
    var titleWidth = 0

    /**
     * Written only when the popup does not fit on the right.
     */
    var showOffset = 0

    /**
     * The popup's maximum width. The code here only ever lowers it, so a shrink lasts for later
     * taps.
     */
    var popWidth = 220.dp2px()

    companion object {
        const val OFFSET_LEFT_ANCHOR = 6
        const val OFFSET_RIGHT_ANCHOR = 15
    }

    @SuppressLint("ResourceType")
    override fun initViews() {
        // Turning clipping off lets children draw outside this row's bounds.
        clipChildren = false
        clipToPadding = false
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 40.dp2px())
        background = ContextCompat.getDrawable(context, R.color.common_color_FFFFFFFF)
        // The click does nothing when the data is null or the tips text is null, empty or blank.
        onNoDoubleClickListener {
            viewData?.goodsTips?.takeIf { it.isNotNullOrEmptyOrBlank() }?.let {
                showTipsDialog(it)
            }
        }
    }

    private fun showTipsDialog(content: String) {
        viewBinding.title.post {
            titleWidth = viewBinding.title.measuredWidth
            // On the right side the offset is -(titleWidth+6dp). Otherwise it is at least 30 raw
            // pixels. Example: popWidth 540, titleWidth 200 and 15dp=45 give showOffset 295.
            if (canShowOnRight(viewBinding.ivShowTips, viewBinding.root)) {
                showDialog(content, -(titleWidth + 6.dp2px()))
            } else {
                showDialog(content, max(30, showOffset))
            }
        }
    }

    private fun showDialog(content: String, offset: Int) {
        // The popup has no shadow, takes no focus, passes clicks and touches through, and is
        // destroyed when dismissed.
        currentTipsPop = XPopup.Builder(context)
            .atView(viewBinding.ivShowTips)
            .hasShadowBg(false)
            .offsetX(offset)
            .offsetY(3.dp2px())
            .maxWidth(popWidth)
            .isRequestFocus(false)
            .isViewMode(true)
            .isDestroyOnDismiss(true)
            .isClickThrough(true)
            .isTouchThrough(true)
            .asCustom(GoodsTipsPopup(context, content)).show()
    }

    /**
     * Compares screen coordinates: the space from the icon's right edge to the container's right
     * edge must be at least popWidth. Example: container right 1080 caps a width of 660 at 540.
     * With the icon's right edge at 700, the space is 380, so the result is false and showOffset
     * gets set.
     */
    private fun canShowOnRight(anchorView: View, contentContainer: View): Boolean {
        var rect = Rect()
        anchorView.getGlobalVisibleRect(rect)
        var contentRect = Rect()
        contentContainer.getGlobalVisibleRect(contentRect)
        val spaceRight = contentRect.right - (rect.right)
        if (popWidth > contentRect.right / 2) {
            popWidth = contentRect.right / 2
        }
        val result = spaceRight >= popWidth
        if (!result) {
            showOffset = popWidth - titleWidth - 15.dp2px()
        }
        return result
    }

    fun dismissTipsDialog() {
        // Does nothing if no popup has been shown yet.
        currentTipsPop?.dismiss()
    }

    override fun createViewBinding(): RestaurantDetailGoodsTitleStickyHeaderViewLayoutBinding =
        RestaurantDetailGoodsTitleStickyHeaderViewLayoutBinding
            .inflate(context.getInflater(), this)

    override fun initData(data: GoodsTitleBean?) {
        data?.run {
            visibility = View.VISIBLE
            viewBinding.title.text = categoryName.getFTHtmlFormatValue()

            // The tips icon is shown only when goodsTips is non-blank. The row itself is hidden
            // for null data.
            viewBinding.ivShowTips.visibility =
                if (goodsTips.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
        } ?: kotlin.run {
            visibility = View.GONE
        }
    }
}
