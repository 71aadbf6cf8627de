/*
 * Fills a container with the goods of an order being created through an AdapterLinearlayout
 * adapter. Only the first displayCount items are left visible after the first layout, and the rest
 * can be shown or hidden again with expandGoodsList and foldGoodsList. Those two methods act
 * directly on the children of the parent given to the constructor. onCreateView styles each item
 * and adds a one-shot layout listener that collapses its attributes text to one line. onBindView
 * fills in the goods data.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.adapter

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.logger.logD
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.OrderCreateGoodsCardItemLayoutBinding
import com.ca.jalvabex.model.order.create.PreOrderGoodsItemEntity

class OrderCreateGoodsListAdapter(
    private val parent: ViewGroup,
    private val displayCount: Int = 3
) : AdapterLinearlayout.Adapter() {
    private val goodsList = mutableListOf<PreOrderGoodsItemEntity>()
    fun updateGoodsList(list: List<PreOrderGoodsItemEntity>?) {
        goodsList.clear()
        if (!list.isNullOrEmpty()) {
            goodsList.addAll(list)
        }
        notifyDataSetChanged()
    }
    /**
     * Shows every child of parent, whatever its index.
     */
    fun expandGoodsList() {
        parent.children.forEachIndexed { index, view ->
            view.isVisible = true
        }
    }
    /**
     * Hides children at index ≥ displayCount and leaves earlier ones as they are; e.g. with 5
     * items and displayCount 3, indices 3 and 4 are hidden.
     */
    fun foldGoodsList() {
        parent.children.forEachIndexed { index, view ->
            if (index >= displayCount) {
                view.isVisible = false
            }
        }
    }
    override fun getItemCount(): Int {
        return goodsList.size
    }
    /**
     * The AdapterLinearlayout argument is ignored, and the view is inflated against this.parent
     * without being attached to it.
     */
    override fun onCreateView(parent: AdapterLinearlayout?, position: Int): View {
        val view = LayoutInflater
            .from(this.parent.context)
            .inflate(R.layout.order_create_goods_card_item_layout, this.parent, false)
        val binding = OrderCreateGoodsCardItemLayoutBinding.bind(view)
        binding.tvGoodsIntegral.apply {
            background = shapeDrawable {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = 4f.dp2px()
                // The 0.4dp stroke is truncated to whole pixels, and coerceAtLeast(1) keeps it
                // visible; e.g. at density 2, 0.8 becomes 0 and then 1px.
                setStroke(0.4f.dp2px().toInt().coerceAtLeast(1), ContextCompat.getColor(context, R.color.common_color_FE3810))
            }
        }
        // One toggle shared by the arrow and the text, so tapping either one expands or collapses
        // the attributes; the arrow's selected state is the flag.
        val onClickListener: (View) -> Unit = let {
            it@{
                val isExpand = !binding.ivGoodsAttributesExpand.isSelected
                binding.goodsAttributesDescTv.maxLines = if (isExpand) Int.MAX_VALUE else 1
                binding.ivGoodsAttributesExpand.isSelected = isExpand
            }
        }
        binding.ivGoodsAttributesExpand.onNoDoubleClickListener { onClickListener(it) }
        binding.goodsAttributesDescTv.onNoDoubleClickListener { onClickListener(it) }
        // After the first layout: show the expand arrow only for multi-line attributes,
        // collapse them to one line and hide items beyond displayCount.
        binding.goodsAttributesDescTv.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            // Runs once per view, because it removes itself. lineCount is read before maxLines is
            // forced to 1, so it reflects the full text; position is the one captured in
            // onCreateView.
            override fun onGlobalLayout() {
                val lineCount = binding.goodsAttributesDescTv.lineCount
                "${binding.goodsAttributesDescTv.text},lineCount=$lineCount".logD("doAfterTextChanged")
                binding.ivGoodsAttributesExpand.isInvisible = lineCount <= 1
                binding.goodsAttributesDescTv.maxLines = 1
                // Hides items at or after displayCount; e.g. with displayCount 3, only positions
                // 0–2 stay visible.
                binding.root.isVisible = position < displayCount
                binding.goodsAttributesDescTv.viewTreeObserver.removeOnGlobalLayoutListener(
                    this
                )
            }

        })
        return view
    }
    override fun onBindView(parent: AdapterLinearlayout?, itemView: View, position: Int) {
        val binding = OrderCreateGoodsCardItemLayoutBinding.bind(itemView)
        val goods = goodsList[position]
        binding.goodsPhotoIv.loadThumbnail(goods.image_url)
        // The label icon is shown only when icon is non-blank.
        goods.icon?.takeIf { it.isNotNullOrEmptyOrBlank() }?.let {
            binding.goodsLabelIcon.isVisible = true
            binding.goodsLabelIcon.load(it)
        } ?: let {
            binding.goodsLabelIcon.isVisible = false
        }
        binding.goodsNameTv.text = goods.name
        binding.vipIconIv.isVisible = goods.isVip()
        binding.goodsDashPriceTv.text = goods.dash_price
        binding.goodsDashPriceTv.isVisible = goods.dash_price?.isNotNullOrEmptyOrBlank() == true
        binding.goodsPriceTv.text = goods.final_price
        // The colour depends on goodsDashPriceTv's visibility set just above, so these steps must
        // stay in this order.
        binding.goodsPriceTv.setTextColor(
            ContextCompat.getColor(
                binding.goodsPriceTv.context,
                if (binding.goodsDashPriceTv.isVisible) {
                    R.color.common_color_FE3810
                } else {
                    R.color.common_color_000000
                }
            )
        )
        binding.goodsAttributesDescTv.apply {
            this.text = goods.attrs_message
            this.isVisible = goods.attrs_message?.isNotNullOrEmptyOrBlank() == true
        }
        // The count is hidden when amount is null or not positive.
        binding.goodsCountTv.text = "x${goods.amount}"
        binding.goodsCountTv.isVisible = (goods.amount ?: 0) > 0
        binding.tvGoodsIntegral.apply {
            // The `!= false` check hides the text when goodsIntegral or integralInfo is null, as
            // well as when it is blank; isInvisible keeps its space in the layout.
            isInvisible = goods.goodsIntegral?.integralInfo?.isNullOrEmptyOrBlank() != false
            text = goods.goodsIntegral?.integralInfo
        }
    }
}
