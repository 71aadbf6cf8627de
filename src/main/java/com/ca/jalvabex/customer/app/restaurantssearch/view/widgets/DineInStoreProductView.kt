/*
 * Restyles RestaurantSearchNewDineInView for a single in-store product. Flags set at construction
 * turn the product view on and the group tag off. initViews runs the parent setup first, then
 * overrides the dividers, card background, margins and photo size, so these settings replace
 * whatever the parent applied.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.view.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.customer.R

import org.jetbrains.anko.horizontalMargin

class DineInStoreProductView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RestaurantSearchNewDineInView(context, attrs, defStyleAttr) {

    init {
        //单个商品信息样式展示
        isShowProductView = true
        //单个商品信息都不用展示分组
        isShowGroupTag = false
    }

    override fun initViews() {
        super.initViews()
        viewBinding.run {
            // A zero-width, 4dp-tall shape used as the divider drawable leaves a 4dp gap between
            // children wherever dividers are drawn.
            llTagInfo.dividerDrawable = shapeDrawable { setSize(0, dp2px(4)) }
            llContent.run {
                dividerDrawable = shapeDrawable { setSize(0, dp2px(4)) }
                (layoutParams as? ConstraintLayout.LayoutParams)?.leftMargin = dp2px(8)
            }
            dineInStoreProductLayout.run {
                background = ContextCompat.getDrawable(this.context, R.drawable.bg_white_angle_8)
                (layoutParams as ConstraintLayout.LayoutParams).run {
                    horizontalMargin = dp2px(10)
                    // Assigning the edited params back makes the view lay out again, so the 10dp
                    // left and right margins take effect.
                    layoutParams = this
                }
            }
            // The safe call skips resizing when the photo has no params. Otherwise the photo
            // becomes a 54dp square.
            ivPhoto.layoutParams?.run {
                width = dp2px(54)
                height = dp2px(54)
            }
        }
    }
}
