/*
 * Renders goods rows into a supplied LinearLayout, showing the first displayCount items at once
 * and keeping the rest in toggleList. setData clears the layout and rebuilds both the visible rows
 * and toggleList. expandGoodsList appends a freshly inflated row for each held-back item, and
 * foldGoodsList removes that many children from the end, so folding assumes the extra rows are
 * currently the last children. Each row binds photo, name, price, count and optional badges. Its
 * attribute text starts as one ellipsized line that a tap can open to full length.
 */
package com.ca.jalvabex.android.orders.detail.views.widgets

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.text.TextUtils
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderDetailGoodsItemLayoutBinding
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.model.order.detail.OrderDetailGoodsItemModel
import kotlin.math.max

internal class OrderDetailGoodsListAdapterDelegate(
    private var displayCount: Int = 3,
    private val parent: LinearLayout
) {

    /**
     * Items past displayCount; with 5 items and displayCount 3 it holds the last 2.
     */
    private val toggleList = arrayListOf<OrderDetailGoodsItemModel>()

    /**
     * One LayoutParams instance, full width and wrapped height, is shared by every row added.
     */
    private val layoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    fun setData(list: List<OrderDetailGoodsItemModel>) {
        parent.removeAllViews()

        toggleList.clear()

        if (list.isEmpty()) {
            return
        }

        val count = list.size
        val showList = list.take(displayCount)
        // Negative when the list is shorter than displayCount; for 2 items and displayCount 3,
        // toggle is -1, max clamps it to 0, and takeLast(0) adds nothing.
        val toggle = count - displayCount
        toggleList.addAll(list.takeLast(max(0, toggle)))

        showList.forEach {
            val view = onCreateView(parent, it)
            parent.addView(view, layoutParams)
        }
    }

    /**
     * Each call inflates and appends a new row per held-back item; no expanded flag is kept here.
     */
    fun expandGoodsList() {
        toggleList.forEach {
            val view = onCreateView(parent, it)
            parent.addView(view, layoutParams)
        }
    }

    /**
     * Removes the trailing toggleList.size children; after expanding 5 rows with 2 held back,
     * removeViews(3, 2) drops indices 3 and 4.
     */
    fun foldGoodsList() {
        val toggle = toggleList.size
        if (toggle == 0) {
            return
        }
        val count = parent.childCount
        parent.removeViews(count - toggle, toggle)
    }

    private fun onCreateView(
        parent: ViewGroup,
        data: OrderDetailGoodsItemModel
    ): View {
        val context = parent.context
        // Not attached here; the caller adds the root with the shared layoutParams.
        val binding = OrderDetailGoodsItemLayoutBinding.inflate(context.inflater, parent, false)

        binding.tvIntegral.background = shapeDrawable{
            cornerRadius = dp2px(4f)
            color = context.getCompatColor(R.color.common_color_4DFF6600)
        }

        binding.clGoodsAttributes.onNoDoubleClickListener {
            val isSelected = binding.ivGoodsAttributesArrow.isSelected
            binding.ivGoodsAttributesArrow.isSelected = !isSelected
            // maxLines is chosen from the state before the flip: an unselected arrow opens to
            // unlimited lines, and a selected arrow folds back to one line.
            binding.tvGoodsAttribute.maxLines = if (isSelected) {
                1
            } else {
                Int.MAX_VALUE
            }
        }

        // Hide the arrow when the attributes fit on one line, then collapse them to a single line
        binding.tvGoodsAttribute.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                // The listener removes itself on the first layout. Otherwise later layouts, such
                // as the one caused by a tap opening the text, would force it back to one line.
                override fun onGlobalLayout() {
                    binding.tvGoodsAttribute.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    val lineCount = binding.tvGoodsAttribute.lineCount
                    // lineCount is read while the text is still unrestricted; isInvisible keeps
                    // the arrow's space when the attributes fit on one line.
                    binding.ivGoodsAttributesArrow.isInvisible = lineCount <= 1
                    binding.tvGoodsAttribute.maxLines = 1
                    binding.tvGoodsAttribute.ellipsize = TextUtils.TruncateAt.END
                }
            })

        onBindView(binding, data)

        return binding.root
    }

    private fun onBindView(
        viewBinding: OrderDetailGoodsItemLayoutBinding,
        data: OrderDetailGoodsItemModel
    ) {
        // The same default icon serves as placeholder and error image.
        viewBinding.ivGoodsPhoto.loadThumbnail(
            url = data.goodsPhoto,
            placeHolder = R.drawable.common_icon_default,
            error = R.drawable.common_icon_default
        )

        viewBinding.ivGoodsCorner.apply {
            // The corner icon is loaded only when its URL is non-blank; otherwise the view is
            // hidden and left unloaded.
            val showIcon = data.icon.isNotNullOrEmptyOrBlank()
            isVisible = showIcon
            if (showIcon) {
                load(data.icon)
            }
        }

        viewBinding.tvGoodsName.text = data.goodsName

        viewBinding.tvGoodsPrice.text = data.goodsPrice

        viewBinding.tvIntegral.apply {
            text = data.integralDesc
            isVisible = data.integralDesc.isNotNullOrEmptyOrBlank()
        }

        viewBinding.tvGoodsAttribute.text = data.goodsAttrs
        // The whole attributes container, with its tap target and arrow, is hidden when goodsAttrs
        // is blank.
        viewBinding.clGoodsAttributes.isVisible = data.goodsAttrs.isNotNullOrEmptyOrBlank()

        viewBinding.ivGoodsVipLogo.isVisible = data.isVip()

        viewBinding.tvGoodsCount.text = data.goodsCountStr

        viewBinding.tvGoodsWeightingDesc.text = data.weightDesc
        viewBinding.tvGoodsWeightingDesc.isVisible = data.weightDesc.isNotNullOrEmptyOrBlank()
    }

}
