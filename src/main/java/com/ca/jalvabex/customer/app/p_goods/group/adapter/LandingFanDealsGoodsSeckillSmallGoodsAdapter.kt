/*
 * Binds small goods cards from a list of ProductListBean and reports taps with the bean and its
 * list index. With CIRCULATION_SIZE or more items, getItemCount reports Int.MAX_VALUE and each
 * adapter position is folded back into the list with a modulo, so the cards repeat with no end.
 * Shorter lists show each item once. Each bind rebuilds the card background and sets the image,
 * prices, selected marker and sold-out marker from the bean.
 */
package com.ca.jalvabex.customer.app.p_goods.group.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.checkPosition
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.image.getDefaultGoodsImageRequestOptions

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.group.model.ProductListBean
import com.ca.jalvabex.customer.databinding.LandingFanDealsGoodsSeckillSmallGoodsItemBinding

class LandingFanDealsGoodsSeckillSmallGoodsAdapter : RecyclerView.Adapter<LandingFanDealsGoodsSeckillSmallGoodsAdapter.Holder>() {

    private var itemClick: ((ProductListBean, Int) -> Unit)? = null

    private val goodsList = mutableListOf<ProductListBean>()

    fun setNewData(goodsList: List<ProductListBean>) {
        this.goodsList.clear()
        this.goodsList.addAll(goodsList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            LandingFanDealsGoodsSeckillSmallGoodsItemBinding
                .inflate(parent.context.getInflater(), parent, false)
        )
    }

    /**
     * position1 is the raw adapter position, which can run far past the list size in looping mode.
     */
    override fun onBindViewHolder(holder: Holder, position1: Int) {
        // Lists of CIRCULATION_SIZE or more items loop endlessly
        val position = if (goodsList.size >= CIRCULATION_SIZE) {
            // With 8 goods, adapter position 17 maps to 17 % 8 = 1, the second item; the tap then
            // reports this folded index, not the adapter position.
            position1 % goodsList.size
        } else {
            position1
        }
        holder.onBindViewHolder(position)
        holder.itemView.onNoDoubleClickListener {
            if (goodsList.checkPosition(position)) {
                itemClick?.invoke(goodsList[position], position)
            }
        }
    }

    override fun getItemCount(): Int {
        return if (goodsList.size >= CIRCULATION_SIZE) {
            // Adapter positions then run up to Int.MAX_VALUE - 1, and the modulo in
            // onBindViewHolder maps each one back into the list.
            Int.MAX_VALUE
        } else {
            goodsList.size
        }
    }

    /**
     * Replaces any earlier listener; there is only one at a time.
     */
    fun setOnItemClickListener(itemClick: ((ProductListBean, Int) -> Unit)) {
        this.itemClick = itemClick
    }

    companion object {
        const val CIRCULATION_SIZE = 6
    }

    inner class Holder(private val viewBinding: LandingFanDealsGoodsSeckillSmallGoodsItemBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        fun onBindViewHolder(position: Int) {
            // An index outside the list leaves this holder's views as they were.
            if (goodsList.checkPosition(position)) {
                val bean = goodsList[position]
                viewBinding.run {
                    // A new rounded white rectangle with an 8dp corner radius is built on every
                    // bind.
                    clSmallGoodInfoView.background = shapeDrawable {
                        cornerRadius = dp2px(8f)
                        setColor(ContextCompat.getColor(viewBinding.root.context, R.color.common_color_FFFFFF))
                        shape = GradientDrawable.RECTANGLE
                    }
                    ivSmallGoodPhoto.loadThumbnail(bean.photo, options = getDefaultGoodsImageRequestOptions())
                    tvSmallGoodPrice.text = bean.getGoodPrice(10, 14)
                    tvSmallGoodDashPrice.text = bean.dashPrice
                    // GONE rather than INVISIBLE, so a hidden marker takes no layout space.
                    gpSmallGoodSelectedView.visibility = if (bean.isSelected) View.VISIBLE else View.GONE
                    ivSmallGoodSoldOut.visibility = if (bean.isSoldOut) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
