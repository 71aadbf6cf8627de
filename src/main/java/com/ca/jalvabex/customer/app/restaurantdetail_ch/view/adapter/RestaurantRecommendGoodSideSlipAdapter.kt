/*
 * Shows a list of recommended goods, each row with its name, price, cart count badge, photo, label
 * and an optional recommended description, and passes row and add-button taps to a listener set
 * through setListener. Rows are read from recommendGoodsList, which setNewData refills and then
 * redraws in full. couldCommitOrder is read only while a row is bound, so
 * updateCouldCommitOrderStatus should come before setNewData or another refresh for the new value
 * to show. Before either callback fires, the tapped bean is flagged with isRecommendGoodSideSlip =
 * true.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.isHaveValue
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.getSpannablePrice
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.RestaurantRecommendGoodSideSlipView
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.RestaurantDetailRecommendGoodSideSlipAdapterBinding
import com.ca.jalvabex.domain.restaurant.ktx.getEstimatePrice

/**
 * 餐厅详情中国 推荐商品侧滑列表
 * 外部通过setNewData来更新数据
 */
internal class RestaurantRecommendGoodSideSlipAdapter(val context: Context) :
    androidx.recyclerview.widget.RecyclerView.Adapter<RestaurantRecommendGoodSideSlipAdapter.Holder>() {

    /**
     * Backing rows for getItemCount and onBindViewHolder; it is publicly reachable, but only
     * setNewData both changes it and notifies the adapter.
     */
    val recommendGoodsList: MutableList<GoodsDetailsBean> = mutableListOf()

    private var goodItemClickListener: RestaurantRecommendGoodSideSlipView.RestRecommendGoodSideSlipViewClickListener? =
        null

    /**
     * Defaults to true and only sets the add button's selected state; taps are forwarded to the
     * listener either way.
     */
    private var couldCommitOrder = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = RestaurantDetailRecommendGoodSideSlipAdapterBinding.inflate(
            parent.context.getInflater(), parent, false
        )
        return Holder(binding)
    }

    fun updateCouldCommitOrderStatus(couldCommitOrder: Boolean?) {
        // A null argument counts as true; nothing is notified here, so rows already on screen keep
        // the old state until they are bound again.
        this.couldCommitOrder = couldCommitOrder ?: true
    }

    fun setListener(listener: RestaurantRecommendGoodSideSlipView.RestRecommendGoodSideSlipViewClickListener?) {
        goodItemClickListener = listener
    }

    /**
     * Every optional view is given an explicit visibility on each bind, so a recycled holder never
     * shows the previous item's sales text, label, coupon text or dash price.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val goodsDetailsBean = recommendGoodsList[position]
        holder.viewBinding.tvRecommendGoodName.text = goodsDetailsBean.name
        initGoodsPrice(holder, goodsDetailsBean)
        initAddGoodsCount(holder, goodsDetailsBean, position)
        initGoodsPhotoView(holder, goodsDetailsBean)
        initLabelView(holder, goodsDetailsBean)
        // A null or empty recommendedDesc hides the sales text; it is shown only when non-empty.
        goodsDetailsBean.recommendedDesc?.let {
            if (it.isNotEmpty()) {
                holder.viewBinding.tvRecommendGoodSales.visibility = View.VISIBLE
                holder.viewBinding.tvRecommendGoodSales.text = goodsDetailsBean.recommendedDesc
                //只有底部两个圆角
                holder.viewBinding.tvRecommendGoodSales.background =
                    shapeDrawable {
                        cornerRadii = floatArrayOf(
                            0F.dp2px(),
                            0F.dp2px(),
                            0F.dp2px(),
                            0F.dp2px(),
                            2F.dp2px(),
                            2F.dp2px(),
                            2F.dp2px(),
                            2F.dp2px()
                        )
                        // An ARGB literal: alpha 0x66 (102 of 255, about 40%) over black.
                        color = Color.parseColor("#66000000")
                    }
            } else {
                holder.viewBinding.tvRecommendGoodSales.visibility = View.GONE
            }
        } ?: kotlin.run {
            holder.viewBinding.tvRecommendGoodSales.visibility = View.GONE
        }
        // The position is captured at bind time and is not re-read when the tap happens.
        holder.viewBinding.root.onNoDoubleClickListener {
            goodsDetailsBean.isRecommendGoodSideSlip = true
            goodItemClickListener?.onGoodsClicked(goodsDetailsBean, position)
        }
    }

    private fun initGoodsPhotoView(holder: Holder, data: GoodsDetailsBean) {
        val photoUrl = data.photo
        // The same drawable is used while loading and on failure.
        holder.viewBinding.ivGoodRecommend.loadThumbnail(
            photoUrl,
            placeHolder = R.mipmap.ph_goods,
            error = R.mipmap.ph_goods
        )
    }

    /**
     * The label is hidden when iconTag is null or its title has no value; its color and background
     * are still set in the second case.
     */
    private fun initLabelView(holder: Holder, data: GoodsDetailsBean) {
        val iconTag = data.iconTag
        if (iconTag != null) {
            holder.viewBinding.apply {
                tvLabel.text = iconTag.title
                tvLabel.visibility =
                    if (iconTag.title.isHaveValue()) View.VISIBLE else View.GONE
                tvLabel.setTextColor(iconTag.textColor)
                tvLabel.background = iconTag.getTagBackgroundDrawable(context)
            }
        } else {
            holder.viewBinding.tvLabel.visibility = View.GONE
        }
    }

    private fun initGoodsPrice(holder: Holder, data: GoodsDetailsBean) {
        val goodsPrice: TextView = holder.viewBinding.goodsPrice
        // Estimated pricing draws from estimatedPrice in a fixed color and shows the coupon text,
        // using priceTitle when it has content and otherwise the string resource; the other branch
        // uses the bean's own spannable price and priceColor and hides that text.
        if (data.isShowEstimated) {
            goodsPrice.text = getEstimatePrice(data.currency, data.estimatedPrice, 11, 16)
            goodsPrice.setTextColor(
                ContextCompat.getColor(
                    FTApplication.getApp().applicationContext,
                    R.color.common_color_FE3810
                )
            )
            holder.viewBinding.tvCouponAppliedPriceDesc.apply {
                text = if (data.priceTitle.isNotNullOrEmptyOrBlank()) {
                    data.priceTitle
                } else {
                    holder.itemView.context.getString(R.string.restaurant_details_goods_coupon_applied_price)
                }
                visibility = View.VISIBLE
            }
        } else {
            goodsPrice.text = data.getSpannablePrice(11, 16)
            goodsPrice.setTextColor(data.priceColor)
            holder.viewBinding.tvCouponAppliedPriceDesc.visibility = View.GONE
        }
        holder.viewBinding.goodsDashPrice.apply {
            // The struck-through price is shown only when displayDashPrice has a value.
            visibility = if (!data.displayDashPrice.isHaveValue()) View.GONE else View.VISIBLE
        }
        holder.viewBinding.goodsDashPrice.text = data.displayDashPrice
    }

    private fun initAddGoodsCount(holder: Holder, data: GoodsDetailsBean, position: Int) {
        // Visibility depends on shopCartCount being above zero, while the text comes from
        // shopCartNumber.
        holder.viewBinding.tvAddNum.visibility =
            if (data.shopCartCount > 0) View.VISIBLE else View.GONE
        holder.viewBinding.tvAddNum.text = data.shopCartNumber
        holder.viewBinding.ivAddRecommendGood.isSelected = couldCommitOrder
        holder.viewBinding.ivAddRecommendGood.onNoDoubleClickListener {
            data.isRecommendGoodSideSlip = true
            // Goods with attributes go to onGoodsAttributesClicked, all others to onAddGoods; both
            // receive the start point computed from the tapped view.
            if (data.isHasGoodsAttribute) {
                goodItemClickListener?.onGoodsAttributesClicked(
                    data,
                    position,
                    getStartLocation(it)
                )
            } else {
                goodItemClickListener?.onAddGoods(data, position, getStartLocation(it))
            }
        }
    }

    /**
     * Gives the window position of a 22dp square centered in the view; with the view at (100,
     * 200), 40 by 40 px and 22dp equal to 22 px, it returns (109, 209) using integer division. A
     * null view gives (0, 0).
     */
    private fun getStartLocation(view: View?): IntArray {
        val location = IntArray(2)
        view?.let { itView ->
            itView.getLocationInWindow(location)
            location[0] += (itView.width - 22.dp2px()) / 2
            location[1] += (itView.height - 22.dp2px()) / 2
        }
        return location
    }

    override fun getItemCount(): Int {
        return recommendGoodsList.size
    }

    fun setNewData(data: List<GoodsDetailsBean>?) {
        // A null or empty argument leaves the list empty; otherwise the items are copied into this
        // adapter's own list, so later changes to the caller's list do not show up here.
        recommendGoodsList.clear()
        if (!data.isNullOrEmpty()) {
            recommendGoodsList.addAll(data)
        }
        notifyDataSetChanged()
    }

    inner class Holder(
        val viewBinding: RestaurantDetailRecommendGoodSideSlipAdapterBinding
    ) :
        RecyclerView.ViewHolder(viewBinding.root)
}
