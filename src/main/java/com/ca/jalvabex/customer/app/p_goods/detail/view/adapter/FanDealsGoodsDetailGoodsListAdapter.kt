/*
 * Lists GoodsDetailsBean items as cards, each with a thumbnail, the name and the currency-prefixed
 * price, and outlines the selected item in red. Callers fill the backing list through setNewData
 * or addData, and both redraw every row. A registered FanDealsGoodsDetailGoodsListListener
 * receives the tapped position together with the whole list. The two background drawables are
 * built lazily once and shared by every row, so their colors are read through the application
 * context instead of a view.
 */
package com.ca.jalvabex.customer.app.p_goods.detail.view.adapter

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.checkPosition
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.image.defaultGoodsImageRequestOptions

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.detail.widgets.FanDealsGoodsDetailGoodsListListener
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.FanDealsGoodsDetailGoodsListItemBinding

class FanDealsGoodsDetailGoodsListAdapter :
    RecyclerView.Adapter<FanDealsGoodsDetailGoodsListAdapter.Holder>() {

    /**
     * Backing list for every row. getData returns this same object, so edits made through that
     * reference change what is shown but trigger no redraw until a notify call.
     */
    private val goodsList = mutableListOf<GoodsDetailsBean>()
    private var listener: FanDealsGoodsDetailGoodsListListener? = null
    //选中背景
    private val selectedBgDrawable by lazy {
        // Selected card: a 2 dp stroke in common_color_FF3818 over a white fill, with the same 10
        // dp corners as the unselected card so only the outline changes.
        shapeDrawable {
            cornerRadius = 10f.dp2px()
            setStroke(
                2.dp2px(),
                ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_FF3818)
            )
            color =
                ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_FFFFFF)
            gradientType = GradientDrawable.LINEAR_GRADIENT
        }
    }
    //非选中背景
    private val unSelectedBgDrawable by lazy {
        shapeDrawable {
            cornerRadius = 10f.dp2px()
            // The 0.5 dp width uses the float overload and is truncated to whole pixels by toInt
            // before it becomes the stroke width.
            setStroke(
                0.5f.dp2px().toInt(),
                ContextCompat.getColor(
                    FTApplication.getApp(),
                    R.color.common_color_E0E5E5
                )
            )
            color =
                ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_FFFFFF)
            gradientType = GradientDrawable.LINEAR_GRADIENT
        }
    }

    /**
     * Refills the existing list object instead of swapping it, so a reference obtained earlier
     * from getData stays valid.
     */
    fun setNewData(multiList: List<GoodsDetailsBean>) {
        goodsList.clear()
        goodsList.addAll(multiList)
        notifyDataSetChanged()
    }

    /**
     * Appends after the current items without filtering duplicates, and the full notify rebinds
     * rows that did not change.
     */
    fun addData(multiList: List<GoodsDetailsBean>) {
        goodsList.addAll(multiList)
        notifyDataSetChanged()
    }

    fun getData(): MutableList<GoodsDetailsBean> = goodsList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            FanDealsGoodsDetailGoodsListItemBinding.inflate(parent.context.inflater, parent, false)
        )
    }

    override fun getItemCount(): Int = goodsList.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.onBindViewHolder(position)
        holder.run {
            itemView.setOnClickListener {
                // The position captured at bind time is checked against the current size, so a tap
                // whose position is out of range reports nothing to the listener.
                if (position in 0 until getData().size) {
                    listener?.onClickGood(position, getData())
                }
            }
        }
    }

    fun setFanDealsGoodsDetailGoodsListListener(listener: FanDealsGoodsDetailGoodsListListener?) {
        this.listener = listener
    }

    inner class Holder(private val viewBinding: FanDealsGoodsDetailGoodsListItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun onBindViewHolder(position: Int) {
            if (goodsList.checkPosition(position)) {
                goodsList[position].let { bean ->
                    with(viewBinding) {
                        ivGoodItemPhoto.loadThumbnail(
                            url = bean.photo,
                            options = defaultGoodsImageRequestOptions
                        )
                        tvGoodItemName.run {
                            updateTextInfo(
                                "${bean.currency}${bean.price}",
                                ContextCompat.getColor(
                                    root.context,
                                    if (bean.isSelected) R.color.common_color_FF3818 else R.color.common_color_1B1D1D
                                )
                            )
                            // Example: name Fries, currency $ and price 3.5 give "Fries", a
                            // non-breaking space, then "$3.5". The non-breaking space keeps the
                            // name and price from being split across lines at that gap.
                            text = "${bean.name}\u00A0${bean.currency}${bean.price}"
                        }
                        // The background follows isSelected on every bind, so a recycled view does
                        // not keep the previous item's outline.
                        root.background =
                            if (bean.isSelected) selectedBgDrawable else unSelectedBgDrawable
                    }
                }
            }
        }
    }
}
