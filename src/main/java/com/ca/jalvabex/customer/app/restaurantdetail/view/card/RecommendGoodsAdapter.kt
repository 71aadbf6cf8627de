/*
 * Adapter for restaurant-detail recommended goods cards: each row inflates a view-binding item
 * layout, and each bind fills in the photo, an optional tag label, the colored name, the current
 * price, a struck-through original price and an add-to-cart control. couldCommitOrder is shared
 * adapter state that is read on every bind, so a change reaches only rows bound afterwards unless
 * the adapter refreshes its items. Implementing FullSpanAdapterType marks the adapter's items as
 * full-span for the quick-adapter library's grid handling.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.card

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.AddCartEnViewModel
import com.ca.jalvabex.customer.databinding.RestaurantGoodsRecommendGoodsListItemLayoutBinding
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.fullspan.FullSpanAdapterType
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

/**
 * 餐厅详情-推荐商品适配器
 */
class RecommendGoodsAdapter : BaseQuickAdapter<GoodsDetailsBean, RecommendGoodsAdapter.VH>(), FullSpanAdapterType{

    // 餐厅是否可以正常营业(未停业/未打烊)
    var couldCommitOrder: Boolean = true

    /**
     * The item view is inflated with attachToParent false because RecyclerView attaches it itself;
     * the view uses parent.context rather than the context parameter.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        
        return VH(
            RestaurantGoodsRecommendGoodsListItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: GoodsDetailsBean?) {
        // A null item returns early, so the holder keeps whatever content it was last bound with.
        val data = item ?: return

        // 图片
        initGoodsPhotoView(holder, data.photo)
        // 商品标签(推荐,热门,分类)
        initLabelView(holder, data.iconTag)
        // 名称颜色
        initGoodsName(holder, data.getGoodNamesCompat(holder.itemView.context), data.nameColor)
        // 价格
        initGoodsPrice(holder, data.getDisplayPrice(), data.getDisplayDashPrice())
        // 加购按钮
        initGoodsAddLayout(holder, couldCommitOrder, data)
    }

    /**
     * 购物车加购控制器
     */
    private fun initGoodsAddLayout(
        holder: VH,
        couldCommitOrder: Boolean,
        goodsData: GoodsDetailsBean
    ) {
        // A new view model is built on each bind, pairing this item with the current
        // couldCommitOrder value.
        holder.viewBinding.addCartViewEn.updateViewWithData(
            AddCartEnViewModel(
                goodsData, couldCommitOrder
            )
        )
    }

    /**
     * 展示商品原价+商品价格
     */
    private fun initGoodsPrice(holder: VH, price: String?, dashPrice: String?) {
        // 商品原价
        holder.viewBinding.goodsDashPrice.isVisible = dashPrice.isNotNullOrEmptyOrBlank()
        // The dash price is hidden when it is null, empty or blank, but the text is still
        // assigned.
        holder.viewBinding.goodsDashPrice.text = dashPrice
        // The strike-through flag is OR-ed into the existing paint flags, so other flags survive
        // and repeated binds on a recycled holder leave it set.
        holder.viewBinding.goodsDashPrice.paint?.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }

        // 商品价格
        holder.viewBinding.goodsPrice.text = price
    }

    private fun initGoodsName(holder: VH, name: CharSequence, nameColor: String) {
        val goodsName = holder.viewBinding.goodsName
        goodsName.text = name
        // Color.parseColor throws IllegalArgumentException for unrecognized strings; "#FF0000"
        // gives opaque red.
        goodsName.setTextColor(Color.parseColor(nameColor))
    }

    /**
     * tag标签: 商品的标签：iconTag (推荐,热门 分类中，设置了才有) 、 使用场景：在菜品后面显示
     * setTextColor : iconTag.textColor
     * setBackground : iconTag.bgColor
     * setText : iconTag.title
     * 隐藏：title == null ， 或者 title是""
     */
    private fun initLabelView(holder: VH, labelTag: StyleTagsBean?) {
        val tvLabel = holder.viewBinding.tvLabel
        val labelModule = labelTag
        // A missing label or a blank title hides the view and stops, so the stale text and
        // background of a recycled row stay invisible.
        if (labelModule == null || labelModule.title.isNullOrEmptyOrBlank()) {
            tvLabel.isVisible = false
            return
        }

        tvLabel.isVisible = true
        tvLabel.text = labelModule.title
        tvLabel.setTextColor(labelModule.textColor)
        // Deals tags use a fixed color resource instead of bgColor; both branches use 4dp corners
        // converted to pixels.
        if (labelModule.isPhotoFanDealsTag) {
            tvLabel.background = shapeDrawable {
                cornerRadius = 4f.dp2px()
                color = ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.common_color_0D8282
                )
            }
        } else {
            tvLabel.background = shapeDrawable {
                cornerRadius = 4f.dp2px()
                color = labelModule.bgColor
            }
        }
    }

    /**
     * 展示食物图片
     */
    private fun initGoodsPhotoView(holder: VH, photo: String?) {
        holder.viewBinding.goodsPhoto.loadThumbnail(photo)
    }


    /**
     * The viewBinding that the bind helpers use is exposed by FTQuickViewHolderCompat; VH only
     * fixes its binding type.
     */
    class VH(
        viewBinding: RestaurantGoodsRecommendGoodsListItemLayoutBinding
    ) : FTQuickViewHolderCompat<RestaurantGoodsRecommendGoodsListItemLayoutBinding>(viewBinding)
}
