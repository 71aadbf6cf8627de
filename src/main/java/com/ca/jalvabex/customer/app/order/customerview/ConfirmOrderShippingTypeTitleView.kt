/*
 * A tab title for a pager indicator that shows one shipping type's label and restyles itself when
 * its tab is selected or deselected. The style is bold, 16sp and dark when selected, and normal,
 * 14sp and lighter when deselected. After the first layout that follows initData, it reports a
 * window x position derived from the title's right edge through the callback. The callback must be
 * set before that layout pass runs, or the position is dropped.
 */
package com.ca.jalvabex.customer.app.order.customerview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.ConfirmOrderChangeShippingTypeTitleBinding
import com.ca.jalvabex.model.order.create.ShippingTypeTabInfo
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerTitleView
import org.jetbrains.anko.textColor

class ConfirmOrderShippingTypeTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<ConfirmOrderChangeShippingTypeTitleBinding, ShippingTypeTabInfo>(
    context,
    attrs,
    defStyleAttr
), IPagerTitleView {

    /**
     * Passing true attaches the inflated layout to this view as its child.
     */
    override fun createViewBinding(): ConfirmOrderChangeShippingTypeTitleBinding =
        ConfirmOrderChangeShippingTypeTitleBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    fun getTitleView(): AppCompatTextView {
        return viewBinding.tvShippingType
    }

    /**
     * Holds the receiver for the measured x position; if it is still null when layout fires, the
     * value is lost.
     */
    private var onShippingTitleGlobalCallback: ((x: Float) -> Unit)? = null

    fun setOnShippingTitleGlobalCallback(onShippingTitleGlobalCallback: (x: Float) -> Unit) {
        this.onShippingTitleGlobalCallback = onShippingTitleGlobalCallback
    }

    /**
     * Null data leaves the text and any listeners unchanged, and each non-null call registers one
     * more one-shot listener.
     */
    override fun initData(data: ShippingTypeTabInfo?) {
        data?.let {
            viewBinding.tvShippingType.text = data.table
            viewBinding.tvShippingType.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself before measuring, so it reports once per
                    // initData instead of on every later layout pass. For example, with a window x
                    // of 100, a width of 80 and a density of 3, it reports 100 + 80 - 30 = 150.
                    viewBinding.tvShippingType.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val location = IntArray(2)
                    viewBinding.tvShippingType.getLocationInWindow(location)
                    //回调标题右边缘向左偏移 10dp 后在窗口中的 x 坐标
                    onShippingTitleGlobalCallback?.invoke((location[0] + viewBinding.tvShippingType.width - 10.dp2px()).toFloat() )
                }
            })
        }
    }

    /**
     * Scroll progress does not change the style, so only the discrete select and deselect calls
     * restyle the title.
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

    override fun onSelected(index: Int, totalCount: Int) {
        with(viewBinding.tvShippingType) {
            setTextStyleCompat(TextStyleCompatEnum.BOLD)
            textColor = ContextCompat.getColor(context, R.color.common_color_333333)
            // The Float textSize setter takes sp units, so this sets 16sp.
            textSize = 16f
        }
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        with(viewBinding.tvShippingType) {
            setTextStyleCompat(TextStyleCompatEnum.NORMAL)
            textColor = ContextCompat.getColor(context, R.color.common_color_666666)
            // Sets 14sp, which is smaller than the selected size.
            textSize = 14f
        }
    }

    override fun initViews() {

    }

}
