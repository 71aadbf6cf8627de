/*
 * Shows GoodsDetailsBean rows through a single holder type, GoodsHolder. setNewData replaces the
 * backing list and redraws all rows. Each bind gives the row a red-outlined background when
 * isSelected is true and a transparent drawable otherwise. It also hands the bean to leftView and
 * rightView. A whole-row tap and rightView's own callback both reach the
 * FanDealsGoodsListClickCallback with the position and the bean.
 */
package com.ca.jalvabex.customer.app.p_goods.detail.view.adapter

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.checkPosition
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.FanDealsGoodsItemLayoutBinding

class FanDealsGoodsListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val goodsList = mutableListOf<GoodsDetailsBean>()

    private var itemClickCallback: FanDealsGoodsListClickCallback? = null

    //选中背景
    private val selectedBgDrawable by lazy {
        // Only the 10 dp corners and a 2 dp common_color_FF3818 stroke are configured here; no
        // fill color is set.
        shapeDrawable {
            cornerRadius = 10f.dp2px()
            setStroke(
                2.dp2px(),
                ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_FF3818)
            )
            gradientType = GradientDrawable.LINEAR_GRADIENT
        }
    }

    /**
     * The parameter shadows the field, hence the this. qualifier; the list is refilled in place
     * and every row is redrawn.
     */
    fun setNewData(goodsList: List<GoodsDetailsBean>) {
        this.goodsList.clear()
        this.goodsList.addAll(goodsList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GoodsHolder(FanDealsGoodsItemLayoutBinding.inflate(parent.context.inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates GoodsHolder, so this check passes for every holder this
        // adapter produces.
        if (holder is GoodsHolder) {
            holder.onBindViewHolder(position)
            if (goodsList.checkPosition(position)) {
                // The listener is attached only when checkPosition accepts the position, and it
                // reads the bean from the list at click time.
                holder.itemView.onNoDoubleClickListener {
                    itemClickCallback?.onGoodsItemClicked(position, goodsList[position])
                }
            }
        }
    }

    override fun getItemCount(): Int = goodsList.size

    /**
     * Returns the live backing list itself, not a copy.
     */
    fun getAdapterData(): MutableList<GoodsDetailsBean> = goodsList

    fun setOnItemClickListener(
        itemClickCallback: FanDealsGoodsListClickCallback?
    ) {
        this.itemClickCallback = itemClickCallback
    }

    inner class GoodsHolder(private val viewBinding: FanDealsGoodsItemLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun onBindViewHolder(position: Int) {
            goodsList[position]?.let { bean ->
                viewBinding.run {
                    root.background =
                        if (bean.isSelected) selectedBgDrawable else ContextCompat.getDrawable(
                            root.context,
                            R.drawable.common_transparent_drawable
                        )
                    leftView.bindData(bean)
                    // rightView gets its own callback, which reports the same position and bean as
                    // a whole-row tap, so the receiver cannot tell the two apart.
                    rightView.bindData(bean) {
                        itemClickCallback?.onGoodsItemClicked(position, goodsList[position])
                    }
                }
            }
        }
    }
}
