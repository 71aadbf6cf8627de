/*
 * Binds each RestaurantFilterItemBean to one filter button in a BaseQuickAdapter list. On every
 * bind, convert first resets which child views show. It then draws either a single picture for the
 * super-coupon and must-eat styles, or an optional icon plus a name for the other styles. Last, it
 * picks the item background from the shared isWhiteStyle flag and the bean's selection. A click
 * flips the bean's selection through clickButton, then passes the bean and its position to
 * clickListener.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ca.jalvabex.common.ktx.getCompatDrawable
import ca.jalvabex.common.ktx.isHaveValue
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ui.image.getDefaultGoodsImageRequestOptions
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_main.home.ch.model.RestaurantButtonStyle
import com.ca.jalvabex.customer.app.p_main.home.ch.model.RestaurantFilterItemBean
import com.ca.jalvabex.customer.databinding.ItemRestaurantFilterButtonBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum
import org.jetbrains.anko.backgroundDrawable

class ChRestaurantFilterButtonAdapter(
    private var isWhiteStyle: Boolean,
    dataList: List<RestaurantFilterItemBean>,
    private val clickListener: (RestaurantFilterItemBean, Int) -> Unit
) :
    BaseQuickAdapter<RestaurantFilterItemBean, BaseViewHolder>(R.layout.item_restaurant_filter_button, dataList) {

    override fun convert(holder: BaseViewHolder, restaurantFilterBean: RestaurantFilterItemBean) {
        // The handler is attached again on each bind, so it closes over the bean this recycled
        // holder currently shows.
        holder.itemView.onNoDoubleClickListener {
            // The selection is overwritten with the result of clickButton before the callback
            // runs, so the listener sees the new state; this handler does not redraw the item.
            restaurantFilterBean.isSelected = restaurantFilterBean.clickButton()
            clickListener(restaurantFilterBean, holder.layoutPosition)
        }
        ItemRestaurantFilterButtonBinding.bind(holder.itemView).apply {
            // Visibility of all three child views is reset first, because a recycled holder may
            // still have the layout of another button type.
            initAssemblyVisible(restaurantFilterBean.getButtonType(), this)
            // Both picture styles swap only the drawable behind restaurantFilterPic and copy the
            // selection into its isSelected state, which the selector drawable uses to choose its
            // look.
            if (restaurantFilterBean.isSuperCouponStyle()) {
                //超级优惠按钮
                restaurantFilterPic.backgroundDrawable =
                    holder.itemView.context.getCompatDrawable(R.drawable.restaurant_filter_super_coupon_selector)
                restaurantFilterPic.isSelected = restaurantFilterBean.isSelected()
            } else if (restaurantFilterBean.isMustEatStyle()) {
                //必吃餐厅按钮
                restaurantFilterPic.backgroundDrawable =
                    holder.itemView.context.getCompatDrawable(R.drawable.icon_filter_must_eat)
                restaurantFilterPic.isSelected = restaurantFilterBean.isSelected()
            } else {
                //其他按钮
                restaurantFilterBean.icon.isHaveValue().apply {
                    // The icon is loaded only when isHaveValue is true; the assignment below hides
                    // it otherwise, overriding the visible state set by initAssemblyVisible.
                    if (this) {
                        restaurantFilterIcon.load(
                            restaurantFilterBean.icon,
                            getDefaultGoodsImageRequestOptions()
                        )
                    }
                    restaurantFilterIcon.isVisible = this
                }
                restaurantFilterName.apply {
                    text = restaurantFilterBean.name
                    // A selected item uses color_FFFFFF with MIDDLE, an unselected one
                    // color_222222 with NORMAL; both are set on each bind so a reused view never
                    // keeps the other state.
                    setTextColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            if (restaurantFilterBean.isSelected()) R.color.color_FFFFFF else R.color.color_222222
                        )
                    )
                    setTextStyleCompat(
                        if (restaurantFilterBean.isSelected()) TextStyleCompatEnum.MIDDLE else TextStyleCompatEnum.NORMAL
                    )
                }
            }
            // For example, an unselected item with isWhiteStyle false gets bg_f5f5f5_angle_6, and
            // any selected item gets restaurant_filter_item_bg_selected.
            restaurantFilterView.setBackgroundResource(getItemBackground(isWhiteStyle, restaurantFilterBean.isSelected()))
        }
    }

    /**
     * 初始化控件的展示与否
     */
    private fun initAssemblyVisible(buttonType: Int, viewBinding: ItemRestaurantFilterButtonBinding){
        // SUPER_COUPON and MUST_EAT codes show only the picture; every other code shows name and
        // icon and hides the picture.
        when (buttonType) {
            RestaurantButtonStyle.SUPER_COUPON.type,RestaurantButtonStyle.MUST_EAT.type-> {
                viewBinding.apply {
                    restaurantFilterName.isVisible = false
                    restaurantFilterIcon.isVisible = false
                    restaurantFilterPic.isVisible = true
                }
            }
            else ->{
                viewBinding.apply {
                    restaurantFilterName.isVisible = true
                    restaurantFilterIcon.isVisible = true
                    restaurantFilterPic.isVisible = false
                }
            }
        }
    }

    @Suppress("unused")
    fun isWhiteStyle(isWhiteStyle: Boolean) {
        // Only stores the flag; buttons already shown keep their background until convert runs for
        // them again.
        this.isWhiteStyle = isWhiteStyle
    }

    /**
     * 设置每个item的背景
     * @param isWhiteStyle 是否用白色风格（如果moudle用白色，item就是灰色的），当selected 为false 时生效
     * @param selected item被选中
     */
    private fun getItemBackground(isWhiteStyle: Boolean?, selected: Boolean): Int {
        return if (selected) {
            R.drawable.restaurant_filter_item_bg_selected
        } else {
            // A null flag counts as false through the == true check.
            if (isWhiteStyle == true) R.drawable.bg_ffffff_angle_6 else R.drawable.bg_f5f5f5_angle_6
        }
    }

}
