/*
 * Binds the filter chips on the restaurant list, one RestaurantFilterItemBean per row. Each bind
 * first sets which views are shown for the bean's button type. It then fills one of three layouts:
 * a fixed-size super-coupon picture with a selector drawable, a fixed-size must-eat picture loaded
 * from the bean's icon, or an icon plus a name whose colour and text style follow the selection. A
 * click stores the result of clickButton as the bean's selection and passes the bean and its
 * layout position to clickListener; the handler calls no notify method itself. Two background
 * drawables are built once and shared by all rows.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.getCompatDrawable
import ca.jalvabex.common.ktx.isHaveValue
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.image.defaultGoodsImageRequestOptions

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_main.home.ch.model.RestaurantButtonStyle
import com.ca.jalvabex.customer.app.p_main.home.ch.model.RestaurantFilterItemBean
import com.ca.jalvabex.customer.databinding.ItemRestaurantAllFilterBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum

/**
 * 餐厅列表页，筛选adapter
 */
class ChRestaurantAllFilterItemAdapter(
    dataList: MutableList<RestaurantFilterItemBean>,
    private val clickListener: (RestaurantFilterItemBean, viewLayoutPosition : Int) -> Unit,
) : BaseQuickAdapter<RestaurantFilterItemBean, BaseViewHolder>(
    R.layout.item_restaurant_all_filter, dataList
) {

    /**
     * Built once per adapter, and every selected row uses this same instance as its background, so
     * changing it affects all of them.
     */
    private val filterSelectedDrawable = shapeDrawable {
        shape = GradientDrawable.RECTANGLE
        color = Color.parseColor("#E8FAFA")
        cornerRadius = dp2px(6).toFloat()
    }
    /**
     * Shared background for all unselected rows, with the same 6 dp corners as the selected one.
     */
    private val filterNormalDrawable = shapeDrawable {
        shape = GradientDrawable.RECTANGLE
        color = Color.parseColor("#F5F5F5")
        cornerRadius = dp2px(6).toFloat()
    }

    override fun convert(holder: BaseViewHolder, restaurantFilterBean: RestaurantFilterItemBean) {

        // The listener is set on every bind so it captures the bean now bound to this holder.
        // layoutPosition is read when the click happens, not at bind time.
        holder.itemView.onNoDoubleClickListener {
            restaurantFilterBean.isSelected = restaurantFilterBean.clickButton()
            clickListener(restaurantFilterBean, holder.layoutPosition)
        }

        val viewBinding = ItemRestaurantAllFilterBinding.bind(holder.itemView)
        //样式对应的控件初始化
        initAssemblyVisible(restaurantFilterBean.getButtonType(), viewBinding)
        if (restaurantFilterBean.isSuperCouponStyle()) {
            //超级优惠
            viewBinding.restaurantFilterPic.run {
                // The edited params are assigned back so the view requests a new layout; this
                // style is 43 by 12 dp.
                val layoutParams = this.layoutParams
                layoutParams.width = dp2px(43)
                layoutParams.height = dp2px(12)
                this.layoutParams = layoutParams
                setBackgroundDrawable(
                    holder.itemView.context.getCompatDrawable(R.drawable.restaurant_all_filter_super_coupon_selector)
                )
                // The selected flag lets the selector background show its selected or unselected
                // state.
                this.isSelected = restaurantFilterBean.isSelected()
            }
        }else if (restaurantFilterBean.isMustEatStyle()) {
            //必吃榜
            viewBinding.restaurantFilterPic.run {
                val layoutParams = this.layoutParams
                // Must-eat pictures are 80 by 30 dp and show the bean's icon instead of a fixed
                // drawable.
                layoutParams.width = dp2px(80)
                layoutParams.height = dp2px(30)
                this.layoutParams = layoutParams
                this.load(restaurantFilterBean.icon)
                isSelected = restaurantFilterBean.isSelected()
            }
        } else {
            // In the default style the icon is loaded and shown only when isHaveValue accepts it.
            // Otherwise it is hidden, even though initAssemblyVisible made it visible.
            if (restaurantFilterBean.icon.isHaveValue()) viewBinding.restaurantFilterIcon.load(
                restaurantFilterBean.icon,
                defaultGoodsImageRequestOptions
            )
            viewBinding.restaurantFilterIcon.visibility =
                if (restaurantFilterBean.icon.isHaveValue()) View.VISIBLE else View.GONE
            viewBinding.restaurantFilterName.run {
                text = restaurantFilterBean.name
                // Selected names use color_00C6C4 with the MIDDLE text style; unselected names use
                // color_222222 with NORMAL.
                setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        if (restaurantFilterBean.isSelected()) R.color.color_00C6C4 else R.color.color_222222
                    )
                )
                setTextStyleCompat(if (restaurantFilterBean.isSelected()) TextStyleCompatEnum.MIDDLE else TextStyleCompatEnum.NORMAL)
            }
        }
        // Applied in every style, after the style-specific branch has run.
        viewBinding.restaurantFilterView.background =
            if (restaurantFilterBean.isSelected()) filterSelectedDrawable else filterNormalDrawable
    }

    /**
     * 初始化样式的控件隐藏展示
     */
    private fun initAssemblyVisible(type: Int, viewBinding: ItemRestaurantAllFilterBinding) {
        // Super-coupon and must-eat types show only the picture, and any other type shows the name
        // and icon. Both sides are set on every bind, so a recycled row of another style does not
        // keep stale visibility.
        if (type == RestaurantButtonStyle.SUPER_COUPON.type || type == RestaurantButtonStyle.MUST_EAT.type) {
            viewBinding.restaurantFilterName.visibility = View.GONE
            viewBinding.restaurantFilterIcon.visibility = View.GONE
            viewBinding.restaurantFilterPic.visibility = View.VISIBLE
        } else {
            viewBinding.restaurantFilterName.visibility = View.VISIBLE
            viewBinding.restaurantFilterIcon.visibility = View.VISIBLE
            viewBinding.restaurantFilterPic.visibility = View.GONE
        }
    }

}
